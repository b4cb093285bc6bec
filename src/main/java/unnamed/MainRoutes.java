package unnamed;

import java.util.Arrays;
import java.util.List;

/** The bottom-bar tab routes; the main screen shows its bottom bar only on these. */
public final class MainRoutes {
    public static final List routes = Arrays.asList("ai_record", "membership_tab", "profile");

    private MainRoutes() {
    }
}
