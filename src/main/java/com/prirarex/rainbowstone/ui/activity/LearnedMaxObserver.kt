/*
 * Hides the card view when the learned-card limit is reached and shows it otherwise, closing the
 * add-card dialog at the limit.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View

/**
 * NFC 学卡数量达到上限收集
 */
class LearnedMaxObserver(
    private val activity: NFCManagerActivity,
) {
    suspend operator fun invoke(isMax: Boolean) {
        activity.binding.cardView.visibility = if (isMax) View.GONE else View.VISIBLE
        if (isMax) {
            activity.addNfcDialog.dismiss()
        }
    }
}
