/*
 * Shows a bottom sheet where the user picks destination countries and applies the choice. The
 * selector view model is built around the activity-scoped listing view model, so choices made here
 * reach the listing screen. Item taps and the main button send events into the selector view model
 * on a background dispatcher. The fragment collects the item state it publishes, shows the button
 * only when something is selected, and hands the list to the adapter.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseFragmentWithBottomSheet
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.adapter.HotToursV2DestinationSelectorAdapter
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2DestinationSelectorAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2ViewModel
import kz.dalbera.hot_tours_listing_v2.databinding.FragmentHotToursListingV2DestinationSelectorBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HotToursListingV2DestinationCountrySelectorFragment :
    BaseFragmentWithBottomSheet<FragmentHotToursListingV2DestinationSelectorBinding>(FragmentHotToursListingV2DestinationSelectorBinding::inflate) {
    private val hotToursListingV2ViewModel: HotToursListingV2ViewModel by activityViewModel()
    /**
     * Gets the listing view model as a constructor parameter, so its selection state is tied to
     * the same activity-wide instance.
     */
    internal val hotToursListingV2DestinationSelectorAdapterViewModel: HotToursListingV2DestinationSelectorAdapterViewModel by viewModel {
        parametersOf(hotToursListingV2ViewModel)
    }

    /**
     * Built on first use; each tapped item is emitted into the selector view model's event bus off
     * the main thread.
     */
    private val rvDestinationSelectorAdapter: HotToursV2DestinationSelectorAdapter by lazy {
        HotToursV2DestinationSelectorAdapter(layoutInflater) { item ->
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
                hotToursListingV2DestinationSelectorAdapterViewModel._selectDestinationItemEventBus.emit(
                    item
                )
            }
        }
    }

    override fun setBottomSheetComponents(): BottomSheetComponents {
        val containerBottomSheet = binding.containerBottomSheet
        return BottomSheetComponents(containerBottomSheet, true)
    }

    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            // Every list the view model publishes redraws the sheet through
            // handleDestinationItems.
            hotToursListingV2DestinationSelectorAdapterViewModel.destinationItemsState.collectLatest { destinationItems -> handleDestinationItems(destinationItems) }
        }
    }

    override fun setUi() {
        val rvDestinationCountriesList = binding.rvDestinationCountriesList
        val btnMain = binding.btnMain
        btnMain.setDebounceClickListener {
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
                // Emitting the apply trigger comes before the pop, so the sheet closes only after
                // the event has been handed off.
                hotToursListingV2DestinationSelectorAdapterViewModel._applySelectedParamsTrigger.emit(
                    Unit
                )
                // Switches to the main dispatcher, waits 400 ms, then pops the back stack.
                withContext(dispatchers.main) {
                    delay(400)
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }
        }
        rvDestinationCountriesList.adapter = rvDestinationSelectorAdapter
    }

    internal fun handleDestinationItems(destinationItems: List<HotToursV2DestinationSelectorItems>) {
        // The button is shown only if at least one item is selected, so an empty list hides it.
        binding.btnMain.isVisible = destinationItems.any { it.isSelected }
        rvDestinationSelectorAdapter.submitList(destinationItems.toList())
        // After a short delay, re-submit the list with a trailing bottom space item
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.mainImmediate) {
            delay(100L)
            binding.rvDestinationCountriesList.setHasFixedSize(true)
            // Three countries become four items, with the spacer last. Each call schedules its own
            // delayed resubmit of the list it was given.
            rvDestinationSelectorAdapter.submitList(destinationItems + listOf(
                    HotToursV2DestinationSelectorItems.DestinationSelectorAdditionalBottomSpaceItem()
                ))
        }
    }
}
