package com.prirarex.bluetooth

import app.log.RcLog as AppLog

internal object ConnectFlagsJob {
    fun invokeFlags(scanning: Boolean, writing: Boolean): Boolean {
        AppLog.logDebug("BleManager", "[connectJob]scanning:$scanning, writing:$writing")
        if (scanning) {
            // Scanning cancels BleManager.leScanJob rather than waiting for the scan to end.
            BleManager.leScanJob?.cancel()
        }
        // Ready to connect only when neither scanning nor writing
        return !scanning && !writing
    }
}
