/*
 * Sets the graph of the nested authorization navigation host once the view is created. It reads
 * the sign-in state from the activity-scoped view model and the order flag from the hosting
 * activity. When both are true, the graph starts at the payer data screen with a payerOnly
 * argument; otherwise it starts at its default destination.
 */
package kz.dalbera.presentation.screens.authorization

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.findNavControllerById
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.FragmentAuthorizationBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AuthorizationFragment : BaseAppFragment<FragmentAuthorizationBinding>(FragmentAuthorizationBinding::inflate) {

    private val viewModel: AuthorizationViewModel by activityViewModel()

    /**
     * Lazy, so the host is first looked up inside onViewCreated, after the view exists.
     */
    private val navController: NavController by lazy { findNavControllerById(R.id.navHostAuthorization) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isAuthorized = viewModel.isAuthorized()
        // Throws ClassCastException if any other activity hosts this fragment.
        val isOrder = (requireActivity() as AuthorizationActivity).isOrder

        logUnlimited("---AuthorizationFragment->onViewCreated-> isAuthorized=$isAuthorized isOrder=$isOrder")

        when {
            isOrder && viewModel.isAuthorized() -> fillPayer()
            else -> startAuthorization()
        }
    }

    private fun startAuthorization() {
        navController.setGraph(R.navigation.authorization_nav, arguments)
    }

    // Opens the authorization graph directly on the payer data screen
    private fun fillPayer() {
        logUnlimited("---AuthorizationFragment->fillPayer->")
        val navGraph = navController.navInflater.inflate(R.navigation.authorization_nav)
        navGraph.setStartDestination(R.id.payerDataFragment)

        val args = arguments
        // With no fragment arguments the payerOnly flag is not set and the graph receives null.
        if (args != null) {
            args.putBoolean("payerOnly", true)
        }

        navController.setGraph(navGraph, args)
    }

}
