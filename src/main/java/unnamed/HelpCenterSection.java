package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.BannerConfig;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleConfig;

public abstract class HelpCenterSection {
    /**
     * Contact-support entry for one page. Ordinal 0 reads the AI-record banner and ordinal 1 reads
     * the help-center banner; any other ordinal throws. The modifier parameter is always replaced
     * with ModifierCompanion.b.
     */
    public static final void showHelpCenterEntry(final BannerPage arguments, ModifierCompanion modifier, Composer composer, final int i) {
        Object manager;
        BannerConfig helpCenterBanner;
        composer.X(-2065670317);
        // OR-ing in 0x30 forces bit 16 on, so this reduces to the low two bits of i being 2 while
        // the composer allows skipping.
        if ((((i | 0x30) & 0x13) == 18) && composer.A()) {
            composer.Q();
        } else {
            modifier = ModifierCompanion.b;
            composer.V(1849434622);
            // Dialog visibility lives in a remembered slot, created as false only while the slot
            // still holds the empty marker.
            Object showDialogSlot = composer.K();
            ConfigLock lock = EmptyMarker2.a;
            if (showDialogSlot == lock) {
                showDialogSlot = androidx.compose.runtime.d.j(Boolean.FALSE);
                composer.ag(showDialogSlot);
            }
            final MutableValue showDialog = (MutableValue) showDialogSlot;
            composer.p(false);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.V(1849434622);
            Object managerSlot = composer.K();
            if (managerSlot == lock) {
                // The manager is resolved once and stored even when it is null. A failure is
                // logged and treated as no manager, so the row still renders.
                try {
                    ApiClient apiClient = ApiClient.o;
                    if (apiClient != null) {
                        manager = ActivityConfigManager.instance.k(context, apiClient.j);
                    } else {
                        manager = null;
                    }
                } catch (Exception e) {
                    AppLogger.a.d(e, "获取 ActivityConfigManager 失败");
                    manager = null;
                }
                composer.ag(manager);
                managerSlot = manager;
            }
            ActivityConfigManager activityConfigManager = (ActivityConfigManager) managerSlot;
            composer.p(false);
            ConfigState activityConfigState = activityConfigManager != null ? activityConfigManager.activityConfigState : null;
            composer.V(-834259101);
            // Without a manager there is no flow to collect. A remembered state holding null
            // stands in, so every banner lookup below yields null.
            ValueHolder3 enabledState = activityConfigState == null ? null : RuntimeHelpers.collectAsState(activityConfigState, null, composer);
            composer.p(false);
            composer.V(-834260203);
            if (enabledState == null) {
                composer.V(1849434622);
                Object fallbackSlot = composer.K();
                if (fallbackSlot == lock) {
                    fallbackSlot = androidx.compose.runtime.d.j(null);
                    composer.ag(fallbackSlot);
                }
                enabledState = (MutableValue) fallbackSlot;
                composer.p(false);
            }
            composer.p(false);
            // Picks the banner for this page; any missing config level gives null.
            switch (arguments.ordinal()) {
                case 0:
                    ActivityConfig activityConfig = (ActivityConfig) enabledState.getValue();
                    if (activityConfig != null) {
                        PageStyleConfig pageStyleConfig = activityConfig.getPageStyleConfig();
                        if (pageStyleConfig != null) {
                            helpCenterBanner = pageStyleConfig.getAiRecordBanner();
                        } else {
                            helpCenterBanner = null;
                        }
                    } else {
                        helpCenterBanner = null;
                    }
                    break;
                case 1:
                    ActivityConfig activityConfig2 = (ActivityConfig) enabledState.getValue();
                    if (activityConfig2 != null) {
                        PageStyleConfig pageStyleConfig2 = activityConfig2.getPageStyleConfig();
                        if (pageStyleConfig2 != null) {
                            helpCenterBanner = pageStyleConfig2.getHelpCenterBanner();
                        } else {
                            helpCenterBanner = null;
                        }
                    } else {
                        helpCenterBanner = null;
                    }
                    break;
                default:
                    throw new BranchMismatchException(0);
            }
            // A link is used only when the banner exists and isVisible is exactly TRUE; a null
            // visibility counts as hidden.
            String linkURL = ((helpCenterBanner != null ? RuntimeHelpers.areEqual(helpCenterBanner.isVisible(), Boolean.TRUE) : false) && helpCenterBanner != null) ? helpCenterBanner.getLinkURL() : null;
            String str;
            // The page key goes to the effect and the click handler, and is also one of their
            // remember keys.
            switch (arguments.ordinal()) {
                case 0:
                    str = "ai_record";
                    break;
                case 1:
                    str = "help_center";
                    break;
                default:
                    throw new BranchMismatchException(0);
            }
            composer.V(-1633490746);
            // The effect lambda is rebuilt only when the link or page key changes; otherwise the
            // remembered instance is reused.
            boolean keysChanged = composer.g(linkURL) | composer.g(str);
            Object effectSlot = composer.K();
            if (keysChanged || effectSlot == lock) {
                effectSlot = new SuspendFunction2Impl(linkURL, str, null);
                composer.ag(effectSlot);
            }
            SuspendFunction2 suspendFunction2 = (SuspendFunction2) effectSlot;
            composer.p(false);
            Effects.f(linkURL, str, suspendFunction2, composer);
            composer.V(-1224400529);
            // The click handler is also keyed on context, so a new context yields a new handler.
            boolean clickKeysChanged = composer.g(linkURL) | composer.g(str) | composer.i(context);
            Object clickSlot = composer.K();
            if (clickKeysChanged || clickSlot == lock) {
                clickSlot = new DispatchLambda4(linkURL, str, context, showDialog, 3);
                composer.ag(clickSlot);
            }
            Func0 onContactClick = (Func0) clickSlot;
            composer.p(false);
            // 48 sets the 0x30 bits, so ContactSupportButton does not compare its modifier.
            ContactSupportButton(onContactClick, composer, 48);
            Object dialogVisible = showDialog.getValue();
            composer.V(5004770);
            Object dismissSlot = composer.K();
            // The setter depends only on the remembered showDialog, so it is created once.
            if (dismissSlot == lock) {
                dismissSlot = new StateSetter(20, showDialog);
                composer.ag(dismissSlot);
            }
            composer.p(false);
            ExceptionHandler.d(((Boolean) dialogVisible).booleanValue(), (Func0) dismissSlot, composer, 48);
        }
        // Registers a restart lambda so this scope can recompose with the same arguments.
        RecomposeScope scope = composer.t();
        if (scope != null) {
            scope.d = new RestartLambda(i, 5, arguments, modifier);
        }
    }

