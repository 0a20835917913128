/*
 * Connects the tour search screens with the remote search API and with the local Room tables that
 * cache its reference data. writeMainSearchDataToDB takes two downloaded parameter sets, one for
 * tour offers and one for hotel-only search. It merges them, marking which flow each country,
 * meal, visa type and region supports, and then rebuilds the stored default search on top of the
 * user's earlier choices. The read methods turn those tables into selection and destination
 * models, so their results depend on the tables having been filled. The default search row is
 * shared state: writeMainSearchDataToDB and updateDefaultData write it, and setupDefaultData and
 * getDefaultValueFromDB read it.
 */
package kz.dalbera.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.withContext
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateTool.DatePattern
import kz.dalbera.common.util.DateUtil
import kz.dalbera.common.util.toDate
import kz.dalbera.common.util.toString
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.map
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.model.all_data.items.DirectionItem
import kz.dalbera.data.network.model.all_data.items.RegionItem
import kz.dalbera.data.network.model.calendar.CalendarPriceResponse
import kz.dalbera.data.network.model.calendar.ToursCalendarRequestModel
import kz.dalbera.data.network.model.notifications.UnreadNotificationsCountRemoteModel
import kz.dalbera.data.network.model.search.HotelsSearchParams
import kz.dalbera.data.network.model.search.SearchFormParams
import kz.dalbera.data.network.model.search.offer.PersonalOfferResponse
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchParams
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchResponse
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.ToursSearchDatabase
import kz.dalbera.data.storage.database.dao.DefaultDataDao
import kz.dalbera.data.storage.database.dao.all.MealInfoDao
import kz.dalbera.data.storage.database.dao.all.NationalityDao
import kz.dalbera.data.storage.database.dao.all.VisaTypesDao
import kz.dalbera.data.storage.database.dao.directions.AlternativeDirectionsDao
import kz.dalbera.data.storage.database.dao.directions.CountryInfoDao
import kz.dalbera.data.storage.database.dao.directions.DepartCitiesDao
import kz.dalbera.data.storage.database.dao.directions.DirectionInfoDao
import kz.dalbera.data.storage.database.dao.directions.RegionInfoDao
import kz.dalbera.data.storage.database.dao.directions.TempRegionInfoDao
import kz.dalbera.data.storage.database.entity.DefaultEntity
import kz.dalbera.data.storage.database.entity.directions.DestinationRelation
import kz.dalbera.data.storage.database.entity.directions.DirectionsEntity
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.DefaultValueUseCase
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.VisaTypeModel
import kz.dalbera.presentation.model.destination.AlternativeDirectionsModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.country.CountrySelectionModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.regions.RegionSelectionModel
import kz.dalbera.utils.additional.NetworkHandler

/**
 * Most methods here block on Room or on Retrofit execute(), so callers must run them off the main
 * thread. Only getDepartsData and getAllDepartsAvailableForDirectionCountry switch to the io
 * dispatcher themselves.
 */
