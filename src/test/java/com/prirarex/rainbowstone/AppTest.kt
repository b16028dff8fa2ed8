package com.prirarex.rainbowstone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.fragment.HomeFragment
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.TokenBean
import com.prirarex.bluetooth.utils.SPUtils
import config.HostConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import repository.AccountRepository
import repository.ApiUserRepository
import stubs.server.StubServer
import java.time.Duration

/**
 * Shared set-up of the app's tests: the real App from the manifest, one stand-in server per test JVM
 * (surefire forks a JVM per test class) with the app's address settings pointed at it, and waits that run
 * the main looper at about real speed while the app's own threads (network, Room, BLE) work.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: StubServer by lazy {
            StubServer.start(0).also {
                System.setProperty(HostConfig.BASE_URL, it.baseUrl() + "/")
                System.setProperty(HostConfig.OSS_ENDPOINT, it.ossUrl())
            }
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        server
        // App.onCreate reads the stored login on an IO thread and emits it on the main looper, where
        // AccountRepository stores it back: let that land first, so each test starts from the app's own
        // (logged-out) state and a test's login is not overwritten by it.
        waitUntil("the stored login read") { SPUtils.prefs().contains("account_info") }
    }

    /** Runs the main looper and lets real time pass until [done] holds, failing after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle(10)
        }
    }

    /** Advances the main looper by [ms] of its clock while as much real time passes. */
    fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(ms)
    }

    private val launched = mutableListOf<ActivityController<*>>()

    /** Opens a screen; it is destroyed after the test, so that its loops and requests don't run into the next one. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { launched += it }.get()

    @After
    fun closeLaunched() {
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle(200)
    }

    /** The intent of the activity the app started next; fails if it started none of [cls]. */
    fun startedIntent(cls: Class<*>): Intent {
        var next: Intent? = null
        waitUntil("${cls.simpleName} to be started") { next = shadowOf(app).nextStartedActivity; next?.component?.className == cls.name }
        return next!!
    }

    /** The activity the app started last, launched as the system would. */
    fun <T : Activity> started(cls: Class<T>): T = launch(cls, startedIntent(cls))

    fun homeOf(main: MainActivity): HomeFragment = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .single().childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** Room is read off the main thread, as the app does. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The texts [v] and the views in it show, in order. */
    fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()

    /** The latest toast's text: the app's own toasts carry it in their view. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString("") } ?: ShadowToast.getTextOfLatestToast()?.toString()

    fun waitForToast(text: String) = waitUntil("toast \"$text\" (last: ${toast()})") { toast() == text }

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** Text shown by a view found by its id name in [root]. */
    fun text(root: View, idName: String): String = view<TextView>(root, idName).text.toString()

    fun <V : View> view(root: View, idName: String): V = root.findViewById<V>(id(idName)) ?: throw AssertionError("no view $idName")

    fun <V : View> view(activity: Activity, idName: String): V = view(activity.window.decorView, idName)

    fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName).also { if (it == 0) fail("no id $name") }

    /**
     * A registered account, logged in through the app's own repository and held the way the login screen
     * leaves it (token and account info emitted to AccountRepository, which stores them).
     */
    fun loggedIn(phone: String = "13800000001", password: String = "abc12345"): TokenBean {
        if (server.store().user(phone) == null) server.store().addUser(phone, password)
        val info = AccountInfo(currentTime = System.currentTimeMillis().toString(), mobile = phone, password = password)
        val response = runBlocking { ApiUserRepository().login(info) }
        val token = response.data ?: throw AssertionError("login refused: $response")
        AccountRepository.accountInfoFlow.tryEmit(info)
        AccountRepository.tokenFlow.tryEmit(token)
        waitUntil("the token stored for the app's requests") { SPUtils.prefs().getString("token", "")!!.contains(token.token) }
        return token
    }
}
