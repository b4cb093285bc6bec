package com.velvitix.pokerrecorder.network.model.task

import com.google.gson.annotations.SerializedName

/**
 * 任务列表响应模型
 */
data class TasksResponse(
    @SerializedName("has_tasks")
    val hasTasks: Boolean,
    val tasks: List<TaskInfo>,
    val count: Int
)
