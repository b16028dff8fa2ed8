/*
 * Streams one card number's card lists from the repository into the activity's UI, skipping
 * repeated lists.
 */
package com.prirarex.rainbowstone.ui.activity

import app.nfc.repository.NfcRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 异步加载带有异步的设备卡列表
 */
class NfcCardLoader(
    private val cardNo: String,
    private val activity: NFCManagerActivity,
) {
    suspend fun load() {
        // collectLatest drops an unfinished update once a newer list arrives.
        NfcRepository.observeCards(cardNo).distinctUntilChanged().collectLatest { nfcCardList ->
            NfcCardListCollector(activity).invoke(nfcCardList)
        }
    }
}
