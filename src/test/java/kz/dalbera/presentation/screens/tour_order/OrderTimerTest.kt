package kz.dalbera.presentation.screens.tour_order

import android.os.Looper
import java.time.Duration
import java.util.concurrent.TimeUnit
import kz.dalbera.feature.hotel_info.HotelTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tour's time to order: a found tour stays valid for 15 minutes from its search; the
 * countdown shows what is left and asks for a new search when it runs out.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTimerTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun orderViewModel() = GlobalContext.get().let { OrderViewModel(it.get(), it.get(), it.get(), it.get()) }

    @Test
    fun theCountdownShowsTheTimeLeftAndThenAsksForANewSearch() {
        val order = orderViewModel()
        order.searchTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(14) - TimeUnit.SECONDS.toMillis(50)
        var researched = false
        order.researchLiveData.observeForever { if (it == true) researched = true }
        assertFalse(order.isNeedResearch())

        order.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(order.timeLeftLiveData.value!!.startsWith("00:0"))
        assertFalse(researched)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(researched)
        assertEquals(null, order.researchLiveData.value)
    }

    /** A search older than the 15 minutes needs a new one before the tour is shown. */
    @Test
    fun aStaleSearchNeedsANewOne() {
        val order = orderViewModel()
        order.searchTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(16)
        assertTrue(order.isNeedResearch())
    }
}
