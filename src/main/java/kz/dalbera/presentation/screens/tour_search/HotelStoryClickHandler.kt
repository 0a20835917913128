/*
 * Exposes TourSearchFragment.onHotelStoryClick as a two-argument function value, an Int and the
 * clicked HotelStoryModel, for use as a click callback.
 */
package kz.dalbera.presentation.screens.tour_search

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel

internal class HotelStoryClickHandler(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, TourSearchFragment::class.java, "onHotelStoryClick", "onHotelStoryClick(ILkz/dalbera/data/remote/mobile/stories/list_by_type/models/HotelStoryModel;)V", 0),
    Function2<Int, HotelStoryModel, Any?> {
    /**
     * Both arguments are passed through unchanged, and a receiver that is not a TourSearchFragment
     * fails at the cast.
     */
    override fun invoke(p1: Int, p2: HotelStoryModel) {
        (receiver as TourSearchFragment).onHotelStoryClick(p1, p2)
    }
}
