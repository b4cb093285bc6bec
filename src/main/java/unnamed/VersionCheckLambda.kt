package unnamed

import com.velvitix.pokerrecorder.network.model.version.VersionInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class VersionCheckLambda(
    val currentVersion: String,
    val updater: VersionUpdater,
    val callback: Function2<CoroutineScope, Continuation<Any?>, Any?>,
    val handler: Function1<Throwable, Unit>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return VersionCheckLambda(
            currentVersion,
            updater,
            callback,
            handler,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as VersionCheckLambda).invokeSuspend(Unit)
    }

    @Suppress("SwallowedException")
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> ResultUtils.checkResult(result)
            // A resumed result is checked inside the try block below
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            var response: Any?
            when (label) {
                0 -> {
                    // Analytics errors are swallowed so logging can never stop the version check.
                    try {
                        Analytics2.logEvent(
                            "Update_Check_Attempt",
                            MapUtils.mapOfPair(AnalyticsParam("current_version", currentVersion))
                        )
                    } catch (inner: Exception) {
                    }
                    val repository = updater.repository.value as VersionRepository
                    // The label is set before the call, so a suspended fetch resumes into the else
                    // branch below.
                    label = 1
                    response = repository.fetchVersionInfo(this)
                    if (response == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }

                else -> {
                    ResultUtils.checkResult(result)
                    // On resume, the fetch outcome is read from the wrapper's value and then goes
                    // through the same failure check.
                    response = (result as ExceptionExtractor).value
                }
            }

            val failure = ExceptionExtractor.exceptionOrNull(response)
            // A failed fetch is passed to handler on a new IO scope, and versionInfo is left
            // unchanged.
            if (failure != null) {
                AppLogger.error(failure, "检查版本更新失败")
                try {
                    Analytics2.logEvent(
                        "Update_Check_Failed",
                        MapUtils.mapOfPairs(
                            AnalyticsParam("error", "${failure.javaClass.simpleName}:${failure.message ?: ""}"),
                            AnalyticsParam("current_version", currentVersion)
                        )
                    )
                } catch (inner: Exception) {
                }
                CoroutineLauncher.launch(CoroutineScopeUtils.create(IoDispatcher.dispatcher), null, null, ErrorHandlerLambda(handler, failure, null), 3)
                return Unit
            }
            val info = response as VersionInfo?
            val next = if (info?.platform == "android") info else null
            updater.versionInfo = next
            // An update is reported only when compareVersions returns a negative value for
            // currentVersion against the latest version.
            val hasUpdate = next != null && VersionUpdater.compareVersions(updater, currentVersion, next.version) < 0
            AppLogger.log(
                "Updater|check hasUpdate=%s latest=%s current=%s",
                hasUpdate,
                next?.version,
                currentVersion
            )
            try {
                Analytics2.logEvent(
                    "Update_Check_Success",
                    MapUtils.mapOfPairs(
                        AnalyticsParam("has_update", hasUpdate),
                        AnalyticsParam("latest_version", next?.version ?: ""),
                        AnalyticsParam("current_version", currentVersion),
                        AnalyticsParam("force", next?.forceUpdate ?: false)
                    )
                )
            } catch (inner: Exception) {
            }
            // The callback runs in a separate IO-dispatched scope, so this coroutine finishes
            // without waiting for it.
            CoroutineLauncher.launch(CoroutineScopeUtils.create(IoDispatcher.dispatcher), null, null, VersionUpdateLambda(callback, hasUpdate, next, null), 3)
            return Unit
        } catch (e: Exception) {
            AppLogger.error(e, "检查版本更新异常")
            try {
                Analytics2.logEvent(
                    "Update_Check_Failed",
                    MapUtils.mapOfPairs(
                        AnalyticsParam("error", "${e.javaClass.simpleName}:${e.message ?: ""}"),
                        AnalyticsParam("current_version", currentVersion)
                    )
                )
            } catch (inner: Exception) {
            }
            CoroutineLauncher.launch(CoroutineScopeUtils.create(IoDispatcher.dispatcher), null, null, ExceptionHandlerLambda(handler, e, null), 3)
            return Unit
        }
    }
}
