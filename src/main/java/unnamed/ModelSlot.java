/*
 * Mutable holder pairing a value with its SlotHandle, without behaviour.
 */
package unnamed;

public final class ModelSlot {
    public Object value;
    public SlotHandle handle;
}
