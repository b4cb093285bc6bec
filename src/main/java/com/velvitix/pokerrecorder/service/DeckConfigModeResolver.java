/*
 * Resolves deck configuration for a play mode: merge layers an override deck over a base deck, and
 * resolvedLookupKeys lists the keys to try when looking up a mode's configuration, adding an older
 * key form for custom modes.
 */
package com.velvitix.pokerrecorder.service;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DeckConfigModeResolver {
    public static final DeckConfigModeResolver INSTANCE = new DeckConfigModeResolver();

    private DeckConfigModeResolver() {
    }

    public final Map<PokerCardLabel, Integer> merge(final Map<PokerCardLabel, Integer> baseDeck, final Map<PokerCardLabel, Integer> overrideDeck) {
        Intrinsics.checkNotNullParameter(baseDeck, "baseDeck");
        Intrinsics.checkNotNullParameter(overrideDeck, "overrideDeck");
        final LinkedHashMap merged = new LinkedHashMap();
        merged.putAll(baseDeck);
        final int whiteboardBaseCount = baseDeck.get(PokerCardLabel.WHITEBOARD) != null ? baseDeck.get(PokerCardLabel.WHITEBOARD) : 0;
        // A base WHITEBOARD count is zeroed unless the override names it; base {WHITEBOARD=2,
        // other=4} with override {other=1} yields {WHITEBOARD=0, other=1}.
        if (whiteboardBaseCount > 0 && !overrideDeck.containsKey(PokerCardLabel.WHITEBOARD)) {
            merged.put(PokerCardLabel.WHITEBOARD, 0);
        }
        // Override entries are written last, so they replace base counts and add labels the base
        // lacks; LinkedHashMap keeps base order first.
        final Iterator<Map.Entry<PokerCardLabel, Integer>> iterator2 = overrideDeck.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry<PokerCardLabel, Integer> element2 = iterator2.next();
            final PokerCardLabel key2 = element2.getKey();
            final int value2 = element2.getValue();
            merged.put(key2, value2);
        }
        return merged;
    }

    public final List<String> resolvedLookupKeys(final String modeKey) {
        Intrinsics.checkNotNullParameter(modeKey, "modeKey");
        final String trimmed = StringsKt.trim(modeKey).toString();
        if (trimmed.length() == 0) {
            return EmptyList.INSTANCE;
        }
        // LinkedHashSet keeps the trimmed key first and drops the legacy key when it repeats it.
        final Set keys = new LinkedHashSet();
        keys.add(trimmed);
        final String legacyKey = legacyLookupKey(trimmed);
        if (legacyKey != null) {
            keys.add(legacyKey);
        }
        return CollectionsKt.toList(keys);
    }

    private final String legacyLookupKey(final String modeKey) {
        // Case-sensitive prefix match on the CUSTOM mode's config name; with that prefix P, "P"
        // maps to "默认" and "Pabc" to "abc", and null means no legacy form.
        if (StringsKt.startsWith(modeKey, PlayMode.CUSTOM.getGameConfigMode(), false)) {
            final String stripped = StringsKt.removePrefix(modeKey, PlayMode.CUSTOM.getGameConfigMode());
            final String legacyKey = stripped.length() == 0 ? "默认" : stripped;
            if (!legacyKey.equals(modeKey)) {
                return legacyKey;
            }
        }
        return null;
    }
}
