/*
 * Hosts the promo-code flow in the navHostTourOrder navigation host and sends the toolbar Up
 * action back through that host's back stack.
 */
package kz.dalbera.presentation.screens.my_tour.profile.promo

import androidx.navigation.NavController
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.extention.findNavControllerById
import kz.dalbera.databinding.ActivityEnterPromoBinding

class EnterPromoActivity : BaseAppActivity<ActivityEnterPromoBinding>(ActivityEnterPromoBinding::inflate) {

    /**
     * Lazy, so the lookup runs on the first Up press rather than at construction, when no views
     * exist yet.
     */
    private val navController: NavController by lazy {
        findNavControllerById(R.id.navHostTourOrder)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
