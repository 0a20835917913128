/*
 * Shows BonusHistoryFragment in baseFragmentContainer, handing both to the base activity through
 * overrides.
 */
package kz.dalbera.presentation.screens.my_tour.profile.bonus_history

import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityWithFragmentBinding

class BonusHistoryActivity :
    BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate) {

    override fun fragment(): BaseAppFragment<*> = BonusHistoryFragment().apply {
        // The fragment gets the launching intent's extras as its arguments.
        arguments = intent.extras
    }

    override fun getContainerID(): Int = R.id.baseFragmentContainer

}
