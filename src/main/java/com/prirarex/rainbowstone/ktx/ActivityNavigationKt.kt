/*
 * Starts the app's screens from any Context and passes the verification purpose as the
 * "verificationType" string extra. Each launcher wraps its work in runCatching, so a failure from
 * startActivity comes back as a failed Result instead of being thrown. The top-level forms with a
 * JvmName take the context as their first argument and forward to the extension versions.
 */
package com.prirarex.rainbowstone.ktx

import android.content.Context
import android.content.Intent
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ui.activity.LoginActivity
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.activity.PasswordVerificationActivity
import com.prirarex.rainbowstone.ui.activity.SmsVerificationActivity

/**
 * startPasswordVerificationActivity
 */
fun Context.startPasswordVerificationActivity(verificationType: VerificationType) = runCatching {
    val intent = Intent(this, PasswordVerificationActivity::class.java)
    // The enum's string value is stored, e.g. LOGIN puts "2", which matches the plain String extra
    // that the SMS launcher passes.
    intent.putExtra("verificationType",verificationType.value)
    startActivity(intent)
}

/**
 * startSmsVerificationActivity
 */
fun Context.startSmsVerificationActivity(verificationType: String) = runCatching {
    // The caller supplies the raw code, and it is not checked against VerificationType.
    val intent = Intent(this, SmsVerificationActivity::class.java)
    intent.putExtra("verificationType",verificationType)
    startActivity(intent)
}

/**
 * startMainActivity
 */
fun Context.startMainActivity() = runCatching {
    val mIntent = Intent(this, MainActivity::class.java)
    // CLEAR_TASK only takes effect together with NEW_TASK
    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(mIntent)
}

/**
 * startActivityOf
 * @param c activity class to start; nothing is started when the context is null
 */
fun Context?.startActivityOf(c: Class<*>) = runCatching{
    // A null context gives a successful Result holding null, while a started activity gives a
    // Result holding Unit.
    if (this!=null){
        val intent = Intent(this, c)
        startActivity(intent)
    } else null
}

// Call forms with the context as first argument
@JvmName("startPasswordVerificationActivityOf")
fun startPasswordVerificationActivity(context: Context, verificationType: VerificationType) =
    context.startPasswordVerificationActivity(verificationType)

/**
 * Both wrappers only reorder the arguments and return the extension's Result unchanged.
 */
@JvmName("startSmsVerificationActivityOf")
fun startSmsVerificationActivity(context: Context, verificationType: String) =
    context.startSmsVerificationActivity(verificationType)

@JvmName("startActivityOfIn")
fun startActivityOf(context: Context?, c: Class<*>) = context.startActivityOf(c)
