package unnamed;

import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaObservationAck;
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaPreprocessor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One handler per $id: 0 drops track ids, 1 logs backlog pruning and 2 releases a frame. Case 3
 * logs inference results, and any other id acknowledges a special area.
 */
public final class ProbeEventHandler implements HL {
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
                FR.r(trackIds, "trackIds");
                TrackRegistry trackRegistry = this.this$0.trackRegistry;
                trackRegistry.getClass();
                // An empty set leaves the registry untouched. Ids not in the map are skipped,
                // since LinkedHashMap.remove ignores missing keys.
                if (!trackIds.isEmpty()) {
                    for (String trackId : (Set<String>) trackIds) {
                        ((LinkedHashMap) trackRegistry.state).remove(trackId);
                    }
                }
                return cF0.a;
            }
            case 1: {
                RegionBatch prune = (RegionBatch) obj;
                FR.r(prune, "prune");
                // ttlMs and maxPending are logged as the fixed values 5000 and 8, not read from
                // prune.
                this.this$0.eventLogger.log("exit_probe_backlog_pruned", w10.R(new Kc0[]{
                        new Kc0("frameIndex", prune.frameIndex),
                        new Kc0("timestampMs", prune.timestampMs),
                        new Kc0("expiredTrackIds", prune.expiredTrackIds),
                        new Kc0("evictedTrackIds", prune.evictedTrackIds),
                        new Kc0("expiredCount", Integer.valueOf(prune.expiredTrackIds.size())),
                        new Kc0("evictedCount", Integer.valueOf(prune.evictedTrackIds.size())),
                        new Kc0("pendingAfter", prune.pendingAfter),
                        new Kc0("oldestPendingAgeMs", prune.oldestPendingAgeMs),
                        new Kc0("ttlMs", 5000L),
                        new Kc0("maxPending", 8)}));
                return cF0.a;
            }
            case 2: {
                MetadataState state = (MetadataState) obj;
                FR.r(state, "it");
                this.this$0.releaseFrame(state);
                return cF0.a;
            }
            case 3: {
                Map payload = (Map) obj;
                FR.r(payload, "payload");
                this.this$0.eventLogger.log("inference_completed", payload);
                return cF0.a;
            }
            default: {
                SpecialAreaObservationAck ack = (SpecialAreaObservationAck) obj;
                FR.r(ack, "ack");
                PackedRecognitionPipeline pipeline = this.this$0;
                ((SpecialAreaPreprocessor) ((MU) pipeline.specialAreaPreprocessor).getValue())
                        .acknowledge((Collection) Dr0.V(ack.getAreaType()), ack.getTimestampMs());
                ((SpecialAreaPreprocessor) ((MU) pipeline.specialAreaPreprocessor).getValue()).acknowledgeRecognized(ack);
                return cF0.a;
            }
        }
    }
}
