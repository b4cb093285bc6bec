/*
 * Converts RouteSpec values to and from an encoded record of 23 named elements: routeKey, handled
 * as a plain required value, followed by 22 optional fields. A static descriptor lists the element
 * names in index order, and childSerializers gives one serializer per index. Both deserialize and
 * serialize walk those same indices, so the name list, the serializer array and both methods must
 * stay aligned. Decoding also records which indices arrived in a bitmask that goes to the
 * RouteSpec constructor with the values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeConfigSerializer implements WM {

    /**
     * Shared singleton. The descriptor is built with a reference to it, and static initializers
     * run in textual order, so this assignment happens before the static block below.
     */
    public static final RuntimeConfigSerializer INSTANCE = new RuntimeConfigSerializer();
    private static final kr0 descriptor;

    static {
        // The count 23 must equal the number of j registrations that follow; registration order
        // fixes each element's index, from 0 for routeKey up to 22 for runtimeSignature.
        final zf0 pluginDescriptor = new zf0("ty", INSTANCE, 23);
        // routeKey is the only element registered with false, and it is also the only one that
        // deserialize reads without a serializer argument and serialize writes without a null
        // check.
        pluginDescriptor.j("routeKey", false);
        pluginDescriptor.j("packageId", true);
        pluginDescriptor.j("packageVersion", true);
        pluginDescriptor.j("packageDigest", true);
        pluginDescriptor.j("packageKind", true);
        pluginDescriptor.j("activationMode", true);
        pluginDescriptor.j("inputWidth", true);
        pluginDescriptor.j("inputHeight", true);
        pluginDescriptor.j("inputMode", true);
        pluginDescriptor.j("framework", true);
        pluginDescriptor.j("backend", true);
        pluginDescriptor.j("runtimeId", true);
        pluginDescriptor.j("runtimePriority", true);
        pluginDescriptor.j("processorType", true);
        pluginDescriptor.j("precision", true);
        pluginDescriptor.j("threads", true);
        pluginDescriptor.j("useGpu", true);
        pluginDescriptor.j("architecture", true);
        pluginDescriptor.j("preprocess", true);
        pluginDescriptor.j("modelPath", true);
        pluginDescriptor.j("paramPath", true);
        pluginDescriptor.j("cachePath", true);
        pluginDescriptor.j("runtimeSignature", true);
        descriptor = pluginDescriptor;
    }

    /**
     * Returns the 23 element serializers in index order. Each entry must produce the type
     * deserialize casts to at that index: positions 6, 7, 12 and 15 use lR.a and come back as
     * Integer, and position 16 uses kg.a and comes back as Boolean.
     */
    @Override
    public final xT[] childSerializers() {
        // Only position 0 uses qw0.a unwrapped; every other position passes its serializer through
        // J6.z, matching routeKey's different registration flag.
        final qw0 stringSerializer = qw0.a;
        final xT optString = J6.z(stringSerializer);
        final xT optString2 = J6.z(stringSerializer);
        final xT optString3 = J6.z(stringSerializer);
        final xT optString4 = J6.z(stringSerializer);
        final xT optString5 = J6.z(stringSerializer);
        final lR intSerializer = lR.a;
        return new xT[]{stringSerializer, optString, optString2, optString3,
                optString4, optString5, J6.z(intSerializer),
                J6.z(intSerializer), J6.z(stringSerializer),
                J6.z(stringSerializer), J6.z(stringSerializer),
                J6.z(stringSerializer), J6.z(intSerializer),
                J6.z(stringSerializer), J6.z(stringSerializer),
                J6.z(intSerializer), J6.z(kg.a),
                J6.z(stringSerializer), J6.z(stringSerializer),
                J6.z(stringSerializer), J6.z(stringSerializer),
                J6.z(stringSerializer), J6.z(stringSerializer)};
    }

    /**
     * Handles indices in whatever order composite.l returns them, so nothing here relies on sorted
     * or complete input; a field whose index never comes back stays null.
     */
    @Override
    public final Object deserialize(ov decoder) {
        final kr0 renamedDescriptor = descriptor;
        final jp composite = decoder.c(renamedDescriptor);
        String routeKey = null, packageId = null, packageVersion = null, packageDigest = null, packageKind = null, activationMode = null, inputMode = null;
        Integer inputWidth = null, inputHeight = null;
        String framework = null, backend = null, runtimeId = null;
        Integer runtimePriority = null;
        String processorType = null;
        String precision = null;
        Integer threads = null;
        Boolean useGpu = null;
        String architecture = null, preprocess = null, modelPath = null, paramPath = null, cachePath = null, runtimeSignature = null;
        // Bitmask of handled indices, where bit n is set once index n has been processed. For
        // example, indices 0, 6 and 16 give 1 + 64 + 65536 = 65601; indices stop at 22, so the
        // mask fits in an int.
        int seen = 0;
        boolean continueDecoding = true;
        // Each field branch assigns this before it is used. The -1 branch skips the OR through
        // continue and the default branch throws, so the OR never sees an unassigned value.
        int flagBit;
        while (continueDecoding) {
            final int index = composite.l(renamedDescriptor);
            switch (index) {
                // -1 is the only way out of the loop other than a throw, so the composite.a call
                // after the loop runs only on this path.
                case -1:
                    continueDecoding = false;
                    continue;
                case 0:
                    flagBit = 1;
                    routeKey = composite.q(renamedDescriptor, 0);
                    break;
                case 1:
                    flagBit = 1 << 1;
                    // Each optional branch passes the field's current value as the last argument
                    // and stores what comes back. A repeated index therefore overwrites the field,
                    // while its bit in seen stays set.
                    packageId = (String) composite.k(renamedDescriptor, 1, qw0.a, packageId);
                    break;
                case 2:
                    flagBit = 1 << 2;
                    packageVersion = (String) composite.k(renamedDescriptor, 2, qw0.a, packageVersion);
                    break;
                case 3:
                    flagBit = 1 << 3;
                    packageDigest = (String) composite.k(renamedDescriptor, 3, qw0.a, packageDigest);
                    break;
                case 4:
                    flagBit = 1 << 4;
                    packageKind = (String) composite.k(renamedDescriptor, 4, qw0.a, packageKind);
                    break;
                case 5:
                    flagBit = 1 << 5;
                    activationMode = (String) composite.k(renamedDescriptor, 5, qw0.a, activationMode);
                    break;
                case 6:
                    flagBit = 1 << 6;
                    inputWidth = (Integer) composite.k(renamedDescriptor, 6, lR.a, inputWidth);
                    break;
                case 7:
                    flagBit = 1 << 7;
                    inputHeight = (Integer) composite.k(renamedDescriptor, 7, lR.a, inputHeight);
                    break;
                case 8:
                    flagBit = 1 << 8;
                    inputMode = (String) composite.k(renamedDescriptor, 8, qw0.a, inputMode);
                    break;
                case 9:
                    flagBit = 1 << 9;
                    framework = (String) composite.k(renamedDescriptor, 9, qw0.a, framework);
                    break;
                case 10:
                    flagBit = 1 << 10;
                    backend = (String) composite.k(renamedDescriptor, 10, qw0.a, backend);
                    break;
                case 11:
                    flagBit = 1 << 11;
                    runtimeId = (String) composite.k(renamedDescriptor, 11, qw0.a, runtimeId);
                    break;
                case 12:
                    flagBit = 1 << 12;
                    runtimePriority = (Integer) composite.k(renamedDescriptor, 12, lR.a, runtimePriority);
                    break;
                case 13:
                    flagBit = 1 << 13;
                    processorType = (String) composite.k(renamedDescriptor, 13, qw0.a, processorType);
                    break;
                case 14:
                    flagBit = 1 << 14;
                    precision = (String) composite.k(renamedDescriptor, 14, qw0.a, precision);
                    break;
                case 15:
                    flagBit = 1 << 15;
                    threads = (Integer) composite.k(renamedDescriptor, 15, lR.a, threads);
                    break;
                case 16:
                    flagBit = 1 << 16;
                    useGpu = (Boolean) composite.k(renamedDescriptor, 16, kg.a, useGpu);
                    break;
                case 17:
                    flagBit = 1 << 17;
                    architecture = (String) composite.k(renamedDescriptor, 17, qw0.a, architecture);
                    break;
                case 18:
                    flagBit = 1 << 18;
                    preprocess = (String) composite.k(renamedDescriptor, 18, qw0.a, preprocess);
                    break;
                case 19:
                    flagBit = 1 << 19;
                    modelPath = (String) composite.k(renamedDescriptor, 19, qw0.a, modelPath);
                    break;
                case 20:
                    flagBit = 1 << 20;
                    paramPath = (String) composite.k(renamedDescriptor, 20, qw0.a, paramPath);
                    break;
                case 21:
                    flagBit = 1 << 21;
                    cachePath = (String) composite.k(renamedDescriptor, 21, qw0.a, cachePath);
                    break;
                case 22:
                    flagBit = 1 << 22;
                    runtimeSignature = (String) composite.k(renamedDescriptor, 22, qw0.a, runtimeSignature);
                    break;
                // Any index outside -1 to 22 throws HS carrying that index and abandons decoding.
                default:
                    throw new HS(index);
            }
            // Runs for each of indices 0 to 22, after that branch has read its field.
            seen |= flagBit;
        }
        composite.a(renamedDescriptor);
        // The mask is passed first, then the 23 values in index order, so RouteSpec receives which
        // indices were processed separately from the values themselves.
        return new RouteSpec(seen, routeKey, packageId, packageVersion, packageDigest, packageKind, activationMode, inputWidth, inputHeight, inputMode, framework, backend, runtimeId, runtimePriority, processorType, precision, threads, useGpu, architecture, preprocess, modelPath, paramPath, cachePath, runtimeSignature);
    }

    @Override
    public final kr0 getDescriptor() {
        return descriptor;
    }

    /**
     * Writes routeKey unconditionally at index 0. Each optional field is written at its index when
     * elementEncoder.e returns true for the descriptor or the field is non-null, so when e returns
     * false, null fields are left out.
     */
    @Override
    public final void serialize(jD encoder, Object value) {
        final RouteSpec routeSpec = (RouteSpec) value;
        // The cast above lets null through, so this check is what rejects a null value, before
        // encoder.c is called.
        Intrinsics.checkNotNullParameter(routeSpec, "value");
        final kr0 renamedDescriptor = descriptor;
        final kp composite = encoder.c(renamedDescriptor);
        // Assumes encoder.c returns an lw0; any other composite type fails this cast with
        // ClassCastException.
        final lw0 elementEncoder = (lw0) composite;
        elementEncoder.A(renamedDescriptor, 0, routeSpec.routeKey);
        // The index and serializer in each call must match the descriptor and the childSerializers
        // entry for that field; for example, inputWidth is index 6 with lR.a in all three places.
        if (elementEncoder.e(renamedDescriptor) || routeSpec.packageId != null) {
            elementEncoder.n(renamedDescriptor, 1, qw0.a, routeSpec.packageId);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.packageVersion != null) {
            elementEncoder.n(renamedDescriptor, 2, qw0.a, routeSpec.packageVersion);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.packageDigest != null) {
            elementEncoder.n(renamedDescriptor, 3, qw0.a, routeSpec.packageDigest);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.packageKind != null) {
            elementEncoder.n(renamedDescriptor, 4, qw0.a, routeSpec.packageKind);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.activationMode != null) {
            elementEncoder.n(renamedDescriptor, 5, qw0.a, routeSpec.activationMode);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.inputWidth != null) {
            elementEncoder.n(renamedDescriptor, 6, lR.a, routeSpec.inputWidth);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.inputHeight != null) {
            elementEncoder.n(renamedDescriptor, 7, lR.a, routeSpec.inputHeight);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.inputMode != null) {
            elementEncoder.n(renamedDescriptor, 8, qw0.a, routeSpec.inputMode);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.framework != null) {
            elementEncoder.n(renamedDescriptor, 9, qw0.a, routeSpec.framework);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.backend != null) {
            elementEncoder.n(renamedDescriptor, 10, qw0.a, routeSpec.backend);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.runtimeId != null) {
            elementEncoder.n(renamedDescriptor, 11, qw0.a, routeSpec.runtimeId);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.runtimePriority != null) {
            elementEncoder.n(renamedDescriptor, 12, lR.a, routeSpec.runtimePriority);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.processorType != null) {
            elementEncoder.n(renamedDescriptor, 13, qw0.a, routeSpec.processorType);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.precision != null) {
            elementEncoder.n(renamedDescriptor, 14, qw0.a, routeSpec.precision);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.threads != null) {
            elementEncoder.n(renamedDescriptor, 15, lR.a, routeSpec.threads);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.useGpu != null) {
            elementEncoder.n(renamedDescriptor, 16, kg.a, routeSpec.useGpu);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.architecture != null) {
            elementEncoder.n(renamedDescriptor, 17, qw0.a, routeSpec.architecture);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.preprocess != null) {
            elementEncoder.n(renamedDescriptor, 18, qw0.a, routeSpec.preprocess);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.modelPath != null) {
            elementEncoder.n(renamedDescriptor, 19, qw0.a, routeSpec.modelPath);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.paramPath != null) {
            elementEncoder.n(renamedDescriptor, 20, qw0.a, routeSpec.paramPath);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.cachePath != null) {
            elementEncoder.n(renamedDescriptor, 21, qw0.a, routeSpec.cachePath);
        }
        if (elementEncoder.e(renamedDescriptor) || routeSpec.runtimeSignature != null) {
            elementEncoder.n(renamedDescriptor, 22, qw0.a, routeSpec.runtimeSignature);
        }
        // Called once, after the last field, with the same descriptor that was passed to
        // encoder.c.
        composite.a(renamedDescriptor);
    }

    @Override
    public final xT[] typeParametersSerializers() {
        return Jj0.d_2;
    }
}
