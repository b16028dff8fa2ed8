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
