/*
 * Lists two scene kinds, each holding a lowercase string value. A kotlinx.serialization enum
 * serializer is built on first use and uses those same strings as serial names.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;

public enum OcrSceneType {
    GONG("gong"),
    LIANG_PAI("liang_pai");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private static final Lazy $cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OcrSceneType::createSerializer);
    private final String value;

    OcrSceneType(String value) {
        this.value = value;
    }

    // Builds the enum serializer with the serial names of each constant.
    private static KSerializer createSerializer() {
        OcrSceneType[] types = values();
        // Matched to constants by position, so these names must follow the order of values() and
        // agree with each constant's value.
        String[] names = {"gong", "liang_pai"};
        // A null entry gives that constant no serial annotations.
        Annotation[][] annotations = {null, null};
        return EnumsKt.createMarkedEnumSerializer("com.velvitix.pokerrecorder.service.OcrSceneType", types, names, annotations);
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) OcrSceneType.$cachedSerializer$delegate.getValue();
        }

        public final KSerializer serializer() {
            return getCachedSerializer();
        }
    }
}
