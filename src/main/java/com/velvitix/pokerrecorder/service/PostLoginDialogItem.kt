/*
 * Pairs a dialog type with its show action, so sorting the items orders them by the type's
 * priority.
 */
package com.velvitix.pokerrecorder.service

/**
 * 登录后要展示的对话框项
 */
data class PostLoginDialogItem(
    /** 对话框类型 */
    val type: PostLoginDialogType,
    /** 显示对话框的动作 */
    val show: () -> Unit
) : Comparable<PostLoginDialogItem> {
    /** 按优先级排序，数值小的优先 */
    override fun compareTo(other: PostLoginDialogItem): Int {
        return type.priority.compareTo(other.type.priority)
    }
}
