package unnamed

/** App-wide references set in PokerRecorderApplication.onCreate. */
object GlobalHolders {
    /** The SLS tree planted into the logger in the main process. */
    @JvmField @Volatile var slsTree: SlsTree? = null

    /** The AI-record tutorial attribution; its readers use AIRecordTutorialAttributionManager.tracker. */
    var tutorialAttribution: AIRecordTutorialAttributionManager?
        get() = AIRecordTutorialAttributionManager.tracker
        set(value) {
            AIRecordTutorialAttributionManager.tracker = value
        }
}
