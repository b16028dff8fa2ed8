/*
 * Shows home actions as cards with an icon and a label and reports the tapped card's position
 * through the positionListener from BaseListAdapter. Each item supplies a drawable resource id and
 * a name, and both are written on every bind.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.bean.HomeActionBean
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.BadgeCardBinding

class HomeActionAdapter : BaseListAdapter<HomeActionBean, HomeActionAdapter.HomeActionViewHolder>(
    object : DiffUtil.ItemCallback<HomeActionBean>() {

        /**
         * Contents compare only actionName; the icon is not part of this check. Identity below
         * uses full equals.
         */
        override fun areContentsTheSame(
            oldItem: HomeActionBean,
            newItem: HomeActionBean
        ): Boolean {
            return oldItem.actionName == newItem.actionName
        }

        override fun areItemsTheSame(
            oldItem: HomeActionBean,
            newItem: HomeActionBean
        ): Boolean {
            return oldItem == newItem
        }

    }
) {
    class HomeActionViewHolder(itemBinding: BadgeCardBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onBindViewHolder(holder: HomeActionViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // actionIcon is passed as a resource id, not a drawable object.
        holder.binding.iconView.setImageResource(item.actionIcon)
        holder.binding.textView.text = item.actionName
        holder.binding.card.withTagId(100).setClickListener {
            // The position is read at tap time, so index changes since binding are respected.
            // NO_POSITION means the row is leaving, and the tap is skipped.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) positionListener?.onPositionSelected(pos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeActionViewHolder {
        val binding = BadgeCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return HomeActionViewHolder(binding)
    }
}
