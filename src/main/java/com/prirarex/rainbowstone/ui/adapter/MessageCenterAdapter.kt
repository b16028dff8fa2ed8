/*
 * Lists messages with their formatted send time and content. In edit mode each row shows a checked
 * or unchecked mark. A tap reports the row position through positionListener, while a long press
 * calls clickListener without a position; both come from BaseListAdapter.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.MessageBean
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.CardListItemBinding3
import app.permission.TimeUtils

class MessageCenterAdapter : BaseListAdapter<MessageBean,MessageCenterAdapter.MessageCenterViewHolder>(
    object : DiffUtil.ItemCallback<MessageBean>() {
        override fun areContentsTheSame(oldItem: MessageBean, newItem: MessageBean): Boolean {
            // checked and editModel are not compared here, so a change to only those fields is not
            // reported to DiffUtil as a content change.
            return oldItem.content == newItem.content && oldItem.sendTime == newItem.sendTime
        }

        override fun areItemsTheSame(oldItem: MessageBean, newItem: MessageBean): Boolean {
            // Rows are identified by id alone, so a message keeps its row while its text or time
            // changes.
            return oldItem.id == newItem.id
        }
    }
) {
    class MessageCenterViewHolder(itemBinding: CardListItemBinding3) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    /** The row's tappable area under the name this class reads it by. */
    private val CardListItemBinding3.mcContainer get() = contentLayout


    override fun onBindViewHolder(holder: MessageCenterViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Null or empty times are kept away from TimeUtils.formatTime and shown as a blank
        // subtitle.
        holder.binding.subtitleText.text = if (item.sendTime.isNullOrEmpty()) "" else TimeUtils.formatTime(item.sendTime)
        holder.binding.titleText.text = item.content
        // Both branches set the icon, and both below set visibility, because holders are recycled.
        // Without the else branches a row would keep the mark or visibility of the item it showed
        // before.
        if (item.checked){
            holder.binding.iconImage.setImageResource(R.drawable.icon_Address_select2)
        }else{
            holder.binding.iconImage.setImageResource(R.drawable.icon_AddressPage_selectNo)
        }
        if (item.editModel){
            holder.binding.iconImage.visibility = View.VISIBLE
        }else{
            holder.binding.iconImage.visibility = View.GONE
        }
        holder.binding.mcContainer.withTagId(100).setClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) positionListener?.onPositionSelected(pos)
        }
        holder.binding.mcContainer.setOnLongClickListener{
            clickListener?.onClick()
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageCenterViewHolder {
        val binding = CardListItemBinding3.inflate(LayoutInflater.from(parent.context),parent,false)
        return MessageCenterViewHolder(binding)
    }
}
