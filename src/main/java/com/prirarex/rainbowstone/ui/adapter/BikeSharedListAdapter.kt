/*
 * Shows DeviceBindEntity entries as cards, each with the entry's userName and mobile. DiffUtil
 * treats entries with the same sn as one row and rebinds it when uid, mobile or userName differs.
 * A tap on a card sends the holder's current adapter position to positionListener, which is
 * inherited from BaseListAdapter.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.bean.DeviceBindEntity
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.CardTextBinding

/**
 * 单车相关列表适配器
 */
class BikeSharedListAdapter :
    BaseListAdapter<DeviceBindEntity, BikeSharedListAdapter.SharedViewHolder>(
        object : DiffUtil.ItemCallback<DeviceBindEntity>() {
            override fun areItemsTheSame(
                oldItem: DeviceBindEntity,
                newItem: DeviceBindEntity
            ): Boolean {
                // Entries with the same sn count as one row even when other fields differ. Those
                // other fields then only decide whether the row is rebound.
                return oldItem.sn == newItem.sn
            }

            override fun areContentsTheSame(
                oldItem: DeviceBindEntity,
                newItem: DeviceBindEntity
            ): Boolean {
                return oldItem.uid == newItem.uid
                        && oldItem.mobile == newItem.mobile
                        && oldItem.userName == newItem.userName
            }
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SharedViewHolder {
        return SharedViewHolder(
            CardTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SharedViewHolder, position: Int) {
        // A null entry returns early, so the card keeps what it showed from its previous bind.
        val item = getItem(position) ?: return
        holder.binding.apply {
            textSecondary.text = item.userName
            textPrimary.text = item.mobile
            cardView.withTagId(100L).setClickListener {
                // positionListener comes from BaseListAdapter. The tap reports the holder's current
                // position, not the item itself.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) positionListener?.onPositionSelected(pos)
            }
        }
    }

    class SharedViewHolder(itemBinding: CardTextBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: CardTextBinding = itemBinding
    }
}
