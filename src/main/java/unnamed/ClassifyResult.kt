package unnamed

import com.velvitix.pokerrecorder.service.PokerImageProcessor

/** Cards after a special-card classifier pass, with the scan statistics. */
data class ClassifyResult(@JvmField val cards: List<PokerImageProcessor.RecognizedCard>, @JvmField val stats: SpecialCardScanStats)
