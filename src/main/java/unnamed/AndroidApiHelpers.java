/*
 * Static one-call wrappers over Android framework APIs for picture-in-picture parameters, window
 * rounded corners, ContentInfo builders and view-translation requests and responses. Every method
 * except doNothing forwards its arguments unchanged to a single framework call and keeps no state.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidApiHelpers {
    /**
     * Returns the builder that setAutoEnterEnabled hands back, so callers can keep chaining.
     */
    public static PictureInPictureParams.Builder disableAutoEnter(PictureInPictureParams.Builder builder) {
        return builder.setAutoEnterEnabled(false);
    }

    public static void disableSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(false);
    }

    /**
     * Position 0 is RoundedCorner.POSITION_TOP_LEFT; the result is null when the display reports
     * no rounded corner there.
     */
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int sourceType) {
        return new ContentInfo.Builder(clipData, sourceType);
    }

    /**
     * Position 1 is RoundedCorner.POSITION_TOP_RIGHT, and null comes back in the same case as for
     * the top-left corner.
     */
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualId);
    }

    /**
     * "android:text" is the value of ViewTranslationRequest.ID_TEXT, the same key
     * putTranslationText writes, so a response read here pairs with a request built there.
     */
    public static TranslationResponseValue getTranslationText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void putTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void doNothing() {
    }
}
