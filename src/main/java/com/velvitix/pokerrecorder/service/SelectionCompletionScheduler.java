/*
 * Supplies a scheduler that forwards each completion request for an active model selection, tagged
 * with a source string, to the InferenceEngineManager instance for the application context.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;


public interface SelectionCompletionScheduler {
    Companion Companion = new Companion();

    void requestSelectionCompletion(ModelCenterManager.ActiveModelSelection selection, String source);

    public final class Companion {

        private Companion() {
        }

        public static SelectionCompletionScheduler default_(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The application context is captured instead of the caller's context, so the returned
            // lambda does not keep a short-lived context such as an activity alive.
            Context applicationContext = context.getApplicationContext();
            return (selection, source) -> notifySelection(applicationContext, selection, source);
        }

        private static final void notifySelection(Context appContext, ModelCenterManager.ActiveModelSelection selection, String source) {
            Intrinsics.checkNotNullParameter(selection, "selection");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNull(appContext);
            InferenceEngineManager.Companion.getInstance(appContext).requestSelectionCompletion(selection, source);
        }
    }
}
