package unnamed;

/** A plain Timber line caught by SlsTree: level name (DEBUG, INFO, WARN, ERROR ...), tag, message and throwable. */
public final class ErrorLogEvent implements LogEvent2 {
    public final String level;
    public final String tag;
    public final String message;
    public final Throwable throwable;

    public ErrorLogEvent(String level, String tag, String message, Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }
}
