/*
 * Hosts a single HotelMapFragment in the shared fragment container layout and passes the
 * activity's intent extras on unchanged, so the fragment reads the hotel from them.
 */
package kz.dalbera.presentation.screens.map.hotel

import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityWithFragmentBinding

/**
 * Экран карты отеля.
 */
class HotelMapActivity : BaseAppActivityWithFragments<ActivityWithFragmentBinding>(
    ActivityWithFragmentBinding::inflate
) {

    override fun fragment(): BaseAppFragment<*> = HotelMapFragment.newInstance(intent.extras)

    override fun getContainerID(): Int = R.id.baseFragmentContainer
}
