package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Composable renderers for one subscription product card: type, title, price with an optional
 * discount badge, a highlighted description, and an optional recommend badge on top.
 */
public abstract class SubscriptionProductCards {

    /**
     * Shared base style handed to every text call in this file, so all card text starts from the
     * same defaults.
     */
    public static final TextStyleSpec DefaultTextStyle = new TextStyleSpec(
            0L, 0L, null, null, 0L, 0, 0L, new JsonToObjectTransformer1(), null, 16252927);

    /**
     * Draws the product description in a full-width box, with the plan's highlight terms restyled
     * wherever they occur.
     */
    public static final void renderDescription(SubscriptionProduct product, PlanTextsResult plan, Composer composer, int changed) {
        composer.startRestartGroup(-2062470426);
        // 4 or 32 marks product or plan as changed, 2 or 16 as unchanged. Both unchanged gives
        // 2|16 = 18, so the body is skipped only when bit 0 of changed is clear and the composer
        // allows skipping.
        int iIntValue = (composer.changedInstance(product) ? 4 : 2) | changed | (composer.changedInstance(plan) ? 32 : 16);
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierC = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f), 26);
            Color2 color2 = plan.descriptionBackground;
            long jPackedValue;
            if (color2 != null) {
                jPackedValue = color2.packedValue;
            } else {
                int flags = AppColors.flags;
                // With no plan background, palette color 5 is used at 5% alpha, a faint tint of
                // the default highlight color.
                jPackedValue = Color2.withAlpha(0.05f, ColorPalette.paletteColor5);
            }
            Modifier modifierA = androidx.compose.foundation.a.b(modifierC, jPackedValue, PoolHolder.pool);
            LayoutPolicy boxPolicy = BoxMeasurePolicies.of(RecordingTelemetry.contentAlignment, false);
            int i = composer.compoundKeyHash;
            CompositionHandle localMap = composer.currentLocalMap();
            Modifier modifierA2 = Collect.materializeModifier(composer, modifierA);
            Constants3.defaults.getClass();
            NodeConstructor nodeConstructor = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, boxPolicy);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap);
            NodeUpdater nodeUpdater = ComposeNodeTypes.setCompositeKeyHash;
            // The key hash is written only for a new node or when it differs from the remembered
            // one, so reused nodes are not rewritten each pass.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                StringHelper.writeIntAndPair(i, composer, i, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA2);
            StringBuilder sb = new StringBuilder(16);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            String description = product.getDescription();
            sb.append(description);
            List highlightTerms = plan.highlightTerms;
            // The built-in terms apply only when the plan gives null; an empty list turns
            // highlighting off.
            if (highlightTerms == null) {
                highlightTerms = CoroutineLauncher.listOf(new String[]{"2·3人", "2·3·4·5·6人"});
            }
            Color2 color22 = plan.highlightColor;
            long jPackedValue2 = color22 != null ? color22.packedValue : ColorPalette.paletteColor5;
            HighlightStyle spanStyle = new HighlightStyle(
                    plan.secondaryTextColor, 0, null, null, null, null,
                    null, 0, null, null, null, 0,
                    null, null, 65534);
            int length = description.length();
            // The base span covers the whole text in the secondary color and is added before any
            // term span.
            arrayList2.add(new HighlightRange(spanStyle, 0, length, 8));
            // Every match of every term gets its own span, so overlapping matches of two terms
            // yield overlapping spans.
            for (String term : (List<String>) highlightTerms) {
                KindIterable matches = TraceIdCompanion.findAll(new TraceIdCompanion(term), description);
                MultiIterator mapIterator = new MultiIterator(matches);
                while (mapIterator.hasNext()) {
                    RegexMatcher next = (RegexMatcher) mapIterator.next();
                    HighlightStyle spanStyle2 = new HighlightStyle(
                            jPackedValue2, 0, TextAlignment.medium, null, null, TextStyles.defaultFamily,
                            null, 0, null, null, null, 0,
                            null, null, 65498);
                    // The match range is inclusive at its end, while the span end is exclusive. A
                    // match over indices 4..6 gives a span from 4 to 7.
                    arrayList2.add(new HighlightRange(spanStyle2, next.range().first, next.range().last + 1, 8));
                }
            }
            String string = sb.toString();
            ArrayList arrayList4 = new ArrayList(arrayList2.size());
            int size = arrayList2.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Spans are resolved against the final text length, which equals the description
                // length because nothing else is appended.
                arrayList4.add(((HighlightRange) arrayList2.get(i2)).toSpan(sb.length()));
            }
            HighlightedText annotatedString2 = new HighlightedText(string, arrayList4);
            long jL = FontScaling.toTextUnit(13);
            Modifier modifierC2 = androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f);
            TextFactory.renderAnnotated(
                    annotatedString2,
                    androidx.compose.foundation.layout.b.o(18, 0.0f, 18, 0.0f, 10, modifierC2),
                    0L, jL, null, 0L,
                    null, 0L, 0, false, 0, 0,
                    null, null,
                    DefaultTextStyle,
                    composer,
                    3120, 12582912, 131060);
            // Closes the box node opened by startReusableNode.
            composer.end(true);
        }
        ScopeUpdateRecord scopeUpdateRecordT = composer.endRestartGroup();
        if (scopeUpdateRecordT != null) {
            // Each renderer passes its own index to the shared ProductPlanRecompose: 0 info, 1
            // description, 2 price.
            scopeUpdateRecordT.block = new ProductPlanRecompose(product, plan, changed, 1);
        }
    }

    /**
     * Draws the price as a small currency sign plus a large amount, followed by the discount badge
     * when the plan makes it visible.
     */
    public static final void renderPrice(SubscriptionProduct product, PlanTextsResult plan, Composer composer, int changed) {
        composer.startRestartGroup(1725034603);
        int iIntValue = (composer.changedInstance(product) ? 4 : 2) | changed | (composer.changedInstance(plan) ? 32 : 16);
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every ".00" is dropped, then a leading "¥", so "¥128.00" becomes "128" while
            // "¥12.50" stays "12.50". The sign is drawn again separately below at its own size.
            String strBi = StringUtils.removePrefix(StringUtils2.replace(product.getPrice(), ".00", ""), "¥");
            long j = plan.theme.primaryColor;
            RowAlignment alignment = RecordingTelemetry.rowAlignment;
            BoxedChar spacedByVar = Arrangements.spacedBy(0);
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            RowPolicy rowPolicyA = MeasurePolicies.rowPolicy(spacedByVar, alignment, composer, 54);
            int i = composer.compoundKeyHash;
            CompositionHandle localMap = composer.currentLocalMap();
            Modifier modifierA = Collect.materializeModifier(composer, modifierCompanion);
            Constants3.defaults.getClass();
            NodeConstructor nodeConstructor = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, rowPolicyA);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap);
            NodeUpdater nodeUpdater = ComposeNodeTypes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                StringHelper.writeIntAndPair(i, composer, i, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA);
            AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
            int styleIndex = builder.pushStyle(new HighlightStyle(
                    0, FontScaling.toTextUnit(16), TextAlignment.bold, null,
                    null, null, null, 0,
                    null, null, null, 0,
                    null, null, 65529));
            // The pop sits in finally so the style stack stays balanced even if append throws.
            try {
                builder.append("¥");
            } finally {
                builder.pop(styleIndex);
            }
            int styleIndex2 = builder.pushStyle(new HighlightStyle(
                    0, FontScaling.toTextUnit(28), TextAlignment.bold, null,
                    null, null, null, 0,
                    null, null, null, 0,
                    null, null, 65529));
            try {
                builder.append(strBi);
            } finally {
                builder.pop(styleIndex2);
            }
            HighlightedText annotatedStringI = builder.build();
            TextFactory.renderAnnotated(
                    annotatedStringI,
                    null, j, 0L,
                    null, 0L, null,
                    0L, 0, false, 0,
                    0, null, null,
                    DefaultTextStyle,
                    composer, 0, 12582912, 131066);
            // This group is opened whether or not the badge is visible, so the slot layout has the
            // same shape in both cases.
            composer.startReplaceGroup(-1615491432);
            BadgeConfig badgeConfig = plan.discountBadge;
            if (badgeConfig.visible) {
                StackPolicy stackPolicy = BoxPolicy.create(Arrangements.spacedBy(4), RecordingTelemetry.itemAlignment, composer, 54);
                int i2 = composer.compoundKeyHash;
                CompositionHandle localMap2 = composer.currentLocalMap();
                Modifier modifierA2 = Collect.materializeModifier(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, stackPolicy);
                ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap2);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                    StringHelper.writeIntAndPair(i2, composer, i2, nodeUpdater);
                }
                ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA2);
                composer.startReplaceGroup(-2060315358);
                LuaTables luaTables = badgeConfig.icon;
                // A null icon draws no image here; only the text part may follow.
                if (luaTables != null) {
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                    boolean z = luaTables instanceof DrawableIcon;
                    ScaleMode scaleMode = RecordingTelemetry.iconScale;
                    if (z) {
                        composer.startReplaceGroup(-2037237919);
                        int iResolveDrawableId = resolveDrawableId(((DrawableIcon) luaTables).resourceName, composer);
                        // An id of 0 means no drawable has that name, and then no image is drawn.
                        if (iResolveDrawableId != 0) {
                            EnumEntriesFactory.drawImage(
                                    RectUtils.painterResource(iResolveDrawableId, composer, 0), "折扣",
                                    androidx.compose.foundation.layout.c.d(modifierCompanion, 18.0f), null, scaleMode, 0.0f,
                                    null, composer, 25008, 104);
                        }
                        composer.end(false);
                    } else if (luaTables instanceof UrlIcon) {
                        composer.startReplaceGroup(-2036554338);
                        ImageRequestBuilder request = new ImageRequestBuilder(context);
                        request.data = ((UrlIcon) luaTables).url;
                        ImageRequests.prepare(request);
                        ProcessState processStateA2 = request.build();
                        Modifier modifierD2 = androidx.compose.foundation.layout.c.d(modifierCompanion, 18.0f);
                        RectUtils.asyncImage(
                                processStateA2, "折扣", modifierD2, scaleMode, composer,
                                1573296, 1976);
                        composer.end(false);
                    } else {
                        // Any other icon type ends here. The group is opened and closed before the
                        // throw so group starts and ends stay paired.
                        if (!(luaTables instanceof LocalFallback)) {
                            composer.startReplaceGroup(1319754916);
                            composer.end(false);
                            throw new HttpException(0);
                        }
                        composer.startReplaceGroup(-2035884521);
                        LocalFallback fallbackIcon = (LocalFallback) luaTables;
                        int iResolveDrawableId2 = resolveDrawableId(fallbackIcon.fallbackName, composer);
                        ImageRequestBuilder request2 = new ImageRequestBuilder(context);
                        request2.data = fallbackIcon.url;
                        ImageRequests.prepare(request2);
                        ProcessState processStateA3 = request2.build();
                        Modifier modifierD3 = androidx.compose.foundation.layout.c.d(modifierCompanion, 18.0f);
                        composer.startReplaceGroup(1319821116);
                        // The fallback painter stays null when the named drawable is missing, so
                        // only the URL image is tried.
                        PainterHandle fallbackPainter = iResolveDrawableId2 != 0 ? RectUtils.painterResource(
                                iResolveDrawableId2, composer, 0) : null;
                        composer.end(false);
                        RectUtils.asyncImageWithFallback(
                                processStateA3, "折扣", modifierD3, null, fallbackPainter, scaleMode,
                                composer, 432, 6, 31720);
                        composer.end(false);
                    }
                }
                composer.end(false);
                composer.startReplaceGroup(-2060236005);
                String str = badgeConfig.text;
                if (str != null) {
                    AnnotatedTextBuilder builder2 = new AnnotatedTextBuilder();
                    // The badge text is drawn struck through at 12 sp in the secondary text color.
                    int styleIndex3 = builder2.pushStyle(new HighlightStyle(
                            0, 0, null, null,
                            null, null, null, 0,
                            null, null, null, 0,
                            Decorations.lineThrough, null, 61439));
                    try {
                        builder2.append(str);
                    } finally {
                        builder2.pop(styleIndex3);
                    }
                    HighlightedText annotatedStringI2 = builder2.build();
                    long jL2 = FontScaling.toTextUnit(12);
                    TextFactory.renderAnnotated(
                            annotatedStringI2,
                            null, plan.secondaryTextColor, jL2, null, 0L, null,
                            0L, 0, false, 0,
                            0, null, null,
                            DefaultTextStyle,
                            composer, 3072,
                            12582912, 131058);
                }
                // Closes the text group, then the badge row node.
                composer.end(false);
                composer.end(true);
            }
            // Closes the group opened at startReplaceGroup(-1615491432), then the outer price row.
            composer.end(false);
            composer.end(true);
        }
        ScopeUpdateRecord scopeUpdateRecordT2 = composer.endRestartGroup();
        if (scopeUpdateRecordT2 != null) {
            scopeUpdateRecordT2.block = new ProductPlanRecompose(product, plan, changed, 2);
        }
    }

    /**
     * Looks up a drawable id by name in the app's own package. getIdentifier returns 0 when
     * nothing matches, and callers treat 0 as no icon.
     */
    public static final int resolveDrawableId(String key, Composer composer) {
        composer.startReplaceGroup(660491057);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        int identifier = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
        composer.end(false);
        return identifier;
    }

    /**
     * Draws the plan's recommend badge icon at 24 dp, and draws nothing when the plan has no
     * badge.
     */
    public static final void renderBadge(PlanTextsResult plan, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1083050332);
        int iIntValue = (composer.changedInstance(plan) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            RecommendBadge badge = plan.recommendBadge;
            if (badge != null) {
                // Unlike the discount badge, the icon is not null-checked here: a null icon
                // matches none of the instanceof tests and reaches the throw.
                LuaTables luaTables = badge.icon;
                boolean z = luaTables instanceof DrawableIcon;
                ScaleMode scaleMode = RecordingTelemetry.iconScale;
                if (z) {
                    composer.startReplaceGroup(1570328430);
                    int iResolveDrawableId = resolveDrawableId(((DrawableIcon) luaTables).resourceName, composer);
                    if (iResolveDrawableId != 0) {
                        Modifier modifierD = androidx.compose.foundation.layout.c.d(modifier, 24.0f);
                        EnumEntriesFactory.drawImage(
                                RectUtils.painterResource(iResolveDrawableId, composer, 0), "推荐",
                                androidx.compose.foundation.layout.b.i(modifierD, 0.0f, -8, 1),
                                null, scaleMode, 0.0f, null, composer, 24624, 104);
                    }
                    composer.end(false);
                } else if (luaTables instanceof UrlIcon) {
                    composer.startReplaceGroup(1570952243);
                    ImageRequestBuilder request = new ImageRequestBuilder(context);
                    request.data = ((UrlIcon) luaTables).url;
                    ImageRequests.prepare(request);
                    ProcessState processStateA2 = request.build();
                    Modifier modifierD2 = androidx.compose.foundation.layout.c.d(modifier, 24.0f);
                    RectUtils.asyncImage(
                            processStateA2, "推荐",
                            androidx.compose.foundation.layout.b.i(modifierD2, 0.0f, -8, 1),
                            scaleMode, composer, 1572912, 1976);
                    composer.end(false);
                } else {
                    // Groups are closed before the throw so their starts and ends stay paired.
                    if (!(luaTables instanceof LocalFallback)) {
                        composer.startReplaceGroup(327749387);
                        composer.end(false);
                        throw new HttpException(0);
                    }
                    composer.startReplaceGroup(1571554046);
                    LocalFallback fallbackIcon = (LocalFallback) luaTables;
                    int iResolveDrawableId2 = resolveDrawableId(fallbackIcon.fallbackName, composer);
                    ImageRequestBuilder request2 = new ImageRequestBuilder(context);
                    request2.data = fallbackIcon.url;
                    ImageRequests.prepare(request2);
                    ProcessState processStateA3 = request2.build();
                    Modifier modifierD3 = androidx.compose.foundation.layout.c.d(modifier, 24.0f);
                    Modifier modifierI2 = androidx.compose.foundation.layout.b.i(modifierD3, 0.0f, -8, 1);
                    composer.startReplaceGroup(327809919);
                    PainterHandle fallbackPainter = iResolveDrawableId2 != 0 ? RectUtils.painterResource(
                            iResolveDrawableId2, composer, 0) : null;
                    composer.end(false);
                    RectUtils.asyncImageWithFallback(
                            processStateA3, "推荐", modifierI2, null, fallbackPainter, scaleMode,
                            composer, 48, 6, 31720);
                    composer.end(false);
                }
            }
        }
        ScopeUpdateRecord scopeUpdateRecordT = composer.endRestartGroup();
        if (scopeUpdateRecordT != null) {
            scopeUpdateRecordT.block = new DispatchLambda2(changed, 21, plan, modifier);
        }
    }

    /**
     * One selectable product card: an animated border, a background from the theme, the card
     * content, and an optional recommend badge layered above.
     */
    public static final void renderProductCard(SubscriptionProduct product, boolean isSelected, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        // A null onClick throws here, before any group is started.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1668972168);
        int iIntValue = changed | (composer.changedInstance(product) ? 4 : 2) | (composer.changedFlag(isSelected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // 1171 covers bit 0 plus the unchanged bits of all four parameters (2, 16, 128, 1024).
        // Modifier is never compared here, so 1024 can only come from changed, and skipping needs
        // the caller to set it.
        if ((iIntValue & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The border width animates between 1 and 2 over 200 ms as selection changes.
            ValueHolder3 valueHolder3B = Animations.animateFloat(isSelected ? 2.0f : 1.0f,
                    Collect.tweenSpec(200, 0, null, 6), "border_width",
                    composer, 3120);
            PlanTextsResult planTextsResultBuildProductUiConfig = ProductUiConfigParser.buildProductUiConfig(product);
            ThemeStyle themeStyle = planTextsResultBuildProductUiConfig.theme;
            themeStyle.getClass();
            Color2 firstColor = (Color2) CollectionUtils2.firstOrNull(themeStyle.backgroundGradientColors);
            // The card background takes the first gradient background color, or palette color 13
            // when that list is empty.
            long jL = firstColor != null ? firstColor.packedValue : ColorPalette.paletteColor13;
            Modifier modifierC = androidx.compose.foundation.layout.c.c(modifier, 1.0f);
            BoxAlignment alignment = RecordingTelemetry.badgeAlignment;
            LayoutPolicy boxPolicy = BoxMeasurePolicies.of(alignment, false);
            int i = composer.compoundKeyHash;
            CompositionHandle localMap = composer.currentLocalMap();
            Modifier modifierA = Collect.materializeModifier(composer, modifierC);
            Constants3.defaults.getClass();
            NodeConstructor nodeConstructor = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, boxPolicy);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap);
            NodeUpdater nodeUpdater = ComposeNodeTypes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                StringHelper.writeIntAndPair(i, composer, i, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA);
            androidx.compose.foundation.layout.a aVar = androidx.compose.foundation.layout.a.a;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifierFill = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f);
            float fFloatValue = ((Number) valueHolder3B.getValue()).floatValue();
            float f = 16;
            Modifier modifierS = ExceptionHandler.border(modifierFill, fFloatValue,
                    isSelected ? themeStyle.gradientColors.size() >= 2 ? BrushFactory.gradient(themeStyle.gradientColors) : new SolidBrush(themeStyle.borderColor) : new SolidBrush(themeStyle.borderColorUnselected),
                    PaddingDefaults.all(f));
            composer.startReplaceGroup(5004770);
            // Bits 896 are onClick's flags, and 256 means it changed. The click wrapper is rebuilt
            // only then, or when nothing is remembered yet.
            boolean zI = (iIntValue & 896) == 256;
            Object objK = composer.rememberedValue();
            if (zI || objK == EmptyMarker2.EMPTY) {
                objK = new ClickAction(onClick, 21);
                composer.updateRememberedValue(objK);
            }
            composer.end(false);
            Function0 function0 = (Function0) objK;
            ComposeUtils.renderCard(
                    androidx.compose.foundation.a.e(
                            modifierS,
                            false, null, null, function0, 7),
                    PaddingDefaults.all(f),
                    Intrinsics.resolveContentColor(jL, composer, 0),
                    null, null,
                    EnumEntriesFactory.lambda(
                            1281383024, new ProductCardContent(jL, product, planTextsResultBuildProductUiConfig), composer
                    ),
                    composer, 196608, 24
            );
            composer.startReplaceGroup(-201339243);
            // The badge is drawn after the card in the same box, aligned the same way and with
            // z-index 1, so it sits over the card's edge.
            if (planTextsResultBuildProductUiConfig.recommendBadge != null) {
                renderBadge(
                        planTextsResultBuildProductUiConfig,
                        aVar.a(modifierCompanion, alignment).then(new ZIndexElement(1.0f)),
                        composer, 0);
            }
            composer.end(false);
            composer.end(true);
        }
        ScopeUpdateRecord scopeUpdateRecordT = composer.endRestartGroup();
        if (scopeUpdateRecordT != null) {
            scopeUpdateRecordT.block = new ProductCardRecompose(product, isSelected, onClick, modifier, changed);
        }
    }

    /**
     * Lays out the product type, title and price in a padded column, with type and title grouped
     * tightly in an inner column.
     */
    public static final void renderProductInfo(SubscriptionProduct product, PlanTextsResult plan, Composer composer, int changed) {
        composer.startRestartGroup(593462004);
        int iIntValue = changed | (composer.changedInstance(product) ? 4 : 2) | (composer.changedInstance(plan) ? 32 : 16);
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifierC = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f);
            Modifier modifierO = androidx.compose.foundation.layout.b.n(modifierC, 20, 8, 20, 8);
            ArrangementSpec arrangement = Arrangements.SpaceEvenlyVertical;
            VerticalBias verticalBias = RecordingTelemetry.itemAlignment;
            StackPolicy stackPolicy = BoxPolicy.create(arrangement, verticalBias, composer, 54);
            int i = composer.compoundKeyHash;
            CompositionHandle localMap = composer.currentLocalMap();
            Modifier modifierA = Collect.materializeModifier(composer, modifierO);
            Constants3.defaults.getClass();
            NodeConstructor nodeConstructor = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, stackPolicy);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap);
            NodeUpdater nodeUpdater = ComposeNodeTypes.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                StringHelper.writeIntAndPair(i, composer, i, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA);
            StackPolicy stackPolicy2 = BoxPolicy.create(Arrangements.spacedBy(5), verticalBias, composer, 54);
            int i3 = composer.compoundKeyHash;
            CompositionHandle localMap2 = composer.currentLocalMap();
            Modifier modifierA2 = Collect.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, stackPolicy2);
            ResultUtils.update(composer, ComposeNodeTypes.setLocalMap, localMap2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                StringHelper.writeIntAndPair(i3, composer, i3, nodeUpdater);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, modifierA2);
            // The type is shown by its enum constant name as is, not through a display label.
            TextFactory.renderPlain(
                    product.getType().name(), null, plan.typeColor,
                    FontScaling.toTextUnit(20), TextAlignment.medium, TextStyles.defaultFamily, 0L,
                    null, 0L, 0, false, 0,
                    0, DefaultTextStyle,
                    composer, 1772544, 1572864, 65426);
            TextFactory.renderPlain(
                    product.getTitle(), null, plan.titleColor,
                    FontScaling.toTextUnit(19), TextAlignment.medium, null, 0L,
                    null, 0L, 0, false, 0,
                    0, DefaultTextStyle,
                    composer, 199680, 1572864, 65490);
            // Closes the inner column so the price becomes a sibling of it in the outer column.
            composer.end(true);
            renderPrice(
                    product, plan, composer, iIntValue & 126);
            composer.end(true);
        }
        ScopeUpdateRecord scopeUpdateRecordT = composer.endRestartGroup();
        if (scopeUpdateRecordT != null) {
            scopeUpdateRecordT.block = new ProductPlanRecompose(product, plan, changed, 0);
        }
    }
}
