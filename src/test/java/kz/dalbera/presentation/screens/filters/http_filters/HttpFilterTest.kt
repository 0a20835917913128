package kz.dalbera.presentation.screens.filters.http_filters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.feature.hotels_listing.ResultsSearch
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.view
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.feature.hotels_listing.presentation.list.adapter.HttpHotelListAdapter
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class HttpFilterTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun hotels(activity: HotelsListingActivity) =
        (activity.findViewById<RecyclerView>(R.id.rvAvailableTours)?.adapter as? HttpHotelListAdapter)?.currentItems
            ?.filterIsInstance<HotelsListingAdapterItems.HotelModel>().orEmpty()

    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.text.isNotEmpty()) out += "${v.javaClass.simpleName}:${v.text}"
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun dump() {
        val host = app.host()
        app.get<IFeatureCoordinatorToActivity>(CoordinatorQualifiers.HOTELS_LISTING.qualifier)
            .navigateToFeature(host, ResultsSearch.routing())
        val list = app.launchNext(HotelsListingActivity::class.java, host)
        app.waitUntil("hotels") { hotels(list).size == 3 }
        app.click(list.view(R.id.tvFilterTourList))
        val filter = app.launchNext(FilterActivity::class.java, list)
        app.waitUntil("filters") { (filter.findViewById<RecyclerView>(R.id.rvFilter)?.adapter?.itemCount ?: 0) > 0 }
        app.idle()
        val rv = filter.view<RecyclerView>(R.id.rvFilter)
        println("DUMP count=${rv.adapter?.itemCount} children=${rv.childCount} vis=${rv.visibility} h=${rv.height} w=${rv.width} " + texts(rv))
        println("DUMP root " + texts(filter.window.decorView))
    }
}
