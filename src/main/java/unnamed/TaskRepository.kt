package unnamed

import com.velvitix.pokerrecorder.network.api.TaskApiService

/** Task calls; the callers build each request and run it through networkService. */
class TaskRepository(val api: TaskApiService, val networkService: AuthRepository)
