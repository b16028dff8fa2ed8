/*
 * Runs an SMS verification screen whose flow depends on a verification type read from the launch
 * intent. Tapping the code button checks the observed account's mobile, fetches a picture code
 * through AccountViewModel, encrypts it, requests an SMS code and starts a 60-second countdown on
 * success. Tapping next reads the entered code and dispatches on the type. The activity shares
 * verificationType, accountInfo and countdownButton between its callbacks, and onCreate runs
 * initView before initData.
 */
package com.prirarex.rainbowstone.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setOnSingleClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startVerificationCountdown
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import dagger.hilt.android.AndroidEntryPoint
import com.prirarex.rainbowstone.databinding.ActivitySmsVerificationBinding
import kotlinx.coroutines.Job
import app.log.RcLog
import repository.AccountRepository
import repository.LanguageRepository
import crypto.CodeEncryptor
import validation.isValidMobile
import app.viewmodel.AccountViewModel

/**
 * 短信验证码
 */
@AndroidEntryPoint
class SmsVerificationActivity : Hilt_SmsVerificationActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so initView's first use of
     * binding is what puts the layout on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySmsVerificationBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val viewModel: AccountViewModel by viewModels()

    /**
     * Stays null when the intent extra is missing or matches no value; initData then finishes the
     * activity, and getVerificationPicture does nothing.
     */
    private var verificationType: VerificationType? = null

    /**
     * 倒计时
     */
    private var countdownButton: Job? = null

    /**
     * 账号信息
     */
    private var accountInfo: AccountInfo? = null

    /**
     * 校验旧账号
     */
    private fun checkOldMobile(mobile: String) {
        // 校验旧手机号
        launchAndCollect(lifecycleScope, block = { viewModel.checkOldMobile(mobile) }) {
            // Only a result of exactly true opens the next page; false or null leaves the user
            // here.
            onSuccess = {
                if (it == true) {
                    // 旧手机号存在，跳转到重设手机号页面（新手机号）
                    runCatching {
                         // runCatching swallows any failure to start the activity, so this screen
                         // simply stays open.
                         val intent = Intent(this@SmsVerificationActivity, ResetPhoneNumberActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            // The error code is turned into a readable message by HttpErrorCode.transform; the
            // second callback argument is ignored.
            onFailed = { code, _ ->
                showActivityToastOnMain(
                    context = this@SmsVerificationActivity,
                    message = HttpErrorCode.transform(code = code)
                )
            }
        }
    }

    /**
     * 请求短信验证码
     */
    private fun getSmsVerificationCode(mobile: String, type: VerificationType, code: String) {
        // This is the last step of the button chain: code is the encrypted picture code produced
        // in getVerificationPicture.
        launchAndCollect(lifecycleScope, block = { viewModel.getSmsVerificationCode(mobile, type, code) }) {
            onSuccess = {
                // 验证码发送成功，开始倒计时
                countdownButton = startVerificationCountdown(binding.btnVerification, 60)
            }
            onFailed = { code, _ ->
                showActivityToastOnMain(
                    context = this@SmsVerificationActivity,
                    message = HttpErrorCode.transform(code)
                )
            }
        }
    }

    /**
     * 获取图形验证码
     */
    private fun getVerificationPicture(mobile: String) {
        verificationType?.let { type ->
            launchAndCollect(lifecycleScope, block = { viewModel.getVerificationPicture(mobile, type) }) {
                onSuccess = {
                    it?.apply {
                        RcLog.logDebug(TAG, "[getVerificationPicture]code:***")
                        // The raw picture code is never sent; only its CodeEncryptor output
                        // reaches getSmsVerificationCode.
                        val safeCode = CodeEncryptor.encrypt(this)
                        RcLog.logDebug(TAG, "[getVerificationPicture]safeCode:***")
                        getSmsVerificationCode(mobile, type, safeCode)
                    }
                }
                onFailed = { code, _ ->
                    showActivityToastOnMain(
                        context = this@SmsVerificationActivity,
                        message = HttpErrorCode.transform(code)
                    )
                }
            }
        }
    }

    private fun initData() {
        // Compares the extra string with each constant's value; for example, an extra equal to
        // RESET_PHONE_NUMBER_OLD's value selects that constant.
        verificationType = VerificationType.values().find { it.value == intent?.getStringExtra("verificationType") }
        RcLog.logDebug(TAG, "[initData]verificationType:$verificationType ")
        // 初始化账号信息
        AccountRepository.observeAccountInfo(this) {
            accountInfo = it
        }
        if (verificationType == null) {
            // 缺少验证类型参数
            showActivityToastOnMain(
                context = this@SmsVerificationActivity,
                message = "缺少验证类型参数"
            )
            // Runs after initView, so listeners are already attached when the activity closes.
            finish()
        }
    }

    private fun initView() {
        // 初始化返回按钮
        binding.layoutTitle.ivBack.setOnSingleClickListener {
            // Goes through the dispatcher so any registered back callbacks run first.
            onBackPressedDispatcher.onBackPressed()
        }

        LanguageRepository.composeText(binding.layoutTitle.mtvTitle, this, R.string.verification_code)

        // 初始化获取验证码按钮
        binding.btnVerification.setOnSingleClickListener {
            // With no account info or no mobile, the click does nothing and shows nothing.
            accountInfo?.apply {
                mobile?.let {
                    // An invalid mobile only shows the hint and makes no request.
                    if (!it.isValidMobile()) {
                        showActivityToastOnMain(
                            this@SmsVerificationActivity,
                            getStringRes(R.string.mobile_hint)
                        )
                    } else {
                        // 获取验证码
                        getVerificationPicture(mobile = it)
                    }
                }
            }
        }

        // 初始化下一步按钮
        binding.btnNext.setOnSingleClickListener {
            // Read at click time with no length or empty check before dispatch.
            val verificationCode = binding.etVerification.text.toString()
            RcLog.logDebug(TAG, "[onNextClicked]verificationCode:*** ")
            //  根据类型进行验证
            when (verificationType) {
                // 重置手机号 - 校验原手机号
                VerificationType.RESET_PHONE_NUMBER_OLD -> checkOldMobile(verificationCode)
                // 忘记密码
                VerificationType.FORGOT_PASSWORD -> TODO()
                else -> {
                    // Also covers a null type.
                    showActivityToastOnMain(
                        context = this@SmsVerificationActivity,
                        message = "不支持此类验证"
                    )
                }
            }
        }

        binding.apply {
            LanguageRepository.composeText(tvTitle, this@SmsVerificationActivity, R.string.enter_verification_code)
            LanguageRepository.composeText(btnNext, this@SmsVerificationActivity, R.string.next_step)

            etVerification.hint = getStringRes(R.string.sms_code_hint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must come first so the layout exists before initData can toast and finish.
        initView()
        initData()
    }
}
