package unnamed;

/** The target of AppEventReceiver kind 2: told of each broadcast it receives. */
public interface ChangeObserver {
    void onChange();
}
