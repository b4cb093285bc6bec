/*
 * A single Function1 whose index, fixed at construction, selects the case it runs for Compose
 * Navigation. The cases cover navigate options, popUpTo options, enter and exit transitions, slide
 * offset functions, navArgument declarations, and a byte-to-hex formatter. Some cases create other
 * instances by index (1 creates 2, 3 creates 8, 5 and 6 create 7, 28 creates 29), so the numbering
 * must stay stable. Each case casts its argument to the type it expects, and the wrong type throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavRouteLambda implements Function1 {
    public final int index;

    public NavRouteLambda(int caseId) {
        this.index = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        // All four NavType constants are read on every call, though each case uses at most one.
        NavType argSpec = NavType.BoolType;
        NavType argSpec2 = NavType.LongType;
        NavType argSpec3 = NavType.StringType;
        NavType argSpec4 = NavType.IntType;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Formats one byte as two lowercase hex digits, zero-padded. Negative bytes are
                // printed unsigned, e.g. 10 gives "0a" and -1 gives "ff".
                Object[] args = {(Byte) obj};
                ((Number) args[0]).byteValue();
                return String.format("%02x", Arrays.copyOf(args, 1));
            case 1:
                NavOptionsBuilder navigationBuilder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigationBuilder, "$this$navigate");
                // Pops back to "ai_record" with state saving via case 2, avoids a duplicate top
                // entry, and restores saved state for the target, so revisiting a destination
                // resumes it instead of stacking a copy.
                navigationBuilder.popUpTo("ai_record", new NavRouteLambda(2));
                navigationBuilder.setLaunchSingleTop(true);
                navigationBuilder.setRestoreState(true);
                return unit;
            case 2:
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                // Saving state on pop pairs with setRestoreState in case 1, so popped destinations
                // can be restored later.
                popUpToBuilder.setSaveState(true);
                return unit;
            case 3:
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$NavHost");
                // The slide offset comes from case 8, which negates the full width so the content
                // exits to the left while fading out over the same 300 ms.
                TweenSpec animationSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                return EnterExitTransitionKt.slideOutHorizontally(animationSpec, new NavRouteLambda(8)).plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
            case 4:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$NavHost");
                // No enter animation for this NavHost slot.
                return EnterTransition.Companion.getNone();
            case 5:
                AnimatedContentTransitionScope delegatingState2 = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState2, "$this$NavHost");
                TweenSpec animationSpec2 = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                // Case 7 returns the full width unchanged, so this exit slides to the right with
                // no fade.
                return EnterExitTransitionKt.slideOutHorizontally(animationSpec2, new NavRouteLambda(7));
            case 6:
                AnimatedContentTransitionScope delegatingState3 = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState3, "$this$NavHost");
                // The content enters from the right edge over 300 ms with fast-out-slow-in easing.
                TweenSpec animationSpec3 = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                NavRouteLambda offsetLambda = new NavRouteLambda(7);
                // The slide uses the same identity offset, then a fade is added.
                return EnterExitTransitionKt.slideInHorizontally(animationSpec3, offsetLambda).plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
            case 7:
                // Identity offset: the slide starts or ends one full width to the right.
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            case 8:
                // Negated width, e.g. 1080 gives -1080, placing the content one full width to the
                // left.
                return -((Integer) obj).intValue();
            case 9:
                // A no-op callback that only checks its String argument is non-null.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 10:
                NavArgumentBuilder valueHolder = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder, "$this$navArgument");
                // Cases 10 and 11 declare an Int argument and set no nullability or default here.
                valueHolder.setType(argSpec4);
                return unit;
            case 11:
                NavArgumentBuilder valueHolder2 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder2, "$this$navArgument");
                valueHolder2.setType(argSpec4);
                return unit;
            case 12:
                NavArgumentBuilder valueHolder3 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder3, "$this$navArgument");
                NavArgumentBuilder argState3 = valueHolder3;
                // Cases 12, 14 and 18 declare a nullable String argument defaulting to null.
                argState3.setType(argSpec3);
                argState3.setNullable(true);
                valueHolder3.setDefaultValue(null);
                return unit;
            case 13:
                NavArgumentBuilder valueHolder4 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder4, "$this$navArgument");
                NavArgumentBuilder argState4 = valueHolder4;
                // Cases 13 and 17 declare a non-null Boolean argument defaulting to false.
                argState4.setType(argSpec);
                argState4.setNullable(false);
                valueHolder4.setDefaultValue(Boolean.FALSE);
                return unit;
            case 14:
                NavArgumentBuilder valueHolder5 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder5, "$this$navArgument");
                NavArgumentBuilder argState5 = valueHolder5;
                argState5.setType(argSpec3);
                argState5.setNullable(true);
                valueHolder5.setDefaultValue(null);
                return unit;
            case 15:
                NavArgumentBuilder valueHolder6 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder6, "$this$navArgument");
                NavArgumentBuilder argState6 = valueHolder6;
                // Cases 15 and 19 declare a non-null Int argument defaulting to 0.
                argState6.setType(argSpec4);
                argState6.setNullable(false);
                valueHolder6.setDefaultValue(0);
                return unit;
            case 16:
                NavArgumentBuilder valueHolder7 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder7, "$this$navArgument");
                NavArgumentBuilder argState7 = valueHolder7;
                // Cases 16 and 20 declare a non-null Long argument defaulting to 3500.
                argState7.setType(argSpec2);
                argState7.setNullable(false);
                valueHolder7.setDefaultValue(3500L);
                return unit;
            case 17:
                NavArgumentBuilder valueHolder8 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder8, "$this$navArgument");
                NavArgumentBuilder argState8 = valueHolder8;
                argState8.setType(argSpec);
                argState8.setNullable(false);
                valueHolder8.setDefaultValue(Boolean.FALSE);
                return unit;
            case 18:
                NavArgumentBuilder valueHolder9 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder9, "$this$navArgument");
                NavArgumentBuilder argState9 = valueHolder9;
                argState9.setType(argSpec3);
                argState9.setNullable(true);
                valueHolder9.setDefaultValue(null);
                return unit;
            case 19:
                NavArgumentBuilder valueHolder10 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder10, "$this$navArgument");
                NavArgumentBuilder argState10 = valueHolder10;
                argState10.setType(argSpec4);
                argState10.setNullable(false);
                valueHolder10.setDefaultValue(0);
                return unit;
            case 20:
                NavArgumentBuilder valueHolder11 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder11, "$this$navArgument");
                NavArgumentBuilder argState11 = valueHolder11;
                argState11.setType(argSpec2);
                argState11.setNullable(false);
                valueHolder11.setDefaultValue(3500L);
                return unit;
            case 21:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                // Cases 21 to 24 alternate fade-in and fade-out, each over 300 ms with
                // fast-out-slow-in easing and starting from alpha 0.
                TweenSpec animationSpec4 = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                return EnterExitTransitionKt.fadeIn(animationSpec4, 0.0F);
            case 22:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                TweenSpec animationSpec5 = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                return EnterExitTransitionKt.fadeOut(animationSpec5, 0.0F);
            case 23:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                TweenSpec animationSpec6 = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                return EnterExitTransitionKt.fadeIn(animationSpec6, 0.0F);
            case 24:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                TweenSpec animationSpec7 = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                return EnterExitTransitionKt.fadeOut(animationSpec7, 0.0F);
            case 25:
                // Cases 25 to 27 repeat case 8's negation: the offset is one full width to the
                // left.
                return -((Integer) obj).intValue();
            case 26:
                return -((Integer) obj).intValue();
            case 27:
                return -((Integer) obj).intValue();
            case 28:
                NavOptionsBuilder navigationBuilder2 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigationBuilder2, "$this$navigate");
                // Uses case 29, which falls to the default, so the pop is inclusive and removes
                // the "subscription" entry itself.
                navigationBuilder2.popUpTo("subscription", new NavRouteLambda(29));
                return unit;
            default:
                // Reached by index 29 and by any other index not listed above.
                PopUpToBuilder popUpToBuilder2 = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(popUpToBuilder2, "$this$popUpTo");
                popUpToBuilder2.setInclusive(true);
                return unit;
        }
    }
}
