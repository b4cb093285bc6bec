package com.velvitix.pokerrecorder.network.model.task

import com.google.gson.annotations.SerializedName

/**
 * 任务触发条件
 */
data class TaskTriggerConditions(
    @SerializedName("page_enter")
    val pageEnter: List<String>?,
    @SerializedName("app_start")
    val appStart: Boolean,
    @SerializedName("behavior_triggers")
    val behaviorTriggers: List<BehaviorTriggerCondition>? = null,
    @SerializedName("page_enter_conditions")
    val pageEnterConditions: List<ConditionItem>? = null
)
