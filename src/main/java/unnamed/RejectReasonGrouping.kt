package unnamed

import com.velvitix.pokerrecorder.runtime.preprocess.HandColorBootstrapEngine

/**
 * Groups colour-bootstrap ack results by reject reason (a null reason counts as "unknown"), so
 * eachCount() gives the reject summary that HandColorBootstrapLambda logs.
 */
class RejectReasonGrouping(private val results: List<HandColorBootstrapEngine.AckResult>) :
    Grouping<HandColorBootstrapEngine.AckResult, String> {
    override fun sourceIterator(): Iterator<HandColorBootstrapEngine.AckResult> = results.iterator()

    override fun keyOf(element: HandColorBootstrapEngine.AckResult): String =
        element.rejectReason ?: "unknown"
}
