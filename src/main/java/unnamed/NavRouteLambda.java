package unnamed;

import java.util.Arrays;

/**
 * One class serves many lambdas. The index given at construction picks the case, and each case
 * casts obj to the type it expects, so a wrong pairing throws ClassCastException.
 */
public final class NavRouteLambda implements ActionCallback {
    public final int index;

    public NavRouteLambda(int caseId) {
        this.index = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        ArgSpec argSpec = ArgSpecs.boolSpec;
        ArgSpec argSpec2 = ArgSpecs.longSpec;
        ArgSpec argSpec3 = ArgSpecs.nullableSpec;
        ArgSpec argSpec4 = ArgSpecs.intSpec;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Formats one byte as two lowercase hex digits: 10 gives "0a". Negative bytes are
                // printed unsigned, so -1 gives "ff".
                Object[] args = {(Byte) obj};
                ((Number) args[0]).byteValue();
                return String.format("%02x", Arrays.copyOf(args, 1));
            case 1:
                NavigationBuilder navigationBuilder = (NavigationBuilder) obj;
                Intrinsics.checkNotNullParameter(navigationBuilder, "$this$navigate");
                // Pop-up options come from index 2, which saves the popped state.
                navigationBuilder.route("ai_record", new NavRouteLambda(2));
                // launchSingleTop avoids stacking a second copy of the destination on top.
                // restoreState brings back state saved by an earlier pop.
                navigationBuilder.launchSingleTop = true;
                navigationBuilder.restoreState = true;
                return unit;
            case 2:
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                popUpToBuilder.saveState = true;
                return unit;
            case 3:
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$NavHost");
                TweenConfig animationSpec = TweenFactory.tween(300, 0, null, 6);
                // Index 8 negates the offset, so this entry slides in from the side opposite to
                // index 5. All these transitions last 300 ms.
                return NavTransitions.slideIn(new NavRouteLambda(8), animationSpec).plus(NavTransitions.enterTransition(TweenFactory.tween(300, 0, null, 6), 2));
            case 4:
                Intrinsics.checkNotNullParameter((DelegatingState) obj, "$this$NavHost");
                return TransitionSet.None;
            case 5:
                DelegatingState delegatingState2 = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState2, "$this$NavHost");
                TweenConfig animationSpec2 = TweenFactory.tween(300, 0, null, 6);
                // Index 7 returns its input unchanged, so the slide uses the raw offset.
                return NavTransitions.slideIn(new NavRouteLambda(7), animationSpec2);
            case 6:
                DelegatingState delegatingState3 = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState3, "$this$NavHost");
                TweenConfig animationSpec3 = TweenFactory.tween(300, 0, null, 6);
                NavRouteLambda offsetLambda = new NavRouteLambda(7);
                SpecDefaults specDefaults = NavTransitions.defaultSpec;
                SlideOffsetLambda slideOffset = new SlideOffsetLambda(0, offsetLambda);
                // This builds the slide by hand with the same identity offset, then adds an exit
                // transition.
                return new TransitionSet(new TransitionData(null, new SlideSpec(slideOffset, animationSpec3), null, null, null, 61)).plus(NavTransitions.exitTransition(TweenFactory.tween(300, 0, null, 6), 2));
            case 7:
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            case 8:
                // Indices 8 and 25 to 27 all negate an Integer offset, so 120 becomes -120.
                return -((Integer) obj).intValue();
            case 9:
                // Only checks the argument for null and ignores it otherwise.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 10:
                ValueHolder valueHolder = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder, "$this$navArgument");
                // An int argument with no default set here.
                valueHolder.holder.spec = argSpec4;
                return unit;
            case 11:
                ValueHolder valueHolder2 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder2, "$this$navArgument");
                valueHolder2.holder.spec = argSpec4;
                return unit;
            case 12:
                ValueHolder valueHolder3 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder3, "$this$navArgument");
                ArgState argState3 = valueHolder3.holder;
                // Nullable argument specs (indices 12, 14 and 18) default to null.
                argState3.spec = argSpec3;
                argState3.isNullable = true;
                valueHolder3.setValue(null);
                return unit;
            case 13:
                ValueHolder valueHolder4 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder4, "$this$navArgument");
                ArgState argState4 = valueHolder4.holder;
                // Boolean arguments (indices 13 and 17) are non-null and default to false.
                argState4.spec = argSpec;
                argState4.isNullable = false;
                valueHolder4.setValue(Boolean.FALSE);
                return unit;
            case 14:
                ValueHolder valueHolder5 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder5, "$this$navArgument");
                ArgState argState5 = valueHolder5.holder;
                argState5.spec = argSpec3;
                argState5.isNullable = true;
                valueHolder5.setValue(null);
                return unit;
            case 15:
                ValueHolder valueHolder6 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder6, "$this$navArgument");
                ArgState argState6 = valueHolder6.holder;
                // Int arguments (indices 15 and 19) are non-null and default to 0.
                argState6.spec = argSpec4;
                argState6.isNullable = false;
                valueHolder6.setValue(0);
                return unit;
            case 16:
                ValueHolder valueHolder7 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder7, "$this$navArgument");
                ArgState argState7 = valueHolder7.holder;
                // Long arguments (indices 16 and 20) are non-null and default to 3500.
                argState7.spec = argSpec2;
                argState7.isNullable = false;
                valueHolder7.setValue(3500L);
                return unit;
            case 17:
                ValueHolder valueHolder8 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder8, "$this$navArgument");
                ArgState argState8 = valueHolder8.holder;
                argState8.spec = argSpec;
                argState8.isNullable = false;
                valueHolder8.setValue(Boolean.FALSE);
                return unit;
            case 18:
                ValueHolder valueHolder9 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder9, "$this$navArgument");
                ArgState argState9 = valueHolder9.holder;
                argState9.spec = argSpec3;
                argState9.isNullable = true;
                valueHolder9.setValue(null);
                return unit;
            case 19:
                ValueHolder valueHolder10 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder10, "$this$navArgument");
                ArgState argState10 = valueHolder10.holder;
                argState10.spec = argSpec4;
                argState10.isNullable = false;
                valueHolder10.setValue(0);
                return unit;
            case 20:
                ValueHolder valueHolder11 = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder11, "$this$navArgument");
                ArgState argState11 = valueHolder11.holder;
                argState11.spec = argSpec2;
                argState11.isNullable = false;
                valueHolder11.setValue(3500L);
                return unit;
            case 21:
                Intrinsics.checkNotNullParameter((DelegatingState) obj, "$this$composable");
                TweenConfig animationSpec4 = TweenFactory.tween(300, 0, null, 6);
                return NavTransitions.exitTransition(animationSpec4, 2);
            case 22:
                Intrinsics.checkNotNullParameter((DelegatingState) obj, "$this$composable");
                TweenConfig animationSpec5 = TweenFactory.tween(300, 0, null, 6);
                return NavTransitions.enterTransition(animationSpec5, 2);
            case 23:
                Intrinsics.checkNotNullParameter((DelegatingState) obj, "$this$composable");
                TweenConfig animationSpec6 = TweenFactory.tween(300, 0, null, 6);
                return NavTransitions.exitTransition(animationSpec6, 2);
            case 24:
                Intrinsics.checkNotNullParameter((DelegatingState) obj, "$this$composable");
                TweenConfig animationSpec7 = TweenFactory.tween(300, 0, null, 6);
                return NavTransitions.enterTransition(animationSpec7, 2);
            case 25:
                return -((Integer) obj).intValue();
            case 26:
                return -((Integer) obj).intValue();
            case 27:
                return -((Integer) obj).intValue();
            case 28:
                NavigationBuilder navigationBuilder2 = (NavigationBuilder) obj;
                Intrinsics.checkNotNullParameter(navigationBuilder2, "$this$navigate");
                // Pop-up options come from index 29, which is handled by the default branch.
                navigationBuilder2.route("subscription", new NavRouteLambda(29));
                return unit;
            default:
                // Every index not listed, including 29, ends up here and expects a PopUpToBuilder.
                PopUpToBuilder popUpToBuilder2 = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(popUpToBuilder2, "$this$popUpTo");
                // inclusive also pops the target destination itself.
                popUpToBuilder2.inclusive = true;
                return unit;
        }
    }
}
