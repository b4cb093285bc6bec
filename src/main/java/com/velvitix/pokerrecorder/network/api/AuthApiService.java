/*
 * Declares the sign-in and session endpoints as Kotlin suspend calls, each sending the X-OS-Type:
 * android header. Token, SMS-code and one-click login, plus refresh, all return LoginResponse, so
 * one handler can serve them. Separate calls issue an auth token, log out, fetch STS credentials
 * and request an SMS code.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.auth.AuthTokenResponse;
import com.velvitix.pokerrecorder.network.model.auth.LoginRequest;
import com.velvitix.pokerrecorder.network.model.auth.LoginResponse;
import com.velvitix.pokerrecorder.network.model.auth.OneClickLoginRequest;
import com.velvitix.pokerrecorder.network.model.auth.SendSmsCodeRequest;
import com.velvitix.pokerrecorder.network.model.auth.SmsCodeResponse;
import com.velvitix.pokerrecorder.network.model.auth.SmsLoginRequest;
import com.velvitix.pokerrecorder.network.model.auth.StsTokenResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApiService {
    @POST("/auth/login")
    @Headers({"X-OS-Type: android"})
    Object loginWithToken(@Body LoginRequest req, Continuation<? super Response<ApiResponse<LoginResponse>>> cont);

    @POST("/auth/token")
    @Headers({"X-OS-Type: android"})
    Object getAuthToken(Continuation<? super Response<ApiResponse<AuthTokenResponse>>> cont);

    @POST("/auth/refresh")
    @Headers({"X-OS-Type: android"})
    Object refreshToken(Continuation<? super Response<ApiResponse<LoginResponse>>> cont);

    @POST("/auth/logout")
    @Headers({"X-OS-Type: android"})
    Object logout(Continuation<? super Response<ApiResponse<Object>>> cont);

    /**
     * This is the only GET here, and the only path under /api/v1 rather than /auth.
     */
    @GET("/api/v1/sts")
    @Headers({"X-OS-Type: android"})
    Object getStsToken(Continuation<? super Response<ApiResponse<StsTokenResponse>>> cont);

    @POST("/auth/sms/send-code")
    @Headers({"X-OS-Type: android"})
    Object sendSmsCode(@Body SendSmsCodeRequest req, Continuation<? super Response<ApiResponse<SmsCodeResponse>>> cont);

    /**
     * Takes the SmsLoginRequest body and on success yields the same LoginResponse shape as
     * loginWithToken.
     */
    @POST("/auth/sms/login")
    @Headers({"X-OS-Type: android"})
    Object smsLogin(@Body SmsLoginRequest req, Continuation<? super Response<ApiResponse<LoginResponse>>> cont);

    @POST("/auth/one-click-login")
    @Headers({"X-OS-Type: android"})
    Object oneClickLogin(@Body OneClickLoginRequest req, Continuation<? super Response<ApiResponse<LoginResponse>>> cont);
}
