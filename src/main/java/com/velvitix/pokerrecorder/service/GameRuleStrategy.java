package com.velvitix.pokerrecorder.service;

import unnamed.FR;

public interface GameRuleStrategy {

    /**
     * Called when OCR sees tribute text. Strategies without a tribute phase can inherit the
     * default body in DefaultImpls.
     */
    void ocrDetectedPotentialGongPhase(PokerGameController controller);

    void processRecognitionResults(AreasRecognizeResult results, PokerGameController controller);

    final class DefaultImpls {
        public static void ocrDetectedPotentialGongPhase(GameRuleStrategy strategy, PokerGameController controller) {
            FR.r(controller, "controller");
        }
    }
}
