/*
 * Shows a card list in the swipe dialog picker and sets the footer to "/" plus the item count, so
 * three cards give "/3".
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.ui.adapter.DeviceCardAdapter.DeviceCardInfo

internal fun HomeFragment.swipeDialogListCollector(it: List<DeviceCardInfo>) {
    val binding = swipeDialogBinding
    binding.footerText.text = "/${it.size}"
    devicePickAdapter.submitList(it)
}
