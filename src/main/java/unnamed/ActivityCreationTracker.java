/*
 * Each time an activity is created, the activity is checked with FR.r, Zl0.b is read, and the
 * activity is passed to Xl0.b.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreationTracker extends YC {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        FR.r(activity, "activity");
        int ignored = Zl0.b;
        Xl0.b(activity);
    }
}
