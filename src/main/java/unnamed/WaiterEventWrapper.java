/*
 * Wraps one WaiterEvent, and toString prints it as WaiterEB(event).
 */
package unnamed;

public final class WaiterEventWrapper {
   public final WaiterEvent event;
   public WaiterEventWrapper(WaiterEvent event) {
      this.event = event;
   }
   @Override
   public final String toString() {
      return "WaiterEB(" + event + ")";
   }
}
