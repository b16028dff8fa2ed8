/*
 * On a successful model-info reply, caches the product model image in local preferences and hands
 * the whole record to BleRepository. A null reply is ignored, so neither cache is touched.
 */
package com.prirarex.rainbowstone.ui.activity

import android.bluetooth.BluetoothDevice
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore

internal class ModelInfoSuccessCallback(private val device: BluetoothDevice) : (ModeInfoImage?) -> Unit {
    override fun invoke(modelInfoImage: ModeInfoImage?) {
        modelInfoImage?.apply {
            // 设备型号图片请求成功，缓存在手机本地
            val key = device.address
            val value = modelInfoImage.productModelImage
            PreferenceStore.saveModelImage(key, value)
            // 缓存设备基本信息
            BleRepository.cacheModeInfo(this)
        }
    }
}
