/*
 * Applies the tribute phase of a four-player game to each recognized frame, and holds card
 * recording off while that phase lasts. ocrDetectedPotentialGongPhase only arms a flag. The next
 * four-player frame turns that flag into the tribute state, starting pending or active depending
 * on whether any play area shows a card. Inside that state, frames clear pending sequences instead
 * of being recorded, and two empty frames in a row while active end the phase. Outside it, each
 * area's cards go through the controller's processPlayerCards.
 */
package com.velvitix.pokerrecorder.service;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class GuandanRuleStrategy implements GameRuleStrategy {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "GuandanRuleStrategy";
    public static final int $stable = 8;
    /**
     * Counts empty frames in a row during the active sub-state; any frame with a card sets it back
     * to zero, and the phase ends when it reaches two.
     */
    private int consecutiveEmptyFramesWhileActive;
    /**
     * Within the tribute state, this is true once a card has appeared in any play area, and false
     * while still waiting for one.
     */
    private boolean gongActive;
    /**
     * Set by enterGongState and cleared by the exit and reset methods; while it is set, OCR
     * signals are ignored and four-player frames are not recorded.
     */
    private boolean isInGongState;
    /**
     * Armed by an OCR signal outside the tribute state and cleared by enterGongState; it only
     * takes effect on a four-player frame.
     */
    private boolean ocrPrimedForGong;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Drops only each player's in-progress sequence and keeps the played history, so cards shown
     * during tribute never become recorded plays.
     */
    private final void clearAllPlayerPendingCaches(PokerGameController pokerGameController) {
        pokerGameController.getDealerPlayStatus().resetCurrentSequence();
        pokerGameController.getPreviousPlayStatus().resetCurrentSequence();
        pokerGameController.getNextPlayStatus().resetCurrentSequence();
        pokerGameController.getOppositePlayStatus().resetCurrentSequence();
        AppLogger.a.a("【进贡】[策略] 已清除所有玩家的待出牌缓存。");
    }

    /**
     * Clears both the current sequence and the played history of all four players, and disarms the
     * OCR flag so one signal starts the phase only once.
     */
    private final void enterGongState(boolean gongActive, PokerGameController pokerGameController) {
        this.isInGongState = true;
        this.gongActive = gongActive;
        this.consecutiveEmptyFramesWhileActive = 0;
        this.ocrPrimedForGong = false;
        pokerGameController.getDealerPlayStatus().resetCurrentSequence();
        pokerGameController.getDealerPlayStatus().getPlayedHistory().clear();
        pokerGameController.getPreviousPlayStatus().resetCurrentSequence();
        pokerGameController.getPreviousPlayStatus().getPlayedHistory().clear();
        pokerGameController.getNextPlayStatus().resetCurrentSequence();
        pokerGameController.getNextPlayStatus().getPlayedHistory().clear();
        pokerGameController.getOppositePlayStatus().resetCurrentSequence();
        pokerGameController.getOppositePlayStatus().getPlayedHistory().clear();
        AppLogger.a.f("【进贡】[策略] 进入进贡状态，当前子状态：" + (this.gongActive ? "进贡中" : "待进贡") + "。");
    }

    /**
     * Unlike entry, this resets through the controller's own played-card and hand-card reset
     * methods instead of going player by player.
     */
    private final void exitGongStateAndResetGame(PokerGameController pokerGameController) {
        AppLogger.a.f("【进贡】[策略] 退出进贡状态，重置游戏相关状态。");
        this.isInGongState = false;
        this.gongActive = false;
        this.consecutiveEmptyFramesWhileActive = 0;
        this.ocrPrimedForGong = false;
        pokerGameController.resetPlayedCards();
        pokerGameController.resetHandCardStatus();
        AppLogger.a.f("【进贡】[策略] 进贡状态结束，恢复正常出牌记录。");
    }

    @Override // com.velvitix.pokerrecorder.service.GameRuleStrategy
    public void ocrDetectedPotentialGongPhase(PokerGameController pokerGameController) {
        Intrinsics.checkNotNullParameter(pokerGameController, "controller");
        if (!this.isInGongState) {
            this.ocrPrimedForGong = true;
            AppLogger.a.f("【进贡检测】[策略] OCR检测到进贡/还贡文字，已准备进入进贡流程（下一帧根据是否有牌决定子状态）。");
        } else {
            AppLogger.a.a("【进贡检测】[策略] OCR检测到信号，但已处于进贡状态，忽略。");
        }
    }

    @Override // com.velvitix.pokerrecorder.service.GameRuleStrategy
    public void processRecognitionResults(AreasRecognizeResult areasRecognizeResult, PokerGameController pokerGameController) {
        Intrinsics.checkNotNullParameter(areasRecognizeResult, "results");
        Intrinsics.checkNotNullParameter(pokerGameController, "controller");
        // A missing area entry or a null card list counts as an empty area, so both the emptiness
        // checks and processPlayerCards always receive a list.
        AreaRecognizeResult dealerResult = areasRecognizeResult.getAreas().get(AreaType.DEALER);
        List<PokerImageProcessor.RecognizedCard> dealerRecognized = dealerResult != null ? dealerResult.getRecognizedCards() : null;
        List<PokerImageProcessor.RecognizedCard> dealerCards = dealerRecognized == null ? (List) EmptyList.INSTANCE : dealerRecognized;
        AreaRecognizeResult previousResult = areasRecognizeResult.getAreas().get(AreaType.PREVIOUS);
        List<PokerImageProcessor.RecognizedCard> previousRecognized = previousResult != null ? previousResult.getRecognizedCards() : null;
        List<PokerImageProcessor.RecognizedCard> previousCards = previousRecognized == null ? (List) EmptyList.INSTANCE : previousRecognized;
        AreaRecognizeResult nextResult = areasRecognizeResult.getAreas().get(AreaType.NEXT);
        List<PokerImageProcessor.RecognizedCard> nextRecognized = nextResult != null ? nextResult.getRecognizedCards() : null;
        List<PokerImageProcessor.RecognizedCard> nextCards = nextRecognized == null ? (List) EmptyList.INSTANCE : nextRecognized;
        AreaRecognizeResult oppositeResult = areasRecognizeResult.getAreas().get(AreaType.OPPOSITE);
        List<PokerImageProcessor.RecognizedCard> oppositeRecognized = oppositeResult != null ? oppositeResult.getRecognizedCards() : null;
        List<PokerImageProcessor.RecognizedCard> oppositeCards = oppositeRecognized == null ? (List) EmptyList.INSTANCE : oppositeRecognized;
        Iterable<PokerImageProcessor.RecognizedCard> dealerIterable = dealerCards;
        // Labels that fromFullName cannot map are skipped. These label lists feed only the
        // emptiness checks, so an area whose cards all fail to map counts as empty, while
        // processPlayerCards below still gets the raw cards.
        ArrayList dealerLabelList = new ArrayList();
        for (PokerImageProcessor.RecognizedCard card : dealerIterable) {
            PokerCardLabel label = PokerCardLabel.Companion.fromFullName(card.getLabel());
            if (label != null) {
                dealerLabelList.add(label);
            }
        }
        List dealerLabels = dealerLabelList;
        Iterable<PokerImageProcessor.RecognizedCard> previousIterable = previousCards;
        ArrayList previousLabelList = new ArrayList();
        for (PokerImageProcessor.RecognizedCard card : previousIterable) {
            PokerCardLabel label = PokerCardLabel.Companion.fromFullName(card.getLabel());
            if (label != null) {
                previousLabelList.add(label);
            }
        }
        List previousLabels = previousLabelList;
        Iterable<PokerImageProcessor.RecognizedCard> nextIterable = nextCards;
        ArrayList nextLabelList = new ArrayList();
        for (PokerImageProcessor.RecognizedCard card : nextIterable) {
            PokerCardLabel label = PokerCardLabel.Companion.fromFullName(card.getLabel());
            if (label != null) {
                nextLabelList.add(label);
            }
        }
        List nextLabels = nextLabelList;
        Iterable<PokerImageProcessor.RecognizedCard> oppositeIterable = oppositeCards;
        ArrayList oppositeLabelList = new ArrayList();
        for (PokerImageProcessor.RecognizedCard card : oppositeIterable) {
            PokerCardLabel label = PokerCardLabel.Companion.fromFullName(card.getLabel());
            if (label != null) {
                oppositeLabelList.add(label);
            }
        }
        List oppositeLabels = oppositeLabelList;
        // The tribute phase only exists in four-player games; while it lasts, played cards are not recorded.
        if (pokerGameController.getGameState$app_release().getPlayerCount().getValue().intValue() == 4) {
            // Example: after a signal, a frame with one dealer card gives hasAnyCards true and the
            // phase starts active; if all four areas are empty it starts pending. Either way, this
            // frame records nothing.
            if (this.ocrPrimedForGong && !this.isInGongState) {
                boolean hasAnyCards = (dealerLabels.isEmpty() && previousLabels.isEmpty() && nextLabels.isEmpty() && oppositeLabels.isEmpty()) ? false : true;
                AppLogger.a.f("【进贡】[策略] OCR触发进入进贡状态。当前出牌区" + (hasAnyCards ? "有牌，设为进贡中" : "无牌，设为待进贡") + "。");
                enterGongState(hasAnyCards, pokerGameController);
                return;
            } else if (this.isInGongState) {
                boolean hasCardsNow = (dealerLabels.isEmpty() && previousLabels.isEmpty() && nextLabels.isEmpty() && oppositeLabels.isEmpty()) ? false : true;
                if (this.gongActive) {
                    // Two consecutive empty frames end the tribute phase.
                    if (hasCardsNow) {
                        this.consecutiveEmptyFramesWhileActive = 0;
                    } else {
                        // Example while active: the frames empty, card, empty, empty give counts
                        // of 1, 0, 1, 2, and the fourth frame ends the phase.
                        this.consecutiveEmptyFramesWhileActive++;
                        AppLogger.a.a("【进贡】[策略] 进贡中空场计数：" + this.consecutiveEmptyFramesWhileActive + "/2");
                        if (this.consecutiveEmptyFramesWhileActive >= 2) {
                            AppLogger.a.f("【进贡】[策略] 连续两帧四家无牌，退出进贡状态。");
                            // Returns without clearing pending caches, since the exit has already
                            // reset the controller's played and hand status; this frame is not
                            // recorded either.
                            exitGongStateAndResetGame(pokerGameController);
                            return;
                        }
                    }
                    clearAllPlayerPendingCaches(pokerGameController);
                    return;
                } else if (hasCardsNow) {
                    this.gongActive = true;
                    this.consecutiveEmptyFramesWhileActive = 0;
                    AppLogger.a.f("【进贡】[策略] 待进贡 → 进贡中（检测到任一出牌区有牌）。");
                }
                clearAllPlayerPendingCaches(pokerGameController);
                return;
            }
        }
        // Reached for games without four players and for four-player frames outside the tribute
        // phase. An armed flag stays set through these frames. Each returned status replaces the
        // player's old one.
        pokerGameController.setDealerPlayStatus(pokerGameController.processPlayerCards(dealerCards, pokerGameController.getDealerPlayStatus(), "庄家"));
        pokerGameController.setPreviousPlayStatus(pokerGameController.processPlayerCards(previousCards, pokerGameController.getPreviousPlayStatus(), "上家"));
        pokerGameController.setNextPlayStatus(pokerGameController.processPlayerCards(nextCards, pokerGameController.getNextPlayStatus(), "下家"));
        pokerGameController.setOppositePlayStatus(pokerGameController.processPlayerCards(oppositeCards, pokerGameController.getOppositePlayStatus(), "对家"));
    }

    /**
     * Clears only this strategy's flags and counter and leaves every player status in the
     * controller untouched, unlike the exit path.
     */
    public final void resetStrategyState() {
        this.isInGongState = false;
        this.gongActive = false;
        this.consecutiveEmptyFramesWhileActive = 0;
        this.ocrPrimedForGong = false;
        AppLogger.a.a("【进贡】[策略] 策略状态已重置");
    }
}
