// Stand-in for a phone starting the app: the host driver of the start in README.
package stubs.host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import config.HostConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/**
 * The host's part of the start (README): starts the stand-in server, boots the app under Robolectric as a
 * phone would (the Application from the manifest, then the launcher activity, or the activity named by
 * -Dactivity=...), follows the screens it opens, and writes each one's visible texts, and a PNG where
 * native graphics run, under target/screens/. A new user's tap on the splash agreement's accept button
 * is the one input it gives.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File("target/screens").apply { mkdirs() }
    private var step = 0

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty(HostConfig.BASE_URL, server.baseUrl() + "/")
        System.setProperty(HostConfig.OSS_ENDPOINT, server.ossUrl())
        val app = RuntimeEnvironment.getApplication()
        val named = System.getProperty("activity")?.takeIf { it.isNotBlank() }
        var intent: Intent? = if (named == null) app.packageManager.getLaunchIntentForPackage(app.packageName)
        else Intent().setClassName(app, if (named.contains('.')) named else "${app.packageName}.ui.activity.$named")
        while (intent != null && step < 4) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            settle()
            dump(activity)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                dump(activity, dialog)
                dialog.findViewById<View>(app.resources.getIdentifier("btn_ok", "id", app.packageName))?.performClick()
            }
            settle()
            intent = shadowOf(app).nextStartedActivity
        }
        server.stop()
    }

    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun dump(activity: Activity, dialog: Dialog? = null) {
        val root = dialog?.window?.decorView ?: activity.window.decorView
        val name = "%02d-%s%s".format(++step, activity.javaClass.simpleName, if (dialog != null) "-dialog" else "")
        val texts = mutableListOf<String>()
        collect(root, texts)
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("== $name\n" + texts.joinToString("\n"))
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
