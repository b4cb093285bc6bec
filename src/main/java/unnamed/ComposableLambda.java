package unnamed;

import android.net.Uri;
import android.os.BaseBundle;

import java.util.List;

/**
 * Four lambdas share one class. Kinds 0 to 2 read payload as a ToolbarCard and content as an
 * AuthManager. Any other kind reads content as a List of Uri and payload as an HL.
 */
public final class ComposableLambda implements LL {
    public final int kind;
    public final Object content;
    public final Object payload;

    public ComposableLambda(int kind, Object content, Object payload) {
        this.kind = kind;
        this.content = content;
        this.payload = payload;
    }

    /**
     * toolbarCard goes into payload and authManager into content, matching the casts in invoke.
     */
    public ComposableLambda(ToolbarCard toolbarCard, AuthManager authManager, int kind) {
        this.kind = kind;
        this.payload = toolbarCard;
        this.content = authManager;
    }

    @Override
    public Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                NavigationScope composable = (NavigationScope) scopeArg;
                ComposableInfo entry = (ComposableInfo) entryArg;
                ep composer = (ep) composerArg;

                FR.r(composable, "$this$composable");
                FR.r(entry, "it");

                composer.V(5004770);
                boolean changed = composer.i((ToolbarCard) this.payload);
                Object callback = composer.K();
                // A new NavigationAction is built only when the check on payload is true or the
                // value read back equals Wo.a. Otherwise the earlier instance is passed on, so the
                // callback object stays the same between calls.
                if (changed || callback == Wo.a) {
                    callback = new NavigationAction((ToolbarCard) this.payload, 10);
                    composer.ag(callback);
                }
                composer.p(false);
                ComposeUtils3.showMembership((AuthManager) this.content, (FL) callback, composer, 0);
                return cF0.a;
            }
            case 1: {
                TipMessage tipMessage;
                NavigationScope navHostController2 = (NavigationScope) scopeArg;
                ComposableInfo composer = (ComposableInfo) entryArg;
                ep composer2 = (ep) composerArg;

                FR.r(navHostController2, "$this$composable");
                FR.r(composer, "backStackEntry");

                // The bundle is fetched again for each argument. A missing bundle falls back to no
                // preferred offer, no toast, no message, icon 0 and 3500.
                BaseBundle args = composer.arguments.getBundle();
                String preferredOfferId = args == null ? null : args.getString("preferred");
                BaseBundle args2 = composer.arguments.getBundle();
                boolean showToast = args2 == null ? false : args2.getBoolean("showToast");
                BaseBundle args3 = composer.arguments.getBundle();
                String toastMessage = args3 == null ? null : args3.getString("toastMessage");
                BaseBundle args4 = composer.arguments.getBundle();
                int toastIconRes = args4 == null ? 0 : args4.getInt("toastIconRes");
                BaseBundle args5 = composer.arguments.getBundle();
                // 3500 applies only when the whole bundle is null. A bundle lacking the key yields
                // getLong's default of 0.
                long toastDuration = args5 == null ? 3500 : args5.getLong("toastDuration");

                // Icon resource 0 means no icon, so it becomes null rather than being passed as an
                // id.
                Integer iconRes = toastIconRes != 0 ? Integer.valueOf(toastIconRes) : null;
                tipMessage = new TipMessage(showToast, toastMessage, iconRes, toastDuration);

                // The four blocks differ only in the NavigationAction code, 14 to 17. Their
                // results feed SubscriptionScreen as first, then AuthManager, then second, third
                // and fourth.
                composer2.V(5004770);
                boolean firstChanged = composer2.i((ToolbarCard) this.payload);
                Object callback = composer2.K();
                if (firstChanged || callback == Wo.a) {
                    callback = new NavigationAction((ToolbarCard) this.payload, 14);
                    composer2.ag(callback);
                }
                FL onFirstAction = (FL) callback;
                composer2.p(false);
                composer2.V(5004770);
                boolean secondChanged = composer2.i((ToolbarCard) this.payload);
                callback = composer2.K();
                if (secondChanged || callback == Wo.a) {
                    callback = new NavigationAction((ToolbarCard) this.payload, 15);
                    composer2.ag(callback);
                }
                FL onSecondAction = (FL) callback;
                composer2.p(false);
                composer2.V(5004770);
                boolean thirdChanged = composer2.i((ToolbarCard) this.payload);
                callback = composer2.K();
                if (thirdChanged || callback == Wo.a) {
                    callback = new NavigationAction((ToolbarCard) this.payload, 16);
                    composer2.ag(callback);
                }
                FL onThirdAction = (FL) callback;
                composer2.p(false);
                composer2.V(5004770);
                boolean fourthChanged = composer2.i((ToolbarCard) this.payload);
                callback = composer2.K();
                if (fourthChanged || callback == Wo.a) {
                    callback = new NavigationAction((ToolbarCard) this.payload, 17);
                    composer2.ag(callback);
                }
                FL onFourthAction = (FL) callback;
                composer2.p(false);
                SubscriptionScreens.SubscriptionScreen(onFirstAction, (AuthManager) this.content, onSecondAction, onThirdAction, onFourthAction, null, preferredOfferId, tipMessage, 0L, composer2, 0, 288);
                return cF0.a;
            }
            case 2: {
                TipMessage toastConfig;
                NavigationScope composable = (NavigationScope) scopeArg;
                ComposableInfo entry = (ComposableInfo) entryArg;
                ep composer = (ep) composerArg;

                FR.r(composable, "$this$composable");
                FR.r(entry, "backStackEntry");

                // Same argument parsing as kind 1, without a preferred offer.
                BaseBundle args = entry.arguments.getBundle();
                boolean showToast = args == null ? false : args.getBoolean("showToast");
                BaseBundle args2 = entry.arguments.getBundle();
                String toastMessage = args2 == null ? null : args2.getString("toastMessage");
                BaseBundle args3 = entry.arguments.getBundle();
                int toastIconRes = args3 == null ? 0 : args3.getInt("toastIconRes");
                BaseBundle args4 = entry.arguments.getBundle();
                long toastDuration = args4 == null ? 3500 : args4.getLong("toastDuration");

                Integer iconRes = toastIconRes != 0 ? Integer.valueOf(toastIconRes) : null;
                toastConfig = new TipMessage(showToast, toastMessage, iconRes, toastDuration);

                composer.V(5004770);
                boolean changed = composer.i((ToolbarCard) this.payload);
                Object callback = composer.K();
                if (changed || callback == Wo.a) {
                    callback = new NavigationAction((ToolbarCard) this.payload, 18);
                    composer.ag(callback);
                }
                FL onAction = (FL) callback;
                composer.p(false);
                ActivityScreenKt.ActivityScreen(onAction, (AuthManager) this.content, null, toastConfig, 0L, composer, 0, 20);
                return cF0.a;
            }
            default: {
                ComposeTarget items = (ComposeTarget) scopeArg;
                int imageIndex = ((Number) entryArg).intValue();
                ep composer = (ep) composerArg;
                int changed = ((Number) changedArg).intValue();

                FR.r(items, "$this$items");

                // If neither bit of 48 is set, one is chosen here: 32 when composer.e(imageIndex)
                // is true, otherwise 16. For example, 0 becomes 32 or 16.
                if ((changed & 48) == 0) {
                    changed |= composer.e(imageIndex) ? 32 : 16;
                }
                // Rendering is skipped only when bits 0x80 and 0x10 are set, bit 0x01 is clear and
                // composer.A() is true.
                if ((changed & 0x91) == 0x90 && composer.A()) {
                    composer.Q();
                    return cF0.a;
                }
                // imageIndex must lie within the list, or get throws IndexOutOfBoundsException.
                Uri selectedImage = (Uri) ((List) this.content).get(imageIndex);

                composer.V(-1633490746);
                // The non-short-circuit | always calls composer.g, even when the index bits
                // already equal 32.
                boolean invalid = (changed & 112) == 32 | composer.g((HL) this.payload);
                Object callback = composer.K();
                if (invalid || callback == Wo.a) {
                    callback = new IntCallback(imageIndex, 2, (HL) this.payload);
                    composer.ag(callback);
                }
                FL onClick = (FL) callback;
                composer.p(false);
                ThumbnailComposables.showThumbnail(selectedImage, onClick, composer, 0);
                return cF0.a;
            }
        }
    }
}
