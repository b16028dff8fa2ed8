/*
 * Reads the status code from the first byte of a response. isSuccess compares that byte with zero,
 * and parseStatus turns it into an Int through the aliased decode call. Any bytes after the first
 * are ignored.
 */
package app.ble.command

import com.prirarex.extension.ByteConverter
import com.prirarex.extension.ByteConverter as HexStringDecoder
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * 蓝牙响应解析工具
 * Data[0] = 状态码 (0x00 表示成功)
 */
object BleResponseParser {

    /**
     * 检查响应是否为成功状态
     * @param bytes 原始响应数据
     * @return true=成功 (Status=0x00), false=失败
     */
    @Synchronized // 🔑 统一读取锁
    fun isSuccess(bytes: ByteArray): Boolean {
        return ByteArrayInputStream(bytes).use { buffer ->
            DataInputStream(buffer).use { stream ->
                // Data[0]: 状态码
                val status = ByteArray(1).apply {
                    // On an empty array, read returns -1 and fills nothing, so the status stays
                    // the newly allocated zero byte.
                    stream.read(this)
                }

                ByteConverter.bytesToLong(status) == 0L
            }
        }
    }

    @Synchronized // 🔑 统一读取锁
    fun parseStatus(bytes: ByteArray): Int {
        return ByteArrayInputStream(bytes).use { buffer ->
            DataInputStream(buffer).use { stream ->
                val status = ByteArray(1).apply {
                    stream.read(this)
                }

                HexStringDecoder.decode(status)
            }
        }
    }
}
