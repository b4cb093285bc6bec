// Stand-in for the ByteDance conversion (BDConvert) ad SDK (not served by any registry): only the member the app
// calls. It reports nothing.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public class BDConvert {
    public static void init(Context context, Activity activity) {
    }
}
