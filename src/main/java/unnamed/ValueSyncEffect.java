package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * LaunchedEffect body of PokerDeckComposables.countSlider: scrolls the list to value's index in
 * intRange (the first item when value is null). The scroll is the tail call, so its result is ours.
 */
public final class ValueSyncEffect implements Function2 {
    private final Integer value;
    private final LazyListState listState;
    private final IntRange intRange;

    public ValueSyncEffect(Integer value, LazyListState listState, IntRange intRange, Continuation continuation) {
        this.value = value;
        this.listState = listState;
        this.intRange = intRange;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        int first = intRange.getFirst();
        return listState.scrollToItem((value != null ? value.intValue() : first) - first, 0, (Continuation) continuation);
    }
}
