/*
 * Models one OTA upgrade packet made of a head byte, two index bytes, a payload and a checksum.
 * The checksum is derived once, at construction, from the head, index bytes and payload. toBytes
 * then writes all five fields in declaration order.
 */
package com.prirarex.bluetooth.bean

import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.extension.ByteConverter
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * OTA 升级数据
 */
data class OtaDataBean(
    val head: Int = BleProtocol.Head.OTA.value,
    val indexHigh: Int,
    val indexLow: Int,
    var data: ByteArray,
    var checksum: Int = 0
) {
    init {
        // Any checksum passed to the constructor is overwritten here. Because data is a var,
        // assigning it later leaves checksum stale until cs() is called and its result stored
        // again.
        checksum = cs()
    }

    /**
     * 计算 校验
     */
    fun cs(): Int {
        try {
            // Writes head, indexHigh and indexLow (only the low 8 bits of each) followed by data,
            // then checksums those bytes with ByteConverter. A null checksum or an IOException
            // yields 0.
            val byteArrayOutputStream = ByteArrayOutputStream()
            val stream = DataOutputStream(byteArrayOutputStream)

            stream.writeByte(head)
            stream.writeByte(indexHigh)
            stream.writeByte(indexLow)
            stream.write(data)

            stream.flush()
            val byteArray = byteArrayOutputStream.toByteArray()
            stream.close()
            byteArrayOutputStream.close()

            return ByteConverter.checksumByte(byteArray)?.toInt() ?: 0
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OtaDataBean

        if (head != other.head) return false
        if (indexHigh != other.indexHigh) return false
        if (indexLow != other.indexLow) return false
        // contentEquals compares the bytes; ByteArray's own equals only compares references.
        if (!data.contentEquals(other.data)) return false
        if (checksum != other.checksum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = head
        result = 31 * result + indexHigh
        result = 31 * result + indexLow
        // contentHashCode keeps hashCode consistent with the content-based equals above.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + checksum
        return result
    }

    fun toBytes(): ByteArray? {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val stream = DataOutputStream(byteArrayOutputStream)

            stream.writeByte(head)
            stream.writeByte(indexHigh)
            stream.writeByte(indexLow)
            stream.write(data)
            // write(int) emits only the low byte of checksum, so the packet is 3 + data.size + 1
            // bytes long; for example, 16 bytes of data give 20.
            stream.write(checksum)

            stream.flush()
            val byteArray = byteArrayOutputStream.toByteArray()
            stream.close()
            byteArrayOutputStream.close()

            return byteArray
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
