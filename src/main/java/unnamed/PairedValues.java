/*
 * Plain holder pairing a HasLifecycle and a SavedStateOwner2 in two final fields.
 */
package unnamed;

public final class PairedValues {
    public final HasLifecycle first;
    public final SavedStateOwner2 second;

    public PairedValues(HasLifecycle first, SavedStateOwner2 second) {
        this.first = first;
        this.second = second;
    }
}
