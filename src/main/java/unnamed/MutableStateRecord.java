/*
 * Holds one snapshot-state value tied to a single uj0 key, starting as null. A reports whether a
 * key is that owner. H first passes "Check failed." to uQ.b when the key differs, then returns the
 * current state value cast through MutableStateImpl.
 */
package unnamed;

public final class MutableStateRecord extends CoroutineDispatchers {
   public final uj0 owner;
   public final MutableValue valueState;

   public MutableStateRecord(uj0 key) {
      this.owner = key;
      MutableValue state = androidx.compose.runtime.d.j(null);
      this.valueState = state;
   }

   @Override
   public boolean A(uj0 key) {
      boolean matches;
      if (key == this.owner) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   @Override
   public Object H(uj0 key) {
      if (key != this.owner) {
         uQ.b("Check failed.");
      }

      Object value = ((MutableStateImpl)this.valueState).getValue();
      Object result;
      if (value == null) {
         result = null;
      } else {
         result = value;
      }

      return result;
   }
}
