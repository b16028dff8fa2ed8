/*
 * An Android screen that lists account-security rows (bike, mobile number, recovery email, login
 * password, payment password) with localized labels and lets the user start account deactivation.
 * onCreate runs initView, which sets labels and click handlers, and then initData, which observes
 * account info and shows a masked mobile number and email or a fallback section. Deactivation goes
 * from the cvi click to showLogOff's dialog to bannedUser. bannedUser reads stored devices on the
 * IO dispatcher and, back on Main, either asks the user to open the bike screen or moves on to
 * BannedUserCodeActivity and finishes.
 */
package com.prirarex.rainbowstone.ui.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.setOnSingleClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startPasswordVerificationActivity
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import com.prirarex.rainbowstone.widgets.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dbmodule.DatabaseModule
import app.ui.binding.CardListItemBinding2
import com.prirarex.rainbowstone.databinding.DialogShowLogOffBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccountRepository
import repository.LanguageRepository
import kotlin.math.roundToInt

@AndroidEntryPoint
class SecuritySettingActivity : Hilt_SecuritySettingActivity() {
    /**
     * The first access inflates the layout and makes it the content view, so initView's first use
     * of binding is what puts the layout on screen. The synchronized lazy inflates only once.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CardListItemBinding2.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Holds the latest value delivered by the observer in initData, replaced on each emission.
     */
    private var accountInfo: AccountInfo? = null
    private var receiver: BroadcastReceiver? = null

