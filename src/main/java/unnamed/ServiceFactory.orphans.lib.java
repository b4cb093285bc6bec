// Code moved verbatim out of ServiceFactory.java (not compiled, not library code as far as known):
// kinds 1, 10, 11 and 12, which nothing in the tree constructs (no ServiceFactory(1|10|11|12)); their
// types (EnumTypeSerializer, SettingsHolder, IntValueSerializer, Placeholder) exist nowhere in the tree.
package unnamed;

final class ServiceFactoryOrphans {
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 1: {
                SegmentState[] values = SegmentState.values();
                Intrinsics.checkNotNullParameter(values, "values");
                // Covers every SegmentState constant, under the name "Gy".
                return new EnumTypeSerializer("Gy", values);
            }
            case 10:
                return SettingsHolder.INSTANCE.load();
            case 11: {
                IntValueSerializer serializer = IntValueSerializer.instance;
                return new SerializerHolder(serializer);
            }
            case 12:
                return new Placeholder();
        }
    }
}
