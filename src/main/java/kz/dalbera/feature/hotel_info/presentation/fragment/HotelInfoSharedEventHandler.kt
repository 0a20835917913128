/*
 * Lets callers hand shared data events to a hotel info fragment as a suspending function call,
 * with no state beyond the fragment reference.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.core.util.shared_params.data.enums.SharedDataEvent

/**
 * Forwards each [SharedDataEvent] to [HotelInfoFragment.handleSharedEventBusEvent].
 */
internal class HotelInfoSharedEventHandler(
    private val fragment: HotelInfoFragment
) {
    suspend operator fun invoke(event: SharedDataEvent) {
        fragment.handleSharedEventBusEvent(event)
    }
}
