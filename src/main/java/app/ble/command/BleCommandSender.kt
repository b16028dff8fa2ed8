/*
 * Builds BLE command frames and hands them to BleManager.sendCommand. Most public methods pass an
 * enum constant to a private helper. That helper picks a BleProtocol.Ability, encodes the
 * ability's first property as a 3-byte prefix, appends the command value at the width of the
 * ability's second property, and sends the result as WRITE_THROUGH_HEAD_DATA. The settings methods
 * build similar prefix-plus-value frames inline: readSerialNumber sends the prefix alone, and
 * runBikeTest uses READ_THROUGH_HEAD_DATA. The sendCentralControl methods instead send a bare
 * number encoded over 16 bytes under CENTRAL_CONTROL_DATA, and the object keeps no state and none
 * of its methods read a reply.
 */
package app.ble.command

import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.protocol.BleProtocol

object BleCommandSender {
    
    // =================================================================================
    // 安全与报警类 (Security & Alarm)
    // =================================================================================

    /**
     * 启动报警
     */
    fun startAlarm() {
        sendAlarmCmd(BleProtocol.AlarmCmd.START)
    }

    /**
     * 驻车
     */
    fun parkAlarm() {
        sendAlarmCmd(BleProtocol.AlarmCmd.PARK)
    }

    /**
     * 静音 (布防静音)
     */
    fun mute() {
        // Goes through the ALARM_CMD ability with AlarmCmd.MUTE_FORTIFY, unlike muteFortifyOn and
        // muteFortifyOff, which go through the ECU_CMD_2 ability.
        sendAlarmCmd(BleProtocol.AlarmCmd.MUTE_FORTIFY)
    }

    /**
     * 布防
     */
    fun fortify() {
        sendAlarmCmd(BleProtocol.AlarmCmd.FORTIFY)
    }

    /**
     * 开启静音布防
     */
    fun muteFortifyOn() {
        // Paired with muteFortifyOff; both go through sendEcuCmd2 and differ only in the EcuCmd2
        // constant.
        sendEcuCmd2(BleProtocol.EcuCmd2.MUTE_FORTIFY_ON)
    }

    /**
     * 关闭静音布防
     */
    fun muteFortifyOff() {
        sendEcuCmd2(BleProtocol.EcuCmd2.MUTE_FORTIFY_OFF)
    }

    /**
     * 寻车
     */
    fun findDevice() {
        sendAlarmCmd(BleProtocol.AlarmCmd.FIND_DEVICE)
    }

    /**
     * 开门
     */
    fun openDoor() {
        sendAlarmCmd(BleProtocol.AlarmCmd.OPEN_DOOR)
    }

    /**
     * 关门
     */
    fun closeDoor() {
        sendAlarmCmd(BleProtocol.AlarmCmd.CLOSE_DOOR)
    }

    /**
     * 开坐座桶
     */
    fun openSeatLock() {
        // The only caller of sendEmcuCmd, so the EMCU_CMD prefix is sent from here alone.
        sendEmcuCmd(BleProtocol.EmcuCmd.OPEN_SEAT_LOCK)
    }

    // =================================================================================
    // 车身灯光与仪表类 (Lights & Dashboard)
    // =================================================================================

    /**
     * 开大灯
     */
    fun openBigLight() {
        // Both light methods use the ACTIVE_BIG_LIGHT ability, so the LcuCmd constant alone
        // decides between on and off.
        sendLcuCmd(BleProtocol.LcuCmd.OBIGLIGHT)
    }

    /**
     * 关大灯
     */
    fun closeBigLight() {
        sendLcuCmd(BleProtocol.LcuCmd.CBIGLIGHT)
    }

    // =================================================================================
    // ECU 模式切换类 (Mode Switching)
    // =================================================================================

    /**
     * 切换到智能模式 (Smart Mode)
     */
    fun setSmartMode() {
        // Both mode switches share the ECU_BT_CMD ability, so they send the same prefix with a
        // different value.
        sendEcuBtCmd(BleProtocol.EcuBtCmd.SMART_MODE)
    }

