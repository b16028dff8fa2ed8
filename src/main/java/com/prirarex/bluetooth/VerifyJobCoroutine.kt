/*
 * Starts device verification by publishing VERIFYING on the shared connection state and waiting
 * half a second. It then sends either a second verification request carrying a stored secret key
 * or a first verification request, depending on the connected address's key and the encryption
 * setting.
 */
package com.prirarex.bluetooth

import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import app.log.RcLog as AppLog
import app.dbmodule.DatabaseModule
import com.prirarex.extension.emitFlow as updateValue

/**
 * 设备验证
 */
internal suspend fun verifyJobCoroutine() {
    BleManager.apply {
        updateValue(MainScope(), BleRepository.connectState, ConnectState.VERIFYING)

        delay(500)

        // 加密验证,如开关关闭,则不验证
        val secretKey = connectedAddress?.let { DatabaseModule.getSecretKey(it) }
        AppLog.logDebug("BleManager", "[verifyJob]secretKey:${if (secretKey != null) "***" else null} ")
        // Only a non-empty key with encryption enabled skips to the second request; a null
        // address, a missing or empty key, or encryption being off all fall back to the first
        // request.
        if (secretKey != null && secretKey.isNotEmpty() && isEncryptEnabled()) {
            // 直接发第二次认证
            sendCommand(
                cmd = BleProtocol.Cmd.VERIFY_SECOND_REQUEST.value,
                data = secretKey
            )
        } else {
            // 发第一次认证
            sendCommand(
                cmd = BleProtocol.Cmd.VERIFY_FIRST_REQUEST.value, surplusFrame = 1, data = byteArrayOf(1, 2, 3, 4)
            )
        }
    }
}
