/*
 * Bottom sheet with a single button that asks the activity-shared listing view model to update its
 * data and then closes itself.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseFragmentWithBottomSheet
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2UIEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2ViewModel
import kz.dalbera.hot_tours_listing_v2.databinding.FragmentHotToursListingV2TtlExpiredBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HotToursListingV2TtlExpiredFragment :
    BaseFragmentWithBottomSheet<FragmentHotToursListingV2TtlExpiredBinding>(
        FragmentHotToursListingV2TtlExpiredBinding::inflate
    ) {
    /**
     * Activity-scoped, so this sheet gets the same view model instance that other screens in the
     * activity use, not a fresh one.
     */
    private val hotToursListingV2ViewModel: HotToursListingV2ViewModel by activityViewModel()

    override fun setBottomSheetComponents(): BottomSheetComponents {
        return BottomSheetComponents(binding.containerBottomSheet, true)
    }

    override fun setUi() {
        binding.btnMain.setDebounceClickListener {
            with(hotToursListingV2ViewModel) {
                onUiEvent(HotToursListingV2UIEvent.OnClickUpdateData)
            }
            // The update event is sent first, then popBackStackImmediate removes the sheet
            // synchronously; the debounced listener keeps a double tap from sending two updates
            // and two pops.
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }
}
