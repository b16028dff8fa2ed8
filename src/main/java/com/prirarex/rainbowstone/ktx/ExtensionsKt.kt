/*
 * Shared Android helpers for emitting into flows, measuring the display, hiding the keyboard,
 * showing bottom-anchored custom toasts, incrementing colon-separated hex groups and running a
 * button countdown. Flow emission and most toasts run in newly launched coroutines on the main
 * dispatcher, so callers return at once and never suspend. The activity and context toasts skip
 * empty messages, but the Fragment form shows at once. The countdown returns its Job so the caller
 * can cancel it, and both cancellation and completion re-enable the button and restore its label.
 * Each JvmName top-level form forwards to its extension counterpart.
 */
package com.prirarex.rainbowstone.ktx

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.prirarex.rainbowstone.R
import app.ui.binding.IconTextBinding
import app.log.RcLog
import repository.LanguageRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Emission runs in a child coroutine on Dispatchers.Main, so the caller never suspends, and the
 * returned Job finishes once emit returns.
 */
fun <T> CoroutineScope.emitToFlow(flow: MutableSharedFlow<T>, data: T) = launch(Dispatchers.Main) {
     flow.emit( data)
}

/**
 * On a MutableStateFlow, emit sets the value, so emitting a value equal to the current one does
 * not notify collectors.
 */
fun <T> CoroutineScope.emitToMutableFlow(flow: MutableStateFlow<T>, result: T) = launch(Dispatchers.Main) {
    flow.emit(result)
}

// Call forms emitToFlow(scope, flow, value), scope.emitValue(flow, value), emitValue(scope, flow, value)
@JvmName("emitToFlowIn")
fun <T> emitToFlow(scope: CoroutineScope, flow: MutableSharedFlow<T>, value: T) = scope.emitToFlow(flow, value)

/**
 * Alias of emitToFlow that keeps the same launch-and-emit behaviour.
 */
fun <T> CoroutineScope.emitValue(flow: MutableSharedFlow<T>, value: T) = emitToFlow(flow, value)

@JvmName("emitValueIn")
fun <T> emitValue(scope: CoroutineScope, flow: MutableSharedFlow<T>, value: T) = scope.emitToFlow(flow, value)


fun Context.getDisplaySize(): Point {
    var dispalyPoint = Point()
    // Without a WindowManager, the returned point stays at 0,0.
    val minWindowManager = ContextCompat.getSystemService(this, WindowManager::class.java) ?: return dispalyPoint
    // On API 30 and above this reads the current window bounds, which can be smaller than the
    // display in multi-window mode. Older versions read the display's real size.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val rect = minWindowManager.currentWindowMetrics.bounds
        dispalyPoint.x = rect.width()
        dispalyPoint.y = rect.height()
    } else {
        minWindowManager.defaultDisplay?.getRealSize(dispalyPoint)
    }
    return dispalyPoint

}

/**
 * 普通隐藏键盘
 */
