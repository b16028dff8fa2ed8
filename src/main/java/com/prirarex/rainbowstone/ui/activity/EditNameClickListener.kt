/*
 * Click handler that reads the input field and either warns about an empty name or renames the
 * card through the repository and closes the dialog.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import app.device.NfcCard
import app.nfc.repository.NfcRepository
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.showActivityToast
import com.prirarex.rainbowstone.widgets.CustomDialog
import app.ui.binding.EditCardBinding
import repository.LanguageRepository

/**
 * 编辑名称按钮点击事件
 */
class EditNameClickListener(
    private val binding: EditCardBinding,
    private val activity: NFCManagerActivity,
    private val nfcCard: NfcCard,
    private val editDialog: CustomDialog,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A null text becomes an empty string, so it falls into the invalid-name branch and the
        // dialog stays open.
        val newName = binding.inputField.text?.toString() ?: ""
        if (newName.isEmpty()) {
            activity.showActivityToast(LanguageRepository.formatResource(R.string.invalid_name))
        } else {
            // The card is addressed by its MAC address together with its UID.
            NfcRepository.modifyName(nfcCard.macAddress, nfcCard.uid, newName)
            editDialog.dismiss()
        }
    }
}
