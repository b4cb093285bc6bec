// Branches 5 to 28 and the default of the R8-merged Function0 group ServiceProvider: lambdas
// of other classes (lazy initialisers, serializer factories, coil fetcher registrations) that
// no code creates through ServiceProvider any more; moved here verbatim, not compiled.
package unnamed

import coil3.util.FetcherServiceLoaderTarget
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.runtime.preprocess.NativeActiveRegionSession
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessLuaExecutor
import com.velvitix.pokerrecorder.service.DeepLinkManager
import com.velvitix.pokerrecorder.service.MnnOpenClCrossProcessLock
import com.velvitix.pokerrecorder.service.ModelRuntimeTraceStore
import com.velvitix.pokerrecorder.service.NativeRuntimeResourceGate
import com.velvitix.pokerrecorder.service.OcrAreaSchema
import com.velvitix.pokerrecorder.service.OcrSceneType
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity
import com.equationl.ncnnandroidppocr.OCR
import okhttp3.OkHttpClient

class ServiceProviderLib(val key: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (key) {
            5 -> MnnOpenClCrossProcessLock.currentTime()
            6 -> ModelRuntimeTraceStore.currentTime()
            7 -> ModelRuntimeTraceStore.currentTimeMillis()
            8 -> NativeRuntimeResourceGate.currentTime()
            9 -> ModelHolder()
            // Builds a factory that knows only RegisteredViewModel. That type is created through
            // ViewModelInitializer with key 27.
            10 -> {
                val builder = ViewModelFactoryBuilder(1)
                builder.add(RegisteredViewModel::class, ViewModelInitializer(27))
                builder.build()
            }

            11 -> SharedDefaults
            12 -> OCR.a()
            13 -> OcrAreaSchema.keywordsSerializer()
            14 -> OcrAreaSchema.adaptedSerializer()
            15 -> OcrAreaSchema.sceneSerializer()
            16 -> OcrAreaSchema.positionSerializer()
            17 -> OcrSceneType.buildDescriptor()
            // Every call creates a new OkHttpClient. No client is shared between calls.
            18 -> HttpClientAdapter(OkHttpClient())
            19 -> {
                // Only reads the field; the result is Unit.
                PhoneInputActivity.stableMarker
                Unit
            }
            20 -> NativeActiveRegionSession()
            21 -> PreprocessLuaExecutor()
            22 -> PokerRecorderApplication.getLogCommonConfigInitSuccess()
            23 -> PokerRecorderApplication.isAnalyticsFlagSet()
            24 -> PokerRecorderApplication.hasOaid()
            25 -> PokerRecorderApplication.logSdkInitSuccess()
            26 -> PokerRecorderApplication.logOaidInitSuccess()
            // Gives one registration per sorted target. Each registration wraps a new
            // ServiceProvider(18), so each one creates its own OkHttpClient.
            27 -> {
                val targets = SourceLazies.serialNumbers.value.sortedWith(TargetComparator(29))
                val registrations = ArrayList<FactoryRegistration>()
                for (index in targets.indices) {
                    targets[index] as FetcherServiceLoaderTarget<Any>
                    registrations.add(
                        FactoryRegistration(LazyFetcherFactory(ServiceProvider(18)), RequestUri::class),
                    )
                }
                registrations
            }

            // The result holds one EntryFactory per entry, in sorted order. An empty entries list
            // gives an empty list.
            28 -> {
                val entries = SourceLazies.entries.value.sortedWith(EntryComparator(0))
                val factories = ArrayList<EntryFactory>()
                for (index in entries.indices) {
                    factories.add(EntryFactory())
                }
                factories
            }

            else -> {
                // Only reads the field; the result is Unit.
                Registries.defaultEntries
                Unit
            }
        }
    }
}
