/*
 * Adds nothing to ViewModelBase and only passes the owner to its constructor.
 */
package unnamed;

public final class ThemeViewModelFactory extends ViewModelBase {
    public ThemeViewModelFactory(ViewModelOwner owner) {
        super(owner);
    }
}
