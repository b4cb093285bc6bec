/*
 * Wrapper around one int. Equality and hash depend only on that int, and toString prints it as
 * MenuItemsAvailability(value=n).
 */
package unnamed;

public final class MenuAvailability {
    public final int value;

    public MenuAvailability(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MenuAvailability) && this.value == ((MenuAvailability) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "MenuItemsAvailability(value=" + this.value + ")";
    }
}
