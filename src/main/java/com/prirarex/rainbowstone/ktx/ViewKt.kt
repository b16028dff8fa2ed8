package com.prirarex.rainbowstone.ktx

import android.view.View

fun <T : View> T.setClickListener(block: T.() -> Unit) {
    // The click listener is set on this view, so the view it receives is this T.
    setOnClickListener { block(it as T) }
}

// Stores the value under a fixed tag key.
private fun <T : View> T.setTagId(value: Long) {
    setTag(1123461123, value)
}

/**
 * Returns the receiver so the call can be chained.
 */
fun <T : View> T.withTagId(value: Long): T {
    setTagId(value)
    return this
}

// Time of the last accepted click, read by clickEnable.
private var <T : View> T.lastClickTime: Long
    get() = getTag(1123460103) as? Long ?: 0L
    set(value) = setTag(1123460103, value)

/**
 * True when the interval stored by withTagId has passed since the last accepted click.
 */
fun <T : View> T.clickEnable(): Boolean {
    val now = System.currentTimeMillis()
    if (now - lastClickTime < (getTag(1123461123) as? Long ?: 0L)) return false
    lastClickTime = now
    return true
}

// Throttled clicks under the names callers use: withClickInterval/withTrigger(ms) set the interval
// like withTagId; the listeners skip clicks that come within it.
fun <T : View> T.withClickInterval(value: Long): T = withTagId(value)

fun <T : View> T.withTrigger(value: Long): T = withTagId(value)

@Suppress("UNCHECKED_CAST")
fun <T : View> T.onSingleClick(block: (T) -> Unit) = setOnClickListener { if (clickEnable()) block(it as T) }

fun <T : View> T.setThrottledClickListener(block: (T) -> Unit) = onSingleClick(block)

fun <T : View> T.click(block: (T) -> Unit) = onSingleClick(block)

fun <T : View> T.onClick(block: (T) -> Unit) = onSingleClick(block)

fun <T : View> T.clicks(interval: Long, block: (T) -> Unit) = withTagId(interval).onSingleClick(block)

fun <T : View> T.setOnSingleClickListener(interval: Long = 100L, block: (T) -> Unit) =
    withTagId(interval).onSingleClick(block)
