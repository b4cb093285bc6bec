package unnamed

/** One model input sample saved in a diagnostic segment (model_inputs/...). */
data class ModelInputSampleFile(
    @JvmField val fileName: String,
    @JvmField val relativePath: String,
    @JvmField val mimeType: String,
    @JvmField val imageWidth: Int,
    @JvmField val imageHeight: Int,
    @JvmField val sizeBytes: Long,
    @JvmField val frameIndex: Long,
    @JvmField val routeKey: String
)
