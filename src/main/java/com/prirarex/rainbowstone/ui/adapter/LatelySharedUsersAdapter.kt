/*
 * Lists recently shared users, labelling each row with the shared mobile number and a circular
 * avatar loaded through Glide. Rows are matched by id and rebound when the mobile, avatar or share
 * time changes. A tap reports the row's current adapter position to itemClickListener rather than
 * the bound item.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.device.LatelySharedUsers
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseAdapter
import com.prirarex.rainbowstone.databinding.ItemLatelySharedUsersBinding

class LatelySharedUsersAdapter(val context: Context) :
    BaseAdapter<LatelySharedUsers, LatelySharedUsersAdapter.RecyclerViewHolder>(object :
        DiffUtil.ItemCallback<LatelySharedUsers>() {
        override fun areItemsTheSame(
            oldItem: LatelySharedUsers,
            newItem: LatelySharedUsers
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LatelySharedUsers,
            newItem: LatelySharedUsers
        ): Boolean {
            return (oldItem.sharedMobile == newItem.sharedMobile
                    && oldItem.sharedUserAvatar == newItem.sharedUserAvatar
                    && oldItem.sharedTime == newItem.sharedTime)
        }

    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding =
            ItemLatelySharedUsersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        getItem(position)?.let {
            holder.binding.apply {
                mtvUserName.text = it.sharedMobile
                // Glide is tied to the context passed to the constructor, not to the row's parent.
                // RESOURCE caches the transformed image on disk, and the default avatar shows both
                // while loading and when loading fails.
                Glide.with(context).load(it.sharedUserAvatar)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .transform(CircleCrop())
                    .into(ivUserAvatar)
                root.setOnClickListener {
                    // Reports the holder's current adapter position.
                    val pos = holder.adapterPosition
                    // NO_POSITION means the holder is no longer tied to a position, for example
                    // after its item was removed, so the tap is dropped.
                    if (pos != RecyclerView.NO_POSITION) itemClickListener?.onClick(pos)
                }
            }
        }
    }

    class RecyclerViewHolder(val binding: ItemLatelySharedUsersBinding) : RecyclerView.ViewHolder(binding.root)
}
