/*
 * Polls for the next page of a search. After an optional delay, it asks the repository for a page
 * of the current search and passes non-empty results to the model. It then schedules another poll
 * until the page reports searchIsDone.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kotlinx.coroutines.delay

import kz.dalbera.data.network.model.httpSearch.toListTourModel

internal class NextPageLoader(
    private val timeout: Long,
    private val model: TourListingLoadingViewModel,
    private val isHotel: Boolean,
) {

    suspend fun run() {
        if (timeout > 0) {
            delay(timeout)
        }

        // With no currentIdSearch, nothing is requested and no further page is scheduled.
        model.currentIdSearch?.let { idSearch ->

            model.repository.loadingPageTourByHotel(
                idSearch,
                model.filterLiveData.value ?: mapOf(),
                isHotel,
            ).either(
                { failure ->
                    model.onFinishSearchLiveData.postValue(true)
                    model.handleFailure(failure)
                },
                { pageModel ->
                    if (!pageModel.searchIsDone) {
                        val list = pageModel.toListTourModel()

                        if (list.isNotEmpty()) {
                            model.handleTourList(list)
                        }

                        // The delay doubles each round: a timeout of 0 becomes 500, then 1000,
                        // 2000 and so on.
                        model.loadNextPage(
                            false,
                            if (timeout == 0L) 500 else timeout * 2,
                            isHotel
                        )
                    } else {
                        // On the final page, the first-result state is emitted only when tours
                        // exist; the finish flag is still posted and the list is still handed
                        // over.
                        if (pageModel.tours.isNotEmpty()) {
                            model._isFirstSearchWithResultDoneState.tryEmit(true)
                        }
                        model.onFinishSearchLiveData.postValue(true)
                        model.handleTourList(pageModel.toListTourModel())
                    }
                }
            )

        }
    }
}
