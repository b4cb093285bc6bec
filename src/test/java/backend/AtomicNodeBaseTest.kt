package backend

import android.app.Application
import com.google.gson.JsonParser
import java.nio.file.Files
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AtomicNodeBase

/** An encrypted config payload served by the replacement backend opens in the app under the shared key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AtomicNodeBaseTest {
    private val schema = """{"direction":[{"name":"上家","x":0.1,"y":0.25}],"version":3}"""
    private val configDir = Files.createTempDirectory("config").also {
        Files.writeString(it.resolve("client-config.json"), schema)
    }
    /**
     * Port 0 lets the system pick a free port; requests read it back from server.address.
     */
    private val server = BackendServer(Files.createTempDirectory("backend"), configDir, "shared-key").start(0)
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        System.clearProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY)
        server.stop(0)
    }

    private fun fetchEncrypted(): String {
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/api/v1/config/client").build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // The reply wraps the ciphertext as data.encrypted, a Base64 string, as the decoding in
        // the second test requires.
        return JsonParser.parseString(body).asJsonObject["data"].asJsonObject["encrypted"].asString
    }

    @Test
    fun clientConfigFromTheServerOpensUnderTheSharedKey() {
        System.setProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY, "shared-key")
        val plain = AtomicNodeBase.decrypt(context, fetchEncrypted())
        // Compared as parsed JSON, so key order and spacing in the decrypted text don't matter.
        assertEquals(JsonParser.parseString(schema), JsonParser.parseString(plain))
    }

    @Test
    fun payloadDoesNotOpenWithoutTheKeyUnderAnotherKeyOrWhenDamaged() {
        val encrypted = fetchEncrypted()
        assertNull(AtomicNodeBase.decrypt(context, encrypted))
        System.setProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY, "other-key")
        assertNull(AtomicNodeBase.decrypt(context, encrypted))
        System.setProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY, "shared-key")
        // Adds one to the last decoded byte, wrapping through toByte, so only that byte differs
        // from what the server sent.
        val bytes = java.util.Base64.getDecoder().decode(encrypted).also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        assertNull(AtomicNodeBase.decrypt(context, java.util.Base64.getEncoder().encodeToString(bytes)))
        assertNull(AtomicNodeBase.decrypt(context, "not base64!"))
    }
}
