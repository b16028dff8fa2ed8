/*
 * Passes NFC card status reads, and entering or leaving card management (the repository's learning
 * mode), to NfcRepository, keeping no state here.
 */
package com.prirarex.rainbowstone.viewmodel

import app.nfc.repository.NfcRepository
import com.prirarex.rainbowstone.base.BaseViewModel

class NFCManagerViewModel : BaseViewModel() {

    /**
     * 读取NFC卡状态信息。
     */
    fun queryNFCCardStatus() {
        NfcRepository.readNfcStatus()
    }

    /**
     * 进入NFC卡管理模式。
     */
    fun enterNFCManagerMode() {
        NfcRepository.enterLearningMode()
    }

    /**
     * 退出NFC卡管理模式。
     */
    fun exitNFCManagerMode() {
        NfcRepository.exitLearningMode()
    }
}
