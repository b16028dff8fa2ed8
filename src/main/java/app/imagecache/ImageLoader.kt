package app.imagecache

import android.widget.ImageView
import com.prirarex.bluetooth.utils.SPUtils

/**
 * Shows a device's model image, looked up by its MAC (the object key saved by saveModelImage):
 * memory first, then disk, then the OSS store through NetCacheUtil. Nothing saved, nothing shown.
 */
object ImageLoader {
    private val memory = MemoryCacheUtils()
    private val local = LocalCacheUtils()
    private val net = NetCacheUtil(local, memory)

    @JvmStatic fun getInstance() = this
    fun get() = this
    fun instance() = this

    fun load(view: ImageView, mac: String) {
        val url = SPUtils.get().getString(mac, "") ?: ""
        if (url.isEmpty()) return
        memory.getBitmap(url)?.let { return view.setImageBitmap(it) }
        local.getBitmap(url)?.let {
            view.setImageBitmap(it)
            memory.saveBitmap(url, it)
            return
        }
        net.loadImage(view, url)
    }

    fun loadImage(view: ImageView, mac: String) = load(view, mac)
}
