/*
 * Value object holding a route, a family, fixed SDK bounds, optional settings-version bounds and
 * an optional build set, with value-based equality, hashing and string form. The short constructor
 * fills in defaults and delegates to the full one, which is the only place the fields are set.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterConfig {
    public final FamilyKey family;
    public final int maxSdk;
    public final Long maxSettingsVersion;
    public final int minSdk;
    public final Long minSettingsVersion;
    public final CandidateType route;
    public final Set supportedBuilds;

    /**
     * Bit 16 of i clears minSettingsVersion to null and bit 32 clears maxSettingsVersion; a clear
     * bit gives 16001000L instead, and supportedBuilds is always null. For example i = 16 gives
     * min null and max 16001000L, i = 48 leaves both null, and i = 0 sets both.
     */
    public AdapterConfig(CandidateType route, FamilyKey family, int i) {
        this(route, family, (i & 16) != 0 ? null : 16001000L, (i & 32) != 0 ? null : 16001000L, null);
    }

    public AdapterConfig(CandidateType candidateType, FamilyKey familyKey, Long l, Long l2, Set set) {
        this.route = candidateType;
        this.family = familyKey;
        // Both SDK bounds are fixed at 36 whatever the caller passes, so two instances can differ
        // only in the other five fields.
        this.minSdk = 36;
        this.maxSdk = 36;
        this.minSettingsVersion = l;
        this.maxSettingsVersion = l2;
        this.supportedBuilds = set;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdapterConfig)) {
            return false;
        }
        AdapterConfig adapter = (AdapterConfig) obj;
        // Intrinsics.areEqual is used for the three nullable fields, so two nulls count as equal;
        // route and family are compared by reference.
        return this.route == adapter.route && this.family == adapter.family && this.minSdk == adapter.minSdk && this.maxSdk == adapter.maxSdk && Intrinsics.areEqual(this.minSettingsVersion, adapter.minSettingsVersion) && Intrinsics.areEqual(this.maxSettingsVersion, adapter.maxSettingsVersion) && Intrinsics.areEqual(this.supportedBuilds, adapter.supportedBuilds);
    }

    public int hashCode() {
        // route and family are dereferenced without a null check, so both must be non-null here;
        // null versions or set contribute 0.
        int hashCode = (this.family.hashCode() + (this.route.hashCode() * 31)) * 31;
        int hashCode2 = (hashCode + this.minSdk) * 31;
        int hashCode3 = (hashCode2 + this.maxSdk) * 31;
        Long l = this.minSettingsVersion;
        int hashCode4 = (hashCode3 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.maxSettingsVersion;
        int hashCode5 = (hashCode4 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Set set = this.supportedBuilds;
        return hashCode5 + (set != null ? set.hashCode() : 0);
    }

    public String toString() {
        CandidateType candidateType = this.route;
        FamilyKey familyKey = this.family;
        int i = this.minSdk;
        int i2 = this.maxSdk;
        Long l = this.minSettingsVersion;
        Long l2 = this.maxSettingsVersion;
        Set set = this.supportedBuilds;
        return "Adapter(route=" + candidateType + ", family=" + familyKey + ", minSdk=" + i + ", maxSdk=" + i2 + ", minSettingsVersion=" + l + ", maxSettingsVersion=" + l2 + ", supportedBuilds=" + set + ")";
    }
}
