// Stands in for the bike's Bluetooth module: it keeps the bike's state and answers each frame of
// the app (laid out and numbered by BleProtocol) from that state. BikeRadio carries the frames.
// Powered on a server's network, its cellular module takes the server's commands and reports the state there.
package stubs.device

import com.prirarex.bluetooth.BuildConfig
import com.prirarex.bluetooth.bean.DataBean
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.protocol.BleProtocol.Ability
import com.prirarex.bluetooth.protocol.BleProtocol.AlarmCmd
import com.prirarex.bluetooth.protocol.BleProtocol.Cmd
import com.prirarex.bluetooth.protocol.BleProtocol.EmcuCmd
import com.prirarex.bluetooth.protocol.BleProtocol.NfcState
import com.prirarex.extension.checkSum
import com.prirarex.extension.convertToLong
import stubs.server.Store
import kotlin.math.absoluteValue

class Bike {
    var started = false // ignition on; the app shows the bike unlocked
    var armed = false
    var alarming = false
    var finds = 0
    var seatOpen = false
    var cabinOpen = false
    var muteArming = false
    var smartMode = false
    var hidPaired = false
    var lightOn = false
    var battery = 80
    var voltageTenths = 480
    var mileage = 1234L
    var softwareVersion = "1.0.0"
    var hardwareVersion = "HW1.0"
    var pid = Store.PID
    var serialNumber = "SN20240001"
    var catSn = "CAT0001"
    var senseDistance = BleProtocol.SenseDistance.NEAR
    var sensitivity = BleProtocol.VibrationDetectionThreshold.LOW
    var autoLock = 1
    var faults = 0L // BikeTestCmd bits the self-test reports
    var tested = 0L // when the self-test last ran, 0 = never
    var navigation: BleProtocol.NavigationStatus? = null
    var clock = 0L
    var lastControl = 0L // last CENTRAL_CONTROL_DATA code
    val key = ByteArray(16) { (0x30 + it).toByte() }
    val cards = LongArray(6) // NFC card uid per slot, 0 = free
    var learning = false
    var nfcState: NfcState? = null
    var verified = false
    var firmware: ByteArray? = null // last OTA image received with a good CRC
    private var network: Store? = null // the server its cellular module reports to, while powered

    /** Frames the bike sends; BikeRadio delivers them on the app's notify characteristic. */
    var notify: (ByteArray) -> Unit = {}
    val received = mutableListOf<ByteArray>()

    private var pending = byteArrayOf()
    private var otaSize: Long? = null
    private val otaChunks = sortedMapOf<Int, ByteArray>()

    /** One frame written by the app. */
    fun receive(frame: ByteArray) {
        received += frame
        if (frame[0].toInt() == BleProtocol.Head.OTA.value) return otaChunk(frame)
        val bean = DataBean(frame)
        val cmd = bean.cmd
        if (bean.checksum and 0xFF != frame[19].toInt() and 0xFF) return error(BleProtocol.CmdError.CHECKSUM_ERROR)
        // Before the handshake only the handshake is answered.
        if (!verified && cmd != Cmd.VERIFY_FIRST_REQUEST.value && cmd != Cmd.VERIFY_SECOND_REQUEST.value) return
        when (cmd) {
            Cmd.VERIFY_FIRST_REQUEST.value -> send(Cmd.VERIFY_FIRST_RESPONSE, key)
            Cmd.VERIFY_SECOND_REQUEST.value -> if (bean.data.contentEquals(key)) {
                verified = true
                send(Cmd.VERIFY_SECOND_RESPONSE, byteArrayOf(0) + BuildConfig.BLE_PROTOCOL_VERSION.toString().toByteArray())
                // The CAT SN first (DEVICES_CAT_SN_FIRST): AddDevice registers the bike with it once the pid is reported.
                val sn = catSn.toByteArray()
                notify(BleProtocol.frames(BleProtocol.Head.NORMAL.value, Cmd.CAT_SN.value,
                    BleProtocol.HDDAlarmState.DEVICES_CAT_SN_FIRST.value, BleProtocol.toByteArray(sn.size, 2) + sn).single())
                push()
            } else {
                error(BleProtocol.CmdError.PASSWORD_ERROR)
            }
            Cmd.WRITE_THROUGH_HEAD_DATA.value, Cmd.WRITE_THROUGH_FOLLOW_DATA.value -> {
                pending = if (cmd == Cmd.WRITE_THROUGH_HEAD_DATA.value) bean.data else pending + bean.data
                if (bean.surplusFrame == 0) write(pending)
            }
            Cmd.READ_THROUGH_HEAD_DATA.value -> read(bean.data.copyOf(3).convertToLong())
            Cmd.CENTRAL_CONTROL_DATA.value -> {
                lastControl = bean.data.convertToLong()
                report(Ability.ECU_BT_STATUS)
            }
            Cmd.ENTER_OTA_REQUEST.value -> {
                otaSize = null
                otaChunks.clear()
                send(Cmd.OTA_RESPONSE, byteArrayOf(0x10, 0x01, 0x00)) // as DecodeCoroutine reads it: go on, MTU kept
            }
            Cmd.OTA_UPGRADE.value -> otaSize?.let { size ->
                // The second OTA_UPGRADE carries the CRC of the image.
                val image = otaChunks.values.fold(byteArrayOf()) { all, chunk -> all + chunk }.copyOf(size.toInt())
                val good = BleProtocol.crc16(image, byteArrayOf(-1, -1)).contentEquals(bean.data.copyOf(2))
                if (good) {
                    firmware = image
                    // the image starts with its version, as many bytes as SOFTWARE_VERSION holds
                    softwareVersion = String(image.copyOf(Ability.SOFTWARE_VERSION.property.second)).trimEnd('\u0000')
                }
                otaSize = null
                send(Cmd.OTA_CHECKSUM, byteArrayOf(0x10, 0x03, if (good) 0 else 1))
            } ?: run {
                otaSize = bean.data.copyOf(4).convertToLong()
                send(Cmd.OTA_RESPONSE, byteArrayOf(0x10, 0x02))
            }
            else -> error(BleProtocol.CmdError.CMD_ERROR)
        }
    }

