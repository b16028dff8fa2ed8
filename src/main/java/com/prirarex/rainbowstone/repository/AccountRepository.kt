/*
 * Keeps the current token and account info in replaying shared flows, saves each new value to
 * SPUtils as Gson JSON, and lets callers observe login state or account changes on main-thread
 * coroutines. The init collectors start when the object is first used.
 */
package com.prirarex.rainbowstone.repository

import com.google.gson.GsonBuilder
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.TokenBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

object AccountRepository {
    internal val gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    var userId : String? = null

    /**
     * With replay = 1, a collector that subscribes later still gets the most recent value at once.
     */
    internal val accountFlow = MutableSharedFlow<AccountInfo?>(replay = 1)
    internal val tokenFlow = MutableSharedFlow<TokenBean?>(replay = 1)

    fun collectLoginState(onLoginStateChanged : (Boolean)->Unit) {
        // Each call starts its own collector in a new main scope.
        MainScope().launch {
            tokenFlow.distinctUntilChanged().collectLatest {
                // A null token counts as logged out. distinctUntilChanged skips equal consecutive
                // tokens, so repeats do not fire the callback.
                if (it == null) onLoginStateChanged(false)
                else onLoginStateChanged(true)
            }
        }
    }

    fun collectAccountInfo(onAccountInfoChanged : (AccountInfo?)->Unit) {
        MainScope().launch {
            accountFlow.collectLatest {
                // 先回调非空的accountInfo，再同步userId并写入SP
                if (it != null) onAccountInfoChanged(it)
                userId = it?.mobile
                SPUtils.set("account_info", gson.toJson(it))
            }
        }

    }

    init {
        // 将token持久化到SP中，为null时同样写入
        MainScope().launch {
            tokenFlow.collectLatest {
                // Gson serializes null as the text "null".
                SPUtils.set("token", gson.toJson(it))
            }
        }
        // 将accountInfo持久化到SP中，并同步userId
        MainScope().launch {
            accountFlow.collectLatest {
                userId = it?.mobile
                SPUtils.set("account_info", gson.toJson(it))
            }
        }

    }

}
