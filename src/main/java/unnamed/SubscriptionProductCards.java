/*
 * Jetpack Compose functions that draw a selectable subscription product card. renderProductCard
 * turns the product into a PlanTextsResult with ProductUiConfigParser. It then draws a bordered,
 * clickable card whose content lambda is ProductCardContent, plus an optional recommend badge on
 * top. renderProductInfo stacks the product type and title and then calls renderPrice, which shows
 * the price and an optional discount badge. renderDescription draws the description with chosen
 * terms highlighted. Every function opens a restart group, may skip when its inputs are unchanged,
 * builds layout nodes by hand, and registers a recompose block when it ends.
 */
package unnamed;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.CardKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.graphics.painter.Painter;
import coil3.request.ImageRequest;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.layout.Arrangement;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

import java.util.ArrayList;
import java.util.List;

public abstract class SubscriptionProductCards {

    /**
     * Shared by every text here. PlatformTextStyle(false) turns off Android's extra font padding,
     * so sizes and spacing follow the font metrics alone.
     */
    public static final TextStyle DefaultTextStyle = TextStyleBridge.withPlatformStyle(
            new PlatformTextStyle(false));

    /**
     * Draws a full-width bar 26 high that holds the description text, with a base colour and
     * highlighted terms.
     */
    public static final void renderDescription(SubscriptionProduct product, PlanTextsResult plan, Composer composer, int changed) {
        composer.startRestartGroup(-2062470426);
        // Each parameter has its own bit slot: the product uses 2 or 4 and the plan uses 16 or 32,
        // meaning "same" or "changed". Bit 0 of changed forces a recompose.
        int iIntValue = (composer.changedInstance(product) ? 4 : 2) | changed | (composer.changedInstance(plan) ? 32 : 16);
        // The mask 19 keeps bit 0 and the two "same" bits. For example, product and plan both
        // unchanged with changed 0 gives 2|16 = 18, so the body is skipped while the composer is
        // skipping. If the plan changed, 2|32 = 34, and 34 & 19 = 2, so the body runs.
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierC = Sizes.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 26);
            // The plan's background colour wins. Without it, the fill comes from
            // ColorPalette.paletteColor5 passed through Colors.copy with 0.05.
            Long color2 = plan.descriptionBackground;
            long jPackedValue;
            if (color2 != null) {
                jPackedValue = color2;
            } else {
                int flags = AppColors.flags;
                jPackedValue = Colors.copy(0.05f, ColorPalette.paletteColor5);
            }
            Modifier modifierA = Modifiers2.background(modifierC, jPackedValue, RectangleShapeKt.getRectangleShape());
            // The box places its child at the vertical centre of the start edge.
            MeasurePolicy boxPolicy = BoxMeasurePolicies.of(Alignment.Companion.getCenterStart(), false);
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierA2 = ModifierMaterializer.materialize(composer, modifierA);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeTypes.nodeFactory;
            // Standard manual node emission. A new layout node is created only while inserting;
            // otherwise the existing node is reused. After that the measure policy, composition
            // locals and modifier are applied.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, boxPolicy);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap);
            Function2 nodeUpdater = ComposeNodeTypes.setCompositeKeyHash;
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, which avoids a rewrite on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                SharedUtils.applyCompositeKeyHash(i, composer, i, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA2);
            // The builder holds only the description, so the span offsets, which are computed on
            // the description, line up with the final text.
            StringBuilder sb = new StringBuilder(16);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            String description = product.getDescription();
            sb.append(description);
            List highlightTerms = plan.highlightTerms;
            // When the plan gives no terms, two fixed default terms are used.
            if (highlightTerms == null) {
                highlightTerms = CollectionsKt.listOf(new String[]{"2·3人", "2·3·4·5·6人"});
            }
            Long color22 = plan.highlightColor;
            // The highlight colour falls back to paletteColor5 when the plan sets none.
            long jPackedValue2 = color22 != null ? color22 : ColorPalette.paletteColor5;
            SpanStyle spanStyle = SpanStyles.of(
                    plan.secondaryTextColor, 0, null, null, null, null,
                    null, 0, null, null, null, 0,
                    null, null, 65534);
            int length = description.length();
            // The first span covers the whole text from 0 to its length in the secondary text
            // colour; the term spans are added after it.
            arrayList2.add(new HighlightRange(spanStyle, 0, length, 8));
            for (String term : (List<String>) highlightTerms) {
                // Regex.escape makes each term match literally, so characters such as "·" are not
                // read as regex syntax. Every occurrence is found, and overlapping or repeated
                // terms each add their own span.
                Sequence matches = new Regex(Regex.Companion.escape(term)).findAll(description, 0);
                Iterator mapIterator = matches.iterator();
                while (mapIterator.hasNext()) {
                    MatchResult next = (MatchResult) mapIterator.next();
                    SpanStyle spanStyle2 = SpanStyles.of(
                            jPackedValue2, 0, FontWeight.Companion.getMedium(), null, null, FontFamily.Companion.getDefault(),
                            null, 0, null, null, null, 0,
                            null, null, 65498);
                    // MatchResult ranges are inclusive, so last + 1 gives an exclusive end. For
                    // example, a match over indices 4..7 becomes the span [4, 8).
                    arrayList2.add(new HighlightRange(spanStyle2, next.getRange().getFirst(), next.getRange().getLast() + 1, 8));
                }
            }
            String string = sb.toString();
            ArrayList arrayList4 = new ArrayList(arrayList2.size());
            int size = arrayList2.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Each collected range becomes a span. It is given the final text length.
                arrayList4.add(((HighlightRange) arrayList2.get(i2)).toSpan(sb.length()));
            }
            AnnotatedString annotatedString2 = new AnnotatedString(string, arrayList4);
            long jL = FontScaling.sp(13);
            Modifier modifierC2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            TextBridge.text(
                    annotatedString2, Paddings.padding(modifierC2, 18, 0.0f, 18, 0.0f, 10), 0L, jL, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, DefaultTextStyle,
                    composer, 3120, 12582912, 131060);
            // Closes the box node opened above; it must pair with startReusableNode.
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateRecordT = composer.endRestartGroup();
        if (scopeUpdateRecordT != null) {
            // Registers the block that the runtime calls to redraw just this function with the
            // same arguments. The trailing number differs for each function in this file.
            scopeUpdateRecordT.updateScope(new ProductPlanRecompose(product, plan, changed, 1));
        }
    }

    /**
     * Draws a bottom-aligned row: the price in two sizes, followed by an optional discount column
     * holding an icon and a struck-through text.
     */
    public static final void renderPrice(SubscriptionProduct product, PlanTextsResult plan, Composer composer, int changed) {
        composer.startRestartGroup(1725034603);
        int iIntValue = (composer.changedInstance(product) ? 4 : 2) | changed | (composer.changedInstance(plan) ? 32 : 16);
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Removes every ".00" (case-sensitive), then one leading "¥". For example, "¥128.00"
            // becomes "128", while "¥12.50" stays "12.50" because only an exact ".00" is removed.
            String strBi = StringsKt.removePrefix(StringsKt.replace(product.getPrice(), ".00", "", false), "¥");
            // The whole price text takes the theme's primary colour.
            long j = plan.theme.primaryColor;
            Alignment.Vertical alignment = Alignment.Companion.getBottom();
            // With zero spacing and bottom alignment, the small currency sign sits flush against
            // the bottom of the larger number.
            Arrangement.HorizontalOrVertical spacedByVar = ArrangementBridge.spacedBy(0);
            Modifier modifierCompanion = Modifier.Companion;
            MeasurePolicy rowPolicyA = RowKt.rowMeasurePolicy(spacedByVar, alignment, composer, 54);
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ModifierMaterializer.materialize(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, rowPolicyA);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap);
            Function2 nodeUpdater = ComposeNodeTypes.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                SharedUtils.applyCompositeKeyHash(i, composer, i, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            // The "¥" sign is drawn at 16 sp bold and the number at 28 sp bold. Each style is
            // popped in a finally block, so the builder's style stack stays balanced even if an
            // append throws.
            int styleIndex = builder.pushStyle(SpanStyles.of(
                    0, FontScaling.sp(16), FontWeight.Companion.getBold(), null,
                    null, null, null, 0,
                    null, null, null, 0,
                    null, null, 65529));
            try {
                builder.append("¥");
            } finally {
                builder.pop(styleIndex);
            }
            int styleIndex2 = builder.pushStyle(SpanStyles.of(
                    0, FontScaling.sp(28), FontWeight.Companion.getBold(), null,
                    null, null, null, 0,
                    null, null, null, 0,
                    null, null, 65529));
            try {
                builder.append(strBi);
            } finally {
                builder.pop(styleIndex2);
            }
            AnnotatedString annotatedStringI = builder.toAnnotatedString();
            TextBridge.text(
                    annotatedStringI, null, j, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, DefaultTextStyle,
                    composer, 0, 12582912, 131066);
            // A replace group keeps the slots of the optional badge separate from the rest, so
            // showing or hiding the badge does not disturb the surrounding state.
            composer.startReplaceGroup(-1615491432);
            DiscountConfig badgeConfig = plan.discountBadge;
            // The discount column is added only when the badge is marked visible. It is a child of
            // the price row, so it sits to the right of the price.
            if (badgeConfig.visible) {
                // A column with 4 spacing between items, aligned to its start.
                MeasurePolicy stackPolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(4), Alignment.Companion.getStart(), composer, 54);
                int i2 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierA2 = ModifierMaterializer.materialize(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, stackPolicy);
                ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap2);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                    SharedUtils.applyCompositeKeyHash(i2, composer, i2, nodeUpdater);
                }
                ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA2);
                composer.startReplaceGroup(-2060315358);
                // A null icon draws nothing. Otherwise the icon must be an ImageName, a
                // RemoteSource or a LocalFallback, and each branch gets its own replace group key
                // so that switching type replaces the old slots.
                Object luaTables = badgeConfig.icon;
                if (luaTables != null) {
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    boolean z = luaTables instanceof ImageName;
                    ContentScale scaleMode = ContentScale.Companion.getFit();
                    // A named drawable is looked up at runtime. An id of 0 means no such resource
                    // exists, and then no image is drawn.
                    if (z) {
                        composer.startReplaceGroup(-2037237919);
                        int iResolveDrawableId = resolveDrawableId(((ImageName) luaTables).resourceName, composer);
                        if (iResolveDrawableId != 0) {
                            ImageKt.Image(
                                    PainterResources_androidKt.painterResource(iResolveDrawableId, composer, 0), "折扣",
                                    Sizes.height(modifierCompanion, 18.0f), null, scaleMode, 0.0f,
                                    null, composer, 25008, 104);
                        }
                        composer.endReplaceGroup();
                    } else if (luaTables instanceof RemoteSource) {
                        composer.startReplaceGroup(-2036554338);
                        ImageRequest.Builder request = new ImageRequest.Builder(context);
                        request.data(((RemoteSource) luaTables).url);
                        ImageRequests.prepare(request);
                        ImageRequest processStateA2 = request.build();
                        Modifier modifierD2 = Sizes.height(modifierCompanion, 18.0f);
                        AsyncImages.asyncImage(
                                processStateA2, "折扣", modifierD2, scaleMode, composer,
                                0);
                        composer.endReplaceGroup();
                    } else {
                        // Any other icon type closes its empty group first, keeping the group
                        // stack balanced, and then throws.
                        if (!(luaTables instanceof LocalFallback)) {
                            composer.startReplaceGroup(1319754916);
                            composer.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        // The URL is loaded asynchronously, and the local drawable, when it
                        // resolves to a non-zero id, is passed as the fallback painter. If the
                        // name does not resolve, no fallback is given.
                        composer.startReplaceGroup(-2035884521);
                        LocalFallback fallbackIcon = (LocalFallback) luaTables;
                        int iResolveDrawableId2 = resolveDrawableId(fallbackIcon.fallbackName, composer);
                        ImageRequest.Builder request2 = new ImageRequest.Builder(context);
                        request2.data(fallbackIcon.url);
                        ImageRequests.prepare(request2);
                        ImageRequest processStateA3 = request2.build();
                        Modifier modifierD3 = Sizes.height(modifierCompanion, 18.0f);
                        // A replace group wraps the conditional painterResource call, so its slots
                        // stay in the same place whether or not the painter is created.
                        composer.startReplaceGroup(1319821116);
                        Painter fallbackPainter = iResolveDrawableId2 != 0 ? PainterResources_androidKt.painterResource(
                                iResolveDrawableId2, composer, 0) : null;
                        composer.endReplaceGroup();
                        AsyncImages.asyncImageWithFallback(
                                processStateA3, "折扣", modifierD3, null, fallbackPainter, scaleMode,
                                composer, 0);
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-2060236005);
                // The discount text, when present, is drawn with a line-through in the secondary
                // text colour at 12 sp.
                String str = badgeConfig.text;
                if (str != null) {
                    AnnotatedString.Builder builder2 = new AnnotatedString.Builder(16);
                    int styleIndex3 = builder2.pushStyle(SpanStyles.of(
                            0, 0, null, null,
                            null, null, null, 0,
                            null, null, null, 0,
                            Decorations.lineThrough, null, 61439));
                    try {
                        builder2.append(str);
                    } finally {
                        builder2.pop(styleIndex3);
                    }
                    AnnotatedString annotatedStringI2 = builder2.toAnnotatedString();
                    long jL2 = FontScaling.sp(12);
                    TextBridge.text(
                            annotatedStringI2, null, plan.secondaryTextColor, jL2, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, DefaultTextStyle,
                            composer, 3072, 12582912, 131058);
                }
                composer.endReplaceGroup();
                // Closes the discount column first and then, at the later endNode, the price row.
                // The order must mirror the node starts.
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateRecordT2 = composer.endRestartGroup();
        if (scopeUpdateRecordT2 != null) {
            scopeUpdateRecordT2.updateScope(new ProductPlanRecompose(product, plan, changed, 2));
        }
    }

    /**
     * Resolves a drawable resource id from its name within the app's own package.
     * Resources.getIdentifier returns 0 when the name is not found, and callers treat 0 as "no
     * image". It reads the local Context, so it runs inside its own replace group.
     */
    public static final int resolveDrawableId(String key, Composer composer) {
        composer.startReplaceGroup(660491057);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        int identifier = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
        composer.endReplaceGroup();
        return identifier;
    }

    /**
     * Draws the plan's recommend badge image at a height of 24 on the given modifier, offset by 0
     * and -8. Nothing is drawn when the plan has no badge.
     */
    public static final void renderBadge(PlanTextsResult plan, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1083050332);
        // Here the second slot tracks the modifier by equality (changed) rather than by instance,
        // which is how it is checked for the plan.
        int iIntValue = (composer.changedInstance(plan) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            RecommendBadge badge = plan.recommendBadge;
            if (badge != null) {
                Object luaTables = badge.icon;
                boolean z = luaTables instanceof ImageName;
                ContentScale scaleMode = ContentScale.Companion.getFit();
                // Uses the same three icon cases as the discount badge: a resolved drawable, a
                // remote URL, or a URL with a local fallback painter. Any other type throws after
                // closing its group.
                if (z) {
                    composer.startReplaceGroup(1570328430);
                    int iResolveDrawableId = resolveDrawableId(((ImageName) luaTables).resourceName, composer);
                    if (iResolveDrawableId != 0) {
                        Modifier modifierD = Sizes.height(modifier, 24.0f);
                        ImageKt.Image(
                                PainterResources_androidKt.painterResource(iResolveDrawableId, composer, 0), "推荐",
                                Paddings.offset(modifierD, 0.0f, -8, 1),
                                null, scaleMode, 0.0f, null, composer, 24624, 104);
                    }
                    composer.endReplaceGroup();
                } else if (luaTables instanceof RemoteSource) {
                    composer.startReplaceGroup(1570952243);
                    ImageRequest.Builder request = new ImageRequest.Builder(context);
                    request.data(((RemoteSource) luaTables).url);
                    ImageRequests.prepare(request);
                    ImageRequest processStateA2 = request.build();
                    Modifier modifierD2 = Sizes.height(modifier, 24.0f);
                    AsyncImages.asyncImage(
                            processStateA2, "推荐",
                            Paddings.offset(modifierD2, 0.0f, -8, 1),
                            scaleMode, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    if (!(luaTables instanceof LocalFallback)) {
                        composer.startReplaceGroup(327749387);
                        composer.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    composer.startReplaceGroup(1571554046);
                    LocalFallback fallbackIcon = (LocalFallback) luaTables;
                    int iResolveDrawableId2 = resolveDrawableId(fallbackIcon.fallbackName, composer);
                    ImageRequest.Builder request2 = new ImageRequest.Builder(context);
                    request2.data(fallbackIcon.url);
                    ImageRequests.prepare(request2);
                    ImageRequest processStateA3 = request2.build();
                    Modifier modifierD3 = Sizes.height(modifier, 24.0f);
                    Modifier modifierI2 = Paddings.offset(modifierD3, 0.0f, -8, 1);
                    composer.startReplaceGroup(327809919);
                    Painter fallbackPainter = iResolveDrawableId2 != 0 ? PainterResources_androidKt.painterResource(
                            iResolveDrawableId2, composer, 0) : null;
                    composer.endReplaceGroup();
                    AsyncImages.asyncImageWithFallback(
                            processStateA3, "推荐", modifierI2, null, fallbackPainter, scaleMode,
                            composer, 0);
                    composer.endReplaceGroup();
                }
            }
        }
        ScopeUpdateScope scopeUpdateRecordT = composer.endRestartGroup();
        if (scopeUpdateRecordT != null) {
            scopeUpdateRecordT.updateScope(new ProductPlanRecompose(plan, modifier, changed, 3));
        }
    }

    /**
     * Draws one product as a full-width box. The box holds a clickable card, whose border animates
     * with selection, and an optional recommend badge in its top-end corner.
     */
    public static final void renderProductCard(SubscriptionProduct product, boolean isSelected, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        // A null onClick fails at once with an exception rather than later when clicked.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1668972168);
        // Slots: product is 2/4, isSelected is 16/32 and onClick is 128/256. The modifier's slot
        // (1024) is never set here, so it comes only from changed.
        int iIntValue = changed | (composer.changedInstance(product) ? 4 : 2) | (composer.changed(isSelected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // The mask 1171 covers bit 0 and the "same" bit of all four parameter slots; the body is
        // skipped only when that masked value equals 1170. Because this code never sets 1024, a
        // skip requires the caller to have marked the modifier as unchanged in changed.
        if ((iIntValue & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The border width animates to 2 when selected and to 1 otherwise. It uses a 200 ms
            // fast-out-slow-in tween and stops within 0.01 of the target.
            State valueHolder3B = AnimateAsStateKt.animateFloatAsState(isSelected ? 2.0f : 1.0f,
                    AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.01f, "border_width",
                    null, composer, 3120, 20);
            // The plan is rebuilt from the product on every run of the body.
            PlanTextsResult planTextsResultBuildProductUiConfig = ProductUiConfigParser.buildProductUiConfig(product);
            ThemeStyle themeStyle = planTextsResultBuildProductUiConfig.theme;
            themeStyle.getClass();
            // The card background is the first background gradient colour, or paletteColor13 when
            // that list is empty.
            Long firstColor = (Long) CollectionsKt.firstOrNull(themeStyle.backgroundGradientColors);
            long jL = firstColor != null ? firstColor : ColorPalette.paletteColor13;
            Modifier modifierC = SizeKt.fillMaxWidth(modifier, 1.0f);
            // TopEnd is shared by the box policy and the badge's align modifier, which pins the
            // badge to the card's top-right corner.
            Alignment alignment = Alignment.Companion.getTopEnd();
            MeasurePolicy boxPolicy = BoxMeasurePolicies.of(alignment, false);
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ModifierMaterializer.materialize(composer, modifierC);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, boxPolicy);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap);
            Function2 nodeUpdater = ComposeNodeTypes.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                SharedUtils.applyCompositeKeyHash(i, composer, i, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA);
            BoxScopeInstance aVar = BoxScopeInstance.INSTANCE;
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifierFill = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            float fFloatValue = ((Number) valueHolder3B.getValue()).floatValue();
            float f = 16;
            // When selected, a gradient border is used if there are at least 2 gradient colours,
            // and otherwise a solid borderColor; when not selected, a solid borderColorUnselected
            // is used. The 16 corner radius matches the card shape.
            Modifier modifierS = Modifiers2.border(modifierFill, fFloatValue,
                    isSelected ? themeStyle.gradientColors.size() >= 2 ? Brushes.gradient(themeStyle.gradientColors) : Brushes.solid(themeStyle.borderColor) : Brushes.solid(themeStyle.borderColorUnselected),
                    Colors.roundedCorner(f));
            composer.startReplaceGroup(5004770);
            // The mask 896 isolates onClick's slot; a value of 256 means onClick changed. The
            // remembered click handler is replaced only then, or when the slot is still empty, so
            // an unchanged callback keeps the same instance.
            boolean zI = (iIntValue & 896) == 256;
            Object objK = composer.rememberedValue();
            if (zI || objK == Composer.Companion.getEmpty()) {
                objK = onClick;
                composer.updateRememberedValue(objK);
            }
            composer.endReplaceGroup();
            Function0 function0 = (Function0) objK;
            // The card's content is a remembered composable lambda built from the background
            // colour, the product and the plan, so the content reads the same plan as the border.
            CardKt.Card(
                    Modifiers2.clickable(
                            modifierS,
                            false, null, null, function0, 7),
                    Colors.roundedCorner(f),
                    CardBridge.cardColors(jL, composer, 0),
                    null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                            1281383024, true, new ProductCardContent(jL, product, planTextsResultBuildProductUiConfig), composer, 54
                    ),
                    composer, 196608, 24
            );
            composer.startReplaceGroup(-201339243);
            if (planTextsResultBuildProductUiConfig.recommendBadge != null) {
                // The z-index of 1 draws the badge above the card, where it overlaps the top edge.
                renderBadge(
                        planTextsResultBuildProductUiConfig,
                        aVar.align(modifierCompanion, alignment).then(new ZIndexElement(1.0f)),
                        composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateRecordT = composer.endRestartGroup();
        if (scopeUpdateRecordT != null) {
            scopeUpdateRecordT.updateScope(new ProductCardRecompose(product, isSelected, onClick, modifier, changed));
        }
    }

    /**
     * Lays out a padded, full-width column with space spread evenly. It holds an inner column of
     * type name and title, and below that the price row.
     */
    public static final void renderProductInfo(SubscriptionProduct product, PlanTextsResult plan, Composer composer, int changed) {
        composer.startRestartGroup(593462004);
        int iIntValue = changed | (composer.changedInstance(product) ? 4 : 2) | (composer.changedInstance(plan) ? 32 : 16);
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifierC = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            // Padding of 20 and 8 is applied around the content before the column is built.
            Modifier modifierO = Paddings.padding(modifierC, 20, 8, 20, 8);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getSpaceEvenly();
            Alignment.Horizontal verticalBias = Alignment.Companion.getStart();
            MeasurePolicy stackPolicy = ColumnKt.columnMeasurePolicy(arrangement, verticalBias, composer, 54);
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ModifierMaterializer.materialize(composer, modifierO);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, stackPolicy);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap);
            Function2 nodeUpdater = ComposeNodeTypes.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                SharedUtils.applyCompositeKeyHash(i, composer, i, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA);
            // The inner column puts 5 between the type line and the title.
            MeasurePolicy stackPolicy2 = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(5), verticalBias, composer, 54);
            int i3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierA2 = ModifierMaterializer.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, stackPolicy2);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                SharedUtils.applyCompositeKeyHash(i3, composer, i3, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA2);
            // Shows the product type's enum name() as is, at 20 sp medium weight in the plan's
            // type colour.
            TextBridge.text(
                    product.getType().name(), null, plan.typeColor, FontScaling.sp(20), null, FontWeight.Companion.getMedium(), FontFamily.Companion.getDefault(), 0L, null,
                    null, 0L, 0, false, 0, 0, null, DefaultTextStyle,
                    composer, 1772544, 1572864, 65426);
            // Shows the title at 19 sp medium weight in the plan's title colour.
            TextBridge.text(
                    product.getTitle(), null, plan.titleColor, FontScaling.sp(19), null, FontWeight.Companion.getMedium(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, DefaultTextStyle,
                    composer, 199680, 1572864, 65490);
            // Closing the inner column here makes the price row its sibling inside the outer
            // column rather than a third line inside it.
            composer.endNode();
            // The mask 126 passes on the product and plan slots (bits 1 to 6) and drops the force
            // bit 0. This works because renderPrice takes the same two parameters in the same
            // order.
            renderPrice(
                    product, plan, composer, iIntValue & 126);
            // Closes the outer column node opened at the start of this body.
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateRecordT = composer.endRestartGroup();
        if (scopeUpdateRecordT != null) {
            scopeUpdateRecordT.updateScope(new ProductPlanRecompose(product, plan, changed, 0));
        }
    }
}
