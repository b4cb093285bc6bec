package unnamed;

import java.util.Date;

/**
 * Five composable calls share one class. kind picks the call, and label, model, options and config
 * are cast to that call's parameter types, so a wrong pairing fails with ClassCastException in
 * invoke.
 */
public final class ComposeActionLambda implements JL {
    public final int kind;
    public final Object label;
    public final Object model;
    public final Object options;
    public final Object config;
    public final int flags;

    /**
     * Always kind 0. flags is passed through unchanged as HtmlRichText's last argument.
     */
    public ComposeActionLambda(String message, TypedLayoutItem typedLayoutItem, TextStyleSpec textStyleSpec, RootNode root, int of, int flags) {
        this.kind = 0;
        this.label = message;
        this.model = typedLayoutItem;
        this.options = textStyleSpec;
        this.config = root;
        this.flags = flags;
    }

    /**
     * Takes flags first, then kind, then the four values in field order.
     */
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
            case 0: {
                ep composer = (ep) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // Kind 0 passes cS.ai(1) and this.flags separately. The other kinds pass only
                // cS.ai(this.flags | 1).
                int updatedFlags = cS.ai(1);
                UiUtils.HtmlRichText((String) this.label, (TypedLayoutItem) this.model, (TextStyleSpec) this.options, (RootNode) this.config, composer, updatedFlags, this.flags);
                return cF0.a;
            }
            case 1: {
                ep composer = (ep) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // this.label must be a MembershipPanels, and the other three must match
                // showExpiryDate's parameters.
                int updateChangedFlags = cS.ai(this.flags | 1);
                ((MembershipPanels) this.label).showExpiryDate((DateRange) this.model, (Date) this.options, (FL) this.config, composer, updateChangedFlags);
                return cF0.a;
            }
            case 2: {
                ep composer = (ep) composerArg;
                int flags = ((Integer) changedArg).intValue();
                int updatedFlags = cS.ai(this.flags | 1);
                ((MembershipPanels) this.label).showMembershipState((MembershipInfo) this.model, (FL) this.options, (FL) this.config, composer, updatedFlags);
                return cF0.a;
            }
            case 3: {
                ep composer = (ep) composerArg;
                int flags = ((Integer) changedArg).intValue();
                int updatedFlags = cS.ai(this.flags | 1);
                // options and config must both be Date values, passed as now and next billing.
                Date nowDate = (Date) this.options;
                Date nextBillingDate = (Date) this.config;
                MembershipComponentsKt.ExpiryText((DateRange) this.label, (MembershipInfo) this.model, nowDate, nextBillingDate, composer, updatedFlags);
                return cF0.a;
            }
            default: {
                ep composer = (ep) composerArg;
                int flags = ((Integer) changedArg).intValue();
                int updatedFlags = cS.ai(this.flags | 1);
                JL onSubmit = (JL) this.options;
                AnalyticsManager analyticsManager = (AnalyticsManager) this.config;
                ComposeUiUtils.AgreementDialog((FL) this.label, (FL) this.model, onSubmit, analyticsManager, composer, updatedFlags);
                return cF0.a;
            }
        }
    }
}
