package unnamed;

/**
 * State of one accessibility PiP guide run: start time, timeout, current step and finish reason.
 */
public final class RouteState {
    public final long timestamp;
    public final long timeoutMillis;
    public boolean enabled;
    public String result;
    public int mode;

    public RouteState(long timestamp, CandidateType route) {
        this.timestamp = timestamp;
        // Ten minutes (600000 ms) for the one route compared here, two minutes (120000 ms) for any
        // other route, including null.
        this.timeoutMillis = route == CandidateType.XIAOMI_DETAILS ? 600000L : 120000L;

        // The detail pages that open at the service toggle start the guide at its second step; a
        // null route gets mode 1.
        this.mode = (route == CandidateType.XIAOMI_DETAILS || route == CandidateType.OPPO_DOWNLOADED_SERVICES) ? 2 : 1;
    }
}
