package com.velvitix.pokerrecorder.service;

import kotlin.Lazy;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.CommonUtils;
import unnamed.EnumEntryList;
import unnamed.EnumSerialDescriptor;
import unnamed.EnumTypeSerializer;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.TypeSerializer;

/**
 * Serialized as the lowercase value strings, not the constant names.
 */
public enum OcrSceneType {
    GONG("gong"),
    LIANG_PAI("liang_pai");

    private static final EnumEntryList $ENTRIES = CommonUtils.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * The serializer is built lazily on first use and then cached.
     */
    private static final Lazy $cachedSerializer$delegate =
            Lazies.lazy(LazyMode.PUBLICATION, OcrSceneType::createSerializer);
    private final String value;

    OcrSceneType(String value) {
        this.value = value;
    }

    // Builds the enum serializer with the serial names of each constant.
    private static TypeSerializer createSerializer() {
        OcrSceneType[] types = values();
        // Entries are matched to values() by index, so this order must follow the constants. A
        // constant without an entry falls back to name(), for example "GONG".
        String[] names = {"gong", "liang_pai"};
        // No constant has annotations; null entries skip the annotation loop.
        Annotation[][] annotations = {null, null};
        EnumSerialDescriptor descriptor =
                new EnumSerialDescriptor("com.velvitix.pokerrecorder.service.OcrSceneType", types.length);
        int index = 0;
        for (OcrSceneType type : types) {
            String name = (String) ArrayUtils.getOrNull(index, names);
            if (name == null) {
                name = type.name();
            }
            descriptor.addElement(name, false);
            Annotation[] elementAnnotations = (Annotation[]) ArrayUtils.getOrNull(index, annotations);
            if (elementAnnotations != null) {
                for (Annotation annotation : elementAnnotations) {
                    List[] propertyAnnotations = descriptor.propertyAnnotations;
                    List list = propertyAnnotations[descriptor.lastAddedIndex];
                    if (list == null) {
                        list = new ArrayList<>(1);
                        propertyAnnotations[descriptor.lastAddedIndex] = list;
                    }
                    list.add(annotation);
                }
            }
            index++;
        }
        EnumTypeSerializer serializer = new EnumTypeSerializer("com.velvitix.pokerrecorder.service.OcrSceneType", types);
        // Installs the descriptor holding the serial names built above.
        serializer.overriddenDescriptor = descriptor;
        return serializer;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        private final TypeSerializer getCachedSerializer() {
            return (TypeSerializer) OcrSceneType.$cachedSerializer$delegate.getValue();
        }

        public final TypeSerializer serializer() {
            return getCachedSerializer();
        }
    }
}
