/*
 * Ranks the post-login dialog kinds by a fixed priority number.
 */
package com.velvitix.pokerrecorder.service

/**
 * 登录后弹窗类型，priority 数值小的先显示
 */
enum class PostLoginDialogType(val priority: Int) {
    FREE_TRIAL(1),
    PROMOTION_CODE(2),
    INVITATION_SUCCESS(3)
}
