/*
 * Declares the VIP and WeChat Pay calls as Kotlin suspend functions, each sending the X-OS-Type:
 * android header. GETs return the plan list and the current subscription, and POSTs create a
 * prepay order and verify a payment.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.subscription.PaymentVerificationResponse;
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription;
import com.velvitix.pokerrecorder.network.model.subscription.VIPPlan;
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayRequest;
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayResponse;
import com.velvitix.pokerrecorder.network.model.subscription.WechatVerifyRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SubscriptionApiService {
    /**
     * The data field is a List of VIPPlan, so an empty list is a valid reply that carries no
     * plans.
     */
    @GET("/api/v1/vip/plans")
    @Headers({"X-OS-Type: android"})
    Object getVipPlans(Continuation<? super Response<ApiResponse<List<VIPPlan>>>> cont);

    @GET("/api/v1/vip/subscription")
    @Headers({"X-OS-Type: android"})
    Object getSubscription(Continuation<? super Response<ApiResponse<UserSubscription>>> cont);

    @POST("/api/v1/payment/wechat/prepay")
    @Headers({"X-OS-Type: android"})
    Object createWechatPrepay(@Body WechatPrepayRequest req, Continuation<? super Response<ApiResponse<WechatPrepayResponse>>> cont);

    /**
     * Takes a WechatVerifyRequest body and replies with a PaymentVerificationResponse; this
     * request is separate from the prepay POST.
     */
    @POST("/api/v1/payment/wechat/verify")
    @Headers({"X-OS-Type: android"})
    Object verifyWechatPayment(@Body WechatVerifyRequest req, Continuation<? super Response<ApiResponse<PaymentVerificationResponse>>> cont);
}
