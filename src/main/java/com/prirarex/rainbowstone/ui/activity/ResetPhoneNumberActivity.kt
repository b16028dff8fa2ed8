/*
 * Lets a signed-in user move the account to a new mobile number in two steps. The first button
 * checks the typed number and requests a verification picture for it. The encrypted picture code
 * is then used to request an SMS code, and a 60-second countdown starts on that button. The second
 * button sends the number and the typed SMS code to reset the phone number; on success it
 * publishes the new token, updates the local record and account info, and opens the main screen.
 * The account info observed from AccountRepository is shared by the duplicate-number check and the
 * post-reset update.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startMainActivity
import com.prirarex.rainbowstone.ktx.startVerificationCountdown
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import crypto.CodeEncryptor
import dagger.hilt.android.AndroidEntryPoint
import app.dbmodule.DatabaseModule
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import app.log.RcLog as AppLog
import kotlinx.coroutines.MainScope
import repository.AccountRepository
import repository.LanguageRepository
import validation.isValidMobile
import app.ui.binding.FormBinding2
import app.viewmodel.AccountViewModel

/**
 * Reset phone activity
 * Reset phone number
 */
@AndroidEntryPoint
class ResetPhoneNumberActivity : Hilt_ResetPhoneNumberActivity() {

    /**
     * Main interface view biding
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

        // The first access inflates the layout and calls setContentView, so the content view is
        // only set once initView first reads binding, after super.onCreate.
        FormBinding2.inflate(layoutInflater).also {

            setContentView(it.root)
        }
    }

    /**
     * Account data ViewModel
     */
    private val viewModel by viewModels<AccountViewModel>()

    /**
     * Coroutine job for countdown
     */
    private var countdownJob: Job? = null

    /**
     * Account info
     */
    private var accountInfo: AccountInfo? = null

    /**
     * On create
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        /*
        Call to super
         */
        super.onCreate(savedInstanceState)

        /*
        Init View
         */
        initView()

