/*
 * kotlinx.serialization serializer for Holder, which has one required element, orderedLabels. That
 * element is a List encoded by the lazily created serializer in Holder.serializers[0]. serialize
 * always writes the element, and deserialize reads elements until the decoder reports it is done.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OrderedLabelsSerializer implements GeneratedSerializer<Holder> {
    public static final OrderedLabelsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{Holder.serializers[0].getValue()};
    }

    @Override
    public final Holder deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy<KSerializer<?>>[] serializers = Holder.serializers;
        List list = null;
        int fieldCount = 1;
        int seenFields = 0;
        // The loop ends when decodeElementIndex returns -1 (DECODE_DONE). Index 0 decodes the list
        // and passes the earlier value as the old value for a repeated element; any other index
        // throws UnknownFieldException.
        while (fieldCount != 0) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                fieldCount = 0;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                list = (List) beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer) serializers[0].getValue(), list);
                seenFields = 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        // seenFields is the presence bitmask given to Holder: 1 when the list was read, 0 when it
        // was absent.
        return new Holder(seenFields, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Holder value) {
        Holder value2 = value;
        Intrinsics.checkNotNullParameter(value2, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy<KSerializer<?>> lazy = Holder.serializers[0];
        List list = value2.orderedLabels;
        beginStructure.encodeSerializableElement(descriptor2, 0, (KSerializer) lazy.getValue(), list);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Holder has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // INSTANCE is created before the descriptor that refers to it. The descriptor has one
        // element, marked non-optional by the false argument.
        OrderedLabelsSerializer obj = new OrderedLabelsSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("NH", obj, 1);
        pluginGeneratedSerialDescriptor.addElement("orderedLabels", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
