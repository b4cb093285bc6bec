/*
 * Checks whether a client app version and a detection model spec meet the ncnn YOLO runtime's
 * requirements. Versions are split on runs of non-digit characters into integer parts and compared
 * part by part against MIN_ANDROID_APP_VERSION. A model spec must be YOLO11, and its input width
 * and height must each be at least 32 and a multiple of 32. isSupportedModelSpec only reports
 * whether validateModelSpec returned no error code. The singleton holds no mutable state.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringHelper;

public final class NcnnYoloRuntimeContract {
    public static final int $stable = 0;
    public static final NcnnYoloRuntimeContract INSTANCE = new NcnnYoloRuntimeContract();
    public static final String MIN_ANDROID_APP_VERSION = "1.3.6";

    private NcnnYoloRuntimeContract() {
    }

    public final boolean isClientVersionSupported(String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        // Example: "1.3.10" parses to [1,3,10] against [1,3,6] and wins at the third part, so it
        // is supported; "1.3" becomes [1,3,0] and loses at the third part.
        return compareVersion(appVersion, MIN_ANDROID_APP_VERSION) >= 0;
    }

    private final int compareVersion(String left, String right) {
        List<Integer> parseVersionParts = parseVersionParts(left);
        List<Integer> parseVersionParts2 = parseVersionParts(right);
        // An app version with no numeric parts, such as "beta", is treated as older than anything.
        // Only the left side gets this check.
        if (parseVersionParts.isEmpty()) {
            return -1;
        }
        int max = Math.max(parseVersionParts.size(), parseVersionParts2.size());
        for (int i = 0; i < max; i++) {
            // Missing parts count as 0
            Integer f0 = (Integer) CollectionsKt.getOrNull(parseVersionParts, i);
            int intValue = f0 != null ? f0.intValue() : 0;
            Integer f02 = (Integer) CollectionsKt.getOrNull(parseVersionParts2, i);
            int intValue2 = f02 != null ? f02.intValue() : 0;
            if (intValue != intValue2) {
                return Intrinsics.compare(intValue, intValue2);
            }
        }
        return 0;
    }

    private final List<Integer> parseVersionParts(String str) {
        // Splits the string on every run of non-digits, keeping the pieces before, between and
        // after matches. Example: "v1.3.6-beta" gives "", "1", "3", "6" and "", and the blank
        // pieces are dropped below, leaving [1,3,6].
        Pattern compile = Pattern.compile("[^0-9]+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullParameter(str, "input");
        Matcher matcher = compile.matcher(str);
        List list;
        // A string with no separators becomes a single piece, for example "7".
        if (!matcher.find()) {
            list = CollectionsKt.listOf(str.toString());
        } else {
            ArrayList arrayList = new ArrayList(10);
            int i = 0;
            do {
                arrayList.add(str.subSequence(i, matcher.start()).toString());
                i = matcher.end();
            } while (matcher.find());
            arrayList.add(str.subSequence(i, str.length()).toString());
            list = arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object t : list) {
            if (!StringsKt.isBlank((String) t)) {
                arrayList2.add(t);
            }
        }
        ArrayList<Integer> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            // A piece too large for an int, such as "99999999999", fails toIntOrNull and counts as
            // 0.
            Integer ao = StringsKt.toIntOrNull((String) it.next());
            arrayList3.add(Integer.valueOf(ao != null ? ao.intValue() : 0));
        }
        return arrayList3;
    }

    public final boolean isSupportedModelSpec(DetectionModelSpec modelSpec) {
        Intrinsics.checkNotNullParameter(modelSpec, "modelSpec");
        return validateModelSpec(modelSpec) == null;
    }

    /**
     * Returns null when the spec is acceptable; otherwise returns an error code string. The
     * architecture is checked before the shape.
     */
    public final String validateModelSpec(DetectionModelSpec modelSpec) {
        Intrinsics.checkNotNullParameter(modelSpec, "modelSpec");
        if (modelSpec.getArchitecture() != DetectionModelArchitecture.YOLO11) {
            return StringHelper.z("unsupported_ncnn_architecture:", modelSpec.getArchitecture().getWireValue());
        }
        // Example: 640x640 passes and returns null. 650x640 fails because 650 % 32 is 26, giving
        // "ncnn_invalid_input_shape:650x640". 16x16 fails the minimum of 32.
        return (modelSpec.getInputWidth() <= 0 || modelSpec.getInputHeight() <= 0 || modelSpec.getInputWidth() < 32 || modelSpec.getInputHeight() < 32 || modelSpec.getInputWidth() % 32 != 0 || modelSpec.getInputHeight() % 32 != 0) ? "ncnn_invalid_input_shape:" + modelSpec.getInputWidth() + "x" + modelSpec.getInputHeight() : null;
    }
}
