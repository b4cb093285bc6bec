/*
 * Declares two overloads of one fuzzy-search GET, both with the X-OS-Type: android header.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.search.FuzzySearchResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SearchApiService {
    @GET("/api/v1/search/fuzzy")
    @Headers({"X-OS-Type: android"})
    Object fuzzySearch(@Query("query") String query, @Query("type") String type, Continuation<? super Response<ApiResponse<FuzzySearchResponse>>> cont);

    /**
     * Same path without the type query: calling it with "abc" sends only ?query=abc, which also
     * matches the other overload called with a null type, since Retrofit drops null queries.
     */
    @GET("/api/v1/search/fuzzy")
    @Headers({"X-OS-Type: android"})
    Object fuzzySearch(@Query("query") String query, Continuation<? super Response<ApiResponse<FuzzySearchResponse>>> cont);
}
