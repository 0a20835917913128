package kz.dalbera.core.extention

import android.text.Spanned
import android.view.LayoutInflater
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.common.ui.view.CompoundRatingBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewExtKtTest {

    /** A chat message's tags become links, also where a tag starts or ends the message. */
    @Test
    fun tagsAtTheStartAndTheEndOfAMessageBecomeLinks() {
        val message = TextView(RuntimeEnvironment.getApplication())
        val tap = View.OnClickListener { }

        message.makeLinks(arrayListOf("Beach" to tap, "pool" to tap), "Beach hotels with a pool")

        val links = (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
    }

    /** A rating bar has its five stars whether made in code or from a layout, and takes a rating. */
    @Test
    fun aRatingBarMadeInCodeOrFromALayoutHasItsFiveStars() {
        val app = RuntimeEnvironment.getApplication()
        val inCode = CompoundRatingBar(app)
        val fromLayout = LayoutInflater.from(app).inflate(R.layout.element_compound_hotel_stars, null)
            .findViewById<CompoundRatingBar>(R.id.iv_hotel_stars)!!

        inCode.setRating(3)
        fromLayout.setRating(3)

        assertEquals(5 to 5, inCode.childCount to fromLayout.childCount)
    }
}
