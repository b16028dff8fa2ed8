/*
 * Context extensions for navigation, starting services and showing toasts. Most accept a null
 * receiver and do nothing then. The activity helpers wrap the launch in runCatching, so a failed
 * start comes back as a Result failure and is not thrown. The service helpers let exceptions
 * escape.
 */
package com.prirarex.rainbowstone.ktx

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.annotation.StringRes

import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ui.activity.LoginActivity
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.activity.PasswordVerificationActivity
import com.prirarex.rainbowstone.ui.activity.SmsVerificationActivity

/**
 * 启动Activity的扩展函数
 */
inline fun <reified T : Activity> Context?.startActivity() = runCatching {
    // A null receiver yields success with a null value, not a failure.
    this?.startActivity(Intent(this, T::class.java))
}

/**
 * 启动Activity的扩展函数（传递Class对象）
 * @param c Activity的Class对象
 */
fun Context?.startActivity(c: Class<*>) = runCatching {
    // The class is not checked to be an Activity; a wrong class shows up only as a failed Result.
    this?.startActivity(Intent(this, c))
}

/**
 * 跳转到登录页面的扩展函数
 */
fun Context?.startLoginActivity() {
    // The Result is discarded here, so a failed launch is silently ignored.
    runCatching {
        this?.let {
            Intent(it, LoginActivity::class.java).let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // CLEAR_TASK only takes effect together with NEW_TASK; combined, they finish the
                // existing task so login becomes its only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
    }
}

/**
 * 返回首页并清除任务栈的扩展函数
 */
fun Context.returnToHome() = runCatching {
    val intent = Intent(this, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * 跳转到短信验证页面的扩展函数
 * @param verificationType 验证类型
 */
fun Context.gotoSmsVerification(verificationType: String) = runCatching {
    val intent = Intent(this, SmsVerificationActivity::class.java)
    // The raw string goes under the same key that gotoPasswordVerification fills from the enum's
    // value.
    intent.putExtra("verificationType", verificationType)
    startActivity(intent)
}

/**
 * 跳转到密码验证页面的扩展函数
 * @param verificationType 验证类型
 */
fun Context.gotoPasswordVerification(verificationType: VerificationType) = runCatching {
    val intent = Intent(this, PasswordVerificationActivity::class.java)
    intent.putExtra("verificationType", verificationType.value)
    startActivity(intent)
}

/**
 * 启动服务的扩展函数（Android O及以上以前台服务方式启动）
 */
inline fun <reified T : Service> Context?.startService(): ComponentName? {
    // On O and later, the started service must call startForeground promptly or the system stops
    // it.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this?.startForegroundService(Intent(this, T::class.java))
    } else {
        this?.startService(Intent(this, T::class.java))
    }
}

/**
 * 停止服务的扩展函数
 */
inline fun <reified T : Service> Context?.stopService(): Boolean? {
    // Returns null when the receiver is null, not false.
    return this?.stopService(Intent(this, T::class.java))
}

/**
 * 显示Toast的扩展函数
 * @param text Toast文本
 * @param duration Toast显示时长
 */
fun Context?.toast(
    text: CharSequence,
    duration: Int = Toast.LENGTH_LONG
) = this?.let { context ->
    Toast.makeText(context, text, duration).show()
}

/**
 * 显示Toast的扩展函数（通过资源ID）
 * @param textId 文本资源ID
 * @param duration Toast显示时长
 */
fun Context?.toast(
    @StringRes textId: Int,
    duration: Int = Toast.LENGTH_LONG
) = this?.let { context ->
    Toast.makeText(context, textId, duration).show()
}
