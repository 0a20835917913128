/*
 * Callback that passes a nullable list of TourModel, unchanged, to the fragment's handelUpdateList
 * method.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import kz.dalbera.presentation.model.tour.TourModel

internal class UpdateListRef(private val fragment: HotHotelsListFragment) : (List<TourModel>?) -> Unit {

    override fun invoke(list: List<TourModel>?) {
        fragment.handelUpdateList(list)
    }
}
