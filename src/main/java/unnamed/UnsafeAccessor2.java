/*
 * An nF0 subclass that builds double, float and boolean access from other accessors. Doubles and
 * floats are moved as raw IEEE 754 bits through g/o and f/n. Booleans and bytes go through oF0,
 * and the static flag oF0.g chooses which of two oF0 methods is called.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor2 extends nF0 {
    public final int kind;

    public UnsafeAccessor2(Unsafe unsafe, int kind) {
        super(unsafe);
        this.kind = kind;
    }

    /**
     * The long from g is reinterpreted bit for bit, with no numeric conversion: bits
     * 0x3FF0000000000000 give 1.0, whereas a cast would give 4607182418800017408.0.
     */
    @Override
    public final double d(long offset, Object target) {
        switch (this.kind) {
            case 0:
                // 获取long值并转换为double
                long longBits = g(offset, target);
                return Double.longBitsToDouble(longBits);
            default:
                longBits = g(offset, target);
                return Double.longBitsToDouble(longBits);
        }
    }

    /**
     * The int from f is read as single-precision bits, so 0x3F800000 gives 1.0f.
     */
    @Override
    public final float e(long offset, Object target) {
        switch (this.kind) {
            case 0:
                // 获取int值并转换为float
                int intBits = f(offset, target);
                return Float.intBitsToFloat(intBits);
            default:
                intBits = f(offset, target);
                return Float.intBitsToFloat(intBits);
        }
    }

    /**
     * Reads through oF0.b when oF0.g is set and through oF0.c otherwise, passing offset before
     * target.
     */
    @Override
    public final boolean c(long offset, Object target) {
        switch (this.kind) {
            case 0:
                // 获取字节值并转换为boolean
                return oF0.g ? oF0.b(offset, target) : oF0.c(offset, target);
            default:
                return oF0.g ? oF0.b(offset, target) : oF0.c(offset, target);

        }
    }

    /**
     * floatToIntBits turns every NaN into one canonical bit pattern, so a NaN payload is not kept
     * on write.
     */
    @Override
    public final void m(Object target, long offset, float value) {
        switch (this.kind) {
            case 0:
                // 转换float为int值并存储
                int intBits = Float.floatToIntBits(value);
                n(intBits, offset, target);
                break;
            default:
                intBits = Float.floatToIntBits(value);
                n(intBits, offset, target);
                break;
        }
    }

    /**
     * doubleToLongBits likewise turns every NaN into one canonical pattern before o stores the
     * bits.
     */
    @Override
    public final void l(Object target, long offset, double value) {
        switch (this.kind) {
            case 0:
                // 转换double为long值并存储
                long longBits = Double.doubleToLongBits(value);
                o(target, offset, longBits);
                break;
            default:
                longBits = Double.doubleToLongBits(value);
                o(target, offset, longBits);
                break;
        }
    }

    /**
     * true is written as 1 and false as 0, through the same oF0.k or oF0.l choice that k makes.
     */
    @Override
    public final void j(Object target, long offset, boolean value) {
        switch (this.kind) {
            case 0:
                // 转换boolean为byte值并存储
                byte byteValue = value ? (byte) 1 : (byte) 0;
                if (oF0.g) {
                    oF0.k(target, offset, byteValue);
                } else {
                    oF0.l(target, offset, byteValue);
                }
                break;
            default:
                byteValue = value ? (byte) 1 : (byte) 0;
                if (oF0.g) {
                    oF0.k(target, offset, byteValue);
                } else {
                    oF0.l(target, offset, byteValue);
                }
                break;
        }
    }

    /**
     * Writes the byte through oF0.k when oF0.g is set and through oF0.l otherwise.
     */
    @Override
    public final void k(Object target, long offset, byte value) {
        switch (this.kind) {
            case 0:
                if (oF0.g) {
                    oF0.k(target, offset, value);
                } else {
                    oF0.l(target, offset, value);
                }
                break;
            default:
                if (oF0.g) {
                    oF0.k(target, offset, value);
                } else {
                    oF0.l(target, offset, value);
                }
                break;
        }
    }

    /**
     * Returns false for every kind.
     */
    @Override
    public final boolean r() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
