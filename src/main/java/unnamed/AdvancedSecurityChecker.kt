package unnamed

/** Further runtime security checks; SecurityChecker receives it but runs none of them itself. */
class AdvancedSecurityChecker
