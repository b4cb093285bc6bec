/*
 * Describes a popup task as read from JSON by Gson, with its popup details held privately and read
 * through getters. Expiry compares the current time in epoch seconds against two deadlines, and
 * the trigger checks defer to TaskTriggerConditions.
 */
package com.velvitix.pokerrecorder.network.model.task

import com.google.gson.annotations.SerializedName

/**
 * 弹窗任务模型
 */
data class TaskInfo(
    @SerializedName("task_id")
    val taskId: Int,
    val name: String,
    @SerializedName("trigger_conditions")
    val triggerConditions: TaskTriggerConditions,
    @SerializedName("callback_url")
    val callbackUrl: String?,
    @SerializedName("expires_at")
    val expiresAt: Long,
    @SerializedName("absolute_deadline")
    val absoluteDeadline: Long,
    @SerializedName("expire_time")
    val expireTime: Long? = null,
    val priority: Int,
    @SerializedName("record_id")
    val recordId: Int,
    @SerializedName("popup_details")
    private val _popupDetails: Map<String, @JvmSuppressWildcards Any>?
) {

    fun getPopupDetails(): Map<String, @JvmSuppressWildcards Any>? = _popupDetails
    /**
     * Gives null when the key is missing or its value is not a String.
     */
    fun getDeeplink(): String? = getPopupDetails()?.get("deeplink") as? String

    /**
     * 判断是否有有效的弹窗配置和动作
     */
    val hasValidPopupConfig: Boolean
        get() = !getPopupDetails().isNullOrEmpty()

    /**
     * True for any non-empty details map; the map's entries are not inspected.
     */
    val hasExecutableAction: Boolean
        get() = hasValidPopupConfig

    /**
     * 判断任务是否已过期
     */
    fun isExpired(): Boolean {
        // Milliseconds are cut to whole seconds, the unit in which both deadlines are compared.
        val currentTime = System.currentTimeMillis() / 1000
        // Either deadline alone expires the task, and equality does not, so now=1000 with
        // expiresAt=1000 stays valid.
        return currentTime > expiresAt || currentTime > absoluteDeadline
    }

    /**
     * 判断任务是否应该在应用启动时触发
     */
    fun shouldTriggerOnAppStart(): Boolean {
        return triggerConditions.appStart
    }

    /**
     * 判断任务是否应该在特定页面触发
     */
    fun shouldTriggerOnPage(pageName: String): Boolean {
        // A null pageEnter list yields false, and names must match exactly.
        return triggerConditions.pageEnter?.contains(pageName) == true
    }
}
