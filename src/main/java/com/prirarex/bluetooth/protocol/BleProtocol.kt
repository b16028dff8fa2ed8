package com.prirarex.bluetooth.protocol

import android.Manifest
import android.os.Build
import com.prirarex.bluetooth.bean.DataBean

/**
 * The frame protocol spoken over the private GATT service, held in one place.
 *
 * Frame (20 bytes): head, cmd, surplusFrame (frames still to follow), 16 data bytes (zero
 * padded), checksum (sum of bytes 0..18 mod 256). Longer payloads go as a head frame and follow
 * frames, surplusFrame counting down to 0. WRITE/READ payloads are ability records: a 3-byte id
 * and a value of the ability's fixed length (Ability.property = id to length). Numbers are
 * big-endian. OTA frame: Head.OTA, index high, index low, packageSize bytes, checksum; the bike
 * acknowledges it with a frame of Head.OTA, the same index, and a result byte (0 for success).
 */
object BleProtocol {
    val instance get() = this

    enum class Head(val value: Int) { NORMAL(0x00), OTA(0x01) }

    enum class Cmd(val value: Int) {
        WRITE_THROUGH_HEAD_DATA(0x01), WRITE_THROUGH_FOLLOW_DATA(0x02), WRITE_RESPONSE_DATA(0x03),
        READ_THROUGH_HEAD_DATA(0x04), READ_THROUGH_FOLLOW_DATA(0x05), CENTRAL_CONTROL_DATA(0x06),
        VERIFY_FIRST_REQUEST(0x10), VERIFY_FIRST_RESPONSE(0x11), VERIFY_SECOND_REQUEST(0x12),
        VERIFY_SECOND_RESPONSE(0x13), VERIFY_ERROR(0x1F), SN_RESPONSE(0x20), CAT_SN(0x21),
        ENTER_OTA_REQUEST(0x30), ENTER_OTA_FAILURE(0x31), OTA_UPGRADE(0x32), OTA_RESPONSE(0x33),
        OTA_CHECKSUM(0x34),
    }

    enum class CmdError(val value: Int) {
        PASSWORD_ERROR(1), TIMEOUT(2), FRAME_ERROR(3), DATA_ERROR(4), CMD_ERROR(5), ADDRESS_ERROR(6), CHECKSUM_ERROR(7)
    }

    /** Ability id (3 bytes, first byte never 0) to value length in bytes. */
    enum class Ability(val property: Pair<Long, Int>) {
        DB_STATUS(0x010001L to 4), DB_STATUS_2(0x010002L to 4), SPEED(0x010003L to 2),
        TOTAL_MILEAGE(0x010004L to 4), BATTERY_POWER(0x010005L to 1), BATTERY_VOLTAGE(0x010006L to 2),
        DB_FULL_CHARGE_TIME(0x010007L to 2), DB_FAILURE_CODE(0x010008L to 4), DB_SN(0x010009L to 16),
        DB_PID(0x01000AL to 8), DB_NAVIGATION_TEXT_INFO(0x01000BL to 1), TIMESTAMP(0x01000CL to 4),
        DEVICES_GPS(0x01000DL to 16),
        ECU_STATE(0x020001L to 1), ECU_CONFIG_2(0x020002L to 1), ECU_CMD_2(0x020003L to 1),
        V35_ALARM_STATE(0x020004L to 2), ALARM_CMD(0x020005L to 1), SENSE_DISTANCE(0x020006L to 1),
        BURGLAR_ALARM_SENSITIVITY(0x020007L to 1), TIMEOUT_AUTO_LOCK(0x020008L to 1), BIKE_TEST(0x020009L to 1),
        EMCU_CMD(0x030001L to 1), EMCU_EX_DEVICE_STATE(0x030002L to 2), NFC_STATUS(0x030003L to 2),
        NFC_CARD_1(0x030011L to 4), NFC_CARD_2(0x030012L to 4), NFC_CARD_3(0x030013L to 4),
        NFC_CARD_4(0x030014L to 4), NFC_CARD_5(0x030015L to 4), NFC_CARD_6(0x030016L to 4),
        ACTIVE_BIG_LIGHT(0x040001L to 1),
        ECU_BT_CMD(0x050001L to 1), ECU_BT_STATUS(0x050002L to 1), ECU_BT_VER(0x050003L to 8),
        SOFTWARE_VERSION(0x050004L to 8), HARDWARE_VERSION(0x050005L to 8);