    /**
     * Runs once from onCreate. It only fills labels and wires clicks; the mobile and email values
     * are filled in later by initData.
     */
    private fun initView() {
        binding.appBar1.apply {
            LanguageRepository.composeText(appBarSubtitle, this@SecuritySettingActivity, R.string.account_security_title)
            appBarButton.setOnSingleClickListener(100L) {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.footer2.apply {
            LanguageRepository.composeText(labelOne, this@SecuritySettingActivity, R.string.current_bike_title)
            root.setOnSingleClickListener(100L) {
            }
        }

        binding.footer4.apply {
            LanguageRepository.composeText(labelOne, this@SecuritySettingActivity, R.string.mobile_number_title)
            root.setOnSingleClickListener(100L) {
                // runCatching swallows a failed startActivity, so a tap on this row never crashes
                // the screen.
                runCatching {
                    startActivity(
                        Intent(
                            this@SecuritySettingActivity,
                            PhoneNumberInfoActivity::class.java
                        )
                    )
                }
            }
        }

        binding.footer1.apply {
            LanguageRepository.composeText(labelOne, this@SecuritySettingActivity, R.string.recovery_email_title)
            root.setOnSingleClickListener(100L) {
            }
            LanguageRepository.composeText(actionButton, this@SecuritySettingActivity, R.string.show)
        }

        binding.footer3.apply {
            LanguageRepository.composeText(labelOne, this@SecuritySettingActivity, R.string.login_password_title)
            root.setOnSingleClickListener(100L) {
                // The login password row opens verification with FORGOT_PASSWORD as its type.
                startPasswordVerificationActivity(
                    this@SecuritySettingActivity,
                    VerificationType.FORGOT_PASSWORD
                )
            }
        }

        binding.cvi.setOnSingleClickListener(100L) {
            showLogOff()
        }

        LanguageRepository.composeText(binding.textView, this, R.string.payment_password_title)
    }

    /**
     * The database read runs on Dispatchers.IO, and the result is handled on Main because it shows
     * a dialog or starts an activity.
     */
    private fun bannedUser() {
        lifecycleScope.launch(Dispatchers.IO) {
            val devices = DatabaseModule.getDatabase().deviceDao().getAllDevices()
            withContext(Dispatchers.Main) {
                // With one or more stored devices, the user stays here and sees the bike dialog.
                // With none, BannedUserCodeActivity starts and this screen finishes. finish still
                // runs if startActivity threw, because runCatching keeps the failure inside its
                // result.
                if (devices.isNotEmpty()) {
                    showBikeInfoConfirmDialog()
                } else runCatching {
                    startActivity(
                        Intent(
                            this@SecuritySettingActivity,
                            BannedUserCodeActivity::class.java
                        )
                    )
                }
                    .apply { finish() }
            }
        }
    }

    /**
     * The positive button opens BikeInfoActivity; dismissing the dialog leaves this screen
     * unchanged.
     */
    private fun showBikeInfoConfirmDialog() {
        CenterConfirmDialog(
            this, getStringRes(R.string.add_bike_title),
            getStringRes(R.string.need_to_limit_the_failure_error),
            positiveCallback = {
                runCatching {
                    startActivity(
                        Intent(this@SecuritySettingActivity, BikeInfoActivity::class.java)
                    )
                }
            }).show()
    }

    private fun initData() {
        // The callback runs on every emission and redraws both the mobile row and the email row
        // each time.
        AccountRepository.observeAccountInfo(this) { accountInfo ->
            this.accountInfo = accountInfo

            accountInfo.mobile
                .takeIf { it.isNotEmpty() }
                ?.run {
                    // Mask the middle of the phone number with '*'
                    val prefixLen = (accountInfo.mobile.length / 4f).roundToInt()
                    // Example: with "13812345678" (length 11), prefixLen is round(2.75) = 3 and
                    // the inclusive range is 3..8. Six '*' replace those indices, which gives
                    // "138******78".
                    val suffixStartIndex = prefixLen..(accountInfo.mobile.length - prefixLen)
                    val replaceStr = suffixStartIndex.joinToString(separator = "") { "*" }

                    // The non-empty case shows the value section and hides the fallback. The run
                    // block ends in an assignment, so it yields Unit rather than null and the
                    // elvis branch is skipped.
                    binding.footer4.sectionThree.visibility = View.VISIBLE
                    binding.footer4.sectionOne.visibility = View.GONE
                    binding.footer4.labelTwo.text = accountInfo.mobile
                        .replaceRange(suffixStartIndex, replaceStr)
                } ?: run {
                // An empty mobile shows the fallback section, whose action button only shows a
                // toast.
                binding.footer4.sectionThree.visibility = View.GONE
                binding.footer4.sectionOne.visibility = View.VISIBLE
                binding.footer4.actionButton.setOnSingleClickListener(100L) {
                    showActivityToastOnMain(this, "尚不支持此功能")
                }
            }

            accountInfo.email
                .takeIf { it.isNotEmpty() }
                ?.run {
                    // Drop the second half of the part before '@', the '@' included
                    val preLen = accountInfo.email.substringBefore("@").length
                    val suffixStartIndex = (preLen / 2)..preLen

                    binding.footer1.sectionThree.visibility = View.VISIBLE
                    binding.footer1.sectionOne.visibility = View.GONE
                    binding.footer1.labelTwo.text = accountInfo.email
                        .replaceRange(suffixStartIndex, "")
                } ?: run {
                // An empty email falls back the same way as the mobile row.
                binding.footer1.sectionThree.visibility = View.GONE
                binding.footer1.sectionOne.visibility = View.VISIBLE
                binding.footer1.actionButton.setOnSingleClickListener(100L) {
                    showActivityToastOnMain(this, "尚不支持此功能")
                }
            }
        }
    }

    private fun showLogOff() {
        // Returning early while the activity is finishing avoids showing a dialog over a window
        // that is going away.
        if (isFinishing) return

        val editBinding = DialogShowLogOffBinding.inflate(layoutInflater)

        CustomDialog(this, editBinding.root, R.style.TransparentDialogStyle).apply {
            setCancelable(true)

            LanguageRepository.composeText(editBinding.tvTitle, this@SecuritySettingActivity, R.string.app_name)
            LanguageRepository.composeText(editBinding.tvContent, this@SecuritySettingActivity, R.string.account_deactivation_title)
            LanguageRepository.composeText(editBinding.dialogShowLogOffCenterContent1Text, this@SecuritySettingActivity, R.string.account_deactivation_message_1)
            LanguageRepository.composeText(editBinding.dialogShowLogOffCenterContentText, this@SecuritySettingActivity, R.string.account_deactivation_message_2)
            LanguageRepository.composeText(editBinding.tvMessage, this@SecuritySettingActivity, R.string.account_deactivation_message_3)
            LanguageRepository.composeText(editBinding.activitySecurityLogoffDialogOk, this@SecuritySettingActivity, R.string.account_deactivation_positive_button)
            LanguageRepository.composeText(editBinding.activitySecurityLogoffDialogNo, this@SecuritySettingActivity, R.string.account_deactivation_negative_button)

            // The dialog is dismissed before bannedUser runs, so it is already gone if that call
            // starts another activity and finishes this one.
            editBinding.activitySecurityLogoffDialogOk.setOnSingleClickListener(100L) {
                dismiss()
                bannedUser()
            }

            editBinding.activitySecurityLogoffDialogNo.setOnSingleClickListener(100L) {
                dismiss()
            }

            show()
        }
    }

    /**
     * initView must run after super.onCreate, because its first binding access calls
     * setContentView. initData comes next, so the rows it fills already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
    }

    override fun onDestroy() {
        // The receiver is unregistered only when one is set, and this happens before
        // super.onDestroy.
        receiver?.apply { unregisterReceiver(this) }
        super.onDestroy()
    }
}
