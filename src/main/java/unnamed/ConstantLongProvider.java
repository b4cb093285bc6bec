/*
 * Returns the stored long; both switch branches return value, so kind never changes the result.
 */
package unnamed;

public final class ConstantLongProvider implements LongProvider {
    public final int kind;
    public final long value;

    public ConstantLongProvider(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final long get() {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }
}
