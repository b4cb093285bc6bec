package unnamed;

/**
 * Session 配置：封装 Session 状态参数
 */
public final class SessionConfig {
    public final long timestamp;
    public final long timeoutMillis;
    public boolean enabled;
    public String label;
    public int mode;

    public SessionConfig(long timestamp, CandidateType route) {
        this.timestamp = timestamp;
        // Ten minutes (600000 ms) for the one route compared here, two minutes (120000 ms) for any
        // other route, including null.
        this.timeoutMillis = route == CandidateType.XIAOMI_DETAILS ? 600000L : 120000L;

        int routeMode = route == null ? -1 : CandidateTypeSwitchMap.$SwitchMap$unnamed$CandidateType[route.ordinal()];
        // A null route maps to -1, so it gets mode 1.
        this.mode = (routeMode == 1 || routeMode == 2) ? 2 : 1;
    }
}
