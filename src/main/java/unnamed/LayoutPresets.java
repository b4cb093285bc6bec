/*
 * Holds fixed HandLayout presets built once in the static initializer, plus a spacing value, and
 * chooses one by player count. Counts 2, 5 and 6 get their own presets; any other count gets
 * standard or standardCompact depending on the compact flag. miniWindow and spacing are exposed as
 * fields but never returned by pickPreset.
 */
package unnamed;

import java.util.Map;

public final class LayoutPresets {
    public static final float spacing;
    public static final HandLayout fivePlayer;
    public static final HandLayout miniWindow;
    public static final HandLayout sixPlayerMain;
    public static final HandLayout standard;
    public static final HandLayout standardCompact;
    public static final HandLayout twoPlayer;

    /**
     * Example: pickPreset(3, true) returns standardCompact, while pickPreset(6, true) returns
     * sixPlayerMain, since compact is only consulted for counts other than 2, 5 and 6.
     */
    public static final HandLayout pickPreset(int playerCount, boolean compact) {
        if (playerCount == 2) {
            return twoPlayer;
        } else if (playerCount == 5) {
            return fivePlayer;
        } else if (playerCount == 6) {
            return sixPlayerMain;
        } else {
            return compact ? standardCompact : standard;
        }
    }

    static {
        // f (2), f2 (1) and f3 (12) are reused across many constructor arguments below; f4 (0) is
        // added further down.
        float f = (float) 2;
        // This single GameInfoLayout is shared by standard, standardCompact, twoPlayer, fivePlayer
        // and sixPlayerMain; miniWindow builds its own all-zero one.
        GameInfoLayout gameInfoLayout = new GameInfoLayout(44, 4, f);
        float f2 = (float) 1;
        float f3 = (float) 12;
        // The two SeatBounds differ only in the last argument, 310 versus 343, and the 343 one is
        // used only by standardCompact.
        SeatBounds seatBounds = new SeatBounds(f2, f3, f2, f2, 310);
        SeatBounds seatBounds2 = new SeatBounds(f2, f3, f2, f2, 343);
        HeaderLayout headerLayout = new HeaderLayout(15, 22, f2, f2, f3, 15, new TextStyle(16.0f, -1.5f, null), new TextStyle(16.0f, 0.0f, null));
        RecordConfig recordConfig = new RecordConfig(true, 14, f2, 14, 14, 14, 14, f, 4, new TextStyle(12.0f, 0.0f, null), new TextStyle(12.0f, 0.0f, null), new TextStyle(14.0f, 0.0f, null));
        standard = new HandLayout("Standard", headerLayout, recordConfig, gameInfoLayout, seatBounds);
        // Only this header's first TextStyle passes a non-null map, giving the strings "大" and "小"
        // the value 12.0f against its base 14.0f.
        HeaderLayout headerLayout2 = new HeaderLayout(13, 22, f2, f2, f3, 15, new TextStyle(14.0f, 0.0f, Map.of("大", 12.0f, "小", 12.0f)), new TextStyle(12.0f, -2.0f, null));
        RecordConfig recordConfig2 = new RecordConfig(true, 14, f2, 14, 14, 14, 14, f2, 4, new TextStyle(10.0f, 0.0f, null), new TextStyle(10.0f, 0.0f, null), new TextStyle(12.0f, 0.0f, null));
        standardCompact = new HandLayout("StandardCompact", headerLayout2, recordConfig2, gameInfoLayout, seatBounds2);
        HeaderLayout headerLayout3 = new HeaderLayout(15, 22, f2, f2, f3, 15, new TextStyle(16.0f, 0.0f, null), new TextStyle(16.0f, 0.0f, null));
        // Compared with standard, twoPlayer uses 22 in the three slots standard sets to 14 at
        // positions two, five and seven, and 2 instead of 4 in the integer argument.
        RecordConfig recordConfig3 = new RecordConfig(true, 22, f2, 14, 22, 14, 22, f, 2, new TextStyle(12.0f, 0.0f, null), new TextStyle(12.0f, 0.0f, null), new TextStyle(14.0f, 0.0f, null));
        twoPlayer = new HandLayout("TwoPlayer", headerLayout3, recordConfig3, gameInfoLayout, seatBounds);
        HeaderLayout headerLayout4 = new HeaderLayout(13, 22, f2, f2, f3, 15, new TextStyle(12.0f, 0.0f, null), new TextStyle(12.0f, -2.0f, null));
        RecordConfig recordConfig4 = new RecordConfig(true, 10, f2, 24, 14, 14, 14, f, 4, new TextStyle(10.0f, -1.5f, null), new TextStyle(10.0f, 0.0f, null), new TextStyle(12.0f, 0.0f, null));
        fivePlayer = new HandLayout("FivePlayer", headerLayout4, recordConfig4, gameInfoLayout, seatBounds);
        HeaderLayout headerLayout5 = new HeaderLayout((float) 21.6d, 23, f2, f2, f3, 15, new TextStyle(14.0f, 0.0f, null), new TextStyle(14.0f, 0.0f, null));
        float f4 = (float) 0;
        // sixPlayerMain turns its record config off with false and all-zero dimensions, and its
        // SeatBounds ends in 0 and 0 where the others use 1 and 310 or 343.
        RecordConfig recordConfig5 = new RecordConfig(false, f4, f4, f4, f4, f4, f4, f4, 0, new TextStyle(10.0f, 0.0f, null), new TextStyle(10.0f, 0.0f, null), new TextStyle(10.0f, 0.0f, null));
        sixPlayerMain = new HandLayout("SixPlayerMain", headerLayout5, recordConfig5, gameInfoLayout, new SeatBounds(f2, f3, f2, f4, f4));
        spacing = 22;
        // miniWindow zeroes the record config, the game info and the last two seat values, so only
        // its header keeps non-zero sizes.
        miniWindow = new HandLayout("MiniWindow", new HeaderLayout(13, 16, f2, f2, f3, 15, new TextStyle(12.0f, -1.0f, null), new TextStyle(12.0f, -2.0f, null)), new RecordConfig(false, f4, f4, f4, f4, f4, f4, f4, 0, new TextStyle(10.0f, 0.0f, null), new TextStyle(10.0f, 0.0f, null), new TextStyle(10.0f, 0.0f, null)), new GameInfoLayout(f4, f4, f4), new SeatBounds(f2, f3, f2, f4, f4));
    }
}
