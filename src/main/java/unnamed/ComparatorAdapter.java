/*
 * Comparator whose behaviour is chosen by kind, with target holding the matching function or
 * functions. Kind 0 uses a two-argument function's Number result directly, kind 1 compares by an
 * array of selector functions, and every other kind hands a two-argument function to a
 * DirectionConfigProcessor helper.
 */
package unnamed;

import com.velvitix.pokerrecorder.service.DirectionConfigProcessor;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object target;

    public ComparatorAdapter(int i, Object obj) {
	this.kind = i;
	this.target = obj;
    }

    @Override
    public final int compare(Object a, Object b) {
	switch(this.kind) {
	case 0:
	    return ((Number)((Function2) this.target).invoke(a, b)).intValue();
	case 1:
	    // 依次按各个选择器比较，取第一个不相等的结果
	    int result = 0;

	    // Target must be a Function1 array here; an empty array leaves result at 0, so the two
	    // objects count as equal.
	    for(Function1 f : (Function1[]) this.target) {
		int r = ComparisonsKt.compareValues((Comparable) f.invoke(a), (Comparable) f.invoke(b));
		result = r;
		if (r != 0) {
		    break;
		}
	    }

	    return result;
	case 2:
	    return DirectionConfigProcessor.invokeHandAreaComparator((Function2) this.target, a, b);
	case 3:
	    return DirectionConfigProcessor.invokeDistanceComparator((Function2) this.target, a, b);
	case 4:
	    return DirectionConfigProcessor.invokeDistanceComparatorAlt((Function2) this.target, a, b);
	case 5:
	    return DirectionConfigProcessor.invokeShowCardComparator((Function2) this.target, a, b);
	// Any kind outside 0 to 5, including negative values, ends up here.
	default:
	    return DirectionConfigProcessor.invokeGuandanComparator((Function2) this.target, a, b);
	}
    }
}
