package unnamed;

import java.util.Date;

/**
 * Card body: shows UserInfoCard when headerContent is non-null, otherwise a full-width row holding
 * LoginButton.
 */
public final class CardContentLambda implements Function3 {
    public final UserInfo headerContent;
    public final boolean enabled;
    public final Function0 onClick;
    public final DateRange colors;
    public final MembershipInfo shape;
    public final Date startDate;
    public final Date endDate;
    public final Function1 onDateChange;
    public final Function0 onDismiss;

    public CardContentLambda(UserInfo userInfo, boolean z, Function0 function0, DateRange dateRange, MembershipInfo membershipInfo, Date date, Date date2, Function1 function1, Function0 function02) {
        this.headerContent = userInfo;
        this.enabled = z;
        this.onClick = function0;
        this.colors = dateRange;
        this.shape = membershipInfo;
        this.startDate = date;
        this.endDate = date2;
        this.onDateChange = function1;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardScope cardScope = (CardScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The body is skipped only when the flag test yields 16 and the composer allows skipping.
        // Otherwise it recomposes.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            VerticalBias verticalBias = RecordingTelemetry.CENTER_VERTICALLY;
            if (this.headerContent != null) {
                // Each branch uses its own group key, so switching between them replaces the
                // content instead of reusing the other branch's slots.
                composer.startReplaceGroup(-1616143006);
                Modifier2 a = androidx.compose.foundation.layout.b.n(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f), 0, 0, 0, 0);
                MeasurePolicy measurePolicy = RowLayouts.measurePolicy(Arrangements.START, verticalBias, composer, 48);
                int hashCode = composer.compoundKeyHash;
                CompositionHandle composite = composer.currentCompositionLocalMap();
                Modifier2 modifier2 = Collect.materialize(composer, a);
                EmptyContext factory = ComposeNodeTypes.CONSTRUCTOR;
                composer.startReusableNode();
                // The first composition creates the row node, and recomposition reuses the
                // existing one. The updates that follow write onto whichever node is current.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, ComposeNodeTypes.SET_MEASURE_POLICY, measurePolicy);
                ResultUtils.update(composer, ComposeNodeTypes.SET_COMPOSITION_LOCALS, composite);
                NodeUpdater nodeUpdater = ComposeNodeTypes.SET_COMPOSITE_KEY_HASH;
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                    StringHelper.writeIntAndPair(hashCode, composer, hashCode, nodeUpdater);
                }
                ResultUtils.update(composer, ComposeNodeTypes.SET_MODIFIER, modifier2);
                MembershipComponentsKt.UserInfoCard(this.headerContent, this.colors, this.shape, this.startDate, this.endDate, this.onDateChange, this.onDismiss, composer, 6);
                // Closes the node and then the replace group, matching the starts above. Dropping
                // either one unbalances the composer.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1615421791);
                Modifier2 a2 = androidx.compose.foundation.layout.b.n(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f), 0, 0, 0, 0);
                boolean z = this.enabled;
                // The row modifier gets the inverse of enabled, while LoginButton gets enabled
                // itself.
                boolean z2 = !z;
                Function0 function0 = this.onClick;
                // The click wrapper is remembered and rebuilt only when onClick changes or nothing
                // is stored yet, so recomposition keeps the same instance.
                composer.startReplaceGroup(5004770);
                boolean g = composer.changed(function0);
                Object K = composer.rememberedValue();
                if (g || K == EmptyMarker2.EMPTY) {
                    K = new IndexedAction(function0, 19);
                    composer.updateRememberedValue(K);
                }
                // Closes the group opened for the remembered wrapper, before the row node starts.
                composer.end(false);
                Modifier2 e = androidx.compose.foundation.a.e(a2, z2, null, null, (Function0) K, 6);
                MeasurePolicy measurePolicy2 = RowLayouts.measurePolicy(Arrangements.START, verticalBias, composer, 48);
                int hashCode2 = composer.compoundKeyHash;
                CompositionHandle composite2 = composer.currentCompositionLocalMap();
                Modifier2 modifier2 = Collect.materialize(composer, e);
                EmptyContext factory2 = ComposeNodeTypes.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, ComposeNodeTypes.SET_MEASURE_POLICY, measurePolicy2);
                ResultUtils.update(composer, ComposeNodeTypes.SET_COMPOSITION_LOCALS, composite2);
                NodeUpdater nodeUpdater2 = ComposeNodeTypes.SET_COMPOSITE_KEY_HASH;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                    StringHelper.writeIntAndPair(hashCode2, composer, hashCode2, nodeUpdater2);
                }
                ResultUtils.update(composer, ComposeNodeTypes.SET_MODIFIER, modifier2);
                MembershipComponentsKt.LoginButton(6, composer, z);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
