/*
 * Declares one suspend GET for the game count, under /api rather than the /api/v1 prefix used
 * elsewhere here.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.game.GameCountResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface GameApiService {
    @GET("/api/get-game-count")
    Object getGameCount(Continuation<? super Response<ApiResponse<GameCountResponse>>> cont);
}
