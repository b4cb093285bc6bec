/*
 * Holds one of four Compose content lambdas chosen by kind, each invoked with a scope, an entry or
 * index, a Composer and change flags. The three navigation kinds check their receiver and entry
 * for null, remember NavigationAction callbacks built from payload so they keep their identity
 * across recompositions, and then call a screen composable with those callbacks and content. Two
 * of them first turn the back-stack entry's arguments into a TipMessage. The list kind resolves a
 * Uri by index from content and shows it with a remembered IntCallback that wraps payload.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.BaseBundle;

import java.util.List;

/**
 * Four lambdas share one class. Kinds 0 to 2 read payload as a NavHostController and content as an
 * AuthManager. Any other kind reads content as a List of Uri and payload as an HL.
 */
public final class ComposableLambda implements Function4 {
    /**
     * Picks the branch of invoke; every value other than 0, 1 and 2 takes the list-item branch.
     */
    public final int kind;
    public final Object content;
    public final Object payload;

    public ComposableLambda(int kind, Object content, Object payload) {
        this.kind = kind;
        this.content = content;
        this.payload = payload;
    }

    /**
     * Navigation form: the NavHostController becomes payload and the AuthManager becomes content,
     * the reverse of their parameter order.
     */
    public ComposableLambda(NavHostController toolbarCard, AuthManager authManager, int kind) {
        this.kind = kind;
        this.payload = toolbarCard;
        this.content = authManager;
    }

    @Override
    public Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;

                // checkNotNullParameter throws if either argument is null, before anything is
                // remembered.
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                // startReplaceGroup and endReplaceGroup bracket the remembered slot so the value
                // read by rememberedValue belongs to this call site.
                composer.startReplaceGroup(5004770);
                boolean changed = composer.changedInstance((NavHostController) this.payload);
                Object callback = composer.rememberedValue();
                // A new NavigationAction is built only when the check on payload is true or the
                // value read back equals Composer.Companion.getEmpty(). Otherwise the earlier instance is passed on, so the
                // callback object stays the same between calls.
                if (changed || callback == Composer.Companion.getEmpty()) {
                    callback = new NavigationAction((NavHostController) this.payload, 10);
                    composer.updateRememberedValue(callback);
                }
                composer.endReplaceGroup();
                ComposeUtils3.showMembership((AuthManager) this.content, (NavHostController) this.payload, (Function0) callback, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                TipMessage tipMessage;
                AnimatedContentScope navHostController2 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry composer = (NavBackStackEntry) entryArg;
                Composer composer2 = (Composer) composerArg;

                Intrinsics.checkNotNullParameter(navHostController2, "$this$composable");
                Intrinsics.checkNotNullParameter(composer, "backStackEntry");

                // Each argument is read through a fresh getArguments() call with its own null
                // check. The defaults (null, false, null, 0, 3500) apply only when the whole
                // bundle is null; a present bundle missing a key yields Bundle's own defaults, so
                // toastDuration is then 0, not 3500.
                BaseBundle args = composer.getArguments();
                String preferredOfferId = args == null ? null : args.getString("preferred");
                BaseBundle args2 = composer.getArguments();
                boolean showToast = args2 == null ? false : args2.getBoolean("showToast");
                BaseBundle args3 = composer.getArguments();
                String toastMessage = args3 == null ? null : args3.getString("toastMessage");
                BaseBundle args4 = composer.getArguments();
                int toastIconRes = args4 == null ? 0 : args4.getInt("toastIconRes");
                BaseBundle args5 = composer.getArguments();
                long toastDuration = args5 == null ? 3500 : args5.getLong("toastDuration");

                // A resource id of 0 means no icon: toastIconRes 0 gives a null iconRes, while any
                // other id is boxed as it stands.
                Integer iconRes = toastIconRes != 0 ? Integer.valueOf(toastIconRes) : null;
                tipMessage = new TipMessage(showToast, toastMessage, iconRes, toastDuration);

                // Four groups in a fixed order each remember one NavigationAction, with codes 14,
                // 15, 16 and 17. Compose matches remembered values by position, so reordering or
                // dropping a group would hand a callback to the wrong slot.
                composer2.startReplaceGroup(5004770);
                boolean firstChanged = composer2.changedInstance((NavHostController) this.payload);
                Object callback = composer2.rememberedValue();
                if (firstChanged || callback == Composer.Companion.getEmpty()) {
                    callback = new NavigationAction((NavHostController) this.payload, 14);
                    composer2.updateRememberedValue(callback);
                }
                Function0 onFirstAction = (Function0) callback;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(5004770);
                boolean secondChanged = composer2.changedInstance((NavHostController) this.payload);
                callback = composer2.rememberedValue();
                if (secondChanged || callback == Composer.Companion.getEmpty()) {
                    callback = new NavigationAction((NavHostController) this.payload, 15);
                    composer2.updateRememberedValue(callback);
                }
                Function0 onSecondAction = (Function0) callback;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(5004770);
                boolean thirdChanged = composer2.changedInstance((NavHostController) this.payload);
                callback = composer2.rememberedValue();
                if (thirdChanged || callback == Composer.Companion.getEmpty()) {
                    callback = new NavigationAction((NavHostController) this.payload, 16);
                    composer2.updateRememberedValue(callback);
                }
                Function0 onThirdAction = (Function0) callback;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(5004770);
                boolean fourthChanged = composer2.changedInstance((NavHostController) this.payload);
                callback = composer2.rememberedValue();
                if (fourthChanged || callback == Composer.Companion.getEmpty()) {
                    callback = new NavigationAction((NavHostController) this.payload, 17);
                    composer2.updateRememberedValue(callback);
                }
                Function0 onFourthAction = (Function0) callback;
                composer2.endReplaceGroup();
                // The four callbacks fill the first, third, fourth and fifth argument positions,
                // with content as the AuthManager between the first two.
                SubscriptionScreens.SubscriptionScreen(onFirstAction, (AuthManager) this.content, onSecondAction, onThirdAction, onFourthAction, null, preferredOfferId, tipMessage, 0L, composer2, 0, 288);
                return Unit.INSTANCE;
            }
            case 2: {
                TipMessage toastConfig;
                AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;

                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "backStackEntry");

