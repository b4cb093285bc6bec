/*
 * Keeps a lock-guarded map of logging attributes seeded with fixed app_version, build_type and
 * platform entries. addAttributes merges caller maps after passing them through the field policy,
 * and buildAttributes returns a new map combining those attributes with session and user ids from
 * the context store's current snapshot.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects structured logging attributes.
 */
public final class AttributeCollector {

  public final LinkedHashMap<String, Object> attributes;
  public final ClientLogFieldPolicy fieldPolicy;
  public final ObservabilityContextStore contextStore;
  public final Object lock;
  public final LinkedHashSet<Object> seenKeys;

  public AttributeCollector(ObservabilityContextStore observabilityContextStore, ClientLogFieldPolicy fieldPolicy) {
    Intrinsics.checkNotNullParameter(observabilityContextStore, "observabilityContextStore");
    Intrinsics.checkNotNullParameter(fieldPolicy, "fieldPolicy");
    this.contextStore = observabilityContextStore;
    this.fieldPolicy = fieldPolicy;
    this.lock = new Object();
    this.attributes = (LinkedHashMap<String, Object>) MapsKt.mutableMapOf(new Pair("app_version", "1.3.8"), new Pair("build_type", "release"), new Pair("platform", "android"));
    this.seenKeys = new LinkedHashSet<>();
  }

  public final void addAttributes(Map map) {
    // Filtering runs before the lock is taken, so only the merge itself is serialized; later keys
    // overwrite earlier ones.
    Map eventPropertiesMapA = fieldPolicy.filter(map);
    synchronized (lock) {
      attributes.putAll(eventPropertiesMapA);
    }
  }

  public final LinkedHashMap buildAttributes() {
    // The snapshot is read outside the lock; only copying the shared map needs it.
    ObservabilityContextSnapshot snapshotCurrent = contextStore.current();
    LinkedHashMap linkedHashMap;
    synchronized (lock) {
      linkedHashMap = new LinkedHashMap();
      linkedHashMap.putAll(attributes);
      // Session ids overwrite any attribute added under the same key.
      linkedHashMap.put("app_session_id", snapshotCurrent.appSessionId);
      String str = snapshotCurrent.recordingSessionId;
      if (str != null) {
        linkedHashMap.put("recording_session_id", str);
      }
      String str2 = snapshotCurrent.diagnosticSessionId;
      if (str2 != null) {
        linkedHashMap.put("diagnostic_session_id", str2);
      }
      String str3 = snapshotCurrent.userId;
      // The snapshot's user id is only a fallback: if addAttributes already stored user_id, that
      // value is kept.
      if (str3 != null && !linkedHashMap.containsKey("user_id")) {
        linkedHashMap.put("user_id", str3);
      }
    }
    return linkedHashMap;
  }
}
