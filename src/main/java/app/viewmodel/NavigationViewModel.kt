/*
 * Keeps navigation state as one process-wide object: LiveData for the current location and the
 * selected search tip. It also provides one method per turn instruction, each of which sends the
 * matching NavigationStatus to the device through BleCommandSender.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ble.command.BleCommandSender
import com.amap.api.services.help.Tip
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.rainbowstone.bean.LatLngBean

/**
 * Being an object, it is one shared instance for the whole process, so every observer sees the
 * same location and tip.
 */
object NavigationViewModel : BaseViewModel() {
    val locationData = MutableLiveData<LatLngBean>()
    val tipData=MutableLiveData<Tip>()
    fun sendUTurn()
    {
        BleCommandSender.sendNavigationStatus(BleProtocol.NavigationStatus.U_TURN)
    }
    fun sendTurnLeft()
    {
        BleCommandSender.sendNavigationStatus(BleProtocol.NavigationStatus.TURN_LEFT)
    }
    fun sendTurnRight()
    {
        BleCommandSender.sendNavigationStatus(BleProtocol.NavigationStatus.TURN_RIGHT)
    }
    fun sendEnd()
    {
        BleCommandSender.sendNavigationStatus(BleProtocol.NavigationStatus.END)
    }
    fun sendStraight()
    {
        BleCommandSender.sendNavigationStatus(BleProtocol.NavigationStatus.STRAIGHT)
    }
}
