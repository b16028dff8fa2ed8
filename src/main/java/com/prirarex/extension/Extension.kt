/*
 * Shared extension helpers: emitting flow values on the main dispatcher, hex and big-endian byte
 * conversions, checksums, file MD5 and rename-based locking, and reading timestamps from file
 * names. ByteConverter only forwards to these functions under other names, so any change to a
 * conversion here changes every caller of both forms.
 */
package com.prirarex.extension

import android.content.Context
import android.widget.Toast
import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

fun <T> CoroutineScope.emit(flow: MutableStateFlow<T>, value: T) = launch(Dispatchers.Main) { flow.emit(value) }

fun <T> CoroutineScope.emit(flow: MutableSharedFlow<T>, value: T) = launch(Dispatchers.Main){ flow.emit(value) }

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * 保留几位小数
 */
fun Double.scale(decimalPlaces: Int): Double = BigDecimal.valueOf(this).setScale(decimalPlaces, RoundingMode.FLOOR).toDouble()

/**
 * ByteArray转Hex字符串
 * @param uppercase 是否大写
 */
fun ByteArray.toHex(uppercase: Boolean = true): String {
    val sb = StringBuilder()
    val size = size
    for (i in 0 until size) {
        // Masking with 0xff maps a negative byte into 0..255, so -1 becomes "ff". A one-digit
        // result such as 10 gives "a", and the next line pads it to "0a".
        var out = Integer.toHexString(get(i).toInt() and 0xff)
        if (out.length == 1) sb.append("0")
        if (uppercase) out = out.uppercase()
        sb.append(out)
    }
    return sb.toString()
}

/**
 * 文件md5
 */
fun File.md5(): String {
    // A missing path or a directory yields an empty string, which is also the result when reading
    // or hashing throws below.
    if (!isFile) return ""
    val buffer = ByteArray(1024)
    var len: Int
    try {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(this).use { fis ->
            while (fis.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
        }
        // The 16-byte digest becomes 32 lowercase hex characters.
        return digest.digest().toHex(false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * 锁文件
 */
fun File.lock(): File {
    // A name that already ends in .lock is returned as it is, so a second call does not add the
    // suffix twice.
    if (this.name.endsWith(".lock")) return this
    val newFile = File(parent, "$name.lock")
    renameTo(newFile)
    return newFile
}

/**
 * 解锁文件
 */
fun File.unlock(): File {
    if (this.name.endsWith(".lock").not()) return this
    // replace strips every ".lock" in the name, not only the final one, so "a.lock.b.lock" becomes
    // "a.b".
    val newFile = File(parent, name.replace(".lock", ""))
    renameTo(newFile)
    return newFile
}

/**
 * 已经加密的文件
 */
fun File.encrypted(): Boolean = this.name.contains("encrypted")

/**
 * 文件名
 */
fun String.title(): String = this.substringBefore(".")

/**
 * 从文件名得到[format]的时间戳
 */
fun String.time(format: String): Long {
    // Splits the name before its first dot on underscores and parses the first piece whose length
    // equals the pattern length. For pattern "HHmm", "x_1230_ab.txt" parses "1230". If no piece
    // has that length, the result is 0.
    return title().split("_").filter { it.length == format.length }.takeIf { it.isNotEmpty() }?.let { items ->
        val startTimeStr = items[0]
        SimpleDateFormat(format, Locale.CHINA).parse(startTimeStr)?.time ?: 0
    } ?: 0
}
/**
 * Wraps the block so that neither cancellation nor any other Exception thrown inside it escapes
 * the launched job.
 */
fun CoroutineScope.safeJob(dispatcher: CoroutineDispatcher, run: suspend CoroutineScope.() -> Unit) = launch(dispatcher) {
    try {
        run()
    } catch (e: CancellationException) {
        // cancel
    } catch (e: Exception) {
        // ignored
    }
}

fun ByteArray.checkSum(): Byte? {
    // Adds the bytes as unsigned values modulo 256. For example, FF 02 sums to 257, which gives 1.
    // An empty array returns null.
    val data = this.toHex()
    if (data.isEmpty()) return null

    var sum: Int = 0
    var i = 0
    while (i < data.length) {
        sum += data.substring(i, i + 2).toInt(16)
        i += 2
    }
    sum %= 256
    return sum.toByte()
}
fun ByteArray.convertToLong(): Long {
    var result: Long = 0
    // Big-endian: the first byte is the most significant. For example, [01, 02] gives 1 shl 8 plus
    // 2, which is 258.
    var exp = lastIndex
    forEach { byte ->
        result += byte.toLong().and(0xFF).shl(exp * 8)
        exp--
    }
    return result
}

fun Boolean.toInt() = if (this) 1 else 0
fun <A, B, R> ifAllNotNull(a: A?, b: B?, transform: (a: A, b: B) -> R): R? {
    if (a == null || b == null) return null
    return transform(a, b)
}

fun String.decodeHex(): ByteArray = runCatching {
    // An odd length or a non-hex digit throws inside runCatching, so the result is an empty array.
    // For example, "0aff" gives [10, -1].
    check(length % 2 == 0) { "Must have an even length" }
    chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}.getOrDefault(byteArrayOf())

/**
 * Free-function form of [emit] for callers that pass the scope, or only a context, first.
 */
fun <T> emitFlow(scope: CoroutineScope, flow: MutableStateFlow<T>, value: T) = scope.emit(flow, value)

fun <T> emitFlow(scope: CoroutineScope, flow: MutableSharedFlow<T>, value: T) = scope.emit(flow, value)

/**
 * Builds a new scope from the context on each call and launches the emission in it.
 */
fun <T> emitFlow(context: CoroutineContext, flow: MutableStateFlow<T>, value: T) = CoroutineScope(context).emit(flow, value)

/**
 * Big-endian IEEE 754 double (8 bytes).
 */
fun ByteArray.bytesToDouble(): Double = ByteBuffer.wrap(this).double

/**
 * ASCII text; NUL bytes are dropped unless [keepNul].
 */
fun ByteArray.bytesToAscii(keepNul: Boolean): String = String(filter { keepNul || it != 0.toByte() }.toByteArray(), Charsets.US_ASCII)

/**
 * The byte and hex conversions above under the other names callers use.
 */
object ByteConverter {
    fun bytesToLong(bytes: ByteArray) = bytes.convertToLong()
    fun dword2long(bytes: ByteArray) = bytes.convertToLong()
    // toInt keeps only the low 32 bits of the big-endian value.
    fun byteToInt(bytes: ByteArray) = bytes.convertToLong().toInt()
    fun wordToInt(bytes: ByteArray) = bytes.convertToLong().toInt()
    fun checksumByte(bytes: ByteArray) = bytes.checkSum()
    fun bytesToHex(bytes: ByteArray) = bytes.toHex()
    fun bytes2HexString(bytes: ByteArray) = bytes.toHex()
    fun hexToBytes(hex: String) = hex.decodeHex()
    /** Hex text to the ASCII text it encodes. */
    fun decode(hex: String) = String(hex.decodeHex(), Charsets.US_ASCII)
    /** A status byte as an unsigned number. */
    fun decode(bytes: ByteArray) = bytes.convertToLong().toInt()
}
