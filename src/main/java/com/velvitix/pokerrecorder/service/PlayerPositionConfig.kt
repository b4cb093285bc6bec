package com.velvitix.pokerrecorder.service

import kotlinx.serialization.Serializable

/**
 * 玩家位置配置
 */
@Serializable
data class PlayerPositionConfig(
    val next: Position? = null,
    val previous: Position? = null,
    val dealer: DealerPosition? = null,   // 庄家
    val opposite: Position? = null,
    val left1: Position? = null,          // 左1
    val left2: Position? = null,          // 左2
    val right1: Position? = null,         // 右1
    val right2: Position? = null,         // 右2
)
