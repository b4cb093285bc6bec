/*
 * Parses a task-list response with Gson and pulls out the single task's popup details. It then
 * checks how PopupActivityConfig turns those details into a poster config and a countdown end
 * time. The details helper splices a raw popup JSON object into a fixed task envelope, so each
 * case changes only the popup fields. fromTaskPopupDetails and countdownEndTimeFromDetails then
 * read the map that getPopupDetails returns.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.ApiResponseTypeAdapterFactory
import com.velvitix.pokerrecorder.network.model.task.TasksResponse
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A server task (POST /api/v1/task/get) whose popup details describe a poster popup. */
class PopupActivityConfigTest {
    /**
     * Registering ApiResponseTypeAdapterFactory routes ApiResponse types through the project's own
     * adapter instead of plain reflection.
     */
    private val gson = GsonBuilder().setLenient().registerTypeAdapterFactory(ApiResponseTypeAdapterFactory()).create()

    /**
     * The popup text is inserted unquoted, so popup_details arrives as a JSON object rather than a
     * string. The two !! calls fail at once if data or the popup details come back null. single()
     * fails unless exactly one task is returned.
     */
    private fun details(popup: String): Map<String, Any> {
        val json = """{"code":200000,"message":"ok","data":{"has_tasks":true,"count":1,"tasks":[{"task_id":5,"name":"春节海报",
            "trigger_conditions":{"app_start":true},"callback_url":null,"expires_at":1,"absolute_deadline":1,"priority":1,
            "record_id":9,"popup_details":$popup}]}}"""
        // The anonymous TypeToken subclass keeps the generic argument TasksResponse at run time,
        // which a plain class literal would erase.
        val response: ApiResponse<TasksResponse> = gson.fromJson(json, object : TypeToken<ApiResponse<TasksResponse>>() {}.type)
        return response.data!!.tasks.single().getPopupDetails()!!
    }

    @Test
    fun aSimpleImageTaskBecomesAPosterWithItsLimitsAndCountdown() {
        val poster = details("""{"popup_type":"simple_image","image_url":"https://cdn.app.example/p.png","image_width":280,
            "forced_read_seconds":3,"max_show_count":2,"countdown_end_time":1767323045}""")
        // The JSON width 280 comes back as the float 280f, forced_read_seconds 3 turns
        // hasForcedRead on, and max_show_count 2 passes through as the effective limit.
        val config = PopupActivityConfig.fromTaskPopupDetails(poster)!!
        assertEquals(280f, config.effectiveImageWidth)
        assertTrue(config.hasForcedRead)
        assertEquals(2, config.effectiveMaxShowCount)
        assertTrue(config.shouldShowCloseButton)
        // countdown_end_time is in seconds, so 1767323045 times 1000 gives the millisecond value
        // the Date is built from.
        assertEquals(Date(1767323045000L), PopupActivityConfig.countdownEndTimeFromDetails(poster))

        // A popup_type other than simple_image yields no config even with an image URL present,
        // and a countdown of 0 yields no end time.
        val plain = details("""{"popup_type":"text","image_url":"https://cdn.app.example/p.png","countdown_end_time":0}""")
        assertNull(PopupActivityConfig.fromTaskPopupDetails(plain))
        assertNull(PopupActivityConfig.countdownEndTimeFromDetails(plain))
        // A simple_image popup with an empty image_url also yields null, so a poster needs both
        // the right type and a non-empty image.
        assertNull(PopupActivityConfig.fromTaskPopupDetails(details("""{"popup_type":"simple_image","image_url":""}""")))
    }
}
