/*
 * Merges an incoming search model with the shared tour-search state and publishes the result.
 * Depart city and country come from the global destination, and dates and tourists come from
 * global state. The merged model then goes through getVerifiedSelectedParams with the allowed
 * depart cities and the hotel's country. Change flags are taken from the unmodified model before
 * the verified values are written back to tourSearchGlobalViewModel. After that, an availability
 * check may run, and _selectedParams receives the verified model.
 */
package kz.dalbera.feature.main_search_mini.presentation.viewmodel

import kotlinx.coroutines.flow.update
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.hotel.SearchHotelInfo

internal suspend fun MainSearchMiniViewModel.handleDefaultModel(
    model: DefaultModel?,
    verifiedAvailableDepartCities: List<DepartCityModel>
) {
    // The global destination is read once here, so the change checks further down compare the
    // values from before the setters overwrite them.
    val globalDestinationD = tourSearchGlobalViewModel.globalDestination

    val departCityGlo = globalDestinationD?.departCityModel
    val countryModelGlo = globalDestinationD?.countryModel

    val printDepart = departCityGlo?.name
    val printDepartId = departCityGlo?.id
    val printCountry = countryModelGlo?.name
    val printCountryId = countryModelGlo?.id
    val printRegions = countryModelGlo?.regionList?.map { it.name }
    val printDate = tourSearchGlobalViewModel.globalDateModel

    logUnlimited("---MainSearchMiniViewModel->IN= depart=$printDepart($printDepartId) dirCountry=$printCountry($printCountryId) dirRegions=$printRegions date=$printDate")

    // A null model skips the rebuild, but the resulting null currentModel still goes through
    // verification.
    val currentModel: DefaultModel? = if (model != null) {

        val updatedDestinationModel = if (model.destinationModel != null) {
            // The depart city is always replaced, even with null, but the country falls back to
            // the model's own when the global country is null.
            model.destinationModel.copy(
                departCityModel = departCityGlo,
                countryModel = countryModelGlo ?: model.destinationModel.countryModel
            )
        } else {
            null
        }

        // Star filters are cleared on every call. Dates and tourists come from global
        // state, not from the model.
        model.copy(
            destinationModel = updatedDestinationModel,
            dateModel = tourSearchGlobalViewModel.globalDateModel,
            touristsCount = tourSearchGlobalViewModel.searchParamsData.adultsAmount,
            touristChildren = tourSearchGlobalViewModel.searchParamsData.childrenAges,
            starsList = emptyList(),
            hotelInfo = SearchHotelInfo(
                hotelId = inputRoutingData?.hotelData?.id.toString(),
                hotelName = inputRoutingData?.hotelData?.name.toString()
            ),
            isSplitRoom = getIsSplitRoom(
                adultsAmount = tourSearchGlobalViewModel.searchParamsData.adultsAmount,
                childrenAmount = tourSearchGlobalViewModel.searchParamsData.childrenAges?.size ?: 0
            )
        )
    } else {
        null
    }

    // The output of this check, not currentModel, is what is stored globally and emitted.
    val verifiedModel = getVerifiedSelectedParams(
        currentSelectedParams = currentModel,
        availableDepartCitiesForHotel = verifiedAvailableDepartCities,
        hotelCountryData = inputRoutingData?.hotelData?.country
    )

    val printDirectionId = verifiedModel?.destinationModel?.directionId
    val printDepartOut = verifiedModel?.destinationModel?.departCityModel?.name
    val printDepartOutId = verifiedModel?.destinationModel?.departCityModel?.id
    val printCountryOut = verifiedModel?.destinationModel?.countryModel?.name
    val printCountryOutId = verifiedModel?.destinationModel?.countryModel?.id
    val printRegionsOut = verifiedModel?.destinationModel?.countryModel?.regionList?.map { it.name }
    val printDateOut = verifiedModel?.dateModel
    val printAdultsOut = verifiedModel?.touristsCount
    val printChildrenOut = verifiedModel?.touristChildren

    logUnlimited(
        "---MainSearchMiniViewModel->OUT= dirId=$printDirectionId " +
                "depart=$printDepartOut($printDepartOutId) dirCountry=$printCountryOut($printCountryOutId) " +
                "dirRegions=$printRegionsOut date=$printDateOut adults=$printAdultsOut child=$printChildrenOut"
    )

    val oldModel = model

    // Evaluated before the global state below is overwritten
    val isNotDestinationChanged = (departCityGlo == oldModel?.destinationModel?.departCityModel) &&
            (countryModelGlo == oldModel?.destinationModel?.countryModel)

    // With a null model both sides compare against null, so a non-null global date makes
    // isNotDateChanged false and the check runs.
    val isNotDateChanged = tourSearchGlobalViewModel.globalDateModel == oldModel?.dateModel

    // The decision is captured here but runs only after the setters below.
    val actionsOnDestinationChange: () -> Unit = {
        when {
            isNotDestinationChanged && isNotDateChanged -> Unit
            else -> tourSearchGlobalViewModel.checkHasAvailableDates()
        }
    }

    // A null verifiedModel passes null to each of these setters.
    tourSearchGlobalViewModel.setDestination(verifiedModel?.destinationModel)
    tourSearchGlobalViewModel.setDateInfo(verifiedModel?.dateModel)
    tourSearchGlobalViewModel.setTouristsData(
        adultsAmount = verifiedModel?.touristsCount,
        childAmount = verifiedModel?.touristChildren?.toArrayList()
    )

    actionsOnDestinationChange()

    logUnlimited("---MainSearchMiniViewModel->EMIT allData=$verifiedModel")

    // Only defaultModel is replaced; copy keeps the other fields of the current state.
    _selectedParams.update { it.copy(defaultModel = verifiedModel) }
}
