/*
 * Starts constraint tracking for a work spec: an XJ0 built from the tracker, spec and listener is
 * passed to gL0.ao together with Ss.a(dispatcher), and its vv0 result is returned.
 */
package unnamed;

public abstract class WorkConstraintsTrackerKt {
    public static final int zero;

    public static final vv0 startConstraintsTracking(final dd0 tracker, final qK0 spec, final Hs dispatcher, final Q90 listener) {
        FR.r(tracker, "<this>");
        FR.r(dispatcher, "dispatcher");
        FR.r(listener, "listener");
        return gL0.ao(Ss.a(dispatcher), null, null, new XJ0(tracker, spec, listener, null), 3);
    }

    static {
        zero = 0;
        String tag = kC.s("WorkConstraintsTracker");
        FR.q(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
    }
}
