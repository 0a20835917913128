/*
 * Pairs the search parameters model with a hot-tour offer model as one result value.
 */
package kz.dalbera.interactor.tour_search

import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

data class TourSearchResponse(
    val response: TourSearchParamsModel,
    val hotTourOfferModel: HotTourOfferModel
)
