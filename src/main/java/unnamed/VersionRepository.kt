package unnamed

import com.velvitix.pokerrecorder.network.api.VersionApiService
import com.velvitix.pokerrecorder.network.model.version.VersionInfo

/** The latest app version published by the backend. */
class VersionRepository(val api: VersionApiService, val networkService: AuthRepository) {

    /** The latest version, or a failure carrying the server message or the exception. */
    suspend fun checkVersion(): Result<VersionInfo> = try {
        val response = networkService.executeRequest({ api.getLatestVersion() }, false)
        val data = response.data
        if (response.isSuccess && data != null) Result.success(data)
        else Result.failure(Exception(response.message ?: "获取版本信息失败"))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
