/*
 * Each call starts a fresh ImmersionBar chain on the activity and ends with init, which applies
 * it. setup passes a title bar on only when one is given.
 */
package statusbar

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar

/** Status bar set-up over ImmersionBar. */
object StatusBar {
    fun setup(activity: Activity, color: Int, titleBar: View?) {
        ImmersionBar.with(activity).statusBarColorInt(color).apply { titleBar?.let { titleBar(it) } }.init()
    }

    fun setTransparent(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    fun setLightMode(activity: Activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }
}
