// Library code (WorkManager scheduling, SolarEngine SDK internals) that R8 merged into
// MultiTaskRunnable.run(); moved here verbatim, not compiled. Imports of the original file:
// import android.app.Activity;
// import android.content.Context;
// import androidx.work.impl.WorkDatabase;
// import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
// import com.velvitix.pokerrecorder.network.model.activity.PopupActivityConfig;
// import com.google.gson.Gson;
// import com.google.gson.JsonElement;
// import com.reyun.solar.engine.SolarEngineConfig;
// import com.reyun.solar.engine.core.SolarEngine;
// import com.reyun.solar.engine.report.EventLibraryManager;
// import com.reyun.solar.engine.utils.SolarEngineFileLogger;
// import java.io.File;
// import java.util.Date;
// import java.util.List;
// import java.util.concurrent.CountDownLatch;

            case 2:
                List list = (List) arg1;
                // The work item is cancelled in every scheduler before the same list is used to
                // schedule again.
                for (Scheduler scheduler : (List<Scheduler>) list) {
                    WorkItem workItem = (WorkItem) arg2;
                    scheduler.cancel(workItem.item);
                }
                WorkDatabase database = (WorkDatabase) obj;
                Schedulers.schedule((WorkManagerConfig) arg3, database, list);
                return;
            case 3:
                SolarEngine.a((SolarEngine) arg1, (SolarEngineConfig) arg2, (Context) arg3, (String) obj);
                return;
            case 4:
                EventLibraryManager.a((EventLibraryManager) arg1, (String) arg2, (String[]) arg3, (EventLibraryManager.EventLibraryDatabaseResultListener) obj);
                return;
            default:
                String str3 = (String) arg3;
                String str4 = (String) obj;
                SolarEngineFileLogger.a((SolarEngineFileLogger) arg1, (String) arg2, str3, str4);
                return;
        }
    }
