package unnamed;

/**
 * WrappedValue subtype carrying a single final int fixed at construction.
 */
public final class IntWrapper extends WrappedValue {
   public final int value;

   public IntWrapper(int value) {
      this.value = value;
   }
}
