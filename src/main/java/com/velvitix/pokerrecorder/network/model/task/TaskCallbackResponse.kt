package com.velvitix.pokerrecorder.network.model.task

/**
 * 任务回调结果
 */
data class TaskCallbackResponse(
    val success: Boolean,
    val data: TaskCallbackData?
)
