/*
 * Shows DeviceDpEnumBean entries as text rows, writing each item's name into a LabelBinding. A tap
 * reports that row's position through the positionListener inherited from BaseListAdapter.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.bean.DeviceDpEnumBean
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.LabelBinding

class DialogBottomSheetAdapter : BaseListAdapter<DeviceDpEnumBean, DialogBottomSheetAdapter.DialogBottomSheetViewHolder>(
    object : DiffUtil.ItemCallback<DeviceDpEnumBean>() {
        override fun areContentsTheSame(oldItem: DeviceDpEnumBean, newItem: DeviceDpEnumBean): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity uses the same equals test as contents. An entry whose fields change is
         * therefore treated as a removal plus an insertion, not as an in-place rebind.
         */
        override fun areItemsTheSame(oldItem: DeviceDpEnumBean, newItem: DeviceDpEnumBean): Boolean {
            return oldItem == newItem
        }
    }
) {
    class DialogBottomSheetViewHolder(itemBinding: LabelBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onBindViewHolder(holder: DialogBottomSheetViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.text.text = item.name
        holder.binding.root.withTagId(100).setClickListener {
            // The position is read when the tap happens, not captured at bind, so a row that moved
            // after binding reports its new index. NO_POSITION during removal drops the tap.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) positionListener?.onPositionSelected(current)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogBottomSheetViewHolder {
        val binding = LabelBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DialogBottomSheetViewHolder(binding)
    }
}
