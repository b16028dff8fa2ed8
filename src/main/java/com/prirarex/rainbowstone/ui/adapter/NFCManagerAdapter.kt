/*
 * Lists NFC cards as rows with a delete label and an edit button. Each action is forwarded, with
 * the card bound to that row, to a single NFCManagerListener set through setListener. Only
 * NFCViewHolder is created, so the type check in onBindViewHolder matches every holder.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.FooterItemBinding
import app.device.NfcCard
import repository.LanguageRepository

class NFCManagerAdapter : ListAdapter<NfcCard, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<NfcCard>() {
        override fun areContentsTheSame(
            oldItem: NfcCard,
            newItem: NfcCard
        ): Boolean {
            return oldItem.number == newItem.number && oldItem.name == newItem.name && oldItem.isEnable == newItem.isEnable
        }

        /**
         * A card is the same row when its uid matches. Contents compare number, name and
         * isEnable, so changes to other fields do not rebind.
         */
        override fun areItemsTheSame(
            oldItem: NfcCard,
            newItem: NfcCard
        ): Boolean {
            return oldItem.uid == newItem.uid
        }

    }
) {
    // Receives the card of the row whose edit button or delete label was tapped.
    interface NFCManagerListener {

        fun onEdit(nfcCard: NfcCard)
        fun onDelete(nfcCard: NfcCard)

    }

    class NFCViewHolder(itemBinding: FooterItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    // Null until setListener is called, so taps before that do nothing. A later call replaces the
    // earlier listener.
    private var listener: NFCManagerListener? = null

    fun setListener(listener: NFCManagerListener) {
        this.listener = listener
    }

    // Counts the list last submitted to the adapter, so an empty submission shows no rows.
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NFCViewHolder -> {
                val nfcCard: NfcCard? = getItem(position)
                nfcCard ?: return
                holder.binding.mainText.text = LanguageRepository.formatResource(R.string.delete)
                // An empty name falls back to a fixed prefix followed by the number. For example,
                // a card numbered 3 with no name shows that prefix plus 3.
                holder.binding.secondaryText.text = nfcCard.name.ifEmpty { "卡" + nfcCard.number }


                // The card captured at bind is the one sent to the listener, so callbacks get the
                // item as bound rather than a fresh lookup by position.
                holder.binding.mainText.withTagId(100).setClickListener {
                    listener?.onDelete(nfcCard)
                }
                holder.binding.imageButton.withTagId(100).setClickListener {
                    listener?.onEdit(nfcCard)
                }


            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NFCViewHolder(binding)
    }


}
