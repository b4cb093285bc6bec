package unnamed

/** Carries one object (here the application context) into a subscriber built before it runs. */
class LockHolder(@JvmField val held: Any?)
