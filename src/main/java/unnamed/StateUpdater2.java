/*
 * Writes a value into the State held by the cache's tracker and calls its onUpdate, both under one
 * private lock so that concurrent updates never interleave.
 */
package unnamed;

public final class StateUpdater2 {

  public final SizeBoundedCache stateHolder;
  public final Store store;
  public final Object lock;

  public StateUpdater2(SizeBoundedCache stateHolder, Store store) {

    this.stateHolder = stateHolder;
    this.store = store;
    this.lock = new Object();

  }

  public final void update(long value) {
    synchronized (lock) {
      State myState = (State) stateHolder.tracker;

      myState.value = value;

      myState.onUpdate(value);

    }
  }
}
