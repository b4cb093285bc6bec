package unnamed;

import java.util.Map;

/**
 * Immutable Map.Entry. Modes 0 and 1 behave the same, while any other mode falls back to Object
 * identity for equals, hashCode and toString.
 */
public class ReadOnlyEntry implements Map.Entry, IndexedSource {
   public final int mode;
   public final Object key;
   public final Object value;

   public ReadOnlyEntry(int mode, Object key, Object value) {
      this.mode = mode;
      this.key = key;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      Map.Entry entry;
      switch (this.mode) {
         case 0:
            if (other instanceof Map.Entry) {
               entry = (Map.Entry)other;
            } else {
               entry = null;
            }

            // Any Map.Entry with equal key and value counts as equal, whatever its class, as the
            // Map.Entry contract requires.
            return entry != null && Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), this.getValue());
         case 1:
            if (other instanceof Map.Entry) {
               entry = (Map.Entry)other;
            } else {
               entry = null;
            }

            return entry != null && Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), this.getValue());
         default:
            return super.equals(other);
      }
   }

   @Override
   public final Object getKey() {
      switch (this.mode) {
         case 0:
            return this.key;
         case 1:
            return this.key;
         default:
            return this.key;
      }
   }

   @Override
   public Object getValue() {
      switch (this.mode) {
         case 0:
            return this.value;
         case 1:
            return this.value;
         default:
            return this.value;
      }
   }

   @Override
   public int hashCode() {
      int keyHash;
      int valueHash;
      Object item;
      switch (this.mode) {
         case 0:
            item = this.key;
            if (item != null) {
               keyHash = item.hashCode();
            } else {
               keyHash = 0;
            }

            item = this.getValue();
            valueHash = 0;
            if (item != null) {
               valueHash = item.hashCode();
            }

            // Follows the Map.Entry hash contract, with null counting as 0. A key hash of 3 and a
            // value hash of 5 give 3 ^ 5 = 6.
            return valueHash ^ keyHash;
         case 1:
            item = this.key;
            keyHash = 0;
            if (item != null) {
               keyHash = item.hashCode();
            }

            item = this.getValue();
            valueHash = 0;
            if (item != null) {
               valueHash = item.hashCode();
            }

            return valueHash ^ keyHash;
         default:
            return super.hashCode();
      }
   }

   @Override
   public Object setValue(Object newValue) {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public String toString() {
      switch (this.mode) {
         case 0:
            // Produces "key=value", e.g. "a=1", with "null" for null parts.
            StringBuilder first = new StringBuilder();
            first.append(this.key);
            first.append('=');
            first.append(this.getValue());
            return first.toString();
         case 1:
            StringBuilder second = new StringBuilder();
            second.append(this.key);
            second.append('=');
            second.append(this.getValue());
            return second.toString();
         default:
            return super.toString();
      }
   }
}
