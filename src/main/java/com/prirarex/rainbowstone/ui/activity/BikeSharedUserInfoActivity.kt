package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.DeviceBindEntity
import com.prirarex.rainbowstone.ktx.click
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import app.ui.binding.DashboardBinding
import repository.LanguageRepository
import app.viewmodel.DeviceViewModel

class BikeSharedUserInfoActivity : Hilt_BikeSharedUserInfoActivity() {
    /**
     * First access inflates the layout and calls setContentView, so the first use of binding must
     * come after super.onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DashboardBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val userViewModel: DeviceViewModel by viewModels()
    /**
     * Assigned only when the "sharedUserInfo" extra is present.
     */
    private lateinit var sharedUserInfo: DeviceBindEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        // This local shadows the property; the qualified assignment below is what stores it in the
        // field.
        val sharedUserInfo = intent.getParcelableExtra<DeviceBindEntity>("sharedUserInfo")
        binding.title.clBack.withTagId(100L).click {
            onBackPressedDispatcher.onBackPressed()
        }

        LanguageRepository.setText(binding.title.mtvTitle, this, 2131886795)

        binding.mcCancelShare.withTagId(100L).click {
            showUnbindDialog()
        }

        sharedUserInfo?.run {
            this@BikeSharedUserInfoActivity.sharedUserInfo = this
            binding.email.setText(this.userName)
            binding.name.setText(this.effectiveTime)
            Glide.with(this@BikeSharedUserInfoActivity)
                .load("none")
                .e(m1.j_2.d)
                .g(2131689479)
                .S(2131689479)
                .f0(t1.m_2())
                .u0(binding.badge)
        }

        LanguageRepository.setText(binding.textHeadPortrait, this, 2131886581)
        LanguageRepository.setText(binding.textName, this, 2131886611)
        LanguageRepository.setText(binding.textEffectiveTime, this, 2131886560)
        LanguageRepository.setText(binding.textCancelShare, this, 2131886517)
    }

    private fun initData(){}

    private fun deviceUnBind(uid:String, encryptedDeviceSN:String) {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed first.
        launchAndCollect(lifecycleScope, { userViewModel.updateDeviceSetting(uid, encryptedDeviceSN, true) }) {
            onSuccess = UnBindSuccessHandler(this@BikeSharedUserInfoActivity)
            onFailed = UnBindFailureHandler(this@BikeSharedUserInfoActivity)
        }
    }

    private fun showUnbindDialog() {
            // The uid and sn are read when the user confirms, not when the dialog is built.
            CenterConfirmDialog(this, getStringRes(R.string.unbind), positiveCallback = {
                deviceUnBind(
                    sharedUserInfo.uid,
                    sharedUserInfo.sn
                )
            }).show()
    }
}
