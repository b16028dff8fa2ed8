/*
 * Reads the trimmed nickname from the share dialog and passes it, with the selected device MAC, to
 * the activity's share call.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.databinding.DialogBikeShareEditBinding
import repository.DevicesRepository

fun DialogBikeShareEditBinding.confirm(activity: BikeAddShareActivity) {
    //联系人输入框
    val name = etNickName.text.toString().trim()

    //设备MAC
    val mac = DevicesRepository.instance.selectedMacLiveData.value

    //发起共享设备
    mac?.let {
        // Skipped silently when no MAC is selected.
        activity.deviceShare(name, it)
    }
}
