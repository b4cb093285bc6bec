/*
 * Reports required serial fields that were absent, keeping the field list and wording the message
 * in singular or plural.
 */
package unnamed;

import java.util.ArrayList;

public final class MissingSerialFieldsException extends SerialFormatException {
    public final ArrayList missingFields;

    /**
     * One name gives "Field 'id' is required ..." and two give "Fields [id, name] are required
     * ..." through the list's toString. An empty list also takes the plural form. The cause passed
     * on is always null.
     */
    public MissingSerialFieldsException(String serialName, ArrayList list) {
        this(
                list,
                list.size() == 1
                        ? "Field '"
                                + ((String) list.get(0))
                                + "' is required for type with serial name '"
                                + serialName
                                + "', but it was missing"
                        : "Fields "
                                + list
                                + " are required for type with serial name '"
                                + serialName
                                + "', but they were missing",
                null);
    }

    public MissingSerialFieldsException(ArrayList arrayList, String str, MissingSerialFieldsException cause) {
        super(str, cause);
        Intrinsics.checkNotNullParameter(arrayList, "missingFields");
        this.missingFields = arrayList;
    }
}
