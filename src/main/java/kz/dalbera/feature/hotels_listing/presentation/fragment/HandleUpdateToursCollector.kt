/*
 * Suspend collector that takes a Unit signal and re-renders tours from the current
 * updateHotelListLiveData value on each signal.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

internal class HandleUpdateToursCollector(
    private val fragment: HotelsListFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.handleUpdateTours(fragment.viewModel.updateHotelListLiveData.value)
    }
}
