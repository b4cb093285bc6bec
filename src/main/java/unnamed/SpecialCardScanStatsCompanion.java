package unnamed;

public final class SpecialCardScanStatsCompanion {
    public final TypeSerializer serializer() {
        // Every call returns the same shared serializer instance.
        return SpecialCardScanStatsSerializer.INSTANCE;
    }
}
