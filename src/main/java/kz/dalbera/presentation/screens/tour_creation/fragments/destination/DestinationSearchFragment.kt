/*
 * Hosts the destination search flow in a nested navigation host. Once the view exists, it installs
 * the destination_nav graph there and passes the fragment's own arguments on as the start
 * destination's arguments.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.destination

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.findNavControllerById
import kz.dalbera.databinding.FragmentDestinationSearchBinding

class DestinationSearchFragment: BaseAppFragment<FragmentDestinationSearchBinding>(FragmentDestinationSearchBinding::inflate){
    /**
     * Lazy, so the host is looked up only on first use in onViewCreated, after the view holding
     * navHostDestinationSearch exists.
     */
    private val navController: NavController by lazy {
        findNavControllerById(R.id.navHostDestinationSearch)
    }

    override fun onScreenShotDetected(
        uri: Uri,
        customDataCallback: (() -> Unit)?
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController.setGraph(
            R.navigation.destination_nav,
            arguments
        )
    }

    companion object {
        const val TYPE = "DestinationSearchFragment_type"
        const val REQUEST_CODE = 102
        const val REQUEST_CODE_HOTELS = 1021

        /**
         * The callback runs at once, before the fragment is built, and no arguments are set here.
         */
        fun newInstance(unit: (() -> Unit)? = null): DestinationSearchFragment {
            unit?.invoke()
            return DestinationSearchFragment()
        }
    }
}
