/*
 * Retrofit declarations for two user-account POST calls that both send an X-OS-Type header. The
 * Continuation parameter makes them Kotlin suspend calls, and each result is a Response wrapping
 * the ApiResponse envelope.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.user.ClaimAgreedResponse;
import com.velvitix.pokerrecorder.network.model.user.DeleteAccountResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserApiService {
    /**
     * The request map is serialized as the JSON body, and the caller chooses its keys.
     */
    @Headers("X-OS-Type: android")
    @POST("/api/v1/user/delete")
    Object deleteAccount(@Body Map<String, String> request, Continuation<Response<ApiResponse<DeleteAccountResponse>>> $completion);

    /**
     * The body is a Map<String, Boolean>, so every value is sent as a JSON boolean.
     */
    @Headers("X-OS-Type: android")
    @POST("/api/v1/user/claim-agreed")
    Object updateClaimAgreed(@Body Map<String, Boolean> request, Continuation<Response<ApiResponse<ClaimAgreedResponse>>> $completion);
}
