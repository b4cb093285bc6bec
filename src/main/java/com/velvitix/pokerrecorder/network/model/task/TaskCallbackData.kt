package com.velvitix.pokerrecorder.network.model.task

/**
 * 任务回调响应数据
 */
data class TaskCallbackData(
    val deeplink: String?
)