    /** An NFC card held to the reader: learned into the first free slot while learning. */
    fun presentCard(uid: Long) {
        if (!learning) return
        val slot = cards.indexOf(0L)
        nfcState = if (slot < 0 || uid in cards) NfcState.LEARN_FAIL else NfcState.LEARN_COMPLETED.also { cards[slot] = uid }
        learning = false
        reportNfc()
    }

    /** The cellular module comes up on [store]'s network: it takes the commands sent there and reports the bike's state. */
    fun powerOn(store: Store) {
        network = store
        store.moduleUp(catSn, ::command)
        upload()
    }

    fun powerOff() {
        network?.moduleDown(catSn)
        network = null
    }

    /** Sends the bike's state to the server, as the cellular module does after each change. */
    fun upload() {
        network?.moduleReport(catSn, status())
    }

    /** The bike's state by data point, in the forms the app stores them from Bluetooth. */
    fun status(): Map<String, String> {
        fun yn(on: Boolean) = if (on) "yes" else "no"
        val state = mutableMapOf(
            "start" to yn(started), "fortification" to yn(armed), "batteryLevel" to "$battery", "totalMileage" to "$mileage",
            "currentVoltage" to "${voltageTenths / 10f}", "sensingDistance" to "${senseDistance.value}",
            "antiTheftSensitivity" to "${sensitivity.value}", "autoLockTime" to "$autoLock", "muteArming" to yn(muteArming),
            "senselessUnlocking" to yn(smartMode), "HIDBind" to yn(hidPaired), "automaticLight" to yn(lightOn),
        )
        // the self-test record as the app keeps it: each fault's flag, and when the test ran
        if (tested != 0L) state["physicalExamination"] = hashMapOf(
            "brakeFault" to BleProtocol.BikeTestCmd.BRAKE, "motorFault" to BleProtocol.BikeTestCmd.MOTOR,
            "controllerFault" to BleProtocol.BikeTestCmd.CONTR, "acceleratorFault" to BleProtocol.BikeTestCmd.ACCEL,
            "batteryFault" to BleProtocol.BikeTestCmd.UVPST,
        ).mapValuesTo(HashMap<String, String>()) { if (BleProtocol.hasBikeTestFlag(faults, it.value)) "1" else "0" }
            .apply { put("createTime", "$tested") }.toString()
        return state
    }

    /** Values the server sent for the bike's data points. */
    private fun command(values: Map<String, String>) {
        values.forEach { (key, value) ->
            val on = value == "yes"
            when (key) {
                "start" -> { started = on; if (on) { armed = false; alarming = false } }
                "fortification" -> { armed = on; if (!on) alarming = false }
                "carSearch" -> if (on) finds++
                "cushionLock" -> if (on) seatOpen = true
                "openDoor" -> if (on) cabinOpen = true
                "lockDoor" -> if (on) cabinOpen = false
                "muteArming" -> muteArming = on
                "senselessUnlocking" -> smartMode = on
                "automaticLight" -> lightOn = on
                // the app sends the distance negated over the network
                "sensingDistance" -> value.toLongOrNull()?.let { BleProtocol.SenseDistance.fromValue(it.absoluteValue) }?.let { senseDistance = it }
                "antiTheftSensitivity" -> value.toIntOrNull()?.let { BleProtocol.VibrationDetectionThreshold.fromValue(it) }?.let { sensitivity = it }
                "autoLockTime" -> value.toIntOrNull()?.let { autoLock = it }
                "physicalExamination" -> if (on) {
                    tested = System.currentTimeMillis()
                    network?.moduleEvent(catSn, key, "$faults") // the test's result: its fault bits
                }
            }
        }
        upload()
    }

