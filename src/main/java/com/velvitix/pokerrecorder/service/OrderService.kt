/*
 * Keeps one process-wide cached list of the user's orders, fetched through an injected order data
 * source and exposed as a StateFlow and as snapshot getters. The single instance is built on the
 * first getInstance call; its init registers with the process lifecycle and for a local
 * login-success broadcast, then fetches at once if preferences report a logged-in user. Each fetch
 * runs on an IO scope and replaces the whole list only when the response succeeds with data, so a
 * failed fetch leaves the previous list in place. cleanup cancels the scope, clears the singleton
 * if it is still this object and unregisters both listeners, so the next getInstance builds a new
 * instance.
 */
package com.velvitix.pokerrecorder.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.velvitix.pokerrecorder.network.model.order.Order

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.OrderDataSource
import unnamed.UserPreferencesRepository

/**
 * 订单历史服务
 * 负责获取和缓存用户订单列表
 */
class OrderService private constructor(private val context: Context) : DefaultLifecycleObserver {
    companion object {
        /**
         * Volatile so the unlocked first read in getInstance sees an instance published by another
         * thread.
         */
        @Volatile
        private var instance: OrderService? = null
        
        fun getInstance(context: Context): OrderService {
            return instance ?: synchronized(this) {
                // The second read inside the lock stops two racing callers from creating two
                // instances, and the application context is stored so the process-lived singleton
                // does not hold an Activity.
                instance ?: OrderService(context.applicationContext).also { instance = it }
            }
        }
        
        /**
         * Never creates an instance; returns null before the first getInstance call and after
         * cleanup.
         */
        fun getInstanceIfInitialized(): OrderService? = instance
    }
    
    /**
     * Cancelled by cleanup, after which refreshOrders launches nothing on this instance.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    /**
     * Resolved through a Hilt entry point on first use, because the private constructor is only
     * called from getInstance with a plain context.
     */
    private val orderRepository: OrderDataSource by lazy {
        EntryPointAccessors.fromApplication(
            context,
            OrderRepositoryEntryPoint::class.java
        ).getOrderRepository()
    }
    
    private val userPreferences: UserPreferencesRepository by lazy {
        EntryPointAccessors.fromApplication(
            context,
            UserPreferencesEntryPoint::class.java
        ).getUserPreferences()
    }
    
    /**
     * Starts empty, so collectors, getLatestOrder and hasAnyOrder report no orders until the first
     * successful fetch.
     */
    private val _orders = MutableStateFlow<List<Order>>(emptyList())
    val orders: StateFlow<List<Order>> = _orders.asStateFlow()
    
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface OrderRepositoryEntryPoint {
        fun getOrderRepository(): OrderDataSource
    }
    
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UserPreferencesEntryPoint {
        fun getUserPreferences(): UserPreferencesRepository
    }
    
    /**
     * 登录状态广播接收器
     * 监听登录成功广播，当用户登录成功后获取订单历史
     */
    private val loginBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the login-success action triggers a fetch; other actions are ignored.
            when (intent?.action) {
                "com.velvitix.pokerrecorder.LOGIN_SUCCESS" -> {
                    AppLogger.logger.info("🧾 [OrderService] 收到登录成功广播，开始加载订单历史")
                    refreshOrders()
                }
            }
        }
    }
    
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        
        // 注册登录状态监听器
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(
                loginBroadcastReceiver,
                IntentFilter("com.velvitix.pokerrecorder.LOGIN_SUCCESS")
            )
        AppLogger.logger.info("🧾 [OrderService] 已注册登录状态监听器")
        
        // 应用启动时，检测是否已登录，如果是则获取订单历史
        if (isUserLoggedIn()) {
            AppLogger.logger.info("🧾 [OrderService] 应用启动检测到已登录，开始加载订单历史")
            refreshOrders()
        } else {
            AppLogger.logger.info("🧾 [OrderService] 应用启动未登录，暂不加载订单历史")
        }
    }
    
    /**
     * 检查用户是否已登录
     */
    private fun isUserLoggedIn(): Boolean {
        // Any exception from preferences counts as logged out, so construction skips the startup
        // fetch instead of failing.
        return try {
            userPreferences.isLoggedIn()
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 清理资源，释放所有引用避免内存泄漏
     */
    fun cleanup() {
        serviceScope.cancel()
        // Locks on the companion like getInstance, and the identity check stops an older
        // instance's cleanup from clearing a newer singleton.
        synchronized(OrderService) { if (instance === this) instance = null }
        
        // Failure here is ignored so the receiver is still unregistered below.
        try {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        } catch (e: Exception) {
            // 忽略注销失败
        }
        
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loginBroadcastReceiver)
        } catch (e: Exception) {
            // 忽略注销失败
        }
        
        AppLogger.logger.info("🧾 [OrderService] 已清理资源")
    }

    override fun onStop(owner: LifecycleOwner) {
    }
    
    /**
     * 获取订单历史
     */
    fun refreshOrders() {
        // Each call launches its own coroutine, so overlapping calls can finish in any order and
        // the last to finish sets the list.
        serviceScope.launch {
            try {
                val response = orderRepository.getOrderHistory()
                if (response.isSuccess() && response.data != null) {
                    // A successful response whose order list is null stores an empty list,
                    // clearing earlier orders.
                    val orderList = response.data?.orderLst ?: emptyList()
                    _orders.value = orderList
                    AppLogger.logger.info("✅ [OrderService] 订单历史加载成功，数量=${orderList.size}")
                } else {
                    // The cached list is left unchanged on this path.
                    AppLogger.logger.warn("⚠️ [OrderService] 获取订单历史失败: ${response.message}")
                }
            } catch (e: Exception) {
                AppLogger.logger.error(e, "❌ [OrderService] 获取订单历史异常")
            }
        }
    }
    
    /**
     * 获取最新订单
     */
    fun getLatestOrder(): Order? {
        val orderList = _orders.value
        // Takes the first element in the order the server returned; null when the list is empty.
        return orderList.firstOrNull()
    }
    
    /**
     * 获取当前缓存的订单列表
     */
    fun getOrdersSnapshot(): List<Order> {
        return _orders.value
    }
    
    /**
     * 检查是否有任何订单
     */
    fun hasAnyOrder(): Boolean {
        return _orders.value.isNotEmpty()
    }
}
