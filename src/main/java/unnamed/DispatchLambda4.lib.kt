// R8-merged library code moved out of DispatchLambda4.kt (not compiled): WorkManager's
// WorkForegroundUpdater.setForegroundAsync body (case 11) and the constructor that selected it.
package unnamed

class DispatchLambda4Lib {
    /**
     * Fixes the case at 11, which falls through to the else branch.
     */
    constructor(first: eK0, fourth: UUID, third: CK, second: Context) : this(11, first, second, third, fourth)

    fun invoke(): Any? {
        when (this.caseId) {
            else -> {
                val workManager = this.first as eK0
                val id = this.fourth as UUID
                val foregroundInfo = this.third as CK
                val context = this.second as Context
                val workSpecId = id.toString()
                val workSpec = workManager.c.h(workSpecId)
                // Throws when no record exists for the id or the check on it fails. The message
                // requires this call to finish before the work reports completion.
                if (workSpec == null || lv0.d(workSpec.b)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Move the enqueued worker into the foreground set and start the foreground service for it.
                val processor = workManager.b
                // The move between the two maps and the service start happen under one lock, so
                // concurrent calls cannot handle the same id twice.
                synchronized(processor.k) {
                    kC.m()
                    val wrapper = processor.g.remove(workSpecId) as KK0?
                    if (wrapper != null) {
                        // The lock is created and acquired only when the field is still null, so
                        // later calls reuse the lock already held.
                        if (processor.a == null) {
                            val wakeLock = oI0.a(processor.b, "ProcessorForegroundLck")
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(workSpecId, wrapper)
                        val startIntent = qy0.a(processor.b, Dr0.G(wrapper.a), foregroundInfo)
                        processor.b.startForegroundService(startIntent)
                    }
                }
                val generationalId = Dr0.G(workSpec)
                qy0.j
                // This notify intent is always sent, even when no entry was moved above.
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                // Returns null, unlike the other cases, which return Unit or a result.
                return null
            }
        }
    }
}
