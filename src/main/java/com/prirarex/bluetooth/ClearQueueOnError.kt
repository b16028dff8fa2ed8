package com.prirarex.bluetooth

/**
 * 清空数据包列表
 */
internal val clearQueueOnError: (Throwable) -> Unit = {
    BleManager.outQueue.clear()
}
