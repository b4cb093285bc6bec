/*
 * Maps the integer accuracy-feedback codes to display text and sorts them into positive and
 * negative through the singleton INSTANCE. Codes 1 to 4 each have a fixed text, and any other code
 * gets empty text and is not negative.
 */
package com.velvitix.pokerrecorder.network.model.feedback;

public final class RecordingAccuracyFeedbackOption {

    public static final RecordingAccuracyFeedbackOption INSTANCE = new RecordingAccuracyFeedbackOption();
    public static final int NO_PROBLEM = 1;
    public static final int SOME_MISSED = 2;
    public static final int ONE_PLAYER_MISSED = 3;
    public static final int NOT_RECORDING = 4;
    public static final int $stable = 0;

    private RecordingAccuracyFeedbackOption() {
    }

    public final String getOptionText(int option) {
        switch (option) {
            case SOME_MISSED:
                return "有点漏记啊，怎么回事！";
            case ONE_PLAYER_MISSED:
                return "某一家不记牌";
            case NOT_RECORDING:
                return "完全不记牌！";
            case NO_PROBLEM:
                return "没问题，非常好！";
            default:
                return "";
        }
    }

    /**
     * Uses the numeric range 2..4, so NO_PROBLEM (1) and every unknown code, such as 0 or 5, give
     * false, and the range only matches while NOT_RECORDING stays the largest code.
     */
    public final boolean isNegative(int option) {
        return option >= 2 && option <= 4;
    }
}
