package validation

/**
 * Input rules of the account screens.
 * Phone: an 11-digit mainland mobile number. Password: 6 to 16 visible ASCII characters holding
 * at least one letter and one digit.
 */
object Validators {
    private val PHONE = Regex("1[3-9]\\d{9}")
    private val PASSWORD = Regex("(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,16}")

    fun isPhone(phone: String?) = phone != null && PHONE.matches(phone)

    fun isPassword(password: String?) = password != null && PASSWORD.matches(password)
}

fun String.isValidMobile() = Validators.isPhone(this)
