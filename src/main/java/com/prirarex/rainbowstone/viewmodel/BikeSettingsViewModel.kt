/*
 * Passes bike setting commands (pairing, seat lock, mute fortify, OKGO smart mode and lights)
 * straight to BleController. Every call runs synchronously on the caller's thread, with no
 * coroutine, no return value and no state kept here.
 */
package com.prirarex.rainbowstone.viewmodel

import com.prirarex.bluetooth.BleController
import com.prirarex.rainbowstone.base.BaseViewModel

class BikeSettingsViewModel : BaseViewModel() {

    /**
     * 发起配对
     */
    fun requestPairing(){
        // Pairing uses three separate commands: start, query state and cancel. This class does not
        // order them, so the caller is responsible for the sequence.
        BleController.requestPairing()
    }

    /**
     * 请求配对状态
     */
    fun requestPairState(){
        BleController.requestPairState()
    }

    /**
     * 取消配对
     */
    fun cancelPair(){
        BleController.cancelPair()
    }

    /**
     * 座位锁开启
     */
    fun openSeatLock(){
        BleController.openSeatLock()
    }

    /**
     * 静音设防功能开启
     */
    fun openMuteFortify(){
        BleController.openMuteFortify()
    }

    /**
     * 静音设防功能关闭
     */
    fun closeMuteFortify(){
        BleController.closeMuteFortify()
    }

    /**
     * OKGO智芯模式开启
     */
    fun openOKGOSmartMode(){
        BleController.openOKGOSmartMode()
    }

    /**
     * OKGO智芯模式关闭
     */
    fun closeOKGOSmartMode(){
        BleController.closeOKGOSmartMode()
    }

    /**
     * 灯光开启
     */
    fun openLight(){
        BleController.openLight()
    }

    /**
     * 灯光关闭
     */
    fun closeLight(){
        BleController.closeLight()
    }
}
