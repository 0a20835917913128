package kz.dalbera.feature.hotel_info

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.start.StartTestApp
import kz.dalbera.stubserver.Client
import kz.dalbera.stubserver.Device
import kz.dalbera.stubserver.StubServer
import kz.dalbera.stubserver.newClient
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The app as the hotel and booking tests run it: the stand-in server on this machine (the setting
 * kz.dalbera.server points every base URL at it), the process started as on a phone (Koin through
 * androidx.startup), and, where a test needs it, a client signed in on both sides.
 */
class HotelTestApp {

    private val phone = StartTestApp()
    val server: StubServer get() = phone.server
    private val controllers = ArrayList<ActivityController<*>>()

    fun start() {
        phone.start(playServices = false)
        registerDevice()
    }

    /**
     * The phone as the first launch left it: registered with the server under a device key, which
     * the app keeps (the registration itself asks Google Play services for the advertising id).
     */
    private fun registerDevice() {
        val key = "dk-hotel-tests"
        server.state.devices[key] = Device(key, "robolectric-device")
        get<HtKzAppPreferences>().setDeviceKeyValue(key)
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        phone.stop()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** A client with a session on the server and its token where the login stores it. */
    fun signIn(phone: String = PHONE, setup: Client.() -> Unit = {}): Client {
        val client = server.newClient(phone).apply(setup)
        server.state.clients[phone] = client
        val token = "token-$phone"
        server.state.sessions[token] = phone
        get<HtKzAppPreferences>().setJwtToken(token)
        return client
    }

    /** Starts an activity with the intent the app built for it, and keeps it to end it after the test. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** Starts the activity that [from] started last (waiting for it), with the intent it used. */
    fun <A : Activity> launchNext(from: Activity, type: Class<A>): A = launch(type, nextStarted(from, type))

    /**
     * The next screen [from] starts for [type], once it has started it. Other starts on the way (the
     * system's permission prompt, for one) are passed over.
     */
    fun nextStarted(from: Activity, type: Class<out Activity>): Intent = phone.started(from, type)

    fun idle() = phone.idle()

    /** A tap, after enough time has passed for the app's double-tap guards to let it through. */
    fun click(view: View) = phone.click(view)

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id)!!)

    /** Lets the main thread run while the app's background work talks to the server. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) =
        phone.waitUntil(what, timeoutMs, condition)

    companion object {
        const val PHONE = "77011234567"

        /** The shown fragment of [type] anywhere under the activity, or null. */
        fun <F : Fragment> FragmentActivity.find(type: Class<F>): F? = with(StartTestApp) { find(type) }
    }
}
