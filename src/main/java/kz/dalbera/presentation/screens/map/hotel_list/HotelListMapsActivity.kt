/*
 * Hosts HotelsListMapFragment in flToursMapContainer, built from the launching intent's extras,
 * and lets the map button close the screen.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.os.Bundle
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityHotelListMapBinding

class HotelListMapsActivity :
    BaseAppActivityWithFragments<ActivityHotelListMapBinding>(ActivityHotelListMapBinding::inflate) {

    override fun getContainerID(): Int = R.id.flToursMapContainer
    /**
     * The launching intent must carry extras, or this throws.
     */
    override fun fragment(): BaseAppFragment<*> = HotelsListMapFragment.newInstance(intent.extras!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map button returns to the previous screen.
        binding.fabMap.setOnClickListener { onBackPressed() }
    }

    companion object {
        const val REQUEST_CODE = 999
    }
}
