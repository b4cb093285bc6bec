/*
 * Turns each key and value of a JSON object into an HTTP header entry named "X-Attribution-" plus
 * the key, and percent-encodes the value so only printable ASCII remains. The finished map is
 * published through an atomic reference. updateHeaders builds a new map and swaps it in whole, so
 * a reader sees either the old map or the new one. A null object swaps in the empty map, and an
 * exception while reading the object is logged and leaves the previous map in place.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AttributionHeaders {
    public final AtomicReference headers = new AtomicReference(MapsKt.emptyMap());

    public static String encodeHeaderValue(String str) {
        if (str.length() == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char cCharAt = str.charAt(i);
            if (' ' <= cCharAt && cCharAt < 127) {
                sb.append(cCharAt);
            } else {
                // A valid high/low surrogate pair is encoded as one code point, so an emoji
                // becomes its four UTF-8 bytes; a lone surrogate is encoded by itself.
                int end = (Character.isHighSurrogate(cCharAt) && i + 1 < length
                        && Character.isLowSurrogate(str.charAt(i + 1))) ? i + 2 : i + 1;
                byte[] bytes = str.substring(i, end).getBytes(StandardCharsets.UTF_8);
                i = end - 1;
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                for (byte b : bytes) {
                    sb.append('%');
                    // Masking with 255 turns the signed byte into 0 to 255 before taking the high
                    // nibble; for example é becomes bytes C3 A9 and is written %C3%A9.
                    sb.append("0123456789ABCDEF".charAt((b & 255) >>> 4));
                    sb.append("0123456789ABCDEF".charAt(b & 15));
                }
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public final void updateHeaders(JSONObject jSONObject) {
        if (jSONObject == null) {
            this.headers.set(MapsKt.emptyMap());
            return;
        }
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                Object objOpt = jSONObject.opt(next);
                if (objOpt != null) {
                    String strEncodeHeaderValue = encodeHeaderValue(objOpt.toString());
                    // The key goes into the header name without encoding; LinkedHashMap keeps the
                    // order in which the JSON keys were iterated.
                    linkedHashMap.put("X-Attribution-" + next, strEncodeHeaderValue);
                }
            }
            this.headers.set(linkedHashMap);
            AppLogger.INSTANCE.info("✅ Attribution headers updated: " + linkedHashMap.keySet());
        } catch (Throwable th) {
            AppLogger.INSTANCE.error(th, "Failed to parse attribution JSONObject into headers");
        }
    }
}
