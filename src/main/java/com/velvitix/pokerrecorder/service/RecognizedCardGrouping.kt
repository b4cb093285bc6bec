/*
 * Adapts recognized cards to Kotlin's Grouping, so calls such as eachCount bucket them by a key
 * taken from each label.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.service.PokerImageProcessor.RecognizedCard

class RecognizedCardGrouping(
    private val source: Iterable<RecognizedCard>,
) : Grouping<RecognizedCard, String> {
    override fun keyOf(element: RecognizedCard): String =
            when {
                element.label.contains("\u7ea2\u6843") -> "\u7ea2\u6843"
                element.label.contains("\u9ed1\u6843") -> "\u9ed1\u6843"
                element.label.contains("\u65b9\u5757") -> "\u65b9\u5757"
                element.label.contains("\u6885\u82b1") -> "\u6885\u82b1"
                element.label.contains("\u738b") -> "\u738b"
                else -> "\u5176\u4ed6"
            }

    override fun sourceIterator(): Iterator<RecognizedCard> = this.source.iterator()
}
