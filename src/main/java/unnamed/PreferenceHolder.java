package unnamed;

import android.content.SharedPreferences;

public final class PreferenceHolder {
    public static SharedPreferences preferences;
    public static final ConfigState flowState;
    public static final ParserWrapper store;
    public static final PreferenceHolder INSTANCE;

    static {
        PreferenceHolder holder = new PreferenceHolder();
        INSTANCE = holder;
        flowState = CoroutineLauncher.I(0);
        store = new ParserWrapper(flowState);
    }
}
