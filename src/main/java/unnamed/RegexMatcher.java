package unnamed;

import java.util.regex.Matcher;

/**
 * Holds one match. Moving forward goes through findNext, which builds a new instance, so this one
 * never moves.
 */
public final class RegexMatcher {
   public MatchGroups lazyGroups;
   public final Matcher matcher;
   public final CharSequence input;
   public final MatchGroupCollection groups;

   public RegexMatcher(Matcher matcher, CharSequence input) {
      super();
      Intrinsics.checkNotNullParameter(input, "input");
      this.matcher = matcher;
      this.input = input;
      this.groups = new MatchGroupCollection(0, this);
   }

   /**
    * End is exclusive: a match at start 2, end 5 gives 2 until 5, which covers 2..4.
    */
   public final IntRange range() {
      return UiUtils.intRangeUntil(this.matcher.start(), this.matcher.end());
   }

   public final RegexMatcher findNext() {
      int end = this.matcher.end();
      // An empty match has to advance by one character
      byte step;
      if (this.matcher.end() == this.matcher.start()) {
         step = 1;
      } else {
         step = 0;
      }

      // After an empty match at 3 the search resumes at 4. A start equal to the input length is
      // still searched, so a final empty match can be found.
      int from = end + step;
      RegexMatcher next;
      if (from <= this.input.length()) {
         CharSequence text = this.input;
         // A fresh matcher is built so this instance keeps its own match state.
         Matcher nextMatcher = this.matcher.pattern().matcher(text);
         Intrinsics.checkNotNullExpressionValue(nextMatcher, "matcher(...)");
         next = CollectionUtils.matchFrom(nextMatcher, from, text);
      } else {
         next = null;
      }

      return next;
   }
}
