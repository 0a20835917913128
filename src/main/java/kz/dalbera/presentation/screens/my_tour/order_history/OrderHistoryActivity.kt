/*
 * Shows OrderHistoryFragment inside the base activity's fragment container, using the shared
 * single-container layout binding.
 */
package kz.dalbera.presentation.screens.my_tour.order_history

import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityWithFragmentBinding

/**
 * Hosts the order history screen
 */
class OrderHistoryActivity :
    BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate) {

    companion object {
        const val REQUEST_CODE = 565
    }


    /**
     * A new fragment instance is created each time the base class asks for one.
     */
    override fun fragment(): BaseAppFragment<*> {
        return OrderHistoryFragment()
    }

    override fun getContainerID(): Int {
        return R.id.baseFragmentContainer
    }

}
