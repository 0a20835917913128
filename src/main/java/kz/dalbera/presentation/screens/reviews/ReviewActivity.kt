/*
 * Hosts the reviews screen by placing a ReviewFragment, built from this activity's intent extras,
 * in the container returned by getContainerID.
 */
package kz.dalbera.presentation.screens.reviews

import android.util.Log
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityReviewBinding

class ReviewActivity : BaseAppActivityWithFragments<ActivityReviewBinding>(ActivityReviewBinding::inflate) {

    override fun getContainerID(): Int = R.id.flContainerReview

    override fun fragment(): BaseAppFragment<*> {
        Log.e("TAAG", "review activity created")
        return ReviewFragment.newInstance(intent.extras)
    }
}
