/*
 * Declares two promotion-code calls as Kotlin suspend functions, both with the X-OS-Type: android
 * header: a POST that binds a code given in its request body, and a GET that reads the code
 * status.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.promotion.BindPromotionCodeRequest;
import com.velvitix.pokerrecorder.network.model.promotion.BindPromotionCodeResponse;
import com.velvitix.pokerrecorder.network.model.promotion.CheckPromotionCodeStatusResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PromotionApiService {
    @POST("/api/v1/promotion/bind_promotion_request")
    @Headers({"X-OS-Type: android"})
    Object bindPromotionCode(@Body BindPromotionCodeRequest req, Continuation<? super Response<ApiResponse<BindPromotionCodeResponse>>> cont);

    /**
     * Unlike the bind call, this status GET sends no code at all, neither as a query parameter nor
     * as a body.
     */
    @GET("/api/v1/promotion/check_promotion_code_status")
    @Headers({"X-OS-Type: android"})
    Object checkPromotionCodeStatus(Continuation<? super Response<ApiResponse<CheckPromotionCodeStatusResponse>>> cont);
}