    /** Reports the bike's state unprompted, as it does after the handshake. */
    fun push() = report(
        Ability.TOTAL_MILEAGE, Ability.BATTERY_POWER, Ability.BATTERY_VOLTAGE, Ability.V35_ALARM_STATE,
        Ability.ECU_STATE, Ability.ECU_CONFIG_2, Ability.ECU_BT_STATUS, Ability.SENSE_DISTANCE,
        Ability.BURGLAR_ALARM_SENSITIVITY, Ability.TIMEOUT_AUTO_LOCK, Ability.ACTIVE_BIG_LIGHT,
        Ability.SOFTWARE_VERSION, Ability.HARDWARE_VERSION, Ability.DB_PID, cmd = Cmd.WRITE_THROUGH_HEAD_DATA
    ).also { reportNfc() }

    private fun write(data: ByteArray) {
        var i = 0
        // Records as the app's decode() reads them: 3-byte id, then the ability's fixed length.
        while (i + 3 <= data.size && data[i] != 0.toByte()) {
            val ability = Ability.of(data.copyOfRange(i, i + 3).convertToLong()) ?: return
            val end = i + 3 + ability.property.second
            if (end > data.size) return
            apply(ability, data.copyOfRange(i + 3, end).convertToLong())
            i = end
        }
    }

    private fun apply(ability: Ability, v: Long) {
        when (ability) {
            Ability.ALARM_CMD -> {
                when (v) {
                    AlarmCmd.ALARM.value -> alarming = true
                    AlarmCmd.FIND_DEVICE.value -> finds++
                    AlarmCmd.FORTIFY.value -> armed = true
                    AlarmCmd.MUTE_FORTIFY.value -> { armed = false; alarming = false } // the app's disarm (MainViewModel.disarmDevice)
                    AlarmCmd.START.value -> { started = true; armed = false; alarming = false }
                    AlarmCmd.PARK.value -> started = false
                    AlarmCmd.OPEN_DOOR.value -> cabinOpen = true
                    AlarmCmd.CLOSE_DOOR.value -> cabinOpen = false
                }
                report(Ability.V35_ALARM_STATE, Ability.ECU_STATE)
            }
            Ability.EMCU_CMD -> when (v) {
                EmcuCmd.OPEN_SEAT_LOCK.value -> seatOpen = true
                EmcuCmd.ENTER_LEARNING_MODE.value -> {
                    learning = 0L in cards
                    nfcState = if (learning) NfcState.LEARNING else NfcState.ENTER_LEARN_MODE_FAIL
                    reportNfc()
                }
                EmcuCmd.EXIT_LEARN_MODE.value -> { learning = false; nfcState = null; reportNfc() }
                EmcuCmd.DELETE_ALL_CARD.value -> { cards.fill(0); reportNfc() }
                else -> { cards[(v - EmcuCmd.DELETE_CARD_1.value).toInt()] = 0; reportNfc() }
            }
            Ability.ECU_CMD_2 -> { muteArming = v == BleProtocol.EcuCmd2.MUTE_FORTIFY_ON.value; report(Ability.ECU_CONFIG_2) }
            Ability.ECU_BT_CMD -> { smartMode = v == BleProtocol.EcuBtCmd.SMART_MODE.value; report(Ability.ECU_BT_STATUS) }
            Ability.SENSE_DISTANCE -> { BleProtocol.SenseDistance.fromValue(v)?.let { senseDistance = it }; report(ability) }
            Ability.BURGLAR_ALARM_SENSITIVITY -> {
                BleProtocol.VibrationDetectionThreshold.fromValue(v.toInt())?.let { sensitivity = it }
                report(ability)
            }
            Ability.TIMEOUT_AUTO_LOCK -> { autoLock = v.toInt(); report(ability) }
            Ability.ACTIVE_BIG_LIGHT -> { lightOn = BleProtocol.isLcuCmdSet(v.toInt(), BleProtocol.LcuCmd.OBIGLIGHT); report(ability) }
            Ability.TIMESTAMP -> clock = v
            Ability.DB_NAVIGATION_TEXT_INFO -> navigation = BleProtocol.NavigationStatus.entries.firstOrNull { it.value == v }
            else -> {}
        }
    }

