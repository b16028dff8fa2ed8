/*
 * Runs the login screen, which switches between password login and SMS-code login according to the
 * mode emitted by LoginViewModel.modeFlow. The mode collector in initData reshapes the shared
 * input fields and stores the mode in loginMode, which the login button reads to route to login or
 * smsLogin. Getting an SMS code is a chain: a picture code is fetched, passed through
 * CodeEncryptor, then sent with the phone to request the SMS, and success starts a countdown on
 * the get-code button. Both login paths publish the account and token to AccountRepository flows,
 * start ForegroundService, open MainActivity and finish this activity.
 */
package com.prirarex.rainbowstone.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import com.prirarex.rainbowstone.databinding.ActivityLoginBinding
import app.viewmodel.AccountViewModel
import app.log.RcLog as AppLog
import crypto.CodeEncryptor
import validation.isValidMobile as isValidPhone
import com.prirarex.rainbowstone.widgets.countryPicker.Country
import com.prirarex.rainbowstone.widgets.countryPicker.PickCountryCallback
import repository.AccountRepository
import repository.LanguageRepository
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.hideKeyboard
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startVerificationCountdown
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.service.ForegroundService
import com.prirarex.rainbowstone.viewmodel.LoginViewModel
import com.prirarex.rainbowstone.widgets.countryPicker.CountryPickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Date
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONException

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Inflated on first access, and that first access also installs the layout through
     * setContentView; initView in onCreate is the first user, so the content view exists before
     * any listener is attached.
     */
    private val binding by lazy(SYNCHRONIZED) {
        ActivityLoginBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val userViewModel: AccountViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Mirror of the latest mode from modeFlow, starting as PASSWORD; the login button and the
     * account observer read it to decide which request to send and whether to fill the password
     * field.
     */
    private var loginMode: LoginViewModel.LoginMode = LoginViewModel.LoginMode.PASSWORD
    /**
     * Created on the first country click and kept, so later clicks show the same dialog instance
     * again.
     */
    private var countryPicker: CountryPickerDialog? = null
    /**
     * Latest account from AccountRepository, null until the observer delivers one; every mode
     * switch uses it to refill the input fields.
     */
    private var accountInfo: AccountInfo? = null
    /**
     * countdown任务
     */
    private var countdownJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first, so the default texts it sets, including btnSwitch's, are later
        // overwritten by the mode collector once a mode arrives.
        initView()
        initData()
    }

    override fun onDestroy() {
        // Releases the country data that initData loads.
        Country.destroy()
        super.onDestroy()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        lifecycleScope.launch {
            // Collection is active while the activity is at least CREATED and ends when it is
            // destroyed; collectLatest cancels an unfinished handler if a newer mode arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loginViewModel.modeFlow.collectLatest { mode ->
                    loginMode = mode
                    // Modes other than the two handled leave the fields unchanged but are still
                    // stored in loginMode.
                    when (mode) {
                        LoginViewModel.LoginMode.PASSWORD -> {
                            with(binding) {
                                // Password mode: the end icon toggles visibility, input is masked
                                // and capped at 16 characters, and the switch button offers SMS
                                // login.
                                layoutVerification.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                                layoutVerification.endIconDrawable = AppCompatResources.getDrawable(this@LoginActivity, R.drawable.password_hidden);
                                etVerification.apply {
                                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
                                    hint = getStringRes(R.string.password)
                                    transformationMethod = PasswordTransformationMethod.getInstance()
                                }
                                etAccount.hint = getStringRes(R.string.mobile)
                                btnSwitch.run {
                                    LanguageRepository.composeText(this, this@LoginActivity, R.string.sms_login)
                                    // The listener is set again on every mode change so the button
                                    // always switches to the other mode.
                                    withTagId(100L).setClickListener {
                                        loginViewModel.switchLoginMode(LoginViewModel.LoginMode.VERIFICATION)
                                    }
                                }
                                btnForgotPassword.visibility = View.VISIBLE
                                loginLine.visibility = View.VISIBLE
                                txCountry.visibility = View.GONE
                                btnVerification.visibility = View.GONE
                                // Refills both fields from the cached account, so switching back
                                // to password mode restores the stored password.
                                accountInfo?.let {
                                    etAccount.setText(it.mobile)
                                    etVerification.setText(it.password)
                                }
                            }
                        }
                        LoginViewModel.LoginMode.VERIFICATION -> {
                            with(binding) {
                                // SMS mode: no end icon, visible text capped at 6 characters, and
                                // the country selector and get-code button are shown while
                                // forgot-password is hidden.
                                layoutVerification.endIconMode = TextInputLayout.END_ICON_NONE
                                etVerification.apply {
                                    inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                                    hint = getStringRes(R.string.sms_code)
                                    transformationMethod = HideReturnsTransformationMethod.getInstance()
                                }
                                etAccount.hint = getStringRes(R.string.mail)
                                btnSwitch.run {
                                    LanguageRepository.composeText(this, this@LoginActivity, R.string.account_login)
                                    withTagId(100L).setClickListener {
                                        loginViewModel.switchLoginMode(LoginViewModel.LoginMode.PASSWORD)
                                    }
                                }
                                btnForgotPassword.visibility = View.GONE
                                loginLine.visibility = View.GONE
                                txCountry.visibility = View.VISIBLE
                                btnVerification.visibility = View.VISIBLE
                                accountInfo?.let {
                                    etAccount.setText(it.mobile)
                                    // The code field is cleared so a stored password never shows
                                    // where the SMS code is typed.
                                    etVerification.setText("")
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // Each account emission is cached and written to the fields; the password is filled only
        // in password mode so an SMS code being typed is left alone.
        AccountRepository.observeAccountInfo(this) {
            this@LoginActivity.accountInfo = it
            binding.etAccount.setText(it.mobile)
            if (loginMode == LoginViewModel.LoginMode.PASSWORD) {
                binding.etVerification.setText(it.password)
            }
        }
        // Load failures are only printed; the activity carries on without the country data.
        try {
            Country.load(this)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 监听
     */
    private fun initView() {
        // Validates the phone before the get-code chain starts; an invalid number only shows a
        // toast and sends no request.
        binding.btnVerification.withTagId(100L).setClickListener {
            val phone = binding.etAccount.text.toString()
            if (!phone.isValidPhone()) {
                this@LoginActivity.showActivityToastOnMain(getStringRes(R.string.phone_format_error))
            } else {
                getVerificationPicture(phone)
            }
        }
        // Checks run in order: agreement box, then phone format, then the request chosen by
        // loginMode; any failed check shows a toast and stops.
        binding.btnLogin.withTagId(100L).setClickListener {
            if (!binding.btnCheckboxView.btnCheckbox.isChecked) {
                this@LoginActivity.showActivityToastOnMain(getStringRes(R.string.user_agreement_tips))
            } else {
                val phone = binding.etAccount.text.toString()
                if (!phone.isValidPhone()) {
                    this@LoginActivity.showActivityToastOnMain(getStringRes(R.string.phone_format_error))
                } else {
                    when (loginMode) {
                        LoginViewModel.LoginMode.PASSWORD -> {
                            login(phone)
                        }
                        LoginViewModel.LoginMode.VERIFICATION -> {
                            smsLogin(phone)
                        }
                        else -> {}
                    }
                    // The keyboard is hidden right after the request is launched, without waiting
                    // for its result.
                    hideKeyboard(binding.root)
                }
            }
        }
        binding.btnRegister.withTagId(100L).setClickListener {
            // runCatching drops any failure to start the activity, leaving the user on this
            // screen.
            runCatching { startActivity(Intent(this@LoginActivity, RegisterActivity::class.java)) }
        }
        binding.btnForgotPassword.withTagId(100L).setClickListener {
            runCatching { startActivity(Intent(this@LoginActivity, ForgotPasswordActivity::class.java)) }
        }
        // Assigning flags replaces all paint flags with underline only, which also clears
        // anti-aliasing; the next line turns it back on.
        binding.btnCheckboxView.textPrivacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnCheckboxView.textPrivacyPolicy.paint.isAntiAlias = true
        binding.btnCheckboxView.textPrivacyPolicy.withTagId(100L).setClickListener {
            this@LoginActivity.openWebView(this@LoginActivity, getStringRes(R.string.user_private))
        }
        // Same underline-then-anti-alias sequence as for the privacy policy text.
        binding.btnCheckboxView.textUserAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnCheckboxView.textUserAgreement.paint.isAntiAlias = true
        binding.btnCheckboxView.textUserAgreement.withTagId(100L).setClickListener {
            this@LoginActivity.openWebView(this@LoginActivity, getStringRes(R.string.user_service))
        }
        binding.txCountry.withTagId(100L).setClickListener {
            if (countryPicker == null) {
                countryPicker = CountryPickerDialog.newInstance(object : PickCountryCallback {
                    override fun onPick(country: Country) {
                        // Shows the dialing code with a plus sign, for example a code of 44
                        // becomes +44, then closes the dialog.
                        binding.txCountryText.text = "+" + country.code
                        countryPicker?.dismiss()
                    }
                })
            }
            countryPicker?.show(supportFragmentManager, "country")
        }
        // Default texts; btnSwitch gets account_login here, but the mode collector rewrites its
        // text whenever a mode is emitted.
        LanguageRepository.composeText(binding.tvTitle, this, R.string.consent)
        LanguageRepository.composeText(binding.btnLogin, this, R.string.login)
        LanguageRepository.composeText(binding.btnSwitch, this, R.string.account_login)
        LanguageRepository.composeText(binding.btnForgotPassword, this, R.string.forget_psd)
        LanguageRepository.composeText(binding.btnRegister, this, R.string.register_new)
        LanguageRepository.composeText(binding.btnCheckboxView.textTy, this, R.string.and)
        LanguageRepository.composeText(binding.btnCheckboxView.textPrivacyPolicy, this, R.string.user_private)
        LanguageRepository.composeText(binding.btnCheckboxView.textUserAgreement, this, R.string.user_service)
    }

    /**
     * 请求验证码图片
     */
    private fun getVerificationPicture(phone: String) {
        // First step of the SMS chain: a null result does nothing, a non-null one is passed
        // through CodeEncryptor and used as the input code for the SMS request.
        lifecycleScope.launchAndCollect({
            userViewModel.getVerificationPicture(phone, VerificationType.LOGIN)
        }) {
            onSuccess = {
                it?.let { base64 ->
                    AppLog.logDebug(TAG, "[getVerificationPicture]code:$base64")
                    val code = CodeEncryptor.encrypt(base64)
                    AppLog.logDebug(TAG, "[getVerificationPicture]safeCode:$code")
                    getSmsVerificationCode(phone, VerificationType.LOGIN, code)
                }
            }
            // Failures show the message HttpErrorCode maps from the error code; the error message
            // itself is only logged.
            onFailed = { errorCode, errorMsg ->
                AppLog.logDebug(TAG, "getVerificationPicture errorCode: $errorCode errorMsg: $errorMsg")
                this@LoginActivity.showActivityToastOnMain(HttpErrorCode.transform(errorCode))
            }
        }
    }
    /**
     * 获取短信验证码
     */
    private fun getSmsVerificationCode(
        phone: String, type: VerificationType, inputCode: String,
    ) {
        lifecycleScope.launchAndCollect({
            userViewModel.getSmsVerificationCode(phone, type, inputCode)
        }) {
            // On success the get-code button's countdown is started with 60 and its job is kept in
            // countdownJob.
            onSuccess = {
                countdownJob = binding.btnVerification.startVerificationCountdown(60)
            }
            onFailed = { errorCode, errorMsg ->
                AppLog.logDebug(TAG, "getSmsVerificationCode errorCode: $errorCode errorMsg: $errorMsg")
                this@LoginActivity.showActivityToastOnMain(HttpErrorCode.transform(errorCode))
            }
        }
    }
    /**
     * 密码登录
     */
    private fun login(phone: String) {
        val pwd = binding.etVerification.text.toString()
        // An empty password stops here with a toast and no request is sent.
        if (pwd.isNullOrEmpty()) {
            this@LoginActivity.showActivityToastOnMain(getStringRes(R.string.password))
            return
        }
        // Built before the request so the same object can be published on success; currentTime is
        // the current epoch time in milliseconds as a decimal string.
        val user = AccountInfo(
            currentTime = Date().time.toString(), mobile = phone, password = pwd
        )
        lifecycleScope.launchAndCollect({
            userViewModel.login(user)
        }) {
            // The account and token are emitted before the service and MainActivity are started,
            // and finish then removes this screen from the back stack; on API 26 and above the
            // service is started with startForegroundService.
            onSuccess = {
                this@LoginActivity.showActivityToastOnMain(getStringRes(R.string.login_success))
                lifecycleScope.emitToFlow(AccountRepository.accountInfoFlow, user)
                lifecycleScope.emitToFlow(AccountRepository.tokenFlow, it)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this@LoginActivity.startForegroundService(Intent(this@LoginActivity, ForegroundService::class.java))
                } else {
                    this@LoginActivity.startService(Intent(this@LoginActivity, ForegroundService::class.java))
                }
                runCatching { startActivity(Intent(this@LoginActivity, MainActivity::class.java)) }
                finish()
            }
            onFailed = { errorCode, errorMsg ->
                AppLog.logDebug(TAG, "login errorCode: $errorCode errorMsg: $errorMsg")
                this@LoginActivity.showActivityToastOnMain(HttpErrorCode.transform(errorCode))
            }
        }
    }
    /**
     * 验证码登录
     */
    private fun smsLogin(phone: String) {
        // The entered code goes to smsLogin as typed; the account published on success carries
        // only the time and mobile, not the code.
        val code = binding.etVerification.text.toString()
        val user = AccountInfo(
            currentTime = Date().time.toString(), mobile = phone
        )
        lifecycleScope.launchAndCollect({
            userViewModel.smsLogin(phone, code)
        }) {
            // Same success sequence as password login, emitting the token returned by smsLogin.
            onSuccess = {
                this@LoginActivity.showActivityToastOnMain(getStringRes(R.string.login_success))
                lifecycleScope.emitToFlow(AccountRepository.accountInfoFlow, user)
                lifecycleScope.emitToFlow(AccountRepository.tokenFlow, it)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this@LoginActivity.startForegroundService(Intent(this@LoginActivity, ForegroundService::class.java))
                } else {
                    this@LoginActivity.startService(Intent(this@LoginActivity, ForegroundService::class.java))
                }
                runCatching { startActivity(Intent(this@LoginActivity, MainActivity::class.java)) }
                finish()
            }
            // Failures show the message HttpErrorCode maps from the error code and keep the user
            // on this screen.
            onFailed = { errorCode, errorMsg ->
                AppLog.logDebug(TAG, "smsLogin errorCode: $errorCode errorMsg: $errorMsg")
                this@LoginActivity.showActivityToastOnMain(HttpErrorCode.transform(errorCode))
            }
        }
    }
}
