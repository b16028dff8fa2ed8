/*
 * Shows the account's phone number on a card, with a button that starts SMS verification for
 * changing it. onCreate sets up the static parts in initView. It then subscribes to
 * AccountRepository, so every account-info update refreshes the number and the button state.
 * @AndroidEntryPoint lets Hilt inject this activity.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import app.ui.binding.CardBinding
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.startSmsVerificationActivity
import com.prirarex.rainbowstone.ktx.withTagId
import dagger.hilt.android.AndroidEntryPoint
import repository.AccountRepository
import repository.LanguageRepository.composeText

@AndroidEntryPoint
class PhoneNumberInfoActivity : Hilt_PhoneNumberInfoActivity() {

    private val binding: CardBinding by lazy {
        CardBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeAccountInfo()
    }

    private fun observeAccountInfo() {
        AccountRepository.observeAccountInfo(this) { accountInfo ->
            binding.run {
                valueText.setText(accountInfo.mobile)
                // An empty mobile disables the change button, so verification cannot start without
                // a current number on the card.
                actionButton.isEnabled = accountInfo.mobile.isNotEmpty()
            }
        }
    }

    private fun initView() {
        with(binding) {
            headerSection.appBarButton.withTagId(100L).setClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            headerSection.appBarSubtitle.setText("手机号")

            actionButton.withTagId(100L).setClickListener {
                // Passes the raw value of VerificationType.RESET_PHONE_NUMBER_OLD as the
                // verification type, not the enum constant itself.
                startSmsVerificationActivity(
                    context = this@PhoneNumberInfoActivity,
                    verificationType = VerificationType.RESET_PHONE_NUMBER_OLD.value
                )
            }

            composeText(nameText, this@PhoneNumberInfoActivity, R.string.label_phone_number)
            composeText(actionButton, this@PhoneNumberInfoActivity, R.string.btn_phone_number_change)
        }
    }

}
