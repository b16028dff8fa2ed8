/*
 * Shows one row per permission area (Bluetooth, location, file storage, camera, microphone), each
 * with a localized name, a description and a status label. onCreate fills the static texts and
 * makes every status label open the app's system settings page. onResume rereads the grants, so
 * coming back from settings refreshes the labels. Location and microphone are refreshed through
 * updatePermissionStatuses. Bluetooth goes through checkBluetoothPermissions, which folds the
 * permission pair for the running Android version into one granted or denied result.
 */
package com.prirarex.rainbowstone.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.ktx.setThrottledClickListener
import com.prirarex.rainbowstone.ktx.withClickInterval
import permission.PermissionUtils as AppConfig
import com.prirarex.rainbowstone.databinding.ActivityPrivacySettingsBinding
import app.log.RcLog as AppLog
import permission.PermissionUtils
import repository.LanguageRepository
import kotlin.LazyThreadSafetyMode

class PrivacySettingsActivity :
    BaseActivity() {

    /**
     * Passed to updatePermissionStatuses on every resume; since only location and audio are
     * listed, only the address and microphone status rows are refreshed from it.
     */
    private val runtimePermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Chosen once when the activity is built: from Android 12 (VERSION_CODES.S) the scan and
     * connect runtime permissions, on older versions the BLUETOOTH and BLUETOOTH_ADMIN pair.
     */
    private val bluetoothPermissions: ArrayList<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayListOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        else arrayListOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
        )


    /**
     * Inflated on first access, which also makes its root the content view; initView is the first
     * reader, so the layout is attached during onCreate, and SYNCHRONIZED mode keeps inflation to
     * a single run.
     */
    private val binding: ActivityPrivacySettingsBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPrivacySettingsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    fun initData() {}
    fun initView() {
        // Every clickable view here is wrapped with a 100L interval before its listener is set;
        // the back arrow goes through the back-press dispatcher, so any registered back callbacks
        // still run.
        binding.title.clBack.withClickInterval(100L).setThrottledClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageRepository.composeText(binding.title.mtvTitle, this, R.string.permission_settings)

        // All five status labels open the same app settings page, where the user changes grants;
        // onResume updates the labels on return.
        binding.privacySettingsBlueStatus.withClickInterval(100L).setThrottledClickListener {
            PermissionUtils.openAppSettings(this)
        }

        binding.privacySettingsFileStoreStatus.withClickInterval(100L).setThrottledClickListener {
            PermissionUtils.openAppSettings(this)
        }

        binding.privacySettingsAddressStatus.withClickInterval(100L).setThrottledClickListener {
            PermissionUtils.openAppSettings(this)
        }

        binding.privacySettingMicrophoneStatus.withClickInterval(100L).setThrottledClickListener {
            PermissionUtils.openAppSettings(this)
        }

        binding.privacySettingCamearStatus.withClickInterval(100L).setThrottledClickListener {
            PermissionUtils.openAppSettings(this)
        }

        /*初始化静态文本*/

        LanguageRepository.composeText(binding.privacySettingsBlueName, this, R.string.bluetooth)
        // Each row gets a name and a description, resolved through LanguageRepository.composeText
        // in the same way as the screen title.
        LanguageRepository.composeText(binding.privacySettingsBlueContent, this, R.string.bluetooth_permission)


        LanguageRepository.composeText(binding.privacySettingsAddressName, this, R.string.ip_address)
        LanguageRepository.composeText(binding.privacySettingsAddressContent, this, R.string.address_permission)


        LanguageRepository.composeText(binding.privacySettingsFileStoreName, this, R.string.file_storage)
        LanguageRepository.composeText(binding.privacySettingsFileStoreContent, this, R.string.file_storage_permission)


        /*相机权限使用*/
        LanguageRepository.composeText(binding.privacySettingCamearName, this, R.string.camera)
        LanguageRepository.composeText(binding.privacySettingCamearContent, this, R.string.camera_permission)

        /*麦克风权限使用*/
        LanguageRepository.composeText(binding.privacySettingMicrophoneName, this, R.string.microphone)
        LanguageRepository.composeText(binding.privacySettingMicrophoneContent, this, R.string.microphone_permission)

    }

    /**
     * initView runs before the first onResume, so the binding, click handlers and static texts
     * exist before any status refresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Runs on first display and again on every return, including back from the settings page, so
     * the labels follow grants changed outside the app.
     */
    override fun onResume() {
        super.onResume()
        updatePermissionStatuses(runtimePermissions)
        checkBluetoothPermissions()
    }


    /**
     *  检查蓝牙权限
     */
    private fun checkBluetoothPermissions() {
        AppLog.logDebug(TAG, "[checkBluetoothPermissions]")

        // Starts true and is cleared by any denied permission; the loop has no break, so every
        // denied permission is logged. On Android 12 with SCAN granted and CONNECT denied, the
        // result is false and the row reads denied.
        var allGranted = true

        for (permission: String in bluetoothPermissions)
            if (!AppConfig.isGranted(this, permission)) {
                AppLog.logDebug(TAG, "[checkBluetoothPermissions]$permission is denied")
                allGranted = false
            }

        AppLog.logDebug(TAG, "[checkBluetoothPermissions]allGranted:$allGranted")

        // Bluetooth has one label for both permissions, so the combined result decides granted or
        // denied.
        LanguageRepository.composeText(
            binding.privacySettingsBlueStatus,
            this,
            if (allGranted) R.string.granted else R.string.denied
        )

        // Uses the same granted and denied color pair as updatePermissionStatuses, loaded with a
        // null theme.
        binding.privacySettingsBlueStatus.setTextColor(
            binding.privacySettingsBlueStatus.resources.getColor(
                if (allGranted) R.color.color_50AD16 else R.color.color_FF2525,
                null
            )
        )

    }

    /**
     * Sets one status label per permission, text and color, and always returns true. Both location
     * permissions write the same address label, so the later one in the array wins: with fine
     * granted and coarse denied, the coarse pass writes denied last and the row reads denied; with
     * fine denied and coarse granted it reads granted. A permission with no matching branch
     * changes nothing.
     */
    private fun updatePermissionStatuses(missing: Array<String>): Boolean {
        for (permission in missing) {
            if (!AppConfig.isGranted(this, permission)) {
                when (permission) {
                    // The storage and camera branches act only when the caller includes those
                    // permissions in the array.
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        LanguageRepository.composeText(binding.privacySettingsFileStoreStatus, this, R.string.denied)
                        binding.privacySettingsFileStoreStatus.setTextColor(resources.getColor(R.color.color_FF2525))

                    }

                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        LanguageRepository.composeText(binding.privacySettingsAddressStatus, this, R.string.denied)
                        binding.privacySettingsAddressStatus.setTextColor(resources.getColor(R.color.color_FF2525))

                    }

                    Manifest.permission.RECORD_AUDIO -> {
                        LanguageRepository.composeText(binding.privacySettingMicrophoneStatus, this, R.string.denied)
                        binding.privacySettingMicrophoneStatus.setTextColor(resources.getColor(R.color.color_FF2525))

                    }

                    Manifest.permission.CAMERA -> {
                        LanguageRepository.composeText(binding.privacySettingCamearStatus, this, R.string.denied)
                        binding.privacySettingCamearStatus.setTextColor(resources.getColor(R.color.color_FF2525))

                    }
                }
            } else {
                when (permission) {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        LanguageRepository.composeText(binding.privacySettingsFileStoreStatus, this, R.string.granted)
                        binding.privacySettingsFileStoreStatus.setTextColor(resources.getColor(R.color.color_50AD16))

                    }

                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        LanguageRepository.composeText(binding.privacySettingsAddressStatus, this, R.string.granted)
                        binding.privacySettingsAddressStatus.setTextColor(resources.getColor(R.color.color_50AD16))

                    }

                    Manifest.permission.RECORD_AUDIO -> {

                        LanguageRepository.composeText(binding.privacySettingMicrophoneStatus, this, R.string.granted)
                        binding.privacySettingMicrophoneStatus.setTextColor(resources.getColor(R.color.color_50AD16))

                    }

                    Manifest.permission.CAMERA -> {

                        LanguageRepository.composeText(binding.privacySettingCamearStatus, this, R.string.granted)
                        binding.privacySettingCamearStatus.setTextColor(resources.getColor(R.color.color_50AD16))

                    }
                }
            }
        }
        // onResume ignores this result.
        return true
    }


}
