/*
 * Supplies the shared SpecialCardScanStatsSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
public final class SpecialCardScanStatsCompanion {
    public final KSerializer serializer() {
        return SpecialCardScanStatsSerializer.INSTANCE;
    }
}
