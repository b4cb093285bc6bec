package unnamed

/** Marks that logging (the SLS tree) is set up; Dagger builds the SlsTree before it. */
class LoggerManager
