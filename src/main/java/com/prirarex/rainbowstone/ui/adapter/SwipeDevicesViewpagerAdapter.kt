/*
 * Builds one swipeable card per device for a ViewPager, filling each card from the device list and
 * from the mileage and battery data points whose MAC address matches that device. Callers call
 * init to supply the Context used for the connection text, then push lists through setDevicesData
 * and setDeviceDpsData. Each push calls notifyDataSetChanged, and because getItemPosition returns
 * POSITION_NONE, every existing page is destroyed and rebuilt from the new lists. Taps on a card
 * are forwarded to the registered OnItemClickListener with the page position and its device.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.prirarex.database.bean.DeviceDpId
import app.device.DeviceBean
import app.device.DeviceDpBean
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.databinding.ItemHomeDeviceSwipeCardBinding
import com.prirarex.rainbowstone.ktx.click
import com.prirarex.rainbowstone.ktx.withTrigger
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils
import javax.inject.Inject

class SwipeDevicesViewpagerAdapter @Inject constructor() : PagerAdapter() {

    private var context: Context? = null
    private var listener: OnItemClickListener? = null
    private var devices: List<DeviceBean>? = null
    private var deviceDps: List<DeviceDpBean>? = null
    /**
     * Holds only the most recently inflated card, because each instantiateItem call replaces it.
     */
    private var binding: ItemHomeDeviceSwipeCardBinding? = null

    fun init(context: Context) {
        this.context = context
    }

    override fun getCount(): Int {
        // With no device list set yet, the pager shows no pages, so instantiateItem is not
        // reached.
        return devices?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the card's root view as the page key, so a page matches only
        // when the view is that same object.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val device = devices?.get(position)
        binding = ItemHomeDeviceSwipeCardBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding?.let { swipeCardBinding ->
            device?.let { device ->
                deviceDps?.let {
                    // Keeps only data points for this device's MAC address and the two ids the
                    // card shows. If several match the same id, the last one in the list sets the
                    // text. When deviceDps is null, these fields keep their layout text.
                    it.filter { dp ->
                        dp.macAddress == device.macAddress
                                && (dp.dpId == DeviceDpId.TOTAL_MILEAGE.value
                                || dp.dpId == DeviceDpId.BATTERY_POWER.value)
                    }
                        .forEach { dp ->
                            when (dp.dpId) {
                                DeviceDpId.TOTAL_MILEAGE.value -> swipeCardBinding.apply {
                                    mtvMileage.text = dp.dpValue
                                    mtvMileageUnit.text = dp.dpUnit
                                    mtvMileageTitle.text = dp.dpName
                                }

                                DeviceDpId.BATTERY_POWER.value -> swipeCardBinding.apply {
                                    mtvElectricQuantity.text = dp.dpValue
                                    mtvElectricQuantityUnit.text = dp.dpUnit
                                    mtvElectricQuantityTitle.text = dp.dpName
                                }
                            }
                        }
                }

                swipeCardBinding.mtvDeviceName.text = device.deviceName
                // This text is null until init has supplied a Context.
                swipeCardBinding.mtvConnectState.text = context?.getString(
                    if (device.isOnline) R.string.text_connected else R.string.text_not_connected
                )
                swipeCardBinding.ivBle.setImageResource(
                    if (device.isOnline) R.drawable.ic_home_device_ble_online else R.drawable.ic_home_device_ble_offline
                )
                MyBitmapUtils.getInstance().disPlay(swipeCardBinding.ivDeviceIcon, device.macAddress)
                swipeCardBinding.checkbox.isChecked = device.isChecked

                swipeCardBinding.root.tag = position
                // The listener is read at tap time, so a listener set after the page was built
                // still receives clicks.
                swipeCardBinding.root.withTrigger(100).click {
                    listener?.onClick(position, device)
                }
            }
        }
        container.addView(binding?.root)
        return binding!!.root
    }

    fun setDevicesData(list: List<DeviceBean>) {
        this.devices = list
        notifyDataSetChanged()
    }

    fun setDeviceDpsData(list: List<DeviceDpBean>) {
        this.deviceDps = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onClick(position: Int, deviceBean: DeviceBean)
    }
}
