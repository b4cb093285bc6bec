// Java interop bridge for coil3.compose.AsyncImage (mangled: FilterQuality is an inline class) and the image
// request set-up the commerce cards use.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

object AsyncImages {
    @JvmStatic @Composable
    fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
        AsyncImage(model, contentDescription, modifier, contentScale = contentScale)

    /** The image, drawing error (the bundled fallback) when the URL fails to load. */
    @JvmStatic @Composable
    fun asyncImageWithFallback(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter?,
                               error: Painter?, contentScale: ContentScale) =
        AsyncImage(model, contentDescription, modifier, placeholder = placeholder, error = error, fallback = error,
            contentScale = contentScale)
}

object ImageRequests {
    /** Request set-up shared by the card images: fade the loaded image in. */
    @JvmStatic fun prepare(builder: ImageRequest.Builder): ImageRequest.Builder = builder.crossfade(true)
}
