package unnamed

import com.velvitix.pokerrecorder.network.api.TaskApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.task.TasksResponse

/** Task calls; the callers build each request and run it through networkService. */
class TaskRepository(val api: TaskApiService, val networkService: AuthRepository) {
    /** The task list for the signed-in user; the server reads the user from the request headers. */
    suspend fun fetchTasks(): ApiResponse<TasksResponse> =
        networkService.executeRequest({ api.getTasks(emptyMap()) }, false)
}
