/*
 * Declares one suspend POST that sends a RetentionGiftRequest body to the retention check and
 * returns the wrapped RetentionGiftResponse; it adds no X-OS-Type header.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.gift.RetentionGiftRequest;
import com.velvitix.pokerrecorder.network.model.gift.RetentionGiftResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GiftApiService {
    @POST("/api/v1/gift/check-retention")
    Object checkRetentionGift(@Body RetentionGiftRequest req, Continuation<? super Response<ApiResponse<RetentionGiftResponse>>> cont);
}
