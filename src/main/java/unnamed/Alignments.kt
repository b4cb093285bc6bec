// Java interop bridge: Alignments is R8's merge of the app's RecordingTelemetry log statics (and Compose's
// Alignment constants) under one name; members forward to the real ones.
package unnamed

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val TOP_END: Alignment = Alignment.TopEnd

    @JvmStatic
    fun logMessageDefault(priority: Int, message: String, category: String, mask: Int) =
        RecordingTelemetry.logMessageDefault(priority, message, category, mask)
}
