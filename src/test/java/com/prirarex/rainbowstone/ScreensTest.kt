/*
 * Opens every activity the package manager lists for the app, one by one, and checks that its
 * content view has a child. Failures are collected instead of thrown, so a single run reports
 * every broken screen at once.
 */
package com.prirarex.rainbowstone

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Every activity the manifest declares opens and shows its layout (a missing resource or view fails it). */
class ScreensTest : AppTest() {
    @Test
    fun everyDeclaredActivityOpens() {
        loggedIn()
        val failures = mutableListOf<String>()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        for (info in activities) {
            runCatching {
                // A class that cannot be loaded, created or laid out throws inside runCatching and
                // is added to the failures list.
                val cls = Class.forName(info.name) as Class<Activity>
                val activity = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()
                // Idling lets posted layout work run before the content is checked.
                idle(200)
                val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
                assertTrue("${info.name} shows nothing", content != null && content.childCount > 0)
            }.onFailure { failures += "${info.name}: $it" }
        }
        // The message lists one failure per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
