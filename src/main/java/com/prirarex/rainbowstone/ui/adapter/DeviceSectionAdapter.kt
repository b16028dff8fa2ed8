/*
 * Shows a list of sections, each drawn by its own nested BikeSettingsAdapter inside the item's
 * RecyclerView. On bind, the nested list is set up and given the section's beans. Its level and
 * switch callbacks are then turned into onLevelChanged and onCheckedChanged calls carrying the
 * bean at that index. The outer listener is read only when a callback fires, so it can be set
 * after sections have been bound.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.ListBinding
import app.device.DeviceDpBean

/**
 * Each item is one section, a list of DeviceDpBean shown in a nested list. Sections match only
 * when their dpIds are equal in order. Only dpValue and isOnline are compared for content, so changes to other
 * fields do not rebind.
 */
class DeviceSectionAdapter(
    private val context: Context
) : ListAdapter<List<DeviceDpBean>, DeviceSectionAdapter.SectionViewHolder>(
    object : DiffUtil.ItemCallback<List<DeviceDpBean>>() {
        // same values in the same order
        override fun areContentsTheSame(
            oldItem: List<DeviceDpBean>, newItem: List<DeviceDpBean>
        ): Boolean = oldItem.map { it.isOnline } == newItem.map { it.isOnline } && // a tap reads isOnline from the last bind
            oldItem.size == newItem.size && oldItem.map { it.dpValue } == newItem.map { it.dpValue }

        // same ids in the same order
        override fun areItemsTheSame(
            oldItem: List<DeviceDpBean>, newItem: List<DeviceDpBean>
        ): Boolean =
            oldItem.size == newItem.size && oldItem.map { it.dpId } == newItem.map { it.dpId }
    }
) {

    // Each holder creates one BikeSettingsAdapter and keeps it for its lifetime, so binding the
    // holder to another section reuses the same nested adapter with a new list.
    class SectionViewHolder(itemBinding: ListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
        val adapter = BikeSettingsAdapter(binding.root.context)
    }

    interface OnSectionEventListener {
        fun onCheckedChanged(bean: DeviceDpBean, newCheck: Boolean)
        fun onLevelChanged(bean: DeviceDpBean, newLevel: Int)
    }

    private var listener: OnSectionEventListener? = null

    fun setOnSectionEventListener(listener: OnSectionEventListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val currentList = getItem(position)
        currentList ?: return
        val binding = holder.binding
        with(binding) {
            with(recyclerView) {
                // The layout manager, adapter and animator settings are applied again on every
                // bind, and a new LinearLayoutManager replaces the previous one each time. Change
                // animations are turned off so value updates redraw in place.
                layoutManager = LinearLayoutManager(this@DeviceSectionAdapter.context)
                adapter = holder.adapter
                itemAnimator?.changeDuration = 0
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                isNestedScrollingEnabled = false
            }
        }
        // The listener set below is replaced on every bind and captures this bind's currentList,
        // so itemIndex is resolved against the list just submitted to the nested adapter.
        holder.adapter.submitList(currentList)
        holder.adapter.setOnSettingActionListener(object : BikeSettingsAdapter.OnSettingActionListener {
            override fun onItemAction(itemIndex: Int, level: Int) {
                // itemIndex must be within currentList; an index past its end throws
                // IndexOutOfBoundsException before the outer listener is reached.
                listener?.onLevelChanged(
                    bean = currentList[itemIndex],
                    newLevel = level
                )
            }

            override fun onSwitchChanged(itemIndex: Int, checked: Boolean) {
                listener?.onCheckedChanged(
                    bean = currentList[itemIndex],
                    newCheck = checked
                )
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = ListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }
}
