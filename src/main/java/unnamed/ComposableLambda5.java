/*
 * Two-argument composable lambda whose work depends on kind. Kind 0 renders a Modifier2 target.
 * Kinds 1, 2 and all other values each draw one item of an interval-based item list. For the item
 * kinds, the lambda finds the interval that contains the stored global index, turns that index
 * into a position inside the interval, and invokes that interval's item lambda with a scope, the
 * position, the composer and fixed flags. Each kind uses its own target type and scope. When N
 * returns false, the group is skipped instead.
 */
package unnamed;

public final class ComposableLambda5 extends ArityLambda implements SuspendFunction2 {
    public final int kind;
    public final Object target;
    public final int index;

    public ComposableLambda5(int index, int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // In kind 0 the index field is used as flag bits. Its lowest bit is set before
                // updateChangedFlags recomputes the flags passed to render.
                int changedFlags = IdGenerator2.updateChangedFlags(this.index | 1);
                ComposeRuntimeHelper.render((Modifier2) this.target, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Bit 0 of the incoming int, and whether its low two bits differ from 2, are
                // passed to N. A false result skips the whole group without invoking the item.
                if (composer2.N(intValue & 1, (intValue & 3) != 2)) {
                    IntervalTable intervals = ((ComposeHolder) this.target).itemContent.intervals;
                    SlotGroup interval = intervals.intervalAt(this.index);
                    // The global index is turned into a position local to its interval. Example:
                    // an interval starting at 10 with index 13 gives position 3.
                    int groupIndex = this.index - interval.startIndex;
                    ((ComposeAction3) interval.value).item.invoke(ComposeTarget.INSTANCE, Integer.valueOf(groupIndex), composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer3.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Unlike kind 1, the scope comes from the frame itself, and the flags passed
                    // to the item are 0 rather than 6.
                    ComposeFrame cf = (ComposeFrame) this.target;
                    IntervalTable intervals2 = cf.itemContent.intervalList;
                    SlotGroup interval2 = intervals2.intervalAt(this.index);
                    int groupIndex2 = this.index - interval2.startIndex;
                    ((ComposeSlot) interval2.value).item.invoke(cf.scope, Integer.valueOf(groupIndex2), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer4.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Uses the same lookup as kind 2, but with the shared UnitHolder scope and
                    // flags 0.
                    ComposeOwner owner = (ComposeOwner) this.target;
                    IntervalTable intervals3 = owner.itemContent.intervalList;
                    SlotGroup interval3 = intervals3.intervalAt(this.index);
                    int groupIndex3 = this.index - interval3.startIndex;
                    ((ComposeItem) interval3.value).item.invoke(UnitHolder.INSTANCE, Integer.valueOf(groupIndex3), composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
