/*
 * Classifies key names as sensitive and converts values to strings for logging.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SensitiveKeys {

    public static final Set SENSITIVE_KEYS = SetsKt.setOf(new String[]{"phone", "user_phone", "mobile", "mobile_phone", "sms_code", "verification_code", "token", "access_token", "auth_token", "security_token", "subscription_expire_time", "subscription_expiry_time"});

    public static boolean isSensitiveKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String normalized = StringsKt.trim((CharSequence) key).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
        // Keys are trimmed, lowercased and have hyphens and spaces turned into underscores. So "
        // Access-Token " becomes access_token and matches the set, and "Refresh Token" matches by
        // its _token suffix. telephone does not match, because it lacks the underscore before
        // phone.
        String normalized2 = normalized.replace('-', '_').replace(' ', '_');
        return SENSITIVE_KEYS.contains(normalized2) || StringsKt.endsWith(normalized2, "_token", false) || StringsKt.endsWith(normalized2, "_phone", false);
    }

    public static String toLogString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (!(value instanceof Number) && !(value instanceof Boolean)) {
            // Anything that is not a String goes through toString, so a null value throws
            // NullPointerException here.
            String object = value.toString();
            return object;
        }
        String string = value.toString();
        return string;
    }
}
