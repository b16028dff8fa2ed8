/*
 * Runs a three-step password reset: enter a phone number, then enter an SMS code, then set a new
 * password. The primary button branches on three step flags, and each request's success callback
 * moves the flags forward and swaps which input panel is visible. The phone number and SMS code
 * are stored in fields at their own steps and reused by later requests. The secondary button asks
 * the view model for a picture code, encrypts it, requests the SMS, and starts a 60-step countdown
 * whose job is cancelled in onDestroy. A successful reset sends the returned value and the account
 * details into AccountRepository flows, then navigates back.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import crypto.CodeEncryptor
import app.log.RcLog
import repository.AccountRepository
import repository.LanguageRepository
import app.ui.binding.FormBinding3
import validation.Validators
import app.viewmodel.AccountViewModel
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startVerificationCountdown
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import java.util.Date

@AndroidEntryPoint
class ForgotPasswordActivity: Hilt_ForgotPasswordActivity() {
    /**
     * Built on first access, and that first access also calls setContentView, so the first binding
     * read in initView is what puts the layout on screen.
     */
    private val binding: FormBinding3 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FormBinding3.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: AccountViewModel by viewModels()
    /**
     * The when block in the primary button checks phoneStep, then codeStep, then resetStep, so the
     * first true flag wins; the shown code sets exactly one of them to true at a time.
     */
    private var phoneStep = true //手机号填写
    private var codeStep = false //验证码填写
    private var resetStep = false //重置密码
    /**
     * Set by each successful SMS request, so a later request replaces the reference to any earlier
     * countdown job.
     */
    private var countdownJob: Job? = null

    /**
     * Set at the phone step and passed unchanged to the code-check and reset requests.
     */
    private var phone = ""
    private var password = ""
    private var verificationCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    override fun onDestroy() {
        countdownJob?.cancel()
        super.onDestroy()
    }

    private fun initView() {
        binding.clearButton.withTagId(100L)
            .setClickListener{
            onBackPressedDispatcher.onBackPressed()
        }
        // Reads and validates emailInput itself on every tap and does not use the stored phone
        // field, so it works at any step.
        binding.secondaryButton.withTagId(100L)
            .setClickListener{
            val phone = binding.emailInput.text.toString()
            if (!Validators.isPhone(phone)) {
                this@ForgotPasswordActivity.showActivityToastOnMain(getStringRes(R.string.tip_input_correct_phone))
                return@setClickListener
            }
            getVerificationPicture(phone)
        }
        binding.primaryButton.withTagId(100L)
            .setClickListener{
            // Runs before the step checks, so the keyboard closes even when validation then fails.
            hideKeyboard()
            when {
                phoneStep -> {
                    phone = binding.emailInput.text.toString()
                    if (!Validators.isPhone(phone)) {
                        this@ForgotPasswordActivity.showActivityToastOnMain(getStringRes(R.string.tip_input_correct_phone))
                        return@setClickListener
                    }
                    showLoading(getStringRes(R.string.cur_loading))
                    verifyPhone(phone)
                }
                codeStep -> {
                    verificationCode = binding.confirmInput.text.toString()
                    // Only the length is checked here: "123" is rejected, while "1234" or anything
                    // longer goes to the server.
                    if (verificationCode.length < 4) {
                        this@ForgotPasswordActivity.showActivityToastOnMain(getStringRes(R.string.tip_input_correct_code))
                        return@setClickListener
                    }
                    showLoading(getStringRes(R.string.cur_loading))
                    getCheckMessageCode(
                        phone,
                        verificationCode,
                    )
                }
                resetStep -> {
                    password = binding.passwordInput.text.toString()

                    if (!Validators.isPassword(password)){
                        this@ForgotPasswordActivity.showActivityToastOnMain(getStringRes(R.string.tip_input_correct_password))
                        return@setClickListener
                    }
                    // Sends the code saved at the code step together with the new password.
                    forgotPassword(phone,password,verificationCode)
                }

            }
        }
        // Initial state: the phone panel is shown and the flags are reset to the first step.
        LanguageRepository.composeText(binding.footerText, this, R.string.hasNotLoginText )
        LanguageRepository.composeText(binding.primaryButton, this, R.string.nextStep)

        binding.topPanel.visibility = View.VISIBLE
        binding.passwordPanel.visibility = View.GONE
        binding.middlePanel.visibility = View.GONE

        phoneStep = true
        codeStep = false
        resetStep = false
    }

    /**
     * 校验手机号
     * @param phone 手机号
     */
    private fun verifyPhone(phone: String) {
        // The success value is a nullable Boolean. When it is true, the screen moves to the code
        // step by showing passwordPanel. When it is false, a toast is shown and the phone step
        // stays active.
        launchAndCollect(
            lifecycleScope,
            { viewModel.getAlreadyRegistered(phone) }
        ) {
            setOnSuccess {

                // Inside run, this refers to the Boolean result, which is why the activity is
                // named explicitly when it is needed.
                it?.run {
                    dismissAllLoading()
                    if (!this){
                        this@ForgotPasswordActivity.showActivityToastOnMain(
                            getStringRes(R.string.phoneRegister)
                        )
                        return@run
                    }

                    LanguageRepository.composeText(binding.footerText, this@ForgotPasswordActivity, R.string.click_get_verify_code)
                    LanguageRepository.composeText(binding.primaryButton, this@ForgotPasswordActivity, R.string.nextStep)

                    binding.topPanel.visibility = View.GONE
                    binding.passwordPanel.visibility = View.VISIBLE
                    binding.middlePanel.visibility = View.GONE

                    phoneStep = false
                    codeStep = true
                    resetStep = false

                }


            }
            // Hides the loading shown by the primary button, then shows the error code as text.
            setOnFailed { code, _ ->
                dismissAllLoading()
                this@ForgotPasswordActivity.showActivityToastOnMain(
                    HttpErrorCode.transform(
                        code
                    )
                )
            }
        }
    }

    /**
     * 获取图形验证码
     * @param phone 手机号
     */
    private fun getVerificationPicture(phone: String) {
        // On success, the result is passed through CodeEncryptor.encrypt and the encrypted string
        // is used for the SMS request. The logs record only that each step happened, not the
        // values.
        launchAndCollect(
            lifecycleScope,
            { viewModel.getVerificationPicture(phone, VerificationType.FORGOT_PASSWORD) }
        ) {
            setOnSuccess {
                it?.run {
                    RcLog.logDebug(TAG, "[getVerificationPicture]code received")
                    val safeCode = CodeEncryptor.encrypt(this)
                    RcLog.logDebug(TAG, "[getVerificationPicture]safeCode created")
                    getSmsVerificationCode(phone,VerificationType.FORGOT_PASSWORD,safeCode)
                }
            }
            setOnFailed { code, _ ->
                this@ForgotPasswordActivity.showActivityToastOnMain(
                    HttpErrorCode.transform(
                        code
                    )
                )
            }
        }
    }

    /**
     * 验证图验证码
     * @param phone 手机号
     * @param code 图验证码
     */
    private fun getSmsVerificationCode(phone: String, func:VerificationType, code: String) {
        // No loading indicator is shown on this path, so the callbacks here do not dismiss one.
        launchAndCollect(
            lifecycleScope,
            { viewModel.getSmsVerificationCode(phone, func,code) }
        ) {
            setOnSuccess {
                // Starts a countdown of 60 on the same button that started the request, and keeps
                // its job so onDestroy can cancel it.
                countdownJob = binding.secondaryButton.startVerificationCountdown(60)
            }
            // The code in this lambda is the error code, which hides the method's code parameter.
            setOnFailed { code, _ ->
                this@ForgotPasswordActivity.showActivityToastOnMain(
                    HttpErrorCode.transform(
                        code
                    )
                )
            }
        }
    }

    /**
     * 校验短信验证码
     * @param phone 手机号
     * @param code 要校验的验证码
     */
    private fun getCheckMessageCode(phone: String, code: String) {
        // On success, the screen moves to the reset step: middlePanel is shown, and the footer and
        // button texts change to the new-password wording.
        launchAndCollect(
            lifecycleScope,
            { viewModel.getCheckMessageCode(phone, VerificationType.FORGOT_PASSWORD,code) }
        ) {

            setOnSuccess {
                dismissAllLoading()
                LanguageRepository.composeText(binding.footerText, this@ForgotPasswordActivity, R.string.set_new_pwd_text)
                LanguageRepository.composeText(binding.primaryButton, this@ForgotPasswordActivity, R.string.fogetLoginText)

                binding.topPanel.visibility = View.GONE
                binding.passwordPanel.visibility = View.GONE
                binding.middlePanel.visibility = View.VISIBLE

                phoneStep = false
                codeStep = false
                resetStep = true

            }
            setOnFailed { code, _ ->
                dismissAllLoading()
                this@ForgotPasswordActivity.showActivityToastOnMain(
                    HttpErrorCode.transform(
                        code
                    )
                )
            }
        }
    }

    private fun hideKeyboard() {
        val inputManager =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView gives null when the window has no decor view yet, and in that case nothing
        // is hidden.
        val decorView: View? = this.window.peekDecorView()
        decorView?.let {
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

    }

    /**
     * No loading is shown for this request, so neither callback dismisses one.
     */
    private fun forgotPassword(phone: String, pwd: String, code:String){
        launchAndCollect(
            lifecycleScope,
            { viewModel.forgotPassword(phone, pwd, code) }
        ){

            setOnSuccess {
                this@ForgotPasswordActivity.showActivityToastOnMain(
                    getStringRes(R.string.modify_success)
                )

                // currentTime holds the epoch time in milliseconds as a decimal string; for
                // example, 1700000000000L becomes "1700000000000".
                val account = AccountInfo(
                    currentTime = Date().time.toString(),
                    mobile = phone,
                    password = pwd
                )
                val accountRepository = AccountRepository
                // The value returned by the reset request is emitted as the token, and the account
                // built above is emitted next; then the screen closes through the back dispatcher.
                lifecycleScope.emitToFlow(accountRepository.tokenFlow, it)
                lifecycleScope.emitToFlow(accountRepository.accountInfoFlow, account)
                onBackPressedDispatcher.onBackPressed()


            }

            setOnFailed { code, _ ->
                this@ForgotPasswordActivity.showActivityToastOnMain(

                    HttpErrorCode.transform(code)
                )
            }

        }

    }

}
