/*
 * Handles a successful upgrade-check result. A null entity is ignored, and a non-null entity is
 * posted to upgradeLiveData before pushType picks the prompt. Type 4 shows the dialog, type 2
 * shows it once per new stored version, type 3 shows it once per pending flag, and all other types
 * show nothing. Types 2 and 3 never prompt for version "1.4.8".
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.bluetooth.utils.AppHolder
import com.prirarex.rainbowstone.bean.UpgradeEntity
import app.log.RcLog as AppLog
import repository.DevicesRepository
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore

internal class UpgradeSuccessHandler(private val fragment: HomeFragment) {

    fun handleUpgrade(upgradeEntity: UpgradeEntity?) {
        AppLog.logDebug(fragment.TAG, "UpgradeEntity${upgradeEntity}")
        if (upgradeEntity == null) return

        // The entity is posted before the branch, so observers receive it even when no dialog
        // follows.
        DevicesRepository.upgradeLiveData.postValue(upgradeEntity)

        // throws if the view binding is not yet initialised
        fragment.binding

        when (upgradeEntity.pushType) {
            4 -> fragment.showUpgradeDialog(upgradeEntity)
            1 -> return
            2 -> {
                isShow(upgradeEntity)
            }

            3 -> {
                showGatewayUpgrade(upgradeEntity)
            }
        }
    }

    private fun isShow(upgradeEntity: UpgradeEntity) {
        val oldVersion = PreferenceStore.prefs().getString("version", "").toString()
        if (
            oldVersion != upgradeEntity.version
            && "1.4.8" != upgradeEntity.version
        ) {
            // The version is stored before the dialog shows, so each version prompts once. For
            // example, with "" stored, an incoming "2.0" shows the dialog, but a later "2.0" does
            // not.
            PreferenceStore.put("version", upgradeEntity.version)
            fragment.showUpgradeDialog(upgradeEntity)
        }
    }

    private fun showGatewayUpgrade(upgradeEntity: UpgradeEntity) {
        if (AppHolder.getInstance().upgradePromptPending && "1.4.8" != upgradeEntity.version) {
            // The flag is cleared first, which allows one prompt each time the flag is set.
            AppHolder.getInstance().upgradePromptPending = false
            fragment.showUpgradeDialog(upgradeEntity)
        }
    }
}
