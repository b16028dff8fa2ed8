/*
 * Unit checks of the frame format shared by the Bluetooth code. BleProtocol.frames cuts data into
 * frames made of a head byte, a command, a count of the frames still to come, 16 zero-padded data
 * bytes and a checksum: the sum of the first 19 bytes modulo 256. DataBean reads back the 16 data
 * bytes. BleManager.sendOtaPackage queues a package on outQueue, and crc16 can continue from an
 * earlier CRC.
 */
package com.prirarex.rainbowstone

import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.bean.DataBean
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.protocol.BleProtocol.Cmd
import com.prirarex.bluetooth.protocol.BleProtocol.Head
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The frame rules the Bluetooth jobs rest on (BleProtocol, DataBean, OtaDataBean, BleManager's receive path). */
class BleProtocolTest : AppTest() {
    /**
     * Each int keeps only its low 8 bits, so 0xFF becomes the byte -1.
     */
    private fun ints(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun aFrameIsHeadCmdCountSixteenPaddedBytesAndTheirSumModulo256() {
        val frame = BleProtocol.frames(Head.NORMAL.value, Cmd.WRITE_THROUGH_HEAD_DATA.value, 0, ints(0xFF, 0xFF, 0x03)).single()
        assertArrayEquals(ints(0, 0x01, 0) + ints(0xFF, 0xFF, 0x03) + ByteArray(13) + ints(0x02), frame) // 0x01 + 0x201 = 0x202
        assertArrayEquals(frame.copyOfRange(3, 19), DataBean(frame).data)
    }

    @Test
    fun longDataGoesAsAHeadFrameAndFollowFramesCountingDown() {
        // Forty bytes need three 16-byte slots (16 + 16 + 8), so there are three frames counting
        // down 2, 1, 0, and the last frame is padded with 8 zero bytes.
        val data = ByteArray(40) { (it + 1).toByte() }
        val frames = BleProtocol.frames(Head.NORMAL.value, Cmd.WRITE_THROUGH_HEAD_DATA.value, 0, data)
        assertEquals(listOf(Cmd.WRITE_THROUGH_HEAD_DATA.value, Cmd.WRITE_THROUGH_FOLLOW_DATA.value, Cmd.WRITE_THROUGH_FOLLOW_DATA.value),
            frames.map { it[1].toInt() })
        assertEquals(listOf(2, 1, 0), frames.map { it[2].toInt() })
        assertArrayEquals(data + ByteArray(8), frames.fold(byteArrayOf()) { all, f -> all + f.copyOfRange(3, 19) })
        // Each byte is masked with 0xFF before summing, so a byte of -1 adds 255.
        frames.forEach { f -> assertEquals(f.copyOf(19).sumOf { it.toInt() and 0xFF } % 256, f[19].toInt() and 0xFF) }
    }

    @Test
    fun otaFramesAndTheImageCrc() {
        // The queue is cleared, so poll returns this package's frame and not one left over from
        // another test.
        BleManager.outQueue.clear()
        BleManager.sendOtaPackage(0x0102, ByteArray(BleProtocol.packageSize) { 1 })
        val frame = BleManager.outQueue.poll()!!
        // The frame is the package plus four bytes: the head, two index bytes and the checksum;
        // index 0x0102 goes out high byte first, as 0x01, 0x02.
        assertEquals(BleProtocol.packageSize + 4, frame.size)
        assertArrayEquals(ints(Head.OTA.value, 0x01, 0x02), frame.copyOf(3))
        // The checksum is the sum of the three header bytes and packageSize bytes of value 1,
        // modulo 256.
        assertEquals((1 + 1 + 2 + BleProtocol.packageSize) % 256, frame.last().toInt() and 0xFF)
        val image = "123456789".toByteArray()
        assertArrayEquals(ints(0x29, 0xB1), BleProtocol.crc16(image, ints(0xFF, 0xFF))) // CRC-16/CCITT-FALSE check value
        // the image's CRC is taken chunk by chunk, carrying the CRC on
        assertArrayEquals(BleProtocol.crc16(image, ints(0xFF, 0xFF)), BleProtocol.crc16(image.copyOfRange(4, 9), BleProtocol.crc16(image.copyOf(4), ints(0xFF, 0xFF))))
    }
}