class SearchStartRepository(
    mainDatabase: AppDataDatabase,
    toursDatabase: ToursSearchDatabase,
    networkHandler: NetworkHandler,
    private val dispatchers: IDispatchersProvider,
    private val htKzApi: HtKzCommonApi,
    private val dateTool: DateTool,
    private val preferences: HtKzAppPreferences
) : NetworkRepository(networkHandler) {

    private val defaultDao: DefaultDataDao =
        mainDatabase.getDefaultDataDao()

    private val nationalityDao: NationalityDao =
        mainDatabase.getNationalityDao()

    private val countryDao: CountryInfoDao =
        mainDatabase.getCountryInfoDao()

    private val regionDao: RegionInfoDao =
        mainDatabase.getRegionInfoDao()

    private val tempRegionDao: TempRegionInfoDao =
        mainDatabase.getTempRegionInfoDao()

    private val departDao: DepartCitiesDao =
        mainDatabase.getDepartCitiesDao()

    private val directionsDao: DirectionInfoDao =
        mainDatabase.getDirectionInfoDao()

    /**
     * Meals live in the tour search database, unlike every other table used here, which comes from
     * the main database.
     */
    private val mealsDao: MealInfoDao =
        toursDatabase.getMealInfoDao()

    private val visaTypeDao: VisaTypesDao =
        mainDatabase.getVisaTypesDao()

    private val alternativeDirectionsDao: AlternativeDirectionsDao =
        mainDatabase.getAlternativeDirectionsDao()

    /**
     * Runs a synchronous free-text suggestion request and never propagates an error to the caller.
     */
    fun doIntelligentTourSearch(
        searchQuery: String,
        forCountry: Int?,
        type: String?,
        limit: Int?,
        departCityId: Int?
    ): IntelligentSearchResponse? {
        return try {
            // A null limit is sent as 10. The other arguments are passed through unchanged, nulls
            // included.
            val request = IntelligentSearchParams(searchQuery, forCountry,
                type, limit ?: 10, departCityId)

            val response = htKzApi.searchIntelligentlyForTours(request).execute()
            // A 200 response yields its body as it is. Any other status, and any exception from
            // building or executing the call, yields a response with three empty lists, so callers
            // can treat failure as "no suggestions".
            if (response.code() == 200) response.body()
            else IntelligentSearchResponse(listOf(), listOf(), listOf())
        } catch (e: Exception) {
            IntelligentSearchResponse(listOf(), listOf(), listOf())
        }
    }

    /**
     * Hands the two blocking Retrofit calls and writeMainSearchDataToDB to
     * networkCombineTwoRequest of the base class. The writer's two parameters match the two
     * response bodies: tour form parameters first, hotel parameters second.
     */
    fun saveAllSearchData(): Either<Failure, Unit> {
        logUnlimited("---SearchStartRepository->saveAllSearchData->")
        return networkCombineTwoRequest(
            htKzApi.getAllSearchParams()::execute,
            htKzApi.getAccommodationSearchParams()::execute,
            ::writeMainSearchDataToDB
        )
    }

    /**
     * True once at least one country row is stored, which writeMainSearchDataToDB ensures after a
     * non-empty download.
     */
    fun hasSearchParams() = !(countryDao.getCountriesList().isNullOrEmpty())

    /**
     * Tries the cached default first, with the requested country overriding the stored one for the
     * direction lookup, so no network call happens while a default row exists. Without a row it
     * downloads everything and rebuilds the model with no overrides. The result is null when the
     * save succeeded but still left no default row. A failed save is returned as its Left.
     */
    fun saveAllSearchDataAndReturnDefault(countryId: Int?): Either<Failure, DefaultModel>? {
        val defaultEntity = defaultDao.getDefaultData()
        val defaultModel = setupDefaultData(defaultEntity, selectedCountryId = countryId)
        if (defaultModel != null) return Either.Right(defaultModel)
        else {
            val response = saveAllSearchData()
            return if (response.isRight) {
                val newDefaultModel = setupDefaultData(defaultDao.getDefaultData(), null, null)
                if (newDefaultModel != null) Either.Right(newDefaultModel) else null
            } else (response as Either.Left<Failure>)
        }
    }

    /**
     * Fetches nationality pages 1 to maxPage in order. A page whose request fails is simply not
     * written, and the loop goes on with the next page.
     */
    private fun saveNationalityData(maxPage: Int = 2) {
        for (page in 1..maxPage) {
            networkRequest { htKzApi.getNationalities(page).execute() }.map {
                nationalityDao.addNationality(Convertable.convert(it.data))
            }
        }
    }

    fun getPricesForCalendar(
        tourCalendarRequest: ToursCalendarRequestModel,
        isHotelsFlow: Boolean = false
    ): Either<Failure, CalendarPriceResponse> =
        networkRequest {
            // The request object is mutated in place inside the network block. A caller reusing it
            // will see the hotel flag and the currency from preferences on it afterwards.
            tourCalendarRequest.ignoreDepartCityOnEmptyResult = isHotelsFlow
            tourCalendarRequest.currency = preferences.getCurrency()
            htKzApi.getCalendarPrices(tourCalendarRequest).execute()
        }

    /**
     * Must receive the tour parameters first and the hotel parameters second. The tour list
     * defines supportsTourFlow for all merged data, and every hotel item gets supportsHotelFlow.
     */
    internal fun writeMainSearchDataToDB(
        searchFormParams: SearchFormParams,
        hotelsSearchParams: HotelsSearchParams
    ) {
        val directions = searchFormParams.directions
        // Countries are ranked by position so that directions can be reordered to follow their
        // country's order.
        val countriesSorted = searchFormParams.countries?.sortedBy { it?.position }
        // Pairs of (country position, direction id) used to order directions by their country
        val sortedDirectionsPairs = mutableListOf<Pair<Int, Int>>()
        // A direction whose country is missing from the country list gets no pair and is left out
        // of the reordered list.
        directions?.filterNotNull()?.forEach { item ->
            countriesSorted?.find { it?.id == item.countryId }?.position?.let { position ->
                sortedDirectionsPairs.add(Pair(position, item.directionId))
            }
        }

        val sortedFilterDirections = mutableListOf<DirectionItem>()
        // sortedBy is stable, so directions of the same country keep their original relative
        // order. Example: countries A at position 2 and B at position 1 with directions d1 of A
        // and d2 of B give the pairs (2,d1) and (1,d2), so the result is d2 then d1.
        sortedDirectionsPairs.sortedBy { it.first }.forEach { pair ->
            directions?.find { it?.directionId == pair.second }?.let {
                sortedFilterDirections.add(it)
            }
        }

        // When no direction could be matched to a country, the original unsorted directions are
        // kept rather than storing an empty list.
        val finalParams = searchFormParams.copy(directions = sortedFilterDirections.ifEmpty { null }
            ?: searchFormParams.directions)

        val tourParamsCountries = SearchFormParams.convertToEntityList(finalParams.countries) { copy, _ ->
            copy.supportsTourFlow = true
        }

        // Hotel countries are written after the tour ones and set supportsTourFlow themselves. A
        // country present in both lists therefore carries both flags in the second write.
        val hotelsCountries = SearchFormParams.convertToEntityList(hotelsSearchParams.countries) { copy, _ ->
            val offersHasCountry = finalParams.countries?.map { it?.id }?.contains(copy.id) ?: false
            copy.supportsTourFlow = offersHasCountry
            copy.supportsHotelFlow = true
        }

        countryDao.addCounties(tourParamsCountries)
        countryDao.addCounties(hotelsCountries)

        // Meals are the only merged table cleared before writing, so meals no longer offered
        // disappear. Countries, visa types and regions are only added.
        mealsDao.clearTable()
        mealsDao.addMeals(
            SearchFormParams.convertToEntityList(finalParams.meals) { copy, _ ->
                copy.supportsTourFlow = true
            }.sortedBy { it.id }
        )
        mealsDao.addMeals(
            SearchFormParams.convertToEntityList(hotelsSearchParams.meals) { copy, _ ->
                val offersHasMeal = finalParams.meals?.mapNotNull { it?.id }?.contains(copy.id.toIntOrNull() ?: -1) ?: false
                copy.supportsTourFlow = offersHasMeal
                copy.supportsHotelFlow = true
            }.sortedBy { it.id }
        )

        // Each depart city gets the country code of its country from the tour country list, or
        // null when that country is absent.
        SearchFormParams.convertToEntityList(finalParams.departCities).onEach { copy ->
            copy.countryCode = finalParams.countries?.find {
                copy.countryId == it?.id
            }?.countryCode
        }.let { departDao.addDepartCitiesList(it) }

        visaTypeDao.addVisaTypes(SearchFormParams.convertToEntityList(finalParams.visaTypes) { copy, _ ->
            copy.supportsTourFlow = true
        }.sortedBy { it.id })
        // Same tour-then-hotel pattern as the countries: a visa type known to both lists keeps
        // supportsTourFlow in the hotel write.
        visaTypeDao.addVisaTypes(SearchFormParams.convertToEntityList(hotelsSearchParams.visaTypes) { copy, _ ->
            val offersHasVisa = finalParams.visaTypes?.map { it?.id }?.contains(copy.id) ?: false
            copy.supportsTourFlow = offersHasVisa
            copy.supportsHotelFlow = true
        }.sortedBy { it.id })

        // Bounds are written only when the response has them. The stored bounds are otherwise left
        // as they were.
        finalParams.bounds?.convert()?.let {
            defaultDao.updateBoundsEntity(it)
        }
        finalParams.alternativeDirections.map { it.convert() }.also {
            alternativeDirectionsDao.addDirections(it)
        }

        // Each direction entity takes the id handed to the lambda as its second argument.
        val directionsEntityList =
            SearchFormParams.convertToEntityList(finalParams.directions) { copy, id -> copy.id = id }
        directionsDao.addDirections(directionsEntityList)

        // Regions carrying statistics come from the nested region lists of the directions. The
        // flat region list further down is written separately through addRegions.
        regionDao.addRegionsWithStatistics(directionsEntityList.map { it.regions }.flatten())

        val allRegions = arrayListOf<RegionsEntity>()
        val regionItems = arrayListOf<RegionItem>()

        // Tour regions are flagged before nulls are dropped. The safe call skips null items, so
        // the flag only reaches real entries.
        val onlyRegionsFromOffers = finalParams.regions?.onEach {
            it?.supportsTourFlow = true
        }?.filterNotNull() ?: emptyList()

        regionItems.addAll(onlyRegionsFromOffers)

        // The hotel region objects are mutated in place. A region already known from the tour list
        // only gains the hotel flag on that existing item, so every id appears once in
        // regionItems.
        hotelsSearchParams.regions.forEach { copy ->
            val offersHasRegion =  regionItems.map { it.id }.contains(copy.id)
            if (!offersHasRegion) {
                copy.supportsHotelFlow = true
                regionItems.add(copy)
            } else {
                regionItems.find { it.id == copy.id }?.supportsHotelFlow = true
            }
        }

        regionItems.forEach { copy ->
            finalParams.directions?.forEach {
                // Each direction lists its regions as maps keyed by "id". The region's position is
                // its index in the list of the first direction of the same country.
                val regionEntry = it?.region?.firstOrNull { item -> item["id"]?.toInt() == copy.id }
                if (it != null) {
                    if (it.countryId == copy.countyID && allRegions.find { rm -> rm.id == copy.id } == null) {
                        // Only the first direction of the region's country sets the position,
                        // because later ones fail the id check. When that direction does not list
                        // the region, regionEntry is null and indexOf gives -1.
                        allRegions.add(copy.toEntity(it.region.indexOf(regionEntry)))
                    }
                }
            }
            // Fallback for a region whose country has no direction: it is stored with position 0.
            // The id check keeps a region from being added twice.
            val regionEntity = copy.toEntity(0)
            if (allRegions.none { rm -> rm.id == regionEntity.id }) {
                allRegions.add(regionEntity)
            }
        }
        regionDao.addRegions(allRegions)

        val defaultDate = DateUtil.getCustomDate(plusDays = 0).parseToString(dateTool)
        val defaultEntity: DefaultEntity = finalParams.defaultValues.convert()

        // A negative id from the API default values means "not set". The first depart city of the
        // response is used instead, and the negative value stays when the response has no depart
        // cities.
        if (defaultEntity.departCityId < 0) {
            val firstDepartCity = finalParams.departCities?.first()
            defaultEntity.departCityId = firstDepartCity?.id ?: defaultEntity.departCityId
        }

        var minStartDate: String?
        if (defaultEntity.countryId < 0) {
            val directionItem = finalParams.directions?.find {
                it?.departCityId == defaultEntity.departCityId
            }
            val countryIdFromDirections = directionItem?.countryId ?: finalParams.countries?.first()?.id ?: defaultEntity.countryId
            defaultEntity.countryId = countryIdFromDirections
            minStartDate = directionItem?.minStartDate
        } else {
            // With a default country, only a direction matching both the depart city and that
            // country supplies minStartDate. When none matches it stays null, and validateDateFrom
            // then falls back to today.
            val directionItem = finalParams.directions?.find {
                it?.departCityId == defaultEntity.departCityId && it?.countryId == defaultEntity.countryId
            }
            minStartDate = directionItem?.minStartDate
        }

        // This is the row stored before this save. Its user choices are merged over the API
        // defaults below.
        val currentDefault = defaultDao.getDefaultData()
        // The stored country is kept only if the new data still has a direction linking it to the
        // stored depart city.
        val isDefaultExistsDirection = finalParams.directions?.find {
            it?.countryId == currentDefault?.countryId && it?.departCityId == currentDefault?.departCityId
        } != null

        // This lookup uses the depart city resolved above from the API values, before departCityId
        // takes the stored value in the block below.
        val countryIdFromDepart = finalParams.directions?.find {
            it?.departCityId == defaultEntity.departCityId
        }?.countryId
        val countryAPIDefaultID = if (isDefaultExistsDirection) currentDefault?.countryId else null

        // Every field prefers the stored value and falls back to the API value. With no stored row
        // at all, the defaults are 2 adults and no children.
        defaultEntity.apply {
            touristAdult = currentDefault?.touristAdult ?: 2
            touristChildren = currentDefault?.touristChildren ?: emptyList()
            departCityId = currentDefault?.departCityId ?: this.departCityId
            // Country precedence: a stored country whose direction still exists, then the country
            // reached from the depart city, then the API or fallback country.
            countryId = countryAPIDefaultID ?: countryIdFromDepart ?: countryId
            dateFrom = validateDateFrom(currentDefault?.dateFrom, this.dateFrom, minStartDate)!!
            touristAdult = (currentDefault?.touristAdult ?: touristAdult)
            touristChildren = currentDefault?.touristChildren ?: touristChildren
            nightsRange = currentDefault?.nightsRange ?: nightsRange
            regionIdList = currentDefault?.regionIdList ?: regionIdList
            // Negative star values are dropped from whichever list is chosen.
            starsList = (currentDefault?.starsList ?: starsList).filter { it > -1 }
            mealsIds = currentDefault?.mealsIds ?: mealsIds
            isFlex = currentDefault?.isFlex ?: isFlex
            isSplitRoom = currentDefault?.isSplitRoom ?: isSplitRoom
        }
        defaultDao.updateDefaultData(defaultEntity)
    }

    /**
     * All three strings use the dashed year-month-day pattern. Without a minimum date, today from
     * dateTool is the floor.
     */
    private fun validateDateFrom(old: String?, new: String?, minDate: String?): String? {
        val minDateParsed = minDate?.toDate(dateTool, DatePattern.YYYY_MM_DD_DASH) ?: dateTool.getCurrentDate()
        val parsedDateOld = old?.toDate(dateTool, DatePattern.YYYY_MM_DD_DASH)
        val parsedDateNew = new?.toDate(dateTool, DatePattern.YYYY_MM_DD_DASH)
        // after() is strict, so a date equal to the floor is rejected. With floor D, a stored D+3
        // is kept. A stored D gives way to a new D+1. When both are on or before D, D itself is
        // returned.
        return when {
            parsedDateOld != null && parsedDateOld.after(minDateParsed) -> {
                old
            }
            parsedDateNew != null && parsedDateNew.after(minDateParsed) -> {
                new
            }
            else -> minDateParsed.toString(dateTool, DatePattern.YYYY_MM_DD_DASH)
        }
    }

    /**
     * isTemp selects the temporary region table instead of the main one. Either part of the pair
     * is null when its row or relation is missing.
     */
    fun getRegionAndCountry(regionId: Int, isTemp: Boolean = false): Pair<RegionModel?, CountryModel?> {
        return if (!isTemp) {
            val regionWithCountryById = regionDao.getRegionWithCountryById(regionId)
            val regionModel = regionWithCountryById?.regionModel?.let { RegionModel.convertFromEntity(it) }
            val countryModel = regionWithCountryById?.countryModel?.let { CountryModel.convertFromEntity(it) }
            Pair(regionModel, countryModel)
        } else {
            val regionWithCountryById = tempRegionDao.getRegionWithCountryById(regionId)
            val regionModel = regionWithCountryById?.regionModel?.let { RegionModel.convertFromEntity(it) }
            val countryModel = regionWithCountryById?.countryModel?.let { CountryModel.convertFromEntity(it) }
            Pair(regionModel, countryModel)
        }

    }

    /**
     * Writes the model as the default row, which also triggers the observer behind
     * getDefaultValueFromDB. The same instance is returned.
     */
    fun updateDefaultData(defaultModel: DefaultModel): DefaultModel {
        defaultDao.updateDefaultData(DefaultEntity.convertFromModel(defaultModel))
        return defaultModel
    }

    fun getDefaultValueFromDB(params: DefaultValueUseCase.RequestDefaultData):
            LiveData<DefaultModel> = defaultDao.getDefaultDataObserver().switchMap {
        liveData(dispatchers.io) {
            // Room emits null while no default row is stored yet: nothing is emitted then.
            setupDefaultData(it)?.let { emit(it) }
        }
    }

    /**
     * Returns null only when no entity is given. The two optional ids override the stored depart
     * city and country only when looking up the direction, never in the returned model's stored
     * fields.
     */
    internal fun setupDefaultData(
        defaultEntity: DefaultEntity?,
        departCityId: Int? = null,
        selectedCountryId: Int? = null
    ): DefaultModel? {
        return defaultEntity?.let {
            val regionModels =
                regionDao.getMatchedRegions(defaultEntity.regionIdList)
            val mealsModels =
                mealsDao.getMatchedMeals(defaultEntity.mealsIds)
            val currentDirection = directionsDao.getDestinationByDepartAndCountry(
                departCityId ?: defaultEntity.departCityId,
                selectedCountryId ?: defaultEntity.countryId
            )
            // Available night counts come from the matched direction and are null when no
            // direction links the depart city to the country.
            val selectedNights: List<Int>? = currentDirection?.directionEntity?.nights

            val defaultModel =
                DefaultModel.convertFromEntity(defaultEntity, currentDirection, regionModels, mealsModels, selectedNights)
            defaultModel.isSplitRoom = defaultEntity.isSplitRoom

            val dateModel: DateModel? = defaultModel.dateModel?.let { data ->
                if (data.date.isNotBlank() && defaultModel.isFlex) {
                    data.apply {
                        val dateDiff = dateTool.getDatePairByRangeString(
                            data.date,
                            data.minDateString,
                            2,
                            2
                        )
                        datePair = dateDiff
                    }
                } else data
            }
            defaultModel.apply {
                this.dateModel = dateModel
            }
        }
    }

    /**
     * Produces one row per depart city, each carrying its country, grouped in the order in which
     * each country first appears among the stored depart cities.
     */
    suspend fun getDepartsData(oldDepart: Int = -1): List<DepartSelectionModel> {
        return withContext(dispatchers.io) {
            val departModels = departDao.getDepartsList().map { DepartCityModel.convertFromEntity(it) }
            // Keys are country ids as strings. Repeated keys map to the same filtered list, and
            // toMap keeps each key at its first position.
            val countryIds: Map<String, List<DepartCityModel>> = departModels.map { model ->
                val departs = departModels.filter { it.countryId == model.countryId }
                model.countryId.toString() to departs
            }.toMap()
            val countryList =
                countryDao.getSpecificCountriesByIdsList(countryIds.map { it.key.toInt() }.toSet())
            val countriesAndDeparts: List<Pair<CountryModel, List<DepartCityModel>>> =
                countryList.map { CountryModel.convertFromEntity(it) to (countryIds[it.id.toString()] ?: listOf()) }
            // Countries missing from the country table drop out, along with their depart cities.
            val filterCountriesWithDeparts = countriesAndDeparts.filter { it.second.isNotEmpty() }

            val list = arrayListOf<DepartSelectionModel>()
            countryIds.keys.forEach { key ->
                if (filterCountriesWithDeparts.isNotEmpty()) {
                    val depart = filterCountriesWithDeparts.find { it.first.id == key.toInt() }
                    if (depart != null) {
                        depart.second.forEach {
                            // Only the city equal to oldDepart is checked. The default of -1
                            // checks none, unless a city has that id.
                            list.add(DepartSelectionModel(it, depart.first, it.id == oldDepart))
                        }
                    }
                }
            }
            list
        }
    }

    /**
     * Same grouping as getDepartsData, but flattened into a header row holding only the country,
     * followed by rows holding only its cities.
     */
    fun getDepartListFromDB(oldDepart: Int = -1): List<DepartSelectionModel> {
        val departModels: List<DepartCityModel> = departDao.getDepartsList().map { DepartCityModel.convertFromEntity(it) }
        val mapDepartsByCountries: Map<String, List<DepartCityModel>> = departModels.map { model ->
            val departs = departModels.filter { it.countryId == model.countryId }
            model.countryId.toString() to departs
        }.toMap()
        val countryList =
            countryDao.getSpecificCountriesByIdsList(mapDepartsByCountries.map { it.key.toInt() }.toSet())
        val countriesAndDeparts: List<Pair<CountryModel, List<DepartCityModel>>> =
            countryList.map { CountryModel.convertFromEntity(it) to (mapDepartsByCountries[it.id.toString()] ?: listOf()) }
        val filterCountriesWithDeparts = countriesAndDeparts.filter { it.second.isNotEmpty() }

        val list = arrayListOf<DepartSelectionModel>()
        for (item in mapDepartsByCountries.keys) {
            if (filterCountriesWithDeparts.isNotEmpty()) {
                val depart = filterCountriesWithDeparts.find { it.first.id == item.toInt() }
                if (depart != null) {
                    list.add(DepartSelectionModel(countryModel = depart.first))
                    depart.second.forEach {
                        list.add(DepartSelectionModel(it, isChecked = it.id == oldDepart))
                    }
                }
            }
        }
        return list
    }

    /**
     * Narrows the flat depart list to cities that have a direction into directionCountryId,
     * keeping each country's header just before its first remaining city.
     */
    suspend fun getAllDepartsAvailableForDirectionCountry(
        selectedDepartCityId: Int,
        directionCountryId: Int
    ): List<DepartSelectionModel> {
        return withContext(dispatchers.io) {
            val allDepartsFromDB = getDepartListFromDB()
            val finalDeparts = arrayListOf<DepartSelectionModel>()
            // All directions into the target country, loaded once and searched per depart row.
            val allDirections = directionsDao.getAllDirectionEntities().filter { it.countryId == directionCountryId }
            allDepartsFromDB.forEach { depart ->
                var departCopy = depart
                // Rows are copied before checking, so the list returned by getDepartListFromDB is
                // not changed at this step.
                if (depart.departCityModel?.id == selectedDepartCityId) {
                    departCopy = depart.copy(isChecked = true)
                }
                val departsInCountry = allDirections.find {
                    it.departCityId == depart.departCityModel?.id
                }
                if (departsInCountry != null) {
                    // Put the country header before its first depart city
                    val isCountryDepartExists = finalDeparts.any {
                        it.countryModel?.id == depart.departCityModel?.countryId
                    }
                    if (!isCountryDepartExists) {
                        allDepartsFromDB.find {
                            it.countryModel?.id == depart.departCityModel?.countryId
                        }?.let {
                            finalDeparts.add(it)
                        }
                    }
                    finalDeparts.add(departCopy)
                }
            }
            // When the selected city is not among the results, index 1 is checked: the first city
            // when the list opens with a header. Example: header, A, B with an unknown selection
            // makes A checked. Note that this sets the flag on a row shared with the source list.
            if (!finalDeparts.any { it.isChecked } && finalDeparts.size > 1) {
                finalDeparts[1].isChecked = true
            }
            logUnlimited("---SearchStartRepository->getAllDepartsAvailableForDirectionCountry->filteredDeparts=$finalDeparts")
            return@withContext finalDeparts
        }
    }

    /**
     * Each direction's country gets its visa type model looked up separately. Results are ordered
     * by the country's position.
     */
    fun getDestinationByDirectionId(directionIds: List<Int>): List<DestinationModel> {
        return directionsDao
            .getDestinationByDirectionIds(directionIds).map {
                val visaType = it.countryEntity.visaType?.let { type -> visaTypeDao.getVisaTypeModel(type) }
                DestinationModel.convertFromRelation(it, visaType)
            }.sortedBy { it.countryModel.position }
    }

    /**
     * Requested regions are intersected with the regions of the country's direction. An empty
     * intersection, or null regionIds, passes null instead of an empty region list.
     */
    fun getDestinationFromDB(countryModel: CountryModel, regionIds: List<Int>? = null) : DestinationModel {
        val currentDefault = countryModel.directionId?.let { directionsDao.getDestinationById(it) }
        val regionsEntityList = regionIds?.let {
            val matchedRegionIds = it.filter { regionId ->
                currentDefault?.directionEntity?.regionsId?.contains(regionId) == true
            }.toSet()
            val validMatchedRegions = matchedRegionIds.ifEmpty { null }
            validMatchedRegions?.let { regionsId ->
                regionDao.getMatchedRegions(regionsId.toList())
            }
        }
        // Without a stored direction, a relation is built from the country model alone.
        return DestinationModel.convertFromRelation(
            currentDefault ?: DestinationRelation(countryEntity = CountryModel.convertToEntity(countryModel)),
            regionsEntityList
        )
    }

    /**
     * A departId of -1 searches directions from any depart city into the country.
     */
    fun getDestinationFromDB(countryId: Int, departId: Int, regionIds: List<Int>? = null) : DestinationModel? {
        val currentDefaultList = if (departId != -1) {
            directionsDao.getDestinationListByDepartAndCountry(departId, countryId)
        } else {
            directionsDao.getDestinationListByCountry(countryId)
        }
        fun DestinationRelation.countMatches(regionIds: List<Int>): Int {
            return this.directionEntity?.regionsId?.count { regionId -> regionIds.contains(regionId) } ?: 0
        }
        // Prefer the destination that covers most of the requested regions
        val currentDefault = regionIds?.let { currentDefaultList.maxByOrNull { it.countMatches(regionIds) } } ?: currentDefaultList.firstOrNull()

        fun DestinationRelation.matchedRegionIds(regionIds: List<Int>): Set<Int>? {
            return regionIds?.filter {
                directionEntity?.regionsId?.contains(it) == true
            }?.toSet()
        }
        if (currentDefault != null) {
            val regionsEntityList = regionIds?.let {
                val matchedRegionIds = currentDefault.matchedRegionIds(it)
                val validMatchedRegions = matchedRegionIds?.ifEmpty { null }
                validMatchedRegions?.let { regionsId ->
                    regionDao.getMatchedRegions(regionsId.toList())
                }
            }
            return DestinationModel.convertFromRelation(
                currentDefault,
                regionsEntityList
            )
        }
        // Null when no direction matches the depart city and country.
        return null
    }

    /**
     * Falls back to any direction from the depart city when none reaches the country. At least one
     * direction must exist for the depart city, since first() throws on an empty list.
     */
    fun getDepartDestinationFromDB(departId: Int, countryId: Int, regionIds: List<Int>? = null) : DestinationModel {
        val currentDefaultList = directionsDao.getDestinationListByDepartAndCountry(departId, countryId)

        val currentDefault = currentDefaultList.firstOrNull() ?: directionsDao.getDestinationListByDepart(departId).first()
        fun DestinationRelation.matchedRegionIds(regionIds: List<Int>): Set<Int>? {
            return regionIds?.filter {
                directionEntity?.regionsId?.contains(it) == true
            }?.toSet()
        }
        val regionsEntityList = regionIds?.let {
            val matchedRegionIds = currentDefault.matchedRegionIds(it)
            val validMatchedRegions = matchedRegionIds?.ifEmpty { null }
            validMatchedRegions?.let { regionsId ->
                regionDao.getMatchedRegions(regionsId.toList())
            }
        }
        return DestinationModel.convertFromRelation(
            currentDefault,
            regionsEntityList
        )
    }

    /**
     * Resolves the destination exactly like getDepartDestinationFromDB and returns only its
     * country, so the result may be a different country than requested.
     */
    fun getDefaultCountryFromDB(departId: Int, countryId: Int, regionIds: List<Int>? = null) : CountryModel? {
        val currentDefaultList = directionsDao.getDestinationListByDepartAndCountry(departId, countryId)

        val currentDefault = currentDefaultList.firstOrNull() ?: directionsDao.getDestinationListByDepart(departId).first()
        fun DestinationRelation.matchedRegionIds(regionIds: List<Int>): Set<Int>? {
            return regionIds?.filter {
                directionEntity?.regionsId?.contains(it) == true
            }?.toSet()
        }
        val regionsEntityList = regionIds?.let {
            val matchedRegionIds = currentDefault.matchedRegionIds(it)
            val validMatchedRegions = matchedRegionIds?.ifEmpty { null }
            validMatchedRegions?.let { regionsId ->
                regionDao.getMatchedRegions(regionsId.toList())
            }
        }
        return DestinationModel.convertFromRelation(
            currentDefault,
            regionsEntityList
        ).countryModel
    }

    fun getAllCountriesIDByDepart(departID: Int): List<Int> {
        return countryDao.getSpecificCountriesIdsList(departID)
    }

    fun getAllCountriesID(): List<Int> {
        return countryDao.getAllCountriesIdList()
    }

    /**
     * Region ids of all matching directions, flattened and sorted. An id shared by several
     * directions appears once per direction.
     */
    fun getAllRegionsIDByDepartAndCountry(departID: Int, countryID: Int? = null): List<Int> {
        return if (countryID != null) {
            directionsDao.getDirectionsModelListByDepartAndCountry(departID, countryID).map { it.regionsId }
        } else {
            directionsDao.getDirectionsModelListByDepart(departID).map { it.regionsId }
        }.flatten().sorted()
    }

   fun getCountryListFromDB(
       selectedID: Int,
       departID: Int?,
       isFromHotel: Boolean = false
   ) : List<CountrySelectionModel> {
       // Hotel flow with a depart city: countries reachable from that city are merged with all
       // hotel-flow countries. On an id clash the reachable entry wins, because mergeLists keeps
       // the first occurrence.
       return if (isFromHotel && departID != null) {
           val currentDirections = directionsDao.getDestinationListByDepart(departID)
           val countryTitlesList = currentDirections.map {
               val visaType = it.countryEntity.visaType?.let { type -> visaTypeDao.getVisaTypeModel(type) }
               val destination = DestinationModel.convertFromRelation(it, visaType)
               val isChecked = it.countryEntity.id == selectedID
               CountrySelectionModel(destination.countryModel, isChecked)
           }.sortedBy { it.countryModel.id }
           val visaTypes = visaTypeDao.getAllVisaTypes().map { entity ->
               VisaTypeModel.convertFromEntity(entity)
           }
           val hotelFlowCountries = countryDao.getHotelFLowCountriesList().map {
               val isChecked = it.id == selectedID
               CountrySelectionModel(CountryModel.convertFromEntity(it, visaTypes), isChecked)
           }
           mergeLists(countryTitlesList, hotelFlowCountries)
       } else {
           // Tour flow with a depart city lists only countries that a direction from that city
           // reaches, sorted by id.
           if (departID != null) {
               val currentDirections = directionsDao.getDestinationListByDepart(departID)
               currentDirections.map {
                   val visaType = it.countryEntity.visaType?.let { type -> visaTypeDao.getVisaTypeModel(type) }
                   val destination = DestinationModel.convertFromRelation(it, visaType)
                   val isChecked = it.countryEntity.id == selectedID
                   CountrySelectionModel(destination.countryModel, isChecked)
               }.sortedBy { it.countryModel.id }
           } else {
               // Without a depart city, all hotel-flow countries are returned in DAO order,
               // without sorting.
               val visaTypes = visaTypeDao.getAllVisaTypes().map { entity ->
                   VisaTypeModel.convertFromEntity(entity)
               }
               countryDao.getHotelFLowCountriesList().map {
                   val isChecked = it.id == selectedID
                   CountrySelectionModel(CountryModel.convertFromEntity(it, visaTypes), isChecked)
               }
           }
       }

    }

    /**
     * Deduplicates by country id, keeping the first occurrence, so entries of list1 win over
     * list2. The result is ordered by id.
     */
    fun mergeLists(list1: List<CountrySelectionModel>, list2: List<CountrySelectionModel>): List<CountrySelectionModel> {
        val combinedList = list1 + list2

        val uniqueSet = HashSet<Int>()
        val resultList = ArrayList<CountrySelectionModel>()

        for (item in combinedList) {
            if (uniqueSet.add(item.countryModel.id)) {
                resultList.add(item)
            }
        }

        return resultList.sortedBy { it.countryModel.id }
    }

    fun getRegionsListFromDB(
        countryId: Int,
        dirId: Int?,
        regionIds: List<Int>?
    ): List<RegionSelectionModel> {
        // A real direction id, meaning neither null nor -1, selects tour-flow regions. Otherwise
        // hotel-flow regions are listed.
        val regionModels = regionDao.getRegionModelList(countryId).filter {
            if (dirId != null && dirId != -1) {
                it.supportsTourFlow
            } else {
                it.supportsHotelFlow
            }
        }.map { model ->
            val isCurrent = regionIds?.contains(model.id) ?: false
            RegionSelectionModel(RegionModel.convertFromEntity(model), isCurrent)
        }.toMutableList()
        // The leading "all regions" entry is checked when nothing or everything is selected
        regionModels.add(
            0,
            RegionSelectionModel(
                RegionModel(position = 0),
                regionModels.firstOrNull { it.isChecked } == null
                        || regionModels.size == regionModels.count { it.isChecked })
        )
        return regionModels
    }

    fun getMealsList() = mealsDao.getMealsList()

    fun loadPersonalOffer(): Either<Failure, PersonalOfferResponse> =
        networkRequest(htKzApi.loadPersonalOffer()::execute)

    fun getAlternativeDestinations() : List<AlternativeDirectionsModel> {
        return alternativeDirectionsDao.getDirectionsList().map {
            AlternativeDirectionsModel.fromEntity(it)
        }
    }

    /**
     * Direction ids of every direction leaving the given depart city.
     */
    fun getDirections(departId: Int): List<Int> {
        return directionsDao.getDirectionsModelListByDepart(departId).map { it.directionId }
    }

    fun getDirectionByCountryAndDepart(countryId: Int, departId: Int): DirectionsEntity {
        return directionsDao.getDirectionByCountryAndDepart(countryId, departId)
    }

    /**
     * Null when the direction id is unknown or the direction has no nights.
     */
    fun getNightsByDirectionId(directionId: Int): List<Int>? {
        return directionsDao.getDirectionById(directionId)?.nights
    }

    fun markNotificationRead(pushUuid: String): Either<Failure, Any> =
        networkRequest(htKzApi.markNotificationAsRead(pushUuid)::execute)

    fun getNotificationCount(): Either<Failure, UnreadNotificationsCountRemoteModel> =
        networkRequest(htKzApi.getUnreadNotificationsCount()::execute)

    /**
     * Clears the default row, regions, meals, countries and directions. Depart cities, visa types,
     * temporary regions, nationalities and alternative directions stay stored.
     */
    fun dropDefaultData() {
        defaultDao.clearTable()
        regionDao.clearTable()
        mealsDao.clearTable()
        countryDao.clearTable()
        directionsDao.clearTable()
    }

    private companion object {
        @Deprecated("Sorting by popularity is always enabled")
        const val IS_USE_SORTED_COUNTRIES_BY_POPULARITY = true
    }
}
