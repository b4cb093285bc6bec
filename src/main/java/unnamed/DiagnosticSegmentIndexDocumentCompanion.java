package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of DiagnosticSegmentIndexDocument: hands out its serializer. */
public final class DiagnosticSegmentIndexDocumentCompanion {
    public final KSerializer serializer() {
        return DiagnosticSegmentIndexDocumentSerializer.INSTANCE;
    }
}
