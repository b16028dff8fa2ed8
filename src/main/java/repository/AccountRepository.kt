/*
 * Holds the latest account info and token in two replaying shared flows. Screens subscribe through
 * lifecycle-bound collectors. The init block starts main-scope collectors that write every emitted
 * value as gson JSON to PreferenceStore, and the account collector also caches the mobile.
 */
package repository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.GsonBuilder
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.TokenBean
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 通过Flow共享账号信息和token，并在变化时写入本地存储
 */
object AccountRepository {

    /**
     * 关闭HTML转义的Gson，用于bean和json互转
     */
    val gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * With replay = 1, a new collector gets the most recent value at once; null values are
     * allowed.
     */
    val accountInfoFlow = MutableSharedFlow<AccountInfo?>(replay = 1)

    /**
     * A null token means logged out, so collectLoginState reports false for it.
     */
    val tokenFlow = MutableSharedFlow<TokenBean?>(replay = 1)

    /**
     * Mirrors the mobile of the latest emitted account info, and becomes null when null is
     * emitted.
     */
    var mobile: String? = null

    private val scope = MainScope()

    fun collectAccountInfo(lifecycleOwner: LifecycleOwner, onAccountInfoChanged: (accountInfo: AccountInfo) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the owner reaches CREATED, replaying the cached value.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                accountInfoFlow.collectLatest {
                    it?.let { accountInfo ->
                        onAccountInfoChanged(accountInfo)
                    }
                }
            }
        }
    }

    fun collectLoginState(lifecycleOwner: LifecycleOwner, onLoginStateChanged: (isLogin: Boolean) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Equal consecutive tokens are dropped, so emitting the same token twice calls
                // back once.
                tokenFlow.distinctUntilChanged().collectLatest { onLoginStateChanged(it != null) }
            }
        }
    }

    // Call forms used by the screens
    val instance: AccountRepository get() = this

    /**
     * Renamed on the JVM so it does not clash with the property's generated getTokenFlow getter.
     */
    @JvmName("tokenFlow")
    fun getTokenFlow() = tokenFlow

    fun observeAccountInfo(owner: LifecycleOwner, onAccountInfoChanged: (accountInfo: AccountInfo) -> Unit) =
        collectAccountInfo(owner, onAccountInfoChanged)

    fun observeLoginState(owner: LifecycleOwner, onLoginStateChanged: (isLogin: Boolean) -> Unit) =
        collectLoginState(owner, onLoginStateChanged)

    init {
        scope.launch {
            tokenFlow.collectLatest {
                // A null token is stored as the JSON text null, not removed.
                PreferenceStore.putString("token", gson.toJson(it))
            }
        }
        scope.launch {
            accountInfoFlow.collectLatest {
                mobile = it?.mobile
                PreferenceStore.putString("account_info", gson.toJson(it))
            }
        }
    }
}
