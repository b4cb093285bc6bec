package unnamed

import java.util.concurrent.atomic.AtomicReference

/** The page (route or activity name) the user is on, set by the screens as they show. */
object PageTracker {
    @JvmField val currentPage = AtomicReference<String?>(null)
}
