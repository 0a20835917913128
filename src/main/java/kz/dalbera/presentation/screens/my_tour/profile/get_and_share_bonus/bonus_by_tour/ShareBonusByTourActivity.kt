/*
 * Hosts the tour-based bonus sharing screen, supplying its base class with a
 * ShareBonusWithFriendsByTourFragment and the layout container that holds it.
 */
package kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.bonus_by_tour

import android.app.Activity
import android.content.Intent
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityWithFragmentBinding

class ShareBonusByTourActivity : BaseAppActivityWithFragments<ActivityWithFragmentBinding>(
    ActivityWithFragmentBinding::inflate
) {
    override fun fragment(): BaseAppFragment<*> {
        // The fragment receives the launching Intent's extras as its arguments; getIntent sets
        // none, so callers must put any data on the returned Intent.
        return ShareBonusWithFriendsByTourFragment().apply { arguments = intent.extras }
    }

    override fun getContainerID() = R.id.baseFragmentContainer

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, ShareBonusByTourActivity::class.java)
        }
    }
}
