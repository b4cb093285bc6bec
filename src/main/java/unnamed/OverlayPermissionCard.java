/*
 * Composable content for an overlay-permission card. An outer centered column holds a scrollable
 * inner column, with an optional title, images, a message and a highlight message, followed by a
 * row with a secondary outlined button and a primary button. Text comes from config, and each
 * field that is null or empty is omitted together with its spacer. Both buttons are disabled while
 * countdownActive is true, and the primary label then shows the countdownSource value. Images load
 * through coil requests whose memory cache key includes secondsRemaining, so a new seconds value
 * produces a fresh request.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.layout.ContentScale;
import coil3.request.CachePolicy;
import coil3.request.ImageRequest;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.velvitix.pokerrecorder.network.model.config.OverlayPermissionDialogConfig;

import java.util.Collection;
import java.util.List;

public final class OverlayPermissionCard implements Function3 {

    /**
     * When true, the scroll area is capped at OverlayPermissionDialog.compactMaxHeight; otherwise
     * it grows with its content.
     */
    public final boolean compact;
    public final OverlayPermissionDialogConfig config;
    public final List urls;
    public final Context context;
    /**
     * Read during composition for the image requests, so a change recomposes the card and changes
     * the cache key.
     */
    public final MutableIntState secondsRemaining;
    public final boolean countdownActive;
    public final Function0 onSecondaryClick;
    public final Function0 onPrimaryClick;
    /**
     * Supplies the number shown in the primary label while the countdown is active; it is kept
     * separate from secondsRemaining.
     */
    public final MutableIntState countdownSource;

    public OverlayPermissionCard(boolean compact, OverlayPermissionDialogConfig config, List urls, Context context, MutableIntState secondsRemaining, boolean countdownActive, Function0 onSecondaryClick, Function0 onPrimaryClick, MutableIntState countdownSource) {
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
        // p2 is the Composer and p3 carries the changed flags; p1 is not read.
        Composer composer = (Composer) p2;
        int dirty = ((Number) p3).intValue();
        // When the flags pass the (dirty & 17) == 16 test and the composer is skipping, the whole
        // group is skipped and the previous UI stays; otherwise the full card is emitted.
        if ((dirty & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // Outer column: padding 16, full width, height wrapped to its content and centered
            // vertically, with children centered horizontally.
            Modifier columnModifier = Paddings.padding(modifier, 16)
                    .then(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0F), Alignment.Companion.getCenterVertically(), false));
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Each startReusableNode must be paired with an endNode. This outer column closes
            // last, after the row, so the row becomes its second child beside the inner column.
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
            }

            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, materializedModifier);
            Modifier scrollModifier;
            // The two branches use different group keys, so toggling compact replaces the group
            // and its remembered scroll state instead of reusing the other branch's slots.
            if (this.compact) {
                composer.startReplaceGroup(1854845349);
                // Compact mode limits the height to the range 0 to compactMaxHeight and fills the
                // width; the scroll state starts at 0.
                scrollModifier = ScrollKt.verticalScroll(
                        Sizes.heightIn(
                                SizeKt.fillMaxWidth(modifier, 1.0F),
                                0.0f,
                                OverlayPermissionDialog.compactMaxHeight,
                                1),
                        ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1855102494);
                scrollModifier = ScrollKt.verticalScroll(
                        SizeKt.fillMaxWidth(modifier, 1.0F),
                        ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                composer.endReplaceGroup();
            }

            // The inner column reuses the outer arrangement and alignment but takes the scroll
            // modifier, so only the text and images scroll while the buttons stay outside.
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48);
            int innerKey = composer.getCompoundKeyHash();
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ResultUtils.set(composer, setMeasurePolicy, innerPolicy);
            ResultUtils.set(composer, setLocalMap, innerLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKey)) {
                StringHelper.writeIntAndPair(innerKey, composer, innerKey, setCompositeKey);
            }

            ResultUtils.set(composer, setModifier, innerModifier);
            String highlightMessage = null;
            OverlayPermissionDialogConfig config = this.config;
            String title;
            if (config != null) {
                title = config.getTitle();
            } else {
                title = null;
            }

            // A missing config or title becomes an empty string, which skips the title and its
            // 4-unit spacer.
            if (title == null) {
                title = "";
            }
            // Each optional section sits in its own replace group, so its presence can change
            // between compositions without shifting the groups after it.
            composer.startReplaceGroup(-1913879169);
            if (title.length() > 0) {
                long textColor = Colors.White;
                long fontSize = TextUnitKt.getSp(16);
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                long lineHeight = TextUnitKt.getSp(24);
                // Title: white, 16 sp, semibold, 24 sp line height, full width.
                TextFactory.text(
                        title,
                        SizeKt.fillMaxWidth(modifier, 1.0F),
                        textColor,
                        fontSize,
                        fontWeight,
                        null,
                        0L,
                        TextFactory.align(3),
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
                SpacerKt.Spacer(Sizes.height(modifier, 4), composer, 0);
            }

            composer.endReplaceGroup();
            List urls = this.urls;
            boolean singleImage;
            if (urls.size() == 1) {
                singleImage = true;
            } else {
                singleImage = false;
            }

            composer.startReplaceGroup(-1913856352);
            int index = 0;
            for (Object item : urls) {
                int nextIndex = index + 1;
                // Raises an index-overflow error if the counter wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String url = (String) item;
                // A single image is 288 wide with FillWidth, so its height follows the image; with
                // several images, each is forced to 288 by 155 with FillBounds.
                Modifier imageModifier = singleImage
                        ? Sizes.width(modifier, 288)
                        : Sizes.height(Sizes.width(modifier, 288), 155);
                ContentScale imageAlignment = singleImage ? ContentScale.Companion.getFillWidth() : ContentScale.Companion.getFillBounds();
                float compactMaxHeight = OverlayPermissionDialog.compactMaxHeight;
                MutableIntState secondsRemaining = this.secondsRemaining;
                int seconds = secondsRemaining.getIntValue();
                composer.startReplaceGroup(-1746271574);
                Context context = this.context;
                // The non-short-circuit | runs every changed() call on each pass, so the composer
                // always sees the same sequence of checks. The request is rebuilt when context,
                // url or the seconds value changes, or when nothing is remembered yet.
                boolean inputsChanged = composer.changed(context) | composer.changed(url);
                boolean invalid = composer.changed(seconds) | inputsChanged;
                Object cached = composer.rememberedValue();
                if (invalid || cached == Composer.Companion.getEmpty()) {
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(url);
                    // Disk caching is off, and the memory key combines the seconds value and the
                    // url, so seconds 3 with url u gives "overlay_permission_dialog:3:u" and each
                    // seconds value gets its own memory entry.
                    builder.diskCachePolicy(CachePolicy.DISABLED);
                    int cacheSeconds = secondsRemaining.getIntValue();
                    builder.memoryCacheKey("overlay_permission_dialog:" + cacheSeconds + ":" + url);
                    cached = builder.build();
                    composer.updateRememberedValue(cached);
                }

                ImageRequest request = (ImageRequest) cached;
                composer.endReplaceGroup();
                // Draws the remembered request with the chosen size and content scale.
                AsyncImages.asyncImage(request, null, imageModifier, imageAlignment, composer, 48);
                composer.startReplaceGroup(-1913814586);
                // Spacers go only between images, and the block after the loop adds one more when
                // the list is non-empty. Example: three urls yield spacers after the first two
                // images plus one after the list.
                if (index != CollectionsKt.getLastIndex(urls)) {
                    SpacerKt.Spacer(Sizes.height(modifier, 4), composer, 0);
                }

                composer.endReplaceGroup();
                index = nextIndex;
            }

            composer.endReplaceGroup();
            composer.startReplaceGroup(-1913809160);
            if (!((Collection) urls).isEmpty()) {
                SpacerKt.Spacer(Sizes.height(modifier, 4), composer, 0);
            }

            composer.endReplaceGroup();
            String message;
            if (config != null) {
                message = config.getMessage();
            } else {
                message = null;
            }

            if (message == null) {
                message = "";
            }

            composer.startReplaceGroup(-1913801563);
            // The message passes no font weight and uses a 27 sp line height, unlike the semibold
            // title.
            if (message.length() > 0) {
                long textColor = Colors.White;
                long fontSize = TextUnitKt.getSp(16);
                long lineHeight = TextUnitKt.getSp(27);
                TextFactory.text(
                        message,
                        SizeKt.fillMaxWidth(modifier, 1.0F),
                        textColor,
                        fontSize,
                        null,
                        null,
                        0L,
                        TextFactory.align(3),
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
                SpacerKt.Spacer(Sizes.height(modifier, 4), composer, 0);
            }

            composer.endReplaceGroup();
            if (config != null) {
                highlightMessage = config.getHighlightMessage();
            }

            if (highlightMessage == null) {
                highlightMessage = "";
            }

            composer.startReplaceGroup(-1913781906);
            // The highlight text repeats the message style, but in AppColors.primary and with
            // normal weight.
            if (highlightMessage.length() > 0) {
                long textColor = AppColors.primary;
                long fontSize = TextUnitKt.getSp(16);
                FontWeight fontWeight = FontWeight.Companion.getNormal();
                long lineHeight = TextUnitKt.getSp(27);
                TextFactory.text(
                        highlightMessage,
                        SizeKt.fillMaxWidth(modifier, 1.0F),
                        textColor,
                        fontSize,
                        fontWeight,
                        null,
                        0L,
                        TextFactory.align(3),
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
                SpacerKt.Spacer(Sizes.height(modifier, 4), composer, 0);
            }

            composer.endReplaceGroup();
            // Closes the inner scrolling column; the button row below is added to the outer
            // column.
            composer.endNode();
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The buttons sit in a full-width row, spaced 10 apart and aligned to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(10), Alignment.Companion.getTop(), composer, 6);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }

            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap);
            Function2 setRowKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                StringHelper.writeIntAndPair(rowKey, composer, rowKey, setRowKey);
            }

            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterializedModifier);
            String secondaryBtnTitle;
            // A null config or a null field falls back to a fixed default label literal.
            if (config == null || (secondaryBtnTitle = config.getSecondaryBtnTitle()) == null) {
                secondaryBtnTitle = "\u6682\u4e0d\u5f00\u542f";
            }

            boolean countdownActive = this.countdownActive;
            // Both buttons share this flag, so neither can be clicked while the countdown runs.
            boolean enabled = !countdownActive;
            // Secondary button: 96 by 44, corner radius 12, a 1-width border in AppColors.outline,
            // and zero content padding on all sides.
            Modifier secondaryWidth = Sizes.width(modifier, 96);
            float buttonHeight = 44;
            Modifier secondaryModifier = Sizes.height(secondaryWidth, buttonHeight);
            float cornerRadius = 12;
            RoundedCornerShape secondaryShape = Colors.roundedCorner(cornerRadius);
            PaddingValues defaultContentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long secondaryContainer = AppColors.secondaryContainer;
            long secondaryContent = Colors.White;
            ButtonColors secondaryColors = ButtonBridge.outlinedButtonColors(
                    secondaryContainer, secondaryContent, secondaryContainer, Colors.copy(0.5F, secondaryContent), composer, 0);
            BorderStroke border = Modifiers2.borderStroke(1, AppColors.outline);
            float noPadding = 0;
            PaddingValues contentPadding = Paddings.PaddingValues(noPadding, noPadding, noPadding, noPadding);
            // Labels are remembered composable lambdas under fixed keys; LabelComposable receives
            // the title and the int 8 here, and 9 for the primary button.
            ComposableLambda secondaryLabel = ComposableLambdaKt.rememberComposableLambda(-1294366393, true, new LabelComposable(secondaryBtnTitle, 8), composer, 54);
            ButtonKt.OutlinedButton(
                    this.onSecondaryClick,
                    secondaryModifier,
                    enabled,
                    secondaryShape,
                    secondaryColors,
                    null,
                    border,
                    contentPadding,
                    null,
                    (Function3) secondaryLabel,
                    composer,
                    819462192,
                    288);
            String primaryBtnTitle;
            if (config == null || (primaryBtnTitle = config.getPrimaryBtnTitle()) == null) {
                primaryBtnTitle = "\u53bb\u5f00\u542f";
            }

            // While the countdown runs, the primary label gains a seconds suffix: title T with
            // countdownSource 5 becomes "T (5s)".
            if (countdownActive) {
                float compactMaxHeight = OverlayPermissionDialog.compactMaxHeight;
                primaryBtnTitle = primaryBtnTitle + " (" + this.countdownSource.getIntValue() + "s)";
            }

            // Primary button: 182 by 44 with the same corner radius; half-alpha copies of both of
            // its colors are passed as the last two colors.
            Modifier primaryModifier = Sizes.height(
                    Sizes.width(modifier, 182),
                    buttonHeight);
            RoundedCornerShape primaryShape = Colors.roundedCorner(cornerRadius);
            long primaryContainer = AppColors.primary;
            long primaryContent = Colors.Black;
            ButtonColors primaryColors = ButtonBridge.buttonColors(
                    primaryContainer, primaryContent, Colors.copy(0.5F, primaryContainer), Colors.copy(0.5F, primaryContent), composer, 0, 0);
            ComposableLambda primaryLabel = ComposableLambdaKt.rememberComposableLambda(-1910068343, true, new LabelComposable(primaryBtnTitle, 9), composer, 54);
            ButtonKt.Button(
                    this.onPrimaryClick,
                    primaryModifier,
                    enabled,
                    primaryShape,
                    primaryColors,
                    null,
                    null,
                    null,
                    null,
                    (Function3) primaryLabel,
                    composer,
                    805306416,
                    480);
            // Closes the row and then the outer column; these two endNode calls must stay in this
            // order.
            composer.endNode();
            composer.endNode();
        }

        return Unit.INSTANCE;
    }
}
