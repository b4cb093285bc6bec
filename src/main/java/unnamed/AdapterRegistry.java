package unnamed;

import java.util.List;

/**
 * Built-in device-specific accessibility settings routes, one per ROM family. Remote config can
 * narrow or disable each of them by its route key.
 */
public final class AdapterRegistry {
    public static final List<AdapterConfig> adapters = List.of(
            new AdapterConfig(CandidateType.VIVO_DETAILS, FamilyKey.VIVO, 48),
            new AdapterConfig(CandidateType.XIAOMI_DETAILS, FamilyKey.XIAOMI, 48),
            new AdapterConfig(CandidateType.OPPO_DOWNLOADED_SERVICES, FamilyKey.OPPO, 48));

    private AdapterRegistry() {
    }
}
