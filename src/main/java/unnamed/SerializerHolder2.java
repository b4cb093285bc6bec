/*
 * Hands out the single ClassSerializer.INSTANCE on every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return ClassSerializer.INSTANCE;
    }
}
