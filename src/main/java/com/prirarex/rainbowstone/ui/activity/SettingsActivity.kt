/*
 * Runs the settings screen: it shows whether battery-optimization exemption, notifications and
 * overlay drawing are allowed, and opens the matching system pages or in-app screens when a row is
 * tapped. The view binding is inflated lazily and set as the content view on first access, which
 * happens in onCreate through initView, so later uses in onResume and in click handlers reuse the
 * same views. Labels are filled through LanguageRepository.composeText, and the chosen language is
 * kept under the "language" key in PreferenceStore. Changing the language, clearing the cache and
 * logging out each go through a CenterConfirmDialog before acting. Logging out also clears the
 * stored token and opens the login screen.
 */
package com.prirarex.rainbowstone.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import utils.LocaleUtils
import com.prirarex.rainbowstone.utils.cache.MemoryCacheUtils
import app.permission.PermissionSettings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.DeviceDpEnumBean
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.startLoginActivity
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.ui.adapter.DialogBottomSheetAdapter
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import repository.LanguageRepository
import repository.AccountRepository
import cache.LanguageCache
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import app.ui.binding.ListSectionBinding
import com.prirarex.rainbowstone.databinding.ActivitySettingsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import app.viewmodel.AccountViewModel

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    /**
     * Account view model supplied through Hilt; only logout() uses it here.
     */
    private val viewModel: AccountViewModel by viewModels()
    /**
     * First access inflates the layout and calls setContentView as a side effect, so whichever
     * member touches binding first attaches the layout; in this class that is initView during
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySettingsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /** The layout's views that the binding has no field for, under the names this class reads them by. */
    private val ActivitySettingsBinding.labelThree get() = mtvCacheSize
    /**
     * Looks up a TextView by id in the inflated root; the !! throws a NullPointerException if the
     * layout has no view with that id, so every getter below depends on those ids existing.
     */
    private fun ActivitySettingsBinding.text(id: Int) = root.findViewById<TextView>(id)!!
    private val ActivitySettingsBinding.titleAccountSecurity get() = text(R.id.title_account_security)
    private val ActivitySettingsBinding.textVoice get() = text(R.id.text_voice)
    private val ActivitySettingsBinding.textAppMessagePush get() = text(R.id.text_app_message_push)
    private val ActivitySettingsBinding.textSettingLocalLanguage get() = text(R.id.text_setting_local_Language)
    private val ActivitySettingsBinding.textSettingIgnoreBatteryOptimization get() = text(R.id.text_setting_ignore_battery_optimization)
    private val ActivitySettingsBinding.textSettingSystemNotificationPermissions get() = text(R.id.text_setting_system_notification_permissions)
    private val ActivitySettingsBinding.textSettingBootAutoStart get() = text(R.id.text_setting_boot_auto_start)
    private val ActivitySettingsBinding.textSettingBackgroundOperationManagement get() = text(R.id.text_setting_background_operation_management)
    private val ActivitySettingsBinding.textAbout get() = text(R.id.text_about)
    private val ActivitySettingsBinding.titlePrivacySetting get() = text(R.id.title_privacy_setting)
    private val ActivitySettingsBinding.titlePrivacySettingManager get() = text(R.id.title_privacy_setting_manager)
    private val ActivitySettingsBinding.textNetworkDiagnosis get() = text(R.id.text_network_diagnosis)
    private val ActivitySettingsBinding.textClearCache get() = text(R.id.text_clear_cache)
    private val ActivitySettingsBinding.textLogout get() = text(R.id.text_logout)

    /**
     * Created once and reused each time the language picker opens; its content view is set again
     * on every showBottomEnumDialog call.
     */
    private val bottomSheetDialog by lazy { BottomSheetDialog(this, R.style.style_dialog_bottom) }
    /**
     * Inflated once without a parent, so the same root view is handed to the bottom sheet on every
     * opening.
     */
    private val bottomSheetBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListSectionBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * The three status labels are refreshed here rather than in onCreate, so they show the current
     * state again after the user returns from a system settings page.
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            // The result picks between two label strings; the same check is repeated in the
            // battery row's click handler to choose which settings page to open.
            val isIgnoreBattery = PermissionSettings.isIgnoringBatteryOptimizations2(this@SettingsActivity)
            LanguageRepository.composeText(mtvBatteryValue, this@SettingsActivity, if(isIgnoreBattery) R.string.str_open_battery_label else R.string.str_close_notification_label)
            val enable = PermissionSettings.isNotificationEnabled(this@SettingsActivity)
            LanguageRepository.composeText(mtvNotificationPermissionValue, this@SettingsActivity, if (enable) R.string.str_open_notification_label else R.string.str_close_notification_label)
            // The overlay-drawing permission decides the text shown in the mtvAutoBootValue row.
            val canDrawOverlay = Settings.canDrawOverlays(this@SettingsActivity)
            LanguageRepository.composeText(mtvAutoBootValue, this@SettingsActivity, if (canDrawOverlay) R.string.str_open_notification_label else R.string.str_close_notification_label)
        }
    }

    /**
     * initView must run before showCacheSize in practice, because its first binding access
     * inflates and attaches the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        showCacheSize()
    }

    /**
     * Writes the size reported by MemoryCacheUtils into the cache label once per creation; after
     * clearing, the label is set to "0B" directly instead of being measured again.
     */
    private fun showCacheSize() {
        MemoryCacheUtils.getCacheSize(this).also { binding.labelThree.text = it }
    }

    private fun initView() {
        binding.apply {
            title.clBack.withTagId(100).setClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            LanguageRepository.composeText(title.mtvTitle, this@SettingsActivity, R.string.str_setting_title_label)

            // 安全设置
            clAccountSecurity.withTagId(100).setClickListener {
                // Any exception thrown while starting the screen is swallowed, so a failed launch
                // leaves the user on this page with no message.
                runCatching {
                    startActivity(Intent(this@SettingsActivity, SecuritySettingActivity::class.java))
                }
            }
            // Reads the exemption state at tap time instead of reusing the value shown by
            // onResume.
            clBattery.withTagId(100).setClickListener {
                val mIsIgnoringBatteryOptimizations =
                    PermissionSettings.isIgnoringBatteryOptimizations2(this@SettingsActivity)
                val intent = Intent()
                try {
                    // An app that is already exempt gets the system list of exempt apps; otherwise
                    // the request action is used with this app's package URI so the system asks
                    // about this app only.
                    if (mIsIgnoringBatteryOptimizations) {
                        // 系统设置的白名单
                        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                    } else {
                        // 请求忽略电池优化
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        // The "package:" scheme with the package name is how the request and
                        // overlay actions identify which app they apply to.
                        intent.data = Uri.parse("package:${this@SettingsActivity.packageName}")
                    }
                    // If no activity handles the intent or starting it throws, the catch below
                    // falls back to the background settings page.
                    startActivity(intent)
                } catch (e: Exception) {
                    // 跳转到后台设置页面
                    PermissionSettings.openBackgroundSettings(this@SettingsActivity)
                }
            }
            // 应用通知管理
            clNotificationPermission.withTagId(100).setClickListener {
                // Opens the system notification settings through PermissionSettings; no result is
                // read back here, and onResume refreshes the label afterwards.
                PermissionSettings.openNotificationSettings(this@SettingsActivity)
            }
            // 开机自启动
            clAutoBoot.withTagId(100).setClickListener {
                // 跳转到后台设置页面
                PermissionSettings.openBackgroundSettings(this@SettingsActivity)
            }
            // 悬浮窗管理
            clBackgroundRunning.withTagId(100).setClickListener {
                // If the overlay permission page cannot be opened, an error dialog with a single
                // OK button is shown instead of failing silently.
                try {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${this@SettingsActivity.packageName}")
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    CenterConfirmDialog(
                        this@SettingsActivity,
                        getStringRes(R.string.str_toast_jump_error_message),
                        getStringRes(R.string.str_alert_ok)
                    ).show()
                }
            }
            // 关于我们
            clAbout.withTagId(100).setClickListener {
                runCatching {
                    startActivity(Intent(this@SettingsActivity, AboutActivity::class.java))
                }
            }
            // 隐私设置
            clPrivacySettings.withTagId(100).setClickListener {
                runCatching {
                    startActivity(Intent(this@SettingsActivity, PrivacySettingsActivity::class.java))
                }
            }
            // 隐私设置管理
            clPrivacySettingsManager.withTagId(100).setClickListener {
                runCatching {
                    startActivity(Intent(this@SettingsActivity, PrivacySettingsManagerActivity::class.java))
                }
            }

            // 语言设置
            val language = PreferenceStore.prefs().getString("language", "")
            // The stored value is mapped to a label and written back: "zh" and "en" keep their own
            // titles, and a null or any other value shows the default title and is stored as
            // "default", so later reads see one of three values.
            if (language == null) {
                LanguageRepository.composeText(mtvLocalValue, this@SettingsActivity, R.string.str_personal_language_default_title)
                PreferenceStore.put("language", "default")
            } else if (language == "zh") {
                LanguageRepository.composeText(mtvLocalValue, this@SettingsActivity, R.string.str_personal_language_cn_title)
                PreferenceStore.put("language", "zh")
            } else if (language == "en") {
                LanguageRepository.composeText(mtvLocalValue, this@SettingsActivity, R.string.str_personal_language_en_title)
                PreferenceStore.put("language", "en")
            } else {
                LanguageRepository.composeText(mtvLocalValue, this@SettingsActivity, R.string.str_personal_language_default_title)
                PreferenceStore.put("language", "default")
            }
            // The numbers 0, 1 and 2 given to the options are the codes showBottomEnumDialog
            // switches on, so their order and values must match there.
            clLocal.withTagId(100).setClickListener {
                val data = listOf(
                    DeviceDpEnumBean(getStringRes(R.string.str_personal_language_default_title), 0),
                    DeviceDpEnumBean(getStringRes(R.string.str_personal_language_cn_title), 1),
                    DeviceDpEnumBean(getStringRes(R.string.str_personal_language_en_title), 2)
                )
                showBottomEnumDialog(data)
            }

            // 清除缓存
            clCleanCache.withTagId(100).setClickListener {
                // Clearing only starts once the user confirms in the dialog.
                CenterConfirmDialog(
                    this@SettingsActivity,
                    getStringRes(R.string.str_clear_cache_tip),
                    positiveCallback = {
                        showLoading(getStringRes(R.string.str_clearing_tip))
                        lifecycleScope.launch {
                            // MemoryCacheUtils.clearCache and LanguageRepository.clearCache below
                            // run right after this coroutine is launched, while the delay is still
                            // pending; the loading view stays for a fixed 3 seconds whatever the
                            // clearing takes.
                            delay(3000)
                            dismissAllLoading()
                            // The label is set to a fixed "0B" instead of calling showCacheSize
                            // again; because the coroutine runs in lifecycleScope, it is cancelled
                            // if the activity is destroyed first.
                            binding.labelThree.text = "0B"
                        }
                        MemoryCacheUtils.clearCache(this@SettingsActivity)
                        // 清除语言
                        LanguageRepository.clearCache()
                    }
                ).show()
            }

            // 退出登录
            mcLogout.withTagId(100).setClickListener {
                // Logout happens only after the confirmation dialog's positive button is pressed.
                CenterConfirmDialog(
                    this@SettingsActivity,
                    getStringRes(R.string.str_log_out_tip),
                    positiveCallback = {
                        logout()
                    }
                ).show()
            }

            // These labels are filled after the click handlers are set, using the getters declared
            // above, so each of their ids must exist in the layout or the !! in text() throws.
            LanguageRepository.composeText(titleAccountSecurity, this@SettingsActivity, R.string.str_wallet_title)
            LanguageRepository.composeText(textVoice, this@SettingsActivity, R.string.str_setting_ignore_terminate_service)
            LanguageRepository.composeText(textAppMessagePush, this@SettingsActivity, R.string.str_share_location)
            LanguageRepository.composeText(textSettingLocalLanguage, this@SettingsActivity, R.string.str_title_open_ping)
            LanguageRepository.composeText(textSettingIgnoreBatteryOptimization, this@SettingsActivity, R.string.str_notify_permission_tip)
            LanguageRepository.composeText(textSettingSystemNotificationPermissions, this@SettingsActivity, R.string.str_wallet_set_pay_password)
            LanguageRepository.composeText(textSettingBootAutoStart, this@SettingsActivity, R.string.str_position_permission_tip)
            LanguageRepository.composeText(textSettingBackgroundOperationManagement, this@SettingsActivity, R.string.str_storage_permission_tip)
            LanguageRepository.composeText(textAbout, this@SettingsActivity, R.string.str_join_white_list)
            LanguageRepository.composeText(titlePrivacySetting, this@SettingsActivity, R.string.title_activity_customer_center)
            LanguageRepository.composeText(titlePrivacySettingManager, this@SettingsActivity, R.string.title_daily_guide)
            LanguageRepository.composeText(textNetworkDiagnosis, this@SettingsActivity, R.string.str_user_feedback_title)
            LanguageRepository.composeText(textClearCache, this@SettingsActivity, R.string.str_permission_desc)
            LanguageRepository.composeText(textLogout, this@SettingsActivity, R.string.str_third_party_share_tip)
        }
    }

    /**
     * Calls viewModel.logout() inside lifecycleScope and reacts through the three callbacks; the
     * success and failure callbacks only show a toast.
     */
    private fun logout() {
        launchAndCollect(lifecycleScope, { viewModel.logout() }) {
            onSuccess = {
                showActivityToastOnMain(this@SettingsActivity, getStringRes(R.string.str_already_logout))
            }
            // The error code is turned into a user-facing message by HttpErrorCode.transform, and
            // the second argument is ignored.
            onFailed = { code, _ ->
                showActivityToastOnMain(this@SettingsActivity, HttpErrorCode.transform(code))
            }
            // Token clearing and the jump to login are placed in onComplete instead of onSuccess;
            // emitting null into the token flow is what clears the stored token.
            onComplete = {
                // 清除Token
                emitToFlow(lifecycleScope, AccountRepository.instance.getTokenFlow(), null)
                // 跳转到登录界面
                this@SettingsActivity.startLoginActivity()
            }
        }
    }

    /**
     * Each call builds a new adapter on the reused sheet binding, submits the options and shows
     * the sheet; tapping a row closes the sheet and opens a confirmation dialog for that row.
     */
    private fun showBottomEnumDialog(list: List<DeviceDpEnumBean>) {
        bottomSheetBinding.apply {
            // Copies the binding's title view into a local of the same name, and the title then
            // serves as the close control for the sheet.
            val titleText = titleText
            LanguageRepository.composeText(titleText, this@SettingsActivity, R.string.str_setting_tip)
            titleText.withTagId(100).setClickListener {
                bottomSheetDialog.dismiss()
            }

            val adapter = DialogBottomSheetAdapter()
            val mLayoutManager = LinearLayoutManager(this@SettingsActivity)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = adapter
            adapter.submitList(list)
            // The listener receives the tapped row's index, so list[it].value is the code from the
            // caller's list; for example, tapping the second row gives index 1 and value 1, which
            // means simplified Chinese.
            adapter.setOnPositionListener {
                bottomSheetDialog.dismiss()

                // The prompt joins the set-language text and the chosen option's title in quote
                // marks; a value outside 0 to 2 gives an empty prompt.
                val text: String = when (list[it].value) {
                    0 -> getStringRes(R.string.str_set_language) + "  ”" + getStringRes(R.string.str_personal_language_default_title) + "“ ?"
                    1 -> getStringRes(R.string.str_set_language) + "  ”" + getStringRes(R.string.str_personal_language_cn_title) + "“ ?"
                    2 -> getStringRes(R.string.str_set_language) + "  ”" + getStringRes(R.string.str_personal_language_en_title) + "“ ?"
                    else -> ""
                }
                // The locale, the stored key, the cache clearing and the restart all happen only
                // when this dialog is confirmed; cancelling leaves the current language as it is.
                CenterConfirmDialog(
                    this@SettingsActivity,
                    text,
                    positiveCallback = {
                        if (list[it].value == 0) {
                            // Option 0 follows the device's current default locale and stores
                            // "default", which the check in initView also treats as the default
                            // case.
                            LocaleUtils.setLocale(this@SettingsActivity, Locale.getDefault())
                            PreferenceStore.put("language", "default")
                        }
                        if (list[it].value == 1) {
                            // Option 1 stores "zh" and option 2 stores "en", the two values
                            // initView maps back to their own titles when the screen opens again.
                            LocaleUtils.setLocale(this@SettingsActivity, Locale.SIMPLIFIED_CHINESE)
                            PreferenceStore.put("language", "zh")
                        }
                        if (list[it].value == 2) {
                            LocaleUtils.setLocale(this@SettingsActivity, Locale.US)
                            PreferenceStore.put("language", "en")
                        }
                        // 清除语言缓存
                        LanguageRepository.clearCache()
                        LanguageCache.instance().clear()
                        LocaleUtils.restart(this@SettingsActivity, true)
                    }
                ).show()
            }

            // The same root view is set as the sheet's content on every call before showing it
            // again.
            bottomSheetDialog.setContentView(this.root)
            bottomSheetDialog.show()
        }
    }

}
