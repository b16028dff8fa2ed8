/*
 * Handles one decoded BLE frame by branching on its head and then its command, turning the payload
 * into state changes on BleRepository, AppManager and BleManager. Normal-head frames drive the
 * verification handshake, serial-number reports, OTA control replies and error logging. The
 * handshake runs VERIFY_FIRST_RESPONSE, then VERIFY_SECOND_RESPONSE or VERIFY_ERROR, and each step
 * acts only while the connect state is VERIFYING. Write-related frames are handed to
 * BleManager.beanQueue instead of being read here. OTA-head frames carry per-package
 * acknowledgements that become a progress percentage, and frames with any other head are dropped.
 */
package com.prirarex.bluetooth

import app.ble.command.BleResponseParser
import app.dbmodule.DatabaseModule
import app.log.RcLog as AppLog
import app.nfc.repository.AppManager
import com.prirarex.extension.ByteConverter as HexStringDecoder
import com.prirarex.extension.toHex
import com.prirarex.extension.convertToLong as toLong
import com.prirarex.extension.convertToLong as toNumber
import com.prirarex.extension.emitFlow as writeValue
import com.prirarex.bluetooth.bean.DataBean
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.constants.OtaState
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers

/**
 * Nothing is returned; every result is a side effect on shared flows or BleManager, and commands
 * with no branch are dropped silently.
 */
