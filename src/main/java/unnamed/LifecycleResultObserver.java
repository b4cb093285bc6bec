/*
 * Links one activity-result key to a lifecycle so that results reach the callback only while the
 * owner is started. On ON_START it stores the callback with its contract in the registry's
 * key-to-callback map, then delivers any already-parsed pending result for the key. After that it
 * delivers any raw ActivityResult waiting in the pending bundle, parsed through the contract
 * first. ON_STOP removes the callback again, ON_DESTROY unregisters the key from the registry
 * entirely, and other states are ignored.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LifecycleResultObserver implements LifecycleStateListener {
    public final ResultRegistry registry;
    public final String key;
    public final SecondaryItem callback;
    public final PrimaryItem mPrimaryItem;

    public LifecycleResultObserver(ResultRegistry resultRegistry, String key, SecondaryItem secondaryItem, PrimaryItem primaryItem) {
        this.registry = resultRegistry;
        this.key = key;
        this.callback = secondaryItem;
        this.mPrimaryItem = primaryItem;
    }

    @Override
    public final void onStateChanged(HasLifecycle hasLifecycle, LifecycleState lifecycleState) {
        LifecycleState lifecycleState2 = LifecycleState.ON_START;
        ResultRegistry resultRegistry = this.registry;
        String str = this.key;
        Map map = resultRegistry.keyToCallback;
        if (lifecycleState2 == lifecycleState) {
            SecondaryItem secondaryItem = this.callback;
            PrimaryItem primaryItem = this.mPrimaryItem;
            map.put(str, new TypePair(primaryItem, secondaryItem));
            LinkedHashMap linkedHashMap = resultRegistry.parsedPendingResults;
            // Each pending result is removed from its store before the callback runs, so it is
            // delivered once.
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                secondaryItem.onResult(obj);
            }
            Bundle bundle = resultRegistry.pendingResults;
            ActivityResult activityResult = (ActivityResult) ComposeUtils3.getParcelable(bundle, str);
            // When both kinds are pending for the same key, both are delivered, with the
            // already-parsed result first.
            if (activityResult != null) {
                bundle.remove(str);
                secondaryItem.onResult(primaryItem.parseResult(activityResult.getResultCode(), activityResult.getData()));
                return;
            }
            return;
        }
        if (LifecycleState.ON_STOP == lifecycleState) {
            map.remove(str);
            return;
        }
        if (LifecycleState.ON_DESTROY == lifecycleState) {
            resultRegistry.unregister(str);
        }
    }
}
