/*
 * Returns a value picked by a fixed index each time invoke runs, so one Function0 class serves as
 * many small factories. By index it builds a new snapshot state holder, builds a kotlinx
 * serializer for a list or a String-to-Int map, reads the clock, or asks for a default benchmark
 * bucket. A few indices instead write a fixed log line and return Unit.
 */
package unnamed;

import com.velvitix.pokerrecorder.runtime.benchmark.DefaultRuntimeBenchmarkCacheKeyProvider;
import com.velvitix.pokerrecorder.service.BlockPositionRect;
import com.velvitix.pokerrecorder.service.BlockSchema;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CompositionDefaultProvider implements Function0 {

    /**
     * Fixed at construction; it picks the switch branch on every invoke call.
     */
    public final int index;

    public CompositionDefaultProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        final int index = this.index;
        // Only the logging branches 2, 3 and 4 assign this and break; every other branch returns
        // directly, so the final return is reached only by those three.
        final Unit unit;
        switch (index) {
            case 0:
                // Branches 0 and 5 give the same kind of value: a new state holder starting at
                // false, with structural equality so writing an equal value does not count as a
                // change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                unit = Unit.INSTANCE;
                AppLogger.INSTANCE.log("\ud83c\udf89 \u7528\u6237\u70b9\u51fb\u4e86\u6d3b\u52a8\u5f39\u7a97\u4e3b\u6309\u94ae");
                break;
            case 3:
                unit = Unit.INSTANCE;
                AppLogger.INSTANCE.log("\ud83c\udf89 \u7528\u6237\u70b9\u51fb\u4e86\u6d3b\u52a8\u5f39\u7a97\u526f\u6309\u94ae");
                break;
            case 4:
                unit = Unit.INSTANCE;
                AppLogger.INSTANCE.log("\ud83c\udf89 \u6d3b\u52a8\u56fe\u7247\u5f39\u7a97\u5df2\u5173\u95ed");
                break;
            case 5:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 8:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 9:
                return new ArrayListSerializer(BlockPositionRect.Companion.serializer());
            case 10:
                // Read at invoke time, not at construction: invoking index 10 twice gives two
                // separate clock readings.
                return Long.valueOf(System.currentTimeMillis());
            case 24:
                return DefaultRuntimeBenchmarkCacheKeyProvider.defaultBucket();
            case 25:
                return SegmentState.Companion.serializer();
            case 26:
                return new ArrayListSerializer(RouteSpec.Companion.serializer());
            case 27:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 28:
                {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new LinkedHashMapSerializer(stringSerializer, IntSerializer.INSTANCE);
                }
            // Index 28 and any unlisted index, such as 1 or 11 through 23, both build a new
            // String-to-Int LinkedHashMap serializer.
            default:
                {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new LinkedHashMapSerializer(stringSerializer, IntSerializer.INSTANCE);
                }
        }
        return unit;
    }
}
