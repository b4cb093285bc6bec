// Stand-in for the SolarEngine analytics SDK (not served by any registry): only the members the app calls; it sends nothing.
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SELoginEventModel;

import org.json.JSONObject;

public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private volatile String accountId;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    /** Pre-initialisation before the full start: the stand-in has nothing to prepare. */
    public void preInit(Context context) {
    }

    /** Starts at once: there is nothing to load, so the callback hears 0 (started). */
    public void initialize(Context context, OnInitializationCallback callback) {
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
    }

    /** No device properties are known without the SDK. */
    public JSONObject getPresetProperties() {
        return new JSONObject();
    }

    public void track(SECustomEventModel event) {
    }

    public void trackAppLogin(SELoginEventModel event) {
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void logout() {
        this.accountId = null;
    }
}
