/*
 * Gives the app one logger that echoes every line to logcat and, while writing is enabled, queues
 * a timestamped copy for a background looper that appends it to rolling files. Calling init
 * supplies a context, from which one collector derives the logcat tag and the external "log"
 * directory. A second collector pairs that directory with the write flag and restarts the looper
 * whenever the pair changes. Each time the looper opens a new file it also starts a sweep that
 * deletes week-old files. Lines logged before init are held in the queue, since writing defaults
 * to enabled.
 */
package app.log

import android.content.Context
import android.os.Process
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Logger that prints to logcat and queues lines to be written into size-limited
 * files in the app's external "log" directory. Files older than 7 days are removed.
 */
object RcLog {

    /**
     * Replaced by the last package segment once a context arrives; for example, "com.example.demo"
     * gives "demo".
     */
    private var logTag: String = "RainbowStone"
    /**
     * The looper skips any line longer than this and rolls to a new file before this many bytes
     * would be exceeded. Until init sets it, the looper skips every non-empty line.
     */
    private var maxFileSize: Long = 0L


    private val logDirFlow = MutableStateFlow<String?>(null)
    private val contextFlow = MutableStateFlow<Context?>(null)
    private val writeEnabledFlow = MutableStateFlow(true)
    private val printEnabledFlow = MutableStateFlow(true)
    /**
     * Shared between any calling thread and the looper; lines wait here until a directory is known
     * and writing is enabled.
     */
    private val logQueue = ConcurrentLinkedQueue<String>()

