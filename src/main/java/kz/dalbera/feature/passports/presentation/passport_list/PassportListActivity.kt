/*
 * Supplies the base activity with a new passport list fragment and with flContainerPassportList as
 * the ID of the container that holds it.
 */
package kz.dalbera.feature.passports.presentation.passport_list

import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.databinding.ActivityPassportListBinding

class PassportListActivity : BaseAppActivityWithFragments<ActivityPassportListBinding>(
    ActivityPassportListBinding::inflate
) {
    override fun fragment(): PassportListFragment {
        return PassportListFragment.newInstance()
    }

    override fun getContainerID(): Int {
        return R.id.flContainerPassportList
    }

}
