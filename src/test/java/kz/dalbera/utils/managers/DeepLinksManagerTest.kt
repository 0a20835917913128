package kz.dalbera.utils.managers

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.profile.promo.EnterPromoActivity
import kz.dalbera.presentation.screens.my_tour.tour_packages.ActiveTourPackageFragment
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.presentation.screens.tour_search.SearchTestApp
import kz.dalbera.presentation.screens.tour_search.SearchTestApp.Companion.find
import kz.dalbera.stubserver.Client
import kz.dalbera.stubserver.StubData
import kz.dalbera.stubserver.Tour
import kz.dalbera.stubserver.TourPackage
import kz.dalbera.stubserver.TourQuery
import kz.dalbera.stubserver.Tourists
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Deep links: each link form DeepLinksManager handles, given to MainActivity
 * as its "deep_link" extra, opens its screen: a tour (by its link, its short forms and an offer),
 * a hot offer by slug, a tour package of the signed-in client in the my tour tab, and a bonus code
 * that a signed-in client gets applied. A link it can't use opens nothing. (The hotel link and a
 * guest's bonus link have their own tests.)
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinksManagerTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    /**
     * Set by signIn; only then does tearDown sign out.
     */
    private var signedIn = false

    @After
    fun tearDown() {
        // The preferences store outlives the test in this JVM: the next test starts as a guest
        if (signedIn) runCatching { app.signOut() }
        // Stopped after signing out, since signOut still needs the running app.
        app.stop()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    private fun link(link: String) = Intent().putExtra("deep_link", link)

    /**
     * Delivers the link to the activity already showing rather than building a new one, as a link
     * arriving while the app is open would.
     */
    private fun ActivityController<MainActivity>.open(link: String) {
        newIntent(link(link))
        app.idle()
    }

    /** A signed-in client, whose token has reached the store the requests read it from. */
    private fun signIn(setup: Client.() -> Unit = {}): Client = app.signIn(setup = setup).also {
        // Flagged before the wait, so a timeout still leads to sign-out.
        signedIn = true
        app.waitUntil("the token stored") {
            // Requests read the token from the store's in-memory copy, so a blank value there
            // means the client would still be sent as a guest.
            app.get<IPrefsDataStore>().getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.JWT_TOKEN, "").isNotBlank()
        }
    }

    @Test
    fun eachTourLinkFormOpensTheTourDetails() {
        val first = app.server.tours.firstDay()
        // A tour at hotel 1 within the 20 days after the first bookable day; the first match is
        // used, and its id is appended to every link form.
        val tour = app.server.tours.find(TourQuery(1, 1, first, first.plusDays(20), 7, 7, Tourists(2, emptyList()), hotels = listOf(1))).first()
        val main = app.openSearch()

        val forms = listOf(
            context.getString(R.string.share_tour_link),
            context.getString(R.string.share_tour_st_link),
            "tour_", "offer_"
        )
        // All four forms go to the same activity one after another, each yielding one
        // OrderActivity intent, so started holds four intents in the order of forms.
        val started = forms.map { prefix ->
            main.open(prefix + tour.id)
            app.started(main.get(), OrderActivity::class.java)
        }
        started.forEach {
            assertEquals(tour.id, it.getStringExtra("KEY_TOUR_ID_INT"))
            assertEquals("deeplink", it.getStringExtra("KEY_FROM_WHICH_CASE_VALUE"))
        }

        // Only the first intent is launched; the assertions above already showed all four carry
        // the same extras.
        val order = app.launch(OrderActivity::class.java, started.first())
        app.waitUntil("tour details") {
            // The price being filled and the hotel's name matching show the details came from the
            // server for this tour.
            order.findViewById<TextView>(R.id.tvTourPreviewPrice)!!.text.isNotBlank() &&
                order.findViewById<TextView>(R.id.tvHotelTitle)!!.text.toString() == tour.hotel.name
        }
    }

    @Test
    fun aHotOfferLinkOpensTheOffersHotels() {
        val offer = StubData.hotOffers.first()
        val main = app.openSearch()

        // The slug is appended to the hot-tours link prefix, and the screen receives it as its
        // "slug" extra.
        main.open(context.getString(R.string.hot_tours_deep_link) + offer.slug)
        val request = app.started(main.get(), HotHotelsListActivity::class.java)
        assertEquals(offer.slug, request.getStringExtra("slug"))

        val screen = app.launch(HotHotelsListActivity::class.java, request)
        val list = screen.findViewById<RecyclerView>(R.id.rvAvailableTours)!!
        app.waitUntil("the offer's hotels") {
            // The list is laid out again on each check, so rows the server filled in since the
            // last check get bound before their names are looked up.
            offer.hotelIds.all { id -> app.layOut(list); app.textView(list, StubData.hotel(id)!!.name) != null }
        }
    }

    @Test
    fun aTourPackageLinkOpensMyTourAtThatPackage() {
        val client = signIn()
        val state = app.server.state
        val hotel = StubData.hotel(2)!!
        // Two coming trips; the tab shows the newest first, the link names the older one
        val (older, _) = listOf(10L, 0L).map { daysAgo ->
            val tour = Tour(hotel, StubData.city(1), state.today().plusDays(30 + daysAgo), 7, StubData.meal(4)!!, hotel.rooms.first(), Tourists(2, emptyList()))
            // daysAgo 10 gives a tour departing in 40 days, ordered 10 days ago (the older
            // package); daysAgo 0 gives one departing in 30 days, ordered today.
            TourPackage(
                state.nextId(), tour.id, "${state.today().minusDays(daysAgo)} 12:00:00",
                mapOf("firstName" to "AIDAR", "secondName" to "NURLANOV", "phone" to client.phone, "sex" to 1),
                emptyList(), emptyList(), emptyList(), null, app.server.tours.price(tour), "kzt"
            ).also { client.packages += it }
        }
        val main = app.openSearch()

        main.open("tourPackage_${older.id}")
        // The link is routed back into MainActivity, not straight to a fragment.
        val routed = app.started(main.get(), MainActivity::class.java)
        assertTrue(routed.getBooleanExtra("key_tourOrder", false))
        assertEquals(older.id, routed.getIntExtra("key_tour_package_id", 0))

        // The routed intent is fed back to the same activity, as the system would deliver it.
        main.newIntent(routed)
        assertEquals(R.id.my_tour_nav, main.get().binding.bnvMain.selectedItemId)
        app.waitUntil("the package shown") {
            // The package number is shown as "№" followed by the package id.
            main.get().find(ActiveTourPackageFragment::class.java) != null &&
                main.get().requireViewById<TextView>(R.id.tvPackageNumber).text.toString() == "№${older.id}"
        }
    }

    @Test
    fun aSignedInClientsBonusLinkAppliesTheCode() {
        val client = signIn()
        val main = app.openSearch()

        main.open("https://www.example.com/promo?code=SUMMER5&amount=5000&currency=KZT")
        val request = app.started(main.get(), EnterPromoActivity::class.java)
        // The link's code parameter is what reaches the promo screen.
        assertEquals("SUMMER5", request.getStringExtra("key_bonus_model"))

        app.launch(EnterPromoActivity::class.java, request)
        app.waitUntil("the code applied") { "SUMMER5" in client.appliedPromoCodes }
    }

    @Test
    fun aLinkItCannotUseOpensNothing() {
        val main = app.openSearch()
        // Drains and discards the intents started while the search opened, so only those the links
        // cause are counted below.
        generateSequence { shadowOf(main.get()).nextStartedActivity }.count()

        // An unknown link, a tour package with no number, and an AppsFlyer link (only logged)
        listOf("https://www.example.com/about", "tourPackage_next", "https://go.onelink.example/abc").forEach { main.open(it) }
        val end = System.currentTimeMillis() + 1_500
        // There is no screen to wait for, so the main thread is run for a fixed 1.5 s to give any
        // background handling time to start one.
        while (System.currentTimeMillis() < end) app.idle().also { Thread.sleep(50) }

        // Permission requests are the system's own dialogs, not screens the links opened.
        val started = generateSequence { shadowOf(main.get()).nextStartedActivity }
            .filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.toList()
        assertEquals(emptyList<Intent>(), started)
    }
}
