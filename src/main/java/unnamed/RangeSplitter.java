/*
 * Splits an atom's text at unescaped pipes into cell and separator ranges for a constraint-based
 * parser, appending typed ranges to the given Store. The constructor records a first-row range for
 * the whole atom and then the cells and separators of that atom. On the first dispatch call it
 * records a SEPARATOR range and consumes the atom. Later calls pass atoms without a pipe on, and
 * otherwise add a ROW range spanning the newly split cells. splitRange works out every cell and
 * separator position and stops after maxParts cells.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class RangeSplitter extends ConstraintSplitter {
    /**
     * Counts dispatch calls; only the first call takes the separator branch.
     */
    public int callCount;
    public final int maxParts;
    public final Store iteratorPosition;

    @Override
    public final RootNode rootNode() {
        return AtomicNodeBase.ROOT_NODE;
    }

    public RangeSplitter(SplitInput atom, Constraints constraints, Store iteratorPosition, int maxParts) {
        // The superclass receives a new Store built from the given one, while the ranges below are
        // appended to the given Store itself.
        super(constraints, new Store(iteratorPosition));
        NullChecks.checkParameter(constraints, "constraints");
        this.iteratorPosition = iteratorPosition;
        this.maxParts = maxParts;
        iteratorPosition.addAll((Collection) CoroutineLauncher.listOfRanges(new TypedRange(new IndexRange(atom.start, atom.getLength(), 1), AtomicNodeBase.FIRST_ROW)));
        iteratorPosition.addAll(splitRange(atom));
    }

    @Override
    public final boolean isComplete() {
        return false;
    }

    @Override
    public final boolean accepts(SplitInput atom) {
        // Only atoms whose atomLength is -1 are accepted.
        return atom.atomLength == -1;
    }

    @Override
    public final int measure(SplitInput atom) {
        return atom.getLength();
    }

    // Splits the atom's text at the pipes into part ranges and separator ranges, up to maxParts parts.
    public final ArrayList<TypedRange> splitRange(SplitInput currentAtom) {
        ArrayList<TypedRange> splitRanges = new ArrayList<>();
        int splitRangeStart = currentAtom.start;
        if (currentAtom.atomLength == -1) {
            // For atomLength -1, cells start one position later, plus the amount that measureText
            // returns for the content.
            splitRangeStart += 1 + ActivityIntents.measureText(this.constraints, currentAtom.content);
        }
        ArrayList parts = RecorderUiUtils.splitUnescapedPipes(ActivityIntents.layoutText(this.constraints, currentAtom.content));
        int addedParts = 0;
        int i = 0;
        int count = parts.size();
        while (true) {
            if (i < count) {
                String part = (String) parts.get(i);
                // A blank first or last part is skipped, while a blank part between two pipes
                // still becomes an empty cell.
                if (StringUtils.isBlank(part)) {
                    if (1 <= i && i <= CoroutineLauncher.getLastIndex(parts) - 1) {
                        splitRanges.add(new TypedRange(new IndexRange(splitRangeStart, part.length() + splitRangeStart, 1), NodeTypes.TEXT));
                        addedParts++;
                    }
                } else {
                    splitRanges.add(new TypedRange(new IndexRange(splitRangeStart, part.length() + splitRangeStart, 1), NodeTypes.TEXT));
                    addedParts++;
                }
                // Moves past the part and its pipe, then adds a one-character separator after
                // every part except the last. From start 0, parts "ab" and "c" give cell (0,2),
                // separator (2,3) and cell (3,4).
                splitRangeStart += part.length() + 1;
                if (i < CoroutineLauncher.getLastIndex(parts)) {
                    splitRanges.add(new TypedRange(new IndexRange(splitRangeStart - 1, splitRangeStart, 1), NodeTypes.SEPARATOR));
                }
                // Once maxParts cells have been added, the rest of the atom up to its length is
                // recorded as one SEPARATOR range and splitting stops.
                if (addedParts >= this.maxParts) {
                    if (splitRangeStart < currentAtom.getLength()) {
                        splitRanges.add(new TypedRange(new IndexRange(splitRangeStart, currentAtom.getLength(), 1), NodeTypes.SEPARATOR));
                    }
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        return splitRanges;
    }

    @Override
    public final DispatchAction dispatch(SplitInput atom, Constraints currentConstraints) {
        NullChecks.checkParameter(currentConstraints, "currentConstraints");
        this.callCount++;
        if (this.callCount == 1) {
            this.iteratorPosition.addAll((Collection) CoroutineLauncher.listOfRanges(new TypedRange(new IndexRange(atom.start + 1, atom.getLength(), 1), NodeTypes.SEPARATOR)));
            return DispatchAction.DISPATCH_CONSUME;
        } else if (!StringUtils.containsChar(atom.content, '|')) {
            return DispatchAction.DISPATCH_PASS;
        } else {
            ArrayList<TypedRange> ranges = splitRange(atom);
            // An empty split result also passes the atom on instead of adding a row.
            if (ranges.isEmpty()) {
                return DispatchAction.DISPATCH_PASS;
            }
            // Prepends a ROW range running from the first split range's first position to the last
            // one's last position, so the row covers all its cells and separators.
            this.iteratorPosition.addAll(CollectionUtils2.plus((Collection) CoroutineLauncher.listOfRanges(new TypedRange(new IndexRange(((TypedRange) CollectionUtils2.firstItem(ranges)).range.first, ((TypedRange) CollectionUtils2.lastItem(ranges)).range.last, 1), AtomicNodeBase.ROW)), ranges));
            return DispatchAction.DISPATCH_CONSUME;
        }
    }
}
