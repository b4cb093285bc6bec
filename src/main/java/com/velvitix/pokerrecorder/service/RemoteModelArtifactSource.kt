/*
 * Opens the artifact's download URL as a stream for the model cache and fails on any response
 * outside 200 to 299.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * An artifact fetched from its download_url; the cache verifies size and digest of what it reads.
 */
class RemoteModelArtifactSource(private val artifact: ModelCenterArtifact) : ModelArtifactSource {
    private val locator: String = artifact.downloadUrl

    override fun getKind(): ModelArtifactSourceKind = ModelArtifactSourceKind.REMOTE

    override fun getLocator(): String = locator

    override fun openStream(): InputStream {
        val connection = URL(locator).openConnection() as HttpURLConnection
        // Both the connect timeout and the read timeout are 30 seconds, and the read timeout
        // applies to each read.
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        // Reading responseCode sends the request. A status such as 404 disconnects and is raised
        // as ArtifactDownloadInterrupted with the cause "HTTP 404".
        val code = connection.responseCode
        if (code !in 200..299) {
            connection.disconnect()
            throw ArtifactDownloadInterrupted(artifact.artifactId, ModelArtifactSourceKind.REMOTE, locator, java.io.IOException("HTTP $code"))
        }
        // The caller owns the returned stream and must close it.
        return connection.inputStream
    }

    private companion object {
        const val TIMEOUT_MS = 30_000
    }
}
