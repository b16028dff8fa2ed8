/*
 * Shows a list of recently shared users, one row each, with the shared mobile as text and the
 * avatar loaded by Glide as a circle. Each tap on a row reports only that row's current adapter
 * position to the positionListener inherited from BaseListAdapter. DiffUtil treats rows with the
 * same id as the same user. It redraws a row only when its mobile, avatar or share time differs.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirarex.rainbowstone.R
import app.base.BaseListAdapter
import app.device.LatelySharedUsers
import app.ui.binding.ListItemImageBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class ActionItemAdapter(private val context: Context) : BaseListAdapter<LatelySharedUsers, ActionItemAdapter.ActionItemViewHolder>(
    object: DiffUtil.ItemCallback<LatelySharedUsers>(){
        /**
         * Only these three fields count as content, so a change in any other field of
         * LatelySharedUsers does not rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: LatelySharedUsers,
            newItem: LatelySharedUsers
        ): Boolean {
            return oldItem.sharedMobile == newItem.sharedMobile &&
                    oldItem.sharedUserAvatar == newItem.sharedUserAvatar &&
                    oldItem.sharedTime == newItem.sharedTime
        }

        override fun areItemsTheSame(
            oldItem: LatelySharedUsers,
            newItem: LatelySharedUsers
        ): Boolean {
            // Identity is the id alone, so an edited user keeps its row and is rebound in place
            // instead of being removed and re-inserted.
            return oldItem.id == newItem.id
        }
    }
) {

    // 点击事件处理
    private fun onActionItemClick(position: Int, view: View){
        // Only the position leaves this adapter. With no listener set, the safe call makes the tap
        // do nothing.
        positionListener?.onPositionSelected(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ActionItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemImageBinding.inflate(inflater, parent, false)
        return ActionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActionItemViewHolder, position: Int) {
        // If getItem yields null, the holder keeps whatever it showed from its last bind.
        val item = getItem(position) ?: return
        val binding = holder.binding

        // 设置文本标签
        binding.labelText.text = item.sharedMobile

        // 加载图片
        Glide.with(context).load(item.sharedUserAvatar)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.mipmap.ic_avatar)
            .placeholder(R.mipmap.ic_avatar)
            .transform(CircleCrop())
            .into(binding.iconImage)

        // 设置点击事件
        binding.root.setOnClickListener {
            // Reports the holder's current adapter position.
            val currentPosition = holder.adapterPosition
            // The position is read at click time rather than captured at bind, because rows may
            // have moved since. NO_POSITION means the holder is no longer in the adapter.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onActionItemClick(currentPosition, it)
            }
        }
    }

    // ViewHolder：持有 UI 组件
    class ActionItemViewHolder(val binding: ListItemImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
