package kz.dalbera.presentation.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.authorization.enter_code.EnterCodeFragment
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.startAppProcess
import kz.dalbera.stubserver.Client
import kz.dalbera.stubserver.StubServer
import kz.dalbera.stubserver.newClient
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as the account tests run it: the stand-in server on this machine (the setting
 * kz.dalbera.server points every base URL at it), the process started as on a phone (Koin through
 * androidx.startup), and, where a test needs it, a client signed in on both sides.
 */
class AccountTestApp {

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
    fun signIn(phone: String = PHONE, setup: Client.() -> Unit = {}): Client {
        val client = server.newClient(phone).apply(setup)
        server.state.clients[phone] = client
        val token = "token-$phone"
        server.state.sessions[token] = phone
        get<HtKzAppPreferences>().setJwtToken(token)
        return client
    }

    /** Starts an activity with the intent the app built for it, and keeps it to end it after the test. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** Starts the activity that [from] started last, with the intent it used. */
    fun <A : Activity> launchNext(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("nothing was started from ${from.javaClass.simpleName}", intent)
        if (intent.component?.className != type.name) fail("started ${intent.component?.className}, not ${type.name}")
        return launch(type, intent)
    }

    /** Hands a running activity a new intent, as Android does for a single-top start. */
    fun newIntent(activity: Activity, intent: Intent) {
        controllers.first { it.get() === activity }.newIntent(intent)
        idle()
    }

    /** The shell with one of its bottom tabs chosen, as a tap on the tab does. */
    fun openTab(tabId: Int): MainActivity {
        val main = launch(MainActivity::class.java)
        main.requireViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = tabId
        idle()
        return main
    }

    /** Fills the login screen's phone step and sends it; returns when the code step is shown. */
    fun sendPhone(auth: FragmentActivity, digitsAfterCode: String = PHONE.drop(1)) {
        waitUntil("phone codes from the server") { auth.findViewById<AutoCompleteTextView>(R.id.etPhoneCode)?.adapter?.count == 3 }
        auth.requireViewById<EditText>(R.id.etPhoneNumber).setText(digitsAfterCode)
        click(auth, R.id.btnAuthorizationSubmit)
        waitUntil("code screen") { auth.find(EnterCodeFragment::class.java) != null }
    }

    /** Types a code into the login screen's code step, as the SMS would give it. */
    fun typeCode(auth: Activity, code: String) {
        auth.requireViewById<EditText>(R.id.pvOtpCodeEditor).setText(code)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap, after enough time has passed for the app's double-tap guards to let it through. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        view.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.requireViewById<View>(id))

    /** Lets the main thread run while the app's background work talks to the server. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The app's own delays (skeletons, debounces) run on the main clock, so it moves on too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for: $what")
            Thread.sleep(20)
        }
    }

    companion object {
        const val PHONE = "77011234567"

        /** The shown fragment of [type] anywhere under the activity, or null. */
        fun <F : Fragment> FragmentActivity.find(type: Class<F>): F? = supportFragmentManager.find(type)

        private fun <F : Fragment> FragmentManager.find(type: Class<F>): F? {
            fragments.forEach { f ->
                if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
                f.childFragmentManager.find(type)?.let { return it }
            }
            return null
        }

        fun View.shown(): Boolean = isShown
    }
}
