/*
 * Caches an STS token obtained from AuthRepository2 and reuses it for 50 minutes, counted from the
 * local fetch time rather than the server's expiration field. getStsToken holds a mutex for the
 * whole check-and-fetch, so concurrent callers run one fetch at a time and later callers see a
 * freshly cached token. clearToken and isTokenValid read and write the same cache fields without
 * taking the lock.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.auth.StsTokenResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import unnamed.AuthRepository2

/**
 * STS临时账户服务
 * 负责获取和管理STS临时Token，避免频繁调用API
 */
@Singleton
class STSTokenService @Inject constructor(
    private val authRepository: AuthRepository2
) {
    private val TAG = "STSTokenService"
    
    // 互斥锁，确保同一时间只有一个获取STS令牌的操作
    private val mutex = Mutex()
    
    // 缓存的STS Token
    private var cachedToken: StsTokenResponse? = null
    
    // Token获取时间
    private var lastFetchTime: Long = 0
    
    // Token有效期（毫秒）
    private val tokenValidityDuration = 50 * 60 * 1000L // 50分钟
    
    /**
     * 获取STS Token
     * 如果缓存的Token有效则直接返回，否则重新获取
     */
    suspend fun getStsToken(): Result<StsTokenResponse> = mutex.withLock {
        // Time is captured before the network call, so the window starts at request time; fetched
        // at minute 0, a call at minute 49 reuses the token and one at minute 50 refetches.
        val currentTime = System.currentTimeMillis()
        
        // 检查缓存的Token是否有效
        if (cachedToken != null && (currentTime - lastFetchTime) < tokenValidityDuration) {
            Timber.tag(TAG).d("使用缓存的STS凭证")
            return@withLock Result.success(cachedToken!!)
        }
        
        // 缓存无效，重新获取
        Timber.tag(TAG).d("开始获取新的STS凭证")
        
        try {
            // Only the first emission of the flow is used; any exception lands in the catch and
            // leaves the cache unchanged.
            val response: ApiResponse<StsTokenResponse> = authRepository.getStsToken().first()
            // Success needs both this code and non-null data; anything else becomes a failure
            // carrying the response message.
            if (response.code == 200000 && response.data != null) {
                // 成功获取，更新缓存
                cachedToken = response.data
                lastFetchTime = currentTime
                
                // The parsed expiration only feeds the log line and never affects cache validity.
                val expirationDate = parseExpirationTime(response.data.expiration)
                if (expirationDate != null) {
                    Timber.tag(TAG).d("成功获取STS凭证，将在 ${(expirationDate.time - currentTime) / 60000} 分钟后过期")
                }
                Result.success(response.data)
            } else {
                Timber.tag(TAG).w("获取STS凭证失败: ${response.message}")
                Result.failure(Exception("获取STS凭证失败: ${response.message}"))
            }
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "获取STS凭证出错: ${e.message}")
            Result.failure(e)
        }
    }
    
    
    /**
     * 解析过期时间字符串
     * 格式: "2024-01-01T12:00:00Z"
     */
    private fun parseExpirationTime(expiration: String): Date? {
        return try {
            // The trailing Z is a literal, so fractional seconds or numeric offsets fail to parse
            // and yield null.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.parse(expiration)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "无法解析过期时间: $expiration")
            null
        }
    }
    
    /**
     * 清除缓存的Token
     */
    fun clearToken() {
        // Zeroing both fields makes the next getStsToken fetch anew.
        cachedToken = null
        lastFetchTime = 0
        Timber.tag(TAG).d("已清除缓存的STS凭证")
    }
    
    /**
     * 检查Token是否有效
     */
    fun isTokenValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        return cachedToken != null && (currentTime - lastFetchTime) < tokenValidityDuration
    }
}