        companion object {
            fun of(id: Long) = entries.firstOrNull { it.property.first == id }
        }
    }

    enum class AlarmCmd(val value: Long) { ALARM(1), FIND_DEVICE(2), FORTIFY(3), MUTE_FORTIFY(4), START(5), PARK(6), OPEN_DOOR(7), CLOSE_DOOR(8) }

    enum class EmcuCmd(val value: Long) {
        OPEN_SEAT_LOCK(1), ENTER_LEARNING_MODE(2), EXIT_LEARN_MODE(3), DELETE_ALL_CARD(4),
        DELETE_CARD_1(5), DELETE_CARD_2(6), DELETE_CARD_3(7), DELETE_CARD_4(8), DELETE_CARD_5(9), DELETE_CARD_6(10)
    }

    enum class EcuCmd2(val value: Long) { MUTE_FORTIFY_ON(1), MUTE_FORTIFY_OFF(2) }

    enum class EcuBtCmd(val value: Long) { SMART_MODE(1), CLASSIC_MODE(2) }

    /** Bits of ACTIVE_BIG_LIGHT: the command sent and the state reported. */
    enum class LcuCmd(val value: Int) { OBIGLIGHT(0x01), CBIGLIGHT(0x02) }

    enum class EcuState(val value: Long) { RUNNING_Y(0x01) }

    enum class EcuConfig2(val value: Long) { MUTE_DEFENSE_ON(0x01) }

    enum class EcuBtStatus(val value: Long) { BOOT_MODE(0x01), HID_PAIRING_COMPLETED(0x02) }

    enum class V35AlarmState(val value: Int) {
        ALARM_ACC_ON(0x0001), ALARM_ACC_OFF(0x0002), ALARM_SECURITY_ON(0x0004), ALARM_SECURITY_OFF(0x0008),
        ALARM_LOCATING(0x0010), ALARM_ALARMING(0x0020), BATTERY_REMOVED(0x0040), ALARM_KEY_UP(0x0080),
        ALARM_START(0x0100), ALARM_FINISH(0x0200)
    }

    /** CAT_SN frames carry this state in their surplusFrame byte. */
    enum class HDDAlarmState(val value: Int) { DEVICES_CAT_SN_FIRST(0x01) }

    /** Bits of NFC_STATUS: slots 1..6 enabled, all slots learned. */
    enum class NfcProperty(val value: Long) {
        CARD_1_ENABLE(0x0001), CARD_2_ENABLE(0x0002), CARD_3_ENABLE(0x0004), CARD_4_ENABLE(0x0008),
        CARD_5_ENABLE(0x0010), CARD_6_ENABLE(0x0020), LEARNED_MAX(0x0040)
    }

    /** Bits of NFC_STATUS: the learning state. */
    enum class NfcState(val value: Long) { LEARNING(0x0100), LEARN_COMPLETED(0x0200), LEARN_FAIL(0x0400), ENTER_LEARN_MODE_FAIL(0x0800) }

    /** RSSI thresholds, sent as their magnitude. */
    enum class SenseDistance(val value: Long) {
        NEAR(50), MID(70), FAR(80);

        companion object {
            fun fromValue(value: Long) = entries.firstOrNull { it.value == value }
            fun getBy(value: Long) = fromValue(value)
        }
    }

    enum class VibrationDetectionThreshold(val value: Int) {
        CLOSE(0), LOW(1), MID(2), HIGH(3);

        companion object {
            fun fromValue(value: Int) = entries.firstOrNull { it.value == value }
            fun getBy(value: Int) = fromValue(value)
        }
    }

