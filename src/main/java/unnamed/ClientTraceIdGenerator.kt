package unnamed

import javax.inject.Inject

/** Injected into TraceInterceptor, which makes the trace ids itself. */
class ClientTraceIdGenerator @Inject constructor()
