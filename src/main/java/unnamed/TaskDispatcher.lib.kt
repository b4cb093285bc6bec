// Library code that R8 merged into TaskDispatcher.kt (not compiled): the blocks removed from the app file,
// verbatim, with their original line numbers. The app code stays in TaskDispatcher.kt.
// --- original lines 3-7
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.view.View
// --- original lines 23-26
            1 -> {
                val host = target as ResolverHost
                TaskCompletionResolverKt.resolve(host, host.pendingValue)
            }
// --- original lines 28-38
                val viewModel = target as AnalyticsSink
                val request = viewModel.pendingRequest
                // With no pending request nothing is launched, and the branch still returns Unit.
                if (request != null) {
                    CoroutineLauncher.launchDefault(
                        viewModel.scope,
                        null,
                        null,
                        SinkRequestLambda(viewModel, request, null),
                        3
                    )
// --- original lines 47-65
            4 -> {
                val view = target as View
                val activity = view.context as Activity
                val window = activity.window
                val statusBarColor = ColorPalette.barColor
                window.statusBarColor = ColorUtils.toArgb(statusBarColor)
                window.navigationBarColor = ColorUtils.toArgb(statusBarColor)
                val barInsets = TaskContext(view)
                val sdk = Build.VERSION.SDK_INT
                // The controller is chosen by SDK level: one for 35 and up, one for 30 to 34, and
                // a base one below 30.
                val controller = if (sdk >= 35) {
                    SystemBarController35(window, barInsets)
                } else if (sdk >= 30) {
                    SystemBarController30(window, barInsets)
                } else {
                    SystemBarControllerBase(window, barInsets)
                }
                controller.setLightStatusBar(false)
// --- original lines 68-158
            5 -> {
                ((target as VerificationCodeActivity).toastVisible as SnapshotState).setValue(false)
                Unit
            }
            6 -> {
                val continuation = target as WorkChain
                // If any id of this chain also appears among its prerequisites, the chain depends
                // on itself. It then throws before any database work starts.
                val set = HashSet<String>()
                set.addAll(continuation.ids)
                val prerequisites = WorkChain.prerequisitesFor(continuation)
                val iterator = set.iterator()
                var hasCycle = false
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    if (prerequisites.contains(id)) {
                        hasCycle = true
                        break
                    }
                }
                if (hasCycle) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                } else {
                    set.removeAll(continuation.ids)
                    val runtime = continuation.runtime
                    val database = runtime.database
                    val configuration = runtime.configuration

                    // The limit check and processing share one transaction. If either throws,
                    // setTransactionSuccessful is skipped and endTransaction discards the changes.
                    database.beginTransaction()
                    var needRescheduling = false;

                    try {
                        EnqueueChecks.checkLimits(database, configuration, continuation)
                        needRescheduling = WorkEnqueuer.processContinuation(continuation)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }

                    // Rescheduling runs only after the transaction ends, and only when
                    // processContinuation asked for it.
                    if (needRescheduling) {
                        SchedulerDispatch.scheduleEligibleWork(configuration, runtime.database, runtime.schedulers)
                    }
                    Unit
                }
            }
            else -> {
                val runtime = target as WorkRuntime
                val sdk = Build.VERSION.SDK_INT
                val context = runtime.context
                // On SDK 34 and up, the scheduler from JobSchedulerAccess is cleared with
                // cancelAll. The pending jobs of the system service are then cancelled one by one
                // by id.
                if (sdk >= 34) {
                    JobSchedulerAccess.getScheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobs.getPendingJobs(context, jobScheduler)
                // A null or empty job list skips the cancel loop.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (index in 0 until pendingJobs.size) {
                        val job = pendingJobs[index]
                        SystemJobs.cancelJobById(jobScheduler, (job as JobInfo).id)
                    }
                }
                val database = runtime.database
                val workSpecs = database.workSpecDao()
                val specDatabase = workSpecs.database
                specDatabase.assertNotMainThread()
                val statement = workSpecs.resetScheduledStatement
                // The compiled statement is released in the outer finally, even when the
                // transaction throws. The reset is kept only if executeUpdateDelete succeeds.
                val compiled = statement.acquire()
                try {
                    specDatabase.beginTransaction()
                    try {
                        compiled.executeUpdateDelete()
                        specDatabase.setTransactionSuccessful()
                    } finally {
                        specDatabase.endTransaction()
                    }
                } finally {
                    statement.release(compiled)
                }
                // Scheduling runs after the reset, so eligible work is scheduled again.
                SchedulerDispatch.scheduleEligibleWork(runtime.configuration, database, runtime.schedulers)
                Unit
            }
