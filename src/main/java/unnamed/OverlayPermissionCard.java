package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.network.model.config.OverlayPermissionDialogConfig;

import java.util.Collection;
import java.util.List;

/**
 * Dialog body: an optional title, one image per URL, an optional message and highlight, then a row
 * with a secondary and a primary button. A null config hides all three texts, and the buttons fall
 * back to built-in labels.
 */
public final class OverlayPermissionCard implements KL {

    public final boolean compact;
    public final OverlayPermissionDialogConfig config;
    public final List urls;
    public final Context context;
    public final pu0 secondsRemaining;
    public final boolean countdownActive;
    public final FL onSecondaryClick;
    public final FL onPrimaryClick;
    public final pu0 countdownSource;

    public OverlayPermissionCard(boolean compact, OverlayPermissionDialogConfig config, List urls, Context context, pu0 secondsRemaining, boolean countdownActive, FL onSecondaryClick, FL onPrimaryClick, pu0 countdownSource) {
        this.compact = compact;
        this.config = config;
        this.urls = urls;
        this.context = context;
        this.secondsRemaining = secondsRemaining;
        this.countdownActive = countdownActive;
        this.onSecondaryClick = onSecondaryClick;
        this.onPrimaryClick = onPrimaryClick;
        this.countdownSource = countdownSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ep composer = (ep) p2;
        int dirty = ((Number) p3).intValue();
        // When bits 1 and 16 of dirty give 16 and composer.A() holds, only Q() runs and nothing is
        // emitted.
        if ((dirty & 17) == 16 && composer.A()) {
            composer.Q();
        } else {
            G40 modifier = G40.b;
            J40 columnModifier = androidx.compose.foundation.layout.b.k(modifier, 16)
                    .f(androidx.compose.foundation.layout.c.q(androidx.compose.foundation.layout.c.c(modifier, 1.0F), false));
            If horizontalAlignment = kC.q;
            zc verticalArrangement = Arrangements.CenterVertical;
            xm columnPolicy = vm.a(verticalArrangement, horizontalAlignment, composer, 48);
            int compositeKey = composer.P;
            ae0 localMap = composer.m();
            J40 materializedModifier = Jj0.A(composer, columnModifier);
            Uo.G.getClass();
            tp factory = To.b;
            // Each layout node follows the same order. Z() comes first, then the node is created
            // with the factory when composer.O is set, or aj() is called. Measure policy, local
            // map, composite key and modifier follow. The inner column and the row repeat this
            // order.
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }

            B6 setMeasurePolicy = To.e;
            QR.M(composer, setMeasurePolicy, columnPolicy);
            B6 setLocalMap = To.d;
            QR.M(composer, setLocalMap, localMap);
            B6 setCompositeKey = To.f;
            // The composite key is written only when composer.O is set or the stored value differs
            // from it.
            if (composer.O || !FR.i(composer.K(), compositeKey)) {
                nm.u(compositeKey, composer, compositeKey, setCompositeKey);
            }

            B6 setModifier = To.c;
            QR.M(composer, setModifier, materializedModifier);
            J40 scrollModifier;
            // Compact mode caps the scrolling column at compactMaxHeight; otherwise it only fills
            // the width. Each branch closes its V(key) group with p(false) before leaving.
            if (this.compact) {
                composer.V(1854845349);
                scrollModifier = bT.W(
                        androidx.compose.foundation.layout.c.f(
                                androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                                0.0f,
                                OverlayPermissionDialog.compactMaxHeight,
                                1),
                        bT.V(composer), true);
                composer.p(false);
            } else {
                composer.V(1855102494);
                scrollModifier = bT.W(
                        androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                        bT.V(composer), true);
                composer.p(false);
            }

            xm innerPolicy = vm.a(verticalArrangement, horizontalAlignment, composer, 48);
            int innerKey = composer.P;
            ae0 innerLocalMap = composer.m();
            J40 innerModifier = Jj0.A(composer, scrollModifier);
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }

            QR.M(composer, setMeasurePolicy, innerPolicy);
            QR.M(composer, setLocalMap, innerLocalMap);
            if (composer.O || !FR.i(composer.K(), innerKey)) {
                nm.u(innerKey, composer, innerKey, setCompositeKey);
            }

            QR.M(composer, setModifier, innerModifier);
            String highlightMessage = null;
            OverlayPermissionDialogConfig config = this.config;
            String title;
            if (config != null) {
                title = config.getTitle();
            } else {
                title = null;
            }

