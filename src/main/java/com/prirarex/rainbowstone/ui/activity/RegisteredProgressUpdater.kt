/*
 * Moves the connect dialog to the registered stage: progress 25, title "25%", the card step marked
 * with the success icon, and the end label recoloured. Nothing happens when the dialog binding is
 * null.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.R

/**
 * 待绑定的状态获取到已注册信息，并获取进度25%
 */
internal class RegisteredProgressUpdater(private val activity: AddDeviceActivity) {
    fun run() {
        activity.connectDialogBinding?.apply {
            // 设置已注册进度
            playerProgress.progress = 25
            txtBigTitle.text = "25%"
            controlCard.setImageResource(R.drawable.ic_device_success)
            playerTimeEnd.setTextColor(activity.getColor(R.color.white88))
        }
    }
}
