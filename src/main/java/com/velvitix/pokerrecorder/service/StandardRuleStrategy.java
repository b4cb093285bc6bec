/*
 * Applies the standard rules to one frame of area recognition results. It feeds each seat's
 * recognized cards through the controller and stores the returned play status back on the
 * controller, then logs the cards found in the DEALER_HAND and OPPOSITE_SHOW_CARD areas. Which
 * seat areas are read depends on the controller's current player count. The
 * ocrDetectedPotentialGongPhase hook only logs. Every player status update goes through
 * processPlayerPosition, which picks its setter by the same position label strings the caller
 * passes.
 */
package com.velvitix.pokerrecorder.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AppLogger;
import unnamed.StringHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class StandardRuleStrategy implements GameRuleStrategy {
    public static final Companion Companion = new Companion();

    private static final String TAG = "StandardRuleStrategy";

    @Override
    public void ocrDetectedPotentialGongPhase(PokerGameController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        AppLogger.INSTANCE.log("\ud83c\udfae [StandardRuleStrategy] OCR\u68c0\u6d4b\u5230\u6f5c\u5728\u8fdb\u8d21\u9636\u6bb5\uff0c\u4f46\u6807\u51c6\u89c4\u5219\u4e0d\u5904\u7406");
    }

    @Override
    public void processRecognitionResults(AreasRecognizeResult results, PokerGameController controller) {
        List recognizedCards;
        List recognizedCards2;
        List recognizedCards3;
        List recognizedCards4;
        List recognizedCards5;
        List recognizedCards6;
        List recognizedCards7;
        List recognizedCards8;
        List recognizedCards9;
        List recognizedCards10;
        List recognizedCards11;
        List recognizedCards12;
        List recognizedCards13;
        List recognizedCards14;
        List recognizedCards15;
        List<String> emptyList;
        List recognizedCards16;
        List emptyList2;
        List recognizedCards17;
        List recognizedCards18;
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(controller, "controller");
        AppLogger.INSTANCE.log("\ud83c\udfae [StandardRuleStrategy] 开始处理识别结果");
        // Reads the current value of the player-count state; this value decides which seat areas
        // are processed below.
        int playerCount = controller.getGameState$app_release().getPlayerCount().getValue().intValue();
        List map = null;
        // A null from get means the area was absent from this frame's results.
        AreaRecognizeResult areaRecognizeResult = results.getAreas().get(AreaType.DEALER);
        // A missing area or a null card list falls back to EmptyList.INSTANCE, so processPlayerCards never
        // receives null.
        List emptyList3 = (areaRecognizeResult == null || (recognizedCards = areaRecognizeResult.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards;
        // The DEALER area is processed for every player count, before the seats for that count.
        processPlayerPosition(emptyList3, controller.getDealerPlayStatus(), "\u5e84\u5bb6", controller);
        // Each case reads only the AreaType values for its table layout; areas present in results
        // but not listed for the current count are ignored.
        switch (playerCount) {
            // Two players: only the OPPOSITE seat besides DEALER.
            case 2:
                AreaRecognizeResult areaRecognizeResult2 = results.getAreas().get(AreaType.OPPOSITE);
                emptyList2 = (areaRecognizeResult2 == null || (recognizedCards16 = areaRecognizeResult2.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards16;
                processPlayerPosition(emptyList2, controller.getOppositePlayStatus(), "\u5bf9\u5bb6", controller);
                break;
            // Three players: PREVIOUS and NEXT, with both lists read before either is processed.
            case 3:
                AreaRecognizeResult areaRecognizeResult3 = results.getAreas().get(AreaType.PREVIOUS);
                List emptyList4 = (areaRecognizeResult3 == null || (recognizedCards2 = areaRecognizeResult3.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards2;
                AreaRecognizeResult areaRecognizeResult4 = results.getAreas().get(AreaType.NEXT);
                List emptyList5 = (areaRecognizeResult4 == null || (recognizedCards3 = areaRecognizeResult4.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards3;
                processPlayerPosition(emptyList4, controller.getPreviousPlayStatus(), "\u4e0a\u5bb6", controller);
                processPlayerPosition(emptyList5, controller.getNextPlayStatus(), "\u4e0b\u5bb6", controller);
                break;
            // Four players, and any count without its own case such as 1 or 7, use the PREVIOUS,
            // NEXT and OPPOSITE areas. Placing default here does not affect 5 and 6, which still
            // jump to their own cases.
            case 4:
            default:
                AreaRecognizeResult areaRecognizeResult5 = results.getAreas().get(AreaType.PREVIOUS);
                List emptyList6 = (areaRecognizeResult5 == null || (recognizedCards4 = areaRecognizeResult5.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards4;
                AreaRecognizeResult areaRecognizeResult6 = results.getAreas().get(AreaType.NEXT);
                List emptyList7 = (areaRecognizeResult6 == null || (recognizedCards5 = areaRecognizeResult6.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards5;
                AreaRecognizeResult areaRecognizeResult7 = results.getAreas().get(AreaType.OPPOSITE);
                List emptyList8 = (areaRecognizeResult7 == null || (recognizedCards6 = areaRecognizeResult7.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards6;
                processPlayerPosition(emptyList6, controller.getPreviousPlayStatus(), "\u4e0a\u5bb6", controller);
                processPlayerPosition(emptyList7, controller.getNextPlayStatus(), "\u4e0b\u5bb6", controller);
                processPlayerPosition(emptyList8, controller.getOppositePlayStatus(), "\u5bf9\u5bb6", controller);
                break;
            // Five players use the four side seats LEFT1, LEFT2, RIGHT1 and RIGHT2, and no
            // OPPOSITE area.
            case 5:
                AreaRecognizeResult areaRecognizeResult8 = results.getAreas().get(AreaType.LEFT1);
                List emptyList9 = (areaRecognizeResult8 == null || (recognizedCards7 = areaRecognizeResult8.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards7;
                AreaRecognizeResult areaRecognizeResult9 = results.getAreas().get(AreaType.LEFT2);
                List emptyList10 = (areaRecognizeResult9 == null || (recognizedCards8 = areaRecognizeResult9.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards8;
                AreaRecognizeResult areaRecognizeResult10 = results.getAreas().get(AreaType.RIGHT1);
                List emptyList11 = (areaRecognizeResult10 == null || (recognizedCards9 = areaRecognizeResult10.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards9;
                AreaRecognizeResult areaRecognizeResult11 = results.getAreas().get(AreaType.RIGHT2);
                List emptyList16 = (areaRecognizeResult11 == null || (recognizedCards10 = areaRecognizeResult11.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards10;
                // LEFT1 pairs with the Left1 status and LEFT2 with Left2. processPlayerPosition
                // picks the setter by the label alone, so the label, the getter and the area must
                // stay matched.
                processPlayerPosition(emptyList9, controller.getLeft1PlayStatus(), "\u5de6\u25bc", controller);
                processPlayerPosition(emptyList10, controller.getLeft2PlayStatus(), "\u5de6\u25b2", controller);
                processPlayerPosition(emptyList11, controller.getRight1PlayStatus(), "\u53f3\u25bc", controller);
                processPlayerPosition(emptyList16, controller.getRight2PlayStatus(), "\u53f3\u25b2", controller);
                break;
            // Six players add OPPOSITE between the side seats, processed in the order left1,
            // left2, opposite, right1, right2.
            case 6:
                AreaRecognizeResult areaRecognizeResult12 = results.getAreas().get(AreaType.LEFT1);
                List emptyList12 = (areaRecognizeResult12 == null || (recognizedCards11 = areaRecognizeResult12.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards11;
                AreaRecognizeResult areaRecognizeResult13 = results.getAreas().get(AreaType.LEFT2);
                List emptyList13 = (areaRecognizeResult13 == null || (recognizedCards12 = areaRecognizeResult13.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards12;
                AreaRecognizeResult areaRecognizeResult14 = results.getAreas().get(AreaType.OPPOSITE);
                List emptyList14 = (areaRecognizeResult14 == null || (recognizedCards13 = areaRecognizeResult14.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards13;
                AreaRecognizeResult areaRecognizeResult15 = results.getAreas().get(AreaType.RIGHT1);
                List emptyList15 = (areaRecognizeResult15 == null || (recognizedCards14 = areaRecognizeResult15.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards14;
                AreaRecognizeResult areaRecognizeResult16 = results.getAreas().get(AreaType.RIGHT2);
                List emptyList17 = (areaRecognizeResult16 == null || (recognizedCards15 = areaRecognizeResult16.getRecognizedCards()) == null) ? EmptyList.INSTANCE : recognizedCards15;
                processPlayerPosition(emptyList12, controller.getLeft1PlayStatus(), "\u5de6\u25bc", controller);
                processPlayerPosition(emptyList13, controller.getLeft2PlayStatus(), "\u5de6\u25b2", controller);
                processPlayerPosition(emptyList14, controller.getOppositePlayStatus(), "\u5bf9\u5bb6", controller);
                processPlayerPosition(emptyList15, controller.getRight1PlayStatus(), "\u53f3\u25bc", controller);
                processPlayerPosition(emptyList17, controller.getRight2PlayStatus(), "\u53f3\u25b2", controller);
                break;
        }
        // Hand cards are reduced to their labels. A missing area or null card list gives an empty
        // list, and an empty list skips processHandCards entirely.
        AreaRecognizeResult areaRecognizeResult17 = results.getAreas().get(AreaType.DEALER_HAND);
        if (areaRecognizeResult17 == null || (recognizedCards17 = areaRecognizeResult17.getRecognizedCards()) == null) {
            emptyList = EmptyList.INSTANCE;
        } else {
            // Labels are collected in recognition order, so the label list keeps the order of the
            // recognized cards.
            Iterable<PokerImageProcessor.RecognizedCard> iterable2 = (Iterable) recognizedCards17;
            List<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (PokerImageProcessor.RecognizedCard card : iterable2) {
                arrayList.add(card.getLabel());
            }
            emptyList = arrayList;
        }
        if (!((Collection) emptyList).isEmpty()) {
            processHandCards(emptyList, controller);
        }
        // Shown cards use the same label mapping. map stays null when the area or its card list is
        // missing, and it is replaced by an empty list below.
        AreaRecognizeResult areaRecognizeResult18 = results.getAreas().get(AreaType.OPPOSITE_SHOW_CARD);
        if (!(areaRecognizeResult18 == null || (recognizedCards18 = areaRecognizeResult18.getRecognizedCards()) == null)) {
            Iterable<PokerImageProcessor.RecognizedCard> iterable3 = (Iterable) recognizedCards18;
            map = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
            for (PokerImageProcessor.RecognizedCard card : iterable3) {
                ((Collection) map).add(card.getLabel());
            }
        }
        if (map == null) {
            map = EmptyList.INSTANCE;
        }
        // Only a non-empty label list reaches processShowCards, so the count it logs is always at
        // least one.
        if (!((Collection) map).isEmpty()) {
            processShowCards(map, controller);
        }
    }

    /**
     * Runs the cards through controller.processPlayerCards with the seat's current status, then
     * writes the returned status back through the setter that matches the position label. The
     * labels compared here must be exactly the strings processRecognitionResults passes. A label
     * matching no case still calls processPlayerCards but discards its result.
     */
    private final void processPlayerPosition(List cards, PlayerPlayStatus playerStatus, String position, PokerGameController controller) {
        PlayerPlayStatus playStatus = controller.processPlayerCards(cards, playerStatus, position);
        switch (position) {
            case "\u4e0a\u5bb6":
                controller.setPreviousPlayStatus(playStatus);
                break;
            case "\u4e0b\u5bb6":
                controller.setNextPlayStatus(playStatus);
                break;
            case "\u53f3\u25b2":
                controller.setRight2PlayStatus(playStatus);
                break;
            case "\u53f3\u25bc":
                controller.setRight1PlayStatus(playStatus);
                break;
            case "\u5bf9\u5bb6":
                controller.setOppositePlayStatus(playStatus);
                break;
            case "\u5de6\u25b2":
                controller.setLeft2PlayStatus(playStatus);
                break;
            case "\u5de6\u25bc":
                controller.setLeft1PlayStatus(playStatus);
                break;
            case "\u5e84\u5bb6":
                controller.setDealerPlayStatus(playStatus);
                break;
        }
    }

    /**
     * Logs the label count, then converts the labels with PokerCardLabel.fromFullName, dropping
     * any that return null, and logs the formatted cards; the cards are not stored on the
     * controller.
     */
    private final void processHandCards(List cardLabels, PokerGameController controller) {
        AppLogger.INSTANCE.log("🎮 [StandardRuleStrategy] 处理手牌: " + cardLabels.size() + "张");
        // With an empty list, only the count line is logged.
        if (!((Collection) cardLabels).isEmpty()) {
            Iterable<String> iterable = cardLabels;
            Collection arrayList = new ArrayList();
            for (String cardLabelFullName : iterable) {
                PokerCardLabel fromFullName = PokerCardLabel.Companion.fromFullName(cardLabelFullName);
                if (fromFullName != null) {
                    arrayList.add(fromFullName);
                }
            }
            // cards can be shorter than cardLabels when some labels do not map; for example, three
            // labels with one unknown give two cards.
            List cards = (List) arrayList;
            AppLogger.INSTANCE.log(StringHelper.concatTwoNew("🎮 [StandardRuleStrategy] 识别到手牌: ", controller.formatCards(cards)));
        }
    }

    /**
     * Unlike processHandCards, the emptiness check comes after conversion. If every label fails
     * fromFullName, only the count line is logged: two unknown labels log a count of 2 and no card
     * line.
     */
    private final void processShowCards(List cardLabels, PokerGameController controller) {
        AppLogger.INSTANCE.log("🎮 [StandardRuleStrategy] 处理明牌: " + cardLabels.size() + "张");
        Iterable<String> iterable = cardLabels;
        Collection arrayList = new ArrayList();
        for (String cardLabelFullName : iterable) {
            PokerCardLabel fromFullName = PokerCardLabel.Companion.fromFullName(cardLabelFullName);
            if (fromFullName != null) {
                arrayList.add(fromFullName);
            }
        }
        List cards = (List) arrayList;
        if (!cards.isEmpty()) {
            AppLogger.INSTANCE.log(StringHelper.concatTwoNew("🎮 [StandardRuleStrategy] 识别到明牌: ", controller.formatCards(cards)));
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
