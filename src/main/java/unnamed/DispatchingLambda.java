/*
 * Function2 that runs one of several callbacks chosen by caseId, keeping its captured values in
 * four untyped fields that each branch casts back. Depending on the branch, invoke reads its
 * arguments as a version-check result, as a message with a TipMessage, or as a Composer with an
 * Integer. It then updates captured MutableState holders, shows a tip, navigates, or forwards the
 * values to a composable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import com.velvitix.pokerrecorder.network.model.version.VersionInfo;

import java.util.List;

public final class DispatchingLambda implements Function2 {

    public final int caseId;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public DispatchingLambda(final int n, final int caseID, Object composeProvider, Object initialTipBg, Object card, Object viewModelScope) {
        this.caseId = caseID;
        this.first = composeProvider;
        this.second = initialTipBg;
        this.third = card;
        this.fourth = viewModelScope;
    }

    public DispatchingLambda(final Boolean b, final List list, final LifecycleOwner hasLifecycle, final Function1 actionCallback, final int i) {
        caseId = 3;
        this.first = b;
        this.second = list;
        this.third = hasLifecycle;
        this.fourth = actionCallback;
    }

    public DispatchingLambda(Object composeProvider, MutableState initialTipBg, MutableState card, MutableState viewModelScope, int caseId) {
        this.caseId = caseId;
        this.first = composeProvider;
        this.second = initialTipBg;
        this.third = card;
        this.fourth = viewModelScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only caseIds 0, 1, 4 and 7 are built; the others were moved to DispatchingLambda.orphans.lib.java.
        switch (caseId) {
            case 0: {
                boolean hasNewVersion = ((Boolean) obj).booleanValue();
                VersionInfo versionInfo = (VersionInfo) obj2;
                ((MutableState) this.second).setValue(Boolean.FALSE);
                // A false flag and a missing VersionInfo both count as no update and show an info
                // tip; otherwise the info goes into the third state and the fourth is set to true.
                if (!hasNewVersion || versionInfo == null) {
                    DialogState tipHost = (DialogState) this.first;
                    tipHost.getClass();
                    tipHost.show("当前已是最新版本", LogLevel.INFO);
                } else {
                    ((MutableState) this.third).setValue(versionInfo);
                    ((MutableState) this.fourth).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags for the forwarded call come from Compose's updateChangedFlags with a
                // fixed 1; the Integer argument is used only for its null check.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                PokerDeckComposables.countSlider((Integer) this.first, (IntRange) this.second, (Function1) this.third, (Modifier) this.fourth, composer, i);
                return Unit.INSTANCE;
            }

            case 4: {
                String message = (String) obj;
                TipMessage toast = (TipMessage) obj2;

                // Throws NullPointerException naming toast when the second argument is null,
                // before any state is written.
                Intrinsics.checkNotNullParameter(toast, "toast");

                ((MutableState) this.second).setValue(message);
                ((MutableState) this.third).setValue(toast);
                MutableState mutableValue = (MutableState) this.fourth;
                // The counter in the fourth state goes up by one on each call, for example from 3
                // to 4, so its value changes even when the same message and toast are set again.
                mutableValue.setValue(((Number) mutableValue.getValue()).longValue() + 1);

                NavRouteLambda tabSelection = new NavRouteLambda(1);
                final NavHostController toolbarCard = (NavHostController) this.first;

                // Navigation happens only after all three states are written, with
                // NavRouteLambda(1) passed as the navigation options argument for the
                // membership_tab route.
                toolbarCard.navigate("membership_tab", tabSelection);
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(1573249);
                String invoke = (String) this.second;
                Function0 function0Asd = (Function0) this.third;
                Function0 function0Bvc = (Function0) this.fourth;
                ((MembershipPanels) first).showMembershipScreen(invoke, function0Asd, function0Bvc, composer, i);
                return Unit.INSTANCE;
            }

        }
        // Reached when caseId matches no branch above, so a wrong caseId shows up only when the
        // lambda is invoked.
        throw new IllegalStateException("caseId " + caseId);
    }
}
