/*
 * Runnable that sets the captured view's enabled state to true when it runs.
 */
package com.prirarex.rainbowstone.ui.fragment

import android.view.View

/**
 * 启用 View 的 Runnable
 */
internal class ViewEnableRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
