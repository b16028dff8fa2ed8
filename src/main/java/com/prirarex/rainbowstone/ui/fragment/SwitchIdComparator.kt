package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.bean.HomeSwitchBean
import kotlin.comparisons.compareValues

/**
 * Comparator for sorting switch items by their switchId.
 */
internal class SwitchIdComparator : Comparator<HomeSwitchBean> {
    /**
     * Ascending switchId gives the switch buttons a fixed order, whatever order the data points
     * arrive in.
     */
    override fun compare(o1: HomeSwitchBean, o2: HomeSwitchBean): Int =
        compareValues(o1.switchId, o2.switchId)
}
