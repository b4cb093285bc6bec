/*
 * Renders several Compose fragments from one Function3, choosing the fragment by the integer
 * variant given at construction. Variant 7 reads a navigation route and shows the matching
 * settings, subscription or info page, each wired to callbacks built around a NavHostController.
 * Variant 8 emits a centered column card with a disconnected-network icon, two text lines and a
 * retry button. Every other variant emits a membership card column with a crown image, title,
 * benefits and action buttons. The three untyped fields carry different objects per variant and
 * are cast inside invoke, so the constructor arguments must match what the chosen variant expects.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.EffectsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WifiOffKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Composable lambda shared by several screens; {@link #variant} selects which content is emitted.
 */
public final class MainScreenLambda implements Function3 {
    /**
     * Chooses the branch in invoke: 7 goes to routeContent, 8 to the network card, and any other
     * value to the membership card. It is fixed at construction, so one instance always renders
     * the same kind of content.
     */
    public final int variant;
    /**
     * Variant 8 casts this to Context and the membership card casts it to Function0. The Context
     * constructor stores its Context here even though that argument is passed second.
     */
    public final Object third;
    /**
     * Read as a NavHostController by variant 7, a NetworkMonitorService by variant 8 and a
     * MembershipInfo by the default branch. A wrong type fails with ClassCastException only when
     * invoke runs, not at construction.
     */
    public final Object first;
    /**
     * Cast to Function0 by variant 8 (the retry callback) and by the membership card (its first
     * action callback).
     */
    public final Object second;

    // The 3-arg constructor (always variant 5) went to MainScreenLambda.orphans.lib.java (nothing constructs it).

    public MainScreenLambda(Object first, Context context, Object second, int variant) {
        // The argument order here is first, context, second, but the fields are filled as first,
        // second and context-into-third. Callers must keep this mapping in mind because the other
        // constructor fills the fields in argument order.
        this.variant = variant;
        this.first = first;
        third = context;
        this.second = second;
    }

