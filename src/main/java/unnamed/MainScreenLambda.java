package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Composable lambda shared by several screens; {@link #variant} selects which content is emitted.
 */
public final class MainScreenLambda implements KL {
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
    public MainScreenLambda(Context context, FL onClose, c60 qrState) {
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
        ep composer = (ep) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When bits 6 of changed are clear, 4 or 2 is ORed in from composer.g(route) before the
        // test. For example, changed = 16 with g false gives 18, and 18 & 0x13 = 18, so
        // composer.A() is consulted. With g true it gives 20, and 20 & 0x13 = 16, so the page is
        // always rendered.
        if ((((changed & 6) == 0 ? changed | (composer.g(route) ? 4 : 2) : changed) & 0x13) == 18 && composer.A()) {
            composer.Q();
        } else {
            String baseRoute;
            // A null route leaves baseRoute null and reaches the same V(-1743387455)/p(false) pair
            // as an unknown route.
            if (route != null) {
                baseRoute = rw0.bs(route, '?');
            } else {
                baseRoute = null;
            }
            if (baseRoute != null) {
                // The switch uses String.hashCode. Each case re-checks with equals, so another
                // route that happens to share a hash falls back to the same empty pair as default
                // instead of showing the wrong page.
                int hashCode = baseRoute.hashCode();
                xc emptyMarker = Wo.a;
                // The cast runs before any route is matched, so first must be an a70 even for
                // unknown routes.
                a70 navigator = (a70) this.first;
                switch (hashCode) {
                    case -2041018891:
                        {
                            if (!baseRoute.equals("account_settings")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1748476384);
                            // Every remembered callback is bracketed by V(5004770) and p(false).
                            // The value read from composer.K() is replaced only when
                            // composer.i(navigator) returns true or the slot still holds
                            // emptyMarker. The int passed to NavigationAction or SettingsCallback
                            // differs per route and must stay distinct.
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 21);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u8d26\u53f7\u8bbe\u7f6e", action, composer, 6);
                            // Closes the per-route V opened above. Every branch, matched or not,
                            // emits exactly one V and one closing p(false) at this level.
                            composer.p(false);
                            break;
                        }
                    case -1669260756:
                        {
                            // Every case has the same shape: on an equals mismatch it emits the
                            // fallback pair and breaks before remembering anything.
                            if (!baseRoute.equals("product_principle")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1747259138);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 27);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u4ea7\u54c1\u539f\u7406\u58f0\u660e", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    case -1533393855:
                        {
                            if (!baseRoute.equals("agent_cooperation")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1744810758);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new SettingsCallback(navigator, 3);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u4ee3\u7406\u5408\u4f5c", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    case -738813012:
                        {
                            // This route passes null as the first SubscriptionScreen argument and
                            // 3072, 17 as trailing ints. The other two subscription routes pass
                            // three callbacks with 0, 24.
                            if (!baseRoute.equals("membership_tab")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1745309734);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            // Codes 1 and 2 here, and the second remember block repeats the
                            // navigator check separately. Both blocks must stay in the same order
                            // on every pass, because composer.K() reads slots in sequence.
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new SettingsCallback(navigator, 1);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            composer.V(5004770);
                            boolean changedAgain = composer.i(navigator);
                            Object rememberedSecond = composer.K();
                            if (changedAgain || rememberedSecond == emptyMarker) {
                                rememberedSecond = new SettingsCallback(navigator, 2);
                                composer.ag(rememberedSecond);
                            }
                            FL secondAction = (FL) rememberedSecond;
                            composer.p(false);
                            CollectionUtils.SubscriptionScreen(null, action, secondAction, false, false, composer, 3072, 17);
                            composer.p(false);
                            break;
                        }
                    case -582995343:
                        {
                            // Shows the same title string as the customer_service route but uses
                            // NavigationAction code 24, where customer_service uses 23.
                            if (!baseRoute.equals("customer_service_wechat")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1747979392);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 24);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u8054\u7cfb\u5ba2\u670d", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    case -303333299:
                        {
                            if (!baseRoute.equals("activity_subscription")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1743938790);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            // This route mixes SettingsCallback codes 7 and 8 with
                            // NavigationAction code 22. The subscription route uses
                            // SettingsCallback 4, 5 and 6 for the same three positions.
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new SettingsCallback(navigator, 7);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            composer.V(5004770);
                            boolean changedAgain = composer.i(navigator);
                            Object rememberedSecond = composer.K();
                            if (changedAgain || rememberedSecond == emptyMarker) {
                                rememberedSecond = new SettingsCallback(navigator, 8);
                                composer.ag(rememberedSecond);
                            }
                            FL secondAction = (FL) rememberedSecond;
                            composer.p(false);
                            composer.V(5004770);
                            // The third remembered callback is kept separate from the first two.
                            // Merging these blocks would change how many slots are read and shift
                            // every later composer.K() value.
                            boolean changedThird = composer.i(navigator);
                            Object rememberedThird = composer.K();
                            if (changedThird || rememberedThird == emptyMarker) {
                                rememberedThird = new NavigationAction(navigator, 22);
                                composer.ag(rememberedThird);
                            }
                            FL thirdAction = (FL) rememberedThird;
                            composer.p(false);
                            CollectionUtils.SubscriptionScreen(action, secondAction, thirdAction, false, false, composer, 0, 24);
                            composer.p(false);
                            break;
                        }
                    case -191501435:
                        {
                            if (!baseRoute.equals("feedback")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1747742304);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 25);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u610f\u89c1\u53cd\u9988", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    case -60936364:
                        {
                            if (!baseRoute.equals("customer_service")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1748231360);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 23);
                                composer.ag(remembered);
                            }
                            // The customer_service_wechat route uses the same title with code 24.
                            // Only the action code distinguishes the two routes.
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u8054\u7cfb\u5ba2\u670d", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    case -19775341:
                        {
                            if (!baseRoute.equals("permission_settings")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1746769152);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 29);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u6743\u9650\u8bbe\u7f6e", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    case 341203229:
                        {
                            if (!baseRoute.equals("subscription")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1744522737);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new SettingsCallback(navigator, 4);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            composer.V(5004770);
                            boolean changedAgain = composer.i(navigator);
                            Object rememberedSecond = composer.K();
                            if (changedAgain || rememberedSecond == emptyMarker) {
                                rememberedSecond = new SettingsCallback(navigator, 5);
                                composer.ag(rememberedSecond);
                            }
                            FL secondAction = (FL) rememberedSecond;
                            composer.p(false);
                            composer.V(5004770);
                            boolean changedThird = composer.i(navigator);
                            Object rememberedThird = composer.K();
                            if (changedThird || rememberedThird == emptyMarker) {
                                rememberedThird = new SettingsCallback(navigator, 6);
                                composer.ag(rememberedThird);
                            }
                            FL thirdAction = (FL) rememberedThird;
                            composer.p(false);
                            CollectionUtils.SubscriptionScreen(action, secondAction, thirdAction, false, false, composer, 0, 24);
                            composer.p(false);
                            break;
                        }
                    case 746841251:
                        {
                            if (!baseRoute.equals("order_history")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1747015230);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 28);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u8ba2\u5355", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    case 761757459:
                        {
                            if (!baseRoute.equals("help_center")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1745560896);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new SettingsCallback(navigator, 0);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u5e2e\u52a9\u4e2d\u5fc3", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    case 855629896:
                        {
                            if (!baseRoute.equals("ai_record")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1746508256);
                            // The scope is remembered with no key. It is created from
                            // EmptyCoroutineContext only while the slot holds emptyMarker and is
                            // then reused even when the navigator changes.
                            Object scopeValue = composer.K();
                            if (scopeValue == emptyMarker) {
                                scopeValue = pC.j(EmptyCoroutineContext.INSTANCE, composer);
                                composer.ag(scopeValue);
                            }
                            Rs scope = (Rs) scopeValue;
                            ModeFlag screen = ModeFlag.INSTANCE;
                            composer.V(-1746271574);
                            // A non-short-circuit | is used so that composer.i runs for navigator,
                            // scope and authManager on every pass. With || the later calls would
                            // be skipped once an earlier one returned true.
                            boolean changedInputs = composer.i(navigator) | composer.i(scope);
                            // The AuthManager is read from second. This route is the only one that
                            // uses second or third.
                            AuthManager authManager = (AuthManager) this.second;
                            boolean changedAll = changedInputs | composer.i(authManager);
                            Object remembered = composer.K();
                            if (changedAll || remembered == emptyMarker) {
                                remembered = new CapturedAction(navigator, scope, authManager, 7);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            composer.V(5004770);
                            // Only this route casts third, so a non-JL third fails only when
                            // ai_record is shown.
                            JL callback = (JL) third;
                            // The adapter is keyed by composer.g(callback), not composer.i, unlike
                            // the navigator keys above.
                            boolean changedCallback = composer.g(callback);
                            Object rememberedAdapter = composer.K();
                            if (changedCallback || rememberedAdapter == emptyMarker) {
                                rememberedAdapter = new CallbackAdapter(callback, 3);
                                composer.ag(rememberedAdapter);
                            }
                            FL secondAction = (FL) rememberedAdapter;
                            composer.p(false);
                            screen.Screen(null, action, secondAction, composer, 1573248);
                            composer.p(false);
                            break;
                        }
                    case 1619363984:
                        {
                            if (!baseRoute.equals("about_us")) {
                                composer.V(-1743387455);
                                composer.p(false);
                                break;
                            }
                            composer.V(-1747505216);
                            composer.V(5004770);
                            boolean changedNavigator = composer.i(navigator);
                            Object remembered = composer.K();
                            if (changedNavigator || remembered == emptyMarker) {
                                remembered = new NavigationAction(navigator, 26);
                                composer.ag(remembered);
                            }
                            FL action = (FL) remembered;
                            composer.p(false);
                            SimplePageKt.SimplePage("\u5173\u4e8e\u6211\u4eec", action, composer, 6);
                            composer.p(false);
                            break;
                        }
                    default:
                        composer.V(-1743387455);
                        composer.p(false);
                        break;
                }
            } else {
                // Null route. It emits the same fallback pair as an unmatched route, so group
                // nesting stays balanced.
                composer.V(-1743387455);
                composer.p(false);
            }
        }
        return cF0.a;
    }

    // Card with the customer service QR code and a save button.
    private final Object qrCodeCard(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 9. Draws a bordered gradient box with a glow strip and a centered column
        // containing the header, the QR image, a hint and the save button.
        ym columnScope = (ym) scopeArg;
        ep composer = (ep) composerArg;
        int changed = ((Number) changedArg).intValue();
        FR.r(columnScope, "$this$Card");
        // The skip test needs bit 0x10 set and bit 0x01 clear. For example, changed = 16 gives 16
        // & 0x11 = 16, so composer.A() decides. changed = 17 or 0 always renders.
        if ((changed & 0x11) == 16 && composer.A()) {
            composer.Q();
        } else {
            G40 modifier = G40.b;
            J40 fullWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
            float corner = 20;
            Zm0 shape = an0.a(corner);
            // first must be an HX. The same 20 corner is used for the border shape and the clip so
            // that the two outlines line up.
            J40 clipped = f00.o(G20.s(fullWidth, 1, (HX) first, shape), an0.a(corner));
            gm[] colors = new gm[2];
            long startColor = eq.i(4280294938L);
            colors[0] = new gm(startColor);
            long endColor = eq.i(4280690214L);
            colors[1] = new gm(endColor);
            J40 background = androidx.compose.foundation.a.a(clipped, xc.p(gL0.aq(colors), 0.0F, 14), null, 6);
            O20 boxPolicy = zg.d(kC.d, false);
            // compositeKey and the local map are read before Z() opens the node, and are then
            // applied to it through QR.M.
            int compositeKey = composer.P;
            ae0 localMap = composer.m();
            J40 materialized = Jj0.A(composer, background);
            Uo.G.getClass();
            tp factory = To.b;
            composer.Z();
            // The two branches of composer.O are exclusive. A node is either created through
            // factory or reused through aj(), never both.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            B6 setMeasurePolicy = To.e;
            QR.M(composer, setMeasurePolicy, boxPolicy);
            B6 setLocalMap = To.d;
            QR.M(composer, setLocalMap, localMap);
            B6 setCompositeKey = To.f;
            // The key is written when composer.O is set or when the stored value differs from
            // compositeKey, so an unchanged key is not rewritten.
            if (composer.O || !FR.i(composer.K(), compositeKey)) {
                nm.u(compositeKey, composer, compositeKey, setCompositeKey);
            }
            B6 setModifier = To.c;
            QR.M(composer, setModifier, materialized);
            // The glow strip is 89 high here and 112 in guideCard. Its colour fades from alpha 0.2
            // to 0.0 of the same base value.
            J40 glow = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier, 1.0F), 89);
            gm[] glowColors = new gm[2];
            long glowStart = gm.b(0.2F, eq.i(4294960021L));
            glowColors[0] = new gm(glowStart);
            long glowEnd = gm.b(0.0F, eq.i(4294960021L));
            glowColors[1] = new gm(glowEnd);
            zg.a(androidx.compose.foundation.a.a(glow, xc.p(gL0.aq(glowColors), 0.0F, 14), null, 6), composer, 6);
            J40 contentWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
            float padding = 16;
            // The top padding is 36 while the other three sides use padding (16), leaving room
            // under the glow strip.
            J40 contentPadding = androidx.compose.foundation.layout.b.n(contentWidth, padding, 36, padding, padding);
            If centerHorizontally = kC.q;
            xm columnPolicy = vm.a(Fc.c, centerHorizontally, composer, 48);
            int columnKey = composer.P;
            ae0 columnLocalMap = composer.m();
            J40 columnModifier = Jj0.A(composer, contentPadding);
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            QR.M(composer, setMeasurePolicy, columnPolicy);
            QR.M(composer, setLocalMap, columnLocalMap);
            if (composer.O || !FR.i(composer.K(), columnKey)) {
                nm.u(columnKey, composer, columnKey, setCompositeKey);
            }
            QR.M(composer, setModifier, columnModifier);
            SharedWidgets.QrHeader(0, composer);
            float gap = 13;
            JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, gap));
            composer.V(5004770);
            Object rememberedUpdater = composer.K();
            xc emptyMarker = Wo.a;
            c60 qrState = (c60) this.second;
            // Remembered with no key, so StateUpdater 21 keeps the qrState from the first
            // composition. A different c60 passed later is not picked up.
            if (rememberedUpdater == emptyMarker) {
                rememberedUpdater = new StateUpdater(21, qrState);
                composer.ag(rememberedUpdater);
            }
            HL onUpdate = (HL) rememberedUpdater;
            composer.p(false);
            SharedWidgets.QrImage(onUpdate, composer, 6);
            JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, gap));
            long fontSize = GS.L(16);
            // uz0(3) and the flags 3462 and 130546 are passed unchanged. They must agree with
            // which of the preceding arguments are left at their defaults.
            UA0.b("\u4fdd\u5b58\u540e\u5728\u5fae\u4fe1\u4e2d\u626b\u63cf\u4e8c\u7ef4\u7801", null, AppColors.hintText, fontSize, null, null,
                    0L, new uz0(3), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546);
            JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, gap));
            composer.V(-1633490746);
            Context context = (Context) third;
            boolean changedContext = composer.i(context);
            Object rememberedSave = composer.K();
            // Rebuilt only when composer.i(context) returns true. qrState is captured from the
            // composition that built the listener. Code 1 here, while variant 5 uses 0.
            if (changedContext || rememberedSave == emptyMarker) {
                rememberedSave = new DialogDismissListener(context, qrState, 1);
                composer.ag(rememberedSave);
            }
            FL onSave = (FL) rememberedSave;
            composer.p(false);
            SharedWidgets.SaveButton(onSave, composer, 0);
            // Two p(true) calls, one for each Z() above: the column closes first, then the box.
            composer.p(true);
            composer.p(true);
        }
        return cF0.a;
    }

    // Card with the guide pager and its animated indicator.
    private final Object guideCard(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 10. Uses the same bordered gradient box as qrCodeCard, but holds the guide
        // header, the pager and an indicator shown only past the first page.
        ym columnScope = (ym) scopeArg;
        ep composer = (ep) composerArg;
        int changed = ((Number) changedArg).intValue();
        FR.r(columnScope, "$this$Card");
        if ((changed & 0x11) == 16 && composer.A()) {
            composer.Q();
        } else {
            G40 modifier = G40.b;
            J40 fullWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
            float corner = 20;
            Zm0 shape = an0.a(corner);
            J40 clipped = f00.o(G20.s(fullWidth, 1, (HX) first, shape), an0.a(corner));
            gm[] colors = new gm[2];
            long startColor = eq.i(4280294938L);
            colors[0] = new gm(startColor);
            long endColor = eq.i(4280690214L);
            colors[1] = new gm(endColor);
            J40 background = androidx.compose.foundation.a.a(clipped, xc.p(gL0.aq(colors), 0.0F, 14), null, 6);
            O20 boxPolicy = zg.d(kC.d, false);
            int compositeKey = composer.P;
            ae0 localMap = composer.m();
            J40 materialized = Jj0.A(composer, background);
            Uo.G.getClass();
            tp factory = To.b;
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            B6 setMeasurePolicy = To.e;
            QR.M(composer, setMeasurePolicy, boxPolicy);
            B6 setLocalMap = To.d;
            QR.M(composer, setLocalMap, localMap);
            B6 setCompositeKey = To.f;
            if (composer.O || !FR.i(composer.K(), compositeKey)) {
                nm.u(compositeKey, composer, compositeKey, setCompositeKey);
            }
            B6 setModifier = To.c;
            QR.M(composer, setModifier, materialized);
            J40 glow = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier, 1.0F), 112);
            gm[] glowColors = new gm[2];
            long glowStart = gm.b(0.2F, eq.i(4294960021L));
            glowColors[0] = new gm(glowStart);
            long glowEnd = gm.b(0.0F, eq.i(4294960021L));
            glowColors[1] = new gm(glowEnd);
            zg.a(androidx.compose.foundation.a.a(glow, xc.p(gL0.aq(glowColors), 0.0F, 14), null, 6), composer, 6);
            // corner (20) is reused as the bottom padding value. The top value is 36, matching
            // qrCodeCard.
            J40 contentPadding = androidx.compose.foundation.layout.b.o(0.0F, 36, 0.0F, corner, 5,
                    androidx.compose.foundation.layout.c.c(modifier, 1.0F));
            If centerHorizontally = kC.q;
            xm columnPolicy = vm.a(Fc.c, centerHorizontally, composer, 48);
            int columnKey = composer.P;
            ae0 columnLocalMap = composer.m();
            J40 columnModifier = Jj0.A(composer, contentPadding);
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            QR.M(composer, setMeasurePolicy, columnPolicy);
            QR.M(composer, setLocalMap, columnLocalMap);
            if (composer.O || !FR.i(composer.K(), columnKey)) {
                nm.u(columnKey, composer, columnKey, setCompositeKey);
            }
            QR.M(composer, setModifier, columnModifier);
            GuideWidgets.Header(0, composer);
            JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 16));
            pu0 pagerState = (pu0) this.second;
            // The page index is read once for the pager and again for visibility, so both reads
            // come from the same pagerState.
            int pageIndex = pagerState.h();
            composer.V(5004770);
            Object rememberedHandler = composer.K();
            // Compared with Wo.a directly. The handler is created once with the first pagerState
            // and keeps it.
            if (rememberedHandler == Wo.a) {
                rememberedHandler = new PageChangeHandler(21, pagerState);
                composer.ag(rememberedHandler);
            }
            HL onPageChange = (HL) rememberedHandler;
            composer.p(false);
            GuideWidgets.Pager(pageIndex, onPageChange, composer, 48);
            // On page 0 the indicator is hidden. From index 1 onward it is visible.
            boolean visible = pagerState.h() > 0;
            KD enter = GD.b(null, 3).a(GD.a(null, 15));
            xE exit = GD.c(null, 3);
            long one = 1;
            // Packs 1 into both 32-bit halves: (1 & 0xffffffff) | (1 << 32) = 4294967297.
            ov0 spec = Jj0.H(1, new nR(one & 0xffffffffL | one << 32));
            Jf alignment = kC.o;
            Kf shrinkTowards = FR.i(alignment, kC.m) ? kC.e : FR.i(alignment, alignment) ? kC.k : kC.h;
            iG0 targetSize = new iG0(1, 16);
            androidx.compose.animation.b.d(visible, null, enter,
                    exit.a(new xE(new rD0(null, null, new Ej(shrinkTowards, targetSize, spec), null, null, 59))), null,
                    f00.L(-440660644, new IndicatorContent((JL) third, pagerState), composer), composer, 1600518);
            // Closes the column, then the box, in reverse order of opening.
            composer.p(true);
            composer.p(true);
        }
        return cF0.a;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        xc emptyMarker = Wo.a;
        G40 modifier = G40.b;
        cF0 unit = cF0.a;
        Object thirdValue = third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (variant) {
            case 0:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(itemScope, "$this$item");
                    // The same skip test as the card methods: bit 0x10 set and bit 0x01 clear,
                    // with composer.A() deciding.
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        xm columnPolicy = vm.a(Fc.c, kC.p, composer, 0);
                        int compositeKey = composer.P;
                        ae0 localMap = composer.m();
                        J40 materialized = Jj0.A(composer, modifier);
                        Uo.G.getClass();
                        tp factory = To.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, To.e, columnPolicy);
                        QR.M(composer, To.d, localMap);
                        B6 setCompositeKey = To.f;
                        if (composer.O || !FR.i(composer.K(), compositeKey)) {
                            nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        QR.M(composer, To.c, materialized);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 14));
                        composer.V(-1633490746);
                        UpdateMarker updateMarker = (UpdateMarker) secondValue;
                        boolean changedMarker = composer.i(updateMarker);
                        Context context = (Context) thirdValue;
                        // | rather than || so that composer.i runs for both updateMarker and
                        // context on every pass.
                        boolean changedAny = changedMarker | composer.i(context);
                        Object remembered = composer.K();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new PermissionCallback(updateMarker, context, 1);
                            composer.ag(remembered);
                        }
                        FL action = (FL) remembered;
                        // The holder is remembered with no key, so SeatCalculatorHolder 3 is built
                        // once per slot.
                        Object rememberedHolder = px.e(1849434622, composer, false);
                        if (rememberedHolder == emptyMarker) {
                            rememberedHolder = new SeatCalculatorHolder(3);
                            composer.ag(rememberedHolder);
                        }
                        FL secondAction = (FL) rememberedHolder;
                        composer.p(false);
                        // firstValue is the row text and must be a String.
                        SettingsItems.Row((String) firstValue, action, secondAction, composer, 384);
                        // Closes the column opened by Z() above.
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        xm columnPolicy = vm.a(Fc.c, kC.p, composer, 0);
                        int compositeKey = composer.P;
                        ae0 localMap = composer.m();
                        J40 materialized = Jj0.A(composer, modifier);
                        Uo.G.getClass();
                        tp factory = To.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, To.e, columnPolicy);
                        QR.M(composer, To.d, localMap);
                        B6 setCompositeKey = To.f;
                        if (composer.O || !FR.i(composer.K(), compositeKey)) {
                            nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        QR.M(composer, To.c, materialized);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 10));
                        VideoEntry entry;
                        // The title is read through MediaEntry. firstValue must be a VideoEntry or
                        // the cast throws.
                        TextValue title = new TextValue(((MediaEntry) (entry = (VideoEntry) firstValue)).title);
                        composer.V(-1633490746);
                        JL callback = (JL) secondValue;
                        // The click action is rebuilt when composer.g(callback) or
                        // composer.i(entry) returns true.
                        boolean changedAny = composer.g(callback) | composer.i(entry);
                        Object remembered = composer.K();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new EntryClickAction(0, callback, entry);
                            composer.ag(remembered);
                        }
                        FL action = (FL) remembered;
                        // StateUpdater 0 is remembered without a key and keeps the first c60 from
                        // thirdValue.
                        Object rememberedUpdater = px.e(5004770, composer, false);
                        if (rememberedUpdater == emptyMarker) {
                            rememberedUpdater = new StateUpdater(0, (c60) thirdValue);
                            composer.ag(rememberedUpdater);
                        }
                        HL onUpdate = (HL) rememberedUpdater;
                        composer.p(false);
                        SharedWidgets.VideoItem(title, action, androidx.compose.ui.layout.a.d(modifier, onUpdate), composer, 384, 0);
                        composer.p(true);
                    }
                    return unit;
                }
            case 2:
                {
                    ym columnScope = (ym) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        J40 padded = androidx.compose.foundation.layout.b.k(androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                                16);
                        mn0 rowPolicy = ln0.a(Fc.g, kC.n, composer, 54);
                        int compositeKey = composer.P;
                        ae0 localMap = composer.m();
                        J40 materialized = Jj0.A(composer, padded);
                        Uo.G.getClass();
                        tp factory = To.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        B6 setMeasurePolicy = To.e;
                        QR.M(composer, setMeasurePolicy, rowPolicy);
                        B6 setLocalMap = To.d;
                        QR.M(composer, setLocalMap, localMap);
                        B6 setCompositeKey = To.f;
                        if (composer.O || !FR.i(composer.K(), compositeKey)) {
                            nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        B6 setModifier = To.c;
                        QR.M(composer, setModifier, materialized);
                        if (!(1.0F > 0.0)) {
                            sQ.a("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill true gives the text column the width left over
                        // in the row, so the buttons follow it at the end.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        xm columnPolicy = vm.a(Fc.c, kC.p, composer, 0);
                        int columnKey = composer.P;
                        ae0 columnLocalMap = composer.m();
                        J40 columnModifier = Jj0.A(composer, element);
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, setMeasurePolicy, columnPolicy);
                        QR.M(composer, setLocalMap, columnLocalMap);
                        if (composer.O || !FR.i(composer.K(), columnKey)) {
                            nm.u(columnKey, composer, columnKey, setCompositeKey);
                        }
                        QR.M(composer, setModifier, columnModifier);
                        wK bold = wK.i;
                        fw0 localColorScheme = om.a;
                        // The heading and the message both take their colour from the same scheme
                        // entry. Only the heading is bold.
                        UA0.b("\u9519\u8bef", null, ((mm) composer.k(localColorScheme)).z, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 196614, 0, 131034);
                        long textColor = ((mm) composer.k(localColorScheme)).z;
                        UA0.b((String) firstValue, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                131066);
                        // Closes the weighted column before the button row opens, so the buttons
                        // become its sibling inside the outer row rather than its child.
                        composer.p(true);
                        mn0 buttonRowPolicy = ln0.a(Fc.a, kC.m, composer, 0);
                        int buttonRowKey = composer.P;
                        ae0 buttonRowLocalMap = composer.m();
                        J40 buttonRowModifier = Jj0.A(composer, modifier);
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, setMeasurePolicy, buttonRowPolicy);
                        QR.M(composer, setLocalMap, buttonRowLocalMap);
                        if (composer.O || !FR.i(composer.K(), buttonRowKey)) {
                            nm.u(buttonRowKey, composer, buttonRowKey, setCompositeKey);
                        }
                        QR.M(composer, setModifier, buttonRowModifier);
                        vn textButtonContent = ErrorSingletons.textButtonContent;
                        FL onAction = (FL) secondValue;
                        // secondValue is the text button action and thirdValue the icon button
                        // action. Both must be FL.
                        FR.f(onAction, null, false, null, null, null, textButtonContent, composer, 805306368, 510);
                        vn iconButtonContent = ErrorSingletons.iconButtonContent;
                        ER.e((FL) thirdValue, null, false, null, iconButtonContent, composer, 196608, 30);
                        composer.p(true);
                        // Closes the button row, then the outer row.
                        composer.p(true);
                    }
                    return unit;
                }
            case 3:
                {
                    ym columnScope = (ym) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        xm columnPolicy = vm.a(Fc.c, kC.p, composer, 0);
                        int compositeKey = composer.P;
                        ae0 localMap = composer.m();
                        J40 materialized = Jj0.A(composer, modifier);
                        Uo.G.getClass();
                        tp factory = To.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, To.e, columnPolicy);
                        QR.M(composer, To.d, localMap);
                        B6 setCompositeKey = To.f;
                        if (composer.O || !FR.i(composer.K(), compositeKey)) {
                            nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        QR.M(composer, To.c, materialized);
                        // The first row shows firstValue with no action.
                        Jj0.l("\u624b\u673a\u53f7", (String) firstValue, 0L, false, null, null, true, false, false, false, composer,
                                14155782, 828);
                        // The second row shows secondValue and takes thirdValue as its FL action.
                        // The flags differ from the first row to match.
                        Jj0.l("\u8d26\u53f7 ID", (String) secondValue, 0L, true, (FL) thirdValue, null, false, true, false, false, composer,
                                14158854, 804);
                        composer.p(true);
                    }
                    return unit;
                }
            case 4:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        // secondValue must be a c60. Its value may be null.
                        Mv0 userState = (c60) secondValue;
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
                        composer.V(-1746271574);
                        AccountViewModel viewModel = (AccountViewModel) firstValue;
                        // Keyed on viewModel and userState only. The c60 from thirdValue is
                        // captured when the action is built and is not a key.
                        boolean changedAny = composer.i(viewModel) | composer.g(userState);
                        Object remembered = composer.K();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new CapturedAction((Object) viewModel, (Object) userState, (Object) (c60) thirdValue, 1);
                            composer.ag(remembered);
                        }
                        FL action = (FL) remembered;
                        composer.p(false);
                        Jj0.a(name, idText, action, composer, 0);
                    }
                    return unit;
                }
            case 5:
                {
                    ym columnScope = (ym) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        // 20 is used both as the card padding and as the spacer height between
                        // sections.
                        float spacing = 20;
                        J40 padded = androidx.compose.foundation.layout.b.k(modifier, spacing);
                        If centerHorizontally = kC.q;
                        xm columnPolicy = vm.a(Fc.c, centerHorizontally, composer, 48);
                        int compositeKey = composer.P;
                        ae0 localMap = composer.m();
                        J40 materialized = Jj0.A(composer, padded);
                        Uo.G.getClass();
                        tp factory = To.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        B6 setMeasurePolicy = To.e;
                        QR.M(composer, setMeasurePolicy, columnPolicy);
                        B6 setLocalMap = To.d;
                        QR.M(composer, setLocalMap, localMap);
                        B6 setCompositeKey = To.f;
                        if (composer.O || !FR.i(composer.K(), compositeKey)) {
                            nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        B6 setModifier = To.c;
                        QR.M(composer, setModifier, materialized);
                        J40 headerWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                        O20 boxPolicy = zg.d(kC.d, false);
                        int boxKey = composer.P;
                        ae0 boxLocalMap = composer.m();
                        J40 boxModifier = Jj0.A(composer, headerWidth);
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, setMeasurePolicy, boxPolicy);
                        QR.M(composer, setLocalMap, boxLocalMap);
                        if (composer.O || !FR.i(composer.K(), boxKey)) {
                            nm.u(boxKey, composer, boxKey, setCompositeKey);
                        }
                        QR.M(composer, setModifier, boxModifier);
                        androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
                        long titleSize = GS.L(18);
                        wK semiBold = wK.g;
                        long titleColor = gm.d;
                        UA0.b("\u8054\u7cfb\u5ba2\u670d", boxScope.a(modifier, kC.h), titleColor, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 200070, 0, 131024);
                        J40 closeModifier = androidx.compose.foundation.layout.c.j(boxScope.a(modifier, kC.i), 24);
                        vn closeContent = ContactSingletons.closeIconContent;
                        ER.e((FL) firstValue, closeModifier, false, null, closeContent, composer, 196608, 28);
                        composer.p(true);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, spacing));
                        composer.V(5004770);
                        Object rememberedUpdater = composer.K();
                        // secondValue is the same c60 that the first constructor stores as
                        // qrState. StateUpdater 6 is remembered without a key and keeps the first
                        // instance.
                        c60 qrState = (c60) secondValue;
                        if (rememberedUpdater == emptyMarker) {
                            rememberedUpdater = new StateUpdater(6, qrState);
                            composer.ag(rememberedUpdater);
                        }
                        HL onUpdate = (HL) rememberedUpdater;
                        composer.p(false);
                        // The QR image is drawn at size 210.
                        G20.k(438, composer, onUpdate, androidx.compose.foundation.layout.c.j(modifier, 210));
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, spacing));
                        long subtitleSize = GS.L(18);
                        wK bold = wK.i;
                        long primary = AppColors.primary;
                        UA0.b("\u5ba2\u670d\u5fae\u4fe1\u4e8c\u7ef4\u7801", null, primary, subtitleSize, bold, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 200070, 0, 131026);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 16));
                        Jf centerVertically = kC.n;
                        mn0 rowPolicy = ln0.a(Fc.g(8), centerVertically, composer, 54);
                        int rowKey = composer.P;
                        ae0 rowLocalMap = composer.m();
                        J40 rowModifier = Jj0.A(composer, modifier);
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, setMeasurePolicy, rowPolicy);
                        QR.M(composer, setLocalMap, rowLocalMap);
                        if (composer.O || !FR.i(composer.K(), rowKey)) {
                            nm.u(rowKey, composer, rowKey, setCompositeKey);
                        }
                        QR.M(composer, setModifier, rowModifier);
                        long hintSize = GS.L(16);
                        UA0.b("\u4fdd\u5b58/\u622a\u56fe\u540e\uff0c\u5728\u5fae\u4fe1\u4e2d\u626b\u7801\u8054\u7cfb",
                                null, AppColors.mutedText, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                        composer.p(true);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, spacing));
                        J40 buttonModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                                44);
                        bc0 buttonDefaults = yh.a;
                        // The button colours use AppColors.primary, which also colours the
                        // subtitle above.
                        vh buttonColors = yh.a(primary, AppColors.onPrimary, 0L, 0L, composer, 12);
                        Zm0 shape = an0.a(12);
                        composer.V(-1633490746);
                        Context context = (Context) thirdValue;
                        boolean changedContext = composer.i(context);
                        Object remembered = composer.K();
                        // Rebuilt only when the context changes. Code 0 here, while qrCodeCard
                        // uses 1 with the same classes.
                        if (changedContext || remembered == emptyMarker) {
                            remembered = new DialogDismissListener(context, qrState, 0);
                            composer.ag(remembered);
                        }
                        FL onSave = (FL) remembered;
                        composer.p(false);
                        FR.b(onSave, buttonModifier, false, shape, buttonColors, null, null, null, null, ContactSingletons.saveButtonContent, composer, 805306416, 484);
                        // Closes the outer column. The box and the row were each closed right
                        // after their content.
                        composer.p(true);
                    }
                    return unit;
                }
            case 6:
                {
                    ym columnScope = (ym) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        zc top = Fc.c;
                        If start = kC.p;
                        xm columnPolicy = vm.a(top, start, composer, 0);
                        int compositeKey = composer.P;
                        ae0 localMap = composer.m();
                        J40 materialized = Jj0.A(composer, modifier);
                        Uo.G.getClass();
                        tp factory = To.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        B6 setMeasurePolicy = To.e;
                        QR.M(composer, setMeasurePolicy, columnPolicy);
                        B6 setLocalMap = To.d;
                        QR.M(composer, setLocalMap, localMap);
                        B6 setCompositeKey = To.f;
                        if (composer.O || !FR.i(composer.K(), compositeKey)) {
                            nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        B6 setModifier = To.c;
                        QR.M(composer, setModifier, materialized);
                        J40 fullWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                        composer.V(5004770);
                        FL onToggle = (FL) firstValue;
                        boolean changedToggle = composer.g(onToggle);
                        Object remembered = composer.K();
                        // The click wrapper is rebuilt only when composer.g(onToggle) returns
                        // true. ClickAction 19 wraps the toggle.
                        if (changedToggle || remembered == emptyMarker) {
                            remembered = new ClickAction(onToggle, 19);
                            composer.ag(remembered);
                        }
                        FL onClick = (FL) remembered;
                        composer.p(false);
                        J40 clickable = androidx.compose.foundation.a.e(fullWidth, false, null, null, onClick, 7);
                        float padding = 16;
                        J40 padded = androidx.compose.foundation.layout.b.k(clickable, padding);
                        mn0 rowPolicy = ln0.a(Fc.g, kC.n, composer, 54);
                        int rowKey = composer.P;
                        ae0 rowLocalMap = composer.m();
                        J40 rowModifier = Jj0.A(composer, padded);
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, setMeasurePolicy, rowPolicy);
                        QR.M(composer, setLocalMap, rowLocalMap);
                        if (composer.O || !FR.i(composer.K(), rowKey)) {
                            nm.u(rowKey, composer, rowKey, setCompositeKey);
                        }
                        QR.M(composer, setModifier, rowModifier);
                        ItemState item = (ItemState) secondValue;
                        String title = item.title;
                        nB0 textStyle = ((qE0) composer.k(rE0.a)).h;
                        wK weight = wK.h;
                        long titleColor = AppColors.primary;
                        // The title row uses weight 1 with fill true, so the arrow keeps its 20
                        // size at the end of the row.
                        if (!(1.0F > 0.0)) {
                            sQ.a("invalid weight; must be greater than zero");
                        }
                        UA0.b(title, new LayoutWeightElement(1.0F, true), titleColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                                textStyle, composer, 196992, 0, 65496);
                        xP arrowIcon = eq.S();
                        boolean expanded = item.expanded;
                        // The icon description follows item.expanded, so it switches together with
                        // the content below.
                        String description = expanded ? "\u6298\u53e0" : "\u5c55\u5f00";
                        long tint = ((mm) composer.k(om.a)).a;
                        UO.a(arrowIcon, description,
                                JS.T(androidx.compose.foundation.layout.c.j(modifier, 20),
                                ((Number) ((Mv0) thirdValue).getValue()).floatValue()), tint, composer, 0, 0);
                        composer.p(true);
                        // V(-1050013632) and p(false) run whether or not the item is expanded, so
                        // the pairing stays the same in both states.
                        composer.V(-1050013632);
                        if (expanded) {
                            // The expanded content has no top padding, so it sits directly under
                            // the title row's bottom padding.
                            J40 contentPadding = androidx.compose.foundation.layout.b.n(modifier, padding, 0, padding, padding);
                            xm contentPolicy = vm.a(top, start, composer, 0);
                            int contentKey = composer.P;
                            ae0 contentLocalMap = composer.m();
                            J40 contentModifier = Jj0.A(composer, contentPadding);
                            composer.Z();
                            if (composer.O) {
                                composer.l(factory);
                            } else {
                                composer.aj();
                            }
                            QR.M(composer, setMeasurePolicy, contentPolicy);
                            QR.M(composer, setLocalMap, contentLocalMap);
                            if (composer.O || !FR.i(composer.K(), contentKey)) {
                                nm.u(contentKey, composer, contentKey, setCompositeKey);
                            }
                            QR.M(composer, setModifier, contentModifier);
                            WarningIcon.Render(item.content, null, null, false, composer, 0, 14);
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    return unit;
                }
            case 7:
                return routeContent(scopeArg, composerArg, changedArg);
            case 8:
                {
                    ym columnScope = (ym) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        J40 padded = androidx.compose.foundation.layout.b.k(androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                                24);
                        If centerHorizontally = kC.q;
                        xm columnPolicy = vm.a(Fc.c, centerHorizontally, composer, 48);
                        int compositeKey = composer.P;
                        ae0 localMap = composer.m();
                        J40 materialized = Jj0.A(composer, padded);
                        Uo.G.getClass();
                        tp factory = To.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, To.e, columnPolicy);
                        QR.M(composer, To.d, localMap);
                        B6 setCompositeKey = To.f;
                        if (composer.O || !FR.i(composer.K(), compositeKey)) {
                            nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        QR.M(composer, To.c, materialized);
                        // Builds the "Filled.WifiOff" vector once and caches it.
                        xP icon = PT.c_2;
                        // PT.c_2 is a static cache with no lock. If two callers find it null at
                        // once, each builds an icon and the later write is kept. Both draw the
                        // same path.
                        if (icon == null) {
                            // Declares a 24 by 24 size and viewport. All path coordinates below
                            // lie within that box.
                            wP builder = new wP("Filled.WifiOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = wG0.a;
                            Qu0 fill = new Qu0(gm.b);
                            dd0 path = new dd0();
                            path.h(22.99F, 9.0F);
                            path.b(19.15F, 5.16F, 13.8F, 3.76F, 8.84F, 4.78F);
                            path.g(2.52F, 2.52F);
                            path.c(3.47F, -0.17F, 6.99F, 1.05F, 9.63F, 3.7F);
                            path.g(2.0F, -2.0F);
                            path.a();
                            path.h(18.99F, 13.0F);
                            path.c(-1.29F, -1.29F, -2.84F, -2.13F, -4.49F, -2.56F);
                            path.g(3.53F, 3.53F);
                            path.g(0.96F, -0.97F);
                            path.a();
                            path.h(2.0F, 3.05F);
                            path.f(5.07F, 6.1F);
                            path.b(3.6F, 6.82F, 2.22F, 7.78F, 1.0F, 9.0F);
                            path.g(1.99F, 2.0F);
                            path.c(1.24F, -1.24F, 2.67F, -2.16F, 4.2F, -2.77F);
                            path.g(2.24F, 2.24F);
                            path.b(7.81F, 10.89F, 6.27F, 11.73F, 5.0F, 13.0F);
                            path.l(0.01F);
                            path.f(6.99F, 15.0F);
                            path.c(1.36F, -1.36F, 3.14F, -2.04F, 4.92F, -2.06F);
                            path.f(18.98F, 20.0F);
                            path.g(1.27F, -1.26F);
                            path.f(3.29F, 1.79F);
                            path.f(2.0F, 3.05F);
                            path.a();
                            path.h(9.0F, 17.0F);
                            path.g(3.0F, 3.0F);
                            path.g(3.0F, -3.0F);
                            path.c(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                            path.a();
                            wP.a(builder, path.b, fill);
                            icon = builder.b();
                            PT.c_2 = icon;
                        }
                        J40 iconSize = androidx.compose.foundation.layout.c.j(modifier, 60);
                        long accent = Colors2.accent;
                        // The icon is drawn at size 60 and tinted with Colors2.accent, which also
                        // colours the button below.
                        UO.a(icon, "\u7f51\u7edc\u65ad\u5f00", iconSize, accent, composer, 3504, 0);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 20));
                        UA0.b("\u7f51\u7edc\u8fde\u63a5\u5df2\u65ad\u5f00", null, gm.d, GS.L(20), wK.i, null, 0L,
                                new uz0(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 15));
                        // GS.L(22) is passed as the line height for the hint. That needs the 6 in
                        // the second flag argument.
                        UA0.b("\u8bf7\u68c0\u67e5WiFi\u6216\u79fb\u52a8\u6570\u636e\u540e\u91cd\u8bd5", null,
                                eq.i(4288256409L), GS.L(16), null, null, 0L, new uz0(3), GS.L(22), 0, false, 0, 0, null,
                                composer, 3462, 6, 129522);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 25));
                        J40 buttonModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                                44);
                        vh buttonColors = yh.a(accent, 0L, 0L, 0L, composer, 14);
                        Zm0 shape = an0.a(8);
                        composer.V(-1746271574);
                        NetworkMonitorService service = (NetworkMonitorService) firstValue;
                        boolean changedService = composer.i(service);
                        Context context = (Context) thirdValue;
                        // The retry action is rebuilt when the service, the context or onRetry
                        // changes. All three are evaluated with | so every check runs.
                        boolean changedAny = changedService | composer.i(context);
                        FL onRetry = (FL) secondValue;
                        boolean changedAll = changedAny | composer.g(onRetry);
                        Object remembered = composer.K();
                        if (changedAll || remembered == emptyMarker) {
                            remembered = new CapturedAction(service, context, onRetry, 8);
                            composer.ag(remembered);
                        }
                        FL action = (FL) remembered;
                        composer.p(false);
                        FR.b(action, buttonModifier, false, shape, buttonColors, null, null, null, null, NetworkSingletons.retryButtonContent, composer, 805306416, 484);
                        composer.p(true);
                    }
                    return unit;
                }
            case 9:
                return qrCodeCard(scopeArg, composerArg, changedArg);
            case 10:
                return guideCard(scopeArg, composerArg, changedArg);
            default:
                {
                    ym columnScope = (ym) scopeArg;
                    ep composer = (ep) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    FR.r(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.Q();
                    } else {
                        J40 fullWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                        If centerHorizontally = kC.q;
                        xm columnPolicy = vm.a(Fc.c, centerHorizontally, composer, 48);
                        int compositeKey = composer.P;
                        ae0 localMap = composer.m();
                        J40 materialized = Jj0.A(composer, fullWidth);
                        Uo.G.getClass();
                        tp factory = To.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.aj();
                        }
                        QR.M(composer, To.e, columnPolicy);
                        QR.M(composer, To.d, localMap);
                        B6 setCompositeKey = To.f;
                        if (composer.O || !FR.i(composer.K(), compositeKey)) {
                            nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        QR.M(composer, To.c, materialized);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 30));
                        MembershipInfo info = (MembershipInfo) firstValue;
                        // Throws NullPointerException when firstValue is null. The column has
                        // already been opened by then.
                        info.getClass();
                        f00.d(XS.F(R.drawable.svip_crown, composer, 0), null,
                                androidx.compose.foundation.layout.c.j(modifier, 100), null, null, 0.0F, null, composer, 48, 120);
                        float padding = 20;
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, padding));
                        // The title, benefits and actions all use the same horizontal padding
                        // value (20) so their edges line up.
                        MembershipWidgets.Title(info, androidx.compose.foundation.layout.b.m(modifier, padding, 0.0F, 2), composer, 48);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 15));
                        MembershipWidgets.Benefits(info, androidx.compose.foundation.layout.b.m(modifier, padding, 0.0F, 2), composer, 48);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 25));
                        J40 actionsModifier = androidx.compose.foundation.layout.b.m(modifier, padding, 0.0F, 2);
                        // secondValue and thirdValue are passed as the two FL actions in that
                        // order.
                        MembershipWidgets.Actions(info, (FL) secondValue, (FL) thirdValue, actionsModifier, composer, 3072);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, padding));
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
