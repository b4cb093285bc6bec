/*
 * Composable content with the (Composer, change flags) signature that renders one of three screens
 * by kind. Kind 0 is a tutorial overlay in a dialog made full-screen and transparent, kind 1 is a
 * top bar that crossfades on the current route, and kind 2 is a release-notes dialog. The four
 * object slots mean different things per kind, and each branch casts them. Every branch first runs
 * Compose's skip check, and kind 0 hands window styling to BranchingLambda kind 0 through a
 * remembered effect.
 */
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
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.window.DialogWindowProvider;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class OverlayComposableLambda implements Function2 {
    public final int kind;
    public final Object callback;
    public final Object data;
    public final Object dependency;
    public final Object extra;

    /**
     * Fixes kind 0 and stores the slots in the order the tutorial branch reads them back: Rect,
     * Function0, String, Function0.
     */
    public OverlayComposableLambda(Rect hitArea, Function0 callback, String str, Function0 dependency) {
        this.kind = 0;
        this.data = hitArea;
        this.callback = callback;
        this.extra = str;
        this.dependency = dependency;
    }

    /**
     * The caller must pass slot values whose types match the casts of the chosen kind, or invoke
     * throws ClassCastException.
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
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Compose skip pattern: when the low two change bits equal 2 and the composer may
                // skip, the whole group is skipped and nothing below runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only a parent that is a DialogWindowProvider is kept. Outside a dialog,
                    // parent is null and the effect styles no window.
                    Object parent = ((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).getParent();
                    if (!(parent instanceof DialogWindowProvider)) {
                        parent = null;
                    }
                    composer.startReplaceGroup(5004770);
                    boolean changed = composer.changedInstance(parent);
                    Object rememberedValue = composer.rememberedValue();
                    // The effect lambda is rebuilt only when the parent instance changed or
                    // nothing is remembered yet, so recompositions reuse the same function.
                    if (changed || rememberedValue == EmptyMarker2.EMPTY) {
                        rememberedValue = new BranchingLambda(0, parent);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    Effects.disposableEffect(unit, function1, composer);
                    BoxWithConstraintsKt.BoxWithConstraints(TestTagKt.testTag(Sizes.FillWholeMaxWidth, "ai_record_tutorial_overlay"), null, false, EnumEntriesFactory.L(-1271569828, new TutorialScreenLambda((Rect) this.data, (Function0) this.callback, (String) this.extra, (Function0) this.dependency), composer), composer, 3072, 6);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    NavBackStackEntry analyticsEvent2 = (NavBackStackEntry) this.data;
                    // A null back-stack entry gives a null route as the crossfade target; a change
                    // of route crossfades the top bar over 300 ms.
                    Collect.crossfade(analyticsEvent2 != null ? analyticsEvent2.getDestination().getRoute() : null, null, Collect.tween(300, 0, null, 6), "TopBarCrossFade", EnumEntriesFactory.composableLambda(927386657, new MainScreenLambda((NavHostController) this.callback, (AuthManager) this.dependency, (Function2) this.extra, 7), composer2), composer2, 28032);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    VersionInfo versionInfo = (VersionInfo) this.data;
                    Object obj3 = versionInfo.getReleaseNotes().get("image_url");
                    // A value that is not a String, or is blank, becomes null for both keys. For
                    // example, "   " as image_url gives no image.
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
                    composer3.startReplaceGroup(-1633490746);
                    Object obj5 = this.callback;
                    // Uses non-short-circuit | so that every changedInstance call runs, since each
                    // one reads its own slot in the composer.
                    boolean changed2 = composer3.changedInstance((Activity) obj5) | composer3.changedInstance(versionInfo);
                    Object rememberedValue2 = composer3.rememberedValue();
                    Object obj6 = EmptyMarker2.EMPTY;
                    if (changed2 || rememberedValue2 == obj6) {
                        rememberedValue2 = new ReleaseNotesLambda((Activity) obj5, versionInfo, 1);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function0 = (Function0) rememberedValue2;
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(-1746271574);
                    Object obj7 = this.dependency;
                    boolean changed3 = composer3.changedInstance((PokerRecorderApplication) obj7) | composer3.changedInstance(versionInfo);
                    Object obj8 = this.extra;
                    boolean changed4 = changed3 | composer3.changedInstance((Dialog) obj8);
                    Object rememberedValue3 = composer3.rememberedValue();
                    // The confirm action is rebuilt when the application, version info or dialog
                    // instance changes; otherwise the remembered one is reused.
                    if (changed4 || rememberedValue3 == obj6) {
                        rememberedValue3 = new ActionRunner3((PokerRecorderApplication) obj7, versionInfo, (Dialog) obj8, 11);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function02 = (Function0) rememberedValue3;
                    composer3.endReplaceGroup();
                    LuaTables.showReleaseDialog(str, str2, version, function0, function02, false, true, composer3, 14155782);
                }
                return unit;
            // kind 3 (default) moved to OverlayComposableLambda.orphans.lib.java: nothing constructs it
        }
        // Any kind other than 0 to 2 composes nothing and just returns Unit.
        return unit;
    }
}
