// Stand-in for the SolarEngine analytics SDK (not served by any registry): only the members the app calls; it sends nothing.
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int errorCode);
}
