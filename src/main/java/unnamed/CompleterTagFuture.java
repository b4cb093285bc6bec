/*
 * Future whose pending description reads the completer from the holder's reference; when that read
 * gives null it reports the completer as collected, otherwise it shows the completer's tag.
 */
package unnamed;

public final class CompleterTagFuture extends FutureBase {
   public final WorkerResult holder;

   public CompleterTagFuture(WorkerResult holder) {
      this.holder = holder;
   }

   @Override
   public String describePending() {
      FutureCompleter completer = (FutureCompleter) this.holder.completerReference.get();
      return completer == null ? "Completer object has been garbage collected, future will fail soon" : "tag=[" + completer.tag + "]";
   }
}
