package unnamed

import javax.inject.Inject

/** Injected into TraceInterceptor, which reports each trace through TraceLog. */
class ClientNetworkTraceReporter @Inject constructor()
