/*
 * Declares the recording-accuracy feedback calls as Kotlin suspend functions: a POST that submits
 * the feedback body and a GET on the /status sub-path that checks its state. Neither call adds an
 * X-OS-Type header.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.feedback.RecordingAccuracyFeedbackRequest;
import com.velvitix.pokerrecorder.network.model.feedback.RecordingAccuracyFeedbackResponse;
import com.velvitix.pokerrecorder.network.model.feedback.RecordingAccuracyFeedbackStatusResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RecordingAccuracyFeedbackApiService {
    @POST("/api/v1/feedback/recording-accuracy")
    Object submitFeedback(@Body RecordingAccuracyFeedbackRequest req, Continuation<? super Response<ApiResponse<RecordingAccuracyFeedbackResponse>>> cont);

    /**
     * Sends no parameters or body; the reply is the wrapped status response.
     */
    @GET("/api/v1/feedback/recording-accuracy/status")
    Object checkFeedbackStatus(Continuation<? super Response<ApiResponse<RecordingAccuracyFeedbackStatusResponse>>> cont);
}
