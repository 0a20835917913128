/*
 * Hosts a HotOfferListFragment in the base fragment container and hands the activity's intent
 * extras to it as arguments, so launch parameters reach the fragment unchanged.
 */
package kz.dalbera.presentation.screens.hot_offers_list

import android.os.Bundle
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.ActivityWithFragmentBinding

class HotOfferListActivity : BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate) {

    /**
     * A new fragment is built on each call, and if the intent has no extras its arguments stay
     * null.
     */
    override fun fragment(): BaseAppFragment<*> = HotOfferListFragment().apply {
        arguments = intent.extras
    }

    override fun getContainerID(): Int = R.id.baseFragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logged before super.onCreate, so the entry precedes the base class setup.
        logUnlimited("---HotOfferListActivity->onCreate->")
        super.onCreate(savedInstanceState)
    }
}
