/*
 * Shows groups of device settings: each row of this list holds one List<DeviceDpBean> and hosts
 * its own nested RecyclerView, fed by the BikeSettingsAdapter kept in the row's holder. Rows are
 * matched by their sequence of dpId values, and a row counts as unchanged only when its sequence
 * of dpValue values matches too. On bind, the group is submitted to the nested adapter. The nested
 * adapter's action and switch callbacks give a position inside the group, which is turned back
 * into the DeviceDpBean at that position and forwarded to the listener set through
 * setOnItemClickListener.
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
import app.device.DeviceDpBean
import com.prirarex.rainbowstone.databinding.ItemBikeSettingItenAdapterBinding

/**
 * 描述：车辆设置适配器
 */
class BikeSettingsItemsAdapter(val context: Context) :
    ListAdapter<List<DeviceDpBean>, BikeSettingsItemsAdapter.RecyclerViewHolderDpBoolean>(object :
        DiffUtil.ItemCallback<List<DeviceDpBean>>() {
        override fun areItemsTheSame(
            oldItem: List<DeviceDpBean>,
            newItem: List<DeviceDpBean>
        ): Boolean {
            // Two groups are the same row when they list the same dpIds in the same order, so [1,
            // 2] against [1, 2] matches even if the values differ, while [2, 1] counts as a
            // different row.
            return oldItem.size == newItem.size && (oldItem.map { it.dpId } == newItem.map { it.dpId })
        }

        override fun areContentsTheSame(
            oldItem: List<DeviceDpBean>,
            newItem: List<DeviceDpBean>
        ): Boolean {
            // Only dpValue is compared, so a value change such as [true] to [false] under the same
            // dpIds rebinds the row and resubmits the group.
            return oldItem.size == newItem.size && (oldItem.map { it.dpValue } == newItem.map { it.dpValue })
        }
    }) {

    //等级1recyclerView点击事件
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(deviceDpBean: DeviceDpBean, viewType: Int)//点击回调集成数据和标识
        fun onTouchSwitch(deviceDpBean: DeviceDpBean, checked: Boolean)
    }

    // One nested adapter is created per holder and reused across binds, so a recycled row keeps
    // its adapter and only gets a new list.
    class RecyclerViewHolderDpBoolean(val binding: ItemBikeSettingItenAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        //添加一个控制子类的Adapter
        val bikeSettingsAdapter = BikeSettingsAdapter(binding.root.context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolderDpBoolean {
        val binding = ItemBikeSettingItenAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecyclerViewHolderDpBoolean(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolderDpBoolean, position: Int) {

        //拿到数据
        val data: List<DeviceDpBean> = getItem(position) ?: return
        holder.binding.rvSwitch.layoutManager = LinearLayoutManager(context)
        holder.binding.rvSwitch.adapter = holder.bikeSettingsAdapter
        //禁止item变更动画
        holder.binding.rvSwitch.itemAnimator?.changeDuration = 0
        (holder.binding.rvSwitch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        holder.binding.rvSwitch.isNestedScrollingEnabled = false
        holder.bikeSettingsAdapter.submitList(data)
        //添加一个点击事件
        holder.bikeSettingsAdapter.setOnSettingActionListener(object :
            BikeSettingsAdapter.OnSettingActionListener {
            override fun onItemAction(position: Int, viewType: Int) {
                // The listener is read when the callback fires, so one set after binding is still
                // used, and data is the group captured at this bind.
                listener?.onClick(data[position], viewType)
            }

            override fun onSwitchChanged(position: Int, checked: Boolean) {
                listener?.onTouchSwitch(data[position], checked)
            }
        })
    }


    // 设置点击事件方法
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
