package kz.dalbera.presentation.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kz.dalbera.R
import kotlinx.coroutines.runBlocking
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.language_and_currency.presentation.dialog.LanguageAndCurrencySelectDialog
import kz.dalbera.feature.tutorial.TutorialActivity
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.screens.authorization.enter_code.EnterCodeFragment
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.start.StartTestApp
import kz.dalbera.stubserver.Client
import kz.dalbera.stubserver.StubServer
import kz.dalbera.stubserver.newClient
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The phone the account tests run on (the start tests' one: the stand-in server on, Play services
 * installed, the process started through androidx.startup), the shell reached from the launcher
 * as a user does, and, where a test needs it, a client signed in on both sides.
 */
class AccountTestApp {

    val phone = StartTestApp()
    val server: StubServer get() = phone.server
    private val controllers = ArrayList<ActivityController<*>>()

    fun start() {
        phone.start()
        signOut()
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        signOut()
        phone.stop()
    }

    /**
     * The app's preference store outlives a test in this JVM, where a phone would start a new
     * process: a token left by an earlier test is dropped, so that each test starts as a guest.
     */
    private fun signOut() = runCatching {
        get<HtKzAppPreferences>().removeJwtToken()
        val store = get<IPrefsDataStore>()
        waitUntil("the token dropped", 5_000) {
            store.getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.JWT_TOKEN, "").isEmpty() &&
                runBlocking { store.getFirstPreference(PrefsDataStoreKeys.JWT_TOKEN, "") }.isEmpty()
        }
    }

    inline fun <reified T : Any> get(): T = phone.get()

    /** A client with a session on the server and its token where the login stores it. */
    fun signIn(number: String = PHONE, setup: Client.() -> Unit = {}): Client {
        val client = server.newClient(number).apply(setup)
        server.state.clients[number] = client
        val token = "token-$number"
        server.state.sessions[token] = number
        get<HtKzAppPreferences>().setJwtToken(token)
        // As after a login some time ago: the token has reached the store the requests read it from.
        waitUntil("the token stored") {
            get<IPrefsDataStore>().getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.JWT_TOKEN, "") == token
        }
        return client
    }

    /** From the launcher to the shell: the splash, on a first run the tutorial, then MainActivity. */
    fun openShell(link: String? = null): MainActivity {
        phone.launch(phone.launcherIntent().apply { link?.let { data = Uri.parse(it) } })
        var next = phone.started("the screen after the splash")
        if (next.component?.className == TutorialActivity::class.java.name) {
            // The chooser comes up until a language has been chosen once.
            val choose = !get<LocaleTool>().isUserSelectedPreferredLanguage()
            val tutorial = phone.launch(next) as TutorialActivity
            if (choose) {
                phone.waitUntil("the language and currency chooser") {
                    tutorial.find(LanguageAndCurrencySelectDialog::class.java)?.dialog?.isShowing == true
                }
                val chooser = tutorial.find(LanguageAndCurrencySelectDialog::class.java)!!
                listOf(R.id.btn_language_RU, R.id.btn_currency_kzt, R.id.btnContinue).forEach {
                    phone.click(chooser.requireView().requireViewById<View>(it))
                }
            }
            phone.waitUntil("the tutorial's first page") {
                tutorial.find(LanguageAndCurrencySelectDialog::class.java) == null &&
                    tutorial.findViewById<View>(R.id.progress)?.isShown != true
            }
            repeat(3) { phone.click(tutorial, R.id.btnTutorial) }
            next = phone.started("the main screen")
        }
        return phone.controller(next).also { shell = it }.get() as MainActivity
    }

    private var shell: ActivityController<Activity>? = null

    /** Back to the shell from a screen it started: it was paused under that screen and resumes. */
    fun backToShell() {
        shell!!.pause().resume()
        idle()
    }

    /** The shell with one of its bottom tabs chosen, as a tap on the tab does. */
    fun openTab(tabId: Int): MainActivity {
        val main = openShell()
        main.requireViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = tabId
        idle()
        return main
    }

    /** The signed-in client's profile tab, once it shows the profile from the server. */
    fun openProfile(): MainActivity = openTab(R.id.profile_nav).also { main ->
        waitUntil("profile loaded") { main.findViewById<TextView>(R.id.nameTV)?.text?.isNotBlank() == true }
    }

    /** Starts an activity with the intent the app built for it, and keeps it to end it after the test. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /**
     * The next screen the app started, if any; the system's permission prompts (the shell asks for
     * notifications) are passed over.
     */
    fun nextStarted(from: Activity): Intent? {
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: return null
            if (intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") return intent
        }
    }

    /** Starts the activity that [from] started last, with the intent it used. */
    fun <A : Activity> launchNext(from: Activity, type: Class<A>): A {
        var intent: Intent? = null
        waitUntil("${type.simpleName} started from ${from.javaClass.simpleName}") {
            nextStarted(from)?.also { intent = it } != null
        }
        assertNotNull(intent)
        if (intent!!.component?.className != type.name) fail("started ${intent!!.component?.className}, not ${type.name}")
        return launch(type, intent)
    }

    /** Hands a running activity a new intent, as Android does for a single-top start. */
    fun newIntent(activity: Activity, intent: Intent) {
        val controller = (controllers + listOfNotNull(shell)).first { it.get() === activity }
        controller.newIntent(intent)
        idle()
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

    fun idle() = phone.idle()

    /** A tap, after enough time has passed for the app's double-tap guards to let it through. */
    fun click(view: View) = phone.click(view)

    fun click(activity: Activity, id: Int) = click(activity.requireViewById<View>(id))

    /** Lets the main thread run while the app's background work talks to the server. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) =
        phone.waitUntil(what, timeoutMs, condition)

    companion object {
        const val PHONE = "77011234567"

        /**
         * What a list's rows show in the text view [id], for every row of its adapter, also those
         * scrolled out of the small test screen.
         */
        fun RecyclerView.rowTexts(id: Int): List<String> {
            val rows = adapter ?: return emptyList()
            return (0 until rows.itemCount).map { position ->
                val holder = rows.createViewHolder(this, rows.getItemViewType(position))
                rows.bindViewHolder(holder, position)
                holder.itemView.requireViewById<TextView>(id).text.toString()
            }
        }

        /** The shown fragment of [type] anywhere under the activity, or null. */
        fun <F : Fragment> FragmentActivity.find(type: Class<F>): F? = with(StartTestApp) { find(type) }
    }
}
