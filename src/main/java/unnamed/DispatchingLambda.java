package unnamed;

import com.velvitix.pokerrecorder.network.model.version.VersionInfo;

import java.util.List;

/**
 * Packs several two-argument bodies into one class. caseId picks the body, and first to fourth
 * hold that body's captured values, whose types depend on caseId.
 */
public final class DispatchingLambda implements SuspendFunction2 {

    public final int caseId;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * n is not read; caseID alone picks the body.
     */
    public DispatchingLambda(final int n, final int caseID, Object composeProvider, Object initialTipBg, Object card, Object viewModelScope) {
        this.caseId = caseID;
        this.first = composeProvider;
        this.second = initialTipBg;
        this.third = card;
        this.fourth = viewModelScope;
    }

    /**
     * Always builds case 3; the int i is not read.
     */
    public DispatchingLambda(final Boolean b, final List list, final HasLifecycle hasLifecycle, final ActionCallback actionCallback, final int i) {
        caseId = 3;
        this.first = b;
        this.second = list;
        this.third = hasLifecycle;
        this.fourth = actionCallback;
    }

    public DispatchingLambda(Object composeProvider, MutableValue initialTipBg, MutableValue card, MutableValue viewModelScope, int caseId) {
        this.caseId = caseId;
        this.first = composeProvider;
        this.second = initialTipBg;
        this.third = card;
        this.fourth = viewModelScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any caseId outside 0 to 8 falls through to the default body.
        switch (caseId) {
            case 0: {
                boolean hasNewVersion = ((Boolean) obj).booleanValue();
                VersionInfo versionInfo = (VersionInfo) obj2;
                ((MutableValue) this.second).setValue(Boolean.FALSE);
                // A null versionInfo counts as no new version, so third and fourth are written
                // only when a true flag and a non-null info arrive together.
                if (!hasNewVersion || versionInfo == null) {
                    TipHost tipHost = (TipHost) this.first;
                    tipHost.getClass();
                    tipHost.a("当前已是最新版本", LogLevel.INFO);
                } else {
                    ((MutableValue) this.third).setValue(versionInfo);
                    ((MutableValue) this.fourth).setValue(Boolean.TRUE);
                }
                return cF0.a;
            }
            case 1: {
                ep composer = (ep) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.ai(1);
                PokerDeckComposables.countSlider((Integer) this.first, (iR) this.second, (ActionCallback) this.third, (Modifier2) this.fourth, composer, i);
                return cF0.a;
            }

            case 2: {
                ep composer = (ep) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.ai(1);
                ScreenState screenState = (ScreenState) this.first;
                FL function0 = (FL) this.third;
                FL function02 = (FL) this.fourth;
                ComposeUtils3.l(screenState, (FL) this.second, function0, function02, composer, i);
                return cF0.a;
            }

            case 3: {
                ep composer = (ep) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.ai(7);
                Boolean b = (Boolean) this.first;
                HasLifecycle hasLifecycle = (HasLifecycle) this.third;
                ActionCallback actionCallback = (ActionCallback) this.fourth;
                CoordinateConverter.d(b, (List) this.second, hasLifecycle, actionCallback, composer, i);
                return cF0.a;
            }

            case 4: {
                String message = (String) obj;
                TipMessage toast = (TipMessage) obj2;

                FR.r(toast, "toast");

                ((MutableValue) this.second).setValue(message);
                ((MutableValue) this.third).setValue(toast);
                // fourth must hold a Number. It is read as a long and written back one higher,
                // e.g. 41 becomes 42, after message and toast are stored.
                MutableValue mutableValue = (MutableValue) this.fourth;
                mutableValue.setValue(((Number) mutableValue.getValue()).longValue() + 1);

                NavRouteLambda tabSelection = new NavRouteLambda(1);
                final ToolbarCard toolbarCard = (ToolbarCard) this.first;

                // The tab switch runs only after all three values are updated.
                toolbarCard.a("membership_tab", tabSelection);
                return cF0.a;
            }

            case 5: {
                ep composer = (ep) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.ai(1);
                TextStyleSpec textStyle = (TextStyleSpec) this.third;
                ComposableLambda4 content = (ComposableLambda4) this.fourth;
                CoroutineDispatchers.h((String) this.first, (TypedLayoutItem) this.second, textStyle, content, composer, i);
                return cF0.a;
            }

            case 6: {
                ep composer = (ep) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.ai(1);
                CoroutineDispatchers.g((String) this.first, (TypedLayoutItem) this.second, (TextStyleSpec) this.third, (CombineFunction) this.fourth, composer, i);
                return cF0.a;
            }

            case 7: {
                ep composer = (ep) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.ai(1573249);
                String invoke = (String) this.second;
                FL function0Asd = (FL) this.third;
                FL function0Bvc = (FL) this.fourth;
                ((MembershipPanels) first).showMembershipScreen(invoke, function0Asd, function0Bvc, composer, i);
                return cF0.a;
            }

            case 8: {
                ep composer = (ep) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.ai(3073);
                FL function0 = (FL) this.third;
                Modifier2 modifier = (Modifier2) this.fourth;
                IdGenerator.d((PanelModel) this.first, (FL) this.second, function0, modifier, composer, i);
                return cF0.a;
            }

            default: {
                ep composer = (ep) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.ai(3457);
                FL function0 = (FL) this.third;
                FL function02 = (FL) this.fourth;
                IdGenerator.c((PanelModel) this.first, (FL) this.second, function0, function02, composer, i);
                return cF0.a;
            }
        }
    }
}
