package unnamed

import com.aliyun.sls.android.producer.LogProducerConfig
import com.velvitix.pokerrecorder.service.STSTokenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * SLS transport over the Aliyun log producer. The producer is made on first use with an STS token;
 * logs sent before it is ready wait in a small backlog. When the producer reports an expired or
 * refused token (TaskDispatcher kind 2), [refreshToken] puts a fresh token into its config.
 */
class DefaultSlsTransport(
    private val spec: ClientLogSpec,
    private val stsTokenService: STSTokenService,
    private val factory: LogProducerFactory,
    private val name: String
) : SlsTransport {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** The producer (client and its config), once made. */
    @Volatile @JvmField var pendingRequest: DelegatingHolder? = null
    private val lock = Any()
    private val backlog = ArrayDeque<Map<*, *>>()
    private var starting = false

    override fun send(fields: Map<*, *>) {
        pendingRequest?.let { it.sendLog(fields); return }
        synchronized(lock) {
            pendingRequest?.let { it.sendLog(fields); return }
            if (backlog.size >= MAX_BACKLOG) backlog.removeFirst()
            backlog.addLast(fields)
            if (starting) return
            starting = true
        }
        scope.launch { start() }
    }

    private suspend fun start() {
        val token = stsTokenService.getStsToken().getOrNull()
        val producer = try {
            token?.let { factory.createProducer(spec, it, TaskDispatcher(2, this)) }
        } catch (e: Exception) {
            null
        }
        if (producer == null) {
            synchronized(lock) { starting = false }
            return
        }
        val waiting = synchronized(lock) {
            starting = false
            pendingRequest = producer
            backlog.toList().also { backlog.clear() }
        }
        waiting.forEach { producer.sendLog(it) }
    }

    suspend fun refreshToken(producer: DelegatingHolder) {
        stsTokenService.clearToken()
        val token = stsTokenService.getStsToken().getOrNull() ?: return
        (producer.lock as LogProducerConfig).resetSecurityToken(token.accessKeyId, token.accessKeySecret, token.securityToken)
    }

    private companion object {
        const val MAX_BACKLOG = 500
    }
}
