/*
 * Picks the single screen-share privacy action to offer on this device. resolve applies two
 * filters over the fixed PRIVACY_ACTION_ORDER: the ids returned by the injected
 * reachablePrivacyActionIds supplier, and the ids whose brand family matches the runtime
 * environment. It returns the first id that passes both, as a labelled action. The companion
 * builds resolvers from a Context, lists the ids the navigator can open, and maps ids to actions.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ContextTask;

public final class ScreenSharePrivacyActionResolver {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    /**
     * The priority order used by resolve and collectOpenable; when several actions apply, the
     * earlier entry wins.
     */
    private static final List<ScreenSharePrivacyActionId> PRIVACY_ACTION_ORDER = CollectionsKt.listOf(new ScreenSharePrivacyActionId[]{ScreenSharePrivacyActionId.XIAOMI_ELECTRIC_RISK_SETTINGS, ScreenSharePrivacyActionId.VIVO_SCREEN_SHARE_PRIVACY_SETTINGS, ScreenSharePrivacyActionId.VIVO_PRIVACY_SETTINGS, ScreenSharePrivacyActionId.OPPO_SETTINGS_HOME});
    private final Function0<List<ScreenSharePrivacyActionId>> reachablePrivacyActionIds;
    private final ScreenSharePrivacyRuntimeEnvironment runtimeEnvironment;

    public ScreenSharePrivacyActionResolver(ScreenSharePrivacyRuntimeEnvironment runtimeEnvironment, Function0<List<ScreenSharePrivacyActionId>> reachablePrivacyActionIds) {
        Intrinsics.checkNotNullParameter(runtimeEnvironment, "runtimeEnvironment");
        Intrinsics.checkNotNullParameter(reachablePrivacyActionIds, "reachablePrivacyActionIds");
        this.runtimeEnvironment = runtimeEnvironment;
        this.reachablePrivacyActionIds = reachablePrivacyActionIds;
    }

    public final ScreenSharePrivacyAction resolve() {
        // The supplier is invoked once per resolve call and copied into a set, so its order and
        // any duplicates do not affect the result.
        Set reachable = CollectionsKt.toSet((Iterable) this.reachablePrivacyActionIds.invoke());
        Iterator<ScreenSharePrivacyActionId> it = PRIVACY_ACTION_ORDER.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            ScreenSharePrivacyActionId screenSharePrivacyActionId = it.next();
            // For example, a vivo device whose reachable ids are [VIVO_PRIVACY_SETTINGS,
            // VIVO_SCREEN_SHARE_PRIVACY_SETTINGS] gets VIVO_SCREEN_SHARE_PRIVACY_SETTINGS, because
            // that id comes first in PRIVACY_ACTION_ORDER. When no id passes both filters, the
            // loop ends and resolve returns null.
            if (reachable.contains(screenSharePrivacyActionId) && ScreenSharePrivacyActionKt.isSupportedBy(screenSharePrivacyActionId, this.runtimeEnvironment)) {
                return Companion.toAction(screenSharePrivacyActionId);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorTag) {
            this();
        }

        private Companion() {
        }

        /**
         * A public static entry point that returns collectOpenable's filtered list for the given
         * context.
         */
        public static List reachableActionIds(Context context) {
            return collectOpenable(context);
        }

        // Keeps the actions, in priority order, whose settings screen can be opened on this device.
        private static final List<ScreenSharePrivacyActionId> collectOpenable(Context context) {
            List<ScreenSharePrivacyActionId> list = ScreenSharePrivacyActionResolver.PRIVACY_ACTION_ORDER;
            ArrayList<ScreenSharePrivacyActionId> openable = new ArrayList<>();
            for (ScreenSharePrivacyActionId id : list) {
                // Each id is converted to an action and checked with the navigator's canOpen,
                // which resolves its intent through the context's PackageManager.
                if (ScreenSharePrivacyActionNavigator.INSTANCE.canOpen(context, ScreenSharePrivacyActionResolver.Companion.toAction(id))) {
                    openable.add(id);
                }
            }
            return openable;
        }

        public final ScreenSharePrivacyAction toAction(ScreenSharePrivacyActionId screenSharePrivacyActionId) {
            Intrinsics.checkNotNullParameter(screenSharePrivacyActionId, "<this>");
            // Each id gets a fixed Chinese user-facing label. Only the id matters to buildIntent.
            switch (screenSharePrivacyActionId) {
                case XIAOMI_ELECTRIC_RISK_SETTINGS:
                    return new ScreenSharePrivacyAction(screenSharePrivacyActionId, "去隐私安全设置");
                case VIVO_SCREEN_SHARE_PRIVACY_SETTINGS:
                    return new ScreenSharePrivacyAction(screenSharePrivacyActionId, "去屏幕共享隐私保护设置");
                case VIVO_PRIVACY_SETTINGS:
                    return new ScreenSharePrivacyAction(screenSharePrivacyActionId, "去隐私设置");
                case OPPO_SETTINGS_HOME:
                    return new ScreenSharePrivacyAction(screenSharePrivacyActionId, "去系统设置");
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final ScreenSharePrivacyActionResolver from(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Only the application context reaches the supplier, not the caller's context.
            Context context2 = context.getApplicationContext();
            // The device identity is captured from ScreenSharePrivacyRuntimeEnvironment.fromDevice
            // when the resolver is built, and the constant 8 is passed to ContextTask as given.
            return new ScreenSharePrivacyActionResolver(ScreenSharePrivacyRuntimeEnvironment.Companion.fromDevice(), new ContextTask(context2, 8));
        }
    }
}
