/*
 * Stores each newly selected device MAC in the app config, along with the fragment's context.
 */
package com.prirarex.rainbowstone.ui.fragment

import config.AppConfig
import kotlinx.coroutines.flow.FlowCollector

class SelectedItemCollector(private val fragment: HomeFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val newDeviceMac = value
        // A MAC equal to the stored one returns here, so the stored context stays unchanged.
        if (AppConfig.getInstance().selectedMac == newDeviceMac) return
        AppConfig.getInstance().selectedMac = newDeviceMac
        AppConfig.getInstance().context = fragment.requireContext()
    }
}
