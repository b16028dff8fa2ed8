/*
 * Draws a grid of device switches, each an icon above its name. The icon comes from the switch's
 * online state, its value and its switchId. A tap disables the row for one second and hands the
 * bound HomeSwitchBean to the switchListener inherited from BaseListAdapter. In HomeDataAdapter
 * that listener forwards the bean to the host. DiffUtil counts a change in online state as a
 * different item, so a row going offline is replaced rather than rebound.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.HomeSwitchBean
import app.base.BaseListAdapter
import app.ui.binding.IconTextBinding2

class SwitchAdapter : BaseListAdapter<HomeSwitchBean, SwitchAdapter.SwitchViewHolder>(DIFF_CALLBACK){

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeSwitchBean> =
            object : DiffUtil.ItemCallback<HomeSwitchBean>() {
                // Value, address and name decide whether an existing row is redrawn.
                override fun areContentsTheSame(oldItem: HomeSwitchBean, newItem: HomeSwitchBean): Boolean {
                    return oldItem.switchValue == newItem.switchValue &&
                            oldItem.address == newItem.address &&
                            oldItem.switchName == newItem.switchName
                }

                override fun areItemsTheSame(
                    oldItem: HomeSwitchBean,
                    newItem: HomeSwitchBean
                ): Boolean {
                    // Including isOnline in identity means a switch that goes online or offline is
                    // removed and re-inserted rather than rebound.
                    return oldItem.switchId == newItem.switchId &&
                            oldItem.isOnline == newItem.isOnline
                }
            }
    }

    /**
     * When offline, the device mipmap set is used whatever the value. When online, the value picks
     * between two drawable sets: for example, online LOCK gives ic_car_lock when true and
     * ic_car_unlock_n when false. An unknown switchId returns 0, and setBackgroundResource(0)
     * removes the icon's background.
     */
    private fun getSwitchIconRes(isOnline: Boolean, switchValue: Boolean, switchId: Int): Int {
        if(isOnline) {
            if (switchValue) {
                return when (switchId) {
                    DeviceDpId.LOCK.value -> R.drawable.ic_car_lock
                    DeviceDpId.DOOR_OPEN.value -> R.drawable.ic_car_unlock
                    DeviceDpId.DOOR_CLOSE.value -> R.drawable.ic_car_close
                    DeviceDpId.FORTIFY.value -> R.drawable.ic_car_fort
                    DeviceDpId.SEARCH.value -> R.drawable.ic_car_search
                    DeviceDpId.SEAT_LOCK.value -> R.drawable.ic_car_seat
                    else -> 0
                }
            } else {
                return when (switchId) {
                    DeviceDpId.LOCK.value -> R.drawable.ic_car_unlock_n
                    DeviceDpId.DOOR_OPEN.value -> R.drawable.ic_car_unlock
                    DeviceDpId.DOOR_CLOSE.value -> R.drawable.ic_car_close
                    DeviceDpId.FORTIFY.value -> R.drawable.ic_car_fort_n
                    DeviceDpId.SEARCH.value -> R.drawable.ic_car_search_n
                    DeviceDpId.SEAT_LOCK.value -> R.drawable.ic_car_seat
                    else -> 0
                }
            }
        } else {
            return when (switchId) {
                DeviceDpId.LOCK.value -> R.mipmap.ic_device_migr
                DeviceDpId.DOOR_OPEN.value -> R.mipmap.ic_device_fmb920
                DeviceDpId.DOOR_CLOSE.value -> R.mipmap.ic_device_gv100
                DeviceDpId.FORTIFY.value -> R.mipmap.ic_device_jimi
                DeviceDpId.SEARCH.value -> R.mipmap.ic_device_jm07
                DeviceDpId.SEAT_LOCK.value -> R.mipmap.ic_device_seat_lock
                else -> 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchViewHolder {
        val binding = IconTextBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SwitchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        val data = getItem(position) ?: return
        val binding = holder.binding

        binding.labelText.setText(data.switchName)
        binding.iconView.setBackgroundResource(
            getSwitchIconRes(data.isOnline, data.switchValue, data.switchId))
        // Offline switches show a disabled icon, while the row root stays clickable.
        binding.iconView.setEnabled(data.isOnline)

        val root = binding.root
        // The listener captures the bean as of this bind, so a tap reports that bean even if the
        // list changes before the next rebind.
        root.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                // Disabling the root before calling out drops repeated taps. The posted runnable
                // re-enables it 1000 ms later.
                root.setEnabled(false)
                switchListener?.onSwitchChanged(data)
                root.postDelayed(Runnable { root.setEnabled(true)}, 1000L)
            }
        })
    }

    class SwitchViewHolder(val binding: IconTextBinding2):
        RecyclerView.ViewHolder(binding.root)
}
