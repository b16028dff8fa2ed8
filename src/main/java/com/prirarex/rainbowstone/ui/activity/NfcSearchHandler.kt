/*
 * Restarts card loading for each non-null card number and cancels the activity's previous loading
 * job first, so only the newest number is observed.
 */
package com.prirarex.rainbowstone.ui.activity

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * NFC 卡号查询结果处理
 */
class NfcSearchHandler(
    private val activity: NFCManagerActivity,
) {
    suspend operator fun invoke(cardNo: String?) {
        cardNo ?: return // 如果 cardNo 为 null，直接返回

        // 取消之前的协程
        activity.job?.cancel()

        // 更新协程
        activity.job = (MainScope().launch {
            NfcCardLoader(cardNo, activity).load()
        })
    }
}
