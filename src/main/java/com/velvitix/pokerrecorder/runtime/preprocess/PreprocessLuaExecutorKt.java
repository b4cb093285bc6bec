/*
 * Turns loosely typed configuration maps into typed preprocessing settings. Each reader looks up
 * one key, keeps the value only if it has the expected Java type, and then clamps it, rejects it,
 * or falls back to a default or null. Color rules are the core: parseColorRule checks a single
 * rule map, and the list parsers collect rules up to a cap while counting every entry they reject.
 * parseStructuredColorRules merges the active, universal, negative-ring and evidence sections into
 * one resolution, and parseLegacyColorRuleList builds the same shape from a bare list. No helper
 * keeps state, so the calls can run in any order.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PreprocessLuaExecutorKt {
    /**
     * Cap on negative UI ring rules kept from one list; entries after the eighth kept rule are
     * counted as invalid rather than dropped silently.
     */
    private static final int MAX_NEGATIVE_UI_RING_RULES = 8;
    /**
     * Cap that parseHotPathRuleList applies to active, legacy and evidence rule lists; universal
     * candidates use Integer.MAX_VALUE instead.
     */
    private static final int MAX_GLOBAL_ACTIVE_COLOR_RULES = 8;

    /**
     * Returns null, which leaves the feature off, unless "frame_color_skip" is a map with a ratio
     * in (0, 1] and a color rule that parses.
     */
    static final FrameColorSkipConfig frameColorSkipValue(Map<?, ?> data) {
        Object raw = data.get("frame_color_skip");
        Map<?, ?> frame = raw instanceof Map ? (Map<?, ?>) raw : null;
        if (frame == null) {
            return null;
        }
        Double ratio = PreprocessLuaExecutorKt.doubleValue(frame, "min_sample_ratio");
        if (ratio == null) {
            return null;
        }
        double minSampleRatio = ratio;
        // The negated comparisons also reject NaN, because every comparison with NaN is false; for
        // example 0.0 and 1.5 are rejected and 1.0 is accepted.
        if (!(minSampleRatio > 0.0D) || !(minSampleRatio <= 1.0D)) {
            return null;
        }
        ActiveRegionColorRule colorRule = PreprocessLuaExecutorKt.parseColorRule(frame.get("color_rule"));
        if (colorRule == null) {
            return null;
        }
        return new FrameColorSkipConfig(colorRule, minSampleRatio);
    }

    /**
     * A missing or non-map section is read as an empty map, so every field takes its default:
     * enabled true, min points 1, apply to hand true, include defaults true, no extra rules.
     */
    private static final ParsedEvidenceConfig parseEvidenceConfig(Map<?, ?> data) {
        Object raw = data.get("evidence");
        Map<?, ?> evidence = raw instanceof Map ? (Map<?, ?>) raw : null;
        if (evidence == null) {
            evidence = MapsKt.emptyMap();
        }
        Boolean flag = PreprocessLuaExecutorKt.booleanValue(evidence, "enabled");
        boolean enabled = flag != null ? flag.booleanValue() : true;
        Integer n = PreprocessLuaExecutorKt.intValue(evidence, "min_points");
        // Negative counts are clamped up to 0.
        int minPoints = Math.max(0, n != null ? n.intValue() : 1);
        flag = PreprocessLuaExecutorKt.booleanValue(evidence, "apply_to_hand");
        boolean applyToHand = flag != null ? flag.booleanValue() : true;
        flag = PreprocessLuaExecutorKt.booleanValue(evidence, "include_defaults");
        boolean includeDefaults = flag != null ? flag.booleanValue() : true;
        Object rawRulesValue = evidence.get("rules");
        List<?> rawRules = rawRulesValue instanceof List ? (List<?>) rawRulesValue : null;
        if (rawRules == null) {
            rawRules = CollectionsKt.emptyList();
        }
        // Evidence rules go through the hot-path parser, so at most eight custom rules are kept
        // and any beyond that add to the invalid count.
        ParsedRules parsed = PreprocessLuaExecutorKt.parseHotPathRuleList(rawRules);
        List rules = ActiveRegionEvidenceConfig.Companion.defaultRules();
        // With defaults included, custom rules are appended after the built-in ones. Without
        // defaults, custom rules replace them only if at least one parsed; otherwise the built-in
        // rules stay.
        if (includeDefaults) {
            rules = CollectionsKt.plus((Collection) rules, (Iterable) parsed.getRules());
        } else if (!parsed.getRules().isEmpty()) {
            rules = parsed.getRules();
        }
        // A reason is set only when defaults were opted out, rules were supplied, and none parsed.
        // For example include_defaults false with rules [{}] gives no parsed rules, an invalid
        // count of 1, and this reason.
        String fallbackReason = !includeDefaults && !rawRules.isEmpty() && parsed.getRules().isEmpty() ? "evidence_rules_invalid_defaulted" : null;
        return new ParsedEvidenceConfig(new ActiveRegionEvidenceConfig(enabled, minPoints, applyToHand, includeDefaults, rules), parsed.getInvalidCount(), fallbackReason);
    }

    /**
     * The caller's fallbackReason is passed through unchanged, next to the reason coming from the
     * evidence section.
     */
    static final ActiveRegionColorRuleResolution parseStructuredColorRules(Map<?, ?> data, String fallbackReason) {
        Map<?, ?> emptyMap = MapsKt.emptyMap();
        List<?> emptyList = CollectionsKt.emptyList();
        // "keyword_direct" takes precedence over the older "active" section
        Object rawActive = data.get("keyword_direct");
        Map<?, ?> active = rawActive instanceof Map ? (Map<?, ?>) rawActive : null;
        if (active == null) {
            Object rawLegacyActive = data.get("active");
            active = rawLegacyActive instanceof Map ? (Map<?, ?>) rawLegacyActive : null;
            if (active == null) {
                active = emptyMap;
            }
        }
        // Every section falls back to an empty map and then to an empty rule list, so a missing
        // section yields no rules and adds nothing to the invalid count.
        Object rawActiveRulesValue = active.get("rules");
        List<?> rawActiveRules = rawActiveRulesValue instanceof List ? (List<?>) rawActiveRulesValue : null;
        if (rawActiveRules == null) {
            rawActiveRules = emptyList;
        }
        ParsedRules activeRules = PreprocessLuaExecutorKt.parseHotPathRuleList(rawActiveRules);
        Boolean matchedValue = PreprocessLuaExecutorKt.booleanValue(active, "matched");
        // Without an explicit boolean, "matched" is true exactly when at least one active rule
        // parsed.
        boolean matched = matchedValue != null ? matchedValue.booleanValue() : !activeRules.getRules().isEmpty();
        Object rawMatchedKeywords = active.get("matched_keywords");
        List<?> matchedKeywordValues = rawMatchedKeywords instanceof List ? (List<?>) rawMatchedKeywords : null;
        if (matchedKeywordValues == null) {
            matchedKeywordValues = emptyList;
        }
        // Keywords are filtered in two passes, first dropping non-strings and then blank strings,
        // and their order is kept.
        ArrayList<String> keywordStrings = new ArrayList<>();
        for (Object element : matchedKeywordValues) {
            String keyword = element instanceof String ? (String) element : null;
            if (keyword == null) continue;
            keywordStrings.add(keyword);
        }
        ArrayList<String> matchedKeywords = new ArrayList<>();
        for (String keyword : keywordStrings) {
            if (StringsKt.isBlank(keyword)) continue;
            matchedKeywords.add(keyword);
        }
        Object rawUniversal = data.get("universal_candidates");
        Map<?, ?> universal = rawUniversal instanceof Map ? (Map<?, ?>) rawUniversal : null;
        if (universal == null) {
            universal = emptyMap;
        }
        Object rawUniversalRulesValue = universal.get("rules");
        List<?> rawUniversalRules = rawUniversalRulesValue instanceof List ? (List<?>) rawUniversalRulesValue : null;
        if (rawUniversalRules == null) {
            rawUniversalRules = emptyList;
        }
        // Universal candidates have no size cap, unlike the active and negative lists.
        ParsedRules universalRules = PreprocessLuaExecutorKt.parseCandidateRuleList(rawUniversalRules);
        Object rawNegative = data.get("negative_ui_rings");
        Map<?, ?> negative = rawNegative instanceof Map ? (Map<?, ?>) rawNegative : null;
        if (negative == null) {
            negative = emptyMap;
        }
        Object rawNegativeRulesValue = negative.get("rules");
        List<?> rawNegativeRules = rawNegativeRulesValue instanceof List ? (List<?>) rawNegativeRulesValue : null;
        if (rawNegativeRules == null) {
            rawNegativeRules = emptyList;
        }
        // At most eight negative rules are kept, and each is wrapped with its own id.
        ParsedNegativeUiRingRules negativeRules = PreprocessLuaExecutorKt.parseNegativeUiRingRules(rawNegativeRules);
        Boolean negativeMatchedValue = PreprocessLuaExecutorKt.booleanValue(negative, "matched");
        // Same default as for the active section: matched when any negative rule parsed.
        boolean negativeMatched = negativeMatchedValue != null ? negativeMatchedValue.booleanValue() : !negativeRules.getRules().isEmpty();
        Object rawNegativeKeywords = negative.get("matched_keywords");
        List<?> negativeKeywordValues = rawNegativeKeywords instanceof List ? (List<?>) rawNegativeKeywords : null;
        if (negativeKeywordValues == null) {
            negativeKeywordValues = emptyList;
        }
        ArrayList<String> negativeKeywordStrings = new ArrayList<>();
        for (Object element : negativeKeywordValues) {
            String keyword = element instanceof String ? (String) element : null;
            if (keyword == null) continue;
            negativeKeywordStrings.add(keyword);
        }
        ArrayList<String> negativeMatchedKeywords = new ArrayList<>();
        for (String keyword : negativeKeywordStrings) {
            if (StringsKt.isBlank(keyword)) continue;
            negativeMatchedKeywords.add(keyword);
        }
        ParsedEvidenceConfig evidence = PreprocessLuaExecutorKt.parseEvidenceConfig(data);
        // The invalid count adds up rejections from all four sections. The active rule list is
        // passed in two argument positions.
        return new ActiveRegionColorRuleResolution(true, "preprocess_lua", activeRules.getRules(), activeRules.getInvalidCount() + universalRules.getInvalidCount() + negativeRules.getInvalidCount() + evidence.getInvalidCount(), evidence.getFallbackReason(), fallbackReason, evidence.getConfig(), matched, matchedKeywords, activeRules.getRules(), universalRules.getRules(), negativeMatched, negativeMatchedKeywords, negativeRules.getRules());
    }

    /**
     * Parses the list with the hot-path cap. The evidence config is fixed to the same values
     * parseEvidenceConfig uses by default, and the universal, negative and keyword lists are
     * empty. The matched flag is true exactly when some rule parsed.
     */
    static final ActiveRegionColorRuleResolution parseLegacyColorRuleList(List<?> rawRules, String fallbackReason) {
        ParsedRules parsed = PreprocessLuaExecutorKt.parseHotPathRuleList(rawRules);
        return new ActiveRegionColorRuleResolution(true, "preprocess_lua", parsed.getRules(), parsed.getInvalidCount(), null, fallbackReason, new ActiveRegionEvidenceConfig(true, 1, true, true, ActiveRegionEvidenceConfig.Companion.defaultRules()), !parsed.getRules().isEmpty(), CollectionsKt.emptyList(), parsed.getRules(), CollectionsKt.emptyList(), false, CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * A present number is clamped to [0.1, 3.0] before narrowing to float, so 5 becomes 3.0f. An
     * absent or non-number value returns the default without clamping.
     */
    private static final float cardSuitRecognitionConfigValue$factor(Map<?, ?> map, String key, float defaultValue) {
        Double d = PreprocessLuaExecutorKt.doubleValue(map, key);
        if (d != null) {
            return (float) RangesKt.coerceIn(d.doubleValue(), 0.1, 3.0);
        }
        return defaultValue;
    }

    private static final ParsedRules parseCandidateRuleList(List<?> rawRules) {
        // Integer.MAX_VALUE as the limit means the size check never rejects an entry.
        return PreprocessLuaExecutorKt.parseRuleList(rawRules, Integer.MAX_VALUE);
    }

    /**
     * Accepts any Number and truncates it through intValue, so 2.9 gives 2; a string such as "3"
     * gives null.
     */
    private static final Integer intValue(Map<?, ?> map, String key) {
        Object v = map.get(key);
        Number n = v instanceof Number ? (Number) v : null;
        return n != null ? Integer.valueOf(n.intValue()) : null;
    }

    static final int horizontalMergeGapSamplePointsValue(Map<String, ? extends Object> data) {
        Integer n = PreprocessLuaExecutorKt.intValue(data, "horizontal_merge_gap_sample_points");
        // Defaults to 8, and negative values clamp to 0.
        return Math.max(0, n != null ? n.intValue() : 8);
    }

    private static final Boolean booleanValue(Map<?, ?> map, String key) {
        Object v = map.get(key);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    /**
     * Once eight rules are kept, every later entry counts as invalid even if well formed. The size
     * check short-circuits, so parseColorRule is not called for those entries.
     */
    private static final ParsedNegativeUiRingRules parseNegativeUiRingRules(List<?> rawRules) {
        ArrayList<NegativeUiRingRule> rules = new ArrayList<>();
        int invalidCount = 0;
        for (Object r : rawRules) {
            ActiveRegionColorRule core;
            if (rules.size() >= MAX_NEGATIVE_UI_RING_RULES || (core = PreprocessLuaExecutorKt.parseColorRule(r)) == null) {
                ++invalidCount;
                continue;
            }
            rules.add(new NegativeUiRingRule(core.getId(), core));
        }
        return new ParsedNegativeUiRingRules(rules, invalidCount);
    }

    /**
     * Entries that fail to parse and entries over the limit both count as invalid. For example,
     * ten valid entries with limit 8 give 8 rules and an invalid count of 2.
     */
    private static final ParsedRules parseRuleList(List<?> rawRules, int limit) {
        ArrayList<ActiveRegionColorRule> rules = new ArrayList<>();
        int invalidCount = 0;
        for (Object r : rawRules) {
            ActiveRegionColorRule parsed;
            if (rules.size() >= limit || (parsed = PreprocessLuaExecutorKt.parseColorRule(r)) == null) {
                ++invalidCount;
                continue;
            }
            rules.add(parsed);
        }
        return new ParsedRules(rules, invalidCount);
    }

    private static final ParsedRules parseHotPathRuleList(List<?> rawRules) {
        return PreprocessLuaExecutorKt.parseRuleList(rawRules, MAX_GLOBAL_ACTIVE_COLOR_RULES);
    }

    private static final Integer colorDifferenceValue(Map<?, ?> map, String key) {
        Integer n = PreprocessLuaExecutorKt.intValue(map, key);
        // Clamped to [-255, 255], the full range of a difference between two channels that each
        // run from 0 to 255.
        return n != null ? RangesKt.coerceIn(n.intValue(), -255, 255) : null;
    }

    static final String stringValue(Map<?, ?> data, String key) {
        Object v = data.get(key);
        // Non-strings give null; the text is not trimmed or changed in case.
        return v instanceof String ? (String) v : null;
    }

    static final Double doubleValue(Map<?, ?> data, String key) {
        Object v = data.get(key);
        Number n = v instanceof Number ? (Number) v : null;
        // Any Number is widened to double, so integer values are accepted too.
        return n != null ? Double.valueOf(n.doubleValue()) : null;
    }

    static final Integer targetSizeValue(Map<String, ? extends Object> data, String key) {
        Integer n = PreprocessLuaExecutorKt.intValue(data, key);
        // Only 320 or 640 pass; any other value, including a missing one, gives null, so 480 gives
        // null.
        return (n == null || n != 320) && (n == null || n != 640) ? null : n;
    }

    static final int minRegionSamplePointsValue(Map<String, ? extends Object> data) {
        Integer n = PreprocessLuaExecutorKt.intValue(data, "min_region_sample_points");
        // Defaults to 304, and negative values clamp to 0.
        return Math.max(0, n != null ? n.intValue() : 304);
    }

    static final int minRegionAreaValue(Map<String, ? extends Object> data) {
        Integer n = PreprocessLuaExecutorKt.intValue(data, "min_region_area_px");
        // Defaults to 400, and negative values clamp to 0.
        return Math.max(0, n != null ? n.intValue() : 400);
    }

    static final double stableMinSupportRatioValue(Map<?, ?> data) {
        Double d = PreprocessLuaExecutorKt.doubleValue(data, "stable_min_support_ratio");
        double ratio = d != null ? d.doubleValue() : 0.4;
        // Defaults to 0.4 and is clamped to [0, 1], so 1.7 becomes 1.0.
        return RangesKt.coerceIn(ratio, 0.0, 1.0);
    }

    /**
     * A rule needs a non-blank string id and all six channel bounds; if any of them is missing or
     * not a number, the whole rule is null.
     */
    private static final ActiveRegionColorRule parseColorRule(Object raw) {
        Map<?, ?> data = raw instanceof Map ? (Map<?, ?>) raw : null;
        if (data == null) {
            return null;
        }
        Object rawId = data.get("id");
        String id = rawId instanceof String ? (String) rawId : null;
        if (id == null || StringsKt.isBlank(id)) {
            return null;
        }
        Integer n = PreprocessLuaExecutorKt.intValue(data, "r_min");
        if (n == null) {
            return null;
        }
        // Bounds are clamped before the order check, so r_min 300 with r_max 280 both become 255
        // and the rule is accepted.
        int rMin = RangesKt.coerceIn(n.intValue(), 0, 255);
        n = PreprocessLuaExecutorKt.intValue(data, "r_max");
        if (n == null) {
            return null;
        }
        int rMax = RangesKt.coerceIn(n.intValue(), 0, 255);
        n = PreprocessLuaExecutorKt.intValue(data, "g_min");
        if (n == null) {
            return null;
        }
        int gMin = RangesKt.coerceIn(n.intValue(), 0, 255);
        n = PreprocessLuaExecutorKt.intValue(data, "g_max");
        if (n == null) {
            return null;
        }
        int gMax = RangesKt.coerceIn(n.intValue(), 0, 255);
        n = PreprocessLuaExecutorKt.intValue(data, "b_min");
        if (n == null) {
            return null;
        }
        int bMin = RangesKt.coerceIn(n.intValue(), 0, 255);
        n = PreprocessLuaExecutorKt.intValue(data, "b_max");
        if (n == null) {
            return null;
        }
        int bMax = RangesKt.coerceIn(n.intValue(), 0, 255);
        // Inverted channel ranges reject the rule, checked after clamping.
        if (rMin > rMax || gMin > gMax || bMin > bMax) {
            return null;
        }
        // The difference bounds are optional; their order is checked only when both ends of a pair
        // are present.
        Integer rMinusGMin = PreprocessLuaExecutorKt.colorDifferenceValue(data, "r_minus_g_min");
        Integer rMinusGMax = PreprocessLuaExecutorKt.colorDifferenceValue(data, "r_minus_g_max");
        Integer rMinusBMin = PreprocessLuaExecutorKt.colorDifferenceValue(data, "r_minus_b_min");
        Integer rMinusBMax = PreprocessLuaExecutorKt.colorDifferenceValue(data, "r_minus_b_max");
        Integer gMinusBMin = PreprocessLuaExecutorKt.colorDifferenceValue(data, "g_minus_b_min");
        Integer gMinusBMax = PreprocessLuaExecutorKt.colorDifferenceValue(data, "g_minus_b_max");
        if (rMinusGMin != null && rMinusGMax != null && rMinusGMin > rMinusGMax) {
            return null;
        }
        if (rMinusBMin != null && rMinusBMax != null && rMinusBMin > rMinusBMax) {
            return null;
        }
        if (gMinusBMin != null && gMinusBMax != null && gMinusBMin > gMinusBMax) {
            return null;
        }
        n = PreprocessLuaExecutorKt.intValue(data, "max_channel_delta");
        // An optional limit, clamped to [0, 255] when present.
        Integer maxChannelDelta = n != null ? Integer.valueOf(RangesKt.coerceIn(n.intValue(), 0, 255)) : null;
        String dominantChannel = PreprocessLuaExecutorKt.stringValue(data, "dominant_channel");
        if (dominantChannel != null) {
            // Lowercasing uses Locale.ROOT, so "R" becomes "r"; any value other than r, g or b
            // becomes null instead of rejecting the rule.
            dominantChannel = dominantChannel.toLowerCase(Locale.ROOT);
            dominantChannel = dominantChannel.equals("r") || dominantChannel.equals("g") || dominantChannel.equals("b") ? dominantChannel : null;
        }
        n = PreprocessLuaExecutorKt.intValue(data, "min_dominance");
        // Optional like max_channel_delta, and clamped the same way.
        Integer minDominance = n != null ? Integer.valueOf(RangesKt.coerceIn(n.intValue(), 0, 255)) : null;
        return new ActiveRegionColorRule(id, rMin, rMax, gMin, gMax, bMin, bMax, maxChannelDelta, dominantChannel, minDominance, rMinusGMin, rMinusGMax, rMinusBMin, rMinusBMax, gMinusBMin, gMinusBMax);
    }

    /**
     * A missing section gives the defaults: enabled, aspect ratio threshold 4.0, min width ratio
     * 0.45, overlap 48 px. Values read from the map are not clamped.
     */
    static final OverlaySplitConfig overlaySplitValue(Map<String, ? extends Object> data) {
        Object cfg = data.get("overlay_split");
        Map<?, ?> overlay = cfg instanceof Map ? (Map<?, ?>) cfg : null;
        if (overlay == null) {
            overlay = MapsKt.emptyMap();
        }
        Boolean flag = PreprocessLuaExecutorKt.booleanValue(overlay, "enabled");
        boolean enabled = flag != null ? flag.booleanValue() : true;
        Double d = PreprocessLuaExecutorKt.doubleValue(overlay, "aspect_ratio_threshold");
        double aspectRatio = d != null ? d.doubleValue() : 4.0;
        d = PreprocessLuaExecutorKt.doubleValue(overlay, "min_width_ratio");
        double minWidthRatio = d != null ? d.doubleValue() : 0.45;
        Integer n = PreprocessLuaExecutorKt.intValue(overlay, "overlap_px");
        int overlap = n != null ? n.intValue() : 48;
        // The last four constructor arguments are fixed here and cannot be set from the map.
        return new OverlaySplitConfig(enabled, aspectRatio, minWidthRatio, overlap, 2.0, 0.20, 0.34, 6);
    }

    /**
     * An absent section returns the fallback object itself. Otherwise each field falls back on its
     * own to the matching fallback value, and the result is always tagged "preprocess_lua".
     */
    static final CardSuitRecognitionConfig cardSuitRecognitionConfigValue(Map<?, ?> data, CardSuitRecognitionConfig fallback) {
        Object cfg = data.get("card_suit_recognition");
        Map<?, ?> cardSuitCfg = cfg instanceof Map ? (Map<?, ?>) cfg : null;
        if (cardSuitCfg == null) {
            return fallback;
        }
        float belowWidthFactor = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue$factor(cardSuitCfg, "below_width_factor", fallback.getBelowWidthFactor());
        float belowHeightFactor = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue$factor(cardSuitCfg, "below_height_factor", fallback.getBelowHeightFactor());
        float rightWidthFactor = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue$factor(cardSuitCfg, "right_width_factor", fallback.getRightWidthFactor());
        float rightHeightFactor = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue$factor(cardSuitCfg, "right_height_factor", fallback.getRightHeightFactor());
        Boolean flag = PreprocessLuaExecutorKt.booleanValue(cardSuitCfg, "enabled");
        boolean enabled = flag != null ? flag.booleanValue() : fallback.getEnabled();
        flag = PreprocessLuaExecutorKt.booleanValue(cardSuitCfg, "dealer_hand_scan_right");
        boolean dealerHandScanRight = flag != null ? flag.booleanValue() : fallback.getDealerHandScanRight();
        flag = PreprocessLuaExecutorKt.booleanValue(cardSuitCfg, "wild_joker_enabled");
        boolean wildJokerEnabled = flag != null ? flag.booleanValue() : fallback.getWildJokerEnabled();
        // Special card types can only be switched off here, never switched on
        boolean eagleCardEnabled = false;
        // With the fallback flag on and no key, the result is true; with the fallback flag off,
        // even true in the map gives false.
        if (fallback.getEagleCardEnabled()) {
            flag = PreprocessLuaExecutorKt.booleanValue(cardSuitCfg, "eagle_card_enabled");
            eagleCardEnabled = flag != null ? flag.booleanValue() : true;
        }
        boolean dragonCardEnabled = false;
        if (fallback.getDragonCardEnabled()) {
            flag = PreprocessLuaExecutorKt.booleanValue(cardSuitCfg, "dragon_card_enabled");
            dragonCardEnabled = flag != null ? flag.booleanValue() : true;
        }
        boolean whiteboardCardEnabled = false;
        if (fallback.getWhiteboardCardEnabled()) {
            flag = PreprocessLuaExecutorKt.booleanValue(cardSuitCfg, "whiteboard_card_enabled");
            whiteboardCardEnabled = flag != null ? flag.booleanValue() : true;
        }
        // The max width is raised to at least the wider of the below and right factors. For
        // example below 1.2, right 1.6 and max 1.0 give 1.6.
        float maxWidthFactor = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue$factor(cardSuitCfg, "max_width_factor", fallback.getMaxWidthFactor());
        float widestFactor = Math.max(belowWidthFactor, rightWidthFactor);
        maxWidthFactor = maxWidthFactor < widestFactor ? widestFactor : maxWidthFactor;
        // The height is raised in the same way, to at least the taller of the below and right
        // height factors.
        float maxHeightFactor = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue$factor(cardSuitCfg, "max_height_factor", fallback.getMaxHeightFactor());
        float tallestFactor = Math.max(belowHeightFactor, rightHeightFactor);
        maxHeightFactor = maxHeightFactor < tallestFactor ? tallestFactor : maxHeightFactor;
        float belowMaxGlyphHeightFactor = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue$factor(cardSuitCfg, "below_max_glyph_height_factor", fallback.getBelowMaxGlyphHeightFactor());
        float rightMaxGlyphHeightFactor = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue$factor(cardSuitCfg, "right_max_glyph_height_factor", fallback.getRightMaxGlyphHeightFactor());
        flag = PreprocessLuaExecutorKt.booleanValue(cardSuitCfg, "boundary_expansion_enabled");
        boolean boundaryExpansionEnabled = flag != null ? flag.booleanValue() : fallback.getBoundaryExpansionEnabled();
        Double d = PreprocessLuaExecutorKt.doubleValue(cardSuitCfg, "max_mse_exclusive");
        // MSE is clamped to [0.1, 225.0]; both color margins below are clamped to [0, 1]. A
        // missing value uses the fallback without clamping.
        double maxMse = d != null ? RangesKt.coerceIn(d.doubleValue(), 0.1, 225.0) : fallback.getMaxMseExclusive();
        d = PreprocessLuaExecutorKt.doubleValue(cardSuitCfg, "red_min_margin");
        double redMinMargin = d != null ? RangesKt.coerceIn(d.doubleValue(), 0.0, 1.0) : fallback.getRedMinMargin();
        d = PreprocessLuaExecutorKt.doubleValue(cardSuitCfg, "black_min_margin");
        double blackMinMargin = d != null ? RangesKt.coerceIn(d.doubleValue(), 0.0, 1.0) : fallback.getBlackMinMargin();
        return new CardSuitRecognitionConfig("preprocess_lua", enabled, dealerHandScanRight, wildJokerEnabled, eagleCardEnabled, dragonCardEnabled, whiteboardCardEnabled, belowWidthFactor, belowHeightFactor, rightWidthFactor, rightHeightFactor, maxWidthFactor, maxHeightFactor, belowMaxGlyphHeightFactor, rightMaxGlyphHeightFactor, boundaryExpansionEnabled, maxMse, redMinMargin, blackMinMargin, false);
    }
}
