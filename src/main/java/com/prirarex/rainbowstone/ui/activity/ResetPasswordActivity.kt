/*
 * Lets the user set a new password by entering the same text in two inputs and pressing the action
 * button. onCreate builds the view first, which inflates the layout through the lazy binding, and
 * then subscribes to the stored account so that accountInfo is filled in later. A press checks
 * that account data has arrived and that both inputs match before asking the view model to reset
 * the password. On success the returned token and the updated account are emitted into
 * AccountRepository's flows, and the complete callback opens the main activity.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startMainActivity
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.InputCardBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.MainScope
import repository.AccountRepository
import repository.LanguageRepository
import app.viewmodel.AccountViewModel

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so nothing is shown
     * until initView touches binding; the synchronized lazy runs inflation only once.
     */
    private val binding: InputCardBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InputCardBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val viewModel: AccountViewModel by viewModels()

    /**
     * Stays null until the repository observer delivers a value; while it is null, the action
     * button only shows a toast.
     */
    private var accountInfo: AccountInfo? = null

    private fun loadAccountInfo() {
        AccountRepository.observeAccountInfo(this) {
            accountInfo = it
        }
    }

    private fun initView() {
        binding.clearButton.withTagId(100L).setClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.actionButton.withTagId(100L).setClickListener {
            val name = binding.nameInput.text.toString()
            val phone = binding.phoneInput.text.toString()
            if (accountInfo == null) {
                showActivityToastOnMain(getStringRes(R.string.reset_pwd_toast))
            } else if (name != phone) {
                showActivityToastOnMain(getStringRes(R.string.reset_pwd_fail_toast))
            } else {
                resetPassword(name)
            }
        }
        LanguageRepository.composeText(binding.statusText, this, R.string.reset_pwd_title)
        LanguageRepository.composeText(binding.actionButton, this, R.string.reset_btn)
    }

    /**
     * The same password string is also written into the cached account, so the re-emitted account
     * flow carries the new value.
     */
    private fun resetPassword(password: String) {
        lifecycleScope.launchAndCollect({ viewModel.resetPassword(password) }) {
            // The success value goes to tokenFlow, and when account info is known its password is
            // replaced before it is emitted again.
            onSuccess = {
                showActivityToastOnMain(getStringRes(R.string.reset_pwd_success_toast))
                lifecycleScope.emitToFlow(AccountRepository.tokenFlow, it)
                accountInfo?.let {
                    it.password = password
                    MainScope().emitToFlow(AccountRepository.accountInfoFlow, it)
                }
            }
            onFailed = { code, message ->
                showActivityToastOnMain(HttpErrorCode.transform(code))
            }
            onComplete = {
                startMainActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first, because it is the first use of binding and so sets the content
        // view.
        initView()
        loadAccountInfo()
    }
}
