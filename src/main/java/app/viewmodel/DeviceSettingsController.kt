/*
 * Routes each device setting either to BleCommandSender, when DevicesRepository.mode is "ble", or,
 * when it is "net", to MessageCenterRepository.sendChannel as a SendValue keyed by the DeviceDpId
 * passed through DpIdMapper.toDpId. The mode is read again on every call, so a change of mode
 * takes effect on the next setting. In net mode, enum choices become server values: numbers for
 * sensing range and sensitivity, "yes" or "no" strings for on/off switches, and the timeout as
 * decimal text. The search methods go to BleCommandSender alone.
 */
package app.viewmodel

import app.base.BaseViewModel
import app.ble.command.BleCommandSender
import mapper.DpIdMapper
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.bean.SendValue
import com.prirarex.rainbowstone.ktx.emitToFlow
import kotlinx.coroutines.MainScope
import repository.DevicesRepository
import repository.MessageCenterRepository

class DeviceSettingsController : BaseViewModel() {

    /*
     *
     *  传感范围
     * 设置-传感范围-近-发给服务器为-50
     * 设置-传传感范围-中-发给服务器为-70
     * 设置-传传感范围-远-发给服务器为-80
     */
    fun setSenseDistance(distance: BleProtocol.SenseDistance) {
        // This is an exact string compare, so a mode other than "ble" or "net" falls through both
        // branches and the call sends nothing.
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.setSenseDistance(distance)
        } else if (DevicesRepository.mode == "net") {
            // Matching is on .value, not on the enum instance. NEAR, MID and FAR map to -50, -70
            // and -80, so MID sends SendValue(id, -70). A distance whose value matches none of the
            // three sends nothing in net mode.
            if (distance.value == BleProtocol.SenseDistance.NEAR.value) {
                // A new MainScope() is built for each emit instead of using viewModelScope, so the
                // emit is not cancelled when this ViewModel is cleared.
                emitToFlow(
                    MainScope(),
                    MessageCenterRepository.sendChannel,
                    SendValue(DpIdMapper.toDpId(DeviceDpId.SENSE_DISTANCE.value), -50)
                )
            } else if (distance.value == BleProtocol.SenseDistance.MID.value) {
                emitToFlow(
                    MainScope(),
                    MessageCenterRepository.sendChannel,
                    SendValue(DpIdMapper.toDpId(DeviceDpId.SENSE_DISTANCE.value), -70)
                )
            } else if (distance.value == BleProtocol.SenseDistance.FAR.value) {
                emitToFlow(
                    MainScope(),
                    MessageCenterRepository.sendChannel,
                    SendValue(DpIdMapper.toDpId(DeviceDpId.SENSE_DISTANCE.value), -80)
                )
            }
        }
    }

    /*
     *  震动灵敏度
     * 关闭/低-发给服务器为1
     * 中-发给服务器为2
     * 高-发给服务器为3
     */
    fun setVibrationThreshold(threshold: BleProtocol.VibrationDetectionThreshold) {
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.setBurglarAlarmSensitivity(threshold)
        } else if (DevicesRepository.mode == "net") {
            // CLOSE and LOW both send 1, MID sends 2 and HIGH sends 3, so closed and low reach the
            // server as the same value. In ble mode the enum is passed through unchanged.
            if (threshold.value == BleProtocol.VibrationDetectionThreshold.CLOSE.value) {
                emitToFlow(
                    MainScope(),
                    MessageCenterRepository.sendChannel,
                    SendValue(DpIdMapper.toDpId(DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value), 1)
                )
            } else if (threshold.value == BleProtocol.VibrationDetectionThreshold.LOW.value) {
                emitToFlow(
                    MainScope(),
                    MessageCenterRepository.sendChannel,
                    SendValue(DpIdMapper.toDpId(DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value), 1)
                )
            } else if (threshold.value == BleProtocol.VibrationDetectionThreshold.MID.value) {
                emitToFlow(
                    MainScope(),
                    MessageCenterRepository.sendChannel,
                    SendValue(DpIdMapper.toDpId(DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value), 2)
                )
            } else if (threshold.value == BleProtocol.VibrationDetectionThreshold.HIGH.value) {
                emitToFlow(
                    MainScope(),
                    MessageCenterRepository.sendChannel,
                    SendValue(DpIdMapper.toDpId(DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value), 3)
                )
            }
        }
    }

    /*
     * 开启精英模式
     * */
    fun enableSmartMode() {
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.setSmartMode()
        } else if (DevicesRepository.mode == "net") {
            // On/off states go out as the strings "yes" and "no", not as booleans.
            // disableSmartMode sends "no" on the same dp id.
            emitToFlow(
                MainScope(),
                MessageCenterRepository.sendChannel,
                SendValue(DpIdMapper.toDpId(DeviceDpId.OK_GO_SMART_MODE.value), "yes")
            )
        }
    }

    /*
     * 关闭精英模式
     * */
    fun disableSmartMode() {
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.setClassicMode()
        } else if (DevicesRepository.mode == "net") {
            emitToFlow(
                MainScope(),
                MessageCenterRepository.sendChannel,
                SendValue(DpIdMapper.toDpId(DeviceDpId.OK_GO_SMART_MODE.value), "no")
            )
        }
    }

    /*
     * 开启 主动静音设防
     * */
    fun enableMuteFortify() {
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.muteFortifyOn()
        } else if (DevicesRepository.mode == "net") {
            emitToFlow(
                MainScope(),
                MessageCenterRepository.sendChannel,
                SendValue(DpIdMapper.toDpId(DeviceDpId.MUTE_FORTIFY.value), "yes")
            )
        }
    }

    /*
     * 关闭 主动静音设防
     * */
    fun disableMuteFortify() {
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.muteFortifyOff()
        } else if (DevicesRepository.mode == "net") {
            emitToFlow(
                MainScope(),
                MessageCenterRepository.sendChannel,
                SendValue(DpIdMapper.toDpId(DeviceDpId.MUTE_FORTIFY.value), "no")
            )
        }
    }

    /*
     * 关闭 自动开灯功能
     * */
    fun disableAutoOpenLamp() {
        // In ble mode, disabling calls closeBigLight and enabling calls openBigLight. In net mode,
        // the AUTO_OPEN_LAMP dp id is set to "no" or "yes".
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.closeBigLight()
        } else if (DevicesRepository.mode == "net") {
            emitToFlow(
                MainScope(),
                MessageCenterRepository.sendChannel,
                SendValue(DpIdMapper.toDpId(DeviceDpId.AUTO_OPEN_LAMP.value), "no")
            )
        }
    }

    /*
     * 开启 自动开灯功能
     * */
    fun enableAutoOpenLamp() {
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.openBigLight()
        } else if (DevicesRepository.mode == "net") {
            emitToFlow(
                MainScope(),
                MessageCenterRepository.sendChannel,
                SendValue(DpIdMapper.toDpId(DeviceDpId.AUTO_OPEN_LAMP.value), "yes")
            )
        }
    }

    /*
    * 发送中控模式指令0x14
    * */
    fun stopBleSearch(){
        // There is no DevicesRepository.mode check here, so this method and startBleSearch always
        // go through BleCommandSender, even in net mode.
        BleCommandSender.sendCentralControl14()
    }

    /*
    * 中控发送指令的放回指令是0x15
    * */
    fun startBleSearch(){
        BleCommandSender.sendCentralControl15()
    }

    /*
    * 设置自动熄灭的时间
    * */
    fun setAutoLockTimeout(timeout: Int) {
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.setAutoLockTimeout(timeout)
        } else if (DevicesRepository.mode == "net") {
            // The timeout is sent as its decimal string, so 30 becomes "30". In ble mode the Int
            // is passed on unchanged, and no range check is made on either path.
            emitToFlow(
                MainScope(),
                MessageCenterRepository.sendChannel,
                SendValue(DpIdMapper.toDpId(DeviceDpId.TIMEOUT_AUTO_LOCK.value), timeout.toString())
            )
        }
    }
}
