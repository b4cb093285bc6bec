/*
 * Checks how a Gson built with ApiResponseTypeAdapterFactory reads the {code, message, data}
 * envelope into ApiResponse<UserSubscription>. Each test reads a JSON string and asserts which
 * envelope fields come through, including when data is a string or has the wrong shape.
 */
package com.velvitix.pokerrecorder.network.model

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend envelope {code, message, data} as the app's Gson (NetworkModule.provideGson) reads it. */
class ApiResponseTypeAdapterFactoryTest {
    /**
     * The X pattern accepts a trailing "Z" as UTC, which the expire times below use.
     */
    private val gson = GsonBuilder().setLenient().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
        .registerTypeAdapterFactory(ApiResponseTypeAdapterFactory()).create()
    private val type = object : TypeToken<ApiResponse<UserSubscription>>() {}.type

    private fun read(json: String): ApiResponse<UserSubscription> = gson.fromJson(json, type)

    @Test
    fun readsTypedDataAndSplitsSixDigitCodes() {
        val ok = read("""{"code":200000,"message":"ok","data":{"has_active":false,"svip_expire_time":"2026-01-02T03:04:05Z"}}""")
        assertTrue(ok.isSuccess)
        // 2026-01-02T03:04:05Z is 1767323045000 ms after the epoch.
        assertEquals(1767323045000L, ok.data!!.svipExpireTime!!.time)

        val refused = read("""{"data":null,"message":"登录已失效","code":401103}""")
        assertFalse(refused.isSuccess)
        // The six digits split in two: 401103 gives 401 and 103.
        assertEquals(401, refused.httpStatusCode)
        assertEquals(103, refused.businessErrorCode)
        assertEquals("登录已失效", refused.message)
    }

    @Test
    fun keepsStringPayloadsApartAndSurvivesPayloadsOfAnotherShape() {
        val text = read("""{"code":200000,"message":"ok","data":"plain text"}""")
        // A string payload is kept in dataString and not read as a subscription.
        assertNull(text.data)
        assertEquals("plain text", text.dataString)

        // A payload that does not fit the type leaves data null; the fields after it are still read.
        val odd = read("""{"code":400000,"data":[1,2],"extra":{"a":1},"message":"bad"}""")
        assertNull(odd.data)
        assertEquals(400000, odd.code)
        assertEquals("bad", odd.message)
    }

    @Test
    fun aPayloadThatFailsHalfwayLeavesDataNullAndTheLaterFieldsRead() {
        // "soon" does not parse as a date, so reading the object fails partway through.
        val partial = read("""{"code":200000,"data":{"has_active":true,"vip_expire_time":"soon","svip_expire_time":null},"message":"after"}""")
        assertNull(partial.data)
        assertEquals(200000, partial.code)
        assertEquals("after", partial.message)
    }
}