    enum class NavigationStatus(val value: Long) { TURN_LEFT(1), TURN_RIGHT(2), STRAIGHT(3), U_TURN(4), END(5) }

    /** SEND asks for a self-test; the other bits in the answer mark a fault. */
    enum class BikeTestCmd(val value: Long) { SEND(0x80), BRAKE(0x01), MOTOR(0x02), CONTR(0x04), ACCEL(0x08), UVPST(0x10) }

    /** Largest ATT payload asked for (MTU 247). */
    fun getMaxPacketSize() = 244

    /** OTA image bytes per frame: the largest payload less head, index and checksum. */
    val packageSize = getMaxPacketSize() - 4

    /** Big-endian, [size] bytes; bytes beyond the 8 of a Long are 0. */
    fun toByteArray(value: Long, size: Int) = ByteArray(size) { i ->
        val shift = 8 * (size - 1 - i)
        if (shift < 64) (value shr shift).toByte() else 0
    }

    fun toByteArray(value: Int, size: Int) = toByteArray(value.toLong(), size)
    fun longToBytes(value: Long, size: Int) = toByteArray(value, size)
    fun intToBytes(value: Int, size: Int) = toByteArray(value.toLong(), size)
    fun buildFrame(value: Long, size: Int) = toByteArray(value, size)

    /** The cmd of the frames that follow a head frame of [cmd]. */
    fun followCmd(cmd: Int) = when (cmd) {
        Cmd.WRITE_THROUGH_HEAD_DATA.value -> Cmd.WRITE_THROUGH_FOLLOW_DATA.value
        Cmd.READ_THROUGH_HEAD_DATA.value -> Cmd.READ_THROUGH_FOLLOW_DATA.value
        else -> cmd
    }

    /**
     * [data] cut into 20-byte frames. A single frame keeps the given [surplusFrame]; several
     * count down to 0.
     */
    fun frames(head: Int, cmd: Int, surplusFrame: Int, data: ByteArray): List<ByteArray> {
        val count = maxOf(1, (data.size + 15) / 16)
        return List(count) { i ->
            val chunk = data.copyOfRange(16 * i, minOf(data.size, 16 * i + 16)).copyOf(16)
            DataBean(head, if (i == 0) cmd else followCmd(cmd), if (count == 1) surplusFrame else count - 1 - i, chunk).toBytes()!!
        }
    }

    /** CRC-16/CCITT (poly 0x1021), continued from [crc] (start with FF FF); big-endian. */
    fun crc16(data: ByteArray, crc: ByteArray): ByteArray {
        var c = ((crc[0].toInt() and 0xFF) shl 8) or (crc[1].toInt() and 0xFF)
        for (b in data) {
            c = c xor ((b.toInt() and 0xFF) shl 8)
            repeat(8) { c = if (c and 0x8000 != 0) (c shl 1) xor 0x1021 else c shl 1 }
        }
        return toByteArray(c and 0xFFFF, 2)
    }

    fun hasProperty(value: Long, property: NfcProperty) = value and property.value != 0L
    fun parseNfcState(value: Long) = NfcState.entries.firstOrNull { value and it.value != 0L }
    fun hasBikeTestFlag(value: Long, cmd: BikeTestCmd) = value and cmd.value != 0L
    fun isFault(code: Long, cmd: BikeTestCmd) = hasBikeTestFlag(code, cmd)
    fun isV35AlarmSet(value: Int, state: V35AlarmState) = value and state.value != 0
    fun isLcuCmdSet(value: Int, cmd: LcuCmd) = value and cmd.value != 0
    fun isEcuBtStatusSet(value: Long, status: EcuBtStatus) = value and status.value != 0L
    fun isEcuStateSet(value: Long, state: EcuState) = value and state.value != 0L
    fun isEcuConfig2Set(value: Long, config: EcuConfig2) = value and config.value != 0L

    /** Runtime permissions a scan and a connection need. */
    val permissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    fun requiredPermissions() = arrayListOf(*permissions)

    fun connectPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.BLUETOOTH_CONNECT) else arrayOf()
}
