package com.prirarex.rainbowstone.ui.activity

import app.ui.binding.FormCardBinding
import repository.DevicesRepository

fun FormCardBinding.confirm(activity: BikeAddShareActivity) {
    //联系人输入框
    val name = inputField.text.toString().trim()

    //设备MAC
    val mac = DevicesRepository.instance.selectedMacLiveData.value

    //发起共享设备
    mac?.let {
        // Nothing is shared when no MAC is selected; an empty name still passes.
        activity.deviceShareWith(name, it)
    }
}
