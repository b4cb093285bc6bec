/*
 * Uploads byte arrays, text and local files to an OSS bucket through one lazily built client that
 * gets credentials from STSTokenService when it needs them. Byte data goes through uploadData as a
 * single put with a Content-MD5 header. Files take a multipart upload below 100 MiB and a
 * resumable upload with an on-disk record directory otherwise. Each upload method runs on the IO
 * dispatcher, turns exceptions into a failed Result and on success returns an https URL built from
 * the bucket name and object key. The generate* helpers build date-prefixed object keys for
 * callers to pass to the upload methods.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.util.Base64
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * 阿里云对象存储(OSS)服务
 * 提供二进制数据和文件的上传功能
 */
@Singleton
class OSSService @Inject constructor(
    private val stsTokenService: STSTokenService,
    @ApplicationContext
    private val context: Context
) {
    
    private val TAG = "OSSService"
    
    /**
     * Bucket, default endpoint and multipart tuning shared by every request; the returned URLs use
     * BUCKET_NAME and a fixed host, not ENDPOINT.
     */
    private companion object {
        const val BUCKET_NAME = "sample-data-collection"
        const val ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"

        /**
         * 1L * 1024L * 1024L = 1,048,576 bytes per part, so a 10 MiB file is sent as 10 parts,
         * with MULTIPART_UPLOAD_THREAD_COUNT allowing two at a time.
         */
        const val MULTIPART_UPLOAD_PART_SIZE_BYTES = 1L * 1024L * 1024L
        const val MULTIPART_UPLOAD_THREAD_COUNT = 2
    }
    
    /**
     * OSS客户端(使用STS凭证)
     */
    private val ossClient: OSSClient by lazy {
        // Built on first access by the default synchronized lazy, so the endpoint property is read
        // once and every later call, including concurrent ones, reuses this client.
        initializeOSSClient()
    }
    
    /**
     * 初始化OSS客户端
     */
    private fun initializeOSSClient(): OSSClient {
        // 使用STS凭证提供器
        val credentialProvider = object : OSSFederationCredentialProvider() {
            // runBlocking blocks whichever thread the SDK calls this on until getStsToken returns;
            // a failed Result or any thrown exception is logged and yields null instead of
            // propagating.
            override fun getFederationToken(): OSSFederationToken? {
                return try {
                    // 阻塞等待 suspend 函数返回STS凭证
                    val result = kotlinx.coroutines.runBlocking(EmptyCoroutineContext) {
                        stsTokenService.getStsToken()
                    }
                    
                    // 处理结果
                    if (result.isSuccess) {
                        // Only reached for a successful Result; an exception from the !! or the
                        // token constructor falls into the catch below and also yields null.
                        val stsToken = result.getOrNull()!!
                        val ossToken = OSSFederationToken(
                            stsToken.accessKeyId,
                            stsToken.accessKeySecret,
                            stsToken.securityToken,
                            stsToken.expiration
                        )
                        ossToken
                    } else {
                        Log.e(TAG, "获取STS凭证失败", result.exceptionOrNull())
                        null
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "获取STS凭证异常", e)
                    null
                }
            }
        }
        
        // 配置客户端
        val config = ClientConfiguration().apply {
            // Both timeouts are in milliseconds: 120000 ms is two minutes for connecting and for
            // socket reads.
            connectionTimeout = 120000
            socketTimeout = 120000
            // At most five requests in flight on this client, and two retries for a failed request
            // before the error surfaces.
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
        
        // The setting pokerrecorder.oss.endpoint points uploads at another OSS server (the replacement in stubs/).
        val endpoint = System.getProperty("pokerrecorder.oss.endpoint")?.takeIf { it.isNotBlank() } ?: ENDPOINT
        // A blank or absent property falls back to ENDPOINT; because this runs inside the lazy
        // initializer, changing the property after the first upload has no effect.
        return OSSClient(context, endpoint, credentialProvider, config)
    }
    
    /**
     * 从二进制数据上传文件
     * @param data 文件二进制数据
     * @param objectKey OSS对象键(文件路径)
     * @param contentType 内容类型
     * @return 上传成功返回文件URL,失败返回错误信息
     */
    suspend fun uploadBinary(
        data: ByteArray,
        objectKey: String,
        contentType: String
    ): Result<String> = uploadData(data, objectKey, contentType)

    /**
     * Hashes the whole file first and records its length and Base64 MD5 as user metadata, then
     * picks the transfer by size: under 104,857,600 bytes (100 × 1,048,576) goes multipart and
     * accepts any 2xx status, while equal or larger goes resumable. Reflection, IO and SDK
     * exceptions all end up as Result.failure.
     */
    suspend fun uploadFile(
        file: File,
        objectKey: String,
        contentType: String
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val metadata = ObjectMetadata().apply {
                setContentType(contentType)
                addUserMetadata("x-oss-meta-source-size", file.length().toString())
                addUserMetadata("x-oss-meta-source-md5-base64", calculateFileContentMd5(file))
            }

            // 小于100MB使用分片上传，否则使用断点续传
            if (file.length() < 104857600L) {
                // Example: a 104,857,599-byte file comes here, while one of exactly 104,857,600
                // bytes takes the resumable path below.
                val multipartRequest = createFileBackedMultipartUploadRequest(
                    BUCKET_NAME,
                    objectKey,
                    file,
                    metadata,
                    MULTIPART_UPLOAD_PART_SIZE_BYTES,
                    MULTIPART_UPLOAD_THREAD_COUNT
                )
                // The SDK call blocks until every part is uploaded and the upload is completed;
                // the surrounding block runs on Dispatchers.IO.
                val multipartResult = ossClient.multipartUpload(multipartRequest)
                if (multipartResult.statusCode in 200..299) {
                    return@withContext Result.success("https://$BUCKET_NAME.oss-cn-hangzhou.aliyuncs.com/$objectKey")
                }

                return@withContext Result.failure(Exception("上传失败，状态码: ${multipartResult.statusCode}"))
            }

            // The record directory lives in app storage across calls so the resumable upload can
            // keep its progress there; mkdirs returning false for an existing directory is
            // ignored.
            val resumableDir = File(context.filesDir, "oss_resumable_upload").also { it.mkdirs() }
            val resumableRequest = createFileBackedResumableUploadRequest(
                BUCKET_NAME,
                objectKey,
                file,
                metadata,
                resumableDir
            )
            uploadResumableFile(resumableRequest, objectKey)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 从二进制数据上传图片
     * @param imageData 图片二进制数据
     * @param objectKey OSS对象键(文件路径)
     * @return 上传成功返回图片URL,失败返回错误信息
     */
    suspend fun uploadImage(
        imageData: ByteArray,
        objectKey: String
    ): Result<String> = uploadData(imageData, objectKey, "image/jpeg")
    
    /**
     * 上传文本文件
     * @param content 文件内容
     * @param objectKey OSS对象键(文件路径)
     * @return 上传成功返回文件URL,失败返回错误信息
     */
    suspend fun uploadTextFile(
        content: String,
        objectKey: String
    ): Result<String> {
        val data = content.toByteArray(Charsets.UTF_8)
        return uploadData(data, objectKey, "text/plain")
    }
    
    /**
     * 通用的数据上传方法
     * @param data 二进制数据
     * @param objectKey OSS对象键(文件路径)
     * @param contentType 内容类型
     * @return 上传成功返回文件URL,失败返回错误信息
     */
    private suspend fun uploadData(
        data: ByteArray,
        objectKey: String,
        contentType: String
    ): Result<String> = withContext(Dispatchers.IO) {
        // Only status 200 counts as success here, unlike the 2xx range accepted for multipart;
        // client or service exceptions thrown by putObject become Result.failure.
        try {
            // 创建上传请求（添加MD5校验）
            val putRequest = createByteBackedPutObjectRequest(
                BUCKET_NAME,
                objectKey,
                data,
                contentType,
                calculateContentMd5(data)
            )
            
            // 执行上传
            val result = ossClient.putObject(putRequest)
            
            if (result.statusCode == 200) {
                val fileUrl = "https://$BUCKET_NAME.oss-cn-hangzhou.aliyuncs.com/$objectKey"
                Result.success(fileUrl)
            } else {
                Result.failure(Exception("上传失败，状态码: ${result.statusCode}"))
            }
            
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * 计算数据的Content-MD5
     */
    private fun calculateContentMd5(data: ByteArray): String {
        // A 16-byte MD5 digest Base64-encodes to 24 characters; NO_WRAP keeps it on one line, as
        // an HTTP header value requires.
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(data)
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }

    private fun calculateFileContentMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        // Streams the file in 8192-byte chunks so large files are hashed without loading them into
        // memory; use closes the stream even if read throws.
        file.inputStream().use { inputStream ->
            val buffer = ByteArray(8192)
            while (true) {
                val bytesRead = inputStream.read(buffer)
                // read returns -1 at end of file, so an empty file yields the MD5 of zero bytes.
                if (bytesRead <= 0) break
                digest.update(buffer, 0, bytesRead)
            }
        }
        return Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
    }

    /**
     * Bridges the SDK's callback API into a suspend function: the coroutine stays suspended until
     * onSuccess or onFailure resumes it.
     */
    private suspend fun uploadResumableFile(
        request: ResumableUploadRequest,
        objectKey: String
    ): Result<String> = suspendCancellableCoroutine { continuation ->
        val task = ossClient.asyncResumableUpload(request, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
            override fun onSuccess(request: ResumableUploadRequest, result: ResumableUploadResult) {
                // isActive is false after cancellation or an earlier resume, so a late callback
                // never resumes the continuation a second time.
                if (!continuation.isActive) return
                val fileUrl = "https://$BUCKET_NAME.oss-cn-hangzhou.aliyuncs.com/$objectKey"
                continuation.resume(Result.success(fileUrl))
            }

            override fun onFailure(
                request: ResumableUploadRequest,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                if (!continuation.isActive) return
                // The service error (from the server's response) wins over the client error, and a
                // generic exception covers the case where both are null.
                val error = serviceException ?: clientException ?: Exception("断点续传失败")
                continuation.resume(Result.failure(error))
            }
        })

        // Cancelling the waiting coroutine also cancels the SDK task, so the transfer stops rather
        // than running on with no one awaiting it.
        continuation.invokeOnCancellation {
            task.cancel()
        }
    }

    /**
     * Writes a 4-byte object at a fixed key, overwriting it on each call; a non-200 status gives
     * success(false), and only a thrown exception gives failure.
     */
    suspend fun checkConnection(): Result<Boolean> = withContext(Dispatchers.IO) {
        return@withContext try {
            val testData = "test".toByteArray(Charsets.UTF_8)
            val testKey = "test/connection_test.txt"
            val putRequest = PutObjectRequest(BUCKET_NAME, testKey, testData)
            val result = ossClient.putObject(putRequest)
            
            Result.success(result.statusCode == 200)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * 生成基于日期的文件路径
     */
    fun generateDatePath(): String {
        // A new formatter on each call avoids sharing a SimpleDateFormat across threads; the date
        // uses the device's default time zone, so keys change at local midnight.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return sdf.format(Date())
    }
    
    /**
     * 生成图片对象键
     */
    fun generateImageObjectKey(fileName: String): String {
        val datePath = generateDatePath()
        // Yields prefix/yyyyMMdd/fileName; fileName is appended as is, so slashes in it add deeper
        // path levels.
        return "poker_images_android/$datePath/$fileName"
    }
    
    /**
     * 生成JSON数据对象键
     */
    fun generateJsonObjectKey(fileName: String): String {
        val datePath = generateDatePath()
        return "poker_data_android/$datePath/$fileName"
    }

    /**
     * 生成反馈配图对象键
     */
    fun generateFeedbackImageObjectKey(fileName: String): String {
        val datePath = generateDatePath()
        return "feedback_android/$datePath/$fileName"
    }

    fun generateDiagnosticObjectKey(
        userId: String,
        sessionId: String,
        segmentId: String,
        fileName: String
    ): String {
        val datePath = generateDatePath()
        // Segments are joined with single slashes and no escaping; an empty segment leaves a
        // double slash in the key.
        return buildString {
            append("diagnostic/android/")
            append(datePath)
            append("/")
            append(userId)
            append("/")
            append(sessionId)
            append("/")
            append(segmentId)
            append("/")
            append(fileName)
        }
    }
}

/**
 * 创建带内容类型和MD5校验的字节数据上传请求
 */
private fun createByteBackedPutObjectRequest(
    bucketName: String,
    objectKey: String,
    data: ByteArray,
    contentType: String,
    contentMd5: String
): PutObjectRequest {
    // Setting Content-MD5 lets the server reject the put if the received body hashes to a
    // different value.
    val metadata = ObjectMetadata().apply {
        setContentType(contentType)
        setContentMD5(contentMd5)
    }
    return PutObjectRequest(bucketName, objectKey, data, metadata)
}

private fun createFileBackedMultipartUploadRequest(
    bucketName: String,
    objectKey: String,
    file: File,
    metadata: ObjectMetadata,
    partSize: Long,
    threadCount: Int
): MultipartUploadRequest<*> {
    // Looks up the public (bucket, key, file path, metadata) constructor; if it is absent,
    // getConstructor throws NoSuchMethodException, which uploadFile's catch turns into
    // Result.failure.
    val constructor = MultipartUploadRequest::class.java.getConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        ObjectMetadata::class.java
    )
    return constructor.newInstance(
        bucketName,
        objectKey,
        file.absolutePath,
        metadata
    ).also {
        // Part size and thread count are set after construction and replace the request's
        // defaults.
        it.setPartSize(partSize)
        it.setThreadNum(threadCount)
    }
}

private fun createFileBackedResumableUploadRequest(
    bucketName: String,
    objectKey: String,
    file: File,
    metadata: ObjectMetadata,
    recordDirectory: File
): ResumableUploadRequest {
    // The fifth String parameter receives the record directory path where the resumable upload
    // keeps its progress.
    val constructor = ResumableUploadRequest::class.java.getConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        ObjectMetadata::class.java,
        String::class.java
    )
    return constructor.newInstance(
        bucketName,
        objectKey,
        file.absolutePath,
        metadata,
        recordDirectory.absolutePath
    )
}
