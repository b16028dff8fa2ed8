/*
 * Runs the account deletion flow for the signed-in user, with an SMS code as proof. Account info
 * supplies the phone number and wires the verification button. Tapping that button fetches a
 * picture code, encrypts it, and requests an SMS, which starts a 60-second countdown. Submitting
 * the typed code first checks it with the server, then deletes the account, clears the stored
 * account info and token, and returns to login. The phone, the typed code and the countdown job
 * are held in fields shared across these steps.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.prirarex.rainbowstone.BuildConfig
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startLoginActivity
import com.prirarex.rainbowstone.ktx.startVerificationCountdown
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import crypto.CodeEncryptor
import dagger.hilt.android.AndroidEntryPoint
import com.prirarex.rainbowstone.databinding.ActivityPasswordVerificationBinding
import kotlinx.coroutines.Job
import app.log.RcLog
import repository.AccountRepository
import repository.LanguageRepository
import app.viewmodel.AccountViewModel

@AndroidEntryPoint
class BannedUserCodeActivity : Hilt_BannedUserCodeActivity() {

    /**
     * The first access inflates the layout and also sets it as the content view, so initView's
     * first use of binding is what puts the screen on display.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPasswordVerificationBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Stays empty until the account info observer in initData fills it in, so a submit made before
     * then sends an empty phone.
     */
    private var inputCode = ""
    private var phone = ""
    /**
     * Holds the countdown from the latest successful SMS request so that onDestroy can cancel it.
     */
    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops updating the button once the
        // activity is being torn down.
        countdownJob?.cancel()
        super.onDestroy()
    }

    // 注销用户
    private fun bannedUser(phone: String, code: String) {
        // On success, null is emitted to both the account info and token flows, which signs the
        // user out locally, before login opens and this screen finishes.
        launchAndCollect(
            lifecycleScope,
            block = {
                viewModel.bannedUser(phone, code)
            },
            builder = {
                onSuccess = {
                    emitToFlow(lifecycleScope, flow = AccountRepository.accountInfoFlow, value = null)
                    emitToFlow(lifecycleScope, flow = AccountRepository.tokenFlow, value = null)
                    startLoginActivity()
                    finish()
                }
                onFailed = { code, _ ->
                    showActivityToastOnMain(HttpErrorCode.transform(code))
                }
            }
        )
    }

    /**
     * Loading is dismissed on both outcomes because the submit handler in initView shows it before
     * calling here; on success the same phone and code go on to bannedUser.
     */
    private fun getCheckMessageCode(phone: String, code: String) {
        launchAndCollect(
            lifecycleScope,
            block = {
                viewModel.getCheckMessageCode(
                    phone,
                    VerificationType.BANNED_USER_CODE,
                    code
                )
            },
            builder = {
                onSuccess = {
                    dismissAllLoading()
                    bannedUser(
                        phone = phone,
                        code = code
                    )
                }
                onFailed = { code, _ ->
                    dismissAllLoading()
                    showActivityToastOnMain(HttpErrorCode.transform(code))
                }
            }
        )
    }

    // 短信验证码
    private fun getSmsVerificationCode(phone: String, type: VerificationType, code: String) {
        // Only a successful request starts the 60-second button countdown; on failure the button
        // stays usable and a toast is shown.
        launchAndCollect(
            lifecycleScope,
            block = {
                viewModel.getSmsVerificationCode(
                    phone,
                    type,
                    code
                )
            },
            builder = {
                onSuccess = {
                    countdownJob = binding.btnVerification.startVerificationCountdown(60)
                }
                onFailed = { code, _ ->
                    showActivityToastOnMain(HttpErrorCode.transform(code))
                }
            }
        )
    }

    /**
     * First step of the SMS chain: picture code, then encryption, then SMS request. A null result
     * ends the chain with no SMS and no toast.
     */
    private fun getVerificationPicture(phone: String) {
        launchAndCollect(
            lifecycleScope,
            block = {
                viewModel.getVerificationPicture(
                    phone,
                    VerificationType.BANNED_USER_CODE
                )
            },
            builder = {
                onSuccess = { safeCode ->
                    if (safeCode != null) {
                        // Verification codes are only logged in debug builds
                        if (BuildConfig.DEBUG) {
                            RcLog.logDebug(
                                TAG,
                                "[getVerificationPicture]code:$safeCode"
                            )
                        }
                        // The encrypted value, not the raw one, is what gets sent on as the code
                        // for the SMS request.
                        val code = CodeEncryptor.encrypt(safeCode)
                        if (BuildConfig.DEBUG) {
                            RcLog.logDebug(
                                TAG,
                                "[getVerificationPicture]safeCode:$code"
                            )
                        }
                        getSmsVerificationCode(
                            phone = phone,
                            type = VerificationType.BANNED_USER_CODE,
                            code = code
                        )
                    }
                }
                onFailed = { code, i ->
                    showActivityToastOnMain(HttpErrorCode.transform(code))
                }
            }
        )
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null if the window's decor view has not been created yet, so the
        // keyboard is hidden only when a view exists.
        val view: View? = window.peekDecorView()
        if (null != view) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun initData() {
        // This callback can run more than once, and each run replaces the verification button's
        // listener. That also overrides the placeholder listener set in initView.
        AccountRepository.observeAccountInfo(this) { accountInfo ->
            phone = accountInfo.mobile
            binding.btnVerification.withTagId(100L).setClickListener {
                if (accountInfo.mobile.isEmpty()) {
                    showActivityToastOnMain(getStringRes(R.string.text_mobile_empty_hint))
                } else {
                    getVerificationPicture(phone)
                }
            }
        }
    }

    private fun initView() {
        binding.ibBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Placeholder listener that shows the empty-mobile hint until account info arrives and
        // initData replaces it.
        binding.btnVerification.withTagId(100L).setClickListener {
            showActivityToastOnMain(getStringRes(R.string.text_mobile_empty_hint))
        }
        binding.btnReset.withTagId(100L).setClickListener {
            hideKeyboard()
            inputCode = binding.etVerification.text.toString()
            // Fewer than four characters is rejected locally. For example, "123" shows the
            // incomplete-code toast, while "1234" shows loading and is sent for checking.
            if (inputCode.length < 4) {
                showActivityToastOnMain(getStringRes(R.string.text_toast_register_smsVerificationCodeIncomplete))
            } else {
                showLoading(getStringRes(R.string.text_loading_ing))
                getCheckMessageCode(
                    phone = phone,
                    code = inputCode
                )
            }
        }
        // composeText sets the localized title and submit-button text from the given string
        // resources.
        with(LanguageRepository) {
            composeText(binding.tvTitle, this@BannedUserCodeActivity, R.string.text_btn_destruction)
            composeText(binding.btnReset, this@BannedUserCodeActivity, R.string.text_btn_submit)
        }
        // The shared password-verification layout is reused here, with only the code card shown
        // and the password card hidden.
        binding.cvVerification.isVisible = true
        binding.cvPassword.isVisible = false
    }
}
