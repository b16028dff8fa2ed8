/*
 * Loads an image over the network: it fetches an OSS token from ApiDeviceRepository and passes its
 * credentialsEx and the file key to AliCloudManager.getImageUrl. On success the bitmap is shown
 * and written to the local and memory caches under that key; on error the message appears as a
 * toast.
 */
package com.prirarex.rainbowstone.utils.cache

import android.widget.ImageView
import android.widget.Toast
import com.prirarex.bluetooth.utils.AppHolder
import com.prirarex.oss.AliCloudManager
import repository.ApiDeviceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *   网络缓存
 */
class NetCacheUtil(private val localCacheUtils: LocalCacheUtils, private val memoryCacheUtils:MemoryCacheUtils) {
    /**
     * Created on first use and then reused by every later request from this instance.
     */
    private val apiDeviceRepository: ApiDeviceRepository by lazy { ApiDeviceRepository() }
    /**
     * Returns at once because the bitmap arrives later; a null ivPic still fills both caches.
     */
    fun getBitmapFromNet(ivPic: ImageView?, url: String) {
        getImageUrl(ivPic,url)
    }

    private fun getImageUrl(ivPic: ImageView?, fileStr: String) {
        MainScope().launch {
            val data = try {
                apiDeviceRepository.getAliOssToken().data
            } catch (e: Exception) {
                return@launch
            }
            // A failed request or a token response without data skips the image, so neither callback runs.
            val credentialsEx = (data ?: return@launch).credentialsEx
            val context = AppHolder.getInstance().context;
            AliCloudManager.getImageUrl(
                credentialsEx,
                context,
                fileStr,
                { imageUrl->
                    MainScope().launch {
                        // Runs the view and cache updates on the main dispatcher whichever thread
                        // invokes the callback.
                        withContext(Dispatchers.Main) {
                            ivPic?.setImageBitmap(imageUrl)
                            // 存放本地缓存
                            localCacheUtils.setBitmapToLocal(fileStr,imageUrl)
                            // 存放内存
                            memoryCacheUtils.setBitmapToMemory(fileStr,imageUrl);
                        }
                    }

                },
                { it ->
                    MainScope().launch {
                        withContext(Dispatchers.Main) {
                            // Uses the application context from AppHolder, so the toast does not
                            // depend on ivPic.
                            Toast.makeText(AppHolder.getInstance().context, it, Toast.LENGTH_SHORT).show()
                        }
                    }


                })
        }
    }
}
