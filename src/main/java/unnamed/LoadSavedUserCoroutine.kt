package unnamed

/** Reads the user saved at the last login from the user preferences; null when none is saved. */
class LoadSavedUserCoroutine(private val store: UserPreferencesRepository) {
    suspend operator fun invoke(): UserInfo? =
        try {
            store.getCurrentUser()
        } catch (e: Exception) {
            AppLogger.error(e, "读取已保存的用户信息失败")
            null
        }
}