internal suspend fun decodeCoroutine(bean: DataBean) {
    if (bean.head == BleProtocol.Head.NORMAL.value) {
        when (bean.cmd) {
            BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            BleProtocol.Cmd.WRITE_THROUGH_FOLLOW_DATA.value,
            BleProtocol.Cmd.WRITE_RESPONSE_DATA.value,
            -> {
                // Write-through and write-response frames are not read here; they are queued for
                // whatever drains beanQueue, while read-through frames in the next branch are
                // discarded.
                BleManager.beanQueue.offer(bean)
            }

            BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
            BleProtocol.Cmd.READ_THROUGH_FOLLOW_DATA.value,
            -> {
            }

            BleProtocol.Cmd.VERIFY_FIRST_RESPONSE.value -> {
                // The first verification reply counts only during VERIFYING, so a late or repeated
                // one after VERIFIED or an error is ignored.
                if (BleRepository.connectStateFlow.value == ConnectState.VERIFYING) {
                    AppLog.logDebug(
                        "${BleManager::class.simpleName}",
                        "[decode]secretKey received ",
                    )
                    // With encryption the payload is stored for the connected address and echoed
                    // back unchanged as the second request; with no connected address nothing is
                    // stored, but the request is still sent.
                    if (BleManager.isEncryptEnabled()) {
                        BleManager.connectedAddress?.let {
                            DatabaseModule.saveSecretKey(it, bean.data)
                        }
                        BleManager.sendCommand(
                            cmd = BleProtocol.Cmd.VERIFY_SECOND_REQUEST.value,
                            data = bean.data,
                        )
                    } else {
                        // Without encryption the payload is read as a number; if that gives null,
                        // no second request goes out and the state stays VERIFYING.
                        val key3 = bean.data.toNumber()
                        AppLog.logDebug("${BleManager::class.simpleName}", "[decode]Key3 received:${key3 != null} ")
                        key3?.let {
                            // Long.toByte keeps only the low 8 bits, so a key of 300 is sent as
                            // the single byte 44.
                            BleManager.sendCommand(
                                cmd = BleProtocol.Cmd.VERIFY_SECOND_REQUEST.value,
                                data = byteArrayOf(it.toByte()),
                            )
                        }
                    }
                }
            }

            BleProtocol.Cmd.VERIFY_SECOND_RESPONSE.value -> {
                // A failed second response changes nothing, leaving the connect state as it was.
                val isSuccess = BleResponseParser.isSuccess(bean.data)
                AppLog.logDebug("${BleManager::class.simpleName}", "[decode]isSuccess:$isSuccess ")
                if (isSuccess) {
                    if (BleRepository.connectStateFlow.value == ConnectState.VERIFYING) {
                        // Bytes 1..3 carry the device protocol version as text
                        val onlineProtocolVersion = runCatching {
                            // copyOfRange throws on a payload shorter than 4 bytes and toFloat
                            // throws on non-numeric text; both fall back to 1.0.
                            bean.data.copyOfRange(1, 4).decodeToString().toFloat()
                        }.getOrDefault(1.0f)

                        BleManager.protocolVersion = onlineProtocolVersion
                        AppLog.logDebug(
                            "${BleManager::class.simpleName}",
                            "[decode]deviceProtocolVersion:${BleManager.protocolVersion} ",
                        )
                        AppLog.logDebug(
                            "${BleManager::class.simpleName}",
                            "[decode]localProtocolVersion:2.0 ",
                        )
                        // The local version is fixed at 2.0: "2.0" or the 1.0 fallback gives
                        // VERIFIED, while "2.1" parses to 2.1 > 2.0 and gives
                        // ERROR_PROTOCOL_VERSION_TOO_LOW.
                        BleRepository.connectStateFlow.value =
                            if (BleManager.protocolVersion > 2.0f) {
                                ConnectState.ERROR_PROTOCOL_VERSION_TOO_LOW
                            } else {
                                ConnectState.VERIFIED
                            }
                    }
                }
            }

            BleProtocol.Cmd.VERIFY_ERROR.value -> {
                if (BleRepository.connectStateFlow.value == ConnectState.VERIFYING) {
                    val error = BleResponseParser.parseStatus(bean.data)
                    // The message is the name of the CmdError whose value matches the status, or
                    // the raw number as text when none matches.
                    BleRepository.errorMessageFlow.value = BleProtocol.CmdError.values().find { it.value == error }?.name ?: "$error"
                    BleRepository.connectStateFlow.value = ConnectState.VERIFY_ERROR
                } else if (AppManager.isUpgrading()) {
                    AppManager.otaState.value = OtaState.FAIL
                }
                // The status is parsed again only for logging; codes without a matching CmdError
                // log nothing.
                when (BleResponseParser.parseStatus(bean.data)) {
                    BleProtocol.CmdError.PASSWORD_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]PASSWORD_ERROR")
                    }

                    BleProtocol.CmdError.TIMEOUT.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]TIMEOUT")
                    }

                    BleProtocol.CmdError.FRAME_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]FRAME_ERROR")
                    }

                    BleProtocol.CmdError.DATA_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]DATA_ERROR")
                    }

                    BleProtocol.CmdError.CMD_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]CMD_ERROR")
                    }

                    BleProtocol.CmdError.ADDRESS_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]ADDRESS_ERROR")
                    }

                    BleProtocol.CmdError.CHECKSUM_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]CHECKSUM_ERROR")
                    }
                }
            }

            BleProtocol.Cmd.SN_RESPONSE.value -> {
                val data = bean.data
                // The serial number ends at the first zero byte, if any
                val sn = if (data.indexOf(0.toByte()) > 0) {
                    String(data.copyOfRange(0, data.indexOf(0.toByte())), StandardCharsets.UTF_8).trim()
                } else {
                    String(data, StandardCharsets.UTF_8).trim()
                }
                BleRepository.snFlow.emit(sn)
            }

            BleProtocol.Cmd.OTA_RESPONSE.value -> {
                // The length check runs before indexing, so short payloads never go out of range;
                // replies without either prefix are ignored.
                if (bean.data.size >= 3 && bean.data[0] == 16.toByte() && bean.data[1] == 1.toByte()) {
                    // A non-zero third byte asks for a new MTU
                    if (bean.data[2].toInt() != 0) {
                        BleManager.verifyJob?.cancel()
                        // The third byte is read unsigned and 3 is added, so 0xF4 requests an MTU
                        // of 247; verifyJob is cancelled before the request.
                        BleManager.bluetoothGatt?.requestMtu((bean.data[2].toInt() and 0xFF) + 3)
                    } else {
                        // A zero third byte moves OTA to CALCULATING instead of changing the MTU.
                        AppManager.otaState.value = OtaState.CALCULATING
                    }
                } else if (bean.data.size >= 2 && bean.data[0] == 16.toByte() && bean.data[1] == 2.toByte()) {
                    AppManager.otaState.value = OtaState.UPGRADING
                }
            }

            BleProtocol.Cmd.OTA_CHECKSUM.value -> {
                // Only a third byte of 0 is success and any other value is FAIL; payloads without
                // this prefix leave the OTA state alone.
                if (bean.data.size >= 3 && bean.data[0] == 16.toByte() && bean.data[1] == 3.toByte()) {
                    if (bean.data[2].toInt() == 0) {
                        AppManager.otaState.value = OtaState.SUCCESS
                    } else {
                        AppManager.otaState.value = OtaState.FAIL
                    }
                }
            }

            BleProtocol.Cmd.ENTER_OTA_FAILURE.value -> {
                // Here the code is the raw first byte as a signed Int, and an empty payload gives
                // null, which matches no branch.
                val errorCode = bean.data.firstOrNull()?.toInt()
                when (errorCode) {
                    BleProtocol.CmdError.PASSWORD_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]PASSWORD_ERROR")
                    }

                    BleProtocol.CmdError.TIMEOUT.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]TIMEOUT")
                    }

                    BleProtocol.CmdError.FRAME_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]FRAME_ERROR")
                    }

                    BleProtocol.CmdError.DATA_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]DATA_ERROR")
                    }

                    BleProtocol.CmdError.CMD_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]CMD_ERROR")
                    }

                    BleProtocol.CmdError.ADDRESS_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]ADDRESS_ERROR")
                    }

                    BleProtocol.CmdError.CHECKSUM_ERROR.value -> {
                        AppLog.logDebug("${BleManager::class.simpleName}", "[receivedDataLiveData]CHECKSUM_ERROR")
                    }
                }
            }

            BleProtocol.Cmd.CAT_SN.value -> {
                val catSnState = bean.surplusFrame
                AppLog.logDebug(
                    "${BleManager::class.simpleName}",
                    "${bean.data.toHex()}",
                )
                // Only the frame marked DEVICES_CAT_SN_FIRST is parsed; other frames of this
                // command are just logged.
                if (catSnState == BleProtocol.HDDAlarmState.DEVICES_CAT_SN_FIRST.value && bean.data.size >= 2) {
                    val catSnBytes = bean.data
                    val catSnString = catSnBytes.toHex()
                    // The first four hex digits give the payload length in bytes
                    val extractSubstring = catSnString.slice(0..3)
                    // Two hex digits per byte: data 00 03 41 42 43 gives "0003414243", a length of
                    // 3, thus 6 digits, and "414243" is passed to decode.
                    val result = extractSubstring.toInt(16) * 2
                    // A length larger than the frame holds is skipped rather than read past the
                    // end.
                    if (catSnString.length >= 4 + result) {
                        val extractedString = catSnString.substring(4, 4 + result)
                        val catSnStr = HexStringDecoder.decode(extractedString)
                        // The decoded text is published only when isValidChars accepts it.
                        if (BleManager.isValidChars(catSnStr)) {
                            writeValue(
                                Dispatchers.IO,
                                BleRepository.catSnFlow,
                                catSnStr,
                            )
                        }
                    }
                }
            }
        }
    } else if (bean.head == BleProtocol.Head.OTA.value) {
        // The bike acknowledges a package with its index where the OTA frame carried it (bytes 1-2)
        val otaCurrentIndex = byteArrayOf(bean.cmd.toByte(), bean.surplusFrame.toByte()).toLong().toInt()
        // A package counts as sent only when the first data byte is 0 and an upgrade is running;
        // anything else, an empty payload included, is just logged.
        if (bean.data.isNotEmpty() && bean.data[0] == 0.toByte() && AppManager.isUpgrading()) {
            AppLog.logDebug(
                "${BleManager::class.simpleName}",
                "[decode]ota index[${otaCurrentIndex}] send success",
            )
            // Progress is index*100/(packageCount-1) with the divisor at least 1; packageCount 51
            // and index 25 give 2500/50 = 50, and the last index 50 gives 100.
            writeValue(
                Dispatchers.IO,
                AppManager.otaIndexFlow,
                otaCurrentIndex * 100 / maxOf(1, BleManager.packageCount - 1),
            )
        } else {
            AppLog.logDebug(
                "${BleManager::class.simpleName}",
                "[decode]ota error:${bean.data.firstOrNull()?.toInt()}",
            )
        }
    }
}
