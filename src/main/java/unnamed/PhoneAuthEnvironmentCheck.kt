/*
 * Returns false and logs an error when manager's secretSet is false. Otherwise it logs that the
 * check passed and returns true, and an exception thrown while logging returns false. Each message
 * is logged after setting the PhoneAuthManager tag.
 */
package unnamed

/** Reports whether [manager] has been set up for phone authentication. */
class PhoneAuthEnvironmentCheck(
    @JvmField val manager: PhoneAuthManager
) {

    suspend operator fun invoke(): Boolean {
        if (!this.manager.secretSet) {
            val log = AppLogger.tree
            log.tag("PhoneAuthManager")
            log.error("SDK尚未初始化，请先调用setAuthSDKInfo")
            return false
        }
        try {
            val log = AppLogger.tree
            log.tag("PhoneAuthManager")
            log.info("环境检查：SDK已初始化，默认支持一键登录")
            return true
        } catch (e: Exception) {
            val log = AppLogger.tree
            log.tag("PhoneAuthManager")
            log.error(e, "环境检查异常")
            return false
        }
    }
}
