package unnamed

internal suspend fun dispatchedBlock(owner: AuthRepository): Any? {
    // Runs an AuthRepositoryBlock for owner through owner's taskRunner and returns its result
    // unchanged.
    return owner.taskRunner.execute(BlockWrapper(AuthRepositoryBlock(owner, null), null))
}
