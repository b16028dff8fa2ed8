/*
 * Delivers clicks to onLazyClick only for non-null views whose clickEnable() returns true; other
 * clicks are dropped.
 */
package com.prirarex.rainbowstone.ktx

import android.view.View

interface OnLazyClickListener : View.OnClickListener {

    fun onLazyClick(v: View)

    override fun onClick(v: View?) {
        v?.let {
            if (it.clickEnable()) {
                onLazyClick(v)
            }
        }
    }
}