    /**
     * 切换到经典模式 (Classic Mode)
     */
    fun setClassicMode() {
        sendEcuBtCmd(BleProtocol.EcuBtCmd.CLASSIC_MODE)
    }

    // =================================================================================
    // 设置与查询类 (Settings & Query)
    // =================================================================================

    /**
     * 同步时间戳 (秒级)
     */
    fun syncTimestamp() {
        val millis = System.currentTimeMillis().toString()
        // Dropping the last three digits of the millisecond count divides it by 1000 and
        // truncates, so "1234567890123" becomes "1234567890" and whole seconds are sent.
        val timeSlice = millis.substring(0, millis.length - 3)
        // The string is parsed rather than narrowed, so toInt throws NumberFormatException once
        // the seconds value passes Int.MAX_VALUE (2147483647).
        val timestamp = timeSlice.toInt()
        val timestampAbility = BleProtocol.Ability.TIMESTAMP
        // Ability frames share one layout: the ability's first property as a 3-byte prefix, then a
        // value whose width is its second property.
        val prefixData = BleProtocol.longToBytes(timestampAbility.property.first, 3)
        // The timestamp is an Int, so intToBytes is used here, with its width still taken from the
        // ability's second property.
        val timestampData = BleProtocol.intToBytes(timestamp, timestampAbility.property.second)
        // Adding two ByteArrays yields a new array, with the 3 prefix bytes leading the frame.
        val dataToSend = prefixData + timestampData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value, 
            data = dataToSend
        )
    }

    /**
     * 读取车辆序列号 (SN)
     */
    fun readSerialNumber() {
        val snAbility = BleProtocol.Ability.DB_SN
        // A read request carries only the 3-byte DB_SN prefix, with no value after it.
        val prefixData = BleProtocol.longToBytes(snAbility.property.first, 3)

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
            data = prefixData
        )
    }

    /**
     * 设置自动锁车超时, count 作为单字节发送
     */
    fun setAutoLockTimeout(count: Int) {
        val autoLockAbility = BleProtocol.Ability.TIMEOUT_AUTO_LOCK
        val prefixData = BleProtocol.longToBytes(autoLockAbility.property.first, 3)
        // toByte keeps only the low 8 bits, so 300 is sent as 44 and values from 128 to 255 arrive
        // as negative bytes. This width is always one byte, regardless of the ability's second
        // property.
        val valueData = count.toByte()
        val dataToSend = prefixData + valueData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    fun runBikeTest(bikeTestCmd: BleProtocol.BikeTestCmd) {
        val abilityBikeTest = BleProtocol.Ability.BIKE_TEST
        val prefixData = BleProtocol.longToBytes(abilityBikeTest.property.first, 3)
        val valueData = BleProtocol.longToBytes(bikeTestCmd.value, abilityBikeTest.property.second)
        val dataToSend = prefixData + valueData

        // Carries a value like the write frames do, but is sent as READ_THROUGH_HEAD_DATA.
        BleManager.sendCommand(
            msg = BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    fun sendNavigationStatus(navigationStatus: BleProtocol.NavigationStatus) {
        // Builds the same write frame as the helpers below, with the NavigationStatus value at the
        // width of DB_NAVIGATION_TEXT_INFO.
        val ability = BleProtocol.Ability.DB_NAVIGATION_TEXT_INFO
        val prefixData = BleProtocol.longToBytes(ability.property.first, 3)
        val valueData = BleProtocol.longToBytes(
            navigationStatus.value, ability.property.second
        )
        val dataToSend = prefixData + valueData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    fun setSenseDistance(distance: BleProtocol.SenseDistance) {
        val ability = BleProtocol.Ability.SENSE_DISTANCE
        val prefixData = BleProtocol.longToBytes(ability.property.first, 3)
        val valueData = BleProtocol.longToBytes(
            distance.value, ability.property.second
        )
        val dataToSend = prefixData + valueData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    /**
     * 设置防盗报警灵敏度
     */
    fun setBurglarAlarmSensitivity(threshold: BleProtocol.VibrationDetectionThreshold) {
        val ability = BleProtocol.Ability.BURGLAR_ALARM_SENSITIVITY
        val prefixData = BleProtocol.longToBytes(ability.property.first, 3)
        // Uses intToBytes, because Kotlin does not widen an Int argument to Long; the
        // NavigationStatus and SenseDistance values above go to longToBytes instead.
        val valueData = BleProtocol.intToBytes(
            threshold.value, ability.property.second
        )
        val dataToSend = prefixData + valueData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    fun sendCentralControl14() {
        // This is not an ability frame: the payload is only the number encoded at width 16, with
        // no 3-byte prefix, sent under CENTRAL_CONTROL_DATA. The three methods below differ from
        // it only in that number.
        val payload = BleProtocol.intToBytes(0x0e, 16)

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            data = payload
        )
    }

    fun sendCentralControl15() {
        val payload = BleProtocol.intToBytes(0x0f, 16)

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            data = payload
        )
    }

    fun sendCentralControl17() {
        val payload = BleProtocol.intToBytes(0x11, 16)

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            data = payload
        )
    }

    fun sendCentralControl18() {
        val payload = BleProtocol.intToBytes(0x12, 16)

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            data = payload
        )
    }

    // =================================================================================
    // 内部辅助方法 (Helpers)
    // =================================================================================

    private fun sendAlarmCmd(cmd: BleProtocol.AlarmCmd) {
        // Serves startAlarm, parkAlarm, mute, fortify, findDevice, openDoor and closeDoor, so each
        // AlarmCmd gets the same ALARM_CMD prefix and value width.
        val ability = BleProtocol.Ability.ALARM_CMD
        val prefixData = BleProtocol.longToBytes(ability.property.first, 3)
        val valueData = BleProtocol.longToBytes(
            cmd.value, ability.property.second
        )
        val dataToSend = prefixData + valueData

        // 发送命令
        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    private fun sendEcuBtCmd(cmd: BleProtocol.EcuBtCmd) {
        val ability = BleProtocol.Ability.ECU_BT_CMD
        val prefixData = BleProtocol.longToBytes(ability.property.first, 3)
        val valueData = BleProtocol.longToBytes(
            cmd.value, ability.property.second
        )
        val dataToSend = prefixData + valueData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    private fun sendLcuCmd(cmd: BleProtocol.LcuCmd) {
        val ability = BleProtocol.Ability.ACTIVE_BIG_LIGHT
        val prefixData = BleProtocol.longToBytes(ability.property.first, 3)

        // The only helper to use intToBytes; the others pass their cmd.value to longToBytes, which
        // Kotlin accepts only for Long values.
        val valueData = BleProtocol.intToBytes(
            cmd.value, ability.property.second
        )
        val dataToSend = prefixData + valueData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    /**
     * Called only by muteFortifyOn and muteFortifyOff.
     */
    private fun sendEcuCmd2(cmd: BleProtocol.EcuCmd2) {
        val ability = BleProtocol.Ability.ECU_CMD_2
        val prefixData = BleProtocol.longToBytes(ability.property.first, 3)
        val valueData = BleProtocol.longToBytes(
            cmd.value, ability.property.second
        )
        val dataToSend = prefixData + valueData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }

    private fun sendEmcuCmd(cmd: BleProtocol.EmcuCmd) {
        val ability = BleProtocol.Ability.EMCU_CMD
        val prefixData = BleProtocol.longToBytes(ability.property.first, 3)
        val valueData = BleProtocol.longToBytes(
            cmd.value, ability.property.second
        )
        val dataToSend = prefixData + valueData

        BleManager.sendCommand(
            msg = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = dataToSend
        )
    }
}
