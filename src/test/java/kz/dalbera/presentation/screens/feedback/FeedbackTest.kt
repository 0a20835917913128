/*
 * setUp counts five app openings, so the search screen asks for a rating. rate() waits for
 * FeedbackDialog, sets the stars and taps its button. Ratings of 2 and 3 lead to FeedbackActivity,
 * which the tests work through inside app.pick's block. A rating of 5 starts an intent with the
 * market scheme. The server's feedback list shows what was sent, and OneActionDialog on the search
 * screen is the thanks.
 */
package kz.dalbera.presentation.screens.feedback

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.dialogs.OneActionDialog
import kz.dalbera.presentation.dialogs.feedback.FeedbackDialog
import kz.dalbera.presentation.screens.tour_search.SearchTestApp
import kz.dalbera.presentation.screens.tour_search.SearchTestApp.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * After five starts the search form asks for a rating; a low one opens the feedback form,
 * whose text reaches the server before the thanks dialog, and a high one opens the store page.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() {
        // The app must be started before the preferences can be read from it and counted.
        app.start()
        // Five app starts, as the splash screen counts them
        repeat(5) { app.get<HtKzAppPreferences>().onAppOpened() }
    }

    @After
    fun tearDown() = app.stop()

    private fun rate(main: androidx.fragment.app.FragmentActivity, stars: Int) {
        app.waitUntil("rating dialog") { main.find(FeedbackDialog::class.java) != null }
        val dialog = main.find(FeedbackDialog::class.java)!!.requireView()
        // RatingBar takes a Float, so the star count is converted.
        dialog.findViewById<RatingBar>(R.id.rtbFeedback)!!.rating = stars.toFloat()
        app.click(dialog.findViewById<View>(R.id.btLeaveFeedback)!!)
    }

    @Test
    fun aLowRatingSendsTheFeedbackTextAndThanks() {
        val main = app.openSearch()
        rate(main.get(), 3)
        app.pick(main, FeedbackActivity::class.java) { form ->
            form.findViewById<EditText>(R.id.etFeedback)!!.setText("More tours from Shymkent")
            app.click(form, R.id.btLeaveReviewFeedback)
            // The form finishes only after sending, so the server is checked once it is finishing.
            app.waitUntil("feedback sent") { form.isFinishing }
        }
        // single() also fails if more than one feedback was sent. The comment and the rating of 3
        // arrive together in that one record.
        assertEquals("More tours from Shymkent", app.server.state.feedback.single()["comment"])
        assertEquals(3, app.server.state.feedback.single()["rate"])
        // The thanks comes up on the search screen after the form has closed.
        app.waitUntil("thanks dialog") { main.get().find(OneActionDialog::class.java) != null }
    }

    @Test
    fun aHighRatingOpensTheStoresReviewPage() {
        val main = app.openSearch().get()
        rate(main, 5)
        // The store page is reached by an intent from the search screen whose data has the market
        // scheme.
        app.waitUntil("store page") { shadowOf(main).nextStartedActivity?.data?.scheme == "market" }
    }

    @Test
    fun leavingTheFormUnsentSendsNothingAndThanksNobody() {
        val main = app.openSearch()
        rate(main.get(), 2)
        app.pick(main, FeedbackActivity::class.java) { form ->
            form.findViewById<EditText>(R.id.etFeedback)!!.setText("never sent")
            // Back leaves the form with its text never submitted.
            form.onBackPressedDispatcher.onBackPressed()
            app.waitUntil("form closed") { form.isFinishing }
        }
        // Pending work is let run first, so a late send or dialog would show up in the checks
        // below.
        app.idle()
        assertTrue(app.server.state.feedback.isEmpty())
        assertTrue(main.get().find(OneActionDialog::class.java) == null)
    }
}
