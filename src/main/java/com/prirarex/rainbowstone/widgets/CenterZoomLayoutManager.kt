/*
 * Rescales the attached children after every layout pass and after every scroll step in either
 * orientation, always after super has moved the views, so the effect tracks the cards as they
 * move. The transform only changes scaleX and scaleY, so the positions and decorated bounds that
 * the layout uses stay unchanged.
 */
package com.prirarex.rainbowstone.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Linear layout that scales each card by its distance from the centre: full size at the centre,
 * down to 0.85 half the width (or height) away.
 */
class CenterZoomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private fun zoom() {
        val horizontal = orientation == HORIZONTAL
        val mid = (if (horizontal) width else height) / 2f
        // Before the view is measured there is no size to measure distances against, so nothing is
        // scaled.
        if (mid <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val center = if (horizontal) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // The distance is taken as a fraction of mid, capped at 1. With width 1000 (mid 500),
            // a card centred at 250 gets 1 - 0.15 × 0.5 = 0.925, and one centred at 0 or further
            // out gets 0.85.
            val scale = 1f - 0.15f * min(1f, abs(mid - center) / mid)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        zoom()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        zoom()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        zoom()
        return scrolled
    }
}
