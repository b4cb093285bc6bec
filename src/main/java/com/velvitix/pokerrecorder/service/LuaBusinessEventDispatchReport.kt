/*
 * Reports how many events a dispatch sent and their names.
 */
package com.velvitix.pokerrecorder.service

data class LuaBusinessEventDispatchReport(
    val dispatchedCount: Int,
    val eventNames: List<String>,
)
