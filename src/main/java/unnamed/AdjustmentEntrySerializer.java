/*
 * A kotlinx.serialization serializer for FloatingWindowAdjustmentEntry, used through the single
 * INSTANCE. The static block builds the descriptor once, with three elements at indices 0, 1 and
 * 2. serialize always writes the three elements in index order. deserialize accepts them in any
 * order the format yields, records each one in a bit mask, and passes that mask to the entry's
 * constructor, which checks that every required field is present.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializer of FloatingWindowAdjustmentEntry: playerCount, deckCount and adjustment, all
 * required (deserialization throws when one is missing).
 */
public final class AdjustmentEntrySerializer implements GeneratedSerializer<FloatingWindowAdjustmentEntry> {
    public static final AdjustmentEntrySerializer INSTANCE = new AdjustmentEntrySerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The final argument, 3, is the element count, and it must equal the number of addElement
        // calls below.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("unnamed.FloatingWindowAdjustmentEntry", INSTANCE, 3);
        // false marks each element as not optional. The order of these calls fixes the indices
        // that serialize, deserialize and childSerializers all rely on.
        d.addElement("playerCount", false);
        d.addElement("deckCount", false);
        d.addElement("adjustment", false);
        descriptor = d;
    }

    private AdjustmentEntrySerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One serializer per element index: two Int elements, then the nested adjustment.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, FloatingWindowAdjustment.Companion.serializer()};
    }

    @Override
    public FloatingWindowAdjustmentEntry deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder in = decoder.beginStructure(desc);
        // Bit 0 marks playerCount, bit 1 deckCount and bit 2 adjustment. For example, input
        // carrying all three leaves seen at 7, while input missing deckCount leaves 5.
        int seen = 0;
        int playerCount = 0;
        int deckCount = 0;
        FloatingWindowAdjustment adjustment = null;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                playerCount = in.decodeIntElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                deckCount = in.decodeIntElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                // The value decoded so far is passed as the previous value, so a repeated key is
                // decoded over it rather than starting from null.
                adjustment = (FloatingWindowAdjustment) in.decodeSerializableElement(desc, 2, FloatingWindowAdjustment.Companion.serializer(), adjustment);
                seen |= 4;
            } else {
                // Any index other than DECODE_DONE or 0 to 2 throws, and the structure is then
                // left without an endStructure call.
                throw new UnknownFieldException(index);
            }
        }
        // endStructure is required after the loop so that the decoder can finish the structure and
        // move past it.
        in.endStructure(desc);
        return new FloatingWindowAdjustmentEntry(seen, playerCount, deckCount, adjustment);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, FloatingWindowAdjustmentEntry value) {
        // A null value throws before beginStructure, so nothing is written.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        out.encodeIntElement(desc, 0, value.playerCount);
        out.encodeIntElement(desc, 1, value.deckCount);
        out.encodeSerializableElement(desc, 2, FloatingWindowAdjustment.Companion.serializer(), value.adjustment);
        out.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // The entry type has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
