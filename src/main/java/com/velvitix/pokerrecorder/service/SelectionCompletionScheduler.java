package com.velvitix.pokerrecorder.service;

import android.content.Context;

import unnamed.FR;

public interface SelectionCompletionScheduler {
    Companion Companion = new Companion();

    void requestSelectionCompletion(ModelCenterManager.ActiveModelSelection selection, String source);

    public final class Companion {

        private Companion() {
        }

        /**
         * The lambda captures only the application context, so an Activity passed here is not
         * retained by the returned scheduler.
         */
        public final SelectionCompletionScheduler default_(Context context) {
            FR.r(context, "context");
            Context applicationContext = context.getApplicationContext();
            return (selection, source) -> notifySelection(applicationContext, selection, source);
        }

        /**
         * Each request is handed straight to the InferenceEngineManager instance for the
         * application context; nothing is queued or filtered here.
         */
        private static final void notifySelection(Context appContext, ModelCenterManager.ActiveModelSelection selection, String source) {
            FR.r(selection, "selection");
            FR.r(source, "source");
            FR.o(appContext);
            InferenceEngineManager.Companion.getInstance(appContext).requestSelectionCompletion(selection, source);
        }
    }
}
