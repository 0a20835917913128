/*
 * Robolectric tests for reviewing a past package as the client signed in by setUp. openReviewForm
 * goes from the profile to the order history and the one listed package's review button. It then
 * waits for CreateTourReviewActivity until its grade list has bound a RatingBar. A filled form is
 * checked against the stub server's state for the client stored under PHONE. An untouched form
 * must show the vacation error, stay open and send nothing.
 */
package kz.dalbera.presentation.screens.my_tour.order_history

import android.app.Activity
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.presentation.screens.my_tour.tour_review.CreateTourReviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile's order history lists past packages; a review with grades and texts goes to the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() {
        app.start()
        // Signed in before each test, so the history lists the past trip that every new client
        // has.
        app.signIn { profile.firstName = "AIDAR"; profile.secondName = "NURLANOV" }
    }

    @After
    fun tearDown() = app.stop()

    private fun openReviewForm(): Activity {
        val main = app.openProfile()
        app.click(main, R.id.llProfileOrderHistory)
        val history = app.launchNext(main, OrderHistoryActivity::class.java)
        val list = history.requireViewById<RecyclerView>(R.id.rvOrderHistory)
        // Exactly one row is expected: that single past package.
        app.waitUntil("past package listed") { list.childCount == 1 }

        app.click(list.getChildAt(0).requireViewById(R.id.btnLeaveReplyOrderHistory))
        val review = app.launchNext(history, CreateTourReviewActivity::class.java)
        // The form is treated as ready once the grade list has bound at least one RatingBar.
        app.waitUntil("grades form") { review.requireViewById<RecyclerView>(R.id.rvLeaveReview).findViewById<RatingBar>(R.id.ratingBar) != null }
        return review
    }

    @Test
    fun aReviewWithGradesAndTextsReachesTheServer() {
        val review = openReviewForm()
        val grades = review.requireViewById<RecyclerView>(R.id.rvLeaveReview)
        (0 until grades.adapter!!.itemCount).forEach { position ->
            grades.scrollToPosition(position)
            app.waitUntil("grade row $position") { grades.findViewHolderForAdapterPosition(position) != null }
            grades.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<RatingBar>(R.id.ratingBar).rating = 4f
        }
        // Picks the first option of the vacation list.
        app.click(review.requireViewById<RecyclerView>(R.id.vacation).getChildAt(0))
        review.requireViewById<EditText>(R.id.etHotelPositive).setText("Clean sea")
        review.requireViewById<EditText>(R.id.etHotelNegative).setText("Slow wifi")

        app.click(review, R.id.btnLeaveReview)

        // Sending finishes the form with RESULT_OK.
        app.waitUntil("review sent") { review.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(review).resultCode)
        // single() requires exactly one stored review. Its map must hold both texts under
        // likeComment and notLikeComment, and at least one grade of 4.0.
        val sent = app.server.state.clients.getValue(PHONE).reviews.values.single()
        assertEquals("Clean sea", sent["likeComment"])
        assertEquals("Slow wifi", sent["notLikeComment"])
        assertTrue(sent.values.any { it == 4.0 })
    }

    @Test
    fun anUnratedFormIsNotSent() {
        val review = openReviewForm()

        app.click(review, R.id.btnLeaveReview)

        // With no grade and no vacation chosen, the click shows the error, keeps the activity open
        // and leaves the client's reviews empty.
        assertTrue(review.requireViewById<TextView>(R.id.vacationErrorText).isShown)
        assertFalse(review.isFinishing)
        assertTrue(app.server.state.clients.getValue(PHONE).reviews.isEmpty())
    }
}
