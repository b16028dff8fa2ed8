/*
 * Builds byte payloads for device commands and passes each one to BleManager.sendData together
 * with a command code. Most methods build the payload in two parts: an Ability's property.first
 * passed to BleProtocol.toByteArray with 3, then a command or setting value passed to toByteArray
 * with the same Ability's property.second, sent as WRITE_THROUGH_HEAD_DATA. instrumentSN and
 * readAlarmState send only the first part as READ_THROUGH_HEAD_DATA. The pairing and unbinding
 * calls send a literal code encoded with 16 as CENTRAL_CONTROL_DATA. The object holds no state
 * between calls.
 */
package com.prirarex.bluetooth

import com.prirarex.bluetooth.protocol.BleProtocol

/**
 * Every method here ends in exactly one BleManager.sendData call. To add a command, copy the
 * two-part shape and swap in the Ability pair and value, keeping property.first paired with 3 and
 * property.second paired with the value.
 */
object BleController {
    /**
     * Traced: the payload is toByteArray(ALARM_CMD.property.first, 3) followed by
     * toByteArray(AlarmCmd.ALARM.value, ALARM_CMD.property.second). The + concatenates the two
     * arrays header first, so swapping the operands would reorder the bytes sent.
     */
    fun alarm() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ALARM_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(BleProtocol.AlarmCmd.ALARM.value, BleProtocol.Ability.ALARM_CMD.property.second)
        )
    }

    /**
     * Same ALARM_CMD header as alarm(); only the AlarmCmd value differs, so the payloads of the
     * ALARM_CMD methods differ only in their second part.
     */
    fun searchDevice() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ALARM_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.AlarmCmd.FIND_DEVICE.value,
                BleProtocol.Ability.ALARM_CMD.property.second
            )
        )
    }

    /**
     * Sends AlarmCmd.FORTIFY under ALARM_CMD, which is a different header from the ECU_CMD_2 one
     * used by openMuteFortify.
     */
    fun fortify() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ALARM_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.AlarmCmd.FORTIFY.value,
                BleProtocol.Ability.ALARM_CMD.property.second
            )
        )
    }

    /**
     * Sends AlarmCmd.MUTE_FORTIFY through ALARM_CMD, whereas openMuteFortify and closeMuteFortify
     * send EcuCmd2 values through ECU_CMD_2, so the two paths produce different headers.
     */
    fun muteFortify() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ALARM_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.AlarmCmd.MUTE_FORTIFY.value,
                BleProtocol.Ability.ALARM_CMD.property.second
            )
        )
    }

    /**
     * Maps to AlarmCmd.START under the same ALARM_CMD header rather than to a separate ability.
     */
    fun btBoot() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ALARM_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.AlarmCmd.START.value,
                BleProtocol.Ability.ALARM_CMD.property.second
            )
        )
    }

    /**
     * Maps to AlarmCmd.PARK under ALARM_CMD.
     */
    fun btShutdown() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ALARM_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.AlarmCmd.PARK.value,
                BleProtocol.Ability.ALARM_CMD.property.second
            )
        )
    }

    /**
     * OPEN_DOOR shares the ALARM_CMD header with the alarm and fortify commands.
     */
    fun openDoor() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ALARM_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.AlarmCmd.OPEN_DOOR.value,
                BleProtocol.Ability.ALARM_CMD.property.second
            )
        )
    }

    /**
     * Counterpart of openDoor; only the AlarmCmd value changes.
     */
    fun closeDoor() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ALARM_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.AlarmCmd.CLOSE_DOOR.value,
                BleProtocol.Ability.ALARM_CMD.property.second
            )
        )
    }

    /**
     * Uses the EMCU_CMD ability, so both the header id and the second-part encoding argument come
     * from EMCU_CMD's pair rather than ALARM_CMD's.
     */
    fun openSeatLock() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.EMCU_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.EmcuCmd.OPEN_SEAT_LOCK.value,
                BleProtocol.Ability.EMCU_CMD.property.second
            )
        )
    }

    /**
     * On and off are chosen only by the EcuCmd2 value: MUTE_FORTIFY_ON here and MUTE_FORTIFY_OFF
     * in closeMuteFortify. The header is identical for both.
     */
    fun openMuteFortify() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ECU_CMD_2.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.EcuCmd2.MUTE_FORTIFY_ON.value,
                BleProtocol.Ability.ECU_CMD_2.property.second
            )
        )
    }

    fun closeMuteFortify() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ECU_CMD_2.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.EcuCmd2.MUTE_FORTIFY_OFF.value,
                BleProtocol.Ability.ECU_CMD_2.property.second
            )
        )
    }

    /**
     * Turning the mode on sends EcuBtCmd.SMART_MODE. closeOKGOSmartMode sends no separate off
     * code; it sends EcuBtCmd.CLASSIC_MODE instead.
     */
    fun openOKGOSmartMode() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ECU_BT_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.EcuBtCmd.SMART_MODE.value,
                BleProtocol.Ability.ECU_BT_CMD.property.second
            )
        )
    }

    fun closeOKGOSmartMode() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ECU_BT_CMD.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.EcuBtCmd.CLASSIC_MODE.value,
                BleProtocol.Ability.ECU_BT_CMD.property.second
            )
        )
    }

    /**
     * Unlike the pass-through commands, the central-control payload is a single toByteArray(14,
     * 16) with no Ability header. The first argument is the only thing that distinguishes the five
     * such requests: 14 here, then 15, 16, 17 and 18 in the sibling methods.
     */
    fun requestPairing() {
        val cmdData = BleProtocol.toByteArray(
            14,
            16
        )
        BleManager.sendData(
            cmd = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            cmdData = cmdData
        )
    }

    /**
     * Same shape as requestPairing, with code 15. This method returns nothing and does no result
     * handling after sendData.
     */
    fun requestPairState() {
        val cmdData = BleProtocol.toByteArray(
            15,
            16
        )
        BleManager.sendData(
            cmd = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            cmdData = cmdData
        )
    }

    /**
     * Code 16 as the first argument; the second argument is the same 16 used by every
     * CENTRAL_CONTROL_DATA method here.
     */
    fun cancelPair() {
        val cmdData = BleProtocol.toByteArray(
            16,
            16
        )
        BleManager.sendData(
            cmd = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            cmdData = cmdData
        )
    }

    /**
     * The header comes from SENSE_DISTANCE and the value from the caller's enum entry, so only
     * entries defined in BleProtocol.SenseDistance can be sent; no raw number is accepted.
     */
    fun setSenseDistance(distance: BleProtocol.SenseDistance) {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.SENSE_DISTANCE.property.first,
                3
            ) + BleProtocol.toByteArray(
                distance.value,
                BleProtocol.Ability.SENSE_DISTANCE.property.second
            )
        )
    }

    /**
     * The parameter is typed as a vibration threshold, but the header is
     * BURGLAR_ALARM_SENSITIVITY. The enum's value is encoded with that ability's property.second.
     */
    fun setVibrationDetectionThreshold(threshold: BleProtocol.VibrationDetectionThreshold) {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.BURGLAR_ALARM_SENSITIVITY.property.first,
                3
            ) + BleProtocol.toByteArray(
                threshold.value,
                BleProtocol.Ability.BURGLAR_ALARM_SENSITIVITY.property.second
            )
        )
    }

    /**
     * Unlike the other setters, the value skips toByteArray. toByte() keeps only the low 8 bits of
     * time, so exactly one value byte follows the header. For example, 30 sends 30, 200 sends -56
     * as a signed byte, and 256 sends 0.
     */
    fun autoLock(time: Int) {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.TIMEOUT_AUTO_LOCK.property.first,
                3
            ) + time.toByte()
        )
    }

    /**
     * Read request: only the DB_SN header goes out with READ_THROUGH_HEAD_DATA, and no value part
     * is appended. Any reply is not handled in this method.
     */
    fun instrumentSN() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.DB_SN.property.first,
                3
            )
        )

    }

    /**
     * Code 17. instrumentUnbindAndClearData uses 18 and builds its payload the same way.
     */
    fun instrumentUnBind() {
        val cmdData = BleProtocol.toByteArray(
            17,
            16
        )
        BleManager.sendData(
            cmd = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            cmdData = cmdData
        )
    }

    fun instrumentUnbindAndClearData() {
        val cmdData = BleProtocol.toByteArray(
            18,
            16
        )
        BleManager.sendData(
            cmd = BleProtocol.Cmd.CENTRAL_CONTROL_DATA.value,
            cmdData = cmdData
        )
    }

    /**
     * The NavigationStatus value is sent under the DB_NAVIGATION_TEXT_INFO ability header.
     */
    fun setNavigationStatus(navigationStatus: BleProtocol.NavigationStatus) {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.DB_NAVIGATION_TEXT_INFO.property.first,
                3
            ) + BleProtocol.toByteArray(
                navigationStatus.value,
                BleProtocol.Ability.DB_NAVIGATION_TEXT_INFO.property.second
            )
        )
    }

    /**
     * Sent with READ_THROUGH_HEAD_DATA, yet unlike instrumentSN and readAlarmState it appends the
     * BikeTestCmd value after the BIKE_TEST header.
     */
    fun setBikeTest(bikeTestCmd: BleProtocol.BikeTestCmd) {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.BIKE_TEST.property.first,
                3
            ) + BleProtocol.toByteArray(
                bikeTestCmd.value,
                BleProtocol.Ability.BIKE_TEST.property.second
            )
        )
    }

    /**
     * Reads the ECU_STATE ability; the payload is only its header encoded with 3.
     */
    fun readAlarmState() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ECU_STATE.property.first,
                3
            )
        )
    }

    /**
     * OBIGLIGHT and CBIGLIGHT are both sent under ACTIVE_BIG_LIGHT, so on and off differ only in
     * the LcuCmd value.
     */
    fun openLight() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ACTIVE_BIG_LIGHT.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.LcuCmd.OBIGLIGHT.value,
                BleProtocol.Ability.ACTIVE_BIG_LIGHT.property.second
            )
        )
    }

    fun closeLight() {
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.ACTIVE_BIG_LIGHT.property.first,
                3
            ) + BleProtocol.toByteArray(
                BleProtocol.LcuCmd.CBIGLIGHT.value,
                BleProtocol.Ability.ACTIVE_BIG_LIGHT.property.second
            )
        )
    }

    /**
     * Worked example: 5000123 ms becomes the string "5000123", the substring drops "123", and
     * toInt gives 5000 seconds. That value is encoded with TIMESTAMP's property.second after the
     * TIMESTAMP header. The cut truncates rather than rounds, so 1999 ms yields 1.
     */
    fun setDataTime() {
        val systemTime = System.currentTimeMillis().toString()
        // Drop the last three digits to get the Unix time in seconds
        val timeSlice = systemTime.substring(0, systemTime.length - 3)
        BleManager.sendData(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            cmdData = BleProtocol.toByteArray(
                BleProtocol.Ability.TIMESTAMP.property.first,
                3
            ) + BleProtocol.toByteArray(
                timeSlice.toInt(),
                BleProtocol.Ability.TIMESTAMP.property.second
            )
        )
    }
}
