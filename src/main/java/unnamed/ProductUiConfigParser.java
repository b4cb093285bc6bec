/*
 * Turns a subscription product's optional server UI config map into a PlanTextsResult covering
 * badge, discount, theme, text colors, description highlighting, bar background and
 * purchase-success texts. Each section is read from a top-level key and checked with instanceof.
 * An absent or wrongly typed entry falls back to a default instead of failing. When the map is
 * null, or any exception is thrown while parsing, a minimal result is returned with no badge,
 * default discount and theme, white period and type colors, the palette description color, no
 * highlights, no bar color and default success texts.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ProductUiConfigParser {
    public static final PlanTextsResult buildProductUiConfig(SubscriptionProduct product) {
        // This check runs outside the try, so a null product throws to the caller instead of
        // producing the fallback result.
        Intrinsics.checkNotNullParameter(product, "<this>");
        SubscriptionProduct.VIPType vipType = product.getType();
        product.isRecommended();
        Map serverUIConfig = product.getServerUIConfig();
        // This is also outside the try, so a null type from getType throws rather than falling
        // back.
        Intrinsics.checkNotNullParameter(vipType, "productType");
        DiscountConfig discountConfig = DiscountConfig.DEFAULT;
        if (serverUIConfig == null) {
            Logger2 appLogger = AppLogger.instance;
            appLogger.info("⚠️ [ProductUIConfig] 没有后端配置，使用最小基础配置");
            boolean isSvip = vipType == SubscriptionProduct.VIPType.SVIP;
            ThemeStyle themeStyle = ThemeStyle.DEFAULT;
            // Mirrors the result built in the catch block, so change both together. SVIP gets the
            // svip crown icon, and every other type gets vip_crown2.
            return new PlanTextsResult(null, discountConfig, themeStyle, ColorParser.WHITE, ColorParser.WHITE, ColorPalette.paletteColor18, null, null, null, new SubscriptionPlanTexts(product.getDuration() + "天", "已成功开通{duration}{typeName}", "有效期至{expireDate}", isSvip ? "svip_crown" : "vip_crown2", CollectionsKt.listOf(new String[]{"{duration}", "{typeName}"}), CollectionsKt.listOf("{expireDate}")));
        }
        Logger2 logger = AppLogger.instance;
        logger.info("🎨 [ProductUIConfig] 解析后端UI配置: " + serverUIConfig);
        ThemeStyle themeStyle = ThemeStyle.DEFAULT;

        // Every section below is parsed inside this try, so an exception in any step discards the
        // sections parsed so far and returns the minimal result.
        try {
            Object badgeValue = serverUIConfig.get("recommendBadge");
            Map badgeMap = badgeValue instanceof Map ? (Map) badgeValue : null;
            RecommendBadge recommendBadge = null;
            // A badge is built only when imageUrl is a String; a fallbackName alone yields no
            // badge. With both keys it becomes LocalFallback(url, name), and with only imageUrl it
            // becomes RemoteSource(url).
            if (badgeMap != null) {
                Object imageUrlValue = badgeMap.get("imageUrl");
                String imageUrl = imageUrlValue instanceof String ? (String) imageUrlValue : null;
                Object fallbackNameValue = badgeMap.get("fallbackName");
                String fallbackName = fallbackNameValue instanceof String ? (String) fallbackNameValue : null;
                if (imageUrl != null) {
                    recommendBadge = new RecommendBadge(fallbackName != null ? new LocalFallback(imageUrl, fallbackName) : new RemoteSource(imageUrl));
                }
            }
            // Stays DEFAULT unless the discount map's shouldShow is Boolean true.
            DiscountConfig discountConfig2 = discountConfig;
            Object discountValue = serverUIConfig.get("discount");
            Map discountMap = discountValue instanceof Map ? (Map) discountValue : null;
            if (discountMap != null) {
                Object shouldShowValue = discountMap.get("shouldShow");
                Boolean shouldShow = shouldShowValue instanceof Boolean ? (Boolean) shouldShowValue : null;
                // A missing or non-Boolean shouldShow counts as false, so the string "true" does
                // not enable the discount.
                boolean booleanValue = shouldShow != null ? shouldShow.booleanValue() : false;
                if (booleanValue) {
                    Object originalPriceValue = discountMap.get("originalPrice");
                    String originalPrice = originalPriceValue instanceof String ? (String) originalPriceValue : null;
                    Object discountImageUrlValue = discountMap.get("discountImageUrl");
                    String discountImageUrl = discountImageUrlValue instanceof String ? (String) discountImageUrlValue : null;
                    ImageSource discountImage;
                    // discountImageUrl, with an optional fallbackImageName, takes priority over
                    // discountImageName. If neither is a String, the image is null, and
                    // originalPrice may also be null.
                    if (discountImageUrl != null) {
                        Object fallbackImageNameValue = discountMap.get("fallbackImageName");
                        String fallbackImageName = fallbackImageNameValue instanceof String ? (String) fallbackImageNameValue : null;
                        discountImage = fallbackImageName != null ? new LocalFallback(discountImageUrl, fallbackImageName) : new RemoteSource(discountImageUrl);
                    } else {
                        Object discountImageNameValue = discountMap.get("discountImageName");
                        String discountImageName = discountImageNameValue instanceof String ? (String) discountImageNameValue : null;
                        discountImage = discountImageName != null ? new ImageName(discountImageName) : null;
                    }
                    // booleanValue is always true at this point.
                    discountConfig2 = new DiscountConfig(booleanValue, originalPrice, discountImage);
                }
            }
            Object themeValue = serverUIConfig.get("theme");
            Map themeMap = themeValue instanceof Map ? (Map) themeValue : null;
            ThemeStyle resolvedTheme = themeStyle;
            // The theme is rebuilt only when a theme map is present. Each color falls back to the
            // matching DEFAULT field on its own, so a map holding only primaryColor changes only
            // that color.
            if (themeMap != null) {
                // ColorParser.parse receives the raw map value here, not a String-checked one, and
                // a null return keeps the default.
                Long primary = ColorParser.parse(themeMap.get("primaryColor"));
                long primaryColor = primary != null ? primary : resolvedTheme.primaryColor;
                Long secondary = ColorParser.parse(themeMap.get("secondaryColor"));
                long secondaryColor = secondary != null ? secondary : resolvedTheme.secondaryColor;
                Long border = ColorParser.parse(themeMap.get("borderColor"));
                long borderColor = border != null ? border : resolvedTheme.borderColor;
                Long borderUnselected = ColorParser.parse(themeMap.get("borderColorUnselected"));
                long borderColorUnselected = borderUnselected != null ? borderUnselected : resolvedTheme.borderColorUnselected;
                Object gradientValue = themeMap.get("gradientColors");
                List gradientList = gradientValue instanceof List ? (List) gradientValue : null;
                List gradientColors = resolvedTheme.gradientColors;
                // Entries that fail to parse are dropped, so a three-item list with two parseable
                // colors gives a two-color gradient.
                if (gradientList != null) {
                    ArrayList parsedGradient = new ArrayList();
                    for (Object item : gradientList) {
                        Long color = ColorParser.parse(item);
                        if (color != null) {
                            parsedGradient.add(color);
                        }
                    }
                    // An empty result keeps the default gradient
                    if (!parsedGradient.isEmpty()) {
                        gradientColors = parsedGradient;
                    }
                }
                Object backgroundGradientValue = themeMap.get("backgroundGradientColors");
                List backgroundGradientList = backgroundGradientValue instanceof List ? (List) backgroundGradientValue : null;
                List backgroundGradientColors = resolvedTheme.backgroundGradientColors;
                // Filtered the same way as gradientColors, and a list with no parseable entries
                // keeps the default background gradient.
                if (backgroundGradientList != null) {
                    ArrayList parsedBackgroundGradient = new ArrayList();
                    for (Object item : backgroundGradientList) {
                        Long color = ColorParser.parse(item);
                        if (color != null) {
                            parsedBackgroundGradient.add(color);
                        }
                    }
                    if (!parsedBackgroundGradient.isEmpty()) {
                        backgroundGradientColors = parsedBackgroundGradient;
                    }
                }
                resolvedTheme = new ThemeStyle(primaryColor, secondaryColor, gradientColors, backgroundGradientColors, borderColor, borderColorUnselected);
            }
            // These defaults match the text colors of the minimal result.
            long periodColor = ColorParser.WHITE;
            long typeColor = ColorParser.WHITE;
            long descriptionColor = ColorPalette.paletteColor18;
            Object textColorsValue = serverUIConfig.get("textColors");
            Map textColorsMap = textColorsValue instanceof Map ? (Map) textColorsValue : null;
            // Unlike the theme colors, each text color must first be a String. A non-String value
            // or a failed parse keeps that color's default.
            if (textColorsMap != null) {
                Object periodValue = textColorsMap.get("period");
                String period = periodValue instanceof String ? (String) periodValue : null;
                Long parsedPeriod = period != null ? ColorParser.parse(period) : null;
                if (parsedPeriod != null) {
                    periodColor = parsedPeriod;
                }
                Object typeValue = textColorsMap.get("type");
                String type = typeValue instanceof String ? (String) typeValue : null;
                Long parsedType = type != null ? ColorParser.parse(type) : null;
                if (parsedType != null) {
                    typeColor = parsedType;
                }
                Object descriptionValue = textColorsMap.get("description");
                String description = descriptionValue instanceof String ? (String) descriptionValue : null;
                Long parsedDescription = description != null ? ColorParser.parse(description) : null;
                if (parsedDescription != null) {
                    descriptionColor = parsedDescription;
                }
            }

            Object highlightValue = serverUIConfig.get("descriptionHighlight");
            Map highlightMap = highlightValue instanceof Map ? (Map) highlightValue : null;
            Long descriptionHighlightColor = null;
            ArrayList highlightSubStrings = null;
            // The highlight color may stay null even when the map exists, for example when color
            // is absent but subStrings is present.
            if (highlightMap != null) {
                Object colorValue = highlightMap.get("color");
                String colorText = colorValue instanceof String ? (String) colorValue : null;
                descriptionHighlightColor = colorText != null ? ColorParser.parse(colorText) : null;
                Object subStringsValue = highlightMap.get("subStrings");
                List subStringsList = subStringsValue instanceof List ? (List) subStringsValue : null;
                // Non-String items are dropped, so ["a", 3] gives ["a"]. A list with no strings at
                // all becomes null rather than empty.
                if (subStringsList != null) {
                    highlightSubStrings = new ArrayList();
                    for (Object item : subStringsList) {
                        if (item instanceof String) {
                            highlightSubStrings.add((String) item);
                        }
                    }
                    if (highlightSubStrings.isEmpty()) {
                        highlightSubStrings = null;
                    }
                }
            }

            Object barBackgroundValue = serverUIConfig.get("descriptionBarBackgroundColor");
            String barBackground = barBackgroundValue instanceof String ? (String) barBackgroundValue : null;
            // Stays null unless the value is a String that ColorParser can parse.
            Long descriptionBarBackgroundColor = barBackground != null ? ColorParser.parse(barBackground) : null;
            // SVIP gets the svip crown icon, and every other type gets vip_crown2. This name is
            // also the default icon for the success texts.
            String iconName = vipType == SubscriptionProduct.VIPType.SVIP ? "svip_crown" : "vip_crown2";
            List titleHighlights = CollectionsKt.listOf(new String[]{"{duration}", "{typeName}"});
            List messageHighlights = CollectionsKt.listOf("{expireDate}");

            // The default duration text is the product duration plus a day suffix, so a duration
            // of 30 gives "30天". The templates carry {duration}, {typeName} and {expireDate}
            // placeholders.
            SubscriptionPlanTexts subscriptionPlanTexts = new SubscriptionPlanTexts(product.getDuration() + "天", "已成功开通{duration}{typeName}", "有效期至{expireDate}", iconName, titleHighlights, messageHighlights);
            Object successValue = serverUIConfig.get("purchaseSuccessConfig");
            Map successMap = successValue instanceof Map ? (Map) successValue : null;
            // Without a purchaseSuccessConfig map, the default texts above are kept unchanged.
            // With one, each field falls back on its own.
            if (successMap != null) {
                Object durationTextValue = successMap.get("durationText");
                String durationTextRaw = durationTextValue instanceof String ? (String) durationTextValue : null;
                // A missing durationText keeps the default: the product's own duration.
                String durationText = durationTextRaw == null ? subscriptionPlanTexts.duration : durationTextRaw;
                Object titleTemplateValue = successMap.get("titleTemplate");
                String titleTemplateRaw = titleTemplateValue instanceof String ? (String) titleTemplateValue : null;
                // A non-String titleTemplate is treated as missing and gets the same default
                // template.
                String titleTemplate = titleTemplateRaw == null ? "已成功开通{duration}{typeName}" : titleTemplateRaw;
                Object messageTemplateValue = successMap.get("messageTemplate");
                String messageTemplateRaw = messageTemplateValue instanceof String ? (String) messageTemplateValue : null;
                String messageTemplate = messageTemplateRaw == null ? "有效期至{expireDate}" : messageTemplateRaw;
                Object iconNameValue = successMap.get("iconName");
                String iconNameRaw = iconNameValue instanceof String ? (String) iconNameValue : null;
                String successIconName = iconNameRaw == null ? iconName : iconNameRaw;
                Object titleHighlightsValue = successMap.get("titleHighlights");
                List titleHighlightsList = titleHighlightsValue instanceof List ? (List) titleHighlightsValue : null;
                // A present titleHighlights list replaces the default even if filtering leaves it
                // empty, unlike subStrings, which turns empty into null. For example, [1, 2] gives
                // an empty list.
                if (titleHighlightsList != null) {
                    ArrayList parsedTitleHighlights = new ArrayList();
                    for (Object item : titleHighlightsList) {
                        if (item instanceof String) {
                            parsedTitleHighlights.add((String) item);
                        }
                    }
                    titleHighlights = parsedTitleHighlights;
                }

                Object messageHighlightsValue = successMap.get("messageHighlights");
                List messageHighlightsList = messageHighlightsValue instanceof List ? (List) messageHighlightsValue : null;
                List successMessageHighlights;
                // Same rule as titleHighlights. An absent or non-List value keeps the default
                // {expireDate} highlight list.
                if (messageHighlightsList != null) {
                    ArrayList parsedMessageHighlights = new ArrayList();
                    for (Object item : messageHighlightsList) {
                        if (item instanceof String) {
                            parsedMessageHighlights.add((String) item);
                        }
                    }
                    successMessageHighlights = parsedMessageHighlights;
                } else {
                    successMessageHighlights = subscriptionPlanTexts.expireHighlights;
                }

                subscriptionPlanTexts = new SubscriptionPlanTexts(durationText, titleTemplate, messageTemplate, successIconName, titleHighlights, successMessageHighlights);
            }

            logger.info("✅ [ProductUIConfig] 后端UI配置解析成功");
            // Argument order follows the minimal result, with badge, discount, theme, the three
            // text colors, highlight color, substrings, bar color and texts.
            return new PlanTextsResult(recommendBadge, discountConfig2, resolvedTheme, periodColor, typeColor, descriptionColor, descriptionHighlightColor, highlightSubStrings, descriptionBarBackgroundColor, subscriptionPlanTexts);
        } catch (Exception e) {
            AppLogger.instance.error(e, "❌ [ProductUIConfig] 解析后端UI配置失败，返回最小基础配置");
            boolean isSvip = vipType == SubscriptionProduct.VIPType.SVIP;
            // Both discountConfig and themeStyle are still the DEFAULT values here, so partial
            // results from the try are not reused.
            return new PlanTextsResult(null, discountConfig, themeStyle, ColorParser.WHITE, ColorParser.WHITE, ColorPalette.paletteColor18, null, null, null, new SubscriptionPlanTexts(product.getDuration() + "天", "已成功开通{duration}{typeName}", "有效期至{expireDate}", isSvip ? "svip_crown" : "vip_crown2", CollectionsKt.listOf(new String[]{"{duration}", "{typeName}"}), CollectionsKt.listOf("{expireDate}")));
        }
    }
}
