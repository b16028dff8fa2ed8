/*
 * Shows plain strings as tappable text rows and reports the tapped row's position to the
 * positionListener from BaseListAdapter. Strings are diffed by value, so two equal strings in the
 * list count as the same item.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.LabelBinding

class DialogBottomSheetMapAdapter : BaseListAdapter<String, DialogBottomSheetMapAdapter.DialogBottomSheetMapViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
) {
    class DialogBottomSheetMapViewHolder(itemBinding: LabelBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onBindViewHolder(holder: DialogBottomSheetMapViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.text.text = item
        holder.binding.root.withTagId(100).setClickListener {
            // adapterPosition is read at tap time. For example, if an earlier row was removed
            // after binding, a row bound at 4 reports 3. A tap while the row is being removed
            // yields NO_POSITION and is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                positionListener?.onPositionSelected(currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogBottomSheetMapViewHolder {
        val binding = LabelBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DialogBottomSheetMapViewHolder(binding)
    }
}
