package util

/**
 * Masks a secret (DeviceBindEntity.deviceKey) for toString and logs, as the logs mask the token.
 */
fun String.convert(): String = "***"
