package unnamed;

/** Writes an analytics event to the SLS analytics logstore. */
public interface SlsAnalyticsReporter {
    void reportEvent(ParamsProvider event);
}
