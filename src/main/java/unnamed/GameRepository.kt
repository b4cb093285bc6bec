package unnamed

import com.velvitix.pokerrecorder.network.api.GameApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.game.GameCountResponse

/** Game data from the backend; requests go through the network service. */
class GameRepository(val api: GameApiService, val networkService: AuthRepository) {

    /** The server is asked on every call; forceRefresh is kept for the callers' signature. */
    suspend fun getGameCount(forceRefresh: Boolean = false): ApiResponse<GameCountResponse> =
        networkService.executeRequest({ api.getGameCount() }, false)
}
