/*
 * Uploads bytes or files to Alibaba Cloud OSS and fetches objects back, using short-lived STS
 * credentials from a Token. Each call builds its own OSSClient with 15 s timeouts, 5 concurrent
 * requests and 2 retries. Each call then starts the SDK's async request, whose completion callback
 * forwards the result to the caller's optional lambdas. The file download holds the whole object
 * in memory, writes it under outPath and reports success only if the file's md5 matches the
 * expected value. tokenFlow is a shared holder for the current Token; the methods here take their
 * Token as a parameter instead.
 */
package com.prirarex.oss

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.prirarex.extension.emit
import com.prirarex.extension.md5
import com.prirarex.extension.safeJob
import app.log.RcLog
import config.HostConfig
import com.prirarex.oss.bean.Token
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Apart from tokenFlow, nothing is stored between calls, so each request may use a different
 * token, bucket or endpoint.
 */
object AliCloudManager {
    private const val TAG = "AliCloudManager"

    /**
     * replay = 1 means a new collector receives the latest emitted Token, or null, at once;
     * because it is a var, replacing the flow leaves collectors of the old instance without
     * further values.
     */
    var tokenFlow = MutableSharedFlow<Token?>(replay = 1)

    init {
        // Hands null for tokenFlow to the emit extension on a fresh MainScope; once that value is
        // emitted, replay lets later collectors see it before any real Token.
        MainScope().emit(tokenFlow, null)
    }

