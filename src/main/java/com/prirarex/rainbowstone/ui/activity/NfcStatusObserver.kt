/*
 * Maps each NFC learning state to dialog and toast actions on the activity. The learning state
 * sets a waiting label and shows the add-card dialog. Entry failure, completion and learn failure
 * each log, close that dialog and show a matching toast.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.showActivityToast
import app.log.RcLog
import repository.LanguageRepository

/**
 * NFC 状态流收集逻辑
 */
class NfcStatusObserver(
    private val activity: NFCManagerActivity,
) {
    suspend operator fun invoke(status: BleProtocol.NfcState) {
        // Any other state is ignored by the empty else branch.
        when (status) {
            BleProtocol.NfcState.ENTER_LEARN_MODE_FAIL -> {
                RcLog.logDebug(activity.TAG, "======进入学卡模式失败======")
                activity.addNfcDialog.dismiss()
                activity.showActivityToast(LanguageRepository.formatResource(R.string.enter_learn_mode_fail_tip))
            }

            BleProtocol.NfcState.LEARNING -> {
                activity.countdownLabel = LanguageRepository.formatResource(R.string.waiting_approach_card_tip)
                activity.showAddNfcDialog()
            }

            // Completion and learn failure both close the dialog, and only the toast text differs.
            BleProtocol.NfcState.LEARN_COMPLETED -> {
                RcLog.logDebug(activity.TAG, "======学卡完成======")
                activity.addNfcDialog.dismiss()
                activity.showActivityToast(LanguageRepository.formatResource(R.string.learn_nfc_completed_tip))
            }

            BleProtocol.NfcState.LEARN_FAIL -> {
                RcLog.logDebug(activity.TAG, "======学卡失败======")
                activity.addNfcDialog.dismiss()
                activity.showActivityToast(LanguageRepository.formatResource(R.string.learn_nfc_fail_tip))
            }

            else -> {}
        }
    }
}
