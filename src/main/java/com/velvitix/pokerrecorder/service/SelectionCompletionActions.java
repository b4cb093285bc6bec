/*
 * Describes what a completion of a selection of type T needs: the current selection, whether
 * completion may start, a string id for a selection, the suspending completion run under a
 * cancellation token, and callbacks for the settled and cancelled outcomes. DefaultImpls gives
 * Java implementers bodies for the two outcome callbacks to delegate to.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;

import kotlin.coroutines.Continuation;


public interface SelectionCompletionActions<T> {

    T currentSelection();

    boolean isCompletionAllowed();

    String selectionId(T selection);

    /**
     * Suspending call seen from Java: the continuation receives the Unit result, and the Object
     * return carries the coroutine result or suspension value.
     */
    Object completeSelection(T selection, RuntimeBenchmarkCancellationToken cancellationToken, Continuation<? super Unit> continuation);

    void onCompletionSettled(SelectionCompletionSnapshot snapshot);

    void onCompletionCancelled(String selectionId, String reason);

    final class DefaultImpls {
        /**
         * Only null-checks the snapshot and otherwise does nothing, so an implementer that
         * delegates here ignores settled outcomes.
         */
        public static <T> void onCompletionSettled(SelectionCompletionActions<T> selectionCompletionActions, SelectionCompletionSnapshot snapshot) {
            Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        }

        public static <T> void onCompletionCancelled(SelectionCompletionActions<T> selectionCompletionActions, String selectionId, String reason) {
            Intrinsics.checkNotNullParameter(selectionId, "selectionId");
            Intrinsics.checkNotNullParameter(reason, "reason");
        }
    }
}
