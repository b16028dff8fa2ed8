/*
 * Starts the upgrade check by suspending until AccountRepository emits its first non-null account
 * info. It then gives lifecycleScope.launchAndCollect a request lambda built on that info and a
 * builder lambda that attaches the upgrade callbacks.
 */
package com.prirarex.rainbowstone.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.prirarex.rainbowstone.ktx.launchAndCollect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import repository.AccountRepository

internal class VersionNumberCoroutine(
    private val fragment: HomeFragment
) {
    suspend operator fun invoke() {
        val info = AccountRepository.accountInfoFlow.filterNotNull().first()
        fragment.lifecycleScope.launchAndCollect(
            {
                UpgradeRequestCoroutine(fragment, info).invoke()
            },
            {
                UpgradeResultBuilderSetup(fragment).configureCallbacks(this)
            }
        )
    }
}
