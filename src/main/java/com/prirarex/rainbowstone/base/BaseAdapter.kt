/*
 * Base ListAdapter that holds three optional click callbacks for subclasses: one for a row
 * position, one for a child position inside a row, and one for a menu action carrying a
 * HomeSwitchBean. The setters only store the listener and replace any earlier one. Nothing here
 * invokes the callbacks, so subclasses must call the stored fields from their view holders.
 */
package com.prirarex.rainbowstone.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.prirarex.rainbowstone.bean.HomeSwitchBean

/**
 * @Description: 通用RecyclerView适配器
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> :
    ListAdapter<T, VH> {

    open val TAG: String = javaClass.simpleName
    open var itemClickListener: OnItemClickListener? = null
    open var menuClickListener: OnMenuClickListener? = null
    open var itemChildPositionClickListener: OnItemChildPositionClickListener? = null

    /**
     * Row diffing is left to the given item callback, which decides which items are the same and
     * which have changed contents.
     */
    constructor(diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback)

    interface OnMenuClickListener {
        fun onClick(data: HomeSwitchBean)
    }

    open fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.menuClickListener = listener
    }

    interface OnItemChildPositionClickListener {
        fun onClick(position: Int, childPosition: Int)
    }

    open fun setOnItemChildPositionClickListener(listener: OnItemChildPositionClickListener) {
        this.itemChildPositionClickListener = listener
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }

    open fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
