package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads and writes arrays of one Serializable element class in an Android Bundle. The constructor
 * derives the array class from the element class. That class then names the type, is checked
 * against each array before it is written, and alone decides equals and hashCode. Parsing a
 * default value from a string always throws.
 */
public final class SerializableArrayNavType extends s70 {
    public final Class arrayType;

    public SerializableArrayNavType(Class cls) {
        super(true);
        // Primitive classes fail here, since int.class and the like are not assignable to
        // Serializable.
        if (Serializable.class.isAssignableFrom(cls)) {
            try {
                // Builds the JVM array name; for example, java.lang.String becomes
                // [Ljava.lang.String;.
                this.arrayType = Class.forName("[L" + cls.getName() + ";");
                return;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(cls + " does not implement Serializable.");
    }

    @Override
    public final Object a(Bundle bundle, String key) {
        FR.r(bundle, "bundle");
        // A missing key yields null, which the cast lets through.
        return (Serializable[]) bundle.get(key);
    }

    @Override
    public final String b() {
        return this.arrayType.getName();
    }

    @Override
    public final Object d(String value) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void e(Bundle bundle, String key, Object value) {
        Serializable[] values = (Serializable[]) value;
        FR.r(key, "key");
        // Throws ClassCastException for an array of another runtime class, such as an Object[] for
        // a String element type; null passes.
        this.arrayType.cast(values);
        bundle.putSerializable(key, values);
    }

    @Override
    public final boolean f(Object value, Object other) {
        return Vc.Y((Serializable[]) value, (Serializable[]) other);
    }

    @Override
    public final int hashCode() {
        return this.arrayType.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !SerializableArrayNavType.class.equals(obj.getClass())) {
            return false;
        }
        return FR.i(this.arrayType, ((SerializableArrayNavType) obj).arrayType);
    }
}
