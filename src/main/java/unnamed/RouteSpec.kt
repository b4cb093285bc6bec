package unnamed

import kotlinx.serialization.Serializable

/** One inference route of a diagnostic session: its model package and how the runtime runs it. */
@Serializable
data class RouteSpec(
    @JvmField val routeKey: String,
    @JvmField val packageId: String? = null,
    @JvmField val packageVersion: String? = null,
    @JvmField val packageDigest: String? = null,
    @JvmField val packageKind: String? = null,
    @JvmField val activationMode: String? = null,
    @JvmField val inputWidth: Int? = null,
    @JvmField val inputHeight: Int? = null,
    @JvmField val inputMode: String? = null,
    @JvmField val framework: String? = null,
    @JvmField val backend: String? = null,
    @JvmField val runtimeId: String? = null,
    @JvmField val runtimePriority: Int? = null,
    @JvmField val processorType: String? = null,
    @JvmField val precision: String? = null,
    @JvmField val threads: Int? = null,
    @JvmField val useGpu: Boolean? = null,
    @JvmField val architecture: String? = null,
    @JvmField val preprocess: String? = null,
    @JvmField val modelPath: String? = null,
    @JvmField val paramPath: String? = null,
    @JvmField val cachePath: String? = null,
    @JvmField val runtimeSignature: String? = null
)
