// App code moved verbatim out of DispatchFunction.java (not compiled): kinds 1, 2, 3, 5-10 and the
// default branch, which nothing in the tree constructs (the only construction is kind 4, in
// ScreenCallback), and whose targets exist nowhere in the tree (DeepLinkManager.onUpdateCheckResult,
// ListComposables, UiModifier/ComposableContent, FontScaling.renderText/TextStyleSpec,
// SubscriptionComposables.SubscriptionPanel, PlayerComposables/ComposableInfo/PlayerInfo,
// StdlibHelpers/ProgressCoroutine/PlayerStateManager, OverlayPermissionDialogs,
// ActivityIntents.startPlayerPosition/showWindowList, WindowGeometry).
package unnamed;

/**
 * A two-argument function whose kind field picks the call. For each kind, the fields first, second
 * and third are cast to different types, so a kind paired with fields of other types fails with
 * ClassCastException at the cast.
 */
final class DispatchFunctionOrphans {
    /**
     * For the composable kinds, input is the Composer and extra must be a non-null Integer. Kind 1
     * returns its callee's result, while every other branch returns Unit.
     */
    public final Object invoke(Object input, Object extra) {
        // Kinds 1, 2, 3 and 5 to 10 have their own cases. Kind 4, kind 0, negative kinds and any
        // kind above 10 all reach the default branch.
        switch (this.kind) {
            case 1:
                // Input is the update-check flag and extra the version info; the result of
                // onUpdateCheckResult is returned as is.
                return DeepLinkManager.onUpdateCheckResult(
                        (Context) this.third,
                        (DeepLinkManager) this.first,
                        (VersionUpdater) this.second,
                        ((Boolean) input).booleanValue(),
                        (VersionInfo) extra);
            case 2: {
                // The cast and the unboxing of extra happen before the list is rendered, so a null
                // extra throws before anything is drawn.
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                // The changed flags come from this fixed constant, not from extra. Each composable
                // branch uses its own constant in the same way.
                int changed = RecomposeScopeImpl.updateChangedFlags(3121);
                ListComposables.renderList(
                        (List) this.third,
                        (Function0) this.first,
                        (Function1) this.second,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                int changed = RecomposeScopeImpl.updateChangedFlags(391);
                // Here third is the title string and second the section's composable content.
                FloatingWindowEditorKt.settingsSection(
                        (String) this.third,
                        (UiModifier) this.first,
                        (ComposableContent) this.second,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                int changed = RecomposeScopeImpl.updateChangedFlags(1);
                // The text comes from third, the layout item from first and the style from second.
                FontScaling.renderText(
                        (String) this.third,
                        (TypedLayoutItem) this.first,
                        (TextStyleSpec) this.second,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                int changed = RecomposeScopeImpl.updateChangedFlags(385);
                // first is passed as a no-argument callback alongside the service from third.
                SubscriptionComposables.SubscriptionPanel(
                        (SubscriptionService) this.third,
                        (Function0) this.first,
                        (UiModifier) this.second,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                int changed = RecomposeScopeImpl.updateChangedFlags(385);
                // The field roles differ from kind 3: third is the composable info and first the
                // player info.
                PlayerComposables.PlayerProvider(
                        (ComposableInfo) this.third,
                        (PlayerInfo) this.first,
                        (ComposableContent) this.second,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 8: {
                // Both arguments are unboxed, so each must be a non-null Float; only the input
                // value reaches the coroutine.
                float floatValue = ((Float) input).floatValue();
                ((Float) extra).floatValue();
                // A new coroutine is built on every call and captures this progress value.
                StdlibHelpers.launch(
                        (CoroutineScope) this.third,
                        null,
                        null,
                        new ProgressCoroutine(
                                floatValue,
                                (PlayerStateManager) this.first,
                                (ComposableInfo) this.second,
                                null),
                        3);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                int changed = RecomposeScopeImpl.updateChangedFlags(7);
                // Both first and second are Function0 callbacks, handed to the dialog in that
                // order after its config.
                OverlayPermissionDialogs.OverlayPermissionDialog(
                        (OverlayPermissionDialogConfig) this.third,
                        (Function0) this.first,
                        (Function0) this.second,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                int changed = RecomposeScopeImpl.updateChangedFlags(1);
                // Here first is the context and third the callback, matching the kind 10
                // constructor.
                ActivityIntents.startPlayerPosition(
                        (Context) this.first,
                        (PlayerPosition) this.second,
                        (Function2) this.third,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            // This branch renders the window list from third, using the geometry in first and the
            // modifier in second.
            default: {
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                int changed = RecomposeScopeImpl.updateChangedFlags(1);
                ActivityIntents.showWindowList(
                        (List) this.third,
                        (WindowGeometry) this.first,
                        (UiModifier) this.second,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
        }
    }
}
