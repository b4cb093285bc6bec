package unnamed

/** Where a card's suit glyph is searched for, relative to its rank: below it or to its right. */
enum class SearchDirection { BELOW, RIGHT }
