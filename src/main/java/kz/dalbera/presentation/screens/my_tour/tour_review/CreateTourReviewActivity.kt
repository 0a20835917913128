/*
 * Hosts the create-review screen by handing CreateTourReviewFragment to the base activity. Extras
 * on the launching intent, such as the hotel name under HOTEL_NAME, become the fragment's
 * arguments.
 */
package kz.dalbera.presentation.screens.my_tour.tour_review

import android.app.Activity
import android.content.Intent
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityWithFragmentBinding

class CreateTourReviewActivity : BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate) {

    companion object {
        /**
         * Returns a bare intent, so the caller must add extras such as HOTEL_NAME before starting
         * the activity.
         */
        fun getIntent(activity: Activity): Intent = Intent(activity, CreateTourReviewActivity::class.java)

        const val REQUEST_CODE = 656
        const val HOTEL_NAME = "hotelName"
    }

    override fun fragment(): BaseAppFragment<*> {
        // Passes the intent's extras straight through, so the fragment reads the same keys the
        // caller put on the intent.
        return CreateTourReviewFragment().apply { arguments = intent.extras }
    }

    override fun getContainerID(): Int = R.id.baseFragmentContainer
}
