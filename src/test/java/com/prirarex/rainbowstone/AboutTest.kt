/*
 * Robolectric tests of the About screen: the version line and update check, the rate entry's store
 * links, log upload and its failure, and the rotation and removal of log files. Each test drives
 * the activity through the AppTest helpers. It reads results back from the server object's store
 * and its OSS buckets, and waits on the main looper for the asynchronous work.
 */
package com.prirarex.rainbowstone

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.log.RcLog
import com.prirarex.rainbowstone.ui.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.DevicesRepository
import stubs.server.Store
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.zip.ZipInputStream

class AboutTest : AppTest() {
    /**
     * Text of the loading label in the first dialog holding tv_loading, whether still showing or
     * already dismissed. Null when no dialog holds it.
     */
    private fun loadingText() = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<TextView>(id("tv_loading")) }?.text?.toString()
    /**
     * True only while a dialog with the loading label is still showing, unlike loadingText, which
     * also reads dismissed ones.
     */
    private fun loadingShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(id("tv_loading")) != null }

    @Test
    fun versionAndUpdateCheck() {
        server.store().setRelease(Store.APP, "1.5.0", 1, "http://127.0.0.1/download/app-1.5.0.apk")
        loggedIn("13800000031")
        idle(200)
        // The home screen asks for the app's release; About shows what it got.
        launch(MainActivity::class.java)
        // About must not open before the value it shows exists, so the test waits here.
        waitUntil("the release check") { DevicesRepository.upgradeLiveData.value?.version == "1.5.0" }
        val about = launch(AboutActivity::class.java)
        showsText(about, "mtv_version_name", "1.4.8_release *")
        showsText(about, "mtv_update_state", string(R.string.short_upgrade))
        tap(about, "cl_check_update")
        // With a newer release, the check-update row opens the release's download URL with
        // ACTION_VIEW.
        nextIntent().let { assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1/download/app-1.5.0.apk", it.action to it.dataString) }
    }

    @Test
    fun rateOpensTheStoreOrItsWebPage() {
        val about = launch(AboutActivity::class.java)
        tap(about, "cl_evaluate")
        // Activities are not yet checked, so the market intent is recorded as started even though
        // nothing resolves it.
        assertEquals("market://details?id=${app.packageName}", nextIntent().dataString)
        // No store app on the phone: its web page in the browser.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // From here, starting an intent that nothing resolves throws, so the market intent fails.
        // The screen then falls back to the web intent, which the resolve info above makes
        // resolvable.
        shadowOf(app).checkActivities(true)
        tap(about, "cl_evaluate")
        assertEquals(web.dataString, nextIntent().dataString)
    }

    @Test
    fun uploadLogPutsTheZippedLogsInTheStoreAndReportsThem() {
        loggedIn("13800000032")
        RcLog.logInfo("AboutTest", "a line for the upload")
        val logDir = app.getExternalFilesDir("log")!!
        // The line reaches the log file asynchronously, so the upload waits until the file holds
        // it.
        waitUntil("the line in the log file") { logDir.listFiles()!!.any { it.readText().contains("a line for the upload") } }
        val about = launch(AboutActivity::class.java)
        tap(about, "cl_upload_log")
        confirm()
        waitForToast(string(R.string.report_log_succeed))
        // The label ends at 100% even though its dialog is already closed when the toast appears.
        assertEquals(string(R.string.report_log_hint) + "100%", loadingText())
        assertFalse(loadingShown())
        // Thirty seconds of looper time run any delayed work. The toast still reads the success
        // message afterwards, so nothing later replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(string(R.string.report_log_succeed), toast())
        // Reading under the store's lock keeps the list from changing while the last report is
        // taken.
        val report = synchronized(server.store()) { server.store().logReports.last() }
        val key = report["url"] as String
        // The key is a fixed prefix, then the user's phone number, then a name of digits, dashes
        // and underscores ending in .zip. The key doubles as the failure message.
        assertTrue(key, key.matches(Regex("EXAMPLE_TRAVEL_APP_01/13800000032/[-_0-9]+\\.zip")))
        assertEquals(true, report["stored"])
        val zip = ZipInputStream(server.oss().get("iot-app-log", key).inputStream())
        // Only entries under log/ count. Each entry's bytes are read right after nextEntry puts
        // the stream on it, and the sequence stops when nextEntry returns null.
        val logs = generateSequence { zip.nextEntry }.filter { it.name.startsWith("log/") }.map { zip.readBytes().decodeToString() }.toList()
        assertTrue(logs.any { it.contains("a line for the upload") })
    }

    @Test
    fun failedUploadShowsItsMessageAndClosesTheSheet() {
        loggedIn("13800000033")
        // Without the bucket the upload fails. finally creates the bucket again so later tests on
        // the same server can upload.
        server.oss().buckets.remove("iot-app-log")
        try {
            val about = launch(AboutActivity::class.java)
            tap(about, "cl_upload_log")
            confirm()
            waitForToast(string(R.string.report_log_exception))
            idle(100)
            assertFalse(loadingShown())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            assertEquals(string(R.string.report_log_exception), toast())
        } finally {
            server.oss().createBucket("iot-app-log")
        }
    }

    @Test
    fun logFilesRotateBySizeAndWeekOldOnesAreRemoved() {
        val dir = app.getExternalFilesDir("log")!!
        val name = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss")
        // One day in milliseconds: 24 × 3,600,000 = 86,400,000.
        val day = 24 * 3600_000L
        // Files are named with the log's date pattern, one eight days old and one six, plus one
        // name outside the pattern. Only the dated file older than a week must go.
        val old = File(dir, name.format(Date(System.currentTimeMillis() - 8 * day)) + ".txt").apply { writeText("old") }
        val recent = File(dir, name.format(Date(System.currentTimeMillis() - 6 * day)) + ".txt").apply { writeText("recent") }
        val other = File(dir, "notes.txt").apply { writeText("other") }
        // A size limit of 400, so two 200-character lines already force a new file. finally puts
        // back 10485760.
        RcLog.init(app, 400)
        try {
            // File names carry seconds, so waiting past one second keeps the next file's name
            // apart from earlier ones.
            Thread.sleep(1100)
            RcLog.logInfo("AboutTest", "x".repeat(200))
            fun fileWith(s: String) = dir.listFiles()!!.firstOrNull { it.readText().contains(s) }
            waitUntil("the first line written") { fileWith("x".repeat(200)) != null }
            Thread.sleep(1100)
            RcLog.logInfo("AboutTest", "y".repeat(200))
            RcLog.logInfo("AboutTest", "z".repeat(500))
            waitUntil("the second line written") { fileWith("y".repeat(200)) != null }
            idle(200)
            // The x and y lines sit in different files, so a rotation came between them.
            assertNotEquals(fileWith("x".repeat(200)), fileWith("y".repeat(200)))
            // The 500-character line exceeds the whole limit and is found in no file.
            assertEquals(null, fileWith("z".repeat(500)))
            assertFalse(old.exists())
            assertTrue(recent.exists() && other.exists())
        } finally {
            RcLog.init(app, 10485760L)
        }
    }
}
