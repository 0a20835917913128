/*
 * Connects the tour search screens to the local search tables, the main reference database and two
 * HTTP APIs. Network methods build call objects, execute them synchronously inside networkRequest
 * and return Either<Failure, T>; a few of them also write the result into a DAO on the way. On the
 * local side, search results are written through the save methods, and saveFilters folds the
 * filter rows into one FilterDataEntity for category -1, which getFilters later reads back as a
 * FilterModel. List and Flow readers run queries from HotelInfoSqlQuery through tourDao and expand
 * each TourRelation into a TourModel, with extra per-row lookups for region, country, airlines and
 * date ranges. clearSearchResults empties the search tables between searches, and the page,
 * filter, tag and map calls all take the searchId string supplied by the caller.
 */
package kz.dalbera.data.repository

import android.util.Log
import android.util.Range
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.toStringDate
import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.map
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.toInt
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.WsApi
import kz.dalbera.data.network.model.all_data.PhotoDataResponse
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.calendar.HttpPriceCalendarResponse
import kz.dalbera.data.network.model.calendar.PriceCalendarCacheSearchId
import kz.dalbera.data.network.model.filter.HotelsByTagsRequestModel
import kz.dalbera.data.network.model.filter.HotelsByTagsResponse
import kz.dalbera.data.network.model.httpSearch.BotaParamsRequest
import kz.dalbera.data.network.model.httpSearch.HttpFilterWrapperForResponse
import kz.dalbera.data.network.model.httpSearch.HttpMapModelWrapper
import kz.dalbera.data.network.model.httpSearch.HttpResearchHotelPageResponse
import kz.dalbera.data.network.model.httpSearch.HttpResearchTourPageResponse
import kz.dalbera.data.network.model.httpSearch.SearchHttpHotelParams
import kz.dalbera.data.network.model.httpSearch.SearchHttpHotelRequest
import kz.dalbera.data.network.model.httpSearch.StartHttpSearchHotelResponse
import kz.dalbera.data.network.model.httpSearch.StartHttpSearchToursResponse
import kz.dalbera.data.network.model.order.short_id.TourShortIdRequest
import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse
import kz.dalbera.data.network.model.search.default_search.TourDataResponse
import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HotelTagRequest
import kz.dalbera.data.network.model.tags.HttpHotelSearchParams
import kz.dalbera.data.network.model.tags.HttpHotelSmartFiltersSearchParams
import kz.dalbera.data.network.model.tags.HttpPriceGroupsRequest
import kz.dalbera.data.network.model.tags.HttpPriceGroupsResponse
import kz.dalbera.data.network.model.tags.HttpTags
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.ToursSearchDatabase
import kz.dalbera.data.storage.database.dao.all.AirlineDao
import kz.dalbera.data.storage.database.dao.all.CommentListCacheDao
import kz.dalbera.data.storage.database.dao.all.MealInfoDao
import kz.dalbera.data.storage.database.dao.all.ServicesDao
import kz.dalbera.data.storage.database.dao.all.TempMealInfoDao
import kz.dalbera.data.storage.database.dao.directions.CountryInfoDao
import kz.dalbera.data.storage.database.dao.directions.DirectionInfoDao
import kz.dalbera.data.storage.database.dao.directions.RegionInfoDao
import kz.dalbera.data.storage.database.dao.directions.TempRegionInfoDao
import kz.dalbera.data.storage.database.dao.tour.BannersDao
import kz.dalbera.data.storage.database.dao.tour.FilterDao
import kz.dalbera.data.storage.database.dao.tour.HotelInfoDao
import kz.dalbera.data.storage.database.dao.tour.OperatorInfoDao
import kz.dalbera.data.storage.database.dao.tour.TourInfoDao
import kz.dalbera.data.storage.database.entity.all.AirlineEntity
import kz.dalbera.data.storage.database.entity.all.MealEntity
import kz.dalbera.data.storage.database.entity.all.ServicesEntity
import kz.dalbera.data.storage.database.entity.all.TempMealEntity
import kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity
import kz.dalbera.data.storage.database.entity.filter.FilterAirlinesEntity
import kz.dalbera.data.storage.database.entity.filter.FilterDataEntity
import kz.dalbera.data.storage.database.entity.filter.FilterHotelClassEntity
import kz.dalbera.data.storage.database.entity.filter.FilterMealEntity
import kz.dalbera.data.storage.database.entity.filter.FilterNightEntity
import kz.dalbera.data.storage.database.entity.filter.FilterRegionEntity
import kz.dalbera.data.storage.database.entity.filter.FilterStarEntity
import kz.dalbera.data.storage.database.entity.filter.FilterTempRegionEntity
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity
import kz.dalbera.data.storage.database.entity.tours.TourRelation
import kz.dalbera.data.storage.database.queries.HotelInfoSqlQuery
import kz.dalbera.data.storage.database.type_converter.StringConverter
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.data.tools.DynamicFilterTool
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterHotelClassModel
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterNightModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.filter.FilterStarModel
import kz.dalbera.presentation.model.filter.http.HttpFiltersModel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.reviews.ReviewEntity
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.additional.NetworkHandler

/**
 * The two databases are only used at construction to obtain DAOs, and networkHandler goes to
 * NetworkRepository. Most methods run DAO queries and execute() calls directly on the calling
 * thread; only getAllHotelListObserver and getAllToursForHotelObservable move their work to
 * Dispatchers.IO.
 */
