/*
 * Loads an image by first fetching an OSS token from the device repository, then passing its
 * credentials, the app context and the URL to the cloud loader. On success the bitmap is shown in
 * the optional ImageView and saved under the URL in the local and memory caches. On failure the
 * error text is shown as a toast. Both callbacks switch to Dispatchers.Main before they touch the
 * view or show a toast.
 */
package app.imagecache

import android.widget.ImageView
import android.widget.Toast
import app.oss.AliCloudManager
import com.prirarex.rainbowstone.utils.cache.LocalCacheUtils
import com.prirarex.rainbowstone.utils.cache.MemoryCacheUtils
import com.prirarex.bluetooth.utils.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ApiDeviceRepository

class NetCacheUtil(
    private val localCacheUtils: LocalCacheUtils,
    private val memoryCacheUtils: MemoryCacheUtils
) {

    /**
     * The repository is created on first use, so constructing this class does not create one.
     */
    private val dataSource by lazy { ApiDeviceRepository() }

    fun loadImage(imageView: ImageView?, url: String) {
        getImageUrl(imageView,url)
    }

    // 获取 OSS 凭证后下载图片，成功时显示并写入本地与内存缓存，失败时提示错误
    private fun getImageUrl(imageView: ImageView?, url: String) {

        MainScope().launch {
            // If the token response has no data, nothing is loaded and no error is shown.
            dataSource.getAliOssToken().data?.let {
                val credentials = it.credentialsEx
                val context = AppHolder.getInstance().context
                AliCloudManager.loadBitmap(credentials,context, url, { bitmap ->
                    MainScope().launch {
                        withContext(Dispatchers.Main) {
                            imageView?.setImageBitmap(bitmap)
                            localCacheUtils.saveBitmap(url, bitmap)
                            memoryCacheUtils.saveBitmap(url, bitmap)
                        }
                    }

                }, { error ->
                    MainScope().launch {
                        withContext(Dispatchers.Main){
                            Toast.makeText(AppHolder.getInstance().context,error,Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        }
    }



}
