/*
 * Keeps track of whether the device has a validated internet connection and which transport
 * carries it, and publishes both as StateFlows. Construction reads the current state and then
 * registers one shared system network callback. Each callback reaches updateNetworkStatus, which
 * reads the active network again instead of using the callback's argument, writes both flows, and
 * emits a NetworkStatusEvent only when the connected flag or the type changes.
 * getNetworkStatusFlow registers its own callback for each collector, and
 * isNetworkProbablyAvailable gives a looser answer from a fresh snapshot. stopMonitoring
 * unregisters the shared callback, and startMonitoring can register it again.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.AppLogger

/**
 * 网络监控服务
 * 监控网络连接状态，提供网络变化通知
 */
@Singleton
class NetworkMonitorService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    
    /**
     * Non-null only while the shared callback is registered. startMonitoring uses it to refuse a
     * second registration, and stopMonitoring clears it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    
    // 网络连接状态
    private val _isConnected = MutableStateFlow(false)
    /**
     * True only when the active network has both INTERNET and VALIDATED. It stays false until the
     * first update in init.
     */
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()
    
    // 网络类型
    private val _connectionType = MutableStateFlow(ConnectionType.UNKNOWN)
    val connectionType: StateFlow<ConnectionType> = _connectionType.asStateFlow()
    
    // 网络状态变化通知
    private val _networkStatusChanged = MutableStateFlow<NetworkStatusEvent?>(null)
    /**
     * Holds the most recent change event until clearNetworkStatusEvent sets it to null. Being a
     * StateFlow, slow collectors see only the latest event.
     */
    val networkStatusChanged: StateFlow<NetworkStatusEvent?> = _networkStatusChanged.asStateFlow()
    
    /**
     * The property initializers above run first, so connectivityManager and the flows exist before
     * the first update reads them.
     */
    init {
        // 初始化时检查当前网络状态并开始监控
        updateNetworkStatus()
        startMonitoring()
    }
    
    /**
     * 网络连接类型
     */
    enum class ConnectionType {
        WIFI,
        CELLULAR,
        ETHERNET,
        UNKNOWN
    }
    
    /**
     * 网络状态事件
     */
    data class NetworkStatusEvent(
        val isConnected: Boolean,
        val connectionType: ConnectionType,
        val timestamp: Long = System.currentTimeMillis()
    )
    
    /**
     * 开始网络监控
     */
    fun startMonitoring() {
        /**
         * Makes repeated calls no-ops, so the same callback object is never registered twice.
         */
        if (networkCallback != null) {
            AppLogger.debug("网络监控已在运行中")
            return
        }

        // 注册默认网络回调失败时使用的回退请求
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        /**
         * Every override ignores its network argument and queries activeNetwork again. This means
         * a callback about some non-default network still yields the default network's state.
         */
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                AppLogger.debug("网络连接可用: $network")
                updateNetworkStatus()
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                AppLogger.debug("网络能力变化: $network, capabilities: $networkCapabilities")
                updateNetworkStatus()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                AppLogger.debug("网络连接丢失: $network")
                updateNetworkStatus()
            }
        }

        /**
         * The default-network callback follows only the system default network. If registering it
         * throws, the fallback request matches any network with INTERNET.
         */
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        } catch (e: Exception) {
            AppLogger.warn(e, "registerDefaultNetworkCallback 失败，回退到 registerNetworkCallback")
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
        }

        AppLogger.info("网络监控已启动")
    }
    
    /**
     * 停止网络监控
     */
    fun stopMonitoring() {
        // Does nothing when monitoring is not running. Clearing the field lets startMonitoring
        // register again later.
        networkCallback?.let { callback ->
            connectivityManager.unregisterNetworkCallback(callback)
            networkCallback = null
            AppLogger.info("网络监控已停止")
        }
    }
    
    /**
     * 更新网络状态
     */
    @Synchronized
    private fun updateNetworkStatus() {
        // @Synchronized serialises calls from init, both kinds of callback and
        // refreshNetworkStatus. This keeps the read of the old values, the writes and the
        // comparison from interleaving. The old values are captured before they are overwritten.
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        val currentConnected = _isConnected.value
        val currentType = _connectionType.value

        // “是否可上网”判断：需要 INTERNET + VALIDATED
        val validatedConnected = capabilities?.let {
            // A network that has INTERNET but is not yet VALIDATED, such as a captive portal that
            // has not been signed in, counts as disconnected. A null capabilities value, meaning
            // no active network, also counts as disconnected.
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } ?: false

        // 额外诊断信息
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        // These flags only feed the snapshot log below and never change the published state.
        val isValidated = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        val notRestricted = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED) ?: false
        val captivePortal = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL) ?: false
        val hasWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        val hasCellular = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        val hasEthernet = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false
        
        val connectionType = getConnectionType(capabilities)
        
        // Both flows are written on every call, but a StateFlow ignores equal values, so
        // subscribers see only real changes.
        _isConnected.value = validatedConnected
        _connectionType.value = connectionType

        // 仅当状态真正变化时，才派发事件与打印日志
        if (currentConnected != validatedConnected || currentType != connectionType) {
            // Example: on a validated Wi-Fi network that loses validation, connected goes from
            // true to false while the type stays WIFI, so an event with isConnected=false is
            // emitted. A capability change that alters neither value, such as a bandwidth change,
            // emits nothing.
            val statusText = if (validatedConnected) "网络连接已恢复" else "网络连接已断开"
            AppLogger.info("网络状态变化: $statusText, 类型: $connectionType")
            _networkStatusChanged.value = NetworkStatusEvent(
                isConnected = validatedConnected,
                connectionType = connectionType
            )
        }
        
        // 调试日志
        AppLogger.debug("网络状态更新: 已连接=$validatedConnected, 类型=$connectionType")
        AppLogger.debug(
            "网络能力快照: activeNetwork=%s, caps=%s, hasInternet=%s, isValidated=%s, notRestricted=%s, captivePortal=%s, transports(wifi=%s,cell=%s,eth=%s)",
            network,
            capabilities,
            hasInternet,
            isValidated,
            notRestricted,
            captivePortal,
            hasWifi,
            hasCellular,
            hasEthernet
        )
    }
    
    /**
     * 获取连接类型
     */
    private fun getConnectionType(capabilities: NetworkCapabilities?): ConnectionType {
        // No active network or no capabilities gives UNKNOWN.
        if (capabilities == null) return ConnectionType.UNKNOWN
        
        return when {
            // Transports are checked in this order, so a network reporting both Wi-Fi and cellular
            // is classed as WIFI. Any other transport falls through to UNKNOWN.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
            else -> ConnectionType.UNKNOWN
        }
    }
    
    /**
     * 清除网络状态事件
     */
    fun clearNetworkStatusEvent() {
        // Lets a consumer mark the pending event as handled so that it is not processed again.
        _networkStatusChanged.value = null
    }
    
    /**
     * 获取当前网络状态
     */
    fun getCurrentNetworkStatus(): NetworkStatusEvent {
        // Builds a fresh snapshot from the cached flows. Its timestamp is the time of this call,
        // not the time of the last change.
        return NetworkStatusEvent(
            isConnected = _isConnected.value,
            connectionType = _connectionType.value
        )
    }
    
    /**
     * 创建网络状态流
     */
    fun getNetworkStatusFlow(): Flow<NetworkStatusEvent> = callbackFlow {
        // Each override first updates the shared state, which can also set networkStatusChanged,
        // and then sends the snapshot. trySend does not suspend, and its failure result is
        // ignored.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                updateNetworkStatus()
                trySend(getCurrentNetworkStatus())
            }
            
            override fun onLost(network: Network) {
                updateNetworkStatus()
                trySend(getCurrentNetworkStatus())
            }
            
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                updateNetworkStatus()
                trySend(getCurrentNetworkStatus())
            }
        }

        // This request matches every network with INTERNET, not only the default one. Because the
        // sent status always describes the active network, the same status can be sent several
        // times in a row.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // 发送初始状态
        trySend(getCurrentNetworkStatus())

        // Keeps the producer alive until the collector cancels, then unregisters only this
        // collector's callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
    
    /**
     * 检查是否有网络连接
     */
    fun isNetworkAvailable(): Boolean {
        // Returns the cached strict flag without querying the system again.
        return _isConnected.value
    }
    
    /**
     * 宽松判断是否可能已连网。
     * 先使用本地 StateFlow；若为假，再执行一次即时快照的宽松判断：
     * - activeNetworkInfo 已连接；或
     * - 存在具备 INTERNET 能力的常见传输网络（WiFi/Cellular/Ethernet）。
     */
    fun isNetworkProbablyAvailable(): Boolean {
        // 若严格判定已通过，直接返回
        if (_isConnected.value) return true

        // isConnectedOrConnecting is also true while a connection is still being set up, so this
        // check is looser than VALIDATED.
        return try {
            // 旧API快照
            @Suppress("DEPRECATION")
            val info = connectivityManager.activeNetworkInfo
            if (info != null && info.isConnectedOrConnecting) {
                AppLogger.info("回退判定：activeNetworkInfo 显示可能已连网")
                return true
            }

            // 现代能力快照：只要有承载网络且声明具备 INTERNET 能力，也视为可能已连网
            val net = connectivityManager.activeNetwork
            val caps = net?.let { connectivityManager.getNetworkCapabilities(it) }
            // Example: a captive-portal Wi-Fi network with INTERNET but without VALIDATED fails
            // the strict flag but passes here.
            val hasInternet = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            val hasCommonTransport = caps?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } == true

            if (hasInternet && hasCommonTransport) {
                AppLogger.info("回退判定：存在具备INTERNET能力的常见传输网络，视为可能已连网")
                return true
            }

            false
        } catch (e: Exception) {
            // Any exception from the system queries is treated as not connected.
            AppLogger.warn(e, "回退判定连接状态失败，按未连接处理")
            false
        }
    }
    
    /**
     * 强制刷新网络状态。
     */
    fun refreshNetworkStatus() {
        // Runs the same synchronised update as the callbacks, so it can also emit a change event.
        // This is useful, for example, after stopMonitoring, when no callbacks arrive.
        updateNetworkStatus()
    }
    
}
