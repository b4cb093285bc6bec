/*
 * Mutable record of a type, a label and a list. It is compared and hashed by all three fields
 * through Objects, so null fields are allowed.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class MultiValueRecord {
    public String label;
    public List recordStatEnumList;
    public String type;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MultiValueRecord)) {
            return false;
        }
        MultiValueRecord multiValueRecord = (MultiValueRecord) o;
        String type = this.type;
        return Objects.equals(type, multiValueRecord.type) && Objects.equals(this.label, multiValueRecord.label) && Objects.equals(this.recordStatEnumList, multiValueRecord.recordStatEnumList);
    }

    @Override
    public final int hashCode() {
        // Objects.hash uses the same three fields as equals, so equal records get equal hash
        // codes. Changing a field after the record is placed in a hash set changes its hash.
        return Objects.hash(new Object[]{this.type, this.label, this.recordStatEnumList});
    }
}
