/*
 * Lists the supported card games, each with a display name, a config-mode prefix and an optional
 * list of sub-modes. buildGameModeString appends a custom name or a listed sub-mode to that prefix
 * to form a mode string. fromGameConfigMode maps such a string back to a mode by prefix match in
 * declaration order.
 */
package com.velvitix.pokerrecorder.service

enum class PlayMode(
    val displayName: String,
    val gameConfigMode: String,
    val subModes: List<String> = emptyList()
) {
    LANDLORD(
        displayName = "斗地主",
        gameConfigMode = "斗地主",
        subModes = listOf("默认", "去掉345", "去掉34", "去掉2(临汾)")
    ),

    RUNNING(
        displayName = "跑得快",
        gameConfigMode = "跑得快",
        subModes = listOf("经典16张", "15张", "13张")
    ),

    SHUANGKOU(
        displayName = "双扣",
        gameConfigMode = "双扣",
        subModes = listOf("默认", "双明玩法")
    ),

    GUANDAN(
        displayName = "掼蛋",
        gameConfigMode = "掼蛋",
        subModes = listOf("默认", "团团转")
    ),

    FIVE_TEN_K(
        displayName = "510K",
        gameConfigMode = "510K",
        subModes = listOf("有大小王", "去大小王", "石首四番", "自定义")
    ),

    GAN_DENG_YAN(
        displayName = "干瞪眼",
        gameConfigMode = "干瞪眼"
    ),

    CHUDADI(
        displayName = "锄大地",
        gameConfigMode = "锄大地"
    ),

    RED_TEN(
        displayName = "红十",
        gameConfigMode = "红十",
        subModes = listOf("只去大小王", "去大小王+去345", "自定义")
    ),

    A3(
        displayName = "A3纸牌",
        gameConfigMode = "A3纸牌",
        subModes = listOf("A3独食(不带大小王)", "32牛鬼(带大小王)")
    ),

    CUSTOM(
        displayName = "自定义",
        gameConfigMode = "自定义"
    );

    val hasSubModes: Boolean
        get() = subModes.isNotEmpty()

    /**
     * Null for modes without sub-modes, otherwise the first listed one.
     */
    val defaultSubMode: String? get() = subModes.firstOrNull()

    fun buildGameModeString(subMode: String? = null, customName: String? = null): String {

        // A custom name is used only for CUSTOM and only when non-empty; e.g. CUSTOM with X gives
        // 自定义X.
        if (isCustomMode() && customName != null && customName.isNotEmpty()) {
            return "$gameConfigMode$customName"
        }

        // This string starts with 自定义, so fromGameConfigMode resolves it to CUSTOM, not to
        // FIVE_TEN_K or RED_TEN.
        if ((this == FIVE_TEN_K || this == RED_TEN) && subMode == "自定义") {
            val customSub = when (this) {
                FIVE_TEN_K -> "510K子玩法自定义"
                else -> "红十子玩法自定义"
            }
            return "自定义$customSub"
        }

        // A null, empty or unlisted sub-mode falls back to the bare prefix; e.g. RUNNING with 13张
        // gives 跑得快13张, but with 12张 gives just 跑得快.
        return if (subMode != null && subMode.isNotEmpty() && subModes.contains(subMode)) {
            "$gameConfigMode$subMode"
        } else {
            gameConfigMode
        }
    }

    fun isCustomMode(): Boolean = this == CUSTOM

    companion object {

        fun fromDisplayName(name: String): PlayMode? {
            return values().find { it.displayName == name }
        }

        fun fromGameConfigMode(mode: String): PlayMode? {
            // Returns the first entry whose prefix starts the string, so suffixed mode strings
            // resolve to their base mode; if nothing matches, the result is null.
            return values().find { mode.startsWith(it.gameConfigMode) }
        }

        fun getAllDisplayNames(): List<String> {
            return values().map { it.displayName }
        }

        fun getModesWithSubModes(): List<PlayMode> {
            return values().filter { it.hasSubModes }
        }
    }
}
