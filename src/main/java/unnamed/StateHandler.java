/*
 * Abstract pair of callbacks receiving a StateNode, plus a mutable handler field.
 */
package unnamed;

public abstract class StateHandler {
   public ObjectWrapper handler;

   public abstract void onEnter(StateNode state);

   public abstract void onExit(StateNode state);
}
