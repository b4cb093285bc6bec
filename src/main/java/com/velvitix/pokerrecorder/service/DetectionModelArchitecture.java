/*
 * Lists the two supported model architectures with wire strings, parses strings back through
 * Companion.fromWireValue and maps each constant to MNNYoloDetector's native ModelArchitecture.
 * Unlike DetectionInputMode, parsing has no default and returns null for unknown text, so the
 * caller chooses the fallback.
 */
package com.velvitix.pokerrecorder.service;

import com.velvitix.pokerrecorder.service.MNNYoloDetector.Companion.ModelArchitecture;
import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;


public enum DetectionModelArchitecture {
    YOLO11("yolo11"),
    YOLO26_E2E("yolo26_e2e");

    private final String wireValue;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(DetectionModelArchitecture.values());
    public static final DetectionModelArchitecture.Companion Companion = new DetectionModelArchitecture.Companion(null);

    private DetectionModelArchitecture(String wireValue) {
        this.wireValue = wireValue;
    }

    public final String getWireValue() {
        return this.wireValue;
    }

    /**
     * Maps YOLO11 and YOLO26_E2E to the native constants of the same names; a new constant here
     * needs its own case, or it reaches the default and throws NoWhenBranchMatchedException.
     */
    public final MNNYoloDetector.Companion.ModelArchitecture toNativeArchitecture() {
        return switch (this) {
            case YOLO11 -> ModelArchitecture.YOLO11;
            case YOLO26_E2E -> ModelArchitecture.YOLO26_E2E;
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Trimmed, case-insensitive match against each wire value: "YOLO26_E2E " gives YOLO26_E2E,
         * while any unmatched text, including blank, gives null.
         */
        public static DetectionModelArchitecture fromWireValue(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            Iterator iterator = DetectionModelArchitecture.getEntries().iterator();

            Object found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                Object element = iterator.next();
                DetectionModelArchitecture architecture = (DetectionModelArchitecture) element;
                if (StringsKt.equals(architecture.getWireValue(), StringsKt.trim((CharSequence) value).toString(), true)) {
                    found = element;
                    break;
                }
            }

            // found stays null when the iterator runs out without a match.
            return (DetectionModelArchitecture) found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
