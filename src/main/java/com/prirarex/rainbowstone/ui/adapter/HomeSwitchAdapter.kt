/*
 * Shows home-screen switch cards in a RecyclerView, one per HomeSwitchBean, each with the switch
 * name and an icon that getSwitchIcon picks from the online state, switch value and switch id. The
 * companion DiffUtil callback is handed to BaseAdapter so that list updates rebind only changed
 * rows. Each bind installs a click listener that passes the bean to menuClickListener and then
 * disables the card for one second.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseAdapter
import com.prirarex.rainbowstone.bean.HomeSwitchBean
import com.prirarex.rainbowstone.databinding.ItemHomeDeviceOperationBinding
import javax.inject.Inject

class HomeSwitchAdapter@Inject constructor() :
    BaseAdapter<HomeSwitchBean, HomeSwitchAdapter.RecyclerViewHolder>(differ) {

    companion object {
        private val differ = object : DiffUtil.ItemCallback<HomeSwitchBean>() {
            override fun areItemsTheSame(
                oldItem: HomeSwitchBean,
                newItem: HomeSwitchBean
            ): Boolean {
                // Online state is part of identity, so a switch going offline or coming online is
                // diffed as one item removed and another inserted rather than as a content change.
                return oldItem.switchId == newItem.switchId && oldItem.isOnline == newItem.isOnline
            }

            override fun areContentsTheSame(
                oldItem: HomeSwitchBean,
                newItem: HomeSwitchBean
            ): Boolean {
                // Only called for items whose id and online state already match; when value,
                // address and name are also equal, the row is not rebound.
                return oldItem.switchValue == newItem.switchValue && oldItem.address == newItem.address && oldItem.switchName == newItem.switchName
            }
        }
    }

    class RecyclerViewHolder(val binding: ItemHomeDeviceOperationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding =
            ItemHomeDeviceOperationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        getItem(position)?.let {
            holder.binding.apply {
                mtvCardName.text = it.switchName
                ivCardIcon.setBackgroundResource(
                    getSwitchIcon(
                        it.isOnline,
                        it.switchValue,
                        it.switchId
                    )
                )
                // Only the icon follows online state; the root stays clickable, so taps on an
                // offline card still reach menuClickListener.
                ivCardIcon.isEnabled= it.isOnline
                // Debounced click: the card stays disabled for the interval after a tap
                root.setOnClickListener (object : View.OnClickListener{
                    private val interval=1000L
                    override fun onClick(v:View) {
                        root.isEnabled = false
                        // Here it is the bean captured when this row was bound, not the clicked
                        // View, so the listener reports whatever data the holder last received.
                        menuClickListener?.onClick(it)
                        root.postDelayed( object : Runnable{
                            override fun run() {
                                root.isEnabled = true
                            }

                        },interval)
                    }

                })

            }
        }
    }

    /**
     * Maps the state to a drawable or mipmap id. Online cards choose by switchValue, offline cards
     * use mipmaps whatever the value, and the door entries ignore switchValue. For example, online
     * and off with SEARCH gives ic_home_device_seek_close, while offline with LOCK gives
     * ic_home_device_start_offline. An id not listed yields 0, which setBackgroundResource treats
     * as removing the background.
     */
    private fun getSwitchIcon(
        isOnline: Boolean,
        switchValue: Boolean,
        switchId: Int,
    ): Int {
        var res = 0
        if (isOnline) {
            if (switchValue) {
                when (switchId) {
                    DeviceDpId.LOCK.value -> res = R.drawable.bg_home_device_start_open
                    DeviceDpId.DOOR_OPEN.value -> res = R.drawable.bg_home_device_open_door_bg
                    DeviceDpId.DOOR_CLOSE.value -> res = R.drawable.bg_home_device_close_door_bg
                    DeviceDpId.FORTIFY.value -> res = R.drawable.bg_home_device_fortify_open
                    DeviceDpId.SEARCH.value -> res = R.drawable.bg_home_device_seek_open
                    // SEAT_LOCK shows the same drawable whether the switch is on or off.
                    DeviceDpId.SEAT_LOCK.value -> res = R.drawable.ic_home_devices_openzs_close
                }
            } else {
                res = when (switchId) {
                    DeviceDpId.LOCK.value -> R.drawable.bg_home_device_start_close
                    DeviceDpId.DOOR_OPEN.value -> R.drawable.bg_home_device_open_door_bg
                    DeviceDpId.DOOR_CLOSE.value -> R.drawable.bg_home_device_close_door_bg
                    DeviceDpId.FORTIFY.value -> R.drawable.bg_home_device_fortify_close
                    DeviceDpId.SEARCH.value -> R.drawable.ic_home_device_seek_close
                    DeviceDpId.SEAT_LOCK.value -> R.drawable.ic_home_devices_openzs_close
                    else -> 0
                }
            }

        } else {
            res = when (switchId) {
                DeviceDpId.LOCK.value -> R.mipmap.ic_home_device_start_offline
                DeviceDpId.DOOR_OPEN.value -> R.mipmap.icon_open_door_default
                DeviceDpId.DOOR_CLOSE.value -> R.mipmap.icon_close_door_default
                DeviceDpId.FORTIFY.value -> R.mipmap.ic_home_device_fortify_offline
                DeviceDpId.SEARCH.value -> R.mipmap.ic_home_device_seek_offline
                DeviceDpId.SEAT_LOCK.value -> R.mipmap.ic_home_devices_openzs_offline
                else -> 0
            }
        }
        return res
    }
}
