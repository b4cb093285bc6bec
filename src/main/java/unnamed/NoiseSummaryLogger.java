/*
 * Builds one INFO log event that summarizes the suppressed noisy-log counts for an interval.
 * logNoiseSummary merges the context store's attributes with summary fields, gives each event in a
 * fixed noisy list its count or 0, and adds two derived joker totals plus the counts of any other
 * events. It sends the result through the transport under the noise_summary tag.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoiseSummaryLogger {
    public final AttributeCollector contextStore;
    public final ClientLogFieldPolicy fieldPolicy;
    public final ClientLogTransport transport;

    public NoiseSummaryLogger(AttributeCollector contextStore, ClientLogFieldPolicy fieldPolicy, Function0 configLock, ClientLogTransport transport) {
      Intrinsics.checkNotNullParameter(contextStore, "contextStore");
      Intrinsics.checkNotNullParameter(fieldPolicy, "fieldPolicy");
      Intrinsics.checkNotNullParameter(transport, "transport");
      this.contextStore = contextStore;
      this.fieldPolicy = fieldPolicy;
      this.transport = transport;
   }

    public final void logNoiseSummary(IntervalSummary event) {
      LinkedHashMap context = this.contextStore.buildAttributes();
      List noisyEvents = CollectionsKt.listOf(new LogEvent[]{LogEvent.EMPTY_FRAME, LogEvent.NULL_IMAGE, LogEvent.OCR_SKIPPED, LogEvent.DIRECTION_MULTIGROUP_DISCARD, LogEvent.JOKERFIX_RECLASS, LogEvent.JOKER_COLOR_D_TO_X, LogEvent.JOKER_COLOR_X_TO_D, LogEvent.JOKER_COLOR_UNCHANGED, LogEvent.JOKER_COLOR_LOW_MARGIN, LogEvent.JOKER_COLOR_INVALID_ROI, LogEvent.JOKER_COLOR_ERROR});
      String summaryType = event.summaryType;
      String trigger = event.trigger;
      Map counts = event.counts;
      // The suppressed count sums every entry in counts, including events outside the noisy list.
      Map summaryFields = MapsKt.mutableMapOf(new Pair[]{new Pair("summary_type", summaryType), new Pair("summary_trigger", trigger), new Pair("noisy_log_suppressed_count", String.valueOf(CollectionsKt.sumOfInt((Iterable) counts.values())))});
      String sessionId = event.recordingSessionId;
      if (sessionId != null) {
         summaryFields.put("recording_session_id", sessionId);
      }

      // Every known noisy event is reported, with 0 when it did not occur
      for (Object item : noisyEvents) {
         LogEvent noisy = (LogEvent) item;
         Integer count = (Integer) counts.get(noisy);
         int value = 0;
         if (count != null) {
            value = count;
         }
         summaryFields.put(noisy.key, String.valueOf(value));
      }

      // Example: D_TO_X 2, X_TO_D 1, RECLASS 4, UNCHANGED 5, INVALID_ROI 0 and ERROR 1 give
      // jokerfix_reclass_count 4 + 3 = 7 and joker_color_total_count 3 + 5 + 0 + 1 = 9. Missing
      // events count as 0.
      Integer dToX = (Integer) counts.get(LogEvent.JOKER_COLOR_D_TO_X);
      int colorSwaps = dToX != null ? dToX.intValue() : 0;
      Integer xToD = (Integer) counts.get(LogEvent.JOKER_COLOR_X_TO_D);
      colorSwaps += xToD != null ? xToD.intValue() : 0;
      Integer reclass = (Integer) counts.get(LogEvent.JOKERFIX_RECLASS);
      summaryFields.put("jokerfix_reclass_count", String.valueOf((reclass != null ? reclass.intValue() : 0) + colorSwaps));
      Integer unchanged = (Integer) counts.get(LogEvent.JOKER_COLOR_UNCHANGED);
      int colorTotal = colorSwaps + (unchanged != null ? unchanged.intValue() : 0);
      Integer invalidRoi = (Integer) counts.get(LogEvent.JOKER_COLOR_INVALID_ROI);
      colorTotal += invalidRoi != null ? invalidRoi.intValue() : 0;
      Integer error = (Integer) counts.get(LogEvent.JOKER_COLOR_ERROR);
      summaryFields.put("joker_color_total_count", String.valueOf(colorTotal + (error != null ? error.intValue() : 0)));

      // Events outside the noisy list are added under their own key, so no counted event is
      // dropped from the summary.
      for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
         LogEvent key = (LogEvent) entry.getKey();
         int value = ((Number) entry.getValue()).intValue();
         if (!noisyEvents.contains(key)) {
            summaryFields.put(key.key, String.valueOf(value));
         }
      }

      // Kotlin's map plus lets entries of the second map win, so summary fields override any
      // context attributes with the same key.
      LinkedHashMap contextSnapshot = (LinkedHashMap) MapsKt.plus(context, summaryFields);
      String message = "client_log_noise_summary:".concat(trigger);
      this.transport.logEvent("INFO", message, "ClientLogSummary", null, contextSnapshot, "noise_summary");
   }
}
