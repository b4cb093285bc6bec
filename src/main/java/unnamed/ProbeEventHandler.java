/*
 * Callback bound to a PackedRecognitionPipeline. Its $id picks one of five reactions to the value
 * it receives: removing track ids from the track registry, logging a backlog prune, releasing a
 * frame, logging a finished inference, or acknowledging a special-area observation. Each branch
 * rejects a null argument with checkNotNullParameter and returns Unit. Every effect goes through
 * the pipeline's trackRegistry, eventLogger, releaseFrame or specialAreaPreprocessor.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaObservationAck;
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaPreprocessor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProbeEventHandler implements Function1 {
    public final int $id;
    public final PackedRecognitionPipeline this$0;

    public ProbeEventHandler(PackedRecognitionPipeline packedRecognitionPipeline, int i) {
        this.$id = i;
        this.this$0 = packedRecognitionPipeline;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0: {
                Set trackIds = (Set) obj;
                Intrinsics.checkNotNullParameter(trackIds, "trackIds");
                TrackRegistry trackRegistry = this.this$0.trackRegistry;
                trackRegistry.getClass();
                // An empty set skips the loop. Ids missing from the registry's map are no-ops,
                // because LinkedHashMap.remove ignores absent keys.
                if (!trackIds.isEmpty()) {
                    // The loop casts each element to String, so every id in the set must be a
                    // String.
                    for (String trackId : (Set<String>) trackIds) {
                        ((LinkedHashMap) trackRegistry.state).remove(trackId);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RegionBatch prune = (RegionBatch) obj;
                Intrinsics.checkNotNullParameter(prune, "prune");
                // The event carries the batch's fields, the sizes of the expired and evicted
                // lists, and the fixed values ttlMs 5000 and maxPending 8. linkedMapOf keeps the
                // keys in the order written here.
                this.this$0.eventLogger.log("exit_probe_backlog_pruned", MapsKt.linkedMapOf(new Pair[]{
                        new Pair("frameIndex", prune.frameIndex),
                        new Pair("timestampMs", prune.timestampMs),
                        new Pair("expiredTrackIds", prune.expiredTrackIds),
                        new Pair("evictedTrackIds", prune.evictedTrackIds),
                        new Pair("expiredCount", Integer.valueOf(prune.expiredTrackIds.size())),
                        new Pair("evictedCount", Integer.valueOf(prune.evictedTrackIds.size())),
                        new Pair("pendingAfter", prune.pendingAfter),
                        new Pair("oldestPendingAgeMs", prune.oldestPendingAgeMs),
                        new Pair("ttlMs", 5000L),
                        new Pair("maxPending", 8)}));
                return Unit.INSTANCE;
            }
            case 2: {
                MetadataState state = (MetadataState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                // The MetadataState is handed straight to the pipeline's releaseFrame.
                this.this$0.releaseFrame(state);
                return Unit.INSTANCE;
            }
            case 3: {
                Map payload = (Map) obj;
                Intrinsics.checkNotNullParameter(payload, "payload");
                // The payload map is logged unchanged under inference_completed.
                this.this$0.eventLogger.log("inference_completed", payload);
                return Unit.INSTANCE;
            }
            default: {
                SpecialAreaObservationAck ack = (SpecialAreaObservationAck) obj;
                Intrinsics.checkNotNullParameter(ack, "ack");
                // Lazy.getValue builds the preprocessor on first access and returns the same
                // instance afterwards, so both calls reach one object. The ack's area type is
                // acknowledged first, as a one-element set at the ack's timestamp, and then the
                // whole ack goes to acknowledgeRecognized.
                PackedRecognitionPipeline pipeline = this.this$0;
                ((SpecialAreaPreprocessor) ((Lazy) pipeline.specialAreaPreprocessor).getValue())
                        .acknowledge((Collection) SetsKt.setOf(ack.getAreaType()), ack.getTimestampMs());
                ((SpecialAreaPreprocessor) ((Lazy) pipeline.specialAreaPreprocessor).getValue()).acknowledgeRecognized(ack);
                return Unit.INSTANCE;
            }
        }
    }
}
