/*
 * Lists the two detection input modes, each paired with a lowercase wire string, and parses such
 * strings back through Companion.fromWireValue, which falls back to FULL_FRAME so a caller always
 * gets a mode.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;


public enum DetectionInputMode {
    FULL_FRAME("full_frame"),
    PACKED_ROI("packed_roi");

    /**
     * Text form that fromWireValue compares against; renaming one changes which strings parse to
     * that mode.
     */
    private final String wireValue;

    /**
     * Cached entries that fromWireValue scans in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(DetectionInputMode.values());
    public static final DetectionInputMode.Companion Companion = new DetectionInputMode.Companion(null);

    private DetectionInputMode(String wireValue) {
        this.wireValue = wireValue;
    }

    public final String getWireValue() {
        return this.wireValue;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches the trimmed text against each wire value ignoring case: " Packed_ROI " gives
         * PACKED_ROI, and unknown or blank text gives FULL_FRAME.
         */
        public static DetectionInputMode fromWireValue(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            Iterator iterator = DetectionInputMode.getEntries().iterator();

            Object found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                Object element = iterator.next();
                DetectionInputMode mode = (DetectionInputMode) element;
                if (StringsKt.equals(mode.getWireValue(), StringsKt.trim((CharSequence) value).toString(), true)) {
                    found = element;
                    break;
                }
            }

            // A null from the loop means no match, which becomes the FULL_FRAME default.
            DetectionInputMode result = (DetectionInputMode) found;
            if (result == null) {
                result = DetectionInputMode.FULL_FRAME;
            }

            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
