package unnamed

/** Why a recognition frame was dropped without results. */
enum class RecognitionDropReason { PROCESSOR_MISSING, PACKED_MODEL_FAILED, FULL_MODEL_FAILED }
