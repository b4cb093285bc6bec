/*
 * Starts a local JDK HttpServer with one path that serves five bytes and one that answers 404. It
 * then opens RemoteModelArtifactSource streams for artifacts whose downloadUrl points at this
 * server.
 */
package com.velvitix.pokerrecorder.service

import com.sun.net.httpserver.HttpServer
import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** A model artifact the model centre names is read from its download URL; a failed download says which one. */
class RemoteModelArtifactSourceTest {
    private val model = byteArrayOf(1, 2, 3, 4, 5)
    /**
     * Port 0 lets the system pick a free port, and artifact() reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/models/cards.mnn.enc") { it.sendResponseHeaders(200, model.size.toLong()); it.responseBody.use { out -> out.write(model) } }
        // A response length of -1 sends no body, so the 404 carries no content.
        createContext("/models/gone.mnn.enc") { it.sendResponseHeaders(404, -1); it.close() }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun artifact(name: String) =
        ModelCenterArtifact(artifactId = name, downloadUrl = "http://127.0.0.1:${server.address.port}/models/$name")

    @Test
    fun downloadsTheArtifactBytes() {
        val source = RemoteModelArtifactSource(artifact("cards.mnn.enc"))
        assertEquals(ModelArtifactSourceKind.REMOTE, source.kind)
        // use closes the stream after all bytes are read.
        assertArrayEquals(model, source.openStream().use { it.readBytes() })
    }

    @Test
    fun httpErrorIsADownloadInterruptionNamingTheArtifact() {
        try {
            RemoteModelArtifactSource(artifact("gone.mnn.enc")).openStream()
            fail("404 must not open")
        } catch (e: ArtifactDownloadInterrupted) {
            assertEquals("gone.mnn.enc", e.artifactId)
            // The 404 status surfaces as the cause message HTTP 404, while artifactId comes from
            // the artifact itself.
            assertEquals("HTTP 404", e.cause?.message)
        }
    }
}
