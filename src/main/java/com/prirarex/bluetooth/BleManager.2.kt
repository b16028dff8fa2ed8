package com.prirarex.bluetooth

import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.database.bean.DeviceDpId
import app.ble.command.BleCommandSender
import app.dbmodule.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.RcLog as AppLog
import app.nfc.repository.NfcRepository
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import util.bytesToAscii
import util.bytesToDouble
import util.bytesToLong
import util.emitFlow
import util.toHexString
import util.updateFlow

object BleManager {

    /**
     * 从原始字节中截取文本（首个 \0 之前的部分），去除首尾空白字符
     */
    private fun decodeText(bytes: ByteArray): String {
        // A 0 byte only cuts the text when at least one byte comes before it. With no 0 byte, or a
        // 0 in the first position, every byte is decoded.
        val nullIndex = bytes.indexOf(0)
        val cleaned = if (nullIndex > 0) bytes.copyOfRange(0, nullIndex) else bytes
        // String(ByteArray) uses the platform default charset, which is UTF-8 on Android.
        return String(cleaned).trim()
    }

    /**
     * 解码数据
     */
    suspend fun decode() {
        // The buffer is local to this call, so each decode() run starts empty, and any bytes still
        // held are lost when the connection leaves VERIFIED.
        var remainingByteArray = byteArrayOf()// 剩余字节数组
        // The loop only runs while the connection stays VERIFIED. When the state changes it stops
        // after the current pass, and a later decode() call is needed to resume parsing.
        while (BleRepository.connectState.value == ConnectState.VERIFIED) {
            while (beanQueue.isNotEmpty()) {
                // poll() can still return null if the queue was drained after the isNotEmpty()
                // check. continue just re-tests the queue.
                val dataBean = beanQueue.poll() ?: continue
                val isFirstData = dataBean.cmd == BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value
                val data = dataBean.data
                // Without a GATT the bean already polled is dropped unparsed. The queue loop is
                // left, and after the delay the connection state is checked again.
                if (bluetoothGatt == null) {
                    break
                }
                // 更新剩余数据
                remainingByteArray = remainingByteArray + data.copyOf()
                //解析拼接好的字节列表
                while (remainingByteArray.isNotEmpty() &&
                    remainingByteArray[0] != 0.toByte() &&
                    remainingByteArray.size >= 3
                ) {
                    // Each frame is a 3-byte ability id followed by a body whose length comes only
                    // from that ability's property.second. No length is read from the stream.
                    // Parsing stops at a leading 0 byte or when fewer than 3 bytes remain, and
                    // those bytes wait for the next bean.
                    val ability = remainingByteArray.copyOfRange(0, 3) // 提取 ability（3字节）
                    // Assigned at most once per branch. Branches that decode straight from
                    // remainingByteArray leave it unset.
                    val data: ByteArray
                    // Every known ability cuts its body out by its fixed length, even when nothing
                    // is stored from it. Otherwise the next frame would start at the wrong byte.
                    when (ability.bytesToLong()) {
                        BleProtocol.Ability.DB_STATUS.property.first.toLong() -> {
                            // Example: a body length of 4 gives totalLength 7. The body is bytes
                            // 3..6 and the next frame starts at byte 7.
                            val totalLength = ability.size + BleProtocol.Ability.DB_STATUS.property.second.toInt() // 计算总完整数据长度
                            // This break leaves the frame loop, not just the when. The partial
                            // frame stays at the head of the buffer until more bytes are appended.
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)// 提取内容
                            // When totalLength equals the buffer size this leaves an empty array,
                            // which ends the frame loop.
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.SPEED.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.SPEED.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val speed = data.bytesToLong()
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.TOTAL_MILEAGE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.TOTAL_MILEAGE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val mileage = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            // Every store in this loop is keyed by the device address of the
                            // current GATT. If the GATT is gone, the frame is still consumed but
                            // nothing is written.
                            bluetoothGatt?.let {
                                DatabaseModule.modifyDpValueLong(
                                    it.device.address,
                                    DeviceDpId.TOTAL_MILEAGE.value,
                                    mileage
                                )
                            }

                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.BATTERY_POWER.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.BATTERY_POWER.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val power = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            bluetoothGatt?.let { gatt ->
                                DatabaseModule.modifyDpValueLong(
                                    gatt.device.address,
                                    DeviceDpId.BATTERY_POWER.value,
                                    power
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.DB_FULL_CHARGE_TIME.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DB_FULL_CHARGE_TIME.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.DB_FAILURE_CODE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DB_FAILURE_CODE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.DB_STATUS_2.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DB_STATUS_2.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_STATUS.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_STATUS.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            // 蓝牙模块返回NFC卡状态
                            val dataNfcStatus = data.bytesToLong()
                            // Only a status that parseNfcState recognises is emitted.
                            // writeNfcCardEnable is launched for every status, known or not.
                            bluetoothGatt?.let {
                                BleProtocol.parseNfcState(dataNfcStatus)?.let { nfcState ->
                                    emitFlow(MainScope(), NfcRepository.nfcState, nfcState)
                                }
                                // Launched on a new main-thread scope, so the decode loop does not
                                // wait for the write to finish.
                                MainScope().launch {
                                    writeNfcCardEnable(dataNfcStatus)
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.BATTERY_VOLTAGE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.BATTERY_VOLTAGE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val voltage = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            // The raw value is in tenths. For example, raw 485 is stored as 48.5f.
                            bluetoothGatt?.let { gatt ->
                                DatabaseModule.modifyDpValueFloat(
                                    gatt.device.address,
                                    DeviceDpId.BATTERY_VOLTAGE.value,
                                    voltage / 10.0f
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_1.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_1.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接

                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_1:${cardId}")
                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[0],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_2.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_2.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_2:${cardId}")
                            bluetoothGatt?.let { _ ->
                                // 仅在卡ID不为0时更新卡ID流
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[1],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_3.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_3.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_3:${cardId}")

                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[2],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_4.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_4.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_4:${cardId}")

                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[3],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_5.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_5.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_5:${cardId}")
                            
                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[4],
                                        cardId
                                    )
                                }
                            }

                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_6.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_6.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_6:${cardId}")
                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[5],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.SOFTWARE_VERSION.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.SOFTWARE_VERSION.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            // Versions are fixed-width fields. decodeText drops everything after
                            // the first 0 padding byte and trims surrounding whitespace.
                            val text = remainingByteArray.copyOfRange(3, totalLength).let { decodeText(it) }
                            bluetoothGatt?.let {
                                DatabaseModule.modifyDpValue(
                                    it.device.address,
                                    DeviceDpId.BT_SOFTWARE_VERSION.value,
                                    text
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.HARDWARE_VERSION.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.HARDWARE_VERSION.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val text = remainingByteArray.copyOfRange(3, totalLength).let { decodeText(it) }
                            bluetoothGatt?.let {
                                DatabaseModule.modifyDpValue(
                                    it.device.address,
                                    DeviceDpId.BT_HARDWARE_VERSION.value,
                                    text
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.DB_PID.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DB_PID.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val pid = data.bytesToAscii(false)
                            bluetoothGatt?.let { _ ->
                                updateFlow(MainScope(), BleRepository.devicePidFlow, pid)
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.BURGLAR_ALARM_SENSITIVITY.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.BURGLAR_ALARM_SENSITIVITY.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            // The Long is narrowed to Int before the lookup. A value that
                            // fromValue does not know leaves the stored sensitivity unchanged.
                            val sensitivity = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }.toInt()
                            bluetoothGatt?.let { gatt ->
                                BleProtocol.VibrationDetectionThreshold.fromValue(sensitivity)?.let { threshold ->
                                    DatabaseModule.modifyDpValueInt(
                                        gatt.device.address,
                                        DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value,
                                        threshold.value
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ECU_STATE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ECU_STATE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            //更新runningY
                            val dataEcuStatus = data.bytesToLong()
                            bluetoothGatt?.let { _ ->
                                val runningY =
                                    BleProtocol.isEcuStateSet(dataEcuStatus, BleProtocol.EcuState.RUNNING_Y)
                                updateFlow(MainScope(), BleRepository.runningYFlow, runningY)
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.V35_ALARM_STATE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.V35_ALARM_STATE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val state = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            bluetoothGatt?.let { gatt ->
                                val stateValue = state.toInt()

                                // The ON and OFF bits are checked in this order. If both are set,
                                // the later OFF write wins and "0" is stored. If neither is set,
                                // LOCK is not touched.
                                if (BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_ACC_ON)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.LOCK.value, "1")
                                }
                                if (BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_ACC_OFF)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.LOCK.value, "0")
                                }
                                // Same ordering rule as LOCK: when both security bits are set,
                                // FORTIFY ends as "0". When neither is set it is left as it was.
                                if (BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_SECURITY_ON)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.FORTIFY.value, "1")
                                }
                                if (BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_SECURITY_OFF)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.FORTIFY.value, "0")
                                }

                                // 以下状态位仅做判断，暂不处理
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_LOCATING)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_ALARMING)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.BATTERY_REMOVED)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_KEY_UP)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_START)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_FINISH)
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ECU_CONFIG_2.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ECU_CONFIG_2.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val config2 = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            bluetoothGatt?.let { gatt ->
                                val config2Value = BleProtocol.isEcuConfig2Set(config2, BleProtocol.EcuConfig2.MUTE_DEFENSE_ON)
                                DatabaseModule.modifyDpBoolean(
                                    gatt.device.address,
                                    DeviceDpId.MUTE_FORTIFY.value,
                                    config2Value
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.EMCU_EX_DEVICE_STATE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.EMCU_EX_DEVICE_STATE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ECU_BT_VER.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ECU_BT_VER.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val text = remainingByteArray.copyOfRange(3, totalLength).let { decodeText(it) }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ECU_BT_STATUS.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ECU_BT_STATUS.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val status = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            bluetoothGatt?.let { gatt ->
                                val okGoStatusValue = BleProtocol.isEcuBtStatusSet(status, BleProtocol.EcuBtStatus.BOOT_MODE)
                                // Both booleans are rewritten on every status frame, so a cleared
                                // bit always overwrites an earlier true.
                                DatabaseModule.modifyDpBoolean(
                                    gatt.device.address,
                                    DeviceDpId.OK_GO_SMART_MODE.value,
                                    okGoStatusValue
                                )

                                val pairedValue = BleProtocol.isEcuBtStatusSet(status, BleProtocol.EcuBtStatus.HID_PAIRING_COMPLETED)
                                DatabaseModule.modifyDpBoolean(gatt.device.address, DeviceDpId.BT_PAIR.value, pairedValue)
                                // BINDING_STATUS stores a text id rather than a boolean, chosen by
                                // the same HID pairing bit as BT_PAIR, so the two always agree.
                                val textId = if (pairedValue) "activity_main_bound" else "activity_main_unbound"
                                DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.BINDING_STATUS.value, textId)
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.SENSE_DISTANCE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.SENSE_DISTANCE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val value = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            bluetoothGatt?.let { gatt ->
                                BleProtocol.SenseDistance.fromValue(value)
                                    ?.let {
                                        DatabaseModule.modifyDpValueLong(
                                            gatt.device.address,
                                            DeviceDpId.SENSE_DISTANCE.value,
                                            it.value
                                        )
                                    }
                                    ?: run {
                                        BleCommandSender.setSenseDistance(BleProtocol.SenseDistance.FAR)
                                    }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.TIMEOUT_AUTO_LOCK.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.TIMEOUT_AUTO_LOCK.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            // The Long is narrowed to Int before being stored.
                            val timeout = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }.toInt()
                            bluetoothGatt?.let { gatt ->
                                DatabaseModule.modifyDpValueInt(
                                    gatt.device.address,
                                    DeviceDpId.TIMEOUT_AUTO_LOCK.value,
                                    timeout
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.BIKE_TEST.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.BIKE_TEST.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            AppLog.d("BleManager", "[partition]BIKE_TEST:${data.toHexString()}")
                            val flag = data.bytesToLong()
                            bluetoothGatt?.let { gatt ->
                                MainScope().launch(Dispatchers.IO) {
                                    savePhysicalExamination(gatt, flag)
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ACTIVE_BIG_LIGHT.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ACTIVE_BIG_LIGHT.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val lcuValue = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            // OBIGLIGHT 置位时记为 "1"，CBIGLIGHT 置位时记为 "0"
                            bluetoothGatt?.let { gatt ->
                                val lcuValueInt = lcuValue.toInt()
                                // OBIGLIGHT is checked before CBIGLIGHT. If both bits are set, "0"
                                // is what remains stored. If neither is set, AUTO_OPEN_LAMP is not
                                // written.
                                if (BleProtocol.isLcuCmdSet(lcuValueInt, BleProtocol.LcuCmd.OBIGLIGHT)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.AUTO_OPEN_LAMP.value, "1")
                                }
                                if (BleProtocol.isLcuCmdSet(lcuValueInt, BleProtocol.LcuCmd.CBIGLIGHT)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.AUTO_OPEN_LAMP.value, "0")
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        // 设备返回的GPS数据
                        BleProtocol.Ability.DEVICES_GPS.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DEVICES_GPS.property.second.toInt()
                            if (remainingByteArray.size < totalLength) break // 字节数不足，等待下一包

                            val gpsBody = remainingByteArray.copyOfRange(3, totalLength)

                            // The string is written on every GPS frame, even when the body was not
                            // parsed.
                            bluetoothGatt?.let { gatt ->
                                var longitudeValue = 0.0
                                var latitudeValue = 0.0
                                // 经纬度各 8 字节
                                if (gpsBody.size == 16) {
                                    longitudeValue = gpsBody.copyOfRange(0, 8).bytesToDouble()
                                    latitudeValue = gpsBody.copyOfRange(8, 16).bytesToDouble()
                                }

                                // Stored as "longitude,latitude" in that order, for example
                                // "12.5,34.25". Readers must split on the comma in the same order.
                                PreferenceStore.putString(
                                    "devices_gps",
                                    "$longitudeValue,$latitudeValue"
                                )
                            }

                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        else -> {
                            // An unknown ability has no known length, so the next frame boundary
                            // cannot be found. The whole buffer is dropped rather than parsed out
                            // of step.
                            remainingByteArray = byteArrayOf()
                            break
                        }
                    }
                }
                // Once a bean reports surplusFrame 0, anything left in the buffer is discarded.
                // This includes a frame that was still waiting for bytes, so it cannot merge with
                // the next packet.
                if (dataBean.surplusFrame == 0) {
                    remainingByteArray = byteArrayOf()
                }
            }
            // The queue is polled every 100 ms. Beans arriving in between wait for the next pass.
            delay(100)
        }
    }

}
