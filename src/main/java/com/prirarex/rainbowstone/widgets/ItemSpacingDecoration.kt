/*
 * Spaces items in a RecyclerView so the first item is inset from the left and the last from the
 * right by half the gap between the display width and banner_width, centring the edge items. Every
 * item gets spacing above and below.
 */
package com.prirarex.rainbowstone.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.getDisplaySize

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Computed on first use; 0 means not yet computed, so a result of 0 is recomputed on every
     * call.
     */
    private var edgeOffset: Int = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (edgeOffset == 0)
            // Example: display 1080 px wide, banner_width 960 px, gives (1080 - 960) / 2 = 60 px.
            edgeOffset =
                (view.context.getDisplaySize().x - view.context
                    .resources
                    .getDimensionPixelSize(R.dimen.banner_width)) / 2
        // Views with no adapter position, such as ones being removed, keep the offsets set by
        // super.
        if (parent.getChildAdapterPosition(view) == -1) return
        val itemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        // 设置item的偏移量或边框。
        // 第一个位置，左边留出边距
        // 最后一个位置，右边留出边距
        if (itemPosition == 0) {
            outRect.left = edgeOffset
            outRect.right = 0
            // 上下偏移
            outRect.top = spacing
            outRect.bottom = spacing
        } else if (itemPosition == itemCount - 1) {
            outRect.left = 0
            outRect.right = edgeOffset
            // 上下偏移
            outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = 0
            outRect.right = 0
            // 上下偏移
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
