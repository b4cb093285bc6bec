/*
 * Completes the future held in completerRef with a value or an error, and fails it if this object
 * is collected first. A successful completion clears tag, completerRef and completer, which also
 * disarms finalize.
 */
package unnamed;

public final class FutureCompleter {
   public Object tag;
   public WorkerResult completerRef;
   public DeferredValue completer;
   public boolean completed;

   @Override
   public final void finalize() {
      WorkerResult ref = this.completerRef;
      if (ref != null) {
         Owner2 future = ref.future;
         if (!future.isDone()) {
            StringBuilder message = new StringBuilder("The completer object was garbage collected - this future would otherwise never complete. The tag was: ");
            message.append(this.tag);
            future.setException(new CompleterException(message.toString(), 1));
         }
      }

      // Unless set or setException ran, the separate completer is completed with null.
      if (!this.completed) {
         DeferredValue completer = this.completer;
         if (completer != null) {
            completer.complete(null);
         }
      }

   }

   public final void set(Object value) {
      this.completed = true;
      WorkerResult ref = this.completerRef;
      if (ref != null) {
         Owner2 future = ref.future;
         // A null result is stored as a sentinel so the slot still counts as set
         Object stored = value == null ? Owner2.NULL : value;
         // The compare-and-set succeeds only while the future's value slot is still null, so only
         // the first completion wins; if it fails, the references stay.
         if (Owner2.ATOMIC_HELPER.casValue(future, null, stored)) {
            Owner2.complete(future);
            this.tag = null;
            this.completerRef = null;
            this.completer = null;
         }
      }

   }

   public final void setException(Throwable error) {
      this.completed = true;
      WorkerResult ref = this.completerRef;
      if (ref != null && ref.future.setException(error)) {
         this.tag = null;
         this.completerRef = null;
         this.completer = null;
      }

   }
}
