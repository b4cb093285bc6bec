/*
 * Static wrappers around Android calls added in API level 33: the back-invoked dispatcher, typed
 * Bundle parcelable reads, PackageInfoFlags and two AccessibilityNodeInfo getters. Calling any of
 * them on an older release fails, so callers have to check the SDK level first. The back-callback
 * helpers work in pairs: a callback must be unregistered with the same instance, through the same
 * dispatcher lookup, that registered it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;

public abstract class CompatHelper {

    public static OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "activity.getOnBackInvokedDispatcher()");
        return dispatcher;
    }

    public static PackageInfo getAppPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 request no optional PackageInfo sections; NameNotFoundException is passed on
        // to the caller.
        return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableResult(Bundle bundle, String str) {
        Object obj;
        // Typed read that returns null when the key is absent or the stored value is not an
        // ActivityResult.
        obj = bundle.getParcelable(str, ActivityResult.class);
        return obj;
    }

    public static ArrayList getParcelableArrayList(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelableArrayList(key, clazz);
    }

    public static String getUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    public static final void registerBackCallback(BackDispatcherView owner, BackCallbackDispatcher callback) {
        // A null callback or a view with no dispatcher makes this return without registering
        // anything.
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // 1000000 is the overlay priority
                dispatcher.registerOnBackInvokedCallback(
                        1000000,
                        callback
                );
            }
        }
    }

    public static final void unregisterBackCallback(BackDispatcherView owner, BackCallbackDispatcher callback) {
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    /**
     * Takes Object parameters so callers need not name the platform types. A wrong type fails with
     * ClassCastException and a null fails with NullPointerException. Registers at priority 0,
     * below the overlay priority used above.
     */
    public static void registerBackCallbackOn(Object dispatcher, Object callback) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(
                0,
                (OnBackInvokedCallback) callback
        );
    }

    public static void unregisterBackCallbackOn(Object dispatcher, Object callback) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(
                (OnBackInvokedCallback) callback
        );
    }
}
