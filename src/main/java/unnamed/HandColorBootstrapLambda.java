/*
 * Two-argument callback whose kind field selects one of two jobs for the recognition pipeline
 * host. Kind 0 hands a frame's recognized cards to the hand color bootstrap engine. It turns each
 * acknowledgement into a report map, logs one event holding a summary plus those maps, and returns
 * the maps; if there are no acknowledgements it logs nothing and returns an empty list. Any other
 * kind marks a color rule as activated for a game context in the host's lazily obtained rule
 * store, doing nothing when the context is null.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.GroupingKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.runtime.preprocess.HandColorBootstrapEngine;
import com.velvitix.pokerrecorder.runtime.preprocess.IntBox;
import com.velvitix.pokerrecorder.runtime.preprocess.LocalActivatedColorRuleStore;
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessGameContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HandColorBootstrapLambda implements Function2 {
   /**
    * Selects the branch in invoke: 0 acknowledges recognitions for a frame, and every other value
    * marks a rule as activated.
    */
   public final int kind;
   public final PackedRecognitionPipeline host;

   public HandColorBootstrapLambda(PackedRecognitionPipeline host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            RouteFrameDiagnosticContext context = (RouteFrameDiagnosticContext) first;
            List cards = (List) second;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(cards, "cards");
            PackedRecognitionPipeline host = this.host;
            // The start time is taken before the engine call, so the elapsed time computed
            // afterwards covers the acknowledgement work.
            long startMs = System.currentTimeMillis();
            HandColorBootstrapEngine engine = host.handBootstrapEngine();
            long timestampMs = context.timestampMs;
            List<HandColorBootstrapEngine.AckResult> results = engine.acknowledgeRecognitions(context.frameIndex, timestampMs, cards);
            Object outcome;
            // No acknowledgements means no event is logged and the shared empty list is returned.
            if (results.isEmpty()) {
               outcome = EmptyList.INSTANCE;
            } else {
               // Elapsed time is measured once, right after the engine call, and the same value is
               // stamped into every per-result map and into the summary.
               long elapsedMs = System.currentTimeMillis() - startMs;
               ArrayList ackList = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
               Iterator<HandColorBootstrapEngine.AckResult> iterator = results.iterator();

               while (iterator.hasNext()) {
                  // Each result becomes an eight-entry map; Kotlin's mapOf with several pairs
                  // keeps insertion order, so the keys appear in the order built here.
                  Pair[] pairs = new Pair[8];
                  HandColorBootstrapEngine.AckResult result = iterator.next();
                  pairs[0] = new Pair("observationId", result.getObservationId());
                  pairs[1] = new Pair("ruleId", result.getRuleId());
                  IntBox candidateRect = result.getCandidateRect();
                  // Rectangles are turned into nested maps by ReportMaps.boxToMap before they are
                  // stored.
                  pairs[2] = new Pair("candidateRect", ReportMaps.boxToMap(candidateRect));
                  IntBox mergedInferenceRect = result.getMergedInferenceRect();
                  pairs[3] = new Pair("mergedInferenceRect", ReportMaps.boxToMap(mergedInferenceRect));
                  Integer recognizedCount = result.getRecognizedItemCountInCandidateRect();
                  pairs[4] = new Pair("recognizedItemCountInCandidateRect", recognizedCount);
                  Boolean activated = result.getActivated();
                  pairs[5] = new Pair("activated", activated);
                  String rejectReason = result.getRejectReason();
                  pairs[6] = new Pair("rejectReason", rejectReason);
                  Long ackMs = elapsedMs;
                  pairs[7] = new Pair("colorBootstrapAckMs", ackMs);
                  ackList.add(MapsKt.mapOf(pairs));
               }

               Long frameIndex = context.frameIndex;
               Pair frameIndexPair = new Pair("frameIndex", frameIndex);
               Long timestamp = context.timestampMs;
               Pair timestampPair = new Pair("timestampMs", timestamp);
               ArrayList activatedResults = new ArrayList();

               // Activated results are collected so their rule ids can be listed in the summary.
               for (HandColorBootstrapEngine.AckResult result : results) {
                  if (result.getActivated()) {
                     activatedResults.add(result);
                  }
               }

               ArrayList activatedRuleIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(activatedResults, 10));
               int size = activatedResults.size();
               int index = 0;
               while (index < size) {
                  Object activatedResult = activatedResults.get(index);
                  index++;
                  activatedRuleIds.add(((HandColorBootstrapEngine.AckResult) activatedResult).getRuleId());
               }

               // Duplicate rule ids are removed while keeping first-seen order; for example,
               // activated ids [a, b, a] become [a, b].
               List distinctRuleIds = CollectionsKt.toList(CollectionsKt.distinct(activatedRuleIds));
               Pair activatedRuleIdsPair = new Pair("activatedRuleIds", distinctRuleIds);
               ArrayList rejectedResults = new ArrayList();

               // Results that were not activated form the input to the reject count below.
               for (HandColorBootstrapEngine.AckResult result : results) {
                  if (!result.getActivated()) {
                     rejectedResults.add(result);
                  }
               }

               Pair[] summaryPairs = new Pair[5];
               summaryPairs[0] = frameIndexPair;
               summaryPairs[1] = timestampPair;
               summaryPairs[2] = activatedRuleIdsPair;
               // eachCount tallies the rejected results per key supplied by RejectReasonGrouping;
               // for example, three rejected results where two share a key give counts of 2 and 1.
               Map rejectSummary = GroupingKt.eachCount(new RejectReasonGrouping(rejectedResults));
               summaryPairs[3] = new Pair("rejectSummary", rejectSummary);
               Long ackMs = elapsedMs;
               summaryPairs[4] = new Pair("colorBootstrapAckMs", ackMs);
               Map summary = MapsKt.toMap(summaryPairs);
               // The summary is copied into a mutable LinkedHashMap so that default keys and the
               // ack list can be added while order is kept.
               LinkedHashMap payload = new LinkedHashMap();
               payload.putAll(summary);
               // putIfAbsent fills only keys the summary lacks, so colorBootstrapAckMs keeps its
               // measured value while the scan-time and count keys get zero.
               Double zero = 0.0;
               payload.putIfAbsent("colorBootstrapScanMs", zero);
               Integer zeroCount = 0;
               payload.putIfAbsent("colorBootstrapRuleCount", zeroCount);
               payload.putIfAbsent("colorBootstrapSamplePointCount", zeroCount);
               payload.putIfAbsent("colorBootstrapMatchedRuleCount", zeroCount);
               payload.putIfAbsent("colorBootstrapCandidateComponentCount", zeroCount);
               payload.putIfAbsent("colorBootstrapMergedCandidateCount", zeroCount);
               payload.putIfAbsent("colorBootstrapAckMs", zero);
               // The per-result maps are attached under "ack" last, after the summary and the
               // default keys.
               payload.put("ack", ackList);
               host.eventLogger.log("color_bootstrap_ack", payload);
               // The caller receives the per-result maps, not the logged summary.
               outcome = ackList;
            }

            return outcome;
         }
         default: {
            // In this branch the first argument is a game context that may be null, and the second
            // is the rule id, which must not be null.
            PreprocessGameContext gameContext = (PreprocessGameContext) first;
            String ruleId = (String) second;
            Intrinsics.checkNotNullParameter(ruleId, "ruleId");
            // A null context skips marking the rule, but Unit is still returned.
            if (gameContext != null) {
               ((LocalActivatedColorRuleStore) ((Lazy) this.host.colorRuleStoreHolder).getValue()).markActivated(gameContext, ruleId);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
