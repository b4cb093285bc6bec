/*
 * Wraps one packed int and gives it value semantics: two instances are equal exactly when
 * packedValue matches, and hashCode and toString derive from it alone.
 */
package unnamed;

public final class PointerKeyboardModifiers {
  public final int packedValue;

  public PointerKeyboardModifiers(int packedValue) {
    this.packedValue = packedValue;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof PointerKeyboardModifiers) {
      int selfValue = ((PointerKeyboardModifiers) o).packedValue;
      if (this.packedValue == selfValue) return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.packedValue);
  }

  @Override
  public final String toString() {
    return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ')';
  }
}
