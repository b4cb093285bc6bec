/*
 * Declares one POST that submits a FeedbackRequest body as a Kotlin suspend call; unlike the
 * account services, it adds no X-OS-Type header.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.feedback.FeedbackRequest;
import com.velvitix.pokerrecorder.network.model.feedback.FeedbackResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackApiService {
    @POST("/api/v1/feedback")
    Object submitFeedback(@Body FeedbackRequest req, Continuation<? super Response<ApiResponse<FeedbackResponse>>> cont);
}
