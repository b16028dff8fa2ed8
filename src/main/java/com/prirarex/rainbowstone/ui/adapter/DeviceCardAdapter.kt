/*
 * Shows device cards in a RecyclerView list, using DiffUtil to decide which cards to rebind when a
 * new list of DeviceCardInfo is submitted. Cards are matched by address. They are rebound when the
 * name, online state, mileage, battery level or checked state differs. Each bind fills the card's
 * texts and icons from one DeviceCardInfo and wires the root click to the registered
 * OnCardEventListener. Because DeviceCardViewHolder is an inner class, every holder reads the one
 * listener property of its adapter.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.rainbowstone.R
import app.ui.binding.ListItemBinding2
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils as ImageLoader
import repository.LanguageRepository as LanguageCache
import repository.LanguageRepository

class DeviceCardAdapter : ListAdapter<
        DeviceCardAdapter.DeviceCardInfo,
        DeviceCardAdapter.DeviceCardViewHolder>(
    object : DiffUtil.ItemCallback<DeviceCardAdapter.DeviceCardInfo>() {

        // same displayed contents
        override fun areContentsTheSame(
            oldItem: DeviceCardAdapter.DeviceCardInfo, newItem: DeviceCardAdapter.DeviceCardInfo
        ): Boolean {
            // onlineType and the two unit fields are not compared, so a change only in those
            // fields does not rebind the card.
            return oldItem.deviceName == newItem.deviceName &&
                    oldItem.online == newItem.online &&
                    oldItem.totalMileage == newItem.totalMileage &&
                    oldItem.batteryLevel == newItem.batteryLevel &&
                    oldItem.checked == newItem.checked
        }

        // same device
        override fun areItemsTheSame(
            oldItem: DeviceCardAdapter.DeviceCardInfo, newItem: DeviceCardAdapter.DeviceCardInfo
        ): Boolean {
            return oldItem.address == newItem.address
        }
    }
) {

    // bind only sets the mileage and battery blocks to VISIBLE when their value is non-null; with
    // the defaults of "-" both blocks are shown.
    data class DeviceCardInfo(
        val address: String = "",
        val deviceName: String = "",
        val online: Boolean = false,
        var onlineType: String = "ble",
        val checked: Boolean = false,
        val totalMileage: String? = "-",
        val totalMileageUnit: String? = "",
        val batteryLevel: String? = "-",
        val batteryLevelUnit: String? = ""
    )

    interface OnCardEventListener {
        fun onItemClick(info: DeviceCardInfo, position: Int)
        fun onItemChecked(position: Int)
    }

    // Holders read this when a card is tapped or a checked card binds, so a listener set after
    // binding still reaches cards already on screen.
    var listener: OnCardEventListener? = null
        private set

    fun setOnCardEventListener(listener: OnCardEventListener) {
        this.listener = listener
    }

    inner class DeviceCardViewHolder(
        itemBinding: ListItemBinding2
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding

        fun bind(item: DeviceCardInfo, position: Int) {
            binding.secondaryText.text = item.deviceName
            if (item.totalMileage != null) {
                binding.headerLayout.visibility = View.VISIBLE
                binding.senaryText.text = item.totalMileage
                binding.octonaryText.text = item.totalMileageUnit
                // Labels are looked up by key through LanguageCache with the card's context on
                // every bind, rather than taken from the item.
                binding.septenaryText.text = LanguageCache.get().getText(binding.root.context, "text_total_mileage")
            }
            if (item.batteryLevel != null) {
                binding.middleLayout.visibility = View.VISIBLE
                binding.tertiaryText.text = item.batteryLevel
                binding.quinaryText.text = item.batteryLevelUnit
                binding.quaternaryText.text = LanguageCache.get().getText(binding.root.context, "bi_battery_power")
            }
            binding.primaryText.text =
                LanguageRepository.formatResource(if (item.online) R.string.bi_online else R.string.bi_offline)
            val ledColor = if (item.online) R.drawable.led_green else R.drawable.led_grey
            // Any onlineType other than "ble" gets the adapt icons and a 5-pixel left padding on
            // the status text; for example, an online item with another type shows adapt_green
            // instead of led_green.
            if (item.onlineType == "ble") {
                binding.leftIcon.setImageResource(ledColor)
                binding.primaryText.setPadding(0, 0, 0, 0)
            } else {
                binding.leftIcon.setImageResource(if (item.online) R.drawable.adapt_green else R.drawable.adapt_grey)
                binding.primaryText.setPadding(5, 0, 0, 0)
            }
            binding.checkBox.isChecked = item.checked
            // The position passed to onItemClick is the one given at bind time, captured in this
            // lambda together with the item.
            binding.root.setOnClickListener {
                listener?.onItemClick(
                    info = item,
                    position = position
                )
            }
            // This fires on every bind of a checked item, including rebinds caused by a content
            // change, not only when the user checks it.
            if (item.checked) {
                listener?.onItemChecked(position)
            }
            // The right icon is loaded by ImageLoader using the device address as its key.
            ImageLoader.get().load(binding.rightIcon, item.address)
        }
    }

    // Returning the position gives each row its own view type, so a holder is only reused for the
    // same position; onCreateViewHolder ignores the type and inflates the same layout for all of
    // them.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: DeviceCardViewHolder, position: Int) {
        val itemBean = getItem(position)
        itemBean ?: return
        holder.bind(itemBean, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceCardViewHolder {
        val itemView =
            ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceCardViewHolder(itemView)
    }
}
