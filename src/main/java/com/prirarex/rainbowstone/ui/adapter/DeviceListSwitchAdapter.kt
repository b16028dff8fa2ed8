/*
 * Shows device cards in a list keyed by device address. Each card shows the name, the connection
 * state, optional mileage and battery text, a checkbox and an icon. Items are diffed by address,
 * and a card is rebound when any displayed field changes. Binding forwards taps and the checked
 * state to an OnCustomClickListener, which can be set at any time because the holder reads it only
 * when a callback fires.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.databinding.ItemHomeDeviceSwipeCardBinding
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils
import javax.inject.Inject

class DeviceListSwitchAdapter @Inject constructor() :
    ListAdapter<DeviceListSwitchAdapter.DeviceCardInfo, DeviceListSwitchAdapter.ItemViewHolder>(
        object : DiffUtil.ItemCallback<DeviceCardInfo>() {
            /**
             * Address is the identity key, and the contents check below compares the other five
             * fields.
             */
            override fun areItemsTheSame(oldItem: DeviceCardInfo, newItem: DeviceCardInfo): Boolean =
                oldItem.address == newItem.address

            override fun areContentsTheSame(oldItem: DeviceCardInfo, newItem: DeviceCardInfo): Boolean =
                oldItem.deviceName == newItem.deviceName &&
                        oldItem.online == newItem.online &&
                        oldItem.totalMileage == newItem.totalMileage &&
                        oldItem.batteryLevel == newItem.batteryLevel &&
                        oldItem.checked == newItem.checked
        },
    ) {

    var itemCustomClickListener: OnCustomClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder = ItemViewHolder(
        ItemHomeDeviceSwipeCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, position)
        }
    }

    // Every position gets its own view type, so a holder is only ever recycled into the same
    // position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setOnCustomClickListener(listener: OnCustomClickListener) {
        this.itemCustomClickListener = listener
    }

    inner class ItemViewHolder(private val binding: ItemHomeDeviceSwipeCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: DeviceCardInfo,
            position: Int
        ) {
            binding.apply {
                mtvDeviceName.text = item.deviceName
                // A null value leaves the section's visibility as it was, while the default "-"
                // makes it visible showing a dash.
                item.totalMileage?.let {
                    clMileage.visibility = View.VISIBLE
                    mtvMileage.text = it
                }
                item.batteryLevel?.let {
                    clElectricQuantity.visibility = View.VISIBLE
                    mtvElectricQuantity.text = it
                }
                mtvConnectState.text =
                    if (item.online) root.context.getString(R.string.text_connected) else root.context.getString(
                        R.string.text_not_connected
                    )
                ivBle.setImageResource(
                    if (item.online) {
                        R.drawable.ic_home_device_ble_online
                    } else {
                        R.drawable.ic_home_device_ble_offline
                    }
                )
                checkbox.isChecked = item.checked
                // Reports the position this card had when it was last bound.
                root.setOnClickListener {
                    itemCustomClickListener?.onItemPicked(item, position)
                }

                // Runs on every bind of a checked card, so a rebind or a scroll back into view
                // reports the selection again.
                if (item.checked) {
                    itemCustomClickListener?.onSelectedChanged(position)
                }

                MyBitmapUtils.getInstance().disPlay(ivDeviceIcon, item.address)
            }
        }
    }

    // Card state is built by the caller, only address decides identity, and mileage and battery
    // default to "-" rather than null.
    data class DeviceCardInfo(
        val address: String = "",
        val deviceName: String = "",
        val online: Boolean = false,
        val checked: Boolean = false,    // 是否处于选定状态
        val totalMileage: String? = "-",     // 电车总里程
        val batteryLevel: String? = "-"      // 电车电池电量
    )

    // onItemPicked comes from a tap on the card, and onSelectedChanged comes from binding a
    // checked card.
    interface OnCustomClickListener {
        fun onItemPicked(item: DeviceCardInfo, position: Int)
        fun onSelectedChanged(position: Int)
    }
}
