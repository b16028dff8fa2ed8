/*
 * Base for RecyclerView list adapters that diff submitted lists with the given item callback and
 * hold three optional listener slots. The setters only store a listener, and subclasses decide
 * when to call it. Each slot keeps only the listener that was set last.
 */
package app.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.rainbowstone.bean.HomeSwitchBean

abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
	diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

	protected val tag = javaClass.simpleName
	open var positionListener: PositionListener? = null
	open var switchListener: SwitchListener? = null
	open var clickListener: ClickListener? = null

	open fun setOnPositionListener(listener: PositionListener) {
		this.positionListener = listener
	}

	/**
	 * This setter and setClickListener both write clickListener, so whichever is called last is
	 * the one kept.
	 */
	open fun setOnClickListener2(listener: ClickListener) {
		this.clickListener = listener
	}

	// Call form adapter.setClickListener(listener)
	@JvmName("setClickListenerOf")
	fun setClickListener(listener: ClickListener) {
		this.clickListener = listener
	}

	open fun setOnSwitchListener(listener: SwitchListener) {
		this.switchListener = listener
	}

	fun interface PositionListener {
		fun onPositionSelected(position :Int)
	}
	interface SwitchListener {
		fun onSwitchChanged(data :HomeSwitchBean)
	}


	interface ClickListener {
		fun onClick()
	}
}
