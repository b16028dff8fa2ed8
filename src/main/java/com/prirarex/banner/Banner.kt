/*
 * Shows a list of items as a swipeable ViewPager of ImageViews, with a row of indicator dots at
 * its bottom center, and moves one page each interval milliseconds. setBannerData swaps the list,
 * rebuilds the dots and restarts the timer. The adapter makes a new ImageView for each page and
 * hands it to the bind listener to fill. The page listener keeps the dots in step with both swipes
 * and timed moves. The timer runs on the view's own message queue and is posted only while
 * attached with two or more items, so detaching or a single item stops it.
 */
package com.prirarex.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.prirarex.rainbowstone.R

/**
 * Image carousel: one ImageView per item (filled by the bind listener), indicator dots, and a
 * loop every banner_interval ms while attached and holding more than one item.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T?)
    }

    interface OnItemBindListener<T> {
        fun onItemBind(position: Int, item: T?, view: ImageView)
    }

    private val pager = ViewPager(context)
    private val indicator = LinearLayout(context)
    private var items: List<Any?> = emptyList()
    private var clickListener: OnItemClickListener<Any?>? = null
    private var bindListener: OnItemBindListener<Any?>? = null
    private val interval: Long
    private val indicatorShow: Boolean
    private val gain: Int
    private val miss: Int
    private val loop = Runnable { next() }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Banner)
        interval = a.getInt(R.styleable.Banner_banner_interval, 3000).toLong()
        indicatorShow = a.getBoolean(R.styleable.Banner_indicator_show, true)
        gain = a.getResourceId(R.styleable.Banner_indicator_gain, R.drawable.svg_indicator_icon_gain)
        miss = a.getResourceId(R.styleable.Banner_indicator_miss, R.drawable.svg_indicator_icon_miss)
        a.recycle()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a new list
            // or a new bind listener rebinds the visible images.
            override fun getItemPosition(obj: Any) = POSITION_NONE
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = ImageView(context)
                view.id = R.id.banner_image_view_id
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // The captured position stays valid because every page is rebuilt whenever the
                // list changes.
                view.setOnClickListener { clickListener?.onItemClick(position, items[position]) }
                bindListener?.onItemBind(position, items[position], view)
                container.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                return view
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
    }

    fun <T> setBannerData(list: List<T>?) {
        items = list.orEmpty()
        pager.adapter?.notifyDataSetChanged()
        indicator.removeAllViews()
        // Adds one dot per item, but none for a single item or when indicator_show is false;
        // showIndicator then loops over zero children.
        if (indicatorShow && items.size > 1) items.forEach { _ -> indicator.addView(ImageView(context)) }
        showIndicator(pager.currentItem)
        restartLoop()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setOnItemClickListener(listener: OnItemClickListener<T>) {
        clickListener = listener as OnItemClickListener<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setOnItemBindListener(listener: OnItemBindListener<T>) {
        bindListener = listener as OnItemBindListener<Any?>
        pager.adapter?.notifyDataSetChanged()
    }

    private fun showIndicator(position: Int) {
        for (i in 0 until indicator.childCount) {
            (indicator.getChildAt(i) as ImageView).setImageResource(if (i == position) gain else miss)
        }
    }

    private fun next() {
        // Wraps to the first page: with 3 items, page 2 goes to (2 + 1) % 3 = 0.
        if (items.size > 1) pager.currentItem = (pager.currentItem + 1) % items.size
        restartLoop()
    }

    private fun restartLoop() {
        // Removing first keeps at most one pending tick, so repeated setBannerData or attach calls
        // don't speed up the carousel.
        removeCallbacks(loop)
        if (isAttachedToWindow && items.size > 1) postDelayed(loop, interval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartLoop()
    }

    override fun onDetachedFromWindow() {
        // Cancels before the super call so no tick stays queued for a detached view.
        removeCallbacks(loop)
        super.onDetachedFromWindow()
    }
}
