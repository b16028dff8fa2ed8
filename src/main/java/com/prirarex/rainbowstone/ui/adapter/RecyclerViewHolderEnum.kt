/*
 * Wraps an ItemFqafeedbackAdapterEnumBinding as a RecyclerView view holder, exposing the binding
 * so an adapter can fill its views.
 */
package com.prirarex.rainbowstone.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.prirarex.rainbowstone.databinding.ItemFqafeedbackAdapterEnumBinding

class RecyclerViewHolderEnum(val binding: ItemFqafeedbackAdapterEnumBinding) :
    RecyclerView.ViewHolder(binding.root)
