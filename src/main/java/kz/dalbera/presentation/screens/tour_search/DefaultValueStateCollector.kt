/*
 * Suspends while passing every value of the view model's default value flow to the fragment's
 * handleDefaultData, until the flow ends or the caller is cancelled.
 */
package kz.dalbera.presentation.screens.tour_search

import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel

suspend inline fun collectDefaultValueState(fragment: HotelSearchFragment, tourInfoViewModel: TourInfoViewModel) {
	tourInfoViewModel.defaultValueState
		.collectLatest(fragment::handleDefaultData)
}
