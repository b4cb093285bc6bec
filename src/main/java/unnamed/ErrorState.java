/*
 * Immutable error value pairing a painter with a result, with equality and hashing over both
 * fields and a readable string form.
 */
package unnamed;

public final class ErrorState implements DataHolder {
   public final Transformer painter;
   public final Meta result;

   public ErrorState(Transformer painter, Meta result) {
      this.painter = painter;
      this.result = result;
   }

   @Override
   public Transformer getPainter() {
      return this.painter;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorState)) {
         return false;
      } else {
         ErrorState state = (ErrorState) other;
         // The painter is compared first, and a mismatch returns false without comparing the
         // results.
         if (!FR.i(this.painter, state.painter)) {
            return false;
         } else {
            return FR.i(this.result, state.result);
         }
      }
   }

   @Override
   public int hashCode() {
      Transformer painter = this.painter;
      int painterHash;
      // A null painter contributes 0 to the hash; the result is hashed without a null check.
      if (painter == null) {
         painterHash = 0;
      } else {
         painterHash = painter.hashCode();
      }

      // Uses the usual 31 multiplier; for example, painter hash 2 and result hash 5 give 2 * 31 +
      // 5 = 67.
      return painterHash * 31 + this.result.hashCode();
   }

   @Override
   public String toString() {
      return "Error(painter=" + this.painter + ", result=" + this.result + ')';
   }
}
