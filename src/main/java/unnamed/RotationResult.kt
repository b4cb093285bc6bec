package unnamed

/**
 * 自动重置判定结果：要写入当前 segment 的事件载荷、需要上传时的第二个载荷，以及是否请求轮转 segment。
 */
data class RotationResult(
    val segment: Segment2,
    val payload: Map<String, Any?>,
    val secondaryPayload: Map<String, Any?>?,
    val rotated: Boolean
)
