/*
 * Hosts the tour-order flow as a nested navigation graph, installing tour_order_nav on its inner
 * nav host once the view exists.
 */
package kz.dalbera.presentation.screens.tour_order

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.findNavControllerById
import kz.dalbera.databinding.FragmentOrderBinding

class OrderFragment : BaseAppFragment<FragmentOrderBinding>(FragmentOrderBinding::inflate) {

    /**
     * Lazy, so the lookup runs only after the view holding navHostTourOrder has been inflated.
     */
    private val navController: NavController by lazy {
        findNavControllerById(R.id.navHostTourOrder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes this fragment's arguments through as the graph's start arguments.
        navController.setGraph(R.navigation.tour_order_nav,arguments)
    }


    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
    }
}
