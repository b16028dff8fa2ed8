/*
 * Returns a new LinearSnapHelper on each call; one snap helper serves one list at a time.
 */
package com.prirarex.rainbowstone.ui.fragment

import androidx.recyclerview.widget.LinearSnapHelper

object LayoutManagerFactory : () -> LinearSnapHelper {
    override fun invoke(): LinearSnapHelper = LinearSnapHelper()
}