fun View.hideKeyboard() {
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    // Flags of 0 place no implicit-only restriction on hiding, and a missing service makes this a
    // no-op.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

/**
 * 悬浮 Toast
 */
private fun showCustomToast(context: Context, message: String) {
    // The view is inflated with no parent, and the layout must hold a TextView with id label, or
    // the !! throws.
    val view = LayoutInflater.from(context).inflate(R.layout.toast_view, null, false)
    view.findViewById<TextView>(R.id.label)!!.text = message
    Toast(context).apply {
        this.view = view
        duration = Toast.LENGTH_SHORT
        // The toast is anchored at the bottom, offset 180 pixels up from the edge.
        setGravity(Gravity.BOTTOM, 0, 180)
    }.run {
        show()
    }
}

/**
 * Builds the same toast as showCustomToast, but from the IconTextBinding layout and the activity's
 * inflater.
 */
private fun showBindingToast(context: FragmentActivity, message: String) {
    val fillBinding = IconTextBinding.inflate(context.layoutInflater, null, false)
    fillBinding.text.text=message
    Toast(context).apply {
        view = fillBinding.root
        duration = Toast.LENGTH_SHORT
        setGravity(Gravity.BOTTOM, 0, 180)
    }.run {
        show()
    }
}



/**
 * Adds one to every colon-separated hex group, e.g. "0A:FE" -> "0B:FF".
 */
fun String.addOneToHexGroups(): String {
    val hexGroups = this.split(":")
    val stringBuilder = StringBuilder()

    for (hexGroup in hexGroups) {
        // Each group is parsed as base 16, e.g. "0A" gives 10, which becomes 11 and prints as "b".
        val incrementedValue = hexGroup.toInt(16) + 1
        var newHexGroup = Integer.toHexString(incrementedValue)
        // Single-digit results are zero-padded, so "b" becomes "0b" and then "0B" after
        // uppercasing.
        newHexGroup = if (newHexGroup.length == 1) "0$newHexGroup" else newHexGroup
        stringBuilder.append(newHexGroup.uppercase()).append(":")
    }

    val result =  stringBuilder.toString()
    // Every group is followed by a colon, so this cuts off only the final separator.
    if (result.endsWith(":")){
        return result.substringBeforeLast(":")
    }

    return result
}

@JvmName("addOneToHexGroupsOf")
fun addOneToHexGroups(mac: String) = mac.addOneToHexGroups()


/**
 * Context toast
 */
fun Context.showToastOnMain(@NonNull message:String){
    // Empty messages are dropped before any coroutine starts.
    if (message.isEmpty()) return
    // A new MainScope is created on each call, and launch posts the toast to the main thread, so
    // callers on any thread can use it.
    MainScope().launch {
        showCustomToast(this@showToastOnMain, message)
    }
}

/**
 * Fragment toast
 */
fun Fragment.showFragmentToast(@NonNull message:String){
    // Unlike the activity variant, this shows at once with no empty check, and requireActivity
    // throws if the fragment is not attached.
    showBindingToast(this.requireActivity(), message)
}

/**
 * Activity Toast
 */
fun FragmentActivity.showActivityToastOnMain(@NonNull message:String){
    if (message.isEmpty()) return
    MainScope().launch {
        showBindingToast(this@showActivityToastOnMain, message)
    }
}

@JvmName("showActivityToastOnMainOf")
fun showActivityToastOnMain(context: FragmentActivity, message: String) = context.showActivityToastOnMain(message)

/**
 * Both aliases forward to showActivityToastOnMain and keep its empty-message check.
 */
fun FragmentActivity.showActivityToast(message: String) = showActivityToastOnMain(message)

fun FragmentActivity.showToast(message: String) = showActivityToastOnMain(message)

fun Fragment.showToast(message: String) = showFragmentToast(message)

/**
 * get verify code countDown
 */
fun MaterialButton.startVerificationCountdown(durationSeconds: Int): Job {
    return MainScope().launch(Dispatchers.Main) {
        try {
            this@startVerificationCountdown.isEnabled = false
            // The count runs from durationSeconds down to 0 inclusive, e.g. 3 shows 3秒, 2秒, 1秒, 0秒
            // over about four seconds. A negative duration runs no iterations.
            for (i in durationSeconds.downTo(0)) {
                this@startVerificationCountdown.text = "${i}秒"
                delay(1000)
            }
        } catch (e: CancellationException) {
            // Cancelling the returned Job makes delay throw, and the exception is logged and
            // swallowed here.
            RcLog.logDebug("counterDown", "[counterDown]cancel")
        } catch (e: Exception) {
            RcLog.logWarnException("counterDown", e)
        } finally {
            // This runs after completion, cancellation or failure, so the button is always
            // re-enabled with its localized get-code label.
            this@startVerificationCountdown.isEnabled = true
            text = LanguageRepository.formatResource(R.string.some_str_get_code)
        }
    }
}

@JvmName("startVerificationCountdownOf")
fun startVerificationCountdown(button: MaterialButton, durationSeconds: Int) = button.startVerificationCountdown(durationSeconds)
