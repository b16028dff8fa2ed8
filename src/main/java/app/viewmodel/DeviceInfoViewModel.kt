package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ble.command.BleCommandSender
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class DeviceInfoViewModel : BaseViewModel() {

    /*
     * 请求仪表的序列号
     */
    fun requestInstrumentSn() {
        // The read is launched in viewModelScope on Dispatchers.IO, so it is cancelled when this
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            BleCommandSender.readSerialNumber()
        }
    }
}
