/*
 * Retrofit declaration of one suspend GET that fetches the latest version record inside the shared
 * ApiResponse envelope.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.version.VersionInfo;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface VersionApiService {
    @GET("/api/version/latest")
    Object getLatestVersion(Continuation<? super Response<ApiResponse<VersionInfo>>> $completion);
}
