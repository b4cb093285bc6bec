/*
 * A stateless value whose instances all equal one another, share one fixed hash code and print the
 * same fixed text.
 */
package unnamed;

public final class AutofillTypeValue {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AutofillTypeValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=1)";
    }
}
