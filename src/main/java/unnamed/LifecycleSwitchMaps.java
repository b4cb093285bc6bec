/*
 * Builds int tables indexed by enum ordinal for use by switch statements. Each store sits in its
 * own try that ignores NoSuchFieldError, so a missing constant leaves its slot at 0. Only the
 * Lifecycle table is kept in a field.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // The table covers every Lifecycle.Event. ON_STOP maps to 1 and ON_RESUME to 2, and every
        // other event stays 0.
        int[] is = new int[Lifecycle.Event.values().length];
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = is;
        // These two tables are filled by fixed index positions, not by the ordinal of a named
        // constant.
        int[] is1 = new int[SubscriptionTier.values().length];
        try {
            is1[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SubscriptionTier none = SubscriptionTier.NONE;
            is1[2] = 2;
        } catch (NoSuchFieldError e) {}
        int[] is2 = new int[AccessCheck.values().length];
        try {
            is2[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AccessCheck status = AccessCheck.NEED_VIP;
            is2[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AccessCheck status = AccessCheck.NEED_VIP;
            is2[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AccessCheck status = AccessCheck.NEED_VIP;
            is2[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
