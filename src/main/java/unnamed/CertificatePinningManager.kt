package unnamed

import javax.inject.Inject

/**
 * The hosts and pins for OkHttp's CertificatePinner (NetworkModule pairs every domain with every
 * pin). The server's pins are not known in this build, so none is listed and no host is pinned.
 */
class CertificatePinningManager @Inject constructor() {
    companion object {
        @JvmField
        val domains: List<String> = listOf("api.service.example")

        @JvmField
        val pins: List<String> = emptyList()
    }
}
