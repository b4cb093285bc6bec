package unnamed

import com.velvitix.pokerrecorder.service.RecognitionObservationMetadata

class MetadataUpdater(val state: MetadataState) : Function4<List<*>, Int, Int, RouteFrameDiagnosticContext?, RecognitionObservationMetadata> {
    override operator fun invoke(p1: List<*>, p2: Int, p3: Int, p4: RouteFrameDiagnosticContext?): RecognitionObservationMetadata {
        // All four arguments are ignored; only the show-card generation is replaced from state.
        return state.observation.copy(dynamicShowCardGeneration = state.generation)
    }
}
