/*
 * Declares two task calls as Kotlin suspend functions with the X-OS-Type: android header: a POST
 * that fetches tasks and a POST that reports a task callback.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.task.TaskCallbackRequest;
import com.velvitix.pokerrecorder.network.model.task.TaskCallbackResponse;
import com.velvitix.pokerrecorder.network.model.task.TasksResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TaskApiService {
    /**
     * The body is a free-form Map, so its keys are not typed here, and the configured converter
     * serializes whatever entries the caller puts in.
     */
    @POST("/api/v1/task/get")
    @Headers({"X-OS-Type: android"})
    Object getTasks(@Body Map<String, Object> body, Continuation<? super Response<ApiResponse<TasksResponse>>> cont);

    @POST("/api/v1/task/callback")
    @Headers({"X-OS-Type: android"})
    Object reportTaskCallback(@Body TaskCallbackRequest req, Continuation<? super Response<ApiResponse<TaskCallbackResponse>>> cont);
}
