/*
 * Collects activity intents for a back stack and launches them together. addIntentChain walks a
 * component's declared parent chain into the list, and startActivities sends the list in order,
 * with flags added to the first intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStackBuilder implements Iterable {
    public final ArrayList intents;
    public final Context context;

    public IntentStackBuilder(Context context) {
        this.context = context;
        this.intents = new ArrayList();
    }

    /**
     * Each ancestor is inserted at the size recorded on entry, so higher ancestors land ahead of
     * lower ones. For C with parent B and grandparent A, the list gains A then B. C itself is not
     * added. A missing package entry becomes IllegalArgumentException.
     */
    public final void addIntentChain(ComponentName componentName) {
        Context context = this.context;
        ArrayList arrayList = this.intents;
        int size = arrayList.size();
        try {
            Intent parentActivityIntent = ActivityIntents.getParentActivityIntent(context, componentName);
            while (parentActivityIntent != null) {
                arrayList.add(size, parentActivityIntent);
                parentActivityIntent = ActivityIntents.getParentActivityIntent(context, parentActivityIntent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        ArrayList arrayList = this.intents;
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        // Only the first array slot is replaced, by a flagged copy, so the stored list keeps its
        // unflagged intent.
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
        intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
        this.context.startActivities(intentArr, null);
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
