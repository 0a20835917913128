/*
 * Shows a bottom sheet listing departure cities and hands the chosen city back to the listing
 * screen. The list comes from an adapter view model built around the activity-scoped listing view
 * model, and its item state is collected and submitted to the adapter. A tap emits the city on the
 * adapter view model's event bus, sends an apply-city event to the listing view model, then closes
 * the sheet after a short pause.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.core.BaseFragmentWithBottomSheet
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2UIEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.adapter.HotToursV2DepartSelectorAdapter
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.item.HotToursV2DepartSelectorItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2DepartSelectorAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2ViewModel
import kz.dalbera.hot_tours_listing_v2.databinding.FragmentHotToursListingV2DepartSelectorBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HotToursListingV2DepartCitySelectorFragment :
    BaseFragmentWithBottomSheet<FragmentHotToursListingV2DepartSelectorBinding>(
        FragmentHotToursListingV2DepartSelectorBinding::inflate
    ) {

    /**
     * Scoped to the activity, so this is the same instance other fragments of that activity
     * receive.
     */
    private val hotToursListingV2ViewModel: HotToursListingV2ViewModel by activityViewModel()

    /**
     * Resolving this first also resolves the activity view model, which is passed in as a
     * constructor parameter.
     */
    private val hotToursListingV2DepartSelectorAdapterViewModel: HotToursListingV2DepartSelectorAdapterViewModel by viewModel(
        parameters = {
            parametersOf(hotToursListingV2ViewModel)
        }
    )

    /**
     * Lazy, so the adapter and its click callback are built at first use in setUi.
     */
    private val rvDepartSelectorAdapter: HotToursV2DepartSelectorAdapter by lazy {
        HotToursV2DepartSelectorAdapter(layoutInflater) { selectedDepartCity ->
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
                hotToursListingV2DepartSelectorAdapterViewModel._selectDepartItemEventBus.emit(
                    selectedDepartCity
                )
                hotToursListingV2ViewModel.onUiEvent(
                    HotToursListingV2UIEvent.OnApplySelectedDepartCity(
                        selectedDepartCity
                    )
                )
                // The pop runs on the main dispatcher, after a 200 ms pause following the two
                // emissions.
                withContext(dispatchers.main) {
                    delay(200L)
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    override fun setBottomSheetComponents(): BottomSheetComponents =
        BottomSheetComponents(
            bottomSheetContainer = binding.containerBottomSheet,
            isFitContents = true,
        )

    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            // collectLatest abandons handling an older list once a newer one arrives.
            hotToursListingV2DepartSelectorAdapterViewModel.departItemsState.collectLatest(::handleDepartItems)
        }
    }

    override fun setUi() {
        binding.rvDepartCitiesList.adapter = rvDepartSelectorAdapter

    }

    private fun handleDepartItems(departItems: List<HotToursV2DepartSelectorItems>) {
        // Passes a fresh copy rather than the collected list itself.
        rvDepartSelectorAdapter.submitList(departItems.toList())
    }

}
