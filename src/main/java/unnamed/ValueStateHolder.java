/*
 * Stores a new state and calls onChange only when FR.i(current, state) is false. The store happens
 * before the callback.
 */
package unnamed;

public final class ValueStateHolder extends FocusNode implements StateHolder {
   public ActionCallback onChange;
   public FocusStateSource current;
   @Override
   public final void setValue(FocusStateSource state) {
      if (!FR.i(current, state)) {
         current = state;
         onChange.invoke(state);
      }
   }
}
