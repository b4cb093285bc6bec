package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry button of a web page that failed to load: clears the failed flag, shows loading again and
 * reloads the url in the page's WebView (if one was created).
 */
public final class RetryLambda implements Function0<Unit> {
    public final String url;
    public final MutableState failed;
    public final MutableState loading;
    public final MutableState pageState;

    public RetryLambda(String url, MutableState failed, MutableState loading, MutableState pageState) {
        this.url = url;
        this.failed = failed;
        this.loading = loading;
        this.pageState = pageState;
    }

    @Override
    public Unit invoke() {
        this.failed.setValue(Boolean.FALSE);
        this.loading.setValue(Boolean.TRUE);
        Object page = this.pageState.getValue();
        if (page instanceof WebView) {
            ((WebView) page).loadUrl(this.url);
        }
        return Unit.INSTANCE;
    }
}
