package com.velvitix.pokerrecorder.network.model.task

import com.google.gson.annotations.SerializedName

/**
 * 任务回调请求数据
 */
data class TaskCallbackRequest(
    @SerializedName("task_id")
    val taskId: Int,
    @SerializedName("record_id")
    val recordId: Int?,
    val action: String
)
