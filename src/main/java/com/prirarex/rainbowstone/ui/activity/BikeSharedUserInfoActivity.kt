/*
 * Shows one shared user of a device, with their name, effective time and avatar taken from a
 * DeviceBindEntity in the launching intent, under localized labels. Tapping cancel-share opens a
 * confirm dialog. Its positive button calls the view model's cancelBind through launchAndCollect,
 * and UnBindSuccessHandler or UnBindFailureHandler receives the result.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.DeviceBindEntity
import com.prirarex.rainbowstone.ktx.click
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import com.prirarex.rainbowstone.databinding.ActivityBikeSharedUserInfoBinding
import repository.LanguageRepository
import app.viewmodel.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BikeSharedUserInfoActivity : Hilt_BikeSharedUserInfoActivity() {
    /**
     * Inflating on first access also calls setContentView, so the layout is attached the first
     * time initView touches binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBikeSharedUserInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val userViewModel: DeviceViewModel by viewModels()
    /**
     * Set only in initView when the intent carried a "sharedUserInfo" extra, and read by the
     * dialog's confirm callback.
     */
    private lateinit var sharedUserInfo: DeviceBindEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        // This local shadows the field. A missing extra gives null, which leaves the field and the
        // name, time and avatar views untouched.
        val sharedUserInfo = intent.getParcelableExtra<DeviceBindEntity>("sharedUserInfo")
        binding.title.clBack.withTagId(100L).click {
            onBackPressedDispatcher.onBackPressed()
        }

        LanguageRepository.setText(binding.title.mtvTitle, this, R.string.title_device_share)

        binding.mcCancelShare.withTagId(100L).click {
            showUnbindDialog()
        }

        sharedUserInfo?.run {
            // The qualified this assigns the activity's field, not the shadowing local.
            this@BikeSharedUserInfoActivity.sharedUserInfo = this
            binding.mtvName.setText(this.userName)
            binding.mtvEffectiveTime.setText(this.effectiveTime)
            // Both the placeholder and the error image are the default avatar, drawn
            // circle-cropped.
            Glide.with(this@BikeSharedUserInfoActivity)
                .load("none")
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.ic_default_avatar)
                .placeholder(R.mipmap.ic_default_avatar)
                .transform(CircleCrop())
                .into(binding.ivUserAvatar)
        }

        // These labels have no binding field, so label() finds each one by id in the root view
        // before LanguageRepository sets its text.
        LanguageRepository.setText(binding.label(R.id.text_head_portrait), this, R.string.text_head_portrait)
        LanguageRepository.setText(binding.label(R.id.text_name), this, R.string.text_name)
        LanguageRepository.setText(binding.label(R.id.text_effective_time), this, R.string.text_effective_time)
        LanguageRepository.setText(binding.label(R.id.text_cancel_share), this, R.string.text_cancel_share)
    }

    private fun initData(){}

    private fun deviceUnBind(uid:String, encryptedDeviceSN:String) {
        // launchAndCollect is given lifecycleScope and the cancelBind call. Each handler holds
        // this activity.
        launchAndCollect(lifecycleScope, { userViewModel.cancelBind(uid, encryptedDeviceSN, true) }) {
            onSuccess = UnBindSuccessHandler(this@BikeSharedUserInfoActivity)
            onFailed = UnBindFailureHandler(this@BikeSharedUserInfoActivity)
        }
    }

    /**
     * Unbinding starts only from the positive callback, which passes the stored entity's uid and
     * sn.
     */
    private fun showUnbindDialog() {
            CenterConfirmDialog(this, getStringRes(R.string.unbind), positiveCallback = {
                deviceUnBind(
                    sharedUserInfo.uid,
                    sharedUserInfo.sn
                )
            }).show()
    }

    // The labels of activity_bike_shared_user_info that its binding has no field for
    private fun ActivityBikeSharedUserInfoBinding.label(id: Int): TextView = root.findViewById<TextView>(id)!!
}
