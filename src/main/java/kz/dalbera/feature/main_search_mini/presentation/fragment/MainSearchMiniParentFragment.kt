/*
 * Hosts a nested container, fragment_container_mini_search_parent, whose child fragments
 * MainSearchMiniRouter opens and pops. Tour info and global tour search view models are shared
 * through the main activity instance kept in GlobalSharedParamsStore. Both are handed, with any
 * mini search routing data, to MainSearchMiniViewModel. Each hotelAvailabilityTrigger value opens
 * the initial child fragment. Back presses pop the nested stack or the activity's back stack.
 */
package kz.dalbera.feature.main_search_mini.presentation.fragment

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.coordinator.routing_cache.IRoutingDataHandler
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.common.routing_data.MainSearchMiniRoutingData
import kz.dalbera.databinding.FragmentMainSearchMinParentBinding
import kz.dalbera.feature.main_search_mini.presentation.router.MainSearchMiniRouter
import kz.dalbera.feature.main_search_mini.presentation.viewmodel.MainSearchMiniViewModel
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainSearchMiniParentFragment :
    BaseAppFragment<FragmentMainSearchMinParentBinding>(FragmentMainSearchMinParentBinding::inflate), IRoutingDataHandler {

    val globalSharedParamsStore: GlobalSharedParamsStore by inject()


    /**
     * The owner is resolved when the view model is first accessed, so a missing stored main
     * activity throws at that point rather than at construction.
     */
    val tourInfoViewModel: TourInfoViewModel by activityViewModel(
        ownerProducer = {
            globalSharedParamsStore.mainActivityInstance ?: throw NullPointerException("MainActivity has no stored instance!")
        })
    val tourSearchGlobalViewModel: TourSearchGlobalViewModel by activityViewModel(
        ownerProducer = {
            globalSharedParamsStore.mainActivityInstance ?: throw NullPointerException("MainActivity has no stored instance!")
        })


    /**
     * The routing data is passed only when it is a MainSearchMiniRoutingData; any other type
     * becomes null via the safe cast.
     */
    val mainSearchMiniViewModel: MainSearchMiniViewModel by viewModel {
        parametersOf(
            tourInfoViewModel,
            tourSearchGlobalViewModel,
            getAndRemoveRoutingData(arguments) as? MainSearchMiniRoutingData,
        )
    }

    internal val router: MainSearchMiniRouter by inject()

    override val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            lifecycleScope.launch(dispatchers.mainImmediate) {
                // Pop the nested stack only while this fragment is the one in front
                val frontFragment = (requireActivity() as? BaseAppActivity<*>)?.currentFragmentInfo?.fragment
                if (frontFragment == this@MainSearchMiniParentFragment) {
                    router.popParentStack(
                        childFragmentManager,
                        R.id.fragment_container_mini_search_parent
                    )
                } else {
                    // When another fragment is in front, the activity's own back stack is popped
                    // synchronously instead.
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }

            }
        }
    }


    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            // collectLatest cancels handling of a previous trigger value if a newer one arrives
            // before it finishes.
            mainSearchMiniViewModel.hotelAvailabilityTrigger.collectLatest { it ->
                router.openInitialFragment(
                    it,
                    childFragmentManager,
                    R.id.fragment_container_mini_search_parent
                )
            }
        }
    }

    /**
     * Pops the nested stack without the front-fragment check that the back-press handler makes.
     */
    fun popStack() {
        router.popParentStack(childFragmentManager, R.id.fragment_container_mini_search_parent)
    }
}
