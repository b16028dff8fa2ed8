/*
 * Runs the launch screen: it fills in the version and app-name labels, sets the shared app
 * holder's started flag, then branches on the login state reported by the account repository. When
 * logged in, the splash image and name stay visible and the screen goes straight to routing. When
 * logged out, they are hidden and a non-cancelable agreement dialog is shown; accepting runs the
 * same routing path and refusing closes the activity. Routing waits one second in a
 * lifecycle-bound coroutine, opens the next screen and finishes, so the splash screen does not
 * stay in the back stack.
 */
package com.prirarex.rainbowstone.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.prirarex.bluetooth.utils.AppHolder
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.service.ForegroundService
import com.prirarex.rainbowstone.widgets.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import com.prirarex.rainbowstone.databinding.DialogShowUserAgreementBinding
import databinding.ActivitySplashBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import repository.AccountRepository
import repository.LanguageRepository

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Reading binding for the first time inflates the layout and also calls setContentView, so the
     * first read in initView is what puts the layout on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivitySplashBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private fun initView() {
        LanguageRepository.composeText(binding.mtvVersionName, this, R.string.edit_control, "1.4.8")
        AppHolder.getInstance().appStarted = true

        // The reported boolean is passed on unchanged. The dialog is only reached with false, so
        // accepting the agreement always leads to LoginActivity rather than MainActivity.
        AccountRepository.observeLoginState(this) {
            if (it) {
                binding.image.visibility = View.VISIBLE
                binding.ivSplashAppName.visibility = View.VISIBLE
                initData(it)
            } else {
                binding.image.visibility = View.GONE
                binding.ivSplashAppName.visibility = View.GONE
                showUserAgreement(it)
            }
        }
        LanguageRepository.composeText(binding.ivSplashAppName, this, R.string.app_name)
    }

    private fun showUserAgreement(isLogin: Boolean) {
        // This early exit avoids building a dialog for an activity that is closing; the same check
        // is repeated just before show().
        if (isFinishing) {
            return
        }
        val editBinding = DialogShowUserAgreementBinding.inflate(layoutInflater)
        // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
        // the user must press OK or No.
        val editDialog = CustomDialog(this, editBinding.root, R.style.Theme_Base_Dialog).apply { setCancelable(false) }
        LanguageRepository.composeText(editBinding.tvTitle, this, R.string.lego_activity_uri)
        LanguageRepository.composeText(editBinding.textPrivacyPolicy, this, R.string.area_title)
        LanguageRepository.composeText(editBinding.textPrivacyPolicyYu, this, R.string.add_subscribed)
        LanguageRepository.composeText(editBinding.textUserAgreement, this, R.string.stacktraces)
        LanguageRepository.composeText(editBinding.btnOk, this, R.string.location_rouge)
        LanguageRepository.composeText(editBinding.btnNo, this, R.string.stylish_jadx_receipt)
        LanguageRepository.composeText(editBinding.tvContent, this, R.string.zip_phone_type)
        // Accepting brings back the image and name hidden in the logged-out branch, then continues
        // routing with the same isLogin value.
        editBinding.btnOk.withTagId(100L).setClickListener {
            editDialog.dismiss()
            binding.image.visibility = View.VISIBLE
            binding.ivSplashAppName.visibility = View.VISIBLE
            initData(isLogin)
        }
        editBinding.btnNo.withTagId(100L).setClickListener {
            editDialog.dismiss()
            finish()
        }
        // Both links pass the same string resource text that WebViewActivity compares its title
        // against to pick which page to load.
        editBinding.textPrivacyPolicy.withTagId(100L).setClickListener {
            openWebView(this@SplashActivity, getStringRes(R.string.area_title))
        }
        editBinding.textUserAgreement.withTagId(100L).setClickListener {
            openWebView(this@SplashActivity, getStringRes(R.string.stacktraces))
        }
        if (!isFinishing) {
            editDialog.show()
        }
    }

    private fun initData(isLogin: Boolean) {
        // repeatOnLifecycle(CREATED) runs the block while the activity is at least CREATED and
        // restarts it if the lifecycle falls below that state and returns; finish() at the end
        // stops it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // This one-second delay is the minimum time the splash stays up after routing
                // starts.
                delay(1000)
                PreferenceStore.prefs().getString("loading_first", "")
                if (isLogin) {
                    // From Android O, a background-capable service must be started with
                    // startForegroundService, and the service then has to call startForeground
                    // soon afterwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(Intent(this@SplashActivity, ForegroundService::class.java))
                    } else {
                        startService(Intent(this@SplashActivity, ForegroundService::class.java))
                    }
                    // runCatching swallows a failed startActivity, so finish() still runs either
                    // way.
                    runCatching {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    }
                } else {
                    runCatching { startActivity(Intent(this@SplashActivity, LoginActivity::class.java)) }
                }

                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
