package kz.dalbera.presentation.screens.my_tour

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.AccountTestApp.Companion.rowTexts
import kz.dalbera.presentation.screens.my_tour.tour_packages.ActiveTourPackageFragment
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.stubserver.StubData
import kz.dalbera.stubserver.Tour
import kz.dalbera.stubserver.TourPackage
import kz.dalbera.stubserver.Tourists
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The "My tour" tab shows a signed-in client's packages from the server, the rest is paid on
 * the payment page, and a ready document opens in the PDF view; a guest gets the sign-in offer.
 */
@RunWith(RobolectricTestRunner::class)
class MyTourTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** A booked tour a month ahead, with the prepayment made. */
    private fun bookFutureTour(): TourPackage {
        val state = app.server.state
        val hotel = StubData.hotel(2)!!
        val tour = Tour(hotel, StubData.city(1), state.today().plusDays(30), 7, StubData.meal(4)!!, hotel.rooms.first(), Tourists(2, emptyList()))
        val pkg = TourPackage(
            state.nextId(), tour.id, "${state.today()} 12:00:00",
            mapOf("firstName" to "AIDAR", "secondName" to "NURLANOV", "phone" to PHONE, "sex" to 1),
            emptyList(), emptyList(), emptyList(), null, app.server.tours.price(tour), "kzt"
        )
        pkg.paid = pkg.totalCost / 3
        return pkg
    }

    @Test
    fun aSignedInClientSeesTheBookedPackageFromTheServer() {
        val client = app.signIn { profile.firstName = "AIDAR" }
        // Booked after the past trip that every new client has, so it is the newest package.
        val booked = bookFutureTour().also { client.packages += it }

        val main = app.openTab(R.id.my_tour_nav)

        app.waitUntil("package shown") { main.find(ActiveTourPackageFragment::class.java) != null }
        val number = main.requireViewById<TextView>(R.id.tvPackageNumber)
        app.waitUntil("package number") { number.text.isNotEmpty() }
        assertEquals("№${booked.id}", number.text.toString())
        assertFalse(main.requireViewById<View>(R.id.llNotAuthContainer).isShown)

        // The rest is paid on the server's payment page, in the web view
        app.click(main, R.id.fullPaymentButton)
        val pay = app.nextStarted(main)!!
        assertEquals(LinkViewerActivity::class.java.name, pay.component?.className)
        assertEquals(LinkViewerActivity.ORDER_LINK, pay.getStringExtra(LinkViewerActivity.KEY_LINK))
        assertTrue(pay.getStringExtra(LinkViewerActivity.ORDER_LINK)!!.startsWith("${app.server.url}/payment/${booked.id}?part=full"))
    }

    @Test
    fun aReadyDocumentOpensInThePdfView() {
        val client = app.signIn { profile.firstName = "AIDAR" }
        // Paid in full: the package's documents are ready
        val booked = bookFutureTour().also { it.paid = it.totalCost; client.packages += it }
        val main = app.openTab(R.id.my_tour_nav)
        app.waitUntil("documents listed") {
            "Voucher" in main.requireViewById<RecyclerView>(R.id.rvDocumentsInPackage).rowTexts(R.id.tvTourPackageDocumentName)
        }
        // The voucher's row, as the list binds it
        val documents = main.requireViewById<RecyclerView>(R.id.rvDocumentsInPackage)
        val rows = documents.adapter!!
        val voucher = (0 until rows.itemCount).map { position ->
            rows.createViewHolder(documents, rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }
                .itemView.requireViewById<TextView>(R.id.tvTourPackageDocumentName)
        }.first { it.text == "Voucher" }
        app.click(voucher)
        val page = app.launchNext(main, LinkViewerActivity::class.java)

        // The PDF view (its renderer is native code, which does not run here) gets the server's document
        app.waitUntil("document fetched") { "/docs/${booked.id}/voucher.pdf" in app.server.requested }
        assertTrue(page.requireViewById<View>(R.id.pdfViewer).isShown)
        assertFalse(page.requireViewById<View>(R.id.wvLink).isShown)
        assertEquals(page.getString(R.string.documents_label), page.requireViewById<Toolbar>(R.id.tbWebActivity).title.toString())
    }

    @Test
    fun aGuestIsOfferedToSignIn() {
        val main = app.openTab(R.id.my_tour_nav)

        app.waitUntil("my tour tab") { main.find(MyTourFragment::class.java) != null }
        assertTrue(main.requireViewById<View>(R.id.llNotAuthContainer).isShown)
    }
}
