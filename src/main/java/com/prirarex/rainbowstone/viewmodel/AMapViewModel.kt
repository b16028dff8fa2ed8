/*
 * Singleton view model that holds map state as LiveData and sends navigation steps to the
 * Bluetooth device. Each setter passes exactly one BleProtocol.NavigationStatus value to
 * BleController.setNavigationStatus and reads no state.
 */
package com.prirarex.rainbowstone.viewmodel

import androidx.lifecycle.MutableLiveData

import com.amap.api.services.help.Tip
import com.prirarex.bluetooth.BleController
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.rainbowstone.base.BaseViewModel
import com.prirarex.rainbowstone.bean.LatLngBean

/**
 * Because this is an object, every screen observing these LiveData fields shares the same
 * instances and the last posted value.
 */
object AMapViewModel : BaseViewModel() {
    val latLngBean = MutableLiveData<LatLngBean>()
    val aMapLocation = MutableLiveData<Tip>()

    // 左转
    fun setLeft(){
        BleController.setNavigationStatus(BleProtocol.NavigationStatus.TURN_LEFT)
    }

    // 右转
    fun setRight(){
        BleController.setNavigationStatus(BleProtocol.NavigationStatus.TURN_RIGHT)
    }

    // 直行
    fun setTop(){
        BleController.setNavigationStatus(BleProtocol.NavigationStatus.STRAIGHT)
    }

    // 掉头
    fun setBottom(){
        BleController.setNavigationStatus(BleProtocol.NavigationStatus.U_TURN)
    }

    // 终点
    fun setTheEnd(){
        BleController.setNavigationStatus(BleProtocol.NavigationStatus.END)
    }
}
