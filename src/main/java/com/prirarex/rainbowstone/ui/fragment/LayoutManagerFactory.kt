package com.prirarex.rainbowstone.ui.fragment

import androidx.recyclerview.widget.n_2

/**
 * Each call returns a new instance rather than a shared one.
 */
object LayoutManagerFactory : () -> n_2 {
    override fun invoke(): n_2 = n_2()
}
