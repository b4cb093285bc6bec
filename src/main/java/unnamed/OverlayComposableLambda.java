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

    /**
     * The slots differ from the other constructors here: the string goes into extra and the last
     * function into dependency.
     */
    public OverlayComposableLambda(Rect hitArea, Function0 callback, String str, Function0 dependency) {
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
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The parent is kept only if it is an Ez, otherwise null is passed on.
                    // BranchingLambda branch 0 accepts null and then leaves the window untouched.
                    Object parent = ((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).getParent();
                    if (!(parent instanceof DialogWindowProvider)) {
                        parent = null;
                    }
                    composer.startReplaceGroup(5004770);
                    boolean changed = composer.changedInstance(parent);
                    Object rememberedValue = composer.rememberedValue();
                    // The effect function is rebuilt only when the parent changes or nothing has
                    // been remembered yet.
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
                    // data may be null, which gives the crossfade a null title. The crossfade uses
                    // a 300 ms tween.
                    NavBackStackEntry analyticsEvent2 = (NavBackStackEntry) this.data;
                    Collect.crossfade(analyticsEvent2 != null ? analyticsEvent2.getDestination().getRoute() : null, null, Collect.tween(300, 0, null, 6), "TopBarCrossFade", EnumEntriesFactory.composableLambda(927386657, new MainScreenLambda((NavHostController) this.callback, (AuthManager) this.dependency, (Function2) this.extra, 7), composer2), composer2, 28032);
                }
                return unit;
            // kind 2 and kind 3 (default) moved to OverlayComposableLambda.orphans.lib.java: nothing constructs them
        }
        return unit;
    }
}
