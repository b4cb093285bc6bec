package com.velvitix.pokerrecorder.service

import kotlinx.coroutines.CoroutineScope
import unnamed.AppLogger
import unnamed.RoutedModelPool

// Coroutine body that releases the route runtime after a warmup timeout; a failure is only logged.
internal fun releaseRouterAsyncAfterWarmupTimeout(
    router: RoutedModelPool,
    timeout: InferenceEngineManager.MnnOpenClProductionWarmupTimeoutException
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // runCatching also catches CancellationException, so a cancelled release is logged as a
        // failure and not rethrown.
        router.releaseAll()
    }.onFailure { e ->
        AppLogger.logger.error(
            e,
            "[InferenceEngine] MNN OpenCL warmup timeout 后后台释放 route runtime 失败, " +
                "route=${timeout.routeKey}, runtime=${timeout.runtimeId ?: "-"}"
        )
    }
}
