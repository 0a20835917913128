/*
 * Hosts the profile-based bonus sharing screen, giving its base class a
 * ShareBonusWithFriendsByProfileFragment and the container id where it is placed.
 */
package kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.bonus_profile

import android.app.Activity
import android.content.Intent
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityWithFragmentBinding

class ShareBonusByProfileActivity : BaseAppActivityWithFragments<ActivityWithFragmentBinding>(
    ActivityWithFragmentBinding::inflate
) {
    override fun fragment(): BaseAppFragment<*> {
        // Arguments are the launching Intent's extras, which are null when nothing was added,
        // because getIntent attaches none; the caller must supply any data.
        return ShareBonusWithFriendsByProfileFragment().apply { arguments = intent.extras }
    }

    override fun getContainerID() = R.id.baseFragmentContainer

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, ShareBonusByProfileActivity::class.java)
        }
    }
}
