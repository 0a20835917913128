/*
 * Supplies the fragment class and default transaction settings for the mini search screen, which
 * the router reads through IFeatureCoordinatorToFragment when opening it.
 */
package kz.dalbera.feature.main_search_mini.presentation.coordinator

import androidx.fragment.app.Fragment

import kz.dalbera.R
import kz.dalbera.coordinator.IFeatureCoordinatorToFragment
import kz.dalbera.coordinator.router.FragmentTransactionAnimations
import kz.dalbera.coordinator.router.FragmentTransactionParams
import kz.dalbera.feature.main_search_mini.presentation.fragment.MainSearchMiniParentFragment

class MainSearchMiniCoordinator : IFeatureCoordinatorToFragment {

    override val fragment: Class<out Fragment> = MainSearchMiniParentFragment::class.java
    /**
     * The custom getter builds a new FragmentTransactionParams on every read; the screen slides up
     * when it enters or returns and slides down when it leaves or is popped.
     */
    override val defaultTransactionParams: FragmentTransactionParams
        get() = FragmentTransactionParams(
            fragmentTransactionAnimations = FragmentTransactionAnimations(
                enter = R.anim.slide_up,
                exit = R.anim.slide_down,
                popEnter = R.anim.slide_up,
                popExit = R.anim.slide_down
            ),
            null,
            1
        )
}
