package unnamed;

import com.velvitix.pokerrecorder.runtime.benchmark.DefaultRuntimeBenchmarkCacheKeyProvider;
import com.velvitix.pokerrecorder.service.BlockSchema;

public final class CompositionDefaultProvider implements FL {

    public final int index;

    public CompositionDefaultProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        final int index = this.index;
        final cF0 unit;
        // The index fixed at construction selects which value every invoke() returns. Each call
        // builds a new object, so two invokes never share one.
        switch (index) {
            case 0:
                return androidx.compose.runtime.d.j(Boolean.FALSE);
            case 1:
                {
                    // the value is not used
                    float unusedValue = bl.d;
                    return cF0.a;
                }
            case 2:
                // Cases 2 to 4 log a fixed message and then return cF0.a.
                unit = cF0.a;
                AppLogger.INSTANCE.log("\ud83c\udf89 \u7528\u6237\u70b9\u51fb\u4e86\u6d3b\u52a8\u5f39\u7a97\u4e3b\u6309\u94ae");
                break;
            case 3:
                unit = cF0.a;
                AppLogger.INSTANCE.log("\ud83c\udf89 \u7528\u6237\u70b9\u51fb\u4e86\u6d3b\u52a8\u5f39\u7a97\u526f\u6309\u94ae");
                break;
            case 4:
                unit = cF0.a;
                AppLogger.INSTANCE.log("\ud83c\udf89 \u6d3b\u52a8\u56fe\u7247\u5f39\u7a97\u5df2\u5173\u95ed");
                break;
            case 5:
                return androidx.compose.runtime.d.j(Boolean.FALSE);
            case 6:
                return androidx.compose.runtime.d.j(null);
            case 7:
                return BlockSchema.keywordListSerializer();
            case 8:
                return BlockSchema.stringListSerializer();
            case 9:
                return BlockSchema.positionListSerializer();
            case 10:
                // This is the time at the moment invoke() runs, not at construction.
                return Long.valueOf(System.currentTimeMillis());
            case 11:
                return new Eo(0);
            case 12:
                // Cases 12, 17 and 19 to 23 throw on invoke. Reading one of these without a
                // provided value fails immediately instead of falling back to a default.
                throw new IllegalStateException("No local ImageTransformer");
            case 13:
                return new fw();
            case 14:
                return new Yv(null, new xc(23));
            case 15:
                return new ew();
            case 16:
                return XS.C(4194303);
            case 17:
                throw new IllegalStateException("No local MarkdownAnimations");
            case 18:
                return new Eo(1);
            case 19:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
            case 20:
                throw new IllegalStateException("No local MarkdownColors");
            case 21:
                throw new IllegalStateException("No local MarkdownTypography");
            case 22:
                throw new IllegalStateException("No local Padding");
            case 23:
                throw new IllegalStateException("No local MarkdownDimens");
            case 24:
                return DefaultRuntimeBenchmarkCacheKeyProvider.defaultDeviceBucket();
            case 25:
                return SegmentState.Companion.serializer();
            case 26:
                return new Kc(RuntimeConfigSerializer.INSTANCE);
            case 27:
                return new Kc(qw0.a);
            case 28:
                {
                    qw0 stringSerializer = qw0.a;
                    return new YX(lR.a);
                }
            // Any index above 28 lands here and yields the same result as 28.
            default:
                {
                    qw0 stringSerializer = qw0.a;
                    return new YX(lR.a);
                }
        }
        return unit;
    }
}
