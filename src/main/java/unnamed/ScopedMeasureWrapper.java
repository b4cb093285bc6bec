/*
 * ViewModelBase subclass that adds nothing; its constructor passes the owner to the base.
 */
package unnamed;

public final class ScopedMeasureWrapper extends ViewModelBase {
    public ScopedMeasureWrapper(ViewModelOwner viewModelOwner) {
        super(viewModelOwner);
    }
}