    public MainScreenLambda(Object first, Object second, Object third, int variant) {
        // Fills each field from the argument in the same position, so this constructor suits
        // variants whose third value is not a Context, such as the membership card with two
        // Function0 callbacks.
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Shows the page that belongs to the route without its query part.
    private final Object routeContent(Object routeArg, Object composerArg, Object changedArg) {
        // The route arrives untyped from the Function3 call and is cast to String, which may be
        // null. A null route falls through to the empty group at the end.
        String route = (String) routeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the caller's flags say nothing about the route (bits masked by 6 are zero),
        // composer.changed(route) fills them with 4 if it changed or 2 if not. The body is skipped
        // only when the masked result equals 18. For example, changed=16 with an unchanged route
        // gives 16|2=18, so the page is skipped while the composer allows skipping. With changed=0
        // the result is at most 2 or 4, so the page is always rebuilt.
        if ((((changed & 6) == 0 ? changed | (composer.changed(route) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String baseRoute;
            if (route != null) {
                // Strips everything from the first '?' onward. The third argument returns the
                // whole string when no '?' exists, so "subscription?from=home" and "subscription"
                // both yield "subscription".
                baseRoute = StringsKt.substringBefore(route, '?', route);
            } else {
                baseRoute = null;
            }
            // A null base route (only from a null route) skips the switch and emits the empty
            // group in the else branch, keeping the composer's group structure the same as an
            // unknown route.
            if (baseRoute != null) {
                // Switching on the hash lets Java branch on a route string. Each case still checks
                // equals, so another route with the same hash takes the empty group and never
                // opens the wrong page.
                int hashCode = baseRoute.hashCode();
                // Sentinel returned by rememberedValue when a slot has never been written. It is
                // compared by identity to detect the first composition of each remembered
                // callback.
                Object emptyMarker = Composer.Companion.getEmpty();
                // The cast runs for every non-null route, even ones that match no page, so first
                // must be a NavHostController whenever variant 7 is used.
                NavHostController navigator = (NavHostController) this.first;
                switch (hashCode) {
                    case -2041018891:
                        {
                            // A hash match with a different string emits the same empty replace
                            // group that default and null routes use. No page content is produced
                            // in that case.
                            if (!baseRoute.equals("account_settings")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            // Each page opens an outer replace group with its own key, so
                            // switching routes replaces the previous page's slots instead of
                            // reusing them for different content.
                            composer.startReplaceGroup(-1748476384);
                            // An inner group wraps the remember step. The callback is recreated
                            // only when the navigator instance differs from the last composition
                            // or the slot is still empty. Otherwise the same Function0 object is
                            // passed down, which lets SimplePage skip when nothing else changed.
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 21);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            // A titled page whose back or close action is the remembered navigator
                            // callback. The same call pattern, with a different title and callback
                            // tag, repeats for each SimplePage route below.
                            SimplePageKt.SimplePage("\u8d26\u53f7\u8bbe\u7f6e", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -1669260756:
                        {
                            if (!baseRoute.equals("product_principle")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1747259138);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                // Same remember pattern as account_settings, but with
                                // NavigationAction tag 27 and its own outer group key.
                                remembered = new NavigationAction(navigator, 27);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            SimplePageKt.SimplePage("\u4ea7\u54c1\u539f\u7406\u58f0\u660e", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -1533393855:
                        {
                            if (!baseRoute.equals("agent_cooperation")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1744810758);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                // This route builds its callback as a SettingsCallback (tag 3)
                                // rather than a NavigationAction. Which class is used decides the
                                // action run when the page's callback fires.
                                remembered = new SettingsCallback(navigator, 3);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            SimplePageKt.SimplePage("\u4ee3\u7406\u5408\u4f5c", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -738813012:
                        {
                            if (!baseRoute.equals("membership_tab")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1745309734);
                            composer.startReplaceGroup(5004770);
                            // The membership tab remembers two callbacks in separate groups opened
                            // in a fixed order. Groups are matched by position, so reordering them
                            // would hand each cached callback to the wrong slot on the next
                            // composition.
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new SettingsCallback(navigator, 1);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(5004770);
                            boolean changedAgain = composer.changedInstance(navigator);
                            Object rememberedSecond = composer.rememberedValue();
                            if (changedAgain || rememberedSecond == emptyMarker) {
                                rememberedSecond = new SettingsCallback(navigator, 2);
                                composer.updateRememberedValue(rememberedSecond);
                            }
                            Function0 secondAction = (Function0) rememberedSecond;
                            composer.endReplaceGroup();
                            // The first callback slot is passed null, and the trailing ints are
                            // 3072 and 17 here versus 0 and 24 for the other two subscription
                            // routes. The callbacks fill the second and third positions instead of
                            // the first and second.
                            CollectionUtils.SubscriptionScreen(null, action, secondAction, false, false, composer, 3072, 17);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -582995343:
                        {
                            if (!baseRoute.equals("customer_service_wechat")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1747979392);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 24);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            // Uses the same title literal as the customer_service route but a
                            // different callback (tag 24 instead of 23). The two routes render
                            // identical headings with separate actions.
                            SimplePageKt.SimplePage("\u8054\u7cfb\u5ba2\u670d", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -303333299:
                        {
                            if (!baseRoute.equals("activity_subscription")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1743938790);
                            composer.startReplaceGroup(5004770);
                            // Three callbacks are remembered one after another, each in its own
                            // group. Two come from SettingsCallback (tags 7 and 8) and the third
                            // from NavigationAction (tag 22). All three are rebuilt together
                            // whenever the navigator instance changes.
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new SettingsCallback(navigator, 7);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(5004770);
                            boolean changedAgain = composer.changedInstance(navigator);
                            Object rememberedSecond = composer.rememberedValue();
                            if (changedAgain || rememberedSecond == emptyMarker) {
                                rememberedSecond = new SettingsCallback(navigator, 8);
                                composer.updateRememberedValue(rememberedSecond);
                            }
                            Function0 secondAction = (Function0) rememberedSecond;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(5004770);
                            boolean changedThird = composer.changedInstance(navigator);
                            Object rememberedThird = composer.rememberedValue();
                            if (changedThird || rememberedThird == emptyMarker) {
                                rememberedThird = new NavigationAction(navigator, 22);
                                composer.updateRememberedValue(rememberedThird);
                            }
                            Function0 thirdAction = (Function0) rememberedThird;
                            composer.endReplaceGroup();
                            // The three remembered callbacks fill the first three positions of
                            // SubscriptionScreen, and the flag ints 0 and 24 match the
                            // subscription route's call.
                            CollectionUtils.SubscriptionScreen(action, secondAction, thirdAction, false, false, composer, 0, 24);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -191501435:
                        {
                            if (!baseRoute.equals("feedback")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1747742304);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 25);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            SimplePageKt.SimplePage("\u610f\u89c1\u53cd\u9988", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -60936364:
                        {
                            if (!baseRoute.equals("customer_service")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1748231360);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 23);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            SimplePageKt.SimplePage("\u8054\u7cfb\u5ba2\u670d", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -19775341:
                        {
                            if (!baseRoute.equals("permission_settings")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1746769152);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 29);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            SimplePageKt.SimplePage("\u6743\u9650\u8bbe\u7f6e", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case 341203229:
                        {
                            if (!baseRoute.equals("subscription")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1744522737);
                            composer.startReplaceGroup(5004770);
                            // The same three-callback layout as activity_subscription, but all
                            // three are SettingsCallback instances (tags 4, 5, 6). These tags
                            // differ from that route's callbacks, so the two screens share a
                            // layout but run different actions.
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new SettingsCallback(navigator, 4);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(5004770);
                            boolean changedAgain = composer.changedInstance(navigator);
                            Object rememberedSecond = composer.rememberedValue();
                            if (changedAgain || rememberedSecond == emptyMarker) {
                                rememberedSecond = new SettingsCallback(navigator, 5);
                                composer.updateRememberedValue(rememberedSecond);
                            }
                            Function0 secondAction = (Function0) rememberedSecond;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(5004770);
                            boolean changedThird = composer.changedInstance(navigator);
                            Object rememberedThird = composer.rememberedValue();
                            if (changedThird || rememberedThird == emptyMarker) {
                                rememberedThird = new SettingsCallback(navigator, 6);
                                composer.updateRememberedValue(rememberedThird);
                            }
                            Function0 thirdAction = (Function0) rememberedThird;
                            composer.endReplaceGroup();
                            CollectionUtils.SubscriptionScreen(action, secondAction, thirdAction, false, false, composer, 0, 24);
                            composer.endReplaceGroup();
                            break;
                        }
                    case 746841251:
                        {
                            if (!baseRoute.equals("order_history")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1747015230);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 28);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            // A single-callback page with NavigationAction tag 28, following the
                            // same remember-then-SimplePage sequence.
                            SimplePageKt.SimplePage("\u8ba2\u5355", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case 761757459:
                        {
                            if (!baseRoute.equals("help_center")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1745560896);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                // Uses SettingsCallback tag 0 rather than a NavigationAction,
                                // unlike the about_us and feedback pages.
                                remembered = new SettingsCallback(navigator, 0);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            SimplePageKt.SimplePage("\u5e2e\u52a9\u4e2d\u5fc3", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    case 855629896:
                        {
                            if (!baseRoute.equals("ai_record")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            // This route opens and closes its own replace group but emits nothing
                            // inside it, so the screen stays blank for ai_record. Its distinct key
                            // still separates it from the empty fallback group.
                            composer.startReplaceGroup(-1746508256);
                            // ai_record screen (ModeFlag.Screen, CallbackAdapter: exist nowhere) moved to MainScreenLambda.orphans.lib.java
                            composer.endReplaceGroup();
                            break;
                        }
                    case 1619363984:
                        {
                            if (!baseRoute.equals("about_us")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1747505216);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 26);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            SimplePageKt.SimplePage("\u5173\u4e8e\u6211\u4eec", action, composer, 6);
                            composer.endReplaceGroup();
                            break;
                        }
                    default:
                        // Any base route whose hash matches no case lands here and emits the
                        // shared empty group with the same key as the other fallbacks.
                        composer.startReplaceGroup(-1743387455);
                        composer.endReplaceGroup();
                        break;
                }
            } else {
                // Reached only when the route was null. It emits the same empty group so the
                // composition tree has the same shape as for an unknown route.
                composer.startReplaceGroup(-1743387455);
                composer.endReplaceGroup();
            }
        }
        // Returns Unit on every path, including the skip path, because the Function3 result is
        // ignored and only the emitted composition matters.
        return Unit.INSTANCE;
    }

    // qrCodeCard (variant 9) went to MainScreenLambda.orphans.lib.java (nothing constructs it).

    // guideCard (variant 10) went to MainScreenLambda.orphans.lib.java (nothing constructs it).

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The sentinel, the base modifier, Unit and the three fields are read once into locals
        // shared by the branches below.
        Object emptyMarker = Composer.Companion.getEmpty();
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object thirdValue = third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Only 7 and 8 have their own cases. Every other value falls to default, which expects a
        // MembershipInfo in first and two Function0 values in second and third.
        switch (variant) {
            // case 0: nothing constructs it; moved to MainScreenLambda.orphans.lib.java
            // case 1: nothing constructs it; moved to MainScreenLambda.orphans.lib.java
            // case 2: nothing constructs it; moved to MainScreenLambda.orphans.lib.java
            // case 3: nothing constructs it; moved to MainScreenLambda.orphans.lib.java
            // case 4: only BlurredRoundRectDrawer.orphans.lib.java constructs it; moved to MainScreenLambda.orphans.lib.java
            // case 5: nothing constructs it; moved to MainScreenLambda.orphans.lib.java
            // case 6: nothing constructs it; moved to MainScreenLambda.orphans.lib.java
            case 7:
                // The route string arrives as the scope argument, so the Function3 parameters are
                // reinterpreted by routeContent rather than used as a ColumnScope.
                return routeContent(scopeArg, composerArg, changedArg);
            case 8:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Throws if the Card scope is null, before any composer call, so no half-built
                    // group is left open.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    // Skips when bit 16 is set and bit 1 is clear (changed & 0x11 equals 16) and
                    // the composer permits it. For example, changed=16 skips and changed=17 forces
                    // recomposition.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column fills the parent's width with padding of 24 on all sides,
                        // which places the icon, texts and button away from the card's edges.
                        Modifier padded = Paddings.padding(SizeKt.fillMaxWidth(modifier, 1.0F),
                                24);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        // Children stack from the top and each is centered horizontally. The 48
                        // passes the alignment flags through to the measure policy.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        // The compound key and local map must be read before the node starts,
                        // because they describe the position and environment the new layout node
                        // is created in.
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Opens a reusable layout node. A node is created only while inserting for
                        // the first time. On later passes the existing node is reused, and the
                        // setters below only push values that differ.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composite key hash is written on insertion or when the cached value
                        // differs from the current key, avoiding a redundant write on every
                        // recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        // The modifier is applied last, after the measure policy and locals are in
                        // place on the node.
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // Builds the "Filled.WifiOff" vector once and caches it.
                        ImageVector icon = WifiOffKt.getWifiOff(Icons.Filled.INSTANCE);
                        Modifier iconSize = Sizes.size(modifier, 60);
                        long accent = AppColors.accent;
                        IconFactory.icon(icon, "\u7f51\u7edc\u65ad\u5f00", iconSize, accent, composer, 3504, 0);
                        SpacerKt.Spacer(Sizes.height(modifier, 20), composer, 0);
                        // The heading is white, 20sp and bold, and align(3) is given as its text
                        // alignment. A 15-high spacer separates it from the hint line below.
                        TextFactory.text("\u7f51\u7edc\u8fde\u63a5\u5df2\u65ad\u5f00", null, Colors.White, TextUnitKt.getSp(20), FontWeight.Companion.getBold(), null, 0L,
                                TextFactory.align(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
                        SpacerKt.Spacer(Sizes.height(modifier, 15), composer, 0);
                        // The hint line is 16sp with a 22sp line height and shares align(3) with
                        // the heading. A 25-high spacer then separates it from the button.
                        TextFactory.text("\u8bf7\u68c0\u67e5WiFi\u6216\u79fb\u52a8\u6570\u636e\u540e\u91cd\u8bd5", null,
                                ColorKt.Color(4288256409L), TextUnitKt.getSp(16), null, null, 0L, TextFactory.align(3), TextUnitKt.getSp(22), 0, false, 0, 0, null,
                                composer, 3462, 6, 129522);
                        SpacerKt.Spacer(Sizes.height(modifier, 25), composer, 0);
                        // The retry button spans the full width at height 44, with accent-colored
                        // ButtonColors and corners rounded by 8.
                        Modifier buttonModifier = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F),
                                44);
                        ButtonColors buttonColors = ButtonBridge.buttonColors(accent, 0L, 0L, 0L, composer, 0, 14);
                        RoundedCornerShape shape = Colors.roundedCorner(8);
                        composer.startReplaceGroup(-1746271574);
                        NetworkMonitorService service = (NetworkMonitorService) firstValue;
                        // The bitwise | (not ||) makes all three changed checks run on every pass.
                        // Each check reads its own slot, so short-circuiting would skip slots and
                        // misalign the remembered value that follows.
                        boolean changedService = composer.changedInstance(service);
                        Context context = (Context) thirdValue;
                        boolean changedAny = changedService | composer.changedInstance(context);
                        Function0 onRetry = (Function0) secondValue;
                        boolean changedAll = changedAny | composer.changed(onRetry);
                        Object remembered = composer.rememberedValue();
                        // The retry action is rebuilt when the service, the context or the onRetry
                        // callback changed, or on first composition. Otherwise the cached
                        // ActionRunner3 with tag 8 is reused.
                        if (changedAll || remembered == emptyMarker) {
                            remembered = new ActionRunner3(service, context, onRetry, 8);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The button's label content comes from the shared
                        // NetworkSingletons.retryButtonContent lambda, and clicking runs the
                        // remembered action.
                        ButtonKt.Button(action, buttonModifier, false, shape, buttonColors, null, null, null, null, NetworkSingletons.retryButtonContent, composer, 805306416, 484);
                        // Closes the node opened by startReusableNode. Each start must be matched
                        // here, or the composer's group stack is left unbalanced.
                        composer.endNode();
                    }
                    return unit;
                }
            // case 9, 10: nothing constructs it; moved to MainScreenLambda.orphans.lib.java
            default:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // The default branch applies the same null check and the same 16-and-not-1
                    // skip rule as the network card.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Unlike the network card, this column has no outer padding, and the
                        // horizontal padding is applied per child instead.
                        Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fullWidth);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // Vertical rhythm of the card: spacer 30, crown 100, spacer 20, title,
                        // spacer 15, benefits, spacer 25, actions, spacer 20.
                        SpacerKt.Spacer(Sizes.height(modifier, 30), composer, 0);
                        MembershipInfo info = (MembershipInfo) firstValue;
                        // getClass on a null reference throws NullPointerException, so a missing
                        // MembershipInfo fails here, after the node has been opened.
                        info.getClass();
                        // Draws the svip_crown drawable at a size of 100 with no content
                        // description, passing 48 and 120 as the Image call's flag ints.
                        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.svip_crown, composer, 0), null,
                                Sizes.size(modifier, 100), null, null, 0.0F, null, composer, 48, 120);
                        // The value 20 is reused as the horizontal padding for the title, benefits
                        // and actions, and as the height of two spacers. Changing it moves all of
                        // these together.
                        float padding = 20;
                        SpacerKt.Spacer(Sizes.height(modifier, padding), composer, 0);
                        MembershipWidgets.Title(info, Paddings.padding(modifier, padding, 0.0F, 2), composer, 48);
                        SpacerKt.Spacer(Sizes.height(modifier, 15), composer, 0);
                        MembershipWidgets.Benefits(info, Paddings.padding(modifier, padding, 0.0F, 2), composer, 48);
                        SpacerKt.Spacer(Sizes.height(modifier, 25), composer, 0);
                        Modifier actionsModifier = Paddings.padding(modifier, padding, 0.0F, 2);
                        // second and third are cast to Function0 and passed as the card's two
                        // action callbacks in that order, so swapping them at construction swaps
                        // the buttons' behavior.
                        MembershipWidgets.Actions(info, (Function0) secondValue, (Function0) thirdValue, actionsModifier, composer, 3072);
                        SpacerKt.Spacer(Sizes.height(modifier, padding), composer, 0);
                        // Ends the column node opened above, matching startReusableNode before
                        // Unit is returned.
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
