/*
 * Applies one emitted card list to the screen: it hides the title's second layout when the list is
 * empty and submits the list to the adapter.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import app.device.NfcCard

/**
 * 在卡列表 Flow 上收集并更新 UI
 */
class NfcCardListCollector(
    private val activity: NFCManagerActivity,
) {
    suspend operator fun invoke(nfcCardList: List<NfcCard>) {
        activity.binding.titleBinding.layout2.visibility = if (nfcCardList.isEmpty()) View.GONE else View.VISIBLE
        activity.adapter.submitList(nfcCardList)
    }
}
