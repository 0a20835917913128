/*
 * Loads hot tour offers and exposes them through LiveData. A single offer can be fetched by id or
 * by slug. Its copy without tours is posted as a one-item list, and when the country has a name,
 * the departure city and country name are posted as the title. Country results are paged:
 * getHotToursForCountry requests page currentPage, and handleToursData stores the server's page
 * count, posts that page's offers and advances the page. A progress flag blocks a second request
 * until the current one succeeds or fails.
 */
package kz.dalbera.presentation.screens.hot_offers_list

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.data.network.model.search.hot.HotTourOffersList
import kz.dalbera.data.network.model.search.hot.HotTourParams
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.GetHotToursUseCase
import kz.dalbera.interactor.HotOfferViewBySlugUseCase
import kz.dalbera.interactor.HotOfferViewUseCase

class HotOfferListViewModel(
    private val hotToursUseCase: GetHotToursUseCase,
    private val hotOfferView: HotOfferViewUseCase,
    private val hotOfferViewBySlug: HotOfferViewBySlugUseCase,
    private val appPreferences: HtKzAppPreferences
) : BaseAppViewModel() {
    companion object {
        /**
         * Page size sent with every country request.
         */
        const val DATA_PAGE_SIZE = 20
    }

    private var currentPage = 0
    private var nextPageInProgress = false

    var offerId: String? = null
    val toursDataList = MutableLiveData<List<HotTourOfferModel>>()

    val updateTitleLiveData = MutableLiveData<Pair<String, String>>()
    /**
     * Starts at 1, so the first request passes the more-pages check while currentPage is 0.
     */
    private var totalPages = 1

    fun getHotOfferView(id: String) {
        offerId = id
        hotOfferView(id) {
            it.either(::handleFailure) { hotTourOfferModel ->
                toursDataList.value = listOf(hotTourOfferModel.cloneNoTours())
                hotTourOfferModel.country.name?.let { countryName ->
                    updateTitleLiveData.value = hotTourOfferModel.departCity.name to countryName
                } ?: Unit
            }
        }
    }

    fun getHotOfferViewBySlug(slug: String) {
        hotOfferViewBySlug(slug) {
            it.either(::handleFailure) { hotTourOfferModel ->
                toursDataList.value = listOf(hotTourOfferModel.cloneNoTours())
                hotTourOfferModel.country.name?.let { countryName ->
                    updateTitleLiveData.value = hotTourOfferModel.departCity.name to countryName
                } ?: Unit
            }
        }
    }

    fun getHotToursForCountry(fromCityId: Int, toCountryId: Int) {
        // Sends nothing when pages are exhausted or a request is pending; with totalPages 3 and
        // currentPage 3, this call does nothing.
        if (allToursLoaded() && !nextPageInProgress) {
            nextPageInProgress = true
            val params = HotTourParams(
                null, appPreferences.getCurrency(), toCountryId, fromCityId,
                null, true, currentPage, DATA_PAGE_SIZE
            )
            hotToursUseCase(params) {
                it.either({ failure ->
                    nextPageInProgress = false
                    // The flag is cleared first, so a later call can retry the same page.
                    handleFailure(failure)
                }, ::handleToursData)
            }
        }
    }

    fun getAppCurrencyLogoValue() = appPreferences.getCurrency()

    /**
     * Mirrors the guard in getHotToursForCountry, so a caller can check before asking for the next
     * page.
     */
    fun shouldRequestNextPage() = totalPages > currentPage && !nextPageInProgress

    // True while more pages remain to be loaded
    private fun allToursLoaded() = totalPages > currentPage

    internal fun handleToursData(toursData: HotTourOffersList?) {
        nextPageInProgress = false
        toursData?.let {
            // After the first page with pageCount 3, currentPage becomes 1, and two more requests
            // are allowed.
            totalPages = it.meta.pageCount
            // Holds only this page's offers, replacing the previous value.
            toursDataList.value = it.offers
            // Advances only on non-null data; a null result clears the flag but keeps the page, so
            // the next call asks for the same page.
            currentPage++
        }
    }
}
