/*
 * Enum value that holds one non-null string and returns it from getValue; a null argument throws
 * at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringValueEnum extends EnumValue {
    public final String value;

    public StringValueEnum(String s){
        Intrinsics.checkNotNullParameter(s, "value");
        this.value = s;
    }
    @Override
    public final String getValue(){
        return this.value;
    }
}