                // Same argument reading as kind 1 without the preferred offer id; the 3500 default
                // again applies only when the bundle is null.
                BaseBundle args = entry.getArguments();
                boolean showToast = args == null ? false : args.getBoolean("showToast");
                BaseBundle args2 = entry.getArguments();
                String toastMessage = args2 == null ? null : args2.getString("toastMessage");
                BaseBundle args3 = entry.getArguments();
                int toastIconRes = args3 == null ? 0 : args3.getInt("toastIconRes");
                BaseBundle args4 = entry.getArguments();
                long toastDuration = args4 == null ? 3500 : args4.getLong("toastDuration");

                Integer iconRes = toastIconRes != 0 ? Integer.valueOf(toastIconRes) : null;
                toastConfig = new TipMessage(showToast, toastMessage, iconRes, toastDuration);

                composer.startReplaceGroup(5004770);
                boolean changed = composer.changedInstance((NavHostController) this.payload);
                Object callback = composer.rememberedValue();
                if (changed || callback == Composer.Companion.getEmpty()) {
                    callback = new NavigationAction((NavHostController) this.payload, 18);
                    composer.updateRememberedValue(callback);
                }
                Function0 onAction = (Function0) callback;
                composer.endReplaceGroup();
                // Passes null as the third argument and 0L after the toast settings built above.
                ActivityScreenKt.ActivityScreen(onAction, (AuthManager) this.content, null, toastConfig, 0L, composer, 0, 20);
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int imageIndex = ((Number) entryArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();

                Intrinsics.checkNotNullParameter(items, "$this$items");

                // If neither bit of 48 is set, one is chosen here: 32 when composer.changed(imageIndex)
                // is true, otherwise 16. For example, 0 becomes 32 or 16.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(imageIndex) ? 32 : 16;
                }
                // Rendering is skipped only when bits 0x80 and 0x10 are set, bit 0x01 is clear and
                // composer.getSkipping() is true.
                if ((changed & 0x91) == 0x90 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // List.get throws if imageIndex falls outside content, so callers must supply
                // indexes within the list.
                Uri selectedImage = (Uri) ((List) this.content).get(imageIndex);

                composer.startReplaceGroup(-1633490746);
                // True when the bits under 112 equal exactly 32, as when the check above set 32
                // because imageIndex changed, or when payload differs from last time. The
                // non-short-circuit | makes composer.changed run on every pass, keeping the
                // Composer's recorded slots aligned whether or not the first test holds.
                boolean invalid = (changed & 112) == 32 | composer.changed((Function1) this.payload);
                Object callback = composer.rememberedValue();
                if (invalid || callback == Composer.Companion.getEmpty()) {
                    // The new callback captures imageIndex and payload, which is why a change in
                    // either forces a rebuild.
                    callback = new IntCallback(imageIndex, 2, (Function1) this.payload);
                    composer.updateRememberedValue(callback);
                }
                Function0 onClick = (Function0) callback;
                composer.endReplaceGroup();
                FeedbackScreen.ImageAttachment(selectedImage, onClick, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
