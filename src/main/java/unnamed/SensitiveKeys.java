package unnamed;

import java.util.Locale;
import java.util.Set;

public abstract class SensitiveKeys {

    public static final Set SENSITIVE_KEYS = ArrayUtils.toSet(new String[]{"phone", "user_phone", "mobile", "mobile_phone", "sms_code", "verification_code", "token", "access_token", "auth_token", "security_token", "subscription_expire_time", "subscription_expiry_time"});

    public static boolean isSensitiveKey(String key) {
        FR.r(key, "key");
        // Trims, lowercases in the root locale, then maps '-' and ' ' to '_'; " Access-Token "
        // becomes "access_token".
        String normalized = StringUtils.trim(key).toString().toLowerCase(Locale.ROOT);
        FR.q(normalized, "toLowerCase(...)");
        String normalized2 = NumberParser.replace(NumberParser.replace(normalized, '-', '_'), ' ', '_');
        // Suffixes also match, so "refresh_token" or "home-phone" count as sensitive.
        return SENSITIVE_KEYS.contains(normalized2) || NumberParser.endsWith(normalized2, "_token", false) || NumberParser.endsWith(normalized2, "_phone", false);
    }

    /**
     * Every branch returns value.toString(); a null value throws NullPointerException.
     */
    public static String toLogString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (!(value instanceof Number) && !(value instanceof Boolean)) {
            String object = value.toString();
            return object;
        }
        String string = value.toString();
        return string;
    }
}
