package unnamed

/** What one check of the AI record tutorial overlay decides (AiRecordTutorialExposure): leave it, show it, or hide it. */
sealed interface TutorialOverlayDecision

data object NoTutorialAction : TutorialOverlayDecision

data object ShowTutorialAction : TutorialOverlayDecision

data object HideTutorialAction : TutorialOverlayDecision
