package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OneClickCheckContinuation(private val manager: AuthManager) {

    suspend fun check(): Boolean {
        return try {
            // The check runs on the IO dispatcher. A non-Boolean result fails the cast, is caught
            // below, and yields false.
            val isInitialized = withContext(Dispatchers.IO) {
                OneTapEnvironmentCheck(manager).invoke()
            } as Boolean

            if (!isInitialized) {
                val logger = AppLogger.instance
                logger.tag("AuthManager")
                logger.warn("SDK初始化失败，一键登录不可用")
                return false
            }

            val phoneManager = manager.phoneAuthManager
            // A missing phone auth manager counts as an unsupported environment.
            val canLogin = if (phoneManager == null) false
                else withContext(Dispatchers.IO) {
                    PhoneAuthEnvironmentCheck(phoneManager).invoke()
                } as Boolean

            if (canLogin) {
                val logger = AppLogger.instance
                logger.tag("AuthManager")
                logger.info("一键登录环境检查通过")
                true
            } else {
                val logger = AppLogger.instance
                logger.tag("AuthManager")
                logger.warn("当前环境不支持一键登录")
                false
            }
        } catch (e: Exception) {
            // Any exception from either check returns false, so callers only ever receive a
            // Boolean.
            val logger = AppLogger.instance
            logger.tag("AuthManager")
            logger.error(e, "检查一键登录可用性失败")
            false
        }
    }

}
