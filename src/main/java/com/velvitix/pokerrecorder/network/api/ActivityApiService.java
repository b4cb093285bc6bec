/*
 * Declares a GET for the current activity configuration; the Continuation parameter makes it a
 * Kotlin suspend call made from a coroutine.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfigResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ActivityApiService {
    @GET("/api/v1/activity-config")
    Object fetchActiveActivity(Continuation<? super Response<ApiResponse<ActivityConfigResponse>>> cont);
}