    /**
     * Clickable row holding an icon, weighted message text and a pill-shaped box. A tap anywhere
     * on the row calls onContactClick.
     */
    public static final void ContactSupportButton(final Func0 onContactClick, Composer composer, final int i) {
        ModifierCompanion modifier = ModifierCompanion.b;
        RuntimeHelpers.checkNotNullParameter(onContactClick, "onContactClick");
        composer.X(926267176);
        // When the caller leaves bits 0-1 unset, this records 4 if the lambda changed and 2 if
        // not. Example: i = 48 with an unchanged lambda gives 50, and 50 & 0x13 = 18, so the row
        // may skip.
        int dirty = (i & 6) == 0 ? (composer.i(onContactClick) ? 4 : 2) | i : i;
        if ((i & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if (((dirty & 0x13) == 18) && composer.A()) {
            composer.Q();
        } else {
            // The same shape is used for the clip and the border so their edges match.
            Card2 state = RoundedShapes.a(14);
            Modifier2 modifier2 = EnumEntriesFactory.o(Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0f), 40), state);
            long backgroundColor = ColorPalette.paletteColor13;
            OaidHolderType oaidHolderType = PoolHolder.pool;
            Modifier2 background = Modifiers2.background(modifier2, backgroundColor, oaidHolderType);
            long accentColor = ColorPalette.paletteColor5;
            Modifier2 clickable = Modifiers2.clickable(ExceptionHandler.r(background, 1, accentColor, state), false, null, new SemanticsRole(0), onContactClick, 3);
            composer.V(1849434622);
            Object semanticsSlot = composer.K();
            if (semanticsSlot == EmptyMarker2.a) {
                semanticsSlot = new IndexedDispatchLambda(11);
                composer.ag(semanticsSlot);
            }
            Func1 semanticsBlock = (Func1) semanticsSlot;
            composer.p(false);
            Modifier2 modifier4 = Paddings.PaddingValues(10, 0.0f, 6, 0.0f, 10, Semantics.a(clickable, false, semanticsBlock));
            VerticalBias bias = RecordingTelemetry.n;
            RowPolicy measurePolicy = BoxPolicy.a(Arrangements.a, bias, composer, 48);
            int rowKey = composer.P;
            CompositionHandle rowLocals = composer.m();
            Modifier2 modifier5 = Collect.A(composer, modifier4);
            Constants3.defaults.getClass();
            EmptyContext emptyContext = ComposeNodeTypes.b;
            // Creates a node when inserting and reuses it otherwise. Then policy, locals, compound
            // key and modifier are set in this order; the key is written only on insert or when it
            // differs.
            composer.Z();
            if (composer.O) {
                composer.l(emptyContext);
            } else {
                composer.aj();
            }
            EmptyKeyProvider setPolicy = ComposeNodeTypes.e;
            ResultUtils.M(composer, setPolicy, measurePolicy);
            EmptyKeyProvider setLocals = ComposeNodeTypes.d;
            ResultUtils.M(composer, setLocals, rowLocals);
            EmptyKeyProvider callback = ComposeNodeTypes.f;
            if (composer.O || !RuntimeHelpers.areEqual(composer.K(), rowKey)) {
                StringHelper.u(rowKey, composer, rowKey, callback);
            }
            EmptyKeyProvider setModifier = ComposeNodeTypes.c;
            ResultUtils.M(composer, setModifier, modifier5);
            PainterRef painter = RectUtils.F(R.drawable.wechat, composer, 0);
            long tint = Color2.TransparentSrgb;
            Icon3.b(painter, null, Sizes.size(modifier, 22), tint, composer, 3504, 0);
            CoroutineDispatchers.q(composer, Sizes.width(modifier, 4));
            long textColor = ColorPalette.paletteColor19;
            long fontSize = FontScaling.L(15);
            // LayoutWeightElement needs a positive weight; 1.0f gives the text all width left
            // between the spacers.
            if (!(1.0f > 0.0d)) {
                Preconditions2.a("invalid weight; must be greater than zero");
            }
            TextFactory.b("任何问题，联系客服!！", new LayoutWeightElement(1.0f, true), textColor, fontSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3462, 3120, 120816);
            CoroutineDispatchers.q(composer, Sizes.width(modifier, 8));
            Modifier2 modifier6 = Modifiers2.background(EnumEntriesFactory.o(Sizes.height(Sizes.width(modifier, 72), 28), RoundedShapes.a(14)), accentColor, oaidHolderType);
            MeasurePolicy3 measurePolicy2 = ComposeRuntimeHelper.d(RecordingTelemetry.h, false);
            int boxKey = composer.P;
            CompositionHandle boxLocals = composer.m();
            Modifier2 modifier7 = Collect.A(composer, modifier6);
            composer.Z();
            if (composer.O) {
                composer.l(emptyContext);
            } else {
                composer.aj();
            }
            ResultUtils.M(composer, setPolicy, measurePolicy2);
            ResultUtils.M(composer, setLocals, boxLocals);
            if (composer.O || !RuntimeHelpers.areEqual(composer.K(), boxKey)) {
                StringHelper.u(boxKey, composer, boxKey, callback);
            }
            ResultUtils.M(composer, setModifier, modifier7);
            TextFactory.b("立即联系", null, ColorPalette.paletteColor12, FontScaling.L(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3462, 3072, 122866);
            // The two closes end the box, then the row, matching the two nodes started above.
            composer.p(true);
            composer.p(true);
        }
        RecomposeScope scope = composer.t();
        if (scope != null) {
            scope.d = new DispatchLambda2(onContactClick, i);
        }
    }
}
