/*
 * Shows AMap search tips in a RecyclerView. Callers hand a new list to updateTips, ListAdapter
 * diffs it against the current one, and each row shows the tip's name and address. A tap on a row
 * passes that row's Tip to the listener set through setOnTipClickListener. With no listener set,
 * taps do nothing.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.help.Tip
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.TwoTextImageBinding

class AMapSearchAdapter : ListAdapter<Tip, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Tip>() {
        /**
         * Both checks use only poiID, so two tips with the same poiID count as the same, unchanged
         * row and are not rebound.
         */
        override fun areItemsTheSame(oldItem: Tip, newItem: Tip) = oldItem.poiID == newItem.poiID
        override fun areContentsTheSame(oldItem: Tip, newItem: Tip) = oldItem.poiID == newItem.poiID
    }
) {

    /** 外部点击监听 */
    private var clickListener: OnTipClickListener? = null

    fun setOnTipClickListener(listener: OnTipClickListener) {
        clickListener = listener
    }

    /**
     * 对外刷新方法
     */
    fun updateTips(newNFCList: List<Tip>) {
        // submitList diffs against the current list, and the result may be applied after this call
        // returns. currentList and getItemCount show the new tips only once it is applied.
        submitList(newNFCList)
    }

    override fun getItemCount() = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TipViewHolder(
            TwoTextImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is TipViewHolder) return
        holder.apply {
            val data = getItem(position) ?: return
            binding.secondText.setText(data.name)
            binding.firstText.setText(data.address)
            // The click passes the Tip captured at bind time rather than looking the item up by
            // position when tapped.
            binding.innerLayout.withTagId(100L).setClickListener {
                clickListener?.onTipClick(data)
            }
        }
    }

    class TipViewHolder(itemBinding: TwoTextImageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: TwoTextImageBinding = itemBinding
    }

    fun interface OnTipClickListener {
        fun onTipClick(tip: Tip)
    }
}
