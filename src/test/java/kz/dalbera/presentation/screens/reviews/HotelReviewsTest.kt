package kz.dalbera.presentation.screens.reviews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelPage
import kz.dalbera.presentation.adapters.reviews.CommentAdapter
import kz.dalbera.feature.hotel_info.HotelTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "All reviews" on the hotel page lists the hotel's reviews (the ones the details request
 * cached), and choosing a rating keeps only the reviews of that rating until it is tapped again.
 */
@RunWith(RobolectricTestRunner::class)
class HotelReviewsTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** The authors of the review rows as the list binds them, leaving out the rows it hides. */
    private fun RecyclerView.shownAuthors(): List<String> {
        val adapter = adapter as? CommentAdapter ?: return emptyList()
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.tvNameComment)
                ?.takeIf { holder.itemView.visibility == View.VISIBLE }?.text?.toString()
        }.sorted()
    }

    @Test
    fun theReviewsAreListedAndARatingKeepsOnlyItsReviews() {
        val hotel = HotelPage.open(app)
        app.waitUntil("reviews button") { hotel.findViewById<View>(R.id.allReviewsBtn)!!.isShown }
        app.click(hotel, R.id.allReviewsBtn)
        val reviews = app.launch(ReviewActivity::class.java, shadowOf(hotel).nextStartedActivity)
        val list = reviews.findViewById<RecyclerView>(R.id.rvMainReview)!!
        app.waitUntil("reviews") { (list.adapter as? CommentAdapter)?.items?.size == 3 && list.shownAuthors().size == 3 }
        assertEquals(listOf("Daniyar", "Marat", "Olga"), list.shownAuthors())

        // The rating bars are listed best first: tapping the second one chooses "good" (7 to 8.9).
        val bars = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvProgressReview)!!
        app.click(bars.findViewHolderForAdapterPosition(1)!!.itemView)

        app.waitUntil("filtered") { list.shownAuthors() == listOf("Olga") }

        // A second tap on it drops the choice: every review shows again
        app.click(bars.findViewHolderForAdapterPosition(1)!!.itemView)
        app.waitUntil("all again") { list.shownAuthors() == listOf("Daniyar", "Marat", "Olga") }
    }

    /** A hotel reviewed only on booking sites: no reviews of its own, no tags and no rating yet. */
    @Test
    fun aHotelWithOnlyBookingReviewsShowsTheBannerAndNoRating() {
        val adapter = CommentAdapter(
            dateTool = app.get(), bookingCount = 25, items = emptyList(), callbackSelectTag = { _, _ -> },
            callbackClearTag = {}, sumCommentCount = 0, ratingValue = null, rating = null,
            statisticsMaxCount = null, statistics = emptyList()
        )
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }

        assertEquals("", rows.first().findViewById<TextView>(R.id.tvRatingReview)!!.text.toString())
        assertTrue(rows.last().findViewById<TextView>(R.id.tvBookingBanner)!!.text.contains("25"))
    }
}
