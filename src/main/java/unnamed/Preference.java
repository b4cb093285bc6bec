/*
 * Immutable pair of a String key and a nullable Long value, with value-based equals, hashCode and
 * toString.
 */
package unnamed;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Preference)) {
         return false;
      } else {
         Preference that = (Preference) other;
         if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, that.value);
         }
      }
   }

   @Override
   public final int hashCode() {
      // key is dereferenced here, so hashing needs a non-null key even though equals compares keys
      // null-safely. A null value adds 0.
      int result = this.key.hashCode();
      Long value = this.value;
      result = result * 31 + (value == null ? 0 : value.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return "Preference(key=" + this.key + ", value=" + this.value + ")";
   }
}
