/*
 * Lists FAQ feedback entries by title and opens FAQFeedbackDetailActivity for the tapped entry.
 * The adapter keeps the Context it was built with and uses it to start that activity, passing the
 * whole bean as the "detail" extra. Rows use the shared GenericViewHolder around an
 * IconCardBinding2.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.prirarex.rainbowstone.bean.FAQFeedbackBean
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.ui.activity.FAQFeedbackDetailActivity
import app.ui.binding.IconCardBinding2

class FAQFeedbackAdapter(val context: Context) : ListAdapter<FAQFeedbackBean, GenericViewHolder>(
    object : DiffUtil.ItemCallback<FAQFeedbackBean>() {

        override fun areContentsTheSame(
            oldItem: FAQFeedbackBean,
            newItem: FAQFeedbackBean
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.time == newItem.time && oldItem.title == newItem.title && oldItem.content == newItem.content

        }

        /**
         * Identity compares the same four fields as contents. Editing an entry's title or content
         * therefore makes DiffUtil treat it as a different item, not a changed one.
         */
        override fun areItemsTheSame(
            oldItem: FAQFeedbackBean,
            newItem: FAQFeedbackBean
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.time == newItem.time && oldItem.title == newItem.title && oldItem.content == newItem.content
        }

    }
) {

    /** The row's card under the name this class reads it by. */
    private val IconCardBinding2.mcvItem get() = card

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.binding.textView.text = bean.title
        // The bean is captured at bind time, so a tap opens the entry this row was bound with
        // rather than looking it up by position.
        holder.binding.mcvItem.withTagId(100).setClickListener {
            val intent =Intent(context,FAQFeedbackDetailActivity::class.java)
            intent.putExtra("detail",bean)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder {
        val binding = IconCardBinding2.inflate(LayoutInflater.from(parent.context),parent,false)
        return GenericViewHolder(binding)
    }
}
