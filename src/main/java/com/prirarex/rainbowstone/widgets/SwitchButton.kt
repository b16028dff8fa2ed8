/*
 * onDraw reads only isChecked and the three colours fixed in init, and the isChecked setter
 * invalidates, so every state change is redrawn. The sb_checked attribute is applied in init,
 * before any listener can be set, so it is never reported. The track fills the padded area, and
 * the button sits at its right end when checked and at its left end otherwise.
 */
package com.prirarex.rainbowstone.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.prirarex.rainbowstone.R

/**
 * On/off switch drawn as a rounded track with a round button (attrs `sb_*`). A tap toggles it and
 * tells the listener; setting isChecked from code only redraws.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val checkedColor: Int
    private val uncheckColor: Int
    private val buttonColor: Int
    private var listener: OnCheckedChangeListener? = null

    var isChecked: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton)
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, Color.parseColor("#2F6BFF"))
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, Color.LTGRAY)
        buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, Color.WHITE)
        isChecked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false)
        a.recycle()
        // Lets taps reach performClick. There toggle runs before super.performClick, so any click
        // listener already sees the new state.
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun toggle() {
        isChecked = !isChecked
        listener?.onCheckedChanged(this, isChecked)
    }

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        // The track height comes from the padded height. A corner radius of h / 2 makes both ends
        // fully round.
        val h = height - paddingTop - paddingBottom.toFloat()
        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), width - paddingRight.toFloat(), paddingTop + h)
        paint.color = if (isChecked) checkedColor else uncheckColor
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        paint.color = buttonColor
        // The radius leaves a margin of h / 12 inside the track: with h = 48, the radius is 20 and
        // the centre is 24 from the end, so the margin is 4 px.
        val r = h / 2 - h / 12
        canvas.drawCircle(if (isChecked) rect.right - h / 2 else rect.left + h / 2, rect.centerY(), r, paint)
    }
}