    private val lineTimeFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA)
    private val fileNameFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)

    private var writeJob: Job? = null
    private var cleanJob: Job? = null


    /**
     * Both collectors run for the lifetime of the object on their own MainScope, with work
     * dispatched to IO.
     */
    init {
        MainScope().launch(Dispatchers.IO) {
            contextFlow.collect { context ->
                if (null == context) {
                    logDirFlow.value = null
                    return@collect
                }
                // The last segment of the package name becomes the log tag
                context.packageName.apply {
                    if (contains(".")) {
                        logTag = substring(lastIndexOf(".") + 1)
                    }
                }
                context
                    .getExternalFilesDir("log")
                    ?.absolutePath
                    ?.let {
                        logDirFlow.value = it
                    }
            }
        }
        MainScope().launch(Dispatchers.IO) {
            combine(logDirFlow, writeEnabledFlow) { dir, writeEnabled ->
                if (dir == null || !writeEnabled) return@combine null
                dir
            }
                .distinctUntilChanged()
                .collect { dir ->
                    logDebug(logTag, "[localLogDir]dir:" + dir)
                    // A new directory replaces the looper of the previous one.
                    writeJob?.cancel()
                    // The looper gets its own scope, so cancelling writeJob is the only way it
                    // stops.
                    if (null != dir) writeJob = launchWriteLooper(MainScope(), dir)

                }

        }

    }

    /**
     * Runs only when the looper opens a new file; it judges age by the timestamp at the start of
     * each file name, not by the file's modification time.
     */
    private fun launchClearHistory(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        logDirFlow.value?.let { fp ->
            File(fp).apply {
                if (!exists() || !isDirectory) return@launch
                listFiles()?.let { files ->
                    val nowTime = Date().time
                    for (file in files) {
                        runCatching {
                            // A name without a leading timestamp throws; runCatching skips that
                            // file. The format is shared with the looper, hence the lock.
                            val date = synchronized(fileNameFormat) { fileNameFormat.parse(file.name) }
                            Log.d(logTag, "[clearHistoryLog]fileName:" + file.name)
                            date?.let {
                                val createTime = it.time
                                Log.d(logTag, "[clearHistoryLog]createTime:" + createTime)
                                // A file is deleted when the current time passes its name's time
                                // plus 604,800,000 ms (7 days).
                                if (nowTime > createTime + TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS)) {
                                    file.delete().also { deleteResult -> Log.d(logTag, "[clearHistoryLog]delete :" + deleteResult) }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    private fun launchWriteLooper(scope: CoroutineScope, directory: String): Job = scope.launch(Dispatchers.IO) {
        logDebug(logTag, "[writeLogLooper]directory:" + directory + " ")
        File(directory).apply {
            if (!exists() || !isDirectory) {
                // Clearing the directory makes the combined flow emit null, so no looper is
                // restarted until a new directory arrives.
                logDirFlow.value = null
                return@launch
            }
            var logFile: File? = null
            var outputStream: FileOutputStream? = null
            try {
            // Drains the queue completely, then sleeps 20 ms before polling again, until the job
            // is cancelled.
            while (isActive) {
                while (logQueue.isNotEmpty() && isActive) {
                    logQueue.poll()?.run {
                        val logByteArray = toByteArray()
                        // Example: with maxFileSize 1024, a 2000-byte line can never fit in any
                        // file and is dropped.
                        if (logByteArray.size > RcLog.maxFileSize) return@run
                        // Start a new file when none is open or the current one would exceed the size limit
                        if (logFile == null || (logFile?.length() ?: 0L) + logByteArray.size > RcLog.maxFileSize) {
                            cleanJob?.cancel()
                            cleanJob = launchClearHistory(MainScope())
                            logFile = File(directory, synchronized(fileNameFormat) { fileNameFormat.format(Date()) } + ".txt")
                            outputStream?.run {
                                runCatching {
                                    close()
                                }.onSuccess {
                                    logDebug(logTag, "[writeLogLooper][closeOutStream]onSuccess")
                                }.onFailure {
                                    logWarnWithThrowable(logTag, "[writeLogLooper][closeOutStream]onFailure:", it)
                                }
                            }
                            // If the file already exists, createNewFile returns false rather than
                            // failing, and the stream below appends to it.
                            runCatching { logFile?.createNewFile() }
                                .onSuccess {
                                    logDebug(logTag, "[writeLogLooper][createNewFile]onSuccess:$it ")
                                }
                                .onFailure {
                                    logWarnWithThrowable(logTag, "[writeLogLooper][createNewFile]onFailure:", it)
                                }
                            logFile?.let { file ->
                                runCatching {
                                    // Append mode keeps earlier content when the name is reused.
                                    FileOutputStream(file, true)
                                }
                                    .onSuccess {
                                        outputStream = it
                                        logDebug(logTag, "[writeLogLooper][FileOutputStream]onSuccess")
                                    }
                                    .onFailure {
                                        logWarnWithThrowable(logTag, "[writeLogLooper][FileOutputStream]onFailure", it)
                                    }
                            }
                        }

                        // If opening the stream failed, the previous stream is closed but still
                        // held; its write fails and runCatching discards the line.
                        outputStream?.run {
                            kotlin.runCatching {
                                write(logByteArray)
                                flush()
                            }
                        }
                    }
                }
                delay(20)
            }
            } finally {
                // Runs on cancellation too, so a restart with a new directory releases the old
                // file handle.
                runCatching { outputStream?.close() }
            }
        }
    }


    /**
     * maxFileSize is set at once, but the flags and context are set from a coroutine. A log call
     * made just after init may therefore still see the old flags.
     */
    fun init(context: Context, maxFileSize: Long, writeEnabled: Boolean = true, printEnabled: Boolean = true) {
        this.maxFileSize = maxFileSize
        MainScope().launch(Dispatchers.IO) {
            writeEnabledFlow.value = writeEnabled
            printEnabledFlow.value = printEnabled
            contextFlow.value = context
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC FUNCTION
    ///////////////////////////////////////////////////////////////////////////
    fun logVerbose(tag: String, msg: String) {
        // The logcat tag is always logTag; the caller's tag goes into the message in brackets.
        // Every level below follows this pattern.
        if (printEnabledFlow.value) Log.v(logTag, "[$tag]$msg")
        if (writeEnabledFlow.value) enqueueLine("V", tag, msg)
    }

    fun logDebug(tag: String, msg: String) {
        if (printEnabledFlow.value) Log.d(logTag, "[$tag]$msg")
        if (writeEnabledFlow.value) enqueueLine("D", tag, msg)
    }

    fun logInfo(tag: String, msg: String) {
        if (printEnabledFlow.value) Log.i(logTag, "[$tag]$msg")
        if (writeEnabledFlow.value) enqueueLine("I", tag, msg)
    }

    fun logWarn(tag: String, msg: String) {
        if (printEnabledFlow.value) Log.w(logTag, "[$tag]$msg")
        if (writeEnabledFlow.value) enqueueLine("W", tag, msg)
    }
    fun logWarnException(tag: String, e: Throwable) = logWarn(tag, Log.getStackTraceString(e))
    /**
     * trimIndent finds no common indent, because the message's first line starts at column zero.
     * It does drop the trailing blank line left by the stack trace's final newline.
     */
    fun logWarnWithThrowable(tag: String, msg: String, e: Throwable) = logWarn(tag, (msg + Log.getStackTraceString(e)).trimIndent())

    fun logError(tag: String, msg: String) {
        if (printEnabledFlow.value) Log.e(logTag, "[$tag]$msg")
        if (writeEnabledFlow.value) enqueueLine("E", tag, msg)
    }
    fun logErrorWithThrowable(tag: String, msg: String, e: Throwable) = logError(tag, (msg + Log.getStackTraceString(e)).trimIndent())

    /**
     * Short aliases; log is the same as d.
     */
    fun d(tag: String, msg: String) = logDebug(tag, msg)
    fun log(tag: String, msg: String) = logDebug(tag, msg)
    fun i(tag: String, msg: String) = logInfo(tag, msg)
    fun w(tag: String, msg: String) = logWarn(tag, msg)
    fun w(tag: String, msg: String, e: Throwable) = logWarnWithThrowable(tag, msg, e)
    fun e(tag: String, msg: String, e: Throwable) = logErrorWithThrowable(tag, msg, e)


    private fun enqueueLine(level: String, tag: String, msg: String) {
        // Builds lines such as "<MM-dd HH:mm:ss.SSS> 1234-5678 D/Net: ok" with process and thread
        // ids. The trailing newline separates lines in the file.
        logQueue.offer(synchronized(lineTimeFormat) { lineTimeFormat.format(Date()) } + " " + Process.myPid() + "-" + Process.myTid() + " " + level + "/" + tag + ": " + msg + "\n")
    }


}
