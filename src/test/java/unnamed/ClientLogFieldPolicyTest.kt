package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** Client logs sent to SLS keep no phone numbers, tokens or codes, and no empty values. */
class ClientLogFieldPolicyTest {
    @Test
    fun sensitiveAndNullAttributesAreDroppedOthersKeptAsText() {
        val kept = ClientLogFieldPolicy.filterAttributes(
            mapOf(
                "event" to "login", "count" to 3, "ok" to true, "empty" to null,
                "phone" to "13800000000", " Access-Token " to "t", "refresh_token" to "r", "home-phone" to "1",
                "SMS_CODE" to "1234", "subscription_expire_time" to "2026-01-01", null to "x",
            )
        )
        assertEquals(mapOf("event" to "login", "count" to "3", "ok" to "true"), kept)
        assertEquals(emptyMap<String, String>(), ClientLogFieldPolicy.filterAttributes(null))
    }
}
