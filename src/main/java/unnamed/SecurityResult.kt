package unnamed

/** The checks SecurityChecker runs. */
enum class CheckType {
    APP_SIGNATURE,
    DEBUG_STATUS,
    EMULATOR_STATUS
}

/** One security check: what was checked, whether it passed, and what was found. */
class SecurityCheckItem(@JvmField val type: CheckType, @JvmField val passed: Boolean, @JvmField val detail: String)

/** All the checks of one run; it passes only when every check passes. */
class SecurityResult(@JvmField val checks: List<SecurityCheckItem>) {
    val passedChecks: List<SecurityCheckItem> get() = checks.filter { it.passed }
    val issues: List<SecurityCheckItem> get() = checks.filter { !it.passed }
    val passed: Boolean get() = checks.all { it.passed }
}