    //region upload
    fun upload(
        context: Context,
        byteArray: ByteArray,
        bucketName: String,
        objectKey: String,
        endPoint: String,
        token: Token,
        onSuccess: ( () -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null,
        onProgress: ((Int) -> Unit)? = null
    ) {
        // The MainScope is created per call and not kept, so the caller gets no handle to cancel
        // the upload.
        MainScope().launch(Dispatchers.IO) {
            try {
                // All three Token fields are passed together; the same trio is rebuilt in every
                // method below.
                val credentialProvider =
                    OSSStsTokenCredentialProvider(
                        token.accessKeyId,
                        token.accessKeySecret,
                        token.securityToken
                    )
                // These settings belong to this client alone; with maxErrorRetry 2, a failing
                // request can be sent up to three times in total.
                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
                conf.socketTimeout = 15 * 1000 // socket超时，15秒
                conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
                conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
                // The byte-array and file uploads let the caller choose the endpoint, which is
                // passed through HostConfig.ossEndpoint; both downloads pass a fixed host instead.
                val oss = OSSClient(context, HostConfig.ossEndpoint(endPoint), credentialProvider, conf)
                // The whole payload is the request body held in memory; objectKey names the object
                // inside bucketName.
                val put = PutObjectRequest(bucketName, objectKey, byteArray)
                // Percent is 100 * currentSize / totalSize in Long arithmetic before the Int cast;
                // for example, 3,500 of 10,000 bytes gives 350,000 / 10,000 = 35, and multiplying
                // first keeps integer division from staying 0 until the end.
                put.progressCallback =
                    OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                        onProgress?.invoke((100 * currentSize / totalSize).toInt())
                    }

                // asyncPutObject returns at once, so the surrounding try/catch only covers
                // building the client and request; transfer errors arrive through onFailure below.
                oss.asyncPutObject(
                    put,
                    object :
                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(
                            putObjectRequest: PutObjectRequest?,
                            result: PutObjectResult?
                        ) {
                            RcLog.d(TAG,"[ossAsyncTask]onSuccess")
                            // Unlike the file overload, this success callback passes nothing back.
                            onSuccess?.invoke()
                        }

                        override fun onFailure(
                            request: PutObjectRequest?,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            RcLog.d(TAG,"[ossAsyncTask]onFailure")
                            // The caller only ever gets the fixed text "upload failure"; the
                            // client or service exception details go to the log alone.
                            onFailure?.invoke("upload failure")
                            // 请求异常
                            clientException?.let {
                                RcLog.w(TAG,"[ossAsyncTask]",clientException)
                            }
                            if (serviceException != null) {
                                // 服务异常
                                RcLog.w(TAG,"[ossAsyncTask]",serviceException)
                            }
                        }
                    })
            } catch (e: Exception) {
                // A setup exception is only logged here; neither onFailure nor any other callback
                // runs for it.
                Log.w(TAG,"[uploadFileJob]: ", e)
            }
        }
    }

    /**
     * Follows the byte-array overload step for step, except that the body comes from a file path
     * and onSuccess receives the stored object's ETag.
     */
    fun upload(
        context: Context,
        file: File,
        bucketName: String,
        objectKey: String,
        endPoint: String,
        token: Token,
        onSuccess: ((String) -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null,
        onProgress: ((Int) -> Unit)? = null
    ) {
        MainScope().launch(Dispatchers.IO) {
            try {
                val credentialProvider =
                    OSSStsTokenCredentialProvider(
                        token.accessKeyId,
                        token.accessKeySecret,
                        token.securityToken
                    )
                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
                conf.socketTimeout = 15 * 1000 // socket超时，15秒
                conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
                conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
                val oss = OSSClient(context, HostConfig.ossEndpoint(endPoint), credentialProvider, conf)
                // Only the path is handed over, so the file must still exist when the SDK reads
                // it, after this coroutine has already returned.
                val put = PutObjectRequest(bucketName, objectKey, file.absolutePath)
                put.progressCallback =
                    OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                        onProgress?.invoke((100 * currentSize / totalSize).toInt())
                    }

                oss.asyncPutObject(
                    put,
                    object :
                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(
                            putObjectRequest: PutObjectRequest?,
                            result: PutObjectResult?
                        ) {
                            RcLog.d(TAG,"[ossAsyncTask]onSuccess")
                            // The ETag from the put result is forwarded; the result is taken as
                            // non-null.
                            onSuccess?.invoke(result!!.eTag)
                        }

                        override fun onFailure(
                            request: PutObjectRequest?,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            RcLog.d(TAG,"[ossAsyncTask]onFailure")
                            onFailure?.invoke("upload failure")
                            // 请求异常
                            clientException?.let {
                                RcLog.w(TAG,"[ossAsyncTask]",clientException)
                            }
                            if (serviceException != null) {
                                // 服务异常
                                RcLog.w(TAG,"[ossAsyncTask]",serviceException)
                            }
                        }
                    })
            } catch (e: Exception) {
                Log.w(TAG,"[uploadFileJob]: ", e)
            }
        }
    }
    //endregion

    //region download
    fun getImageUrl(
        token: Token,
        context: Context,
        objectKey: String,
        onSuccess: ((Bitmap) -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null
    ) {
        // Runs on the caller's thread without a coroutine; only client and request setup happen
        // here before asyncGetObject returns, and the result is delivered as a decoded Bitmap
        // rather than a URL.
        try {
            val credentialProvider = OSSStsTokenCredentialProvider(
                token.accessKeyId,
                token.accessKeySecret,
                token.securityToken
            )
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000
            conf.socketTimeout = 15 * 1000
            conf.maxConcurrentRequest = 5
            conf.maxErrorRetry = 2
            val oss = OSSClient(context, HostConfig.ossEndpoint("oss-cn-hangzhou.aliyuncs.com"), credentialProvider, conf)
            // Bucket "rciot" and the endpoint host are fixed here rather than taken as parameters,
            // unlike the uploads.
            val get = GetObjectRequest("rciot", objectKey)
            //图片缩放
            //宽度1040，高度640，fixed模式会固定宽高大小进行缩放，图片会被拉伸
            get.setxOssProcess("image/resize,w_1040,h_640,m_fixed")
            oss.asyncGetObject(
                get,
                object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                    override fun onSuccess(
                        request: GetObjectRequest?,
                        result: GetObjectResult
                    ) {
                        //图片获取成功
                        val inputStream = result.objectContent
                        try {
                            // use closes the object stream after decoding; decodeStream yields
                            // null for bytes it cannot decode as an image, and that case goes to
                            // onFailure.
                            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                            if (bitmap != null) {
                                onSuccess?.invoke(bitmap)
                            } else {
                                onFailure?.invoke("getImageUrl failure")
                            }
                        } catch (e: IOException) {
                            // An IOException while decoding only prints a stack trace; neither
                            // onSuccess nor onFailure runs.
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        request: GetObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        //图片获取异常
                        onFailure?.invoke("getImageUrl failure")
                    }
                })
        } catch (e: Exception) {
            Log.w(TAG, "[uploadFileJob]: ", e)
        }
    }

    fun download(
        context: Context,
        token: Token,
        objectKey: String,
        md5: String,
        outPath: String,
        onSuccess: ((String) -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null,
        onProgress: ((Int) -> Unit)? = null
    ){
        // The download body is handed to safeJob with Dispatchers.IO on a new MainScope, so it
        // runs off the caller's thread.
        MainScope().safeJob(Dispatchers.IO) {
            RcLog.d(TAG,"[download]objectKey:$objectKey, md5:$md5, outPath:$outPath")
            // Local name is outPath plus the key text after its first separator; for example, key
            // "fw/v2/app.bin" with outPath "/data/x" gives "/data/x/v2/app.bin", and a key without
            // a separator is kept whole.
            val outFilePath = "$outPath${File.separator}${objectKey.substringAfter(File.separator)}"
            val oss: OSSClient

            val credentialProvider = OSSStsTokenCredentialProvider(
                token.accessKeyId,
                token.accessKeySecret,
                token.securityToken
            )

            val conf = ClientConfiguration().also {
                it.connectionTimeout = 15 * 1000
                it.socketTimeout = 15 * 1000
                it.maxConcurrentRequest = 5
                it.maxErrorRetry = 2
            }
            oss = OSSClient(context, HostConfig.ossEndpoint("oss-cn-hangzhou.aliyuncs.com"), credentialProvider, conf)
            // A leading "/" is dropped only for the request key, e.g. "/fw/app.bin" requests
            // "fw/app.bin"; the output path above was built from the unstripped key.
            val objectKeys = if (objectKey.startsWith("/")) {
                objectKey.substring(1)
            } else {
                objectKey
            }
            val get = GetObjectRequest("rciot", objectKeys)
            // Uses the same percent formula as the uploads: 100 * currentSize / totalSize.
            get.setProgressListener(OSSProgressCallback { request: GetObjectRequest?, currentSize: Long, totalSize: Long ->
                onProgress?.invoke((100 * currentSize / totalSize).toInt())
            })
            oss.asyncGetObject(
                get,
                object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                    override fun onSuccess(
                        request: GetObjectRequest?,
                        result: GetObjectResult
                    ) {
                        RcLog.d(TAG,"[download]onSuccess")
                        // contentLength sizes one buffer for the entire object, so the object must
                        // fit in memory and its length in an Int.
                        val length = result.contentLength
                        RcLog.d(TAG,"[download]length:$length")
                        // When the reported length is zero or less, onFailure is called.
                        try {
                        if (length > 0) {
                            val buffer = ByteArray(length.toInt())
                            var readCount = 0
                            // A single read may return fewer bytes than requested, so the offset
                            // advances by each result until length is reached; for example, 10,000
                            // bytes may arrive as reads of 4,096, 4,096 and 1,808.
                            while (readCount < length) {
                                try {
                                    readCount += result.objectContent.read(
                                        buffer,
                                        readCount,
                                        length.toInt() - readCount
                                    )
                                } catch (e: Exception) {
                                    OSSLog.logInfo(e.toString())
                                    onFailure?.invoke(e.toString())
                                    // Returning here skips the file write and the md5 check; the
                                    // finally block still closes the stream.
                                    return
                                }
                            }
                            try {
                                val fout =
                                    FileOutputStream(outFilePath)
                                // use closes the file stream even if write throws;
                                // FileOutputStream with only a path replaces any existing file
                                // instead of appending.
                                fout.use { it.write(buffer) }
                            } catch (e: Exception) {
                                OSSLog.logInfo(e.toString())
                                onFailure?.invoke(e.toString())
                                return
                            }
                            // The file as written to disk is hashed, not the buffer, and compared
                            // to md5 as an exact string, so the expected value must use the same
                            // format that md5() returns; on a mismatch the file is left in place.
                            if (File(outFilePath).md5() == md5) {
                                onSuccess?.invoke(outFilePath)
                            } else {
                                RcLog.d(TAG, "[download][md5_error]should:$md5, but:${File(outFilePath).md5()}")
                                // The caller receives a user-facing message asking for the file to
                                // be downloaded again, while the expected and actual hashes go
                                // only to the log.
                                onFailure?.invoke("文件校验错误，请重新下载。")
                            }
                        } else {
                            onFailure?.invoke("download failure")
                        }
                        } finally {
                            // runCatching discards any error from closing, so a close failure
                            // cannot replace the callback already made in any branch above.
                            runCatching { result.objectContent.close() }
                        }
                    }

                    // The parameters here are nullable, like those in the other failure callbacks.
                    override fun onFailure(
                        request: GetObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        RcLog.d(TAG,"[download]onFailure")
                        // Whichever exception is non-null is sent as text, the client exception
                        // first; if both are null, the caller receives "null".
                        onFailure?.invoke((clientException ?: serviceException).toString())
                    }
                })
        }
    }
    //endregion
}
