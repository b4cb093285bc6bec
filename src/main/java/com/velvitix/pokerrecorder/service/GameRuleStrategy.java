/*
 * Defines the hooks a game rule set gets from the controller: an OCR tribute-phase signal, and
 * handling of each frame's recognized card areas.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;

public interface GameRuleStrategy {

    void ocrDetectedPotentialGongPhase(PokerGameController controller);

    void processRecognitionResults(AreasRecognizeResult results, PokerGameController controller);

    final class DefaultImpls {
        /**
         * Default signal handler: checks that the controller is non-null and does nothing else.
         */
        public static void ocrDetectedPotentialGongPhase(GameRuleStrategy strategy, PokerGameController controller) {
            Intrinsics.checkNotNullParameter(controller, "controller");
        }
    }
}
