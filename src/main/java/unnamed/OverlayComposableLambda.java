package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.PokerRecorderApplication;
import com.velvitix.pokerrecorder.network.model.version.VersionInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * A two-argument composable body whose kind picks the branch. Each branch casts data, callback,
 * dependency and extra to its own types, so they must match the kind. Kinds other than 0, 1 and 2
 * take the default branch.
 */
public final class OverlayComposableLambda implements Function2 {
    public final int kind;
    public final Object callback;
    public final Object data;
    public final Object dependency;
    public final Object extra;

    public OverlayComposableLambda(Function0 callback, ContentSpec contentSpec, Function0 dependency, Function0 extra) {
        this.kind = 3;
        this.callback = callback;
        this.data = contentSpec;
        this.dependency = dependency;
        this.extra = extra;
    }

    /**
     * The slots differ from the other constructors here: the string goes into extra and the last
     * function into dependency.
     */
    public OverlayComposableLambda(HitArea hitArea, Function0 callback, String str, Function0 dependency) {
        this.kind = 0;
        this.data = hitArea;
        this.callback = callback;
        this.extra = str;
        this.dependency = dependency;
    }

    /**
     * Arguments map in order to data, callback, dependency and extra.
     */
    public OverlayComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.data = obj;
        this.callback = obj2;
        this.dependency = obj3;
        this.extra = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        cF0 unit = cF0.a;
        switch (this.kind) {
            case 0:
                ep composer = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.Q();
                } else {
                    // The parent is kept only if it is an Ez, otherwise null is passed on.
                    // BranchingLambda branch 0 accepts null and then leaves the window untouched.
                    Object parent = ((View) composer.k(AndroidCompositionLocals_androidKt.f)).getParent();
                    if (!(parent instanceof Ez)) {
                        parent = null;
                    }
                    composer.V(5004770);
                    boolean changed = composer.i(parent);
                    Object rememberedValue = composer.K();
                    // The effect function is rebuilt only when the parent changes or nothing has
                    // been remembered yet.
                    if (changed || rememberedValue == EmptyMarker2.EMPTY) {
                        rememberedValue = new BranchingLambda(0, parent);
                        composer.ag(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    composer.p(false);
                    Effects.disposableEffect(unit, function1, composer);
                    RecorderUiUtils.RenderHelpIcon(androidx.compose.ui.platform.a.a(Sizes.FillWholeMaxWidth, "ai_record_tutorial_overlay"), null, EnumEntriesFactory.composableLambda(-1271569828, new TutorialScreenLambda((HitArea) this.data, (Function0) this.callback, (String) this.extra, (Function0) this.dependency), composer), composer, 3072);
                }
                return unit;
            case 1:
                ep composer2 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.Q();
                } else {
                    // data may be null, which gives the crossfade a null title. The crossfade uses
                    // a 300 ms tween.
                    AnalyticsEvent2 analyticsEvent2 = (AnalyticsEvent2) this.data;
                    Collect.crossfade(analyticsEvent2 != null ? (String) analyticsEvent2.detail.title : null, null, Collect.tweenSpec(300, 0, null, 6), "TopBarCrossFade", EnumEntriesFactory.composableLambda(927386657, new MainScreenLambda((ToolbarCard) this.callback, (AuthManager) this.dependency, (Function2) this.extra, 7), composer2), composer2, 28032);
                }
                return unit;
            case 2:
                ep composer3 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.A()) {
                    composer3.Q();
                } else {
                    VersionInfo versionInfo = (VersionInfo) this.data;
                    // Each release-note entry ends up either null or non-blank text. A value that
                    // is not a String also becomes null.
                    Object obj3 = versionInfo.getReleaseNotes().get("image_url");
                    String str = obj3 instanceof String ? (String) obj3 : null;
                    if (str != null && StringsKt.isBlank(str)) {
                        str = null;
                    }
                    Object obj4 = versionInfo.getReleaseNotes().get("message");
                    String str2 = obj4 instanceof String ? (String) obj4 : null;
                    if (str2 == null || StringsKt.isBlank(str2)) {
                        str2 = null;
                    }
                    String version = versionInfo.getVersion();
                    composer3.V(-1633490746);
                    Object obj5 = this.callback;
                    // This click handler is rebuilt only on first composition or when the activity
                    // or the version info changes.
                    boolean changed2 = composer3.i((Activity) obj5) | composer3.i(versionInfo);
                    Object rememberedValue2 = composer3.K();
                    Object obj6 = EmptyMarker2.EMPTY;
                    if (changed2 || rememberedValue2 == obj6) {
                        rememberedValue2 = new ReleaseNotesLambda((Activity) obj5, versionInfo, 1);
                        composer3.ag(rememberedValue2);
                    }
                    Function0 function0 = (Function0) rememberedValue2;
                    composer3.p(false);
                    composer3.V(-1746271574);
                    Object obj7 = this.dependency;
                    // The dismiss handler is rebuilt when the application, the version info or the
                    // dialog changes.
                    boolean changed3 = composer3.i((PokerRecorderApplication) obj7) | composer3.i(versionInfo);
                    Object obj8 = this.extra;
                    boolean changed4 = changed3 | composer3.i((Dialog) obj8);
                    Object rememberedValue3 = composer3.K();
                    if (changed4 || rememberedValue3 == obj6) {
                        rememberedValue3 = new ReleaseDismissLambda((PokerRecorderApplication) obj7, versionInfo, (Dialog) obj8, 11);
                        composer3.ag(rememberedValue3);
                    }
                    Function0 function02 = (Function0) rememberedValue3;
                    composer3.p(false);
                    LuaTables.showReleaseDialog(str, str2, version, function0, function02, false, true, composer3, 14155782);
                }
                return unit;
            default:
                ep composer4 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.A()) {
                    composer4.Q();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Draws a full-size black scrim at 60% alpha. Clicks on it run callback.
                    long copyWithAlpha = Colors.copy(0.6f, Color2.Black);
                    PoolHolder poolHolder = PoolHolder.pool;
                    Modifier e = Modifiers2.clickable(Modifiers2.background(Sizes.FillWholeMaxWidth, copyWithAlpha, poolHolder), false, null, null, (Function0) this.callback, 7);
                    IntrinsicMeasurePolicy boxMeasure = ComposeRuntimeHelper.boxMeasure(RecordingTelemetry.centerAlignment, false);
                    int compoundKeyHash = composer4.P;
                    CompositionHandle locals = composer4.m();
                    Modifier materialize = Collect.materialize(composer4, e);
                    Constants3.defaults.getClass();
                    EmptyContext emptyContext = ComposeNodeTypes.constructor;
                    composer4.Z();
                    if (composer4.O) {
                        composer4.l(emptyContext);
                    } else {
                        composer4.aj();
                    }
                    ResultUtils.setNodeValue(composer4, ComposeNodeTypes.measurePolicySetter, boxMeasure);
                    ResultUtils.setNodeValue(composer4, ComposeNodeTypes.localsSetter, locals);
                    EmptyKeyProvider emptyKeyProvider = ComposeNodeTypes.keyHashSetter;
                    if (composer4.O || !Intrinsics.areEqual(composer4.K(), compoundKeyHash)) {
                        StringHelper.writeIntAndPair(compoundKeyHash, composer4, compoundKeyHash, emptyKeyProvider);
                    }
                    ResultUtils.setNodeValue(composer4, ComposeNodeTypes.modifierSetter, materialize);
                    Modifier c = SizeKt.fillMaxWidth(modifierCompanion, 0.8f);
                    composer4.V(1849434622);
                    // The card's own click handler has no keys, so it is created once and reused
                    // on every recomposition.
                    Object rememberedValue4 = composer4.K();
                    if (rememberedValue4 == EmptyMarker2.EMPTY) {
                        rememberedValue4 = new ServiceProvider(3);
                        composer4.ag(rememberedValue4);
                    }
                    composer4.p(false);
                    ComposeUtils.renderCard(Modifiers2.clickable(c, false, null, null, (Function0) rememberedValue4, 6), PaddingDefaults.all(12), FR.l(ColorPalette.paletteColor14, composer4, 6), null, Collect.borderStroke(1, ColorPalette.paletteColor15), EnumEntriesFactory.composableLambda(903809974, new MainScreenLambda((ContentSpec) this.data, (Function0) this.dependency, (Function0) this.extra, 11), composer4), composer4, 221184, 8);
                    composer4.p(true);
                }
                return unit;
        }
    }
}
