package kz.dalbera.start

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.firebase.remoteconfig.RemoteConfigServer
import java.time.Duration
import kz.dalbera.startAppProcess
import kz.dalbera.stubserver.StubServer
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The phone the start tests and the start run use: the stand-in server on this machine (the
 * setting kz.dalbera.server points every base URL and the socket at it), Google Play services as a
 * phone has them, and the app's process started through androidx.startup. Screens are opened with
 * the intents the app itself starts.
 */
class StartTestApp {

    val server = StubServer()
    private val controllers = ArrayList<ActivityController<*>>()

    val application: Application get() = RuntimeEnvironment.getApplication()

    /** [playServices]: whether the phone has Google Play services (and the Play Store). */
    fun start(playServices: Boolean = true) {
        RemoteConfigServer.values.clear()
        System.setProperty("kz.dalbera.server", server.start())
        if (playServices) installPlayServices()
        startAppProcess()
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
        System.clearProperty("kz.dalbera.server")
        server.stop()
        RemoteConfigServer.values.clear()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** What the launcher starts: the manifest's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
        ?: error("the manifest names no launcher activity")

    /** Creates, starts and shows the activity the intent names, as Android does for a start. */
    fun launch(intent: Intent): Activity = controller(intent).get()

    @Suppress("UNCHECKED_CAST")
    fun controller(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup()
    }

    /**
     * The intent of the next screen the app starts, once it has started one; the system's
     * permission requests (the phone's own dialogs) are passed over.
     */
    fun started(what: String): Intent {
        var intent: Intent? = null
        waitUntil(what) {
            intent = shadowOf(application).nextStartedActivity
            while (intent?.action == REQUEST_PERMISSIONS) intent = shadowOf(application).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** The intent with which [from] starts a screen of [type], once it has started one. */
    fun started(from: Activity, type: Class<out Activity>): Intent {
        var intent: Intent? = null
        waitUntil(type.simpleName) {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                ?.also { intent = it } != null
        }
        return intent!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap, after enough time has passed for the app's double-tap guards to let it through. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id)!!)

    /** Lets the main thread run while the app's background work talks to the server. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for: $what")
            Thread.sleep(20)
        }
    }

    /**
     * Google Play services and the Play Store as a phone has them: both packages installed and
     * signed with Google's certificate (the one the Play services library checks them against),
     * and the advertising-id service that play-services-ads-identifier binds to.
     */
    private fun installPlayServices() {
        val signature = Signature(googleCertificate())
        listOf(GMS, "com.android.vending").forEach { name ->
            shadowOf(application.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                longVersionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
                @Suppress("DEPRECATION")
                signatures = arrayOf(signature)
                applicationInfo = ApplicationInfo().apply {
                    packageName = name
                    enabled = true
                    flags = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_INSTALLED
                }
            })
        }
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage(GMS),
            ComponentName(GMS, "com.google.android.gms.ads.identifier.service.AdvertisingIdService"),
            AdvertisingIdService(ADVERTISING_ID)
        )
    }

    /** The first Google certificate in play-services-basement's table (a DER X.509 certificate). */
    private fun googleCertificate(): ByteArray {
        val table = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        val cert = table.first()!!
        var type: Class<*>? = cert.javaClass
        while (type != null) {
            type.declaredMethods.firstOrNull { it.name == "zzf" && it.parameterCount == 0 }?.let {
                it.isAccessible = true
                return it.invoke(cert) as ByteArray
            }
            type = type.superclass
        }
        error("no certificate bytes in play-services-basement")
    }

    /** The phone's IAdvertisingIdService: 1 gives the id, 2 whether ad tracking is limited (no). */
    private class AdvertisingIdService(private val id: String) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            reply?.writeNoException()
            if (code == 1) reply?.writeString(id) else reply?.writeInt(0)
            return true
        }
    }

    companion object {
        const val GMS = "com.google.android.gms"
        private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val ADVERTISING_ID = "38400000-8cf0-11bd-b23e-10b96e40000d"

        /** The shown fragment of [type] anywhere under the activity, or null. */
        fun <F : Fragment> FragmentActivity.find(type: Class<F>): F? = supportFragmentManager.find(type)

        private fun <F : Fragment> FragmentManager.find(type: Class<F>): F? {
            fragments.forEach { f ->
                if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
                f.childFragmentManager.find(type)?.let { return it }
            }
            return null
        }
    }
}
