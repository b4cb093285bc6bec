package com.velvitix.pokerrecorder.network.model.task

import com.google.gson.annotations.SerializedName

/**
 * 行为触发条件配置
 *
 * 定义触发任务的行为条件和相关参数
 *
 * 结构语义：
 * - 本类为统一结构，无论是简单条件还是复合逻辑条件均使用此类表达
 * - 若为复合逻辑判断，额外使用 `conditions` 字段构造逻辑树
 * - logic 字段定义在每个条件项中，如 AND、OR
 *
 * @param actionType 行为名称，用于标记触发事件
 * @param actionValues 行为选项
 * @param countThreshold 绑定统计项（次数）
 * @param timeWindow 统计时间窗口
 * @param triggerDelay 触发延迟
 * @param metadata 额外扩展行为信息
 * @param conditions 条件树
 * @param conditionLogic 最外层逻辑，如 AND / OR，可选
 */
data class BehaviorTriggerCondition(
    @SerializedName("action_type")
    val actionType: String,
    @SerializedName("action_values")
    val actionValues: List<String>? = null,
    @SerializedName("count_threshold")
    val countThreshold: Int? = null,
    @SerializedName("time_window")
    val timeWindow: Long? = null,
    @SerializedName("trigger_delay")
    val triggerDelay: Double? = null,
    @SerializedName("metadata")
    val metadata: Map<String, Any>? = null,
    @SerializedName("conditions")
    val conditions: List<ConditionItem>? = null,
    @SerializedName("condition_logic")
    val conditionLogic: String? = null
)
