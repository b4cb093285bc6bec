package unnamed

import com.velvitix.pokerrecorder.network.api.ActivityApiService
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig

/** Marketing activities from the backend. */
class ActivityRepository(val api: ActivityApiService, val networkService: AuthRepository) {

    /** The active activity, or null when there is none or the request fails. */
    suspend fun fetchActivityConfig(): ActivityConfig? = try {
        val response = networkService.executeRequest({ api.fetchActiveActivity() }, false)
        if (response.isSuccess) response.data?.activity else null
    } catch (e: Exception) {
        AppLogger.error(e, "获取活动配置失败")
        null
    }
}
