// Library cases R8 merged into ComposeRetryAction's invoke switch (not compiled; the real libraries are built):
// kind 2 is the restart lambda of androidx.lifecycle.compose LifecycleResumeEffectImpl(lifecycleOwner, scope, effects),
// kind 3 that of a com.mikepenz.markdown element composable (content: String, node: ASTNode, style: TextStyle), MarkdownBlockQuote
// by its parameters (R8 dropped the constant default mask),
// kind 4 that of com.mikepenz.markdown MarkdownSuccess(state, components, modifier).
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // third is passed ahead of second here. The values must have been stored in the
                // slots this call reads.
                CoordinateConverter.LifecycleObserverEffect((HasLifecycle) this.first, (LifecycleOwnerRef) this.third, (OneArgFunction) this.second, composer3, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 3:
                UiComposer composer4 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                IdGenerator.StyledLabel((String) this.first, (TypedLayoutItem) this.second, (TextStyleSpec) this.third, composer4, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 4:
                UiComposer composer5 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                CoordinateConverter.PanelContent((PanelState) this.first, (PanelStyle) this.second, (Modifier2) this.third, composer5, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
// kind 5 (PurchaseSection restart), moved with SubscriptionComposables' members to SubscriptionComposables.orphans.lib.java (never reached):
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                SubscriptionComposables.PurchaseSection((SubscriptionService.RemainingTime) this.first, (Function0) this.third, (Modifier) this.second, composer6, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
