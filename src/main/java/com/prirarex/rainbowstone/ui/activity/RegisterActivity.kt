/*
 * Drives a three-step registration screen: phone number with an agreement checkbox, then an SMS
 * code, then a password, after which it registers the account and logs straight in. Three step
 * flags choose what the register button does, and each successful server check swaps the visible
 * card groups and advances the flags. The fields phone, smsCode and captcha carry the entered
 * values from step to step into the final RegisterInfo. The verification button first fetches a
 * value from the view model, encrypts it with CodeEncryptor and sends it with the SMS request,
 * then starts a countdown whose Job onDestroy cancels.
 */
package com.prirarex.rainbowstone.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AccountViewModel
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.RegisterInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startVerificationCountdown
import com.prirarex.rainbowstone.ktx.withTagId
import repository.AccountRepository
import repository.LanguageRepository
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.service.ForegroundService
import crypto.CodeEncryptor
import validation.Validators
import com.prirarex.rainbowstone.widgets.countryPicker.PickCountryCallback as CountryPickListener
import com.prirarex.rainbowstone.widgets.countryPicker.CountryPickerDialog
import dagger.hilt.android.AndroidEntryPoint
import app.log.RcLog
import kotlinx.coroutines.Job
import java.util.Date
import kotlin.LazyThreadSafetyMode
import com.prirarex.rainbowstone.databinding.ActivityRegisterBinding

