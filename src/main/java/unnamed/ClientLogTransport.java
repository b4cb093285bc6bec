package unnamed;

import java.util.LinkedHashMap;

/** Sends one client-log line with its fields. */
public interface ClientLogTransport {
    void logEvent(String level, String message, String category, Throwable throwable, LinkedHashMap extras, String sourceType);
}
