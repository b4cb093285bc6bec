package unnamed

private suspend fun PlayerStateManager.runAndClose(
    left : TimelineController,
    right : Any?
){
    CoroutineScopeUtils.runInScope{
        left(right)
    }
    // close runs only when the block returns normally. A throw skips it.
    left.close()
    
}