/**
 * 注册页面
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    /**
     * The first access inflates the layout and also calls setContentView, so the content view is
     * attached when initView first touches binding inside onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRegisterBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val viewModel: AccountViewModel by viewModels()

    /**
     * Set only when the phone step passes Validators.isPhone, and reused by later steps and the
     * verification button.
     */
    private var phone = ""
    /**
     * Holds the password typed in the final step, which becomes RegisterInfo.password.
     */
    private var captcha = ""
    private var smsCode = ""
    /**
     * Countdown job from startVerificationCountdown, kept so onDestroy can cancel it.
     */
    private var job: Job? = null
    // 注册步骤：手机号 -> 短信验证码 -> 密码
    private var isPhoneStep = true
    /**
     * initView, verifyPhone and getCheckMessageCode each set all three flags together, leaving
     * exactly one of them true.
     */
    private var isCodeStep = false
    private var isFinalStep = false
    /**
     * Created on the first country click and reused after that, so the listener is registered only
     * once.
     */
    private var countryDialog: CountryPickerDialog? = null

    private fun initView() {
        binding.ibBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.txCountry.withTagId(100L).setClickListener {
            if (countryDialog == null) {
                // The callback writes the picked code with a plus sign, so a code of 86 shows as
                // "+86", then closes the dialog.
                countryDialog =
                    CountryPickerDialog.newInstance(
                        CountryPickListener { countryInfo ->
                            binding.txCountryText.text = "+${countryInfo.code}"
                            countryDialog?.dismiss()
                        }
                    )
            }
            countryDialog?.show(supportFragmentManager, "country")
        }
        binding.btnVerification.withTagId(100L).setClickListener {
            // Uses the stored phone field rather than the current text of etAccount, so edits made
            // after the phone step are not sent.
            getVerificationPicture(phone)
        }
        binding.btnRegister.withTagId(100L).setClickListener {
            hideKeyboard()
            // The first true flag wins; each branch validates locally and only then calls the
            // server, which advances the step on success.
            when {
                isPhoneStep -> {
                    // Unchecked agreement stops the phone step before the number is even read.
                    if (!binding.btnCheckboxView.btnCheckbox.isChecked) {
                        showActivityToastOnMain(getStringRes(R.string.string_read_agree_user_falt))
                        return@setClickListener
                    }
                    phone = binding.etAccount.text.toString()
                    if (!Validators.isPhone(phone)) {
                        showActivityToastOnMain(getStringRes(R.string.string_input_right_phone))
                    } else {
                        showLoading(getStringRes(R.string.string_deal_load_on))
                        verifyPhone(phone)
                    }
                }

                isCodeStep -> {
                    smsCode = binding.etVerification.text.toString()
                    // Only the length is checked here: "123" is rejected locally, while "1234"
                    // goes on to the server check in getCheckMessageCode.
                    if (smsCode.length < 4) {
                        showActivityToastOnMain(getStringRes(R.string.string_input_enter_right_sms_code))
                    } else {
                        showLoading(getStringRes(R.string.string_deal_load_on))
                        getCheckMessageCode(phone, smsCode)
                    }
                }

                isFinalStep -> {
                    captcha = binding.etPassword.text.toString()
                    if (!Validators.isPassword(captcha)) {
                        showActivityToastOnMain(getStringRes(R.string.string_input_right_password))
                    } else {
                        submitRegister()
                    }
                }
            }
        }

        LanguageRepository.composeText(
            binding.tvTitle,
            this@RegisterActivity,
            R.string.string_account_have2
        )
        LanguageRepository.composeText(
            binding.btnRegister,
            this@RegisterActivity,
            R.string.string_account_sign5
        )
        // Initial state of the phone step: name card and checkbox shown, code and password cards
        // hidden.
        binding.cvName.visibility = View.VISIBLE
        binding.btnCheckboxView.root.visibility = View.VISIBLE
        binding.cvVerification.visibility = View.GONE
        binding.cvPassword.visibility = View.GONE
        isPhoneStep = true
        isCodeStep = false
        isFinalStep = false

        binding.btnCheckboxView.textPrivacyPolicy.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            withTagId(100L).setClickListener {
                openWebView(this@RegisterActivity, getStringRes(R.string.string_account_privacy_policy))
            }
        }

        binding.btnCheckboxView.textUserAgreement.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            withTagId(100L).setClickListener {
                openWebView(this@RegisterActivity, getStringRes(R.string.string_account_user_agreement))
            }
        }

        binding.etAccount.hint = getStringRes(R.string.string_account_input_phone)
        binding.etPassword.hint = getStringRes(R.string.string_account_input_password2)
        binding.etVerification.hint = getStringRes(R.string.string_account_input_sms_code)

        LanguageRepository.composeText(
            binding.btnCheckboxView.textTy,
            this@RegisterActivity,
            R.string.string_account_read_and_agree2
        )
        LanguageRepository.composeText(
            binding.btnCheckboxView.textPrivacyPolicy,
            this@RegisterActivity,
            R.string.string_account_privacy_policy
        )
        LanguageRepository.composeText(
            binding.btnCheckboxView.textUserAgreement,
            this@RegisterActivity,
            R.string.string_account_user_agreement
        )
    }

    private fun login(accountInfo: AccountInfo) {
        lifecycleScope.launchAndCollect({ viewModel.login(accountInfo) }) {
            setOnSuccess {
                lifecycleScope.emitToFlow(
                    AccountRepository.accountInfoFlow, accountInfo
                )
                lifecycleScope.emitToFlow(
                    AccountRepository.tokenFlow, it
                )
                // From API 26 on, the service is started with startForegroundService; older
                // versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(Intent(this@RegisterActivity, ForegroundService::class.java))
                } else {
                    startService(Intent(this@RegisterActivity, ForegroundService::class.java))
                }
                // Any exception from starting MainActivity is swallowed, so finish still runs.
                try {
                    startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
                } catch (ex: Throwable) {

                }
                finish()
            }
            setOnFailed { code, _ ->
                showActivityToastOnMain(HttpErrorCode.transform(code))
            }
            // The completion callback also dispatches a back press on this activity.
            setOnComplete {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun register(registerInfo: RegisterInfo) {
        lifecycleScope.launchAndCollect({ viewModel.register(registerInfo) }) {
            setOnSuccess {
                showActivityToastOnMain(getStringRes(R.string.string_account_sign_success))
                // Logs in with the same mobile and password just registered, using a fresh
                // timestamp.
                login(
                    AccountInfo(
                        currentTime = Date().time.toString(),
                        mobile = registerInfo.mobile,
                        password = registerInfo.password
                    )
                )
            }
            setOnFailed { code, _ ->
                showActivityToastOnMain(HttpErrorCode.transform(code))
            }
        }
    }

    private fun submitRegister() {
        // Touching binding forces the lazy inflation before the request is built.
        binding
        // Combines the values collected over all three steps; currentTime is the epoch
        // milliseconds as a string.
        val registerInfo = RegisterInfo(
            currentTime = Date().time.toString(),
            mobile = phone,
            password = captcha,
            verificationCode = smsCode
        )
        register(registerInfo)
    }

    private fun verifyPhone(mobile: String) {
        lifecycleScope.launchAndCollect({ viewModel.getAlreadyRegistered(mobile) }) {
            setOnSuccess {
                // A null result runs neither branch, so the loading indicator stays and the step
                // does not change.
                if (it != null) {
                    dismissAllLoading()
                    // True keeps the user on the phone step with a toast; false switches to the
                    // SMS code card and step.
                    if (it) {
                        showActivityToastOnMain(getStringRes(R.string.string_phone_exsist))
                    } else {
                        LanguageRepository.composeText(
                            binding.tvTitle,
                            this@RegisterActivity,
                            R.string.string_sms_sended
                        )
                        LanguageRepository.composeText(
                            binding.btnRegister,
                            this@RegisterActivity,
                            R.string.string_account_sign5
                        )
                        binding.cvName.visibility = View.GONE
                        binding.btnCheckboxView.root.visibility = View.GONE
                        binding.cvVerification.visibility = View.VISIBLE
                        binding.cvPassword.visibility = View.GONE
                        isPhoneStep = false
                        isCodeStep = true
                        isFinalStep = false
                    }
                }
            }
            setOnFailed { code, _ ->
                dismissAllLoading()
                showActivityToastOnMain(HttpErrorCode.transform(code))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops updating the button of a
        // destroyed activity.
        job?.cancel()
        super.onDestroy()
    }

    /**
     * Server check of the SMS code; on success it shows only the password card and makes the final
     * step active.
     */
    private fun getCheckMessageCode(mobile: String, code: String) {
        lifecycleScope.launchAndCollect({
            viewModel.getCheckMessageCode(mobile, VerificationType.REGISTER, code)
        }) {
            setOnSuccess {
                dismissAllLoading()
                LanguageRepository.composeText(
                    binding.tvTitle,
                    this@RegisterActivity,
                    R.string.string_sms_regist_none
                )
                LanguageRepository.composeText(
                    binding.btnRegister,
                    this@RegisterActivity,
                    R.string.string_account_sign7
                )
                binding.cvName.visibility = View.GONE
                binding.btnCheckboxView.root.visibility = View.GONE
                binding.cvVerification.visibility = View.GONE
                binding.cvPassword.visibility = View.VISIBLE
                isPhoneStep = false
                isCodeStep = false
                isFinalStep = true
            }
            setOnFailed { code, _ ->
                dismissAllLoading()
                showActivityToastOnMain(HttpErrorCode.transform(code))
            }
        }
    }

    /**
     * Requests the SMS for the given type; only on success does it start the button countdown with
     * 60 and keep the returned Job in job.
     */
    private fun getSmsVerificationCode(mobile: String, type: VerificationType, code: String) {
        lifecycleScope.launchAndCollect({ viewModel.getSmsVerificationCode(mobile, type, code) }) {
            setOnSuccess {
                job = binding.btnVerification.startVerificationCountdown(60)
            }
            setOnFailed { code, _ ->
                showActivityToastOnMain(HttpErrorCode.transform(code))
            }
        }

    }

    /**
     * First half of the SMS request chain: a non-null result is encrypted and passed on, while
     * null ends the chain without feedback.
     */
    private fun getVerificationPicture(mobile: String) {
        lifecycleScope.launchAndCollect({
            viewModel.getVerificationPicture(mobile, VerificationType.REGISTER)
        }) {
            setOnSuccess {
                if (it != null) {
                    RcLog.logDebug(TAG, "[getVerificationPicture]code:$it")
                    // The encrypted value, not the raw one, is what getSmsVerificationCode sends.
                    val safeCode = CodeEncryptor.encrypt(it)
                    RcLog.logDebug(TAG, "[getVerificationPicture]safeCode:$safeCode")
                    getSmsVerificationCode(mobile, VerificationType.REGISTER, safeCode)
                }
            }
            setOnFailed { code, _ ->
                showActivityToastOnMain(HttpErrorCode.transform(code))
            }
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null when the decor view does not exist yet, in which case no
        // keyboard is hidden.
        window.peekDecorView()?.let { view ->
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
