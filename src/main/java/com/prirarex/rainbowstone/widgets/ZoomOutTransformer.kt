/*
 * Shrinks ViewPager pages as they leave the centre: scale falls linearly from 1 at position 0 to
 * MIN_SCALE 0.9 at a tenth of a page, then stays there.
 */
package com.prirarex.rainbowstone.widgets

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutTransformer : ViewPager.PageTransformer {
    companion object{
        const val MIN_ALPHA = 1.0f
        const val MIN_SCALE = 0.9f
    }
    override fun transformPage(page: View, position: Float) {
        // The hard-coded 0.1 clamps equal 1 - MIN_SCALE, so changing MIN_SCALE alone would make
        // the scale jump at ±1.
        if (position < -1) {
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        } else if (position <= 1) {
            if (position < 0) {
                // Shrink by at most 0.1 while sliding out to the left
                var offset = position
                // Position -0.05 gives 0.95; -0.5 clamps to 0.9.
                if (offset < -0.1f) {
                    offset = -0.1f
                }
                page.scaleY = 1 + offset
                page.scaleX = 1 + offset
            } else {
                // Shrink by at most 0.1 while sliding in from the right
                var offset = position
                if (offset > 0.1) {
                    offset = 0.1f
                }
                page.scaleY = 1 - offset
                page.scaleX = 1 - offset
            }
        } else {
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        }
    }

}
