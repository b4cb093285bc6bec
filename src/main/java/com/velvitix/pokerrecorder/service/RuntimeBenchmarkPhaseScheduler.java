/*
 * Defines a one-method contract for requesting a benchmark of a named phase for an active model
 * selection, plus a singleton companion that supplies the default implementation. createDefault
 * builds that implementation from the context's default SelectionCompletionScheduler. The
 * companion's static requestSelectionCompletion forwards only the selection and source to that
 * scheduler's requestSelectionCompletion.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import unnamed.CallbackBridge;

public interface RuntimeBenchmarkPhaseScheduler {

    /**
     * This interface constant exposes the companion singleton, so callers can reach createDefault
     * without constructing anything.
     */
    Companion companion = Companion.INSTANCE;

    void requestPhaseBenchmark(ModelCenterManager.ActiveModelSelection selection, String phase, String source);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final RuntimeBenchmarkPhaseScheduler createDefault(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The constant 5 is handed to CallbackBridge as given, and
            // SelectionCompletionScheduler.Companion.default_ is called on every createDefault
            // call.
            return new CallbackBridge(5, SelectionCompletionScheduler.Companion.default_(context));
        }

        /**
         * The scheduler is an explicit first argument and is not null-checked. A null scheduler
         * passes the checks in completeSelection and then fails with a NullPointerException on the
         * forwarding call.
         */
        public static void requestSelectionCompletion(SelectionCompletionScheduler selectionCompletionScheduler, ModelCenterManager.ActiveModelSelection selection, String phase, String source) {
            completeSelection(selectionCompletionScheduler, selection, phase, source);
        }

        // The phase argument is ignored; the default scheduler only completes the selection.
        private static final void completeSelection(SelectionCompletionScheduler selectionCompletionScheduler, ModelCenterManager.ActiveModelSelection selection, String phase, String source) {
            Intrinsics.checkNotNullParameter(selection, "selection");
            Intrinsics.checkNotNullParameter(phase, "<unused var>");
            Intrinsics.checkNotNullParameter(source, "source");
            selectionCompletionScheduler.requestSelectionCompletion(selection, source);
        }
    }
}
