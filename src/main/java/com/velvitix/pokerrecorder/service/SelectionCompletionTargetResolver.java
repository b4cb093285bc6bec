/*
 * Picks which active model selection a completion should target, from the current selection and
 * two fallback candidates. It also checks whether a given selection id still matches that pick. A
 * selection counts as complete only when it has a packed strategy that reports itself complete.
 * isSelectionStillCurrent reruns resolve with the same three inputs, so both methods always agree
 * on the target.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse;


public final class SelectionCompletionTargetResolver {
    public static final SelectionCompletionTargetResolver INSTANCE = new SelectionCompletionTargetResolver();

    private SelectionCompletionTargetResolver() {
    }

    /**
     * Returns false for a null selection or a null packed strategy, and true only when the
     * strategy's isComplete returns true.
     */
    private final boolean isCompletePackedSelection(ModelCenterManager.ActiveModelSelection selection) {
        PackedInferenceStrategy strategy;
        return (selection == null || (strategy = selection.getPackedStrategy()) == null || !strategy.isComplete()) ? false : true;
    }

    // Prefers the first complete packed selection, otherwise the first non-null one.
    public final ModelCenterManager.ActiveModelSelection resolve(ModelCenterManager.ActiveModelSelection selection, ModelCenterManager.ActiveModelSelection obtainNerCandidate, ModelCenterManager.ActiveModelSelection basicTrainCandidate) {
        if (isCompletePackedSelection(selection)) {
            return selection;
        }
        SelectionCompletionTargetResolver selectionCompletionTargetResolver = INSTANCE;
        ModelCenterManager.ActiveModelSelection activeModelSelectionIfComplete = selectionCompletionTargetResolver.isCompletePackedSelection(obtainNerCandidate) ? obtainNerCandidate : null;
        if (activeModelSelectionIfComplete != null) {
            return activeModelSelectionIfComplete;
        }
        ModelCenterManager.ActiveModelSelection activeModelSelectionIfComplete2 = selectionCompletionTargetResolver.isCompletePackedSelection(basicTrainCandidate) ? basicTrainCandidate : null;
        if (activeModelSelectionIfComplete2 != null) {
            return activeModelSelectionIfComplete2;
        }
        // When no candidate is complete, the same order applies to plain non-null checks; if all
        // three are null, basicTrainCandidate is returned, which is then null.
        if (selection != null) {
            return selection;
        }
        if (obtainNerCandidate == null) {
            return basicTrainCandidate;
        }
        return obtainNerCandidate;
    }

    public final boolean isSelectionStillCurrent(String selectionId, ModelCenterManager.ActiveModelSelection selection, ModelCenterManager.ActiveModelSelection obtainNerCandidate, ModelCenterManager.ActiveModelSelection basicTrainCandidate) {
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        ModelCenterManager.ActiveModelSelection activeModelSelectionResolve = resolve(selection, obtainNerCandidate, basicTrainCandidate);
        ModelCenterResolveResponse response = activeModelSelectionResolve == null ? null : activeModelSelectionResolve.getResponse();
        // Intrinsics.areEqual is used, so a null target or a null response gives a null id that
        // never equals the non-null selectionId, and the result is false.
        return Intrinsics.areEqual(response == null ? null : response.getSelectionId(), selectionId);
    }
}
