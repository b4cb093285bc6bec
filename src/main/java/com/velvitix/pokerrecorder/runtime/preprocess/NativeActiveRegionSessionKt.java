/*
 * Derives, from bright colour rules, a companion rule that accepts much darker pixels of a similar
 * tint, and appends those derived rules to an existing rule list. toDerivedDarkGlyphEvidenceRule
 * computes the luma of a rule's mid colour and returns null below 185. Otherwise it lowers each
 * channel range and widens each channel-difference bound, clamping every result to a fixed window.
 * withDerivedDarkGlyphEvidence passes each source rule through it and drops any result whose id is
 * already present. It returns the input list itself when nothing new survives.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Collection;
import java.util.List;

import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

public final class NativeActiveRegionSessionKt {
   private static final int MIN_DERIVED_EVIDENCE_ACTIVE_LUMA = 185;
   private static final int DERIVED_EVIDENCE_UPPER_OFFSET = 70;
   private static final int MIN_DERIVED_EVIDENCE_UPPER = 90;
   private static final int MAX_DERIVED_EVIDENCE_UPPER = 150;
   private static final int DERIVED_EVIDENCE_LOWER_OFFSET = 190;
   private static final int DERIVED_EVIDENCE_BLUE_UPPER_OFFSET = 50;
   private static final int MIN_DERIVED_EVIDENCE_BLUE_UPPER = 70;
   private static final int MAX_DERIVED_EVIDENCE_BLUE_UPPER = 130;
   private static final int DERIVED_EVIDENCE_BLUE_LOWER_OFFSET = 140;
   private static final int DERIVED_EVIDENCE_MAX_DELTA_OFFSET = 35;
   private static final int MAX_DERIVED_EVIDENCE_MAX_DELTA = 150;
   private static final int DERIVED_EVIDENCE_RG_EXPAND_BELOW = 40;
   private static final int DERIVED_EVIDENCE_RG_EXPAND_ABOVE = 30;
   private static final int MIN_DERIVED_EVIDENCE_CHANNEL_DIFF = -80;
   private static final int MAX_DERIVED_EVIDENCE_CHANNEL_DIFF = 80;
   private static final int DERIVED_EVIDENCE_RB_EXPAND_BELOW = 70;
   private static final int DERIVED_EVIDENCE_RB_EXPAND_ABOVE = 45;
   private static final int MIN_DERIVED_EVIDENCE_RB_DIFF = -35;
   private static final int MAX_DERIVED_EVIDENCE_RB_DIFF = 155;
   private static final int DERIVED_EVIDENCE_GB_EXPAND_BELOW = 45;
   private static final int DERIVED_EVIDENCE_GB_EXPAND_ABOVE = 35;
   private static final int MIN_DERIVED_EVIDENCE_GB_DIFF = -20;
   private static final int MAX_DERIVED_EVIDENCE_GB_DIFF = 130;
   private static final int DEFAULT_DERIVED_EVIDENCE_MAX_DELTA = 90;
   private static final int DEFAULT_DERIVED_EVIDENCE_R_MINUS_G_MIN = -40;
   private static final int DEFAULT_DERIVED_EVIDENCE_R_MINUS_G_MAX = 40;
   private static final int DEFAULT_DERIVED_EVIDENCE_R_MINUS_B_MIN = -10;
   private static final int DEFAULT_DERIVED_EVIDENCE_R_MINUS_B_MAX = 105;
   private static final int DEFAULT_DERIVED_EVIDENCE_G_MINUS_B_MIN = 0;
   private static final int DEFAULT_DERIVED_EVIDENCE_G_MINUS_B_MAX = 95;

   /**
    * Integer division runs before weighting, so midpoints are truncated. Example: every channel
    * spanning 200..255 gives a midpoint of 227 and luma (67873 + 133249 + 25878) / 1000 = 227,
    * which passes the 185 check.
    */
   private static final ActiveRegionColorRule toDerivedDarkGlyphEvidenceRule(ActiveRegionColorRule rule) {
      int rMin = rule.getRMin();
      int rMax = rule.getRMax();
      int gMin = rule.getGMin();
      int gMax = rule.getGMax();
      int bMin = rule.getBMin();
      int bMax = rule.getBMax();
      int weightedR = (rMax + rMin) / 2 * 299;
      int weightedG = (gMax + gMin) / 2 * 587;
      int weightedB = (bMax + bMin) / 2 * 114;
      // Luma of the rule's mid colour; only bright rules get a dark-glyph counterpart
      if ((weightedB + weightedR + weightedG) / 1000 < 185) {
         return null;
      } else {
         String id = rule.getId() + "_dark_glyph_evidence";
         // Maxima are shifted down and clamped into a fixed window; for 255, 255 - 70 = 185 is
         // capped to 150 and blue 255 - 50 = 205 is capped to 130.
         int derivedRMax = RangesKt.coerceIn(rule.getRMax() - 70, 90, 150);
         int derivedGMax = RangesKt.coerceIn(rule.getGMax() - 70, 90, 150);
         int derivedBMax = RangesKt.coerceIn(rule.getBMax() - 50, 70, 130);
         // Each minimum is clamped into 0..its derived maximum, so the range can never invert;
         // rMin 200 gives 10 and bMin 200 gives 60.
         int derivedRMin = RangesKt.coerceIn(rule.getRMin() - 190, 0, derivedRMax);
         int derivedGMin = RangesKt.coerceIn(rule.getGMin() - 190, 0, derivedGMax);
         int derivedBMin = RangesKt.coerceIn(rule.getBMin() - 140, 0, derivedBMax);
         Integer maxChannelDelta = rule.getMaxChannelDelta();
         // A missing delta bound defaults to 90, then widens by 35 and is capped at 150: null
         // gives 125, while 130 gives 165, which is capped to 150.
         int maxDelta = 90;
         if (maxChannelDelta != null) {
            maxDelta = maxChannelDelta.intValue();
         }

         maxDelta += 35;
         int derivedMaxDelta = 150;
         if (maxDelta <= 150) {
            derivedMaxDelta = maxDelta;
         }

         Integer rMinusGMin = rule.getRMinusGMin();
         // A missing lower red-minus-green bound defaults to -40, drops by 40 and is floored at
         // -80, so null yields -80.
         int rgLow = -40;
         if (rMinusGMin != null) {
            rgLow = rMinusGMin.intValue();
         }

         rgLow -= 40;
         int derivedRMinusGMin = -80;
         if (rgLow >= -80) {
            derivedRMinusGMin = rgLow;
         }

         Integer rMinusGMax = rule.getRMinusGMax();
         // A missing upper bound defaults to 40, grows by 30 and is capped at 80, so null yields
         // 70.
         int rgHigh = 40;
         if (rMinusGMax != null) {
            rgHigh = rMinusGMax.intValue();
         }

         rgHigh += 30;
         int derivedRMinusGMax = 80;
         if (rgHigh <= 80) {
            derivedRMinusGMax = rgHigh;
         }

         Integer rMinusBMin = rule.getRMinusBMin();
         // Default -10 minus 70 is -80, which the -35 floor raises, so null yields -35; a source
         // bound of 50 gives -20.
         int rbLow = -10;
         if (rMinusBMin != null) {
            rbLow = rMinusBMin.intValue();
         }

         rbLow -= 70;
         int derivedRMinusBMin = -35;
         if (rbLow >= -35) {
            derivedRMinusBMin = rbLow;
         }

         Integer rMinusBMax = rule.getRMinusBMax();
         // Default 105 plus 45 is 150, under the 155 cap, so null yields 150.
         int rbHigh = 105;
         if (rMinusBMax != null) {
            rbHigh = rMinusBMax.intValue();
         }

         rbHigh += 45;
         int derivedRMinusBMax = 155;
         if (rbHigh <= 155) {
            derivedRMinusBMax = rbHigh;
         }

         Integer gMinusBMin = rule.getGMinusBMin();
         // Default 0 minus 45 is -45, which the -20 floor raises, so null yields -20.
         int gbLow = 0;
         if (gMinusBMin != null) {
            gbLow = gMinusBMin.intValue();
         }

         gbLow -= 45;
         int derivedGMinusBMin = -20;
         if (gbLow >= -20) {
            derivedGMinusBMin = gbLow;
         }

         Integer gMinusBMax = rule.getGMinusBMax();
         // Default 95 plus 35 hits the 130 cap exactly, so null yields 130.
         int gbHigh = 95;
         if (gMinusBMax != null) {
            gbHigh = gMinusBMax.intValue();
         }

         gbHigh += 35;
         int derivedGMinusBMax = 130;
         if (gbHigh <= 130) {
            derivedGMinusBMax = gbHigh;
         }

         // The derived rule always carries explicit delta and difference bounds, even when the
         // source rule had none.
         return new ActiveRegionColorRule(id, derivedRMin, derivedRMax, derivedGMin, derivedGMax, derivedBMin, derivedBMax,
               Integer.valueOf(derivedMaxDelta), null, null, Integer.valueOf(derivedRMinusGMin), Integer.valueOf(derivedRMinusGMax),
               Integer.valueOf(derivedRMinusBMin), Integer.valueOf(derivedRMinusBMax), Integer.valueOf(derivedGMinusBMin),
               Integer.valueOf(derivedGMinusBMax));
      }
   }

   /**
    * Ids from rules are seeded first, so a derived rule whose id matches an existing rule, or an
    * earlier derived rule, is skipped and the first occurrence wins.
    */
   static final List<ActiveRegionColorRule> withDerivedDarkGlyphEvidence(List<ActiveRegionColorRule> rules, List<ActiveRegionColorRule> sourceRules) {
      if (!sourceRules.isEmpty()) {
         LinkedHashSet<String> knownIds = new LinkedHashSet<>();
         for (ActiveRegionColorRule rule : rules) {
            knownIds.add(rule.getId());
         }

         ArrayList<ActiveRegionColorRule> derivedRules = new ArrayList<>();
         for (ActiveRegionColorRule rule : sourceRules) {
            ActiveRegionColorRule derived = toDerivedDarkGlyphEvidenceRule(rule);
            if (derived != null) {
               derivedRules.add(derived);
            }
         }

         // Keep only derived rules whose id is not taken yet
         ArrayList<ActiveRegionColorRule> newRules = new ArrayList<>();
         int size = derivedRules.size();
         int index = 0;
         while (index < size) {
            ActiveRegionColorRule derived = derivedRules.get(index);
            index++;
            // LinkedHashSet.add returns false for an id already present, which filters duplicates
            // in a single pass.
            if (knownIds.add(derived.getId())) {
               newRules.add(derived);
            }
         }

         if (!newRules.isEmpty()) {
            // plus builds a new list with rules first and the new rules after it, leaving both
            // inputs unmodified.
            return CollectionsKt.plus((Collection) rules, (Iterable) newRules);
         }
      }

      // An empty sourceRules, or no new ids, returns the same list instance rather than a copy.
      return rules;
   }
}
