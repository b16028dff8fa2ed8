/*
 * Runs a two-stage password reset for the signed-in account's stored mobile number. When account
 * info arrives, it fetches an image code, encrypts it with CodeEncryptor, requests an SMS code and
 * starts a 60-second countdown on the resend button. The first press of the reset button sends the
 * typed SMS code for checking; on success the screen swaps cards and flips the stage flags. The
 * second press validates the new password, calls resetPassword and publishes the returned token
 * and updated account info into AccountRepository flows. Every request goes through
 * AccountViewModel via launchAndCollect on lifecycleScope, with onSuccess/onFailed callbacks.
 */
package com.prirarex.rainbowstone.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.AccountInfo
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
import kotlinx.coroutines.MainScope
import app.log.RcLog
import repository.AccountRepository
import repository.LanguageRepository
import validation.Validators
import app.viewmodel.AccountViewModel

@AndroidEntryPoint
class PasswordVerificationActivity: Hilt_PasswordVerificationActivity() {
    private val viewModel: AccountViewModel by viewModels()
    
    /**
     * The two stage flags are always set as a pair (true/false at start, false/true after a
     * successful SMS check), so each reset press takes exactly one of the two branches.
     */
    private var smsMode = true
    private var passwordMode = false
    
    private var password = ""
    private var smsCode = ""
    
    /**
     * Filled from the observed account info; while it is empty, neither initData nor the resend
     * button issues any request.
     */
    private var mobile = ""
    
    private var verificationType: String? = null
    
    /**
     * Holds the countdown started after a successful SMS request so onDestroy can cancel it along
     * with the activity.
     */
    private var countdownJob: Job? = null
    
    /**
     * Kept so a successful reset can write the new password into it and republish it.
     */
    private var accountInfo: AccountInfo? = null
    
