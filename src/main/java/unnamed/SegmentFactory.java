/*
 * Function reference to SemaphoreSupport.createSegment: invoke builds a new SemaphoreSegment from
 * a long id and the previous segment, starting with count 0.
 */
package unnamed;

public final class SegmentFactory extends FunctionReferenceBase implements SuspendFunction2 {
    /**
     * Arity 2, and the descriptor string is the JVM signature of createSegment(long,
     * SemaphoreSegment).
     */
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long id = ((Number) obj).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) obj2;
        int segmentSize = SemaphoreSupport.a;
        return new SemaphoreSegment(id, previous, 0);
    }
}
