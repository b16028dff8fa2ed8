package crypto

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CodeEncryptor {
    private const val KEY = "rainbowstone-sms-guard"

    /** The safeCode sent to /api/user/sms/sendCode: lower-case hex HMAC-SHA256 of [code] under the app key. */
    fun encrypt(code: String): String =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(KEY.toByteArray(), "HmacSHA256")) }
            .doFinal(code.toByteArray()).joinToString("") { "%02x".format(it) }
}
