/*
 * Reflects WebView page loading into two Compose states, loading and error. A page start sets
 * loading and clears error, and finishing clears loading. A main-frame failure of any kind clears
 * loading and sets error, while sub-resource failures are only logged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

public final class WebViewStateClient extends WebViewClient {
    public final MutableState<Boolean> errorState;
    public final MutableState<Boolean> loadingState;

    public WebViewStateClient(MutableState<Boolean> loadingState, MutableState<Boolean> errorState) {
        super();
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        loadingState.setValue(true);
        // Clearing error here starts each new load without a stale error flag. onPageFinished
        // leaves error as it is, so a failed page keeps its error flag after loading ends.
        errorState.setValue(false);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        loadingState.setValue(false);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // This callback carries no request, so every error it reports is treated as a main-frame
        // failure.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        loadingState.setValue(false);
        errorState.setValue(true);
        Logger2 logger = AppLogger.logger;
        logger.setTag("WebViewActivity");
        logger.warn("WebView加载错误: " + description);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
        super.onReceivedError(webView, webResourceRequest, error);
        // A null request counts as the main frame, so the error path is taken when the frame is
        // unknown. Sub-resource errors leave both states unchanged.
        if (webResourceRequest != null ? webResourceRequest.isForMainFrame() : true) {
            loadingState.setValue(false);
            errorState.setValue(true);
            Logger2 logger22 = AppLogger.logger;
            logger22.setTag("WebViewActivity");
            logger22.warn("WebView加载错误: " + (error != null ? error.getDescription() : null));
            return;
        }
        Logger2 logger23 = AppLogger.logger;
        logger23.setTag("WebViewActivity");
        Uri uri = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        CharSequence description = error != null ? error.getDescription() : null;
        logger23.notice("忽略子资源加载错误: url=" + uri + ", description=" + ((Object) description));
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, errorResponse);
        // Applies the same main-frame rule to HTTP status errors.
        if (webResourceRequest != null ? webResourceRequest.isForMainFrame() : true) {
            loadingState.setValue(false);
            errorState.setValue(true);
            Logger2 logger22 = AppLogger.logger;
            logger22.setTag("WebViewActivity");
            logger22.warn("WebView HTTP错误: " + (errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null));
            return;
        }
        Logger2 logger23 = AppLogger.logger;
        logger23.setTag("WebViewActivity");
        Uri uri = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        Integer statusCode = errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null;
        logger23.notice("忽略子资源 HTTP 错误: url=" + uri + ", status=" + statusCode);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // SSL errors always count as failures, and the handler is cancelled so the load does not
        // continue. super is not called here.
        loadingState.setValue(false);
        errorState.setValue(true);
        Logger2 logger22 = AppLogger.logger;
        logger22.setTag("WebViewActivity");
        logger22.warn("WebView SSL错误: " + (sslError != null ? Integer.valueOf(sslError.getPrimaryError()) : null));
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        loadingState.setValue(true);
        // Returning false lets the WebView load the URL itself. This variant marks loading for
        // every URL.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // The request variant marks loading only for main-frame navigations, again treating a null
        // request as the main frame.
        if (request != null ? request.isForMainFrame() : true) {
            loadingState.setValue(true);
        }
        return false;
    }
}
