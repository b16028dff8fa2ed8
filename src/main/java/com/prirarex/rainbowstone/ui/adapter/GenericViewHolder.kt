package com.prirarex.rainbowstone.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconCardBinding2

/**
 * Holds an IconCardBinding2 whose root serves as the RecyclerView item view.
 */
class GenericViewHolder(val binding: IconCardBinding2) : RecyclerView.ViewHolder(binding.root)
