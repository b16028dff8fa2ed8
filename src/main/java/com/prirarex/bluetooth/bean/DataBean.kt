/*
 * Models one protocol frame made of head, command, remaining-frame count, payload and checksum.
 * Both constructors end in init, which recomputes the checksum from the other fields, so a passed
 * or parsed checksum is always replaced. toBytes serializes the fields in the same order,
 * returning null on an IOException. Equality and hashing compare the payload by content.
 */
package com.prirarex.bluetooth.bean

import com.prirarex.bluetooth.protocol.BleProtocol
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import com.prirarex.extension.checkSum

data class DataBean(
    val head: Int = BleProtocol.Head.NORMAL.value,
    val cmd: Int,
    val surplusFrame: Int,
    var data: ByteArray,
    var checksum: Int = 0
) {
    /**
     * Parses a raw frame: bytes 0 to 2 become head, cmd and surplusFrame as unsigned values, bytes
     * 3 to 18 become the 16-byte payload, and byte 19 becomes the checksum; the array must hold at
     * least 20 bytes or indexing throws.
     */
    constructor(data: ByteArray) : this(
        data[0].toInt() and 0xFF,
        data[1].toInt() and 0xFF,
        data[2].toInt() and 0xFF,
        data.copyOfRange(3, 19),
        data[19].toInt() and 0xFF
    )

    init {
        this.checksum = cs()
    }

    /**
     * Writes the low byte of head, cmd and surplusFrame plus the payload to a buffer and returns
     * checkSum of those bytes as a signed Int, so a byte 0xF0 becomes -16; a null checkSum result
     * gives 0.
     */
    fun cs(): Int {
        var checksum0: Byte = 0
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val dataOutputStream = DataOutputStream(byteArrayOutputStream)
            dataOutputStream.writeByte(head)
            dataOutputStream.writeByte(cmd)
            dataOutputStream.writeByte(surplusFrame)
            dataOutputStream.write(data)
            dataOutputStream.flush()
            val toByteArray = byteArrayOutputStream.toByteArray()
            dataOutputStream.close()
            byteArrayOutputStream.close()
            checksum0 = toByteArray.checkSum() ?: checksum0

            return checksum0.toInt()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataBean) return false

        if (this.head != other.head) return false
        if (this.cmd != other.cmd) return false
        if (this.surplusFrame != other.surplusFrame) return false
        // arrays are compared by content here
        if (!this.data.contentEquals(other.data)) return false
        if (this.checksum != other.checksum) return false

        return true
    }

    override fun hashCode() = head.hashCode().let { head ->
        var result = 31 * head + cmd.hashCode()
        result = 31 * result + surplusFrame.hashCode()
        result = 31 * result + data.contentHashCode()
        result = 31 * result + checksum.hashCode()
        result
    }

    fun toBytes(): ByteArray? {
        var byteArray: ByteArray? = null
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val dataOutputStream = DataOutputStream(byteArrayOutputStream)
            dataOutputStream.writeByte(head)
            dataOutputStream.writeByte(cmd)
            dataOutputStream.writeByte(surplusFrame)
            dataOutputStream.write(data)
            // write(Int) emits only the low eight bits, so the signed checksum still produces
            // exactly one byte.
            dataOutputStream.write(checksum)
            dataOutputStream.flush()
            byteArray = byteArrayOutputStream.toByteArray()
            dataOutputStream.close()
            byteArrayOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return byteArray
    }

    override fun toString(): String {
        return "DataBean(origin=$head, cmd=$cmd, surplusFrame=$surplusFrame, data=${data.contentToString()}, checksum=$checksum)"
    }

}
