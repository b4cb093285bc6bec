/*
 * Contract for matching a character range with a MatchState, then exposing a result.
 */
package unnamed;

public interface TextMatcher {
    Object getResult();

    boolean matchesRange(CharSequence charSequence, int start, int end, MatchState matchState);
}
