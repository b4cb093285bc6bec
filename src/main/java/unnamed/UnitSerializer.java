package unnamed;

/**
 * Encodes a value as an empty structure and decodes only an empty one, returning cF0.a; both
 * directions share a descriptor that is built lazily on first use.
 */
public final class UnitSerializer implements xT {
    public final Object descriptorLazy = cS.T(KW.PUBLICATION, new DescriptorLambda(21, this));

    @Override
    public final Object deserialize(ov decoder) {
        kr0 descriptor = getDescriptor();
        jp structure = decoder.c(descriptor);
        int index = structure.l(getDescriptor());
        if (index == -1) {
            structure.a(descriptor);
            return cF0.a;
        }
        // Any index other than -1 means the input holds an element, so decoding fails with that
        // index in the message.
        throw new pr0(lv0.i(index, "Unexpected index "));
    }

    @Override
    public final kr0 getDescriptor() {
        return (kr0) ((MU) this.descriptorLazy).getValue();
    }

    @Override
    public final void serialize(jD encoder, Object value) {
        FR.r(value, "value");
        encoder.c(getDescriptor()).a(getDescriptor());
    }
}
