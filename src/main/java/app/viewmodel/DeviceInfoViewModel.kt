package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ble.command.BleCommandSender
import kotlinx.coroutines.launch
import r4.t0_2

class DeviceInfoViewModel : BaseViewModel() {

    /*
     * 请求仪表的序列号
     */
    fun requestInstrumentSn() {
        // The read is launched in viewModelScope on t0_2.b(), so it is cancelled when this
        // ViewModel is cleared.
        viewModelScope.launch(t0_2.b()) {
            BleCommandSender.readSerialNumber()
        }
    }
}
