package unnamed

private suspend fun PlayerStateManager.runAndClose(
    left : TimelineController,
    right : Any?
){
    try {
        CoroutineScopeUtils.runInScope{
            left(right)
        }
    } finally {
        // close runs whether the block returns normally or throws.
        left.close()
    }
    
}
