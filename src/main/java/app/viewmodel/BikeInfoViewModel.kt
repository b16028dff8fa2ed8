/*
 * Sends an instrument unbind request over whichever link DevicesRepository.mode names. In "ble"
 * mode it sends one of two BLE central-control commands chosen by the flag. In "net" mode it emits
 * a FORCE_UNBIND data-point message on MessageCenterRepository's send channel.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ble.command.BleCommandSender
import mapper.DpIdMapper
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.bean.SendValue
import com.prirarex.rainbowstone.ktx.emitToFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import repository.DevicesRepository
import repository.MessageCenterRepository

class BikeInfoViewModel :BaseViewModel() {
    fun instrumentUnbind(boolean: Boolean)
    {
        viewModelScope.launch(Dispatchers.IO) {
            // Any mode other than "ble" or "net" matches neither branch, and nothing is sent.
            if(DevicesRepository.mode=="ble")
            {
                if(boolean)
                {
                    BleCommandSender.sendCentralControl18()
                }
                else
                {
                    BleCommandSender.sendCentralControl17()
                }

            }else if(DevicesRepository.mode=="net")
            {
                // The flag is ignored on this path. The message carries the FORCE_UNBIND id after
                // DpIdMapper mapping and an empty value, and it is emitted through a new MainScope
                // rather than viewModelScope.
                emitToFlow(MainScope(),MessageCenterRepository.sendChannel,SendValue(DpIdMapper.toDpId(DeviceDpId.FORCE_UNBIND.value), ""))
            }

        }
    }
}
