/*
 * Shows a privacy menu with two rows, the privacy policy and the user license agreement. Each row
 * passes its localized string to openWebView. The binding inflates lazily and becomes the content
 * view the first time initView reads it. The two row labels are looked up by id through private
 * binding extensions.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.ktx.setThrottledClickListener
import com.prirarex.rainbowstone.ktx.withClickInterval
import android.widget.TextView
import com.prirarex.rainbowstone.databinding.ActivityPrivacySettingsManagerBinding
import kotlin.LazyThreadSafetyMode
import repository.LanguageRepository

class PrivacySettingsManagerActivity : BaseActivity() {

    private val binding: ActivityPrivacySettingsManagerBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPrivacySettingsManagerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /** The row labels, which the binding has no field for. */
    private val ActivityPrivacySettingsManagerBinding.textPrivacyPolicy get() = root.findViewById<TextView>(R.id.text_privacy_policy)!!
    /**
     * Both lookups use !!, so a layout without either id throws a NullPointerException when
     * initView sets the label texts.
     */
    private val ActivityPrivacySettingsManagerBinding.textUserAgreement get() = root.findViewById<TextView>(R.id.text_user_agreement)!!

    fun initData() {}

    fun initView() {

        binding.title.clBack.withClickInterval(100L).setThrottledClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        LanguageRepository.composeText(binding.title.mtvTitle, this, R.string.privacy_policy_title)


        // The click resolves the string through getStringRes before calling openWebView, with the
        // same 100L click interval as the back button.
        binding.privacySettingsPrivacyView.withClickInterval(100L).setThrottledClickListener {
            openWebView(this, getStringRes(R.string.privacy_policy))
        }

        binding.privacySettingsAgreementView.withClickInterval(100L).setThrottledClickListener {
            openWebView(this, getStringRes(R.string.user_license_agreement))
        }

        LanguageRepository.composeText(binding.textPrivacyPolicy, this, R.string.privacy_policy)
        LanguageRepository.composeText(binding.textUserAgreement, this, R.string.user_license_agreement)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

}
