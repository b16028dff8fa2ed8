/*
 * Starts the bike test. In "ble" mode it sends BikeTestCmd.SEND through BleCommandSender; in "net"
 * mode it emits a SendValue to MessageCenterRepository.sendChannel under the mapped
 * PHYSICAL_EXAMINATION dp id.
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

class PhysicalExaminationController : BaseViewModel() {
    /*
     * 启动体检程序
     */
    fun startPhysicalExamination() {
        if (DevicesRepository.mode == "ble") {
            BleCommandSender.runBikeTest(BleProtocol.BikeTestCmd.SEND)
        } else if (DevicesRepository.mode == "net") {
            // The request is the string "yes". For a mode other than "ble" or "net", nothing is
            // sent.
            emitToFlow(
                MainScope(),
                MessageCenterRepository.sendChannel,
                SendValue(DpIdMapper.toDpId(DeviceDpId.PHYSICAL_EXAMINATION.value), "yes")
            )
        }
    }
}
