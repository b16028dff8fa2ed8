/*
 * Lists devices found by a search. Each row shows the device's default name, its serial number, an
 * image keyed by serial number and a connect button. Rows are matched by sn and rebound when the
 * default name, model image or model name changes. Pressing the button reports the row's current
 * adapter position to positionListener, which is inherited from BaseListAdapter.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.ItemBinding
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils as ImageLoader
import repository.LanguageRepository

@SuppressLint("MissingPermission")
class SearchDeviceListAdapter(private val context: Context) :
    BaseListAdapter<ModeInfoImage, SearchDeviceListAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<ModeInfoImage>() {
            // same displayed contents
            override fun areContentsTheSame(oldItem: ModeInfoImage, newItem: ModeInfoImage): Boolean {
                return oldItem.deviceDefaultName == newItem.deviceDefaultName
                        && oldItem.productModelImage == newItem.productModelImage
                        && oldItem.productModelName == newItem.productModelName
            }

            // same device
            override fun areItemsTheSame(oldItem: ModeInfoImage, newItem: ModeInfoImage): Boolean {
                return oldItem.sn == newItem.sn
            }
        }) {

    class ViewHolder(itemBinding: ItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBean = getItem(position)
        itemBean ?: return
        holder.binding.apply {
            descriptionText.text = itemBean.deviceDefaultName
            titleText.text = itemBean.sn
            // guards against repeated clicks
            actionButton.withTagId(100).setClickListener {
                // The position is read at click time rather than at bind time, so it follows later
                // moves in the list. It is NO_POSITION while the row is being removed or its
                // position awaits a layout pass, and then nothing is reported.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) positionListener?.onPositionSelected(pos)
            }
        }
        // The icon is requested from ImageLoader with the serial number as its key.
        ImageLoader.get().load(holder.binding.iconImage, itemBean.sn)
        // The button label is resolved through LanguageRepository on every bind instead of being
        // set once in onCreateViewHolder.
        holder.binding.actionButton.text = LanguageRepository.formatResource(R.string.bi_connect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
