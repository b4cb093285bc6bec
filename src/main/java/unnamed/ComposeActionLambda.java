/*
 * Holds one of several Compose restart lambdas that re-invoke a composable with captured arguments
 * when the Composer calls it. kind picks the target, and the four Object fields are cast to that
 * target's parameter types. Each branch passes the Composer through with flags updated by
 * RecomposeScopeImplKt.updateChangedFlags and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.ast.ASTNode;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    /**
     * 1 and 2 call MembershipPanels methods on label, 3 calls MembershipComponentsKt.ExpiryText,
     * and every other value takes the AgreementDialog branch.
     */
    public final int kind;
    public final Object label;
    public final Object model;
    public final Object options;
    public final Object config;
    /**
     * Captured change flags. invoke ORs in the value 1 before updating them, and the changedArg
     * given at call time is read but never used.
     */
    public final int flags;

    /**
     * Sets kind 0; the int named of is not stored.
     */
    public ComposeActionLambda(String message, ASTNode typedLayoutItem, TextStyle textStyleSpec, IElementType root, int of, int flags) {
        this.kind = 0;
        this.label = message;
        this.model = typedLayoutItem;
        this.options = textStyleSpec;
        this.config = root;
        this.flags = flags;
    }

    public ComposeActionLambda(int flags, int kind, Object label, Object model, Object options, Object config) {
        this.kind = kind;
        this.label = label;
        this.model = model;
        this.options = options;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // Kind 0 (the restart lambda of UiUtils.HtmlRichText, which nothing calls) stands in ComposeActionLambda.orphans.lib.java.
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((MembershipPanels) this.label).showExpiryDate((SubscriptionTier) this.model, (Date) this.options, (Function0) this.config, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((MembershipPanels) this.label).showMembershipState((MembershipInfo) this.model, (Function0) this.options, (Function0) this.config, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Date nowDate = (Date) this.options;
                Date nextBillingDate = (Date) this.config;
                // Here label holds the SubscriptionTier and model the MembershipInfo, while
                // options and config carry the two dates.
                MembershipComponentsKt.ExpiryText((SubscriptionTier) this.label, (MembershipInfo) this.model, nowDate, nextBillingDate, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function2 onSubmit = (Function2) this.options;
                AnalyticsManager analyticsManager = (AnalyticsManager) this.config;
                // label and model are passed as the two Function0 callbacks, options as the submit
                // handler and config as the AnalyticsManager.
                ComposeUiUtils.AgreementDialog((Function0) this.label, (Function0) this.model, onSubmit, analyticsManager, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