        /*
        Observe account info
         */
        observeAccountInfo()
    }

    /**
     * On Destroy
     */
    override fun onDestroy() {

        // Cancels a running countdown so it stops updating buttonTwo once the activity is
        // destroyed.
        countdownJob?.cancel()

        super.onDestroy()
    }

    /**
     * Init view
     */
    private fun initView() {

        /*
        Title block
         */
        val titleBlock = binding.titleBlock

        titleBlock.appBarButton.withTagId(100L).setClickListener {

            // Goes through the dispatcher so any registered back callbacks run, rather than
            // finishing the activity directly.
            onBackPressedDispatcher.onBackPressed()
        }

        LanguageRepository.composeText(
            titleBlock.appBarSubtitle, this, R.string.resetPhoneNumberTitle
        )

        /*
        Verification button clicked
         */
        binding.buttonTwo.withTagId(100L).setClickListener {

            val newMobile = binding.inputOne.text.toString()

            // The comparison is only true when account info has arrived and holds exactly the
            // typed text. For example, a stored "13800000000" and the same input shows the tip and
            // sends no request. If accountInfo is still null, the check is skipped.
            if (accountInfo?.mobile?.equals(newMobile) == true) {

                showActivityToastOnMain(this@ResetPhoneNumberActivity, getStringRes(R.string.resetMobileErrorTip))

                return@setClickListener
            }
            /*
            Valid mobile
             */
            val isValidMobile = newMobile.isValidMobile()

            // The format is checked before any network call, so an invalid number never reaches
            // the view model.
            if (!isValidMobile) {

                showActivityToastOnMain(this@ResetPhoneNumberActivity, getStringRes(R.string.phoneNumberFormatAlert))

                return@setClickListener
            }
            /*
            Load verification picture
             */
            loadVerificationPicture(mobile = newMobile)
        }

        /*
        Reset phone
         */
        binding.buttonOne.withTagId(100L).setClickListener {

            val newMobile = binding.inputOne.text.toString()

            val isValidMobile = newMobile.isValidMobile()

            // This button only checks the number's format. It does not repeat the same-number
            // check, and it passes the SMS code exactly as typed.
            if (!isValidMobile) {

                showActivityToastOnMain(this@ResetPhoneNumberActivity, getStringRes(R.string.phoneNumberFormatAlert))

                return@setClickListener
            }

            val verificationCode = binding.inputTwo.text.toString()

            resetPhoneNumber(mobile = newMobile, verificationCode = verificationCode)
        }

        LanguageRepository.composeText(
            binding.messageText, this, R.string.inputVerificationCode
        )

        LanguageRepository.composeText(
            binding.buttonOne, this, R.string.resetPhoneNumberConfirm
        )
    }

    /**
     * Observe account info
     */
    private fun observeAccountInfo() {

        // The callback keeps accountInfo current for the duplicate check and for the update after
        // a successful reset.
        AccountRepository.observeAccountInfo(owner = this) {

            accountInfo = it
        }
    }

    /**
     * Load verification picture
     *
     * [mobile] Mobile
     */
    private fun loadVerificationPicture(mobile: String) {

        // Starts the chain picture request → SMS request. A null picture code ends it without a
        // message, and a failure shows a toast with the mapped error text.
        launchAndCollect(
            scope = lifecycleScope,
            block = {

                viewModel.getVerificationPicture(
                    mobile, VerificationType.RESET_PHONE_NUMBER_NEW
                )

            },

            builder = {

                setOnSuccess { base64Code ->

                    if (base64Code == null) {

                        return@setOnSuccess
                    }

                    AppLog.d(TAG, "[getVerificationPicture]code:$base64Code")

                    // The encrypted value, not the raw base64 code, is what the SMS request
                    // receives as its verification code.
                    val safeCode = CodeEncryptor.encrypt(code = base64Code)

                    AppLog.d(TAG, "[getVerificationPicture]safeCode:$safeCode")
                    /*
                    Send sms verification code
                     */
                    sendSmsVerificationCode(
                        mobile = mobile,
                        verificationCode = safeCode,
                        verificationType = VerificationType.RESET_PHONE_NUMBER_NEW
                    )
                }

                setOnFailed { errorCode, _ ->

                    showActivityToastOnMain(this@ResetPhoneNumberActivity, HttpErrorCode.transform(errorCode))
                }
            })
    }

    /**
     * Send SMS verification code
     *
     * [mobile] Mobile
     *
     * [verificationType] Verification type
     *
     * [verificationCode] Verification code
     */
    private fun sendSmsVerificationCode(
        mobile: String, verificationType: VerificationType, verificationCode: String
    ) {

        launchAndCollect(
            scope = lifecycleScope,
            block = {

                viewModel.getSmsVerificationCode(
                    mobile, verificationType, verificationCode
                )

            },

            builder = {

                setOnSuccess {

                    // Keeps the job so onDestroy can cancel it. Each successful send replaces the
                    // stored reference with the new countdown.
                    countdownJob = binding.buttonTwo.startVerificationCountdown(durationSeconds = 60)
                }

                setOnFailed { errorCode, _ ->

                    showActivityToastOnMain(this@ResetPhoneNumberActivity, HttpErrorCode.transform(errorCode))
                }
            })
    }

    /**
     * Reset phone number
     *
     * [mobile] Mobile
     *
     * [verificationCode] Verification code
     */
    private fun resetPhoneNumber(mobile: String, verificationCode: String) {

        launchAndCollect(scope = lifecycleScope, block = {

            viewModel.resetPhoneNumber(mobile, verificationCode)

        }, builder = {

            setOnSuccess { token ->

                showActivityToastOnMain(
                    this@ResetPhoneNumberActivity,
                    getStringRes(R.string.resetPhoneNumberSuccess)
                )

                // Publishes the token returned by the reset to tokenFlow.
                emitToFlow(scope = lifecycleScope, flow = AccountRepository.tokenFlow, value = token)

                // Copied to a local so the null check holds, since accountInfo is a mutable
                // property the observer may reassign.
                val tempUserInfo = accountInfo

                if (tempUserInfo != null) {

                    // The number is read again from the input at success time, not taken from the
                    // mobile argument passed to resetPhoneNumber.
                    val newMobile = binding.inputOne.text.toString()

                    /*
                    Change mobile
                     */
                    DatabaseModule.changeMobile(oldMobile = tempUserInfo.mobile, newMobile = newMobile)

                    // The observed AccountInfo object is changed in place and that same object is
                    // then emitted.
                    tempUserInfo.mobile = newMobile

                    // MainScope is not tied to this activity's lifecycle, so the emission is not
                    // cancelled when the activity is destroyed after navigating away.
                    emitToFlow(
                        scope = MainScope(),
                        flow = AccountRepository.accountInfoFlow,
                        value = tempUserInfo
                    )
                }

                // Runs after every successful reset, whether or not account info was available for
                // the update above.
                this@ResetPhoneNumberActivity.startMainActivity()
            }

            setOnFailed { errorCode, _ ->

                showActivityToastOnMain(this@ResetPhoneNumberActivity, HttpErrorCode.transform(errorCode))
            }
        })

    }

}
