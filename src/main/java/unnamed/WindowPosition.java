package unnamed;

import kotlin.Pair;

/**
 * Where a floating window starts, as window coordinates (x, y) of its top-left corner computed
 * from the usable screen height and the window height.
 */
public abstract class WindowPosition {
    public abstract Pair<Integer, Integer> calculatePosition(int viewportHeight, int windowHeight);

    /** A fixed offset in pixels from the top-left corner. */
    public static final class Offset extends WindowPosition {
        public final int x;
        public final int y;

        public Offset(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public Pair<Integer, Integer> calculatePosition(int viewportHeight, int windowHeight) {
            return new Pair<>(this.x, this.y);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Offset && ((Offset) obj).x == this.x && ((Offset) obj).y == this.y;
        }

        @Override
        public int hashCode() {
            return this.x * 31 + this.y;
        }

        @Override
        public String toString() {
            return "Offset(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    /** At the left edge, vertically centred; a window taller than the screen starts at the top. */
    public static final class CenterStart extends WindowPosition {
        public static final CenterStart INSTANCE = new CenterStart();

        private CenterStart() {
        }

        @Override
        public Pair<Integer, Integer> calculatePosition(int viewportHeight, int windowHeight) {
            return new Pair<>(0, Math.max(0, (viewportHeight - windowHeight) / 2));
        }

        @Override
        public String toString() {
            return "CenterStart";
        }
    }
}
