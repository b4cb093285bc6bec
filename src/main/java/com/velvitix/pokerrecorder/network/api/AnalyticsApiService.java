/*
 * Declares two analytics calls: a GET that returns the event whitelist and a POST that sends one
 * AnalyticsTrackRequest. Both add the X-OS-Type: android header and are Kotlin suspend calls.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.analytics.AnalyticsEventsResponse;
import com.velvitix.pokerrecorder.network.model.analytics.AnalyticsTrackRequest;
import com.velvitix.pokerrecorder.network.model.analytics.AnalyticsTrackResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AnalyticsApiService {
    /**
     * Because it returns Response, Retrofit hands back non-2xx replies instead of throwing, so
     * callers must check isSuccessful.
     */
    @GET("/api/v1/analytics/events")
    @Headers({"X-OS-Type: android"})
    Object getEventWhitelist(Continuation<? super Response<ApiResponse<AnalyticsEventsResponse>>> cont);

    @POST("/api/v1/analytics/track")
    @Headers({"X-OS-Type: android"})
    Object trackEvent(@Body AnalyticsTrackRequest body, Continuation<? super Response<ApiResponse<AnalyticsTrackResponse>>> cont);
}
