package start

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.FakeAndroidKeyStore
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.security.Security
import kotlin.coroutines.ContinuationInterceptor
import kotlin.random.Random

/**
 * The start in this project's host, Robolectric: the host creates PokerRecorderApplication from the
 * manifest; this opens the app from its launcher intent as a user would, follows the activities it
 * hands on to, and writes what the first screen shows to target/start/ (screen.txt, screen.png).
 * Run it with: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON) // the host does its part before it creates the app
class AppLauncher {
    @Test
    fun launch() {
        write(start(), File("target/start"))
    }

    companion object {
        /** The host's part, as a device has it: its key store, a connected network (INTERNET, VALIDATED) and a device id. */
        fun host() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
            // Robolectric keeps the network and the settings process-wide: the host sets them before the app exists.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            val active = ShadowNetwork.newInstance(ConnectivityManager.TYPE_MOBILE) // the host's active network
            ShadowConnectivityManager().setNetworkCapabilities(active, capabilities)
            if (Settings.Secure.getString(null, Settings.Secure.ANDROID_ID) == null)
                Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "%016x".format(Random.nextLong()))
        }

        private var providersOf: Application? = null

        /**
         * A device starts each app in a new process; Robolectric keeps Compose's main dispatcher from an earlier test of
         * the class, and its reset drops the dispatcher's posted wake-up, so nothing dispatched there would run again
         * (robolectric#7055): the dispatcher gets the new Choreographer and its wake-up back.
         */
        private fun wakeUiDispatcher() {
            val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            ReflectionHelpers.setField(ui, "choreographer", Choreographer.getInstance())
            val wake = ReflectionHelpers.getField<Any>(ui, "dispatchCallback")
            if (ReflectionHelpers.getField(ui, "scheduledTrampolineDispatch")) ReflectionHelpers.getField<Handler>(ui, "handler").post(wake as Runnable)
            if (ReflectionHelpers.getField(ui, "scheduledFrameDispatch")) Choreographer.getInstance().postFrameCallback(wake as Choreographer.FrameCallback)
        }

        /** A device creates the manifest's content providers (androidx.startup's among them) with the app; Robolectric does not. */
        private fun installProviders(app: Application) {
            val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
            for (info in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
            providersOf = app
        }

        /** The activity [start] opened last, which the host stops when the user leaves the app and restarts on return. */
        lateinit var opened: ActivityController<out Activity>

        /** Opens the launcher activity; while an activity finishes after starting another, opens that one. */
        fun start(): Activity {
            host() // the host's part comes first
            // As a device's system does, a bindService to a service the manifest names creates that service and
            // hands back its binder (the runtime benchmark's worker, the capture service).
            System.setProperty("robolectric.bindRealServices", "true")
            val context = RuntimeEnvironment.getApplication()
            if (providersOf !== context) { wakeUiDispatcher(); installProviders(context) } // a new app: nothing of it is open yet
            else if (opened.get().isFinishing && !opened.get().isDestroyed) opened.pause().stop().destroy() // the system ends what finished since
            var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val info = context.packageManager.getActivityInfo(intent.component!!, 0) // an alias names its target
                val type = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
                val created = Robolectric.buildActivity(type, intent).create().also { opened = it }
                // As the system does, an activity that finished in onCreate is destroyed, never started or resumed;
                // the resumed one's window gets the focus.
                if (created.get().isFinishing) created.destroy() else created.start().postCreate(null).resume().visible().topActivityResumed(true).windowFocusChanged(true)
                val activity = created.get()
                shadowOf(Looper.getMainLooper()).idle()
                if (!activity.isFinishing) return activity
                if (!activity.isDestroyed) opened.pause().stop().destroy() // as the system ends an activity that finished
                intent = shadowOf(activity).nextStartedActivity ?: return activity
            }
        }

        /** The texts on screen: those of plain views and of the Compose semantics tree. */
        fun texts(activity: Activity): List<String> {
            val texts = mutableListOf<String>()
            fun collect(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.children.forEach(::collect)
            }
            fun walk(view: View) {
                if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
                if (view is TextView) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) } // and its dialogs
            return texts
        }

        fun write(activity: Activity, dir: File) {
            dir.mkdirs()
            File(dir, "screen.txt").writeText(activity.javaClass.name + "\n" + texts(activity).joinToString("\n") + "\n")
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
