package com.velvitix.pokerrecorder.service

/**
 * 运行时恢复出来的游戏对局配置快照。
 *
 * 这里把 [GameConfiguration]、配置是否真实落盘以及是否回退到历史平台应用结果打包在一起。
 *
 * @property configuration 当前运行时最终使用的游戏配置。
 * @property hasPersistedConfig 是否真实读取到了已落盘的键配置。
 * @property autoSelectedPlatformFromHistory 是否从历史值自动回填了平台选择。
 */
data class RestoredGameConfiguration(
    val configuration: GameConfiguration,
    val hasPersistedConfig: Boolean,
    val autoSelectedPlatformFromHistory: Boolean
)
