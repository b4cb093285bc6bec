/*
 * Declares one suspend GET for the VIP order list, sending the X-OS-Type: android header and no
 * parameters or body.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.order.OrderListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface OrderApiService {
    @GET("/api/v1/vip/orders")
    @Headers({"X-OS-Type: android"})
    Object getOrders(Continuation<? super Response<ApiResponse<OrderListResponse>>> cont);
}
