package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImage

/** coil's AsyncImage with a placeholder and an error painter, for the Java bridge Resources2.asyncImage. */
@Composable
fun asyncImageContent(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter?, error: Painter?, alignment: Alignment) =
    AsyncImage(model, contentDescription, modifier, placeholder = placeholder, error = error, alignment = alignment)