            // A missing title becomes empty, which skips both the text and the spacer after it.
            if (title == null) {
                title = "";
            }
            composer.V(-1913879169);
            if (title.length() > 0) {
                long textColor = gm.d;
                long fontSize = GS.L(16);
                wK fontWeight = wK.h;
                long lineHeight = GS.L(24);
                UA0.b(
                        title,
                        androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                        textColor,
                        fontSize,
                        fontWeight,
                        null,
                        0L,
                        new uz0(3),
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200112,
                        6,
                        129488);
                JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 4));
            }

            composer.p(false);
            List urls = this.urls;
            boolean singleImage;
            // A single image gets only the 288 size and alignment kC.A. Several images also get a
            // 155 size and kC.D.
            if (urls.size() == 1) {
                singleImage = true;
            } else {
                singleImage = false;
            }

            composer.V(-1913856352);
            int index = 0;
            for (Object item : urls) {
                int nextIndex = index + 1;
                // A negative index only arises from int overflow, after more than
                // Integer.MAX_VALUE items. gL0.bi() is then called and null is thrown.
                if (index < 0) {
                    gL0.bi();
                    throw null;
                }
                String url = (String) item;
                J40 imageModifier = singleImage
                        ? androidx.compose.foundation.layout.c.n(modifier, 288)
                        : androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.n(modifier, 288), 155);
                or imageAlignment = singleImage ? kC.A : kC.D;
                float compactMaxHeight = OverlayPermissionDialog.compactMaxHeight;
                pu0 secondsRemaining = this.secondsRemaining;
                int seconds = secondsRemaining.h();
                composer.V(-1746271574);
                Context context = this.context;
                // The built request is reused until context, url or the current seconds change, so
                // every countdown tick builds a new one.
                boolean inputsChanged = composer.g(context) | composer.g(url);
                boolean invalid = composer.e(seconds) | inputsChanged;
                Object cached = composer.K();
                if (invalid || cached == Wo.a) {
                    lP builder = new lP(context);
                    builder.c = url;
                    builder.k = Rh.DISABLED;
                    int cacheSeconds = secondsRemaining.h();
                    // Example: seconds 3 and url a.png give overlay_permission_dialog:3:a.png.
                    builder.f = "overlay_permission_dialog:" + cacheSeconds + ":" + url;
                    cached = builder.a();
                    composer.ag(cached);
                }

                pP request = (pP) cached;
                composer.p(false);
                XS.a(request, null, imageModifier, imageAlignment, composer, 48, 1976);
                composer.V(-1913814586);
                // A spacer follows each image except when index equals gL0.ai(urls).
                if (index != gL0.ai(urls)) {
                    JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 4));
                }

                composer.p(false);
                index = nextIndex;
            }

            composer.p(false);
            composer.V(-1913809160);
            // One more spacer separates a non-empty image list from the texts.
            if (!((Collection) urls).isEmpty()) {
                JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 4));
            }

            composer.p(false);
            String message;
            if (config != null) {
                message = config.getMessage();
            } else {
                message = null;
            }

            // As with the title, an empty message emits neither its text nor its spacer.
            if (message == null) {
                message = "";
            }

            composer.V(-1913801563);
            if (message.length() > 0) {
                long textColor = gm.d;
                long fontSize = GS.L(16);
                long lineHeight = GS.L(27);
                UA0.b(
                        message,
                        androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                        textColor,
                        fontSize,
                        null,
                        null,
                        0L,
                        new uz0(3),
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3504,
                        6,
                        129520);
                JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 4));
            }

            composer.p(false);
            if (config != null) {
                highlightMessage = config.getHighlightMessage();
            }

            // highlightMessage stays null without a config and becomes empty, which hides its
            // text.
            if (highlightMessage == null) {
                highlightMessage = "";
            }

            composer.V(-1913781906);
            if (highlightMessage.length() > 0) {
                long textColor = AppColors.primary;
                long fontSize = GS.L(16);
                wK fontWeight = wK.f;
                long lineHeight = GS.L(27);
                UA0.b(
                        highlightMessage,
                        androidx.compose.foundation.layout.c.c(modifier, 1.0F),
                        textColor,
                        fontSize,
                        fontWeight,
                        null,
                        0L,
                        new uz0(3),
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200112,
                        6,
                        129488);
                JS.q(composer, androidx.compose.foundation.layout.c.d(modifier, 4));
            }

            composer.p(false);
            // Pairs with the inner column's Z(). The two p(true) at the end pair with the row's
            // Z() and then the outer column's.
            composer.p(true);
            J40 rowModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
            mn0 rowPolicy = ln0.a(Arrangements.spacedBy(10), kC.m, composer, 6);
            int rowKey = composer.P;
            ae0 rowLocalMap = composer.m();
            J40 rowMaterializedModifier = Jj0.A(composer, rowModifier);
            Uo.G.getClass();
            tp rowFactory = To.b;
            composer.Z();
            if (composer.O) {
                composer.l(rowFactory);
            } else {
                composer.aj();
            }

            QR.M(composer, To.e, rowPolicy);
            QR.M(composer, To.d, rowLocalMap);
            B6 setRowKey = To.f;
            if (composer.O || !FR.i(composer.K(), rowKey)) {
                nm.u(rowKey, composer, rowKey, setRowKey);
            }

            QR.M(composer, To.c, rowMaterializedModifier);
            String secondaryBtnTitle;
            // The fallback label is used when config or its secondary title is null. An empty
            // string from config is kept as is.
            if (config == null || (secondaryBtnTitle = config.getSecondaryBtnTitle()) == null) {
                secondaryBtnTitle = "\u6682\u4e0d\u5f00\u542f";
            }

            boolean countdownActive = this.countdownActive;
            // Both buttons stay disabled while the countdown runs.
            boolean enabled = !countdownActive;
            J40 secondaryWidth = androidx.compose.foundation.layout.c.n(modifier, 96);
            float buttonHeight = 44;
            J40 secondaryModifier = androidx.compose.foundation.layout.c.d(secondaryWidth, buttonHeight);
            float cornerRadius = 12;
            Zm0 secondaryShape = an0.a(cornerRadius);
            bc0 defaultContentPadding = yh.a;
            long secondaryContainer = AppColors.secondaryContainer;
            long secondaryContent = gm.d;
            vh secondaryColors = yh.d(
                    secondaryContainer, secondaryContent, secondaryContainer, gm.b(0.5F, secondaryContent), composer, 0);
            qg border = new qg(1, new Qu0(AppColors.outline));
            float noPadding = 0;
            bc0 contentPadding = new bc0(noPadding, noPadding, noPadding, noPadding);
            vn secondaryLabel = f00.L(-1294366393, new LabelComposable(secondaryBtnTitle, 8), composer);
            FR.e(
                    this.onSecondaryClick,
                    secondaryModifier,
                    enabled,
                    secondaryShape,
                    secondaryColors,
                    border,
                    contentPadding,
                    secondaryLabel,
                    composer,
                    819462192,
                    288);
            String primaryBtnTitle;
            if (config == null || (primaryBtnTitle = config.getPrimaryBtnTitle()) == null) {
                primaryBtnTitle = "\u53bb\u5f00\u542f";
            }

            if (countdownActive) {
                float compactMaxHeight = OverlayPermissionDialog.compactMaxHeight;
                // Example: title Open with countdownSource.h() of 5 becomes Open (5s). The count
                // comes from countdownSource, not from the secondsRemaining used for the images.
                primaryBtnTitle = primaryBtnTitle + " (" + this.countdownSource.h() + "s)";
            }

            J40 primaryModifier = androidx.compose.foundation.layout.c.d(
                    androidx.compose.foundation.layout.c.n(modifier, 182),
                    buttonHeight);
            Zm0 primaryShape = an0.a(cornerRadius);
            long primaryContainer = AppColors.primary;
            long primaryContent = gm.b;
            vh primaryColors = yh.a(
                    primaryContainer, primaryContent, gm.b(0.5F, primaryContainer), gm.b(0.5F, primaryContent), composer, 0);
            vn primaryLabel = f00.L(-1910068343, new LabelComposable(primaryBtnTitle, 9), composer);
            FR.b(
                    this.onPrimaryClick,
                    primaryModifier,
                    enabled,
                    primaryShape,
                    primaryColors,
                    null,
                    null,
                    null,
                    null,
                    primaryLabel,
                    composer,
                    805306416,
                    480);
            composer.p(true);
            composer.p(true);
        }

        return cF0.a;
    }
}
