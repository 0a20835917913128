package kz.dalbera.presentation.screens.tour_search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.time.Duration
import kz.dalbera.coordinator.routing_cache.CoordinatorRoutingCache
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.startAppProcess
import kz.dalbera.stubserver.Client
import kz.dalbera.stubserver.StubServer
import kz.dalbera.stubserver.newClient
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/**
 * The app as the search, hot tours and tour hunter tests run it: the stand-in server on this
 * machine (kz.dalbera.server points every base URL at it) and the process started as on a phone.
 * Screens are opened with the intents the app itself starts, and a screen started for a result
 * hands its result back the way Android does: the caller is stopped while the other screen runs.
 */
class SearchTestApp {

    val server = StubServer()
    private val controllers = ArrayList<ActivityController<*>>()

    fun start() {
        System.setProperty("kz.dalbera.server", server.start())
        startAppProcess()
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
        System.clearProperty("kz.dalbera.server")
        server.stop()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** A client with a session on the server and its token where the login stores it. */
    fun signIn(phone: String = "77011234567", setup: Client.() -> Unit = {}): Client {
        val client = server.newClient(phone).apply(setup)
        server.state.clients[phone] = client
        val token = "token-$phone"
        server.state.sessions[token] = phone
        get<HtKzAppPreferences>().setJwtToken(token)
        return client
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A = controller(type, intent).get()

    fun <A : Activity> controller(type: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup()

    /** The shell on its first tab, the search, once the tour form shows. */
    fun openSearch(): ActivityController<MainActivity> = controller(MainActivity::class.java).also { main ->
        waitUntil("search form") { main.get().findViewById<View>(kz.dalbera.R.id.clTourInfoData)?.isShown == true }
    }

    /** The intent of the next screen [from] starts, once it has started one. */
    fun started(from: Activity, what: String = "a screen"): Intent {
        var intent: Intent? = null
        waitUntil(what) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** The next screen [from] starts for a result. */
    fun startedForResult(from: Activity, what: String = "a screen for a result"): ShadowActivity.IntentForResult {
        var request: ShadowActivity.IntentForResult? = null
        waitUntil(what) { shadowOf(from).nextStartedActivityForResult?.also { request = it } != null }
        return request!!
    }

    /**
     * Runs the screen that [caller] started for a result: the caller goes to the background, [use]
     * works the screen, and its result reaches the caller before it comes back.
     */
    fun <A : Activity> pick(caller: ActivityController<out Activity>, type: Class<A>, use: (A) -> Unit) {
        val request = startedForResult(caller.get(), type.simpleName)
        if (request.intent.component?.className != type.name) fail("started ${request.intent.component?.className}, not ${type.name}")
        caller.pause().stop()
        val screen = launch(type, request.intent)
        use(screen)
        idle()
        val shadow = shadowOf(screen)
        caller.restart().start()
        shadowOf(caller.get()).receiveResult(request.intent, shadow.resultCode, shadow.resultIntent)
        caller.resume()
        idle()
    }

    /** What the app stored for the screen the intent opens, through the feature coordinators. */
    fun routingData(intent: Intent): IRoutingData? =
        get<CoordinatorRoutingCache>().getAndRemoveStoredData(intent.getStringExtra("KEY_EXTRA_COORDINATOR_ROUTING_CACHE"))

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

    companion object {
        /** The added fragment of [type] anywhere under the activity, or null. */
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
