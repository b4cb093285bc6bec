package unnamed;

public abstract class TransitionTable {
    public static final IntKeyMap transitions;

    static {
        Side left = Sides.LEFT;
        Side right = Sides.RIGHT;
        // Only the left-to-left pair uses SelfTransition with flag 1. The other pairs use
        // CrossTransition with 0.
        SelfTransition leftToLeft = new SelfTransition(left, left, 1);
        CrossTransition rightToLeft = new CrossTransition(left, right, 0);
        CrossTransition rightToRight = new CrossTransition(right, left, 0);
        IntKeyMap shared = IntKeyMaps.DEFAULT;
        IntKeyMap table = new IntKeyMap();
        // Keys pack the source code in the upper bits and the target code in the lower six.
        table.put((left.code << 6) | left.code, leftToLeft);
        table.put((right.code << 6) | left.code, rightToLeft);
        table.put((left.code << 6) | right.code, rightToRight);
        transitions = table;
    }
}
