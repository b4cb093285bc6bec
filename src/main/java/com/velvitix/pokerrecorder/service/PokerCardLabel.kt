/*
 * Lists the card labels in sort order and parses raw or display names, with or without a colour
 * prefix, back to a label.
 */
package com.velvitix.pokerrecorder.service

/**
 * 牌面标签。value 为识别/Lua 使用的原始点数标签（大小王 D/X，特殊牌取各 CardPolicy 的 RAW_LABEL），
 * displayName 为界面显示名。声明顺序即理牌顺序（大王在前，3 在后，特殊牌最后）。
 */
enum class PokerCardLabel(val value: String, val displayName: String) {
    JOKER_BIG("D", "大王"),
    JOKER_SMALL("X", "小王"),
    TWO("2", "2"),
    ACE("A", "A"),
    KING("K", "K"),
    QUEEN("Q", "Q"),
    JACK("J", "J"),
    TEN("10", "10"),
    NINE("9", "9"),
    EIGHT("8", "8"),
    SEVEN("7", "7"),
    SIX("6", "6"),
    FIVE("5", "5"),
    FOUR("4", "4"),
    THREE("3", "3"),
    EAGLE("E", "鹰"),
    DRAGON("L", "龙"),
    WHITEBOARD("W", "白"),
    SHISHOU_LAIZI("Y", "癞");

    companion object {
        fun fromValue(value: String): PokerCardLabel? = entries.find { it.value == value }

        /**
         * 解析完整名称：可带颜色前缀（红/黑）或原始标签的 R/B 前缀，如 "红A"、"RA"、"大王"、"D"。
         */
        fun fromFullName(fullName: String): PokerCardLabel? {
            val name = fullName.trim()
            // Exact display or raw names are tried first, so "D" and "大王" match before any prefix
            // is stripped.
            entries.find { it.displayName == name || it.value == name }?.let { return it }
            val stripped = name.removePrefix("红").removePrefix("黑")
                .let { if (it.length >= 2 && (it[0] == 'R' || it[0] == 'B')) it.substring(1) else it }
            return entries.find { it.displayName == stripped || it.value == stripped }
        }

        fun displayOrder(): List<PokerCardLabel> = entries
    }
}

enum class PokerColor(val displayName: String) {
    RED("红"),
    BLACK("黑")
}
