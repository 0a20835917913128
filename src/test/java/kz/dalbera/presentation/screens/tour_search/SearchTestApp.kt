package kz.dalbera.presentation.screens.tour_search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kz.dalbera.coordinator.routing_cache.CoordinatorRoutingCache
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListActivity
import kz.dalbera.presentation.screens.hot_offers_list.HotOfferListActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.start.StartTestApp
import kz.dalbera.stubserver.Client
import kz.dalbera.stubserver.HotOffer
import kz.dalbera.stubserver.StubServer
import kz.dalbera.stubserver.newClient
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/**
 * The app as the search, hot tours and tour hunter tests run it: the phone of the start tests
 * (StartTestApp: Play services installed, the stand-in server on, the process started as on a phone).
 * Screens are opened with the intents the app itself starts, and a screen started for a result
 * hands its result back the way Android does: the caller is stopped while the other screen runs.
 */
class SearchTestApp {

    // The phone of the start tests: Google Play services installed, the stand-in server on
    private val phone = StartTestApp()
    val server: StubServer get() = phone.server

    fun start() = phone.start()

    fun stop() = phone.stop()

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

    /**
     * No session, whatever an earlier test of this JVM signed in: the preferences store outlives
     * a test (one per process), so its token is removed and its removal awaited.
     */
    fun signOut() {
        get<HtKzAppPreferences>().removeJwtToken()
        waitUntil("signed out") {
            kotlinx.coroutines.runBlocking { get<IPrefsDataStore>().getFirstPreference(PrefsDataStoreKeys.JWT_TOKEN, "") }.isBlank()
        }
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A = controller(type, intent).get()

    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> controller(type: Class<A>, intent: Intent? = null): ActivityController<A> =
        phone.controller(Intent(intent ?: Intent()).setClassName(phone.application, type.name)) as ActivityController<A>

    /** The shell on its first tab, the search, once the tour form shows. */
    fun openSearch(): ActivityController<MainActivity> = controller(MainActivity::class.java).also { main ->
        waitUntil("search form") { main.get().findViewById<View>(kz.dalbera.R.id.clTourInfoData)?.visibility == View.VISIBLE }
    }

    /** As the app goes: the shell, the hot offer's page by its id, then the offer's hotels from its row. */
    fun openHotOfferHotels(offer: HotOffer): HotHotelsListActivity {
        openSearch()
        val offers = launch(HotOfferListActivity::class.java, Intent().putExtra("key_hot_offer_id", offer.id.toString()))
        val offerRow = offers.findViewById<RecyclerView>(kz.dalbera.R.id.hotToursList)!!
        waitUntil("offer") { offerRow.adapter?.javaClass?.simpleName == "ToursOffersListAdapter" && (offerRow.adapter?.itemCount ?: 0) == 1 }
        layOut(offerRow)
        clickText(offerRow, offer.name)
        return launch(HotHotelsListActivity::class.java, started(offers, HotHotelsListActivity::class.java))
    }

    /** The intent with which [from] starts a screen of [type], once it has started one. */
    fun started(from: Activity, type: Class<out Activity>): Intent = phone.started(from, type)

    /** The request with which [from] starts a screen of [type] for a result. */
    fun startedForResult(from: Activity, type: Class<out Activity>): ShadowActivity.IntentForResult {
        var request: ShadowActivity.IntentForResult? = null
        waitUntil(type.simpleName) {
            generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }
                ?.also { request = it } != null
        }
        return request!!
    }

    /**
     * Runs the screen that [caller] started for a result: the caller goes to the background, [use]
     * works the screen, and its result reaches the caller before it comes back.
     */
    fun <A : Activity> pick(caller: ActivityController<out Activity>, type: Class<A>, use: (A) -> Unit) {
        val request = startedForResult(caller.get(), type)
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

    fun idle() = phone.idle()

    /** A tap, after enough time has passed for the app's double-tap guards to let it through. */
    fun click(view: View) = phone.click(view)

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id)!!)

    /** Lets the main thread run while the app's background work talks to the server. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) =
        phone.waitUntil(what, timeoutMs, condition)

    /** Lays a list out as a phone screen would show it, so its rows exist. */
    fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 2400)
    }

    /** The shown text view under [root] whose text contains [text]. */
    fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString().contains(text) -> root
        root is ViewGroup -> root.children.firstNotNullOfOrNull { textView(it, text) }
        else -> null
    }

    /** A tap on the row (or button) that shows [text]: its nearest clickable view gets the click. */
    fun clickText(root: View, text: String) {
        var view: View? = textView(root, text) ?: throw AssertionError("no view shows \"$text\"")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        click(view ?: throw AssertionError("nothing clickable shows \"$text\""))
    }

    /**
     * A tap on the view [id] of the list row that shows [text] (rebuilt row layouts are flat, so
     * the row's clickable container need not enclose the text).
     */
    fun clickInRow(list: RecyclerView, text: String, id: Int) =
        click(row(list, text).findViewById<View>(id) ?: throw AssertionError("the row of \"$text\" has no view $id"))

    /** The list row that shows [text]. */
    fun row(list: RecyclerView, text: String): View {
        var view: View = textView(list, text) ?: throw AssertionError("no row shows \"$text\"")
        while (view.parent !== list) view = view.parent as View
        return view
    }

    companion object {
        /** The added fragment of [type] anywhere under the activity, or null. */
        fun <F : Fragment> FragmentActivity.find(type: Class<F>): F? = with(StartTestApp) { find(type) }
    }
}
