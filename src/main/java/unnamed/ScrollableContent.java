/*
 * Combines ActionFlow and ActionSink into one type and adds no members of its own.
 */
package unnamed;

public interface ScrollableContent extends ActionFlow, ActionSink {
}
