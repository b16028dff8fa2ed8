/*
 * Intercepts sideways drags on rows that have a menu child and scrolls that row's own content,
 * leaving other gestures to RecyclerView. row is the child under the latest touch-down, and
 * openRow is the one left open. A touch-down anywhere else closes openRow, and rows re-attached
 * after recycling are reset. The slide range is the width of the row's last child, or 0 when the
 * row has fewer than two children.
 */
package com.prirarex.rainbowstone.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * List whose rows slide left to show their last child (the row's menu, e.g. delete). One row is
 * open at a time; a drag past half the menu width leaves it open.
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var sliding = false
    private var row: View? = null
    private var openRow: View? = null

    private fun menuWidth(view: View?): Int =
        (view as? ViewGroup)?.takeIf { it.childCount > 1 }?.let { it.getChildAt(it.childCount - 1).width } ?: 0

    /** Recycled rows come back closed. */
    override fun onChildAttachedToWindow(child: View) {
        child.scrollTo(0, 0)
        if (child == openRow) openRow = null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x; downY = e.y; lastX = e.x; sliding = false
                row = findChildViewUnder(e.x, e.y)
                // Touching another row or empty space (row is then null) closes the open row
                // first.
                if (openRow != null && openRow != row) {
                    openRow?.scrollTo(0, 0)
                    openRow = null
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                // Claims the gesture only once the finger has moved past the touch slop, more
                // sideways than vertically, on a row with a menu. Returning true sends the rest of
                // the gesture to onTouchEvent.
                if (dx > touchSlop && dx > abs(e.y - downY) && menuWidth(row) > 0) {
                    sliding = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val view = row
        if (!sliding || view == null) return super.onTouchEvent(e)
        val max = menuWidth(view)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // lastX - e.x is positive when the finger moves left, which scrolls the content
                // left. For example, scrollX 20 plus a 30 px left move gives 50, kept within 0 to
                // the menu width.
                view.scrollTo((view.scrollX + (lastX - e.x).toInt()).coerceIn(0, max), 0)
                lastX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The row opens only past half the menu width: with a 120 px menu, releasing at 61
                // opens it fully and releasing at 60 closes it.
                val open = view.scrollX > max / 2
                view.scrollTo(if (open) max else 0, 0)
                openRow = if (open) view else null
                sliding = false
            }
        }
        return true
    }
}
