package unnamed;

/**
 * No-argument callback that hands a fixed int to its target. The variant decides how.
 */
public final class IntCallback implements FL {
    public final int variant;
    public final Object target;
    public final int value;

    public IntCallback(int i, int i2, HL function1) {
        this.variant = i2;
        this.target = function1;
        this.value = i;
    }

    /**
     * Always uses variant 3, the MutableValue branch.
     */
    public IntCallback(int value, MutableValue target) {
        this.variant = 3;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 2 pass the boxed value to an HL. Anything else casts target to
        // MutableValue, so the HL constructor must be given 0, 1 or 2.
        switch (this.variant) {
            case 0:
                Integer num = this.value;
                ((HL) this.target).invoke(num);
                return cF0.a;
            case 1:
                Integer num2 = this.value;
                ((HL) this.target).invoke(num2);
                return cF0.a;
            case 2:
                Integer num3 = this.value;
                ((HL) this.target).invoke(num3);
                return cF0.a;
            default:
                Integer num4 = this.value;
                ((MutableValue) this.target).setValue(num4);
                return cF0.a;
        }
    }
}
