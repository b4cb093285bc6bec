package com.velvitix.pokerrecorder.network.model.task

import com.google.gson.annotations.SerializedName

/**
 * 本地任务状态管理数据类
 * 用于管理任务的本地状态信息
 */
data class LocalTask(
    val task: TaskInfo,                    // 任务详细信息
    var status: TaskExecutionStatus,       // 当前执行状态
    @SerializedName("createdAt")
    val createdAt: Long,                   // 创建时间戳
    @SerializedName("lastTriggeredAt")
    var lastTriggeredAt: Long?             // 最后触发时间戳
)
