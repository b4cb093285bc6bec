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
     * Selects the content emitted by invoke: 0 to 6 and 8 are inline cases, 7, 9 and 10 go to
     * private methods, and any other value, including negatives, renders the membership card in
     * the default branch. The constructors never check the value.
     */
    public final int variant;
    /**
     * Its type depends on variant: Context for 0, 5, 8 and 9; c60 for 1 and 4; FL for 2, 3 and the
     * default; Mv0 holding a Number for 6; JL for 7 and 10. A mismatched type throws
     * ClassCastException when invoke runs, not here.
     */
    public final Object third;
    /**
     * Its type depends on variant: String for 0, 2 and 3; VideoEntry for 1; AccountViewModel for
     * 4; FL for 5 and 6; a70 for 7; NetworkMonitorService for 8; HX for 9 and 10; MembershipInfo
     * for the default.
     */
    public final Object first;
    /**
     * Its type depends on variant: UpdateMarker for 0; JL for 1; FL for 2, 8 and the default;
     * String for 3; c60 for 4, 5 and 9; ItemState for 6; AuthManager for 7; pu0 for 10.
     */
    public final Object second;

    /**
     * Always builds variant 5. The arguments are stored so that case 5 reads onClose from first,
     * qrState from second and context from third; reordering these assignments would break its
     * casts.
     */
    public MainScreenLambda(Context context, Function0 onClose, MutableState qrState) {
        variant = 5;
        third = context;
        this.first = onClose;
        this.second = qrState;
    }

    /**
     * Puts the Context in third, where variants 0, 5, 8 and 9 read it. The argument order differs
     * from the field order, so callers must not pass the context in the first position.
     */
    public MainScreenLambda(Object first, Context context, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        third = context;
        this.second = second;
    }

    /**
     * Stores the three values as given. The caller must match the slot types that the chosen
     * variant casts to.
     */
    public MainScreenLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Shows the page that belongs to the route without its query part.
    private final Object routeContent(Object routeArg, Object composerArg, Object changedArg) {
        // Variant 7 only. routeArg must be a String or null, composerArg an ep and changedArg a
        // Number; any other type throws ClassCastException.
        String route = (String) routeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When bits 6 of changed are clear, 4 or 2 is ORed in from composer.g(route) before the
        // test. For example, changed = 16 with g false gives 18, and 18 & 0x13 = 18, so
        // composer.A() is consulted. With g true it gives 20, and 20 & 0x13 = 16, so the page is
        // always rendered.
        if ((((changed & 6) == 0 ? changed | (composer.changed(route) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String baseRoute;
            // A null route leaves baseRoute null and reaches the same V(-1743387455)/p(false) pair
            // as an unknown route.
            if (route != null) {
                baseRoute = StringsKt.substringBefore(route, '?', route);
            } else {
                baseRoute = null;
            }
            if (baseRoute != null) {
                // The switch uses String.hashCode. Each case re-checks with equals, so another
                // route that happens to share a hash falls back to the same empty pair as default
                // instead of showing the wrong page.
                int hashCode = baseRoute.hashCode();
                Object emptyMarker = Composer.Companion.getEmpty();
                // The cast runs before any route is matched, so first must be an a70 even for
                // unknown routes.
                NavHostController navigator = (NavHostController) this.first;
                switch (hashCode) {
                    case -2041018891:
                        {
                            if (!baseRoute.equals("account_settings")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1748476384);
                            // Every remembered callback is bracketed by V(5004770) and p(false).
                            // The value read from composer.K() is replaced only when
                            // composer.i(navigator) returns true or the slot still holds
                            // emptyMarker. The int passed to NavigationAction or SettingsCallback
                            // differs per route and must stay distinct.
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 21);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            SimplePageKt.SimplePage("\u8d26\u53f7\u8bbe\u7f6e", action, composer, 6);
                            // Closes the per-route V opened above. Every branch, matched or not,
                            // emits exactly one V and one closing p(false) at this level.
                            composer.endReplaceGroup();
                            break;
                        }
                    case -1669260756:
                        {
                            // Every case has the same shape: on an equals mismatch it emits the
                            // fallback pair and breaks before remembering anything.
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
                            // This route passes null as the first SubscriptionScreen argument and
                            // 3072, 17 as trailing ints. The other two subscription routes pass
                            // three callbacks with 0, 24.
                            if (!baseRoute.equals("membership_tab")) {
                                composer.startReplaceGroup(-1743387455);
                                composer.endReplaceGroup();
                                break;
                            }
                            composer.startReplaceGroup(-1745309734);
                            composer.startReplaceGroup(5004770);
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            // Codes 1 and 2 here, and the second remember block repeats the
                            // navigator check separately. Both blocks must stay in the same order
                            // on every pass, because composer.K() reads slots in sequence.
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
                            CollectionUtils.SubscriptionScreen(null, action, secondAction, false, false, composer, 3072, 17);
                            composer.endReplaceGroup();
                            break;
                        }
                    case -582995343:
                        {
                            // Shows the same title string as the customer_service route but uses
                            // NavigationAction code 24, where customer_service uses 23.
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
                            boolean changedNavigator = composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            // This route mixes SettingsCallback codes 7 and 8 with
                            // NavigationAction code 22. The subscription route uses
                            // SettingsCallback 4, 5 and 6 for the same three positions.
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
                            // The third remembered callback is kept separate from the first two.
                            // Merging these blocks would change how many slots are read and shift
                            // every later composer.K() value.
                            boolean changedThird = composer.changedInstance(navigator);
                            Object rememberedThird = composer.rememberedValue();
                            if (changedThird || rememberedThird == emptyMarker) {
                                rememberedThird = new NavigationAction(navigator, 22);
                                composer.updateRememberedValue(rememberedThird);
                            }
                            Function0 thirdAction = (Function0) rememberedThird;
                            composer.endReplaceGroup();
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
                            // The customer_service_wechat route uses the same title with code 24.
                            // Only the action code distinguishes the two routes.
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
                            composer.startReplaceGroup(-1746508256);
                            // The scope is remembered with no key. It is created from
                            // EmptyCoroutineContext only while the slot holds emptyMarker and is
                            // then reused even when the navigator changes.
                            Object scopeValue = composer.rememberedValue();
                            if (scopeValue == emptyMarker) {
                                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                                composer.updateRememberedValue(scopeValue);
                            }
                            CoroutineScope scope = (CoroutineScope) scopeValue;
                            ModeFlag screen = ModeFlag.INSTANCE;
                            composer.startReplaceGroup(-1746271574);
                            // A non-short-circuit | is used so that composer.i runs for navigator,
                            // scope and authManager on every pass. With || the later calls would
                            // be skipped once an earlier one returned true.
                            boolean changedInputs = composer.changedInstance(navigator) | composer.changedInstance(scope);
                            // The AuthManager is read from second. This route is the only one that
                            // uses second or third.
                            AuthManager authManager = (AuthManager) this.second;
                            boolean changedAll = changedInputs | composer.changedInstance(authManager);
                            Object remembered = composer.rememberedValue();
                            if (changedAll || remembered == emptyMarker) {
                                remembered = new CapturedAction(navigator, scope, authManager, 7);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(5004770);
                            // Only this route casts third, so a non-JL third fails only when
                            // ai_record is shown.
                            Function2 callback = (Function2) third;
                            // The adapter is keyed by composer.g(callback), not composer.i, unlike
                            // the navigator keys above.
                            boolean changedCallback = composer.changed(callback);
                            Object rememberedAdapter = composer.rememberedValue();
                            if (changedCallback || rememberedAdapter == emptyMarker) {
                                rememberedAdapter = new CallbackAdapter(callback, 3);
                                composer.updateRememberedValue(rememberedAdapter);
                            }
                            Function0 secondAction = (Function0) rememberedAdapter;
                            composer.endReplaceGroup();
                            screen.Screen(null, action, secondAction, composer, 1573248);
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
                        composer.startReplaceGroup(-1743387455);
                        composer.endReplaceGroup();
                        break;
                }
            } else {
                // Null route. It emits the same fallback pair as an unmatched route, so group
                // nesting stays balanced.
                composer.startReplaceGroup(-1743387455);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    // Card with the customer service QR code and a save button.
    private final Object qrCodeCard(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 9. Draws a bordered gradient box with a glow strip and a centered column
        // containing the header, the QR image, a hint and the save button.
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // The skip test needs bit 0x10 set and bit 0x01 clear. For example, changed = 16 gives 16
        // & 0x11 = 16, so composer.A() decides. changed = 17 or 0 always renders.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float corner = 20;
            RoundedCornerShape shape = Colors.roundedCorner(corner);
            // first must be an HX. The same 20 corner is used for the border shape and the clip so
            // that the two outlines line up.
            Modifier clipped = ClipKt.clip(Modifiers2.border(fullWidth, 1, (Brush) first, shape), Colors.roundedCorner(corner));
            Color[] colors = new Color[2];
            long startColor = ColorKt.Color(4280294938L);
            colors[0] = Colors.box(startColor);
            long endColor = ColorKt.Color(4280690214L);
            colors[1] = Colors.box(endColor);
            Modifier background = Modifiers2.background(clipped, Colors.verticalGradient(CollectionsKt.listOf(colors), 0.0F, 14), null, 6);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // compositeKey and the local map are read before Z() opens the node, and are then
            // applied to it through QR.M.
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // The two branches of composer.O are exclusive. A node is either created through
            // factory or reused through aj(), never both.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key is written when composer.O is set or when the stored value differs from
            // compositeKey, so an unchanged key is not rewritten.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, materialized);
            // The glow strip is 89 high here and 112 in guideCard. Its colour fades from alpha 0.2
            // to 0.0 of the same base value.
            Modifier glow = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 89);
            Color[] glowColors = new Color[2];
            long glowStart = Colors.copy(0.2F, ColorKt.Color(4294960021L));
            glowColors[0] = Colors.box(glowStart);
            long glowEnd = Colors.copy(0.0F, ColorKt.Color(4294960021L));
            glowColors[1] = Colors.box(glowEnd);
            BoxKt.Box(Modifiers2.background(glow, Colors.verticalGradient(CollectionsKt.listOf(glowColors), 0.0F, 14), null, 6), composer, 6);
            Modifier contentWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float padding = 16;
            // The top padding is 36 while the other three sides use padding (16), leaving room
            // under the glow strip.
            Modifier contentPadding = Paddings.padding(contentWidth, padding, 36, padding, padding);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, contentPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            ResultUtils.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                StringHelper.writeIntAndPair(columnKey, composer, columnKey, setCompositeKey);
            }
            ResultUtils.set(composer, setModifier, columnModifier);
            SharedWidgets.QrHeader(0, composer);
            float gap = 13;
            SpacerKt.Spacer(Sizes.height(modifier, gap), composer, 0);
            composer.startReplaceGroup(5004770);
            Object rememberedUpdater = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            MutableState qrState = (MutableState) this.second;
            // Remembered with no key, so StateUpdater 21 keeps the qrState from the first
            // composition. A different c60 passed later is not picked up.
            if (rememberedUpdater == emptyMarker) {
                rememberedUpdater = new StateUpdater(21, qrState);
                composer.updateRememberedValue(rememberedUpdater);
            }
            Function1 onUpdate = (Function1) rememberedUpdater;
            composer.endReplaceGroup();
            SharedWidgets.QrImage(onUpdate, composer, 6);
            SpacerKt.Spacer(Sizes.height(modifier, gap), composer, 0);
            long fontSize = TextUnitKt.getSp(16);
            // uz0(3) and the flags 3462 and 130546 are passed unchanged. They must agree with
            // which of the preceding arguments are left at their defaults.
            TextFactory.text("\u4fdd\u5b58\u540e\u5728\u5fae\u4fe1\u4e2d\u626b\u63cf\u4e8c\u7ef4\u7801", null, AppColors.hintText, fontSize, null, null,
                    0L, TextFactory.align(3), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546);
            SpacerKt.Spacer(Sizes.height(modifier, gap), composer, 0);
            composer.startReplaceGroup(-1633490746);
            Context context = (Context) third;
            boolean changedContext = composer.changedInstance(context);
            Object rememberedSave = composer.rememberedValue();
            // Rebuilt only when composer.i(context) returns true. qrState is captured from the
            // composition that built the listener. Code 1 here, while variant 5 uses 0.
            if (changedContext || rememberedSave == emptyMarker) {
                rememberedSave = new DialogDismissListener(context, qrState, 1);
                composer.updateRememberedValue(rememberedSave);
            }
            Function0 onSave = (Function0) rememberedSave;
            composer.endReplaceGroup();
            SharedWidgets.SaveButton(onSave, composer, 0);
            // Two p(true) calls, one for each Z() above: the column closes first, then the box.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    // Card with the guide pager and its animated indicator.
    private final Object guideCard(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 10. Uses the same bordered gradient box as qrCodeCard, but holds the guide
        // header, the pager and an indicator shown only past the first page.
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float corner = 20;
            RoundedCornerShape shape = Colors.roundedCorner(corner);
            Modifier clipped = ClipKt.clip(Modifiers2.border(fullWidth, 1, (Brush) first, shape), Colors.roundedCorner(corner));
            Color[] colors = new Color[2];
            long startColor = ColorKt.Color(4280294938L);
            colors[0] = Colors.box(startColor);
            long endColor = ColorKt.Color(4280690214L);
            colors[1] = Colors.box(endColor);
            Modifier background = Modifiers2.background(clipped, Colors.verticalGradient(CollectionsKt.listOf(colors), 0.0F, 14), null, 6);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, materialized);
            Modifier glow = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 112);
            Color[] glowColors = new Color[2];
            long glowStart = Colors.copy(0.2F, ColorKt.Color(4294960021L));
            glowColors[0] = Colors.box(glowStart);
            long glowEnd = Colors.copy(0.0F, ColorKt.Color(4294960021L));
            glowColors[1] = Colors.box(glowEnd);
            BoxKt.Box(Modifiers2.background(glow, Colors.verticalGradient(CollectionsKt.listOf(glowColors), 0.0F, 14), null, 6), composer, 6);
            // corner (20) is reused as the bottom padding value. The top value is 36, matching
            // qrCodeCard.
            Modifier contentPadding = Paddings.padding(0.0F, 36, 0.0F, corner, 5,
                    SizeKt.fillMaxWidth(modifier, 1.0F));
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, contentPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            ResultUtils.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                StringHelper.writeIntAndPair(columnKey, composer, columnKey, setCompositeKey);
            }
            ResultUtils.set(composer, setModifier, columnModifier);
            GuideWidgets.Header(0, composer);
            SpacerKt.Spacer(Sizes.height(modifier, 16), composer, 0);
            MutableIntState pagerState = (MutableIntState) this.second;
            // The page index is read once for the pager and again for visibility, so both reads
            // come from the same pagerState.
            int pageIndex = pagerState.getIntValue();
            composer.startReplaceGroup(5004770);
            Object rememberedHandler = composer.rememberedValue();
            // Compared with Wo.a directly. The handler is created once with the first pagerState
            // and keeps it.
            if (rememberedHandler == Composer.Companion.getEmpty()) {
                rememberedHandler = new PageChangeHandler(21, pagerState);
                composer.updateRememberedValue(rememberedHandler);
            }
            Function1 onPageChange = (Function1) rememberedHandler;
            composer.endReplaceGroup();
            GuideWidgets.Pager(pageIndex, onPageChange, composer, 48);
            // On page 0 the indicator is hidden. From index 1 onward it is visible.
            boolean visible = pagerState.getIntValue() > 0;
            EnterTransition enter = Transitions.fadeIn(null, 3).plus(Transitions.expandVertically(null, 15));
            ExitTransition exit = Transitions.fadeOut(null, 3);
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, enter,
                    exit.plus(Transitions.shrinkVertically(null, 15)), null,
                    ComposableLambdaKt.rememberComposableLambda(-440660644, true, new IndicatorContent((Function2) third, pagerState), composer, 54), composer, 1600518, 18);
            // Closes the column, then the box, in reverse order of opening.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object emptyMarker = Composer.Companion.getEmpty();
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object thirdValue = third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (variant) {
            case 0:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // The same skip test as the card methods: bit 0x10 set and bit 0x01 clear,
                    // with composer.A() deciding.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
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
                        SpacerKt.Spacer(Sizes.height(modifier, 14), composer, 0);
                        composer.startReplaceGroup(-1633490746);
                        UpdateMarker updateMarker = (UpdateMarker) secondValue;
                        boolean changedMarker = composer.changedInstance(updateMarker);
                        Context context = (Context) thirdValue;
                        // | rather than || so that composer.i runs for both updateMarker and
                        // context on every pass.
                        boolean changedAny = changedMarker | composer.changedInstance(context);
                        Object remembered = composer.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new PermissionCallback(updateMarker, context, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        // The holder is remembered with no key, so SeatCalculatorHolder 3 is built
                        // once per slot.
                        Object rememberedHolder = px.e(1849434622, composer, false);
                        if (rememberedHolder == emptyMarker) {
                            rememberedHolder = new SeatCalculatorHolder(3);
                            composer.updateRememberedValue(rememberedHolder);
                        }
                        Function0 secondAction = (Function0) rememberedHolder;
                        composer.endReplaceGroup();
                        // firstValue is the row text and must be a String.
                        SettingsItems.Row((String) firstValue, action, secondAction, composer, 384);
                        // Closes the column opened by Z() above.
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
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
                        SpacerKt.Spacer(Sizes.height(modifier, 10), composer, 0);
                        VideoEntry entry;
                        // The title is read through MediaEntry. firstValue must be a VideoEntry or
                        // the cast throws.
                        String title = (((MediaEntry) (entry = (VideoEntry) firstValue)).title);
                        composer.startReplaceGroup(-1633490746);
                        Function2 callback = (Function2) secondValue;
                        // The click action is rebuilt when composer.g(callback) or
                        // composer.i(entry) returns true.
                        boolean changedAny = composer.changed(callback) | composer.changedInstance(entry);
                        Object remembered = composer.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new EntryClickAction(0, callback, entry);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        // StateUpdater 0 is remembered without a key and keeps the first c60 from
                        // thirdValue.
                        Object rememberedUpdater = px.e(5004770, composer, false);
                        if (rememberedUpdater == emptyMarker) {
                            rememberedUpdater = new StateUpdater(0, (MutableState) thirdValue);
                            composer.updateRememberedValue(rememberedUpdater);
                        }
                        Function1 onUpdate = (Function1) rememberedUpdater;
                        composer.endReplaceGroup();
                        SharedWidgets.VideoItem(title, action, androidx.compose.ui.layout.a.d(modifier, onUpdate), composer, 384, 0);
                        composer.endNode();
                    }
                    return unit;
                }
            case 2:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier padded = Paddings.padding(SizeKt.fillMaxWidth(modifier, 1.0F),
                                16);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ResultUtils.set(composer, setLocalMap, localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ResultUtils.set(composer, setModifier, materialized);
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill true gives the text column the width left over
                        // in the row, so the buttons follow it at the end.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int columnKey = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, element);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        ResultUtils.set(composer, setLocalMap, columnLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                            StringHelper.writeIntAndPair(columnKey, composer, columnKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, columnModifier);
                        FontWeight bold = FontWeight.Companion.getBold();
                        ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
                        // The heading and the message both take their colour from the same scheme
                        // entry. Only the heading is bold.
                        TextFactory.text("\u9519\u8bef", null, ((mm) composer.consume(localColorScheme)).z, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 196614, 0, 131034);
                        long textColor = ((mm) composer.consume(localColorScheme)).z;
                        TextFactory.text((String) firstValue, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                131066);
                        // Closes the weighted column before the button row opens, so the buttons
                        // become its sibling inside the outer row rather than its child.
                        composer.endNode();
                        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int buttonRowKey = composer.getCompoundKeyHash();
                        CompositionLocalMap buttonRowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier buttonRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, buttonRowPolicy);
                        ResultUtils.set(composer, setLocalMap, buttonRowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowKey)) {
                            StringHelper.writeIntAndPair(buttonRowKey, composer, buttonRowKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, buttonRowModifier);
                        ComposableLambda textButtonContent = ErrorSingletons.textButtonContent;
                        Function0 onAction = (Function0) secondValue;
                        // secondValue is the text button action and thirdValue the icon button
                        // action. Both must be FL.
                        ButtonKt.TextButton(onAction, null, false, null, null, null, null, null, null, textButtonContent, composer, 805306368, 510);
                        ComposableLambda iconButtonContent = ErrorSingletons.iconButtonContent;
                        IconButtonKt.IconButton((Function0) thirdValue, null, false, null, null, iconButtonContent, composer, 196608, 30);
                        composer.endNode();
                        // Closes the button row, then the outer row.
                        composer.endNode();
                    }
                    return unit;
                }
            case 3:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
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
                        // The first row shows firstValue with no action.
                        Jj0.l("\u624b\u673a\u53f7", (String) firstValue, 0L, false, null, null, true, false, false, false, composer,
                                14155782, 828);
                        // The second row shows secondValue and takes thirdValue as its FL action.
                        // The flags differ from the first row to match.
                        Jj0.l("\u8d26\u53f7 ID", (String) secondValue, 0L, true, (Function0) thirdValue, null, false, true, false, false, composer,
                                14158854, 804);
                        composer.endNode();
                    }
                    return unit;
                }
            case 4:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // secondValue must be a c60. Its value may be null.
                        State userState = (MutableState) secondValue;
                        UserInfo value = (UserInfo) userState.getValue();
                        String idText = "";
                        String name;
                        // Falls back to "" when there is no user or no name. idText likewise stays
                        // "" when the user or id is null.
                        if (value == null || (name = value.name) == null) {
                            name = "";
                        }
                        // Reads the state a second time, so name and id can come from different
                        // values if the state changes between the reads.
                        UserInfo latest = (UserInfo) userState.getValue();
                        if (latest != null) {
                            String id = latest.id;
                            if (id != null) {
                                String text = id.toString();
                                if (text != null) {
                                    idText = text;
                                }
                            }
                        }
                        composer.startReplaceGroup(-1746271574);
                        AccountViewModel viewModel = (AccountViewModel) firstValue;
                        // Keyed on viewModel and userState only. The c60 from thirdValue is
                        // captured when the action is built and is not a key.
                        boolean changedAny = composer.changedInstance(viewModel) | composer.changed(userState);
                        Object remembered = composer.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new CapturedAction((Object) viewModel, (Object) userState, (Object) (MutableState) thirdValue, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        Jj0.a(name, idText, action, composer, 0);
                    }
                    return unit;
                }
            case 5:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // 20 is used both as the card padding and as the spacer height between
                        // sections.
                        float spacing = 20;
                        Modifier padded = Paddings.padding(modifier, spacing);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ResultUtils.set(composer, setLocalMap, localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ResultUtils.set(composer, setModifier, materialized);
                        Modifier headerWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int boxKey = composer.getCompoundKeyHash();
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, headerWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
                        ResultUtils.set(composer, setLocalMap, boxLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                            StringHelper.writeIntAndPair(boxKey, composer, boxKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, boxModifier);
                        androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
                        long titleSize = TextUnitKt.getSp(18);
                        FontWeight semiBold = FontWeight.Companion.getMedium();
                        long titleColor = Colors.White;
                        TextFactory.text("\u8054\u7cfb\u5ba2\u670d", boxScope.a(modifier, Alignment.Companion.getCenter()), titleColor, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 200070, 0, 131024);
                        Modifier closeModifier = Sizes.size(boxScope.a(modifier, Alignment.Companion.getCenterEnd()), 24);
                        ComposableLambda closeContent = ContactSingletons.closeIconContent;
                        IconButtonKt.IconButton((Function0) firstValue, closeModifier, false, null, null, closeContent, composer, 196608, 28);
                        composer.endNode();
                        SpacerKt.Spacer(Sizes.height(modifier, spacing), composer, 0);
                        composer.startReplaceGroup(5004770);
                        Object rememberedUpdater = composer.rememberedValue();
                        // secondValue is the same c60 that the first constructor stores as
                        // qrState. StateUpdater 6 is remembered without a key and keeps the first
                        // instance.
                        MutableState qrState = (MutableState) secondValue;
                        if (rememberedUpdater == emptyMarker) {
                            rememberedUpdater = new StateUpdater(6, qrState);
                            composer.updateRememberedValue(rememberedUpdater);
                        }
                        Function1 onUpdate = (Function1) rememberedUpdater;
                        composer.endReplaceGroup();
                        // The QR image is drawn at size 210.
                        G20.k(438, composer, onUpdate, Sizes.size(modifier, 210));
                        SpacerKt.Spacer(Sizes.height(modifier, spacing), composer, 0);
                        long subtitleSize = TextUnitKt.getSp(18);
                        FontWeight bold = FontWeight.Companion.getBold();
                        long primary = AppColors.primary;
                        TextFactory.text("\u5ba2\u670d\u5fae\u4fe1\u4e8c\u7ef4\u7801", null, primary, subtitleSize, bold, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 200070, 0, 131026);
                        SpacerKt.Spacer(Sizes.height(modifier, 16), composer, 0);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(8), centerVertically, composer, 54);
                        int rowKey = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                        ResultUtils.set(composer, setLocalMap, rowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            StringHelper.writeIntAndPair(rowKey, composer, rowKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, rowModifier);
                        long hintSize = TextUnitKt.getSp(16);
                        TextFactory.text("\u4fdd\u5b58/\u622a\u56fe\u540e\uff0c\u5728\u5fae\u4fe1\u4e2d\u626b\u7801\u8054\u7cfb",
                                null, AppColors.mutedText, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                        composer.endNode();
                        SpacerKt.Spacer(Sizes.height(modifier, spacing), composer, 0);
                        Modifier buttonModifier = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F),
                                44);
                        PaddingValues buttonDefaults = ButtonDefaults.INSTANCE.getContentPadding();
                        // The button colours use AppColors.primary, which also colours the
                        // subtitle above.
                        ButtonColors buttonColors = ButtonBridge.buttonColors(primary, AppColors.onPrimary, 0L, 0L, composer, 0, 12);
                        RoundedCornerShape shape = Colors.roundedCorner(12);
                        composer.startReplaceGroup(-1633490746);
                        Context context = (Context) thirdValue;
                        boolean changedContext = composer.changedInstance(context);
                        Object remembered = composer.rememberedValue();
                        // Rebuilt only when the context changes. Code 0 here, while qrCodeCard
                        // uses 1 with the same classes.
                        if (changedContext || remembered == emptyMarker) {
                            remembered = new DialogDismissListener(context, qrState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onSave = (Function0) remembered;
                        composer.endReplaceGroup();
                        ButtonKt.Button(onSave, buttonModifier, false, shape, buttonColors, null, null, null, null, ContactSingletons.saveButtonContent, composer, 805306416, 484);
                        // Closes the outer column. The box and the row were each closed right
                        // after their content.
                        composer.endNode();
                    }
                    return unit;
                }
            case 6:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal start = Alignment.Companion.getStart();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ResultUtils.set(composer, setLocalMap, localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ResultUtils.set(composer, setModifier, materialized);
                        Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        composer.startReplaceGroup(5004770);
                        Function0 onToggle = (Function0) firstValue;
                        boolean changedToggle = composer.changed(onToggle);
                        Object remembered = composer.rememberedValue();
                        // The click wrapper is rebuilt only when composer.g(onToggle) returns
                        // true. ClickAction 19 wraps the toggle.
                        if (changedToggle || remembered == emptyMarker) {
                            remembered = new ClickAction(onToggle, 19);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        Modifier clickable = Modifiers2.clickable(fullWidth, false, null, null, onClick, 7);
                        float padding = 16;
                        Modifier padded = Paddings.padding(clickable, padding);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                        int rowKey = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                        ResultUtils.set(composer, setLocalMap, rowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            StringHelper.writeIntAndPair(rowKey, composer, rowKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, rowModifier);
                        ItemState item = (ItemState) secondValue;
                        String title = item.title;
                        nB0 textStyle = ((qE0) composer.consume(rE0.a)).h;
                        FontWeight weight = FontWeight.Companion.getSemiBold();
                        long titleColor = AppColors.primary;
                        // The title row uses weight 1 with fill true, so the arrow keeps its 20
                        // size at the end of the row.
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        TextFactory.text(title, new LayoutWeightElement(1.0F, true), titleColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                                textStyle, composer, 196992, 0, 65496);
                        ImageVector arrowIcon = eq.S();
                        boolean expanded = item.expanded;
                        // The icon description follows item.expanded, so it switches together with
                        // the content below.
                        String description = expanded ? "\u6298\u53e0" : "\u5c55\u5f00";
                        long tint = Colors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        IconFactory.icon(arrowIcon, description,
                                RotateKt.rotate(Sizes.size(modifier, 20),
                                ((Number) ((State) thirdValue).getValue()).floatValue()), tint, composer, 0, 0);
                        composer.endNode();
                        // V(-1050013632) and p(false) run whether or not the item is expanded, so
                        // the pairing stays the same in both states.
                        composer.startReplaceGroup(-1050013632);
                        if (expanded) {
                            // The expanded content has no top padding, so it sits directly under
                            // the title row's bottom padding.
                            Modifier contentPadding = Paddings.padding(modifier, padding, 0, padding, padding);
                            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                            int contentKey = composer.getCompoundKeyHash();
                            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, contentPadding);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ResultUtils.set(composer, setMeasurePolicy, contentPolicy);
                            ResultUtils.set(composer, setLocalMap, contentLocalMap);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKey)) {
                                StringHelper.writeIntAndPair(contentKey, composer, contentKey, setCompositeKey);
                            }
                            ResultUtils.set(composer, setModifier, contentModifier);
                            WarningIcon.Render(item.content, null, null, false, composer, 0, 14);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    return unit;
                }
            case 7:
                return routeContent(scopeArg, composerArg, changedArg);
            case 8:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier padded = Paddings.padding(SizeKt.fillMaxWidth(modifier, 1.0F),
                                24);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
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
                        // Builds the "Filled.WifiOff" vector once and caches it.
                        ImageVector icon = WifiOffKt.getWifiOff(Icons.Filled.INSTANCE);
                        Modifier iconSize = Sizes.size(modifier, 60);
                        long accent = Colors2.accent;
                        // The icon is drawn at size 60 and tinted with Colors2.accent, which also
                        // colours the button below.
                        IconFactory.icon(icon, "\u7f51\u7edc\u65ad\u5f00", iconSize, accent, composer, 3504, 0);
                        SpacerKt.Spacer(Sizes.height(modifier, 20), composer, 0);
                        TextFactory.text("\u7f51\u7edc\u8fde\u63a5\u5df2\u65ad\u5f00", null, Colors.White, TextUnitKt.getSp(20), FontWeight.Companion.getBold(), null, 0L,
                                TextFactory.align(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
                        SpacerKt.Spacer(Sizes.height(modifier, 15), composer, 0);
                        // GS.L(22) is passed as the line height for the hint. That needs the 6 in
                        // the second flag argument.
                        TextFactory.text("\u8bf7\u68c0\u67e5WiFi\u6216\u79fb\u52a8\u6570\u636e\u540e\u91cd\u8bd5", null,
                                ColorKt.Color(4288256409L), TextUnitKt.getSp(16), null, null, 0L, TextFactory.align(3), TextUnitKt.getSp(22), 0, false, 0, 0, null,
                                composer, 3462, 6, 129522);
                        SpacerKt.Spacer(Sizes.height(modifier, 25), composer, 0);
                        Modifier buttonModifier = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F),
                                44);
                        ButtonColors buttonColors = ButtonBridge.buttonColors(accent, 0L, 0L, 0L, composer, 0, 14);
                        RoundedCornerShape shape = Colors.roundedCorner(8);
                        composer.startReplaceGroup(-1746271574);
                        NetworkMonitorService service = (NetworkMonitorService) firstValue;
                        boolean changedService = composer.changedInstance(service);
                        Context context = (Context) thirdValue;
                        // The retry action is rebuilt when the service, the context or onRetry
                        // changes. All three are evaluated with | so every check runs.
                        boolean changedAny = changedService | composer.changedInstance(context);
                        Function0 onRetry = (Function0) secondValue;
                        boolean changedAll = changedAny | composer.changed(onRetry);
                        Object remembered = composer.rememberedValue();
                        if (changedAll || remembered == emptyMarker) {
                            remembered = new CapturedAction(service, context, onRetry, 8);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        ButtonKt.Button(action, buttonModifier, false, shape, buttonColors, null, null, null, null, NetworkSingletons.retryButtonContent, composer, 805306416, 484);
                        composer.endNode();
                    }
                    return unit;
                }
            case 9:
                return qrCodeCard(scopeArg, composerArg, changedArg);
            case 10:
                return guideCard(scopeArg, composerArg, changedArg);
            default:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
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
                        SpacerKt.Spacer(Sizes.height(modifier, 30), composer, 0);
                        MembershipInfo info = (MembershipInfo) firstValue;
                        // Throws NullPointerException when firstValue is null. The column has
                        // already been opened by then.
                        info.getClass();
                        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.svip_crown, composer, 0), null,
                                Sizes.size(modifier, 100), null, null, 0.0F, null, composer, 48, 120);
                        float padding = 20;
                        SpacerKt.Spacer(Sizes.height(modifier, padding), composer, 0);
                        // The title, benefits and actions all use the same horizontal padding
                        // value (20) so their edges line up.
                        MembershipWidgets.Title(info, Paddings.padding(modifier, padding, 0.0F, 2), composer, 48);
                        SpacerKt.Spacer(Sizes.height(modifier, 15), composer, 0);
                        MembershipWidgets.Benefits(info, Paddings.padding(modifier, padding, 0.0F, 2), composer, 48);
                        SpacerKt.Spacer(Sizes.height(modifier, 25), composer, 0);
                        Modifier actionsModifier = Paddings.padding(modifier, padding, 0.0F, 2);
                        // secondValue and thirdValue are passed as the two FL actions in that
                        // order.
                        MembershipWidgets.Actions(info, (Function0) secondValue, (Function0) thirdValue, actionsModifier, composer, 3072);
                        SpacerKt.Spacer(Sizes.height(modifier, padding), composer, 0);
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
