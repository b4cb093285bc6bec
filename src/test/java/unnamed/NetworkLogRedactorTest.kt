package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import timber.log.Timber

/** The HTTP log never carries the user's bearer token. */
class NetworkLogRedactorTest {
    private val lines = mutableListOf<Pair<String?, String>>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { lines += tag to message }
    }

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun bearerTokenIsMaskedAndOtherLinesPassUnchanged() {
        Timber.plant(tree)
        NetworkLogRedactor().log("Authorization: Bearer eyJhbGciOi.secret")
        NetworkLogRedactor().log("--> GET https://api.service.example/api/v1/vip/subscription")
        assertEquals(
            listOf(
                "NetworkService" to "Authorization: Bearer [REDACTED]",
                "NetworkService" to "--> GET https://api.service.example/api/v1/vip/subscription",
            ),
            lines,
        )
    }
}
