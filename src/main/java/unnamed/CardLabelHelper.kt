package unnamed

import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.preprocess.CardSuitRecognitionConfig
import com.velvitix.pokerrecorder.service.PokerImageProcessor

/** Suit detection for recognised cards, with optional diagnostics (see CardSuitDetector). */
class CardLabelHelper {
    companion object {
        /** Returns a suit symbol, "wild_joker" or null; attempts are collected into [trace] if given. */
        @JvmStatic
        fun detectSuit(
            bitmap: Bitmap,
            card: PokerImageProcessor.RecognizedCard,
            colorMode: Int,
            kind: String,
            trace: ArrayList<PokerImageProcessor.SuitRecognitionAttempt>?,
            config: CardSuitRecognitionConfig,
        ): String? = CardSuitDetector.recognizeSuit(bitmap, card, colorMode, kind, trace, config)

        @JvmStatic
        fun buildDiagnostics(
            kind: String,
            result: String?,
            applied: Boolean,
            config: CardSuitRecognitionConfig,
            attempts: List<PokerImageProcessor.SuitRecognitionAttempt>,
        ): PokerImageProcessor.SuitRecognitionDiagnostic =
            CardSuitDetector.createDiagnostic(kind, result, applied, config, attempts)
    }
}