    private fun read(id: Long) = when (val ability = Ability.of(id)) {
        Ability.DB_SN -> send(Cmd.SN_RESPONSE, serialNumber.toByteArray())
        Ability.NFC_STATUS -> reportNfc()
        null -> {}
        else -> {
            if (ability == Ability.BIKE_TEST) tested = System.currentTimeMillis()
            report(ability)
        }
    }

    private fun reportNfc() = report(Ability.NFC_STATUS, *Array(6) { Ability.valueOf("NFC_CARD_${it + 1}") })

    private fun value(ability: Ability): Long = when (ability) {
        Ability.TOTAL_MILEAGE -> mileage
        Ability.BATTERY_POWER -> battery.toLong()
        Ability.BATTERY_VOLTAGE -> voltageTenths.toLong()
        Ability.V35_ALARM_STATE -> listOf(
            if (started) BleProtocol.V35AlarmState.ALARM_ACC_ON else BleProtocol.V35AlarmState.ALARM_ACC_OFF,
            if (armed) BleProtocol.V35AlarmState.ALARM_SECURITY_ON else BleProtocol.V35AlarmState.ALARM_SECURITY_OFF,
        ).sumOf { it.value }.toLong() or if (alarming) BleProtocol.V35AlarmState.ALARM_ALARMING.value.toLong() else 0
        Ability.ECU_STATE -> if (started) BleProtocol.EcuState.RUNNING_Y.value else 0
        Ability.ECU_CONFIG_2 -> if (muteArming) BleProtocol.EcuConfig2.MUTE_DEFENSE_ON.value else 0
        Ability.ECU_BT_STATUS -> (if (smartMode) BleProtocol.EcuBtStatus.BOOT_MODE.value else 0) or
            if (hidPaired) BleProtocol.EcuBtStatus.HID_PAIRING_COMPLETED.value else 0
        Ability.SENSE_DISTANCE -> senseDistance.value
        Ability.BURGLAR_ALARM_SENSITIVITY -> sensitivity.value.toLong()
        Ability.TIMEOUT_AUTO_LOCK -> autoLock.toLong()
        Ability.ACTIVE_BIG_LIGHT -> (if (lightOn) BleProtocol.LcuCmd.OBIGLIGHT else BleProtocol.LcuCmd.CBIGLIGHT).value.toLong()
        Ability.BIKE_TEST -> faults
        Ability.NFC_STATUS -> cards.indices.filter { cards[it] != 0L }.sumOf { BleProtocol.NfcProperty.entries[it].value } or
            (if (0L !in cards) BleProtocol.NfcProperty.LEARNED_MAX.value else 0) or (nfcState?.value ?: 0)
        else -> if (ability.name.startsWith("NFC_CARD_")) cards[ability.name.last() - '1'] else 0
    }

    private fun bytes(ability: Ability): ByteArray {
        val size = ability.property.second
        val text = when (ability) {
            Ability.SOFTWARE_VERSION -> softwareVersion
            Ability.HARDWARE_VERSION -> hardwareVersion
            Ability.DB_PID -> pid
            else -> return BleProtocol.toByteArray(value(ability), size)
        }
        return text.toByteArray().copyOf(size)
    }

    private fun report(vararg abilities: Ability, cmd: Cmd = Cmd.WRITE_RESPONSE_DATA) =
        send(cmd, abilities.fold(byteArrayOf()) { all, a -> all + BleProtocol.toByteArray(a.property.first, 3) + bytes(a) })

    private fun send(cmd: Cmd, data: ByteArray) =
        BleProtocol.frames(BleProtocol.Head.NORMAL.value, cmd.value, 0, data).forEach { notify(it) }

    private fun error(error: BleProtocol.CmdError) = send(Cmd.VERIFY_ERROR, byteArrayOf(error.value.toByte()))

    /** An OTA frame: its checksum is checked, the chunk kept, and the result acknowledged. */
    private fun otaChunk(frame: ByteArray) {
        val good = frame.copyOf(frame.size - 1).checkSum() == frame.last()
        if (good) otaChunks[(frame[1].toInt() and 0xFF shl 8) or (frame[2].toInt() and 0xFF)] = frame.copyOfRange(3, frame.size - 1)
        val ack = if (good) 0 else BleProtocol.CmdError.CHECKSUM_ERROR.value
        notify(BleProtocol.frames(BleProtocol.Head.OTA.value, frame[1].toInt() and 0xFF, frame[2].toInt() and 0xFF, byteArrayOf(ack.toByte())).single())
    }
}