    /**
     * The first access inflates the layout and calls setContentView, so whichever code touches
     * binding first is what puts the screen on display.
     */
    private val binding: ActivityPasswordVerificationBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPasswordVerificationBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // initView must run first: it builds the content view through binding and sets the SMS
        // stage before initData can start requests whose callbacks use binding.
        initView()
        initData()
    }
    
    override fun onDestroy() {
        countdownJob?.cancel()
        super.onDestroy()
    }
    
    /**
     * 初始化数据
     */
    private fun initData() {
        // Null when there is no intent or no such extra; the requests below use the fixed
        // PASSWORD_VERIFICATION_ACTIVITY type instead.
        verificationType = intent?.let { intent ->
            intent.getStringExtra("verificationType")
        }
        
        RcLog.d(TAG, "[initData]verificationType:${verificationType} ")
        
        // Each time this callback runs with a non-empty mobile, a new image-code and SMS request
        // pair is made; with an empty mobile only a toast is shown and mobile stays empty.
        AccountRepository.observeAccountInfo(this) { accountInfo ->
            this.accountInfo = accountInfo
            mobile = accountInfo.mobile
            if (accountInfo.mobile.isEmpty()) {
                showActivityToastOnMain(this, getStringRes(R.string.no_phone_number))
                return@observeAccountInfo
            }
            
            getVerificationPicture(mobile)
        }
    }
    
    private fun initView() {
        binding.ibBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        
        // Manual resend, guarded by the same empty-mobile check as initData.
        binding.btnVerification.withTagId(100L).setClickListener {
            if (mobile.isEmpty()) {
                showActivityToastOnMain(this@PasswordVerificationActivity, getStringRes(R.string.no_phone_number))
                return@setClickListener
            }
            getVerificationPicture(mobile)
        }
        
        binding.btnReset.withTagId(100L).setClickListener {
            // The keyboard is hidden before validation so the toast or the swapped card is not
            // covered.
            hideKeyboard()

            // In the SMS stage, the code is read from etVerification. Anything shorter than 4
            // characters is rejected locally, so "123" never reaches the server.
            if (smsMode) {
                smsCode = binding.etVerification.text.toString()
                if (smsCode.length < 4) {
                    showActivityToastOnMain(this@PasswordVerificationActivity, getStringRes(R.string.invalid_verification_code))
                    return@setClickListener
                }
                
                // Loading is shown only for the SMS check; both callbacks of getCheckMessageCode
                // dismiss it.
                showLoading(getStringRes(R.string.loading))
                getCheckMessageCode(mobile, smsCode)
                return@setClickListener
            }
            
            if (passwordMode) {
                // In the password stage, the new password is read from etPassword and must pass
                // Validators.isPassword before any request is made.
                password = binding.etPassword.text.toString()
                if (!Validators.isPassword(password)) {
                    showActivityToastOnMain(this@PasswordVerificationActivity, getStringRes(R.string.invalid_password_format))
                    return@setClickListener
                }
                
                // Unlike the SMS stage, no loading indicator is shown while the reset request
                // runs.
                resetPassword(password)
                return@setClickListener
            }
        }
        
        // 初始化页面
        LanguageRepository.composeText(binding.tvTitle, this, R.string.forget_password)
        LanguageRepository.composeText(binding.btnReset, this, R.string.next_step)
        
        binding.etVerification.setHint(getStringRes(R.string.input_verification_code))
        
        // Starting state: the verification card is visible and the password card hidden; a
        // successful SMS check reverses both.
        binding.cvVerification.setVisibility(View.VISIBLE)
        binding.cvPassword.setVisibility(View.GONE)
        
        smsMode = true
        passwordMode = false
    }
    
    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null if the window's decor view has not been created yet, in which
        // case there is no window token and nothing is hidden.
        val view = window.peekDecorView()
        if (view != null) {
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    
    /**
     * 获取图片验证码
     *
     * @param mobile 手机号
     */
    private fun getVerificationPicture(mobile: String) {
        // A null picCode on success ends the flow silently: no SMS request is made and no toast is
        // shown.
        launchAndCollect(
            lifecycleScope,
            block = {
                viewModel.getVerificationPicture(mobile, VerificationType.PASSWORD_VERIFICATION_ACTIVITY)
            },
            builder = {
                onSuccess = { picCode ->
                    if (picCode != null) {
                        RcLog.d(TAG, "[getVerificationPicture]code:${picCode}")
    
                        // 对验证码加密
                        val safeCode = CodeEncryptor.encrypt(picCode)
    
                        RcLog.d(TAG, "[getVerificationPicture]safeCode:${safeCode}")
    
                        // 请求短信验证码
                        getSmsVerificationCode(mobile, VerificationType.PASSWORD_VERIFICATION_ACTIVITY, safeCode)
                    }
                }
    
                onFailed = { code, _ ->
                    showActivityToastOnMain(this@PasswordVerificationActivity, HttpErrorCode.transform(code))
                }
            }
        )
    }
    
    /**
     * 获取短信验证码
     *
     * @param mobile 手机号
     * @param verificationType 验证码类型
     * @param verificationCode 图片验证码
     */
    private fun getSmsVerificationCode(mobile: String, verificationType: VerificationType, verificationCode: String) {
        launchAndCollect(
            lifecycleScope,
            block = {
                viewModel.getSmsVerificationCode(mobile, verificationType, verificationCode)
            },
            builder = {
                onSuccess = {
                    countdownJob = binding.btnVerification.startVerificationCountdown(60)
                }

                onFailed = { code, _ ->
                    showActivityToastOnMain(this@PasswordVerificationActivity, HttpErrorCode.transform(code))
                }
            }
        )
    }
    
    /**
     * 校验短信验证码
     *
     * @param mobile 手机号
     * @param verificationCode 验证码
     */
    private fun getCheckMessageCode(mobile: String, verificationCode: String) {
        // Success here is the only path that moves the screen from the SMS stage to the password
        // stage.
        launchAndCollect(
            lifecycleScope,
            block = {
                viewModel.getCheckMessageCode(mobile, VerificationType.PASSWORD_VERIFICATION_ACTIVITY, verificationCode)
            },
            builder = {
                onSuccess = {
                    dismissAllLoading()
                    // 显示输入密码界面
                    LanguageRepository.composeText(binding.tvTitle, this@PasswordVerificationActivity, R.string.reset_password)
                    LanguageRepository.composeText(binding.btnReset, this@PasswordVerificationActivity, R.string.confirm_)
                    
                    binding.cvVerification.setVisibility(View.GONE)
                    binding.cvPassword.setVisibility(View.VISIBLE)
                    
                    smsMode = false
                    passwordMode = true
                }

                onFailed = { code, _ ->
                    dismissAllLoading()
                    showActivityToastOnMain(this@PasswordVerificationActivity, HttpErrorCode.transform(code))
                }
            }
        )
    }
    
    
    /**
     * 重置密码
     *
     * @param password 新密码
     */
    private fun resetPassword(password: String) {
        // Only the new password is passed to the view model; mobile and SMS code are not sent with
        // this call.
        launchAndCollect(
            lifecycleScope,
            block = {
                viewModel.resetPassword(password)
            },
            builder = {
                onSuccess = { token ->
                    showActivityToastOnMain(this@PasswordVerificationActivity, getStringRes(R.string.operation_succeeded))
                    
                    lifecycleScope.emitToFlow(AccountRepository.tokenFlow, token)
                    
                    accountInfo?.run {
                        this.password = password
                        // MainScope() creates a fresh scope that is not cancelled with this
                        // activity, unlike lifecycleScope used for the token.
                        MainScope().emitToFlow(AccountRepository.accountInfoFlow, this)
                        startLoginActivity()
                    }
                }

                onFailed = { code, _ ->
                    showActivityToastOnMain(this@PasswordVerificationActivity, HttpErrorCode.transform(code))
                }
            }
        )
    }
}
