/*
 * Decides on each call whether the AI-recording tutorial overlay should stay as it is, be hidden
 * or be shown, and then applies that choice. It reads the armed and ready flags from the tutorial
 * preferences, the shown count, the successful-recording count and the top-entry state, and maps
 * them to one of three singleton actions. Hiding clears the preference flags and the visible
 * state. Showing stops screen capture, closes the floating overlay and bumps the shown count. It
 * then saves attribution data and sends an exposure analytics event before making the tutorial
 * visible.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;

import com.velvitix.pokerrecorder.service.ScreenCaptureManager;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class AiRecordTutorialExposure implements Function0 {

    /**
     * Gives access to the tutorial preferences through source and to the current shown count
     * through count().
     */
    public final SourceCounter controller;
    public final TopEntry topEntryState;

    /**
     * Upper limit on exposures; zero or below means the tutorial is never shown and is hidden
     * whenever armed.
     */
    public final int maxShowCount;
    public final ScreenCaptureManager screenCapture;
    public final GameViewManager overlayManager;
    public final Context context;
    public final MutableState successCount;
    public final MutableState topEntryValue;
    public final MutableState visibleState;

    public AiRecordTutorialExposure(SourceCounter sourceCounter,
                                    TopEntry topEntry,
                                    int i,
                                    ScreenCaptureManager screenCaptureManager,
                                    GameViewManager viewManager,
                                    Context context2,
                                    MutableState successCountState,
                                    MutableState topEntryValueState,
                                    MutableState visibleFlag) {
        this.controller = sourceCounter;
        this.topEntryState = topEntry;
        this.maxShowCount = i;
        this.screenCapture = screenCaptureManager;
        this.overlayManager = viewManager;
        this.context = context2;
        this.successCount = successCountState;
        this.topEntryValue = topEntryValueState;
        this.visibleState = visibleFlag;
    }

    @Override
    public final Object invoke() {
        SourceCounter counter = this.controller;
        TopEntry topEntry = this.topEntryState;
        int i = this.maxShowCount;
        ScreenCaptureManager screenCaptureManager = this.screenCapture;
        GameViewManager viewManager = this.overlayManager;
        Context context2 = this.context;
        MutableState successCountState = this.successCount;
        MutableState topEntryValueState = this.topEntryValue;
        MutableState visibleFlag = this.visibleState;
        boolean isArmed = counter.source.getOverlayState().armed;
        boolean isReadyToShow = counter.source.getOverlayState().readyToShow;
        int count = ((Number) successCountState.getValue()).intValue();
        int showCount = counter.count();
        // Only whether the stored top entry is null matters here, turned into 1 or 0.
        int hasTopEntryData = topEntryValueState.getValue() != null ? 1 : 0;

        // Throws NullPointerException for a null top entry, after the states above have already
        // been read.
        Intrinsics.checkNotNullParameter(topEntry, "topEntryState");
        NoTutorialAction decisionNone = NoTutorialAction.INSTANCE;
        ShowTutorialAction decisionShow = ShowTutorialAction.INSTANCE;
        HideTutorialAction decisionHide = HideTutorialAction.INSTANCE;
        Object decisionActionObj = decisionNone;

        // Example: armed, no successful recordings, max 3, shown 1, ready, and a VideoEntry with
        // data present gives Show. The same inputs with shown 3 give Hide, and not armed gives
        // None whatever the other values are.
        if (isArmed) {
            if (count > 0 || i <= 0 || showCount >= i) {
                decisionActionObj = decisionHide;
            } else if (isReadyToShow
                    && (topEntry instanceof VideoEntry)
                    && hasTopEntryData != 0) {
                decisionActionObj = decisionShow;
            } else {
                decisionActionObj = decisionNone;
            }
        } else {
            decisionActionObj = decisionNone;
        }

        if (decisionActionObj.equals(decisionNone)) {
            return Unit.INSTANCE;
        } else if (decisionActionObj.equals(decisionHide)) {
            TutorialPrefs tutorialPrefs = counter.source;
            TutorialOverlayPrefsState overlayState = tutorialPrefs.getOverlayState();
            // Writes only when a flag is still set, so repeated hides do not rewrite the
            // preferences.
            if (overlayState.armed || overlayState.readyToShow) {
                tutorialPrefs.saveOverlayState(TutorialOverlayPrefsState.copy(overlayState, false, false, 2));
            }
            visibleFlag.setValue(false);
            return Unit.INSTANCE;
        } else if (decisionActionObj.equals(decisionShow)) {
            // Captured before the preference edit so the event can report the count both before
            // and after this exposure.
            int beforeCount = counter.count();
            AppLogger.INSTANCE.info("\uD83C\uDFAC [AIRecordScreen] \u5C55\u793A\u6559\u5B66\u8499\u5C42\u524D\uFF0C\u4E3B\u52A8\u505C\u6B62\u5F55\u5C4F\u5E76\u5173\u95ED\u60AC\u6D6E\u7A97");
            // Capture is stopped and the overlay closed before the tutorial becomes visible at the
            // end of this branch.
            screenCaptureManager.stopCapture();
            viewManager.hideOverlay(context2);
            TutorialPrefs shownPrefs = counter.source;
            int shownCount = shownPrefs.getOverlayState().shownCount + 1;
            // Clears both flags in the same edit, so a later call that reads armed as false
            // returns None; apply updates memory now and writes to disk later.
            shownPrefs.preferences.edit().putBoolean("armed", false).putInt("shown_count", shownCount)
                    .putBoolean("ready_to_show", false).apply();

            int afterCount = counter.count();
            int count2 = ((Number) successCountState.getValue()).intValue();
            long ts = System.currentTimeMillis();

            AIRecordTutorialAttributionManager attributionHolder = AIRecordTutorialAttributionManager.tracker;
            // The attribution manager must already be set up. If it is not, this throws after the
            // shown count was incremented and before the tutorial is made visible.
            if (attributionHolder == null) {
                throw new IllegalArgumentException("AIRecordTutorialAttributionManager must be initialized with context first");
            }
            TutorialPrefs tutorialPrefs = attributionHolder.store;
            AIRecordTutorialAttributionState currentAttribution =
                    tutorialPrefs.getAttribution();
            // Stores the exposure time and the new shown count in the attribution record.
            AIRecordTutorialAttributionState attributionState =
                    AIRecordTutorialAttributionState
                            .copy$default(currentAttribution, ts, "none", 0L, afterCount, 32);
            tutorialPrefs.saveAttribution(attributionState);

            LinkedHashMap mutableMap =
                    MapUtils.linkedMapOf(
                            new Pair("shown_count_before", beforeCount),
                            new Pair("shown_count_after", afterCount),
                            new Pair("max_show_count", i),
                            new Pair("successful_recording_count", count2),
                            new Pair("top_entry_type", "video_entry"));

            // The tracker and attribution are read again after the save, so the event parameters
            // come from the record just written.
            AIRecordTutorialAttributionManager attributionHolder2 = AIRecordTutorialAttributionManager.tracker;
            if (attributionHolder2 == null) {
                throw new IllegalArgumentException("AIRecordTutorialAttributionManager must be initialized with context first");
            }
            TutorialPrefs tutorialPrefs2 = attributionHolder2.store;
            AIRecordTutorialAttributionState latestAttribution =
                    tutorialPrefs2.getAttribution();
            Map attribParams =
                    AIRecordTutorialAttributionManager.buildTutorialParams(latestAttribution, ts);

            // The event carries the five count and type entries merged with the attribution
            // parameters built for the same timestamp.
            Analytics.trackEvent(
                    "AIRecordTutorial_Exposure",
                    MapUtils.plus(mutableMap, attribParams));
            visibleFlag.setValue(true);
            return Unit.INSTANCE;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
