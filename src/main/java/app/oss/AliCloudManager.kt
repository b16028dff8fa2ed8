/*
 * Wraps the Alibaba Cloud OSS Android SDK for three jobs: fetching an image object resized on the
 * server and decoded into a Bitmap, downloading an object into a local directory with an md5
 * check, and uploading a local file. Each call builds its own OSSClient from the STS fields of the
 * passed Token. It then hands the outcome to a private OSSCompletedCallback class that turns SDK
 * results into the caller's optional lambdas. Downloads share the downloadTasks map, keyed by
 * objectKey: download reserves an entry, DownloadCallback removes it when it finishes, and
 * cancelDownload removes and cancels it, always under a lock on the map.
 */
package app.oss

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.prirarex.extension.emit
import com.prirarex.extension.md5
import com.prirarex.extension.safeJob as launchOn
import config.HostConfig
import app.log.RcLog
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.prirarex.oss.bean.Token
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object AliCloudManager {
    /**
     * Holds in-flight downloads by objectKey; a null value means the slot is reserved while the
     * request is still being built, and the key's presence alone blocks a second download of the
     * same object. LinkedHashMap is not thread-safe, so every access locks the map.
     */
    private val downloadTasks = LinkedHashMap<String, OSSAsyncTask<GetObjectResult>?>()
    val tokenFlow: MutableStateFlow<Token?> = MutableStateFlow(null)

    /**
     * Used only by download; loadBitmap and upload build their own configuration with
     * maxConcurrentRequest 5. Timeouts are milliseconds, so 15 * 1000 is 15 seconds.
     */
    private val clientConfig: ClientConfiguration
    init {
        clientConfig = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 1
            maxErrorRetry = 2
        }

        // Resets tokenFlow to null through the emit extension on a fresh main scope when the
        // object is first used.
        MainScope().emit(tokenFlow, null)
    }

    // Call form AliCloudManager.getTokenFlow()
    @JvmName("tokenFlowOf")
    fun getTokenFlow() = tokenFlow

    /**
     * The entry is removed under the lock and cancelled outside it. If the entry is absent, or
     * still null during setup, nothing is cancelled, but removing the key stops download from
     * storing the task later.
     */
    fun cancelDownload(objectKey: String) {
        RcLog.logDebug("AliCloudManager", "[cancel]objectKey:$objectKey")
        synchronized(downloadTasks) { downloadTasks.remove(objectKey) }?.cancel()
    }

    /**
     * Setup errors are reported synchronously through onFailure on the caller's thread; the
     * fetched result arrives later through ImageCallback.
     */
    fun loadBitmap(token: Token, context: Context, objectKey: String, onSuccess: ((Bitmap) -> Unit)?, onFailure: ((String) -> Unit)?) {
        try {
            val stsProvider =
                OSSStsTokenCredentialProvider(
                    token.accessKeyId,
                    token.accessKeySecret,
                    token.securityToken
                )
            val conf = ClientConfiguration().apply {
                connectionTimeout = 15 * 1000
                socketTimeout = 15 * 1000
                maxConcurrentRequest = 5
                maxErrorRetry = 2
            }
            val endPoint = HostConfig.ossEndpoint("oss-cn-hangzhou.aliyuncs.com")
            val oss = OSSClient(context, endPoint, stsProvider, conf)
            val get = GetObjectRequest("rciot", objectKey).apply {
                // Asks OSS image processing to scale the object to a fixed 1040 by 640 before
                // sending it.
                setxOssProcess("image/resize,w_1040,h_640,m_fixed")
            }
            oss.asyncGetObject(get, ImageCallback(onSuccess, onFailure))
        } catch(e: Exception) { onFailure?.invoke(e.toString()) }
    }

    fun download(
        context: Context,
        token: Token,
        objectKey: String,
        md5: String,
        outPath: String,
        onReportDownloadSuccess: ((String) -> Unit)?,
        onReportDownloadFailed: ((String) -> Unit)?,
        onReportDownloadProgress: ((Int) -> Unit)?
    ) {
        MainScope().launchOn(Dispatchers.IO) {
            RcLog.logDebug("AliCloudManager", "[download]objectKey:$objectKey, md5:$md5, outPath:$outPath")
            synchronized(downloadTasks) {
                // A repeated call for a key already in progress only logs and returns; neither
                // callback fires for that second caller.
                if (downloadTasks.keys.contains(objectKey)) {
                    RcLog.logDebug("AliCloudManager", "[download]returned: downloading")
                    return@launchOn
                }
                downloadTasks[objectKey] = null
            }

            // The local path is outPath plus the key's last segment, e.g. outPath "/data/x" and
            // key "fw/a.bin" give "/data/x/a.bin"; a key with no separator is used whole.
            var file = File.separator
            var path = outPath +
                    file +
                    objectKey.substringAfterLast(file)

            val stsProvider = OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken)
            val endPoint = HostConfig.ossEndpoint("oss-cn-hangzhou.aliyuncs.com")
            val oss = OSSClient(context, endPoint, stsProvider, clientConfig)
            file = objectKey
            // Only the request key loses a leading slash ("/fw/a.bin" becomes "fw/a.bin"); the
            // local name already used just the last segment.
            if (objectKey.startsWith(prefix = "/", ignoreCase = false))
                file = objectKey.substring(1)
            val get = GetObjectRequest("rciot", file).apply {
                setProgressListener(OSSProgressCallback<GetObjectRequest> { request, currentSize, totalSize ->
                    reportProgress(onReportDownloadProgress, request, currentSize, totalSize)
                })
            }
            // The callback gets the unmodified objectKey so its removals match the key reserved
            // above.
            val t = oss.asyncGetObject(get, DownloadCallback(
                objectKey,
                onReportDownloadFailed,
                path,
                md5,
                onReportDownloadSuccess
            ))
            // Stores the task only if the key is still present. If the callback already finished
            // or cancelDownload ran, re-adding would leave a stale entry that blocks every later
            // download of this key.
            synchronized(downloadTasks) { if (downloadTasks.containsKey(objectKey)) downloadTasks[objectKey] = t }
        }
    }

    /**
     * Unlike download, this has no duplicate check and no cancel handle. Bucket and endpoint come
     * from the caller, and setup errors go to onFailure from the IO coroutine.
     */
    fun upload(context: Context,
               file: File,
               bucketName: String,
               objectKey: String,
               endPoint: String,
               token: Token,
               onSuccess: (() -> Unit)?,
               onFailure: ((String) -> Unit)?,
               onProgress: ((Int) -> Unit)?
    ) {
        MainScope().launch(Dispatchers.IO) {
            try {
                // 获取STS服务返回的临时AccessKeyId、AccessKeySecret和SecurityToken。
                val stsProvider =
                    OSSStsTokenCredentialProvider(
                        token.accessKeyId,
                        token.accessKeySecret,
                        token.securityToken
                    )
                val conf = ClientConfiguration().apply {
                    connectionTimeout = 15 * 1000
                    socketTimeout = 15 * 1000
                    maxConcurrentRequest = 5
                    maxErrorRetry = 2
                }
                val oss = OSSClient(context, HostConfig.ossEndpoint(endPoint), stsProvider, conf)
                val put = PutObjectRequest(bucketName, objectKey, file.absolutePath).apply {
                    // 设置上传过程回调
                    progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                        reportProgress(onProgress, request, currentSize, totalSize)
                    }
                }

                oss.asyncPutObject(put, UploadCallback(
                    onSuccess,
                    onFailure
                ))

            } catch(e: Exception) { onFailure?.invoke(e.toString()) }
        }
    }

    /**
     * Computes an integer percentage, multiplying before dividing so precision is kept: 512 of
     * 2048 bytes gives 51200 / 2048 = 25. A totalSize of 0 makes the Long division throw
     * ArithmeticException.
     */
    private fun reportProgress(onReportDownloadProgress: ((Int) -> Unit)?,
                               request: Any?,
                               currentSize: Long,
                               totalSize: Long) {
        onReportDownloadProgress?.invoke((currentSize * 100 / totalSize).toInt())
    }

    private class ImageCallback(
        private val onSuccess: ((Bitmap) -> Unit)? = null,
        private val onFailure: ((String) -> Unit)? = null
    ) : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {

        /**
         * SDK exception details are dropped; the caller only gets a fixed message.
         */
        override fun onFailure(request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
            onFailure?.invoke("getImageUrl failure")
        }

        override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
            // A decode error is printed and reported through onFailure.
            runCatching {
                // use closes the stream; decodeStream yields null for undecodable data, which is
                // turned into an exception so it takes the same failure path.
                result.objectContent.use { BitmapFactory.decodeStream(it) }
                    ?: throw IllegalStateException("image decode failed")
            }.onSuccess {
                onSuccess?.invoke(it)
            }.onFailure {
                it.printStackTrace()
                onFailure?.invoke("getImageUrl failure")
            }
        }

    }

    /**
     * onFailure fires before logging, and either exception argument may be null.
     */
    private class UploadCallback(private val onSuccess: (() -> Unit)? = null,
                                 private val onFailure: ((String) -> Unit)? = null) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            RcLog.logDebug("AliCloudManager", "[ossAsyncTask]onSuccess")
            onSuccess?.invoke()
        }

        override fun onFailure(request: PutObjectRequest?, e: ClientException?, e1: ServiceException?) {
            RcLog.logDebug("AliCloudManager", "[ossAsyncTask]onFailure")
            onFailure?.invoke("upload failure")
            if (e != null) {
                // 请求异常。
                RcLog.logWarnWithThrowable("AliCloudManager", "[ossAsyncTask]",e)
            }
            if (e1 != null) {
                // 服务异常。
                RcLog.logWarnWithThrowable("AliCloudManager", "[ossAsyncTask]",e1)
            }
        }

    }

    /**
     * Every outcome it handles removes objectKey from downloadTasks before calling back, so the
     * same object can be downloaded again afterwards.
     */
    private class DownloadCallback(private val objectKey: String,
                                   private val onFailure: ((String) -> Unit)? = null,
                                   private val path: String,
                                   private val md5: String,
                                   private val onSuccess: ((String) -> Unit)? = null
    ) : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
        override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
            RcLog.logDebug("AliCloudManager", "[download]onSuccess")
            val length = result.contentLength
            RcLog.logDebug("AliCloudManager", "[download]length:$length")
            // Zero or negative content lengths skip reading and are reported as failures.
            if (length > 0) {
                // The whole object is held in memory in one array sized from the announced length
                // before anything is written.
                val buffer = ByteArray(length.toInt())
                var offset = 0
                // read may return fewer bytes than asked, so the loop advances offset: for length
                // 1000 and a first read of 600, the next read asks for 400 at offset 600.
                while (offset < length) {
                    try {
                        val readed = result.objectContent.read(buffer, offset, length.toInt() - offset)
                        // Stream ended before the announced length; the md5 check below reports the failure
                        if (readed == -1) break
                        offset += readed
                    } catch (e: Exception) {
                        OSSLog.logInfo(e.toString())
                        runCatching { result.objectContent.close() }
                        synchronized(downloadTasks) { downloadTasks.remove(objectKey) }
                        onFailure?.invoke(e.toString())
                        return
                    }
                }
                runCatching { result.objectContent.close() }
                try {
                    // Any existing file at path is overwritten.
                    FileOutputStream(path).use { it.write(buffer) }
                } catch (e: Exception) {
                    OSSLog.logInfo(e.toString())
                    synchronized(downloadTasks) { downloadTasks.remove(objectKey) }
                    onFailure?.invoke(e.toString())
                    return
                }

                val file = File(path)
                val fileMD5 = file.md5()
                // The comparison is exact string equality, so the expected md5 must be in the same
                // form file.md5() returns. On a mismatch the written file stays on disk.
                if (fileMD5 == md5) {
                    synchronized(downloadTasks) { downloadTasks.remove(objectKey) }
                    onSuccess?.invoke(path)
                } else {
                    RcLog.logDebug("AliCloudManager", "[download][md5_error]should:$md5, but:$fileMD5")
                    synchronized(downloadTasks) { downloadTasks.remove(objectKey) }
                    onFailure?.invoke("文件校验错误，请重新下载。")
                }
            } else {
                runCatching { result.objectContent.close() }
                synchronized(downloadTasks) { downloadTasks.remove(objectKey) }
                onFailure?.invoke("invalid content length: $length")
            }
        }

        override fun onFailure(request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
            RcLog.logDebug("AliCloudManager", "[download]onFailure")
            synchronized(downloadTasks) { downloadTasks.remove(objectKey) }
            // The client exception is preferred; if both are null the message is the string
            // "null".
            onFailure?.invoke((clientException ?: serviceException).toString())
        }

    }


}
