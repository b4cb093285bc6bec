/*
 * Shows an in-app web page under a dark title bar with a back button. showWebContent hands the
 * activity to WebContent, whose remembered states tie the parts together: the WebView factory
 * stores the view for the back handling and gives the loading and error states to
 * WebViewStateClient, and the overlay reads those states to show an error text, a spinner or
 * nothing.
 */
package unnamed

import android.graphics.Color as AndroidColor
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity

/** Sets the in-app web page (agreements, help) as the activity's content. */
fun showWebContent(activity: WebViewActivity, url: String, title: String) =
    activity.setContent { WebContent(url, title, activity) }

/**
 * Title bar with a back button over a WebView. Back goes back in the page history first, then
 * closes the page. A main-frame load failure shows an error text instead of the page.
 */
@Composable
fun WebContent(url: String, title: String, activity: WebViewActivity) {
    // Filled only once the AndroidView factory has run; until then goBack finds no page history
    // and finishes the activity.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    // Starts true, so the spinner covers the page from the first frame until WebViewStateClient
    // changes it.
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf(false) }
    // Shared by the system back press and the title-bar button, so both step back through the page
    // history the same way before leaving.
    val goBack = {
        val webView = webViewState.value
        if (webView != null && webView.canGoBack()) webView.goBack() else activity.finish()
    }
    // The system back press runs goBack here instead of closing the activity directly.
    BackHandler { goBack() }
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF141414))) {
        Row(modifier = Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { goBack() }) { Text("返回", color = Color.White) }
            Text(text = title, color = Color.White, fontSize = 17.sp)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // With no update block, url is read only in factory, which runs once for this view, so
            // a recomposition with a different url keeps showing the first page.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        // Stored before loadUrl, so goBack can reach this view as soon as it
                        // exists.
                        webViewState.value = this
                        webViewClient = WebViewStateClient(loading, error)
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        settings.setSupportZoom(true)
                        settings.builtInZoomControls = true
                        settings.displayZoomControls = false
                        // Fixes page text at 100 percent instead of scaling it with the WebView's
                        // text zoom.
                        settings.textZoom = 100
                        // Same colour as the Compose background, so no white area shows before the
                        // page paints.
                        setBackgroundColor(AndroidColor.parseColor("#141414"))
                        loadUrl(url)
                    }
                },
            )
            // error is checked before loading, so a failure hides the spinner even while loading
            // is still true.
            if (error.value) {
                Text(
                    text = "页面加载失败，请稍后重试",
                    color = Color.White,
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                )
            } else if (loading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