class HttpSearchProcessRepository(
    toursSearchDatabase: ToursSearchDatabase,
    mainDatabase: AppDataDatabase,
    networkHandler: NetworkHandler,
    private val sqlQuery: HotelInfoSqlQuery,
    private val htKzApi: HtKzCommonApi,
    private val wsApi: WsApi,
    private val dateTool: DateTool,
    private val preferences: HtKzAppPreferences
) : NetworkRepository(networkHandler) {

    /**
     * DAOs for search results. Apart from mealDao, these are the tables emptied by
     * clearSearchResults, together with tempRegionDao, airlineDao and servicesDao.
     */
    private val filterDao: FilterDao = toursSearchDatabase.getFilterDao()
    private val tourDao: TourInfoDao = toursSearchDatabase.getTourInfoDao()
    private val hotelDao: HotelInfoDao = toursSearchDatabase.getHotelInfoDao()
    private val operatorDao: OperatorInfoDao = toursSearchDatabase.getOperatorInfoDao()
    private val mealDao: MealInfoDao = toursSearchDatabase.getMealInfoDao()
    private val tempMealDao: TempMealInfoDao = toursSearchDatabase.getTempMealDao()

    /**
     * Lookups against the main database resolve a hotel's region and country in
     * prepareTourItemInRelation. tempRegionDao holds regions added during a search and is cleared
     * with the results.
     */
    private val directionDao: DirectionInfoDao = mainDatabase.getDirectionInfoDao()
    private val countryInfoDao: CountryInfoDao = mainDatabase.getCountryInfoDao()
    private val regionDao: RegionInfoDao = mainDatabase.getRegionInfoDao()
    private val tempRegionDao: TempRegionInfoDao = mainDatabase.getTempRegionInfoDao()
    private val directionInfoDao: DirectionInfoDao = mainDatabase.getDirectionInfoDao()
    /**
     * These three DAOs come from the search database even though they are declared after the
     * main-database ones.
     */
    private val airlineDao: AirlineDao = toursSearchDatabase.getAirlineDao()
    private val servicesDao: ServicesDao = toursSearchDatabase.getServicesDao()
    private val bannersDao: BannersDao = toursSearchDatabase.getBannersDao()
    private val cacheCommentsDao: CommentListCacheDao = toursSearchDatabase.getCacheCommentListDao()

    /**
     * Returns null when no direction row matches the pair. Note that the DAO takes the country id
     * first and the departure id second.
     */
    fun getMinSearchDate(departId: Int, countryId: Int): String? =
        directionDao.getDirectionByCountryAndDepart(countryId, departId)?.minStartDate

    fun saveCacheCommentList(list: List<ReviewEntity>) =
        cacheCommentsDao.addCacheCommentList(list)

    fun getCachedCommentsList(): List<ReviewEntity> = cacheCommentsDao.getCachedCommentList()

    fun dropCommentsCache() = cacheCommentsDao.clearTable()

    /**
     * Asks for the offer with its "tours" relation embedded. networkRequest runs the call
     * synchronously and turns the outcome into an Either.
     */
    fun getHotToursViewBySlug(slug: String): Either<Failure, ExpandedHotTourOfferModel> {
        val response = htKzApi.getHotHotelsListBySlug(slug, listOf("tours").toTypedArray())
        return networkRequest(response::execute)
    }

    fun getHotOfferView(id: String): Either<Failure, ExpandedHotTourOfferModel> {
        val response = htKzApi.getHotOfferView(id, listOf("tours").toTypedArray())
        return networkRequest(response::execute)
    }

    fun getHotelGallery(idHotel: Int): Either<Failure, List<PhotoDataResponse>> {
        val response = htKzApi.getHotelPhotoGallery(idHotel)
        return networkRequest(response::execute)
    }

    fun getHotelTags(hotelTagRequest: HotelTagRequest): Either<Failure, List<HotelTag>> {
        val response = htKzApi.loadHotelTags(hotelTagRequest)
        return networkRequest(response::execute)
    }

    /**
     * One request embeds photos, reviews, params, recommendations and the reviews summary. The
     * mapping block stores a HotelModel row only when no hotel with this id is cached, so an
     * existing row is never overwritten; the converted model is returned in both cases.
     */
    fun getHotelDetailsInformation(hotelId: Int): Either<Failure, HotelDetailsInfoModel> {
        val response = htKzApi
            .getHotelDetailedInfo(
                hotelId,
                "photos,reviews,params,recommendations,reviewsSummary"
            )
        return networkRequestWithMap(response) {
            val converted = it.convert()
            if (!hotelDao.isHotelExist(hotelId.toString())) {
                hotelDao.addHotelInfo(HotelModel(converted).convert())
            }
            converted
        }
    }
    /**
     * Same flow keyed by alias, with a shorter include list. The existence check uses the id from
     * the converted response, because the alias is not the stored key.
     */
    fun getHotelDetailsInformationByAlias(hotelAlias: String): Either<Failure, HotelDetailsInfoModel> {
        val response = htKzApi
            .getHotelDetailedInfoByAlias(
                hotelAlias,
                "photos,reviews,params"
            )
        return networkRequestWithMap(response) {
            val converted = it.convert()
            if (!hotelDao.isHotelExist(converted.id.toString())) {
                hotelDao.addHotelInfo(HotelModel(converted).convert())
            }
            converted
        }
    }

    /**
     * Each banner is stored tagged with its position before the unchanged network list is
     * returned. This lets getBannersFromDB serve the same position later without a request.
     */
    fun getBanners(bannerPosition: String): Either<Failure, List<BannerModel>> =
        networkRequestWithMap(htKzApi.getBanners(bannerPosition)) {
            bannersDao.addAllBanners(it.map { bannerModel -> bannerModel.convert(bannerPosition) })
            it
        }

    fun getBannersFromDB(bannerPosition: String): List<BannerModel> =
        bannersDao.getAllBanners(bannerPosition).map { it.toModel() }

    fun getShortTourId(tourId: TourShortIdRequest): Either<Failure, TourShortIdResponse> {
        val response = htKzApi.getShortTourNumber(tourId)
        return networkRequest(response::execute)
    }

    fun isRegionExist(id: Int) = regionDao.isExistRegion(id)

    fun isRegionExistInTemp(id: Int) = tempRegionDao.isExistRegion(id)

    fun isHotelExist(id: String) = hotelDao.isHotelExist(id)

    /**
     * Inserts a placeholder hotel row that carries only the id; every other field takes the entity
     * defaults.
     */
    fun addTempHotel(hotelId: String) {
        hotelDao.addTempHotel(
            HotelDataEntity(
                hotelId = hotelId
            )
        )
    }

    fun addTempRegion(tempRegionsEntity: TempRegionsEntity) {
        tempRegionDao.addRegion(tempRegionsEntity)
    }

    /**
     * Returns null when no temporary region has that exact name.
     */
    fun getTempRegionIdByName(name: String): Int? {
        return tempRegionDao.getRegionIdByName(name)
    }

    fun saveHotelsData(hotels: List<HotelDataEntity>) = hotelDao.addHotelsInfo(hotels)

    fun getAllHotels(): List<HotelDataEntity> = hotelDao.getAllHotels()

    fun saveServices(services: List<ServicesEntity>) = servicesDao.addServices(services)

    fun saveToursData(tours: List<TourDataEntity>) = tourDao.addToursInfo(tours)

    fun saveAirlines(airlines: List<AirlineEntity>) = airlineDao.addAirlines(airlines)

    /**
     * Wraps the single meal in a list so the same bulk insert is used.
     */
    fun saveMeal(meal: TempMealEntity) = tempMealDao.addMeals(listOf(meal))

    fun saveMeals(meals: List<TempMealEntity>) = tempMealDao.addMeals(meals)

    /**
     * Must run after a search has written the aggregated filter rows and before getFilters(-1)
     * reads them back. All rows are merged into one FilterDataEntity for category -1, then stored
     * together with the hotel class, night and star rows.
     */
    fun saveFilters() {
        val filterStarList = filterDao.getAllFilterStarEntity()
        val filterHotelClassList = filterDao.getAllFilterHotelClassEntity()
        val filterNightList = filterDao.getAllFilterNightEntity()
        val filterMealList = filterDao.getAllFilterMeals()
        val filterRegionList = filterDao.getAllFilterRegions()
        val filterTempRegionList = filterDao.getAllFilterTempRegions()
        val filterAirlineList = filterDao.getAllFilterAirlines()
        val filterBeachTypeList = filterDao.getAllFilterBeachTypes()
        val filterSeaLineList = filterDao.getAllFilterSeaLineEntity()
        // Get all available services
        val services = filterDao.getAllFilterServices()
        val childrenServices = filterDao.getAllFilterChildrenServices()
        // Three top rating marks, only when the max rating is above 8
        val ratingsList = mutableListOf<Int>().apply {
            // Worked example: a maximum rating of 9 gives [9, 8, 7], while a maximum of 8 or lower
            // leaves the list empty, so no rating options are offered.
            val maxRating = filterDao.getMaxRatingForRange()
            if (maxRating > 8) {
                repeat(3) {
                    add(maxRating - it)
                }
            }
        }

        // Prepare filter entity for all hotel categories (-1) and save it in Db
        val list = listOf(
            prepareFilter(
                -1,
                filterStarList,
                filterHotelClassList,
                filterNightList,
                filterMealList,
                filterRegionList,
                filterTempRegionList,
                filterAirlineList,
                ratingsList,
                filterBeachTypeList,
                filterSeaLineList,
                services,
                childrenServices
            )
        )

        // Before save list into db, let's check if it's not empty
        if (list.isNotEmpty()) {
            // Put new filters into db
            filterDao.setFilterHotelClassEntity(filterHotelClassList)
            // These rows are saved after prepareFilter has rewritten their ids to their list
            // positions. Because the same objects were mutated, the stored ids match the id lists
            // held inside the saved FilterDataEntity.
            filterDao.setFilterNightEntity(filterNightList)
            filterDao.setFilterStarEntity(filterStarList)
            filterDao.setFilterInfo(list)
        }
    }

    /**
     * Computes the night span across every direction from the departure city to the country,
     * optionally narrowed to one region. A fallback of 6 to 13 covers gaps.
     */
    fun getToursNightsLimits(
        countryId: Int,
        departId: Int,
        regionId: Int?
    ): Range<Int> {
        var directions = directionInfoDao.getDirectionsModelListByDepartAndCountry(
            departId, countryId
        )
        // Filter directions by region if present
        if (regionId != null && regionId > 0) {
            // A null or non-positive regionId keeps all directions; otherwise only directions
            // listing that region remain.
            directions = directions.filter {
                it.regionsId.contains(regionId)
            }
        }
        var minNight: Int? = null
        var maxNight: Int? = null
        for (direction in directions) {
            // Directions with null or empty nights are skipped entirely, so they never pull the
            // limits.
            val nights = direction.nights?.takeIf {
                it.isNotEmpty()
            } ?: continue

            val min = nights.min()
            val max = nights.max()

            // The elvis operator compares the first direction against itself, which seeds both
            // bounds. Example: nights [7, 10] and [5, 14] give minNight 5 and maxNight 14.
            if (min <= (minNight ?: min)) minNight = min
            if (max >= (maxNight ?: max)) maxNight = max
        }
        // Non-positive bounds are discarded so that the defaults below replace them.
        minNight = minNight?.takeIf {
            it > 0
        }
        maxNight = maxNight?.takeIf {
            it > 0
        }

        // Each side falls back on its own. With no usable directions the result is Range(6, 13);
        // with only a valid max of 20 it is Range(6, 20).
        return Range(minNight ?: 6, maxNight ?: 13)
    }

    /**
     * Fills the airline and temporary meal tables from the filters endpoint for a country. Nothing
     * is returned to the caller.
     */
    fun loadFiltersFromApi(
        countryId: Int,
        departId: Int
    ) {
        // departCityId is sent only when it is positive, so 0 or -1 requests filters for the whole
        // country.
        val requestMap = hashMapOf("countryId" to countryId)
        if (departId > 0) {
            requestMap["departCityId"] = departId
        }

        // The response is a list of maps, each with "type" and "values". On a Left the block never
        // runs and the tables stay as they were, since the resulting Either is discarded.
        networkRequest(htKzApi.getFilters(requestMap)::execute).map { filtersMap ->
            filtersMap.forEach filtersMap@{ filterMap ->
                val filterType = filterMap["type"] as? String
                // Entries that are not string-keyed maps are dropped, and a type with no usable
                // values is skipped.
                val values = (filterMap["values"] as? List<*>)?.filterIsInstance<Map<String, Any?>>()

                if (values.isNullOrEmpty()) {
                    return@filtersMap
                }

                // Only the "airlines" and "meals" types are stored. For airlines, id and name go
                // through toString and hasLogo must cast to Boolean.
                if (filterType == "airlines") {
                    airlineDao.addAirlines(values.map {
                        AirlineEntity(
                            it["id"].toString(),
                            it["name"].toString(),
                            it["hasLogo"] as Boolean
                        )
                    })
                } else if (filterType == "meals") {
                    // Meals go into the temporary meal table; the short name is read from the
                    // "shortName" key.
                    tempMealDao.addMeals(values.map {
                        TempMealEntity(
                            id = it["id"].toString(),
                            name = it["name"].toString(),
                            nameShort = it["shortName"].toString()
                        )
                    })
                }
            }
        }
    }

    /**
     * @param filterId - index of hotel category
     */
    fun getFilters(
        filterId: Int,
        filterSearchModel: FilterResultModel? = null
    ): FilterModel? {
        // When nothing has been saved for this category, a default entity is built from the list
        // 5, 4, 3, 2 and the ids of every meal in mealDao.
        val filter = filterDao.selectFilter(filterId)
            // If filter not created yet for current hotel category, we need to
            // create default one
            ?: FilterDataEntity(
                listOf(5, 4, 3, 2),
                mealDao.getMealsList().map { it.id }
            )
        // Now we should convert filter entity into FilterModel object
        val filterModel = prepareFilter(filter)

        // Selections from filterSearchModel are merged in so that the chosen values stay visible
        // even when the current results lack them. Selected regions are loaded first, then the
        // existing ones are appended.
        filterSearchModel?.regionsIdSet?.takeIf { it.isNotEmpty() }?.let {
            val regionsEntity = regionDao.getSpecificRegionsList(it)
            val list: MutableList<RegionModel> = regionsEntity.mapTo(ArrayList(), RegionModel.Companion::convertFromEntity)
            filterModel?.regionList?.let { list.addAll(it) }

            // distinctBy keeps the first occurrence, so the freshly loaded selected region wins
            // over an existing entry with the same id.
            filterModel?.regionList = list.distinctBy { region -> region.id }
        }

        // For each selected star value missing from the list, a placeholder FilterStarModel(stars,
        // 0, 0.0) is appended. Example: list [3, 4] with selection 5 becomes [3, 4, 5].
        filterSearchModel?.starsSet?.takeIf { it.isNotEmpty() }?.forEach {
            val starCount = it.toInt()

            filterModel?.starList?.let { starList ->
                if (starList.none { star -> star.countStars == starCount }) {
                    // The list is replaced by a mutable copy rather than changed in place; nothing
                    // happens when filterModel or its starList is null.
                    filterModel.starList = starList.toMutableList().apply {
                        add(
                            FilterStarModel(starCount, 0, 0.0)
                        )
                    }
                }
            }
        }

        // Same merge for nights, using a placeholder FilterNightModel(nights, 0.0, false) that is
        // never marked cheapest.
        filterSearchModel?.nightsSet?.takeIf { it.isNotEmpty() }?.forEach {
            val nightCount = it.toInt()

            filterModel?.nightsList?.let { nightList ->
                if (nightList.none { night -> night.nights == nightCount }) {
                    filterModel.nightsList = nightList.toMutableList().apply {
                        add(
                            FilterNightModel(nightCount, 0.0, false)
                        )
                    }
                }
            }
        }

        // Selected meal ids are looked up in both meal tables. The order is main-table matches,
        // then the model's existing meals, then temporary-table matches.
        filterSearchModel?.mealsIdSet?.takeIf { it.isNotEmpty() }?.let {
            val list = mealDao.getMealsByIds(it).map(MealModel.Companion::convertFromEntity).toMutableList()
            val tempList = tempMealDao.getMealsByIds(it).map(MealModel.Companion::convertFromEntity)

            filterModel?.mealData?.let { meals -> list.addAll(meals) }
            list.addAll(tempList)

            // Little jugling with server response string for avoiding becomes from server on any endpoint
            // values like "1" which means "1.0"
            list.forEach { meal ->
                meal.mealId = meal.mealId.toDoubleOrNull()?.toInt().toString()
            }

            // Deduplication happens after ids are normalized, so "1" and "1.0" collapse to the
            // first entry in the order above.
            filterModel?.mealData = list.distinctBy { meal -> meal.mealId }
        }

        // When any airline code is selected, every cached airline is combined with the model's
        // existing list and deduplicated by code, keeping the cached entry.
        filterSearchModel?.airlineCodeSet?.takeIf { it.isNotEmpty() }?.let {
            val list = Convertable.convert((airlineDao.getAirlineList())).toMutableList()

            filterModel?.airlinesList?.let { airlines -> list.addAll(airlines) }
            list.addAll(list)

            filterModel?.airlinesList = list.distinctBy { airline -> airline.code }
        }

        return filterModel
    }

    fun getHotelsTopList(params: HotelsByTagsRequestModel): Either<Failure, List<HotelsByTagsResponse>> =
        networkRequest(htKzApi.getHotelsTopList(params)::execute)

    /**
     * Turns a stored FilterDataEntity into a FilterModel by resolving its id lists against the
     * filter, meal, region and airline tables. Returns null for a null entity or a failed
     * conversion.
     */
    private fun prepareFilter(filterEntity: FilterDataEntity?): FilterModel? {
        if (filterEntity == null) return null
        val filterModel = FilterModel.convertFromEntity(filterEntity)
        if (filterModel == null) return null
        // Now we need to get all hotel classes
        val hotelClassList: MutableList<FilterHotelClassModel> = filterDao.selectFilterHotelClasses(
            filterEntity.hotelClassList
        ).mapTo(ArrayList(), FilterHotelClassModel.Companion::convertFromEntity)
        // Skip hotel classes with blank name
        filterModel.hotelClassList = hotelClassList.filter { it.hotelClass.isNotBlank() }


        // Now get all meals stored into main database and temp database and compose final list
        val mealList: MutableList<MealModel> =
            tempMealDao.getMealsList().mapTo(ArrayList(), MealModel.Companion::convertFromEntity)

        // Temporary meals come first, so after normalization distinctBy keeps the temporary entry
        // when both tables hold the same id; e.g. temp "1.0" and main "1" both become "1" and the
        // temp one stays. A non-numeric id turns into the string "null".
        mealList.addAll(mealDao.getMealsList().mapTo(ArrayList(), MealModel.Companion::convertFromEntity))

        // Little jugling with server response string for avoiding becomes from server on any endpoint
        // values like "1" which means "1.0"
        mealList.forEach { meal ->
            meal.mealId = meal.mealId.toDoubleOrNull()?.toInt().toString()
        }
        filterModel.mealData = mealList.distinctBy { meal -> meal.mealId }

        // Now we bring to live filter's night entities
        val nightList =
            filterDao.selectFilterNights(filterEntity.nightsList).map(FilterNightModel.Companion::convertFromEntity)
        // Then we find filter night object with the lowest price by nights
        val cheapestNightFilter = nightList.minByOrNull {
            it.minPrice
        }
        // And mark it like cheapest variant
        cheapestNightFilter?.isMinPrice = true
        // minByOrNull returns the first entry with the lowest minPrice, so at most one night is
        // flagged, and none when the list is empty.
        filterModel.nightsList = nightList


        // Import related regions info from different tables
        val regions = mutableListOf<RegionModel>()
        // Regions from the main and temporary tables are simply concatenated, with no
        // deduplication at this step.
        regions.addAll(
            regionDao.getSpecificRegionsList(filterEntity.regionsList.toSet()).map(RegionModel.Companion::convertFromEntity)
        )
        regions.addAll(
            tempRegionDao.getSpecificRegionsList(filterEntity.tempRegionList.toSet()).map(RegionModel.Companion::convertFromEntity)
        )
        filterModel.regionList = regions


        val starList =
            filterDao.selectFilterStars(filterEntity.starList).map(FilterStarModel.Companion::convertFromEntity)

        filterModel.starList = starList

        // The airline list is every cached airline, not only the codes stored in the entity.
        filterModel.airlinesList = Convertable.convert((airlineDao.getAirlineList()))

        // Blank beach types and services, non-positive sea distances and ratings of 0 or less are
        // dropped before display.
        filterModel.beachTypesList = filterEntity.beachTypesList.filter { !it.isNullOrBlank() }

        filterModel.seaDistanceList = filterEntity.seaDistanceList.filter { it > 0 }

        filterModel.services = filterEntity.services.filter { !it.isNullOrBlank() }
        filterModel.childrenServices = filterEntity.childrenServices.filter { !it.isNullOrBlank() }
        filterModel.ratingsList = filterEntity.ratingList.filter { it > 0 }
        return filterModel
    }

    /**
     * Without a filter a plain sorted hotel query is used; otherwise a filter query. The same
     * filterModel is applied again in memory by prepareHotelItemList.
     */
    fun getAllHotelListObserver(
        sortType: SortType? = null,
        filterModel: FilterResultModel? = null
    ): Flow<List<TourModel>> {
        val query = if (filterModel == null) {
            sqlQuery.hotelQuery(sortType)
        } else {
            sqlQuery.hotelFilterQuery(filterModel, sortType)
        }
        // distinctUntilChanged sits before map, so identical database emissions do not rerun the
        // per-row airline, region and date lookups. flowOn moves the query and that mapping to
        // Dispatchers.IO.
        return tourDao
            .getAllToursObserver(query)
            .distinctUntilChanged()
            .map { it.prepareHotelItemList(filterModel) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Every new list from the name search is converted inside a fresh liveData block via
     * switchMap, so only the latest emission is delivered.
     */
    fun hotelsSearchListener(term: String): LiveData<List<HotelModel>> = hotelDao
        .searchHotelByName(term)
        .switchMap { data ->
            liveData {
                emit(
                    data.map { it.convert() }
                )
            }
        }

    /**
     * Synchronous counterpart of getAllHotelListObserver with the same query choice and in-memory
     * filtering.
     */
    fun getAllHotelList(sortType: SortType? = null, filterModel: FilterResultModel? = null): List<TourModel> {
        val query = if (filterModel == null) {
            sqlQuery.hotelQuery(sortType)
        } else {
            sqlQuery.hotelFilterQuery(filterModel, sortType)
        }

        return tourDao.getAllTours(query).prepareHotelItemList(filterModel)
    }

    /**
     * Keeps only hotels whose longitude and latitude are both present and accepted by
     * isNotNullOrZero, so points at 0 are left off the map.
     */
    fun getAllHotelsForMap(filterModel: FilterResultModel?, sortType: SortType?): List<TourModel> {
        val query = filterModel?.let {
            sqlQuery.hotelFilterQuery(it, sortType)
        } ?: sqlQuery.hotelQuery(sortType)

        return tourDao.getAllTours(query).prepareHotelItemList(filterModel).filter {
            it.hotelModel?.longitude != null && it.hotelModel?.latitude != null && it.hotelModel?.longitude.isNotNullOrZero() && it.hotelModel?.latitude.isNotNullOrZero()
        }
    }

    /**
     * tourType selects the combined flag for the query: 1 gives isCombine 1, 2 gives 0, and any
     * other value gives null.
     */
    fun getAllToursForHotel(
        hotelId: String,
        tourType: Int,
        filterModel: FilterResultModel? = null,
        sortType: SortType = SortType.CHIP
    ): List<TourModel> {
        // Example: tourType 2 queries rows with combined flag 0, and tourType 0 passes null to the
        // query builder.
        val isCombine = when (tourType) {
            2 -> 0
            1 -> 1
            else -> null
        }
        // With a filter the requested sortType is used; without one the query is built with
        // SortType.CHIP.
        val query = filterModel?.let {
            sqlQuery.tourFilterQuery(hotelId,
                it, sortType, isCombine)
        } ?: sqlQuery.tourQuery(hotelId, SortType.CHIP, isCombine)

        return tourDao.getToursForHotelByCombineRaw(query).prepareTourItemList(filterModel)
    }

    /**
     * Same as getAllToursForHotel, but the query spans a list of hotel ids.
     */
    fun getToursForMultipleHotels(
        hotelsIds: List<String>,
        tourType: Int,
        filterModel: FilterResultModel? = null,
        sortType: SortType = SortType.CHIP
    ): List<TourModel> {
        val isCombine = when (tourType) {
            2 -> 0
            1 -> 1
            else -> null
        }
        val query = filterModel?.let {
            sqlQuery.tourFilterMultipleHotelQuery(hotelsIds,
                it, sortType, isCombine)
        } ?: sqlQuery.tourMultipleHotelQuery(hotelsIds, SortType.CHIP, isCombine)

        return tourDao.getToursForHotelByCombineRaw(query).prepareTourItemList(filterModel)
    }

    /**
     * Observable version for one hotel. The id is passed to the query builders as a string,
     * matching the string-keyed variants above.
     */
    fun getAllToursForHotelObservable(
        hotelId: Int,
        tourType: Int,
        filterModel: FilterResultModel? = null,
        sortType: SortType = SortType.CHIP
    ): Flow<List<TourModel>> {
        val isCombine = when (tourType) {
            2 -> 0
            1 -> 1
            else -> null
        }
        val query = filterModel?.let {
            sqlQuery.tourFilterQuery(
                hotelId.toString(), it, sortType, isCombine
            )
        } ?: sqlQuery.tourQuery(hotelId.toString(), SortType.CHIP, isCombine)

        // The same distinctUntilChanged-then-map order as the hotel list flow keeps repeated
        // emissions from redoing the per-tour lookups.
        return tourDao
            .getToursForHotelByCombineObserverRaw(query)
            .distinctUntilChanged()
            .map { it.prepareTourItemList(filterModel) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * tourType 0 deletes all tours of the hotel, 1 deletes rows of type 1, and 2 deletes rows of
     * type 0; any other value deletes nothing.
     */
    fun removeToursByHotelId(id: Int, tourType: Int) {
        when (tourType) {
            0 -> tourDao.removeToursByHotelId(id)
            1 -> tourDao.removeToursByHotelIdAndType(1, id)
            2 -> tourDao.removeToursByHotelIdAndType(0, id)
        }
    }

    /**
     * Returns null when the tour's hotel is not in the local hotel table. The meal is looked up in
     * the main table first, then the temporary one, and the casts place it in the matching
     * TourRelation slot.
     */
    fun prepareTourResponse(tourDataResponse: TourDataResponse): TourModel? {
        return hotelDao.getHotelById(tourDataResponse.hotelId)?.let {
            val mealEntity = tourDataResponse.mealId?.let { id ->
                mealDao.getMealById(id) ?: tempMealDao.getMealById(id)
            }
            val tourEntity = tourDataResponse.convert()
            val tourRelation = TourRelation(
                tourEntity,
                it,
                mealEntity as? MealEntity,
                mealEntity as? TempMealEntity
            )
            prepareTourItemInRelation(tourRelation)
        }
    }

    /**
     * Empties the per-search tables. mealDao, regionDao, bannersDao and the cached comments are
     * left untouched.
     */
    fun clearSearchResults() {
        tempMealDao.clearTable()
        hotelDao.clearTable()
        operatorDao.clearTable()
        tourDao.clearTable()
        filterDao.clearAllFilters()
        tempRegionDao.clearTable()
        airlineDao.clearTable()
        servicesDao.clearTable()
    }

    /**
     * Builds one FilterDataEntity for a hotel category from the raw filter rows. saveFilters calls
     * it with -1, so only rows tagged with category -1 contribute.
     */
    private fun prepareFilter(
        category: Int,
        stars: List<FilterStarEntity>,
        hotelClass: List<FilterHotelClassEntity>,
        nights: List<FilterNightEntity>,
        meals: List<FilterMealEntity>,
        regions: List<FilterRegionEntity>,
        tempRegions: List<FilterTempRegionEntity>,
        airlines: List<FilterAirlinesEntity>,
        ratings: List<Int>,
        beachTypes: List<String>,
        seaLine: List<Int>,
        services: List<String>,
        childrenServices: List<String>
    ): FilterDataEntity {

        // Entities get their position in the list as id
        val currentNights = nights.mapIndexed { i, night ->
            night.id = i
            // Each night row's id becomes its index. This mutates the caller's objects, which is
            // why saveFilters can store them afterwards with matching ids.
            night
        }
        val currentStars = stars.mapIndexed { i, star ->
            star.id = i
            star
        }
        val currentHotelClass = hotelClass.mapIndexed { i, hotelClassItem ->
            hotelClassItem.id = i
            hotelClassItem
        }
        // Example: three night rows, of which the first and third have category -1, give the
        // nights id list [0, 2]. Meal, region and temp-region ids are deduplicated and sorted
        // through a sorted set; star, hotel class and airline lists keep their input order.
        return FilterDataEntity(
            category,
            currentStars.filter { it.hotelCategory == category }.map { it.id },
            currentHotelClass.filter { it.hotelCategory == category }.map { it.id },
            meals.asSequence().filter { it.hotelCategory == category }.map { it.mealId }.toSortedSet().toList(),
            currentNights.filter { it.hotelCategory == category }.map { it.id },
            regions.asSequence().filter { it.hotelCategory == category }.map { it.id }.toSortedSet().toList(),
            tempRegions.asSequence().filter { it.hotelCategory == category }.map { it.id }.toSortedSet().toList(),
            airlines.filter { it.hotelCategory == category }.map { it.code },
            beachTypes.filterNotNull().filter { it.isNotBlank() },
            seaLine.filterNotNull().filter { it > 0 }.sorted(),
            ratings.filterNotNull().sortedDescending(),// Userd for ratings
            services.filterNotNull().sorted(),
            childrenServices.filterNotNull().sorted()
        )
    }

    /**
     * Expands one TourRelation into a TourModel. Hotel-dependent data (region, country, hotel
     * details, airlines, meal) is attached only when the relation has a hotel; otherwise the bare
     * converted tour is returned.
     */
    private fun prepareTourItemInRelation(
        relation: TourRelation,
        filterModel: FilterResultModel? = null,
    ): TourModel {
        val info = relation.tourDataEntity.convert()
        val hotel = relation.hotelDataEntity?.convert()
        // A meal from the main table takes precedence; the temporary meal is used only when the
        // main one is absent.
        var meal: MealModel? = relation.mealEntity?.let { MealModel.convertFromEntity(it) }
        if (meal == null) {
            meal = relation.tempMealEntity?.let { MealModel.convertFromEntity(it) }
        }

        if (hotel != null) {
            var region: RegionModel? = null
            // regionId is checked before tempRegionId, so a hotel with both resolves through the
            // main region table.
            if (hotel.regionId != null) {
                region = regionDao.getRegionById(hotel.regionId)?.let { RegionModel.convertFromEntity(it) }
            } else if (hotel.tempRegionId != null) {
                region = tempRegionDao.getRegionById(hotel.tempRegionId)?.let { RegionModel.convertFromEntity(it) }
            }

            // The country is attached only when the resolved region carries a countyID, and its
            // region list is set to just that region.
            if (region?.countyID != null) {
                info.countryModel = CountryModel.convertFromEntity(countryInfoDao.getCountryById(region.countyID))
                info.countryModel?.regionList = listOf(region)
            }

            info.hotelModel = hotel.setupHotelModel(info, filterModel)

            // Airline codes that are not in the airline table are skipped silently.
            // addAirlineInfoForEntity fills these codes for hotel lists before this runs.
            val airlines = relation.tourDataEntity.airlines.mapNotNull {
                airlineDao.getAirline(it)
            }
            info.airlineModelList = Convertable.convert(airlines)
            info.mealModel = meal
        }

        return info
    }

    /**
     * Fills display fields of the hotel from the tour and from aggregate tour queries, then
     * returns the same instance.
     */
    private fun HotelModel.setupHotelModel(
        tourModel: TourModel,
        filterModel: FilterResultModel? = null
    ): HotelModel {
        // The tour's combinedName replaces the hotel name unless it is null or blank.
        name = if (tourModel.combinedName.isNullOrBlank()) {
            name
        } else {
            tourModel.combinedName
        }
        val nights = filterModel?.nightsSet
        // Selected nights override the stored range; e.g. a selection of 7, 10 and 12 gives
        // Pair(7, 12). The non-empty check guarantees both minOrNull calls return a value.
        daysRange = if (!nights.isNullOrEmpty()) {
            with(nights) {
                Pair(minOrNull()!!, maxOrNull()!!)
            }
        } else {
            // tourType 0 takes min and max days over all tours of the hotel. Types 1 and 2 query
            // by combined flag 1 and 0 respectively, mirroring the mapping in the query methods.
            if (tourModel.tourType == 0) {
                tourDao.getToursMinMaxDays(hotelId).toPair()
            } else {
                tourDao.getToursMinMaxDaysByCombine(
                    hotelId, if (tourModel.tourType == 1) 1 else 0
                ).toPair()
            }
        }

        // The date span uses the same tourType split as the day range above.
        val listRange = if (tourModel.tourType == 0) {
            tourDao.getToursMinMaxDate(hotelId).toRange()
        } else {
            tourDao.getToursMinMaxDateByCombine(
                hotelId, if (tourModel.tourType == 1) 1 else 0
            ).toRange()
        }

        // Both ends are formatted as year-month-day with dashes. If formatting throws, the raw
        // toString values are used instead, so the field is always set.
        dateRange = try {
            Pair(
                first = listRange.first.toStringDate(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH),
                second = listRange.last.toStringDate(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH)
            )
        } catch (e: Exception) {
            Pair(
                first = listRange.first.toString(),
                second = listRange.last.toString()
            )
        }

        return this
    }

    /**
     * Converts query rows into TourModels for tour lists. When params are given, rows outside the
     * searched dates or nights are dropped first.
     */
    internal fun List<TourRelation>.prepareTourItemList(
        filterModel: FilterResultModel? = null,
        params: TourSearchParamsModel? = null
    ): List<TourModel> {
        val list = mutableListOf<TourModel>()

        this
            .filter { relation ->
                params?.let {
                    // A row is kept only when its start date lies in dateFrom..dateTo and its
                    // nights lie in nightsFrom..nightsTo. Example: with nightsFrom 7 and nightsTo
                    // 10, a 9-night tour stays and an 11-night tour is removed. A null
                    // dateFromString drops the row, while an exception keeps it.
                    try {
                        relation.tourDataEntity.dateFromString?.let { date ->
                            dateTool.isRangeContainsDate(
                                strStartDate = it.dateFrom,
                                strEndDate = it.dateTo,
                                date = date
                            ) && relation.tourDataEntity.nights
                                ?.let { nights ->
                                    (it.nightsFrom..it.nightsTo).contains(
                                        nights
                                    )
                                } == true
                        } == true
                    } catch (ignored: java.lang.Exception) {
                        true
                    }
                } ?: true
            }
            .forEach { relation ->
                with(relation) {
                    // Rows whose hotel is missing or unnamed are skipped. With a filter model,
                    // both the single-tour check and the hotel check must pass.
                    if (this.hotelDataEntity?.name != null) {
                        if (filterModel != null) {
                            if (DynamicFilterTool.TourEntityFilterSingle.isItemValid(
                                    filterModel,
                                    this.tourDataEntity
                                ) && DynamicFilterTool.HotelEntityFilter.isItemValid(
                                    filterModel,
                                    this.hotelDataEntity
                                )
                            ) {
                                list.add(prepareTourItemInRelation(this, filterModel = filterModel))
                            }
                        } else {
                            list.add(prepareTourItemInRelation(this, filterModel = null))
                        }
                    }
                }
            }

        return list
    }

    /**
     * Hotel-list counterpart that uses the group variant of the tour check. Airline codes are
     * refreshed on every relation before filtering.
     */
    internal fun List<TourRelation>.prepareHotelItemList(filterModel: FilterResultModel? = null): List<TourModel> {
        val list = mutableListOf<TourModel>()
        val filterRelationList = addAirlineInfoForEntity(this, filterModel)

        filterRelationList
            .forEach { relation ->
                with(relation) {
                    if (this.hotelDataEntity?.name != null) {
                        if (
                            DynamicFilterTool.TourEntityFilterGroup.isItemValid(
                                filterModel,
                                this.tourDataEntity
                            ) &&
                            DynamicFilterTool.HotelEntityFilter.isItemValid(
                                filterModel,
                                this.hotelDataEntity
                            )
                        ) {
                            list.add(prepareTourItemInRelation(this, filterModel = filterModel))
                        }
                    }
                }
            }

        return list
    }
    /**
     * Usually we have in several airlines combination, which is able to reach destination point from
     * departure point. This method adds-up all airlines which stored in related tables
     * and write them into corresponding field
     */
    private fun addAirlineInfoForEntity(entities: List<TourRelation>, filterModel: FilterResultModel?): List<TourRelation> {
        // Each row from the airline query is a stored string that StringConverter splits into
        // codes. The set removes duplicates across rows, and blank codes are dropped before the
        // tour's airlines list is overwritten.
        val airlineConverter = StringConverter()

        return entities.map { entity ->
            val tour = entity.tourDataEntity

            mutableSetOf<String>().apply {
                // The query runs once per relation, scoped by hotel, the current filter and the
                // tour's combined flag, so long lists cost one query per entry.
                val query = sqlQuery.airlinesFilterQuery(
                    hotelId = tour.hotelId,
                    filterResultModel = filterModel,
                    isCombined = tour.isCombined?.toInt(),
                )

                tourDao.getAllAirlinesCodeForHotel(query).forEach {
                    addAll(
                        airlineConverter.toList(it)
                    )
                }
            }.also {
                // The relation object is mutated in place and returned, so callers see the updated
                // airlines on the same entity.
                tour.airlines = it.toList().filter { code ->
                    code.isNotBlank()
                }
            }

            entity
        }
    }

    /**
     * Reports the stored request id when one exists, then clears it in every case, so a second
     * call sends nothing.
     */
    fun onHotelsNotFound() {
        preferences.getRequestId()?.let { id ->
            htKzApi.onHotelsNotFound(id)
        }

        preferences.setRequestId(null)
    }

    /**
     * Queries a single hotel by id with no sort or filter and returns the first expanded row, or
     * null when none survives.
     */
    fun getHotelById(id: Int): TourModel? {
        val query = sqlQuery.hotelQuery(null, id.toString())
        return tourDao.getAllTours(query).prepareHotelItemList(null).getOrNull(0)
    }

    /**
     * Without filters, isCombine is null and the plain tour query is used. The search params
     * always apply the date and night window in prepareTourItemList.
     */
    fun getToursForHotelByParams(
        hotelId: String,
        params: TourSearchParamsModel,
        filters: TourListLoadingFromDBUseCase.TourRequestModel?
    ): List<TourModel> {
        val isCombine = when (filters?.tourType) {
            2 -> 0
            1 -> 1
            else -> null
        }
        val query = filters?.filter?.let {
            sqlQuery.tourFilterQuery(
                hotelId,
                it, SortType.CHIP, isCombine
            )
        } ?: sqlQuery.tourQuery(hotelId, SortType.CHIP, isCombine)

        return tourDao.getToursForHotelByCombineRaw(query).prepareTourItemList(
            filters?.filter,
            params
        )
    }

    /**
     * Start Standard search http method
     * @param params Data required for searching
     * @param isHotel Flag whether search is for tours or hotels
     */
    fun startSearch(params: TourSearchParamsModel, isHotel: Boolean): Either<Failure, StartHttpSearchHotelResponse> {
        // Both branches send the same request built from params; isHotel picks the hotels or tours
        // endpoint, and both results are typed as StartHttpSearchHotelResponse.
        return networkRequest {
            // A false or null isSplitRoom is sent as null rather than false. The converter maps
            // null child ages, hotels, meals, regions, stars and airlines to empty lists, and
            // takes regions and stars from filterParams.
            val isSplitRoom = if (params.isSplitRoom == true) true else null

            if (isHotel) {
                wsApi.startSearchHotels(
                    params.convertTourSearchParamsModelToSearchHttpRequest(isSplitRoom)
                ).execute()
            } else {
                wsApi.startSearchTours(
                    params.convertTourSearchParamsModelToSearchHttpRequest(isSplitRoom)
                ).execute()
            }
        }
    }

    /**
     * Start Standard search http method
     * @param params Data required for searching
     * @param hotelId Hotel to search tours for
     * @param isHotel Flag whether search is for tours or hotels
     */
    fun startSearchTourByHotel(
        params: TourSearchParamsModel,
        hotelId: Int,
        isHotel: Boolean
    ): Either<Failure, StartHttpSearchToursResponse> {
        // Same split-room handling as startSearch, but the hotel id goes along with the body, and
        // the response type is StartHttpSearchToursResponse.
        return networkRequest {
            val isSplitRoom = if (params.isSplitRoom == true) true else null

            if (isHotel) {
                wsApi.startSearchTourByHotel(
                    params.convertTourSearchParamsModelToSearchHttpRequest(isSplitRoom),
                    hotelId
                ).execute()
            } else {
                wsApi.startSearchTourByTours(
                    params.convertTourSearchParamsModelToSearchHttpRequest(isSplitRoom),
                    hotelId
                ).execute()
            }
        }
    }

    /**
     * loadingPage Http method
     * @param searchId Search key to retrieve related data for hotel
     * @param page Page index
     * @param isHotel Flag whether search is for tours or hotels
     * @param pageSize Size of the page
     * @param sortType Sort type for response
     * @param filters Available filters for response
     * @param smartFiltersSearchParams Entity which includes parameters related to specific tags
     */
    fun loadingPage(
        searchId: String,
        page: Int,
        filters: Map<String, List<Any>>,
        sortType: String,
        isHotel: Boolean,
        pageSize: Int = 25,
        smartFiltersSearchParams: HttpHotelSmartFiltersSearchParams,
        minPriceFilter: Int? = null,
        maxPriceFilter: Int? = null,
    ): Either<Failure, HttpResearchHotelPageResponse> {
        // -1 acts as "no bound" for either price. Example: min -1 and max 500000 sends min null
        // and max 500000. The wrapper takes the max price before the min price.
        return networkRequest {
            val minPrice = if (minPriceFilter == -1) null else minPriceFilter
            val maxPrice = if (maxPriceFilter == -1) null else maxPriceFilter
            if (isHotel) {
                wsApi.loadPageHotels(
                    id = searchId,
                    page = page,
                    filter = HttpFilterWrapperForResponse(
                        filters,
                        smartFiltersSearchParams,
                        maxPrice,
                        minPrice
                    ),
                    size = pageSize,
                    sort = sortType
                ).execute()
            } else {
                wsApi.loadPageTours(
                    id = searchId,
                    page = page,
                    filter = HttpFilterWrapperForResponse(
                        filters,
                        smartFiltersSearchParams,
                        maxPrice,
                        minPrice
                    ),
                    size = pageSize,
                    sort = sortType
                ).execute()
            }
        }
    }

    /**
     * loadingPage Http method
     * @param searchId Search key to retrieve related data for hotel
     * @param filters Entity which contains parameters which retrieve data related to
     * tags
     * @param isHotel Flag whether search is for tours or hotels
     */
    fun loadingPageWithSmartFilters(
        searchId: String,
        filters: HttpHotelSearchParams,
        isHotel: Boolean
    ): Either<Failure, HttpResearchHotelPageResponse> {
        // The smart-filter body is passed through unchanged; isHotel only chooses between the
        // hotels and tours endpoints.
        return networkRequest {
            if (isHotel) {
                wsApi.loadPageHotelsWithSmartFilters(
                    id = searchId,
                    filter = filters
                ).execute()
            } else {
                wsApi.loadPageToursWithSmartFilters(
                    id = searchId,
                    filter = filters
                ).execute()
            }
        }
    }

    /**
     * loadBotaTags Http method
     * @param searchId Search key
     * @param isBestHotelOnly Flag to load tags for best hotels only
     */
    fun loadBotaTags(
        searchId: String,
        isBestHotelOnly: Boolean = false
    ): Either<Failure, HttpTags> {
        // Always sends isBestHotelOnly wrapped in BotaParamsRequest, defaulting to false.
        return networkRequest {
            wsApi.loadBotaTags(
                searchId = searchId,
                BotaParamsRequest(isBestHotelOnly)
            ).execute()
        }
    }

    /**
     * loadBotaPriceGroups Http method
     * @param searchId Search key
     * @param data
     */
    fun loadBotaPriceGroups(
        searchId: String,
        data: HttpPriceGroupsRequest
    ): Either<Failure, HttpPriceGroupsResponse> {
        return networkRequest {
            wsApi.loadBotaPriceGroups(
                searchId = searchId,
                data
            ).execute()
        }
    }

    /**
     * loadPageTourByHotel Http method
     * @param searchId Search key for repeated data
     * @param filters Existing filters
     * @param isHotel Flag indicating that search is for hotels
     */
    fun loadingPageTourByHotel(
        searchId: String,
        filters: Map<String, List<Any>>,
        isHotel: Boolean
    ): Either<Failure, HttpResearchTourPageResponse> {
        // Always calls the by-hotel variants endpoint with empty smart-filter params, whatever
        // isHotel is.
        return networkRequest {
            wsApi.loadPageToursByHotelsVariants(
                id = searchId,
                filter = HttpFilterWrapperForResponse(
                    filters = filters,
                    HttpHotelSmartFiltersSearchParams()
                )
            ).execute()
        }
    }

    /**
     * loadFilters Http method
     * @param searchId Search key for repeated data
     * @param isHotel Flag indicating that search is for hotels
     */
    fun loadFilters(searchId: String, isHotel: Boolean): Either<Failure, HttpFiltersModel> {
        // The filters request runs first and finishes before the tag request is made.
        val filtersResponse = networkRequest {
            if (isHotel) {
                wsApi.loadFiltersHotels(
                    id = searchId
                ).execute()
            } else {
                wsApi.loadFiltersTours(
                    id = searchId
                ).execute()
            }
        }

        // Load bota tags for main search category
        loadBotaTags(
            searchId = searchId,
            isBestHotelOnly = false
        ).either(
            fnL = {},
            fnR = { tags ->
                if (filtersResponse is Either.Right) {
                    // Tags are attached only when both requests succeed. A tag failure is ignored
                    // and the filters result is returned without smartTags.
                    filtersResponse.b.smartTags = tags
                }
            }
        )

        return filtersResponse
    }

    /**
     * loadFiltersTour Http method
     * @param searchId Search key for repeated data
     * @param isHotel Flag indicating that search is for hotels
     */
    fun loadFiltersTour(
        searchId: String,
        isHotel: Boolean
    ): Either<Failure, HttpFiltersModel> {
        // Loads filters for a tour list within a search, choosing the hotel-based or tour-based
        // endpoint.
        return networkRequest {
            if (isHotel) {
                wsApi.loadFiltersTourByHotels(
                    id = searchId
                ).execute()
            } else {
                wsApi.loadFiltersTourByTours(
                    id = searchId
                ).execute()
            }
        }
    }

    /**
     * Load map http method
     * @param searchId Search network key
     * @param filters Parameters which will drop down items accodring provided values
     * @param isHotel Flag to tell that request is for hotels search
     */
    fun loadMapHotelData(
        searchId: String,
        filters: Map<String, List<Any>>,
        isHotel: Boolean
    ): Either<Failure, HttpMapModelWrapper> {
        // Both branches wrap the filters with empty smart-filter params; isHotel picks hotel or
        // tour map data.
        return networkRequest {
            if (isHotel) {
                wsApi.loadMapHotelData(
                    id = searchId,
                    httpFilterWrapperForResponse = HttpFilterWrapperForResponse(
                        filters = filters, HttpHotelSmartFiltersSearchParams()
                    )
                ).execute()
            } else {
                wsApi.loadMapTourData(
                    id = searchId, httpFilterWrapperForResponse = HttpFilterWrapperForResponse(
                        filters = filters, HttpHotelSmartFiltersSearchParams()
                    )
                ).execute()
            }
        }
    }

    /**
     * Load price calendar
     * @param params Search params for current search
     */
    fun loadPriceCalendar(params: TourSearchParamsModel): Either<Failure, HttpPriceCalendarResponse> {
        return networkRequest {
            // The first hotel id is used, or 0 when hotelsId is null. An empty non-null list makes
            // first() throw inside the networkRequest block.
            val hotelId = params.hotelsId?.first() ?: 0
            Log.d("dev-calendar", "loadPriceCalendar >> $hotelId")
            wsApi.loadPriceCalendar(
                hotelId = hotelId,
                calendarParams = params.convertTourSearchParamsModelToSearchHttpRequest()
            ).execute()
        }
    }

    /**
     * Starts server-side caching of the calendar for one hotel. The converter is called without a
     * split-room flag, so splitRooms is sent as null.
     */
    fun startPriceCalendarCaching(hotelId: Int, params: TourSearchParamsModel): Either<Failure, PriceCalendarCacheSearchId> = networkRequest {
        wsApi.startPriceCalendarCaching(hotelId, params.convertTourSearchParamsModelToSearchHttpRequest()).execute()
    }

    /**
     * Reads the calendar cached under the searchId returned by startPriceCalendarCaching for the
     * same hotel.
     */
    fun getCachedPriceCalendar(hotelId: Int, searchId: String): Either<Failure, HttpPriceCalendarResponse> =
        networkRequest {
            wsApi.loadCachedPriceCalendar(hotelId, searchId).execute()
        }

    /**
     * Util method to convert TourSearchParamsModel object into SearchHttpHotelRequest object.
     * That object will be sent further as required parameter
     * @see SearchHttpHotelRequest
     */
    private fun TourSearchParamsModel.convertTourSearchParamsModelToSearchHttpRequest(isSplitRoom: Boolean? = null) = SearchHttpHotelRequest(
        SearchHttpHotelParams(
            adults = adultsAmount,
            childAges = childrenAges ?: emptyList(),
            countryId = countryId,
            departCityId = departCityId,
            dateFrom = dateFrom,
            dateTo = dateTo,
            nightsFrom = nightsFrom,
            nightsTo = nightsTo,
            hotels = hotelsId ?: emptyList(),
            meals = meals ?: emptyList(),
            regions = this.filterParams?.regions ?: emptyList(),
            stars = this.filterParams?.stars ?: emptyList(),
            splitRooms = isSplitRoom,
            airLines = this.airLines ?: emptyList()
        )
    )
}
