/*
 * Keeps a map from player position to floating show-card window in step with a snapshot of seats.
 * syncShowCards builds the wanted seats and first removes tracked positions whose seat changed or
 * whose window is no longer in FloatingWindowRegistry. It then creates and shows a window for each
 * wanted seat that is not tracked. The tracked map is the target field, which must be a
 * LinkedHashMap before the call, and this instance is handed to each window's content lambda.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.util.SparseArray;
import android.util.Xml;

import androidx.work.impl.WorkDatabase_Impl;

import com.velvitix.pokerrecorder.service.DynamicShowCardSeat;
import com.velvitix.pokerrecorder.service.DynamicShowCardSnapshot;
import com.velvitix.pokerrecorder.service.PlayerPosition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParserException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public class DataStore
{
    // The RenderableCallback, text-segment, WorkManager, ConstraintSet and RecyclerView record code
    // R8 merged into this class is kept in DataStore.lib.java.
    public Object source;
    public Object target;

    /**
     * A window id is derived from the position, so the same key is used to create, look up and
     * destroy that seat's window.
     */
    public static String dynamicShowCardKey(final PlayerPosition playerPosition) {
        return StringHelper.concatTwoNew("dynamic_show_card_", playerPosition.getValue());
    }

    public DataStore() {
    }

    public DataStore(final Object source, final Object target) {
        this.source = source;
        this.target = target;
    }

    public void syncShowCards(final DynamicShowCardSnapshot snapshot, final boolean enabled) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Map seatsByPosition;
        // When the feature is disabled or the snapshot is unsupported, the wanted map is empty, so
        // every tracked seat below is treated as stale and removed.
        if (enabled && snapshot.getRuntimeSupported()) {
            final Iterable<DynamicShowCardSeat> iterable = (Iterable)snapshot.getSeats();
            // The map is presized for the seat count with at least 16 buckets. A later seat with
            // the same position replaces an earlier one.
            final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            final Map linkedHashMap = new LinkedHashMap<Object, Object>(capacity < 16 ? 16 : capacity);
            for (final DynamicShowCardSeat next : iterable) {
                linkedHashMap.put(next.getPosition(), next);
            }
            seatsByPosition = linkedHashMap;
        }
        else {
            seatsByPosition = MapsKt.emptyMap();
        }
        final LinkedHashMap map = (LinkedHashMap)this.target;
        final ArrayList stale = new ArrayList<Object>();
        // Iterates a copy of the keys because the next loop removes from the map. A position is
        // kept only if its wanted seat equals the tracked seat and its window is still registered.
        for (final Object next : (Iterable)CollectionsKt.toList((Iterable)map.keySet())) {
            final PlayerPosition playerPosition = (PlayerPosition)next;
            if (Intrinsics.areEqual(seatsByPosition.get(playerPosition), map.get(playerPosition))) {
                final ConcurrentHashMap windows = FloatingWindowRegistry.windows;
                final String dynamicShowCardKey = dynamicShowCardKey(playerPosition);
                Intrinsics.checkNotNullParameter(dynamicShowCardKey, "id");
                if (FloatingWindowRegistry.windows.containsKey(dynamicShowCardKey)) {
                    continue;
                }
            }
            stale.add(playerPosition);
        }
        // The window is destroyed before the entry is dropped, so the following loop recreates it
        // if that seat is still wanted.
        for (final Object next : stale) {
            final PlayerPosition playerPosition = (PlayerPosition)next;
            final ConcurrentHashMap windows = FloatingWindowRegistry.windows;
            FloatingWindowRegistry.destroyWindow(dynamicShowCardKey(playerPosition));
            map.remove(playerPosition);
        }
        for (final Map.Entry entry : (Set<Map.Entry>)seatsByPosition.entrySet()) {
            final PlayerPosition key = (PlayerPosition)entry.getKey();
            final DynamicShowCardSeat value = (DynamicShowCardSeat)entry.getValue();
            // Only untracked positions get a new window, so an unchanged seat keeps its existing
            // window, and changed seats removed above are rebuilt here.
            if (!map.containsKey(key)) {
                final kotlin.Pair center = value.center();
                final double centerX = ((Number)center.getFirst()).doubleValue();
                final double centerY = ((Number)center.getSecond()).doubleValue();
                // Both size arguments are Fixed(32), and the window is anchored by a
                // RelativeAnchor at the seat's center coordinates.
                final FloatingWindowConfig floatingWindowConfig = new FloatingWindowConfig(dynamicShowCardKey(key), new FloatingWindowConfig.Size.Fixed(32), new FloatingWindowConfig.Size.Fixed(32), null, null, null, 16.0F, 0, 0.0F, false, 0, false, new RelativeAnchor(centerX, centerY, true), 4139576);
                final FloatingWindowContainer orCreateWindow = FloatingWindowRegistry.getOrCreateWindow(floatingWindowConfig);
                final ComposeLambdaWrapper composeLambdaWrapper = new ComposeLambdaWrapper(2, this, key);
                final kotlin.jvm.functions.Function2 composableLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-704796406, true, composeLambdaWrapper);
                orCreateWindow.setContent(composableLambda4);
                FloatingWindowRegistry.showWindow(floatingWindowConfig.id);
                map.put(key, value);
            }
        }
    }
}
