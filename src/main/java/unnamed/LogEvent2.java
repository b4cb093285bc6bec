package unnamed;

/** An event handed to the client-log pipeline (LogEventRouter.dispatch). */
public interface LogEvent2 {
}
