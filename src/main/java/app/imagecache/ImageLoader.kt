package app.imagecache

import android.widget.ImageView
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.utils.cache.LocalCacheUtils
import com.prirarex.rainbowstone.utils.cache.MemoryCacheUtils

/**
 * 图片三级缓存：内存—本地—网络. A bike's picture is looked up by the model picture address kept
 * under its MAC (SPUtils.saveModelImage); nothing is shown while none is kept.
 */
class ImageLoader private constructor() {
    private val memoryCacheUtils = MemoryCacheUtils()
    private val localCacheUtils = LocalCacheUtils()
    private val netCacheUtil = NetCacheUtil(localCacheUtils, memoryCacheUtils)

    fun load(imageView: ImageView, mac: String) {
        val url = SPUtils.get<String>(mac)
        if (url.isNullOrEmpty()) return
        val bitmap = memoryCacheUtils.getBitmapFromMemory(url)
            ?: localCacheUtils.getBitmapFromLocal(url)?.also { memoryCacheUtils.setBitmapToMemory(url, it) }
        if (bitmap != null) imageView.setImageBitmap(bitmap) else netCacheUtil.loadImage(imageView, url)
    }

    fun loadImage(imageView: ImageView, mac: String) = load(imageView, mac)

    companion object {
        private val loader by lazy { ImageLoader() }
        fun getInstance() = loader
        fun get() = loader
        fun instance() = loader
    }
}
