/*
 * Among the schemas that the accepts predicate lets through, picks the keyword group with the most
 * distinct keywords that all occur in a game-and-mode string. keywords maps a schema to its
 * keyword group strings. multiKeyword limits the scan either to groups of two or more keywords or
 * to single-keyword groups. Returns null when no group matches.
 */
package com.velvitix.pokerrecorder.service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ShowCardKeywordMatcher {
    public static final ShowCardKeywordMatcher INSTANCE = new ShowCardKeywordMatcher();

    private ShowCardKeywordMatcher() {
    }

    public final <T> ShowCardKeywordMatch<T> select(List<? extends T> schemas, String gameAndMode, Function1 keywords, Function1 accepts, boolean multiKeyword) {
        Intrinsics.checkNotNullParameter(schemas, "schemas");
        Intrinsics.checkNotNullParameter(gameAndMode, "gameAndMode");
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Intrinsics.checkNotNullParameter(accepts, "accepts");
        ShowCardKeywordMatch<T> bestMatch = null;
        for (T schema : schemas) {
            if ((Boolean) accepts.invoke(schema)) {
                nextKeyword:
                for (String schemaKeywordGroup : (List<String>) keywords.invoke(schema)) {
                    // A keyword group is comma-separated; every keyword in it must appear in gameAndMode.
                    Iterable keywordParts = (Iterable) StringsKt.split(schemaKeywordGroup, new char[]{','}, false, 0);
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keywordParts, 10));
                    Iterator partIterator = keywordParts.iterator();
                    while (partIterator.hasNext()) {
                        arrayList.add(StringsKt.trim((String) partIterator.next()).toString());
                    }
                    // Parts that are empty after trimming are dropped before counting.
                    ArrayList arrayList2 = new ArrayList();
                    Iterator trimmedIterator = arrayList.iterator();
                    while (trimmedIterator.hasNext()) {
                        Object next = trimmedIterator.next();
                        if (((String) next).length() > 0) {
                            arrayList2.add(next);
                        }
                    }
                    // Passing through a set removes duplicate keywords, so "A,A" counts as one
                    // keyword, not two.
                    List<String> keywordList = (List<String>) CollectionsKt.toList(CollectionsKt.toSet(arrayList2));
                    // The size test must equal multiKeyword. When it is true only groups of two or
                    // more pass, and when it is false only single-keyword groups pass. A group
                    // with no keywords left is always skipped.
                    if (!keywordList.isEmpty() && keywordList.size() >= 2 == multiKeyword) {
                        Iterator<String> keywordIterator = keywordList.iterator();
                        while (true) {
                            if (!keywordIterator.hasNext()) {
                                break;
                            }
                            // The contains check is case-sensitive; one missing keyword abandons
                            // this group and moves on to the schema's next group.
                            if (!StringsKt.contains(gameAndMode, (CharSequence) keywordIterator.next(), false)) {
                                continue nextKeyword;
                            }
                        }
                        // Strictly greater means ties keep the earlier match: a later two-keyword
                        // group does not replace an earlier two-keyword one, while a three-keyword
                        // group does.
                        if (keywordList.size() > (bestMatch == null ? 0 : bestMatch.getKeywordCount())) {
                            bestMatch = new ShowCardKeywordMatch<>(schema, schemaKeywordGroup, keywordList);
                        }
                    }
                }
            }
        }
        return bestMatch;
    }
}
