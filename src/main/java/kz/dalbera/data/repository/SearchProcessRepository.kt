/*
 * Runs the tour-search data flow. Network calls go through the base repository's networkRequest
 * helpers, which return Either results, and some of those results (hotels, banners, review
 * comments) are cached in two local databases. Filter data takes two steps: saveFilters condenses
 * the per-category filter rows into one FilterDataEntity, and getFilters expands it back into a
 * FilterModel, merging in whatever the user has already selected. Tour and hotel lists come from
 * raw SQL built by HotelInfoSqlQuery and are narrowed by DynamicFilterTool. Each row is then
 * enriched with region, country, airline, meal and night/date ranges read from further DAO
 * lookups. Every list read depends on the search tables having been filled by the save methods
 * first, and clearSearchResults empties those tables again.
 */
package kz.dalbera.data.repository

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
import kz.dalbera.data.network.model.all_data.PhotoDataResponse
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.filter.HotelsByTagsRequestModel
import kz.dalbera.data.network.model.filter.HotelsByTagsResponse
import kz.dalbera.data.network.model.order.short_id.TourShortIdRequest
import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse
import kz.dalbera.data.network.model.search.default_search.TourDataResponse
import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HotelTagRequest
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.ToursSearchDatabase
import kz.dalbera.data.storage.database.dao.directions.DirectionInfoDao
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
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.reviews.ReviewEntity
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.additional.NetworkHandler

/**
 * Each DAO is fetched once at construction. mainDatabase supplies countries, regions, temp regions
 * and directions. toursSearchDatabase supplies the tables of the current search, plus banners and
 * the review cache.
 */
class SearchProcessRepository(
    toursSearchDatabase: ToursSearchDatabase,
    mainDatabase: AppDataDatabase,
    networkHandler: NetworkHandler,
    private val sqlQuery: HotelInfoSqlQuery,
    private val htKzApi: HtKzCommonApi,
    private val dateTool: DateTool,
    private val preferences: HtKzAppPreferences
) : NetworkRepository(networkHandler) {

    private val countryInfoDao = mainDatabase.getCountryInfoDao()
    private val regionDao = mainDatabase.getRegionInfoDao()
    /**
     * Temp regions live in their own table next to the main regions. clearSearchResults empties
     * this table, but it leaves the main region table intact.
     */
    private val tempRegionDao = mainDatabase.getTempRegionInfoDao()
    private val directionInfoDao = mainDatabase.getDirectionInfoDao()
    private val directionDao: DirectionInfoDao = mainDatabase.getDirectionInfoDao()

    private val servicesDao = toursSearchDatabase.getServicesDao()
    private val tourDao = toursSearchDatabase.getTourInfoDao()
    private val hotelDao = toursSearchDatabase.getHotelInfoDao()
    private val operatorDao = toursSearchDatabase.getOperatorInfoDao()
    private val mealDao = toursSearchDatabase.getMealInfoDao()
    private val tempMealDao = toursSearchDatabase.getTempMealDao()
    private val filterDao = toursSearchDatabase.getFilterDao()
    private val airlineDao = toursSearchDatabase.getAirlineDao()
    private val bannersDao = toursSearchDatabase.getBannersDao()
    private val cacheCommentsDao = toursSearchDatabase.getCacheCommentListDao()
    /**
     * Returns null when no direction row exists for this country and departure city pair, or when
     * that row has no minimum start date.
     */
    fun getMinSearchDate(departId: Int, countryId: Int): String? {
        val direction = directionDao.getDirectionByCountryAndDepart(countryId, departId)
        return direction?.minStartDate
    }
    /**
     * The review cache is separate from the search results: clearSearchResults does not touch it,
     * and only dropCommentsCache empties it.
     */
    fun saveCacheCommentList(list: List<ReviewEntity>) {
        cacheCommentsDao.addCacheCommentList(list)
    }

    fun getCachedCommentsList(): List<ReviewEntity> {
        return cacheCommentsDao.getCachedCommentList()
    }

    fun dropCommentsCache() {
        cacheCommentsDao.clearTable()
    }

    /**
     * The API call object is built here, and its execute reference is handed to networkRequest,
     * which runs it and wraps the outcome in Either. "tours" is passed as the only expansion.
     */
    fun getHotToursViewBySlug(slug: String): Either<Failure, ExpandedHotTourOfferModel> =
        networkRequest(htKzApi.getHotHotelsListBySlug(slug, arrayOf("tours"))::execute)

    fun getHotOfferView(id: String): Either<Failure, ExpandedHotTourOfferModel> =
        networkRequest(htKzApi.getHotOfferView(id, arrayOf("tours"))::execute)

    fun getHotelGallery(idHotel: Int): Either<Failure, List<PhotoDataResponse>> =
        networkRequest(htKzApi.getHotelPhotoGallery(idHotel)::execute)

    fun getHotelTags(hotelTagRequest: HotelTagRequest): Either<Failure, List<HotelTag>> =
        networkRequest(htKzApi.loadHotelTags(hotelTagRequest)::execute)

    /**
     * The response is converted once and returned. As a side effect, the hotel is stored in the
     * search hotel table unless a row with this id already exists; an existing row is never
     * overwritten. This lets later lookups such as prepareTourResponse find the hotel.
     */
    fun getHotelDetailsInformation(
        hotelId: Int
    ): Either<Failure, HotelDetailsInfoModel> {
        return networkRequestWithMap(
            htKzApi.getHotelDetailedInfo(hotelId, "photos,reviews,params,recommendations,reviewsSummary")
        ) { hotelResponse ->
            val hotelDetailsInfoModel = hotelResponse.convert()
            if (!hotelDao.isHotelExist(hotelId.toString())) hotelDao.addHotelInfo(
                HotelModel(hotelDetailsInfoModel).convert()
            )
            hotelDetailsInfoModel
        }
    }
    /**
     * Same as the id-based variant, but only the alias is known before the call, so the existence
     * check uses the id from the converted response. This variant requests fewer expansions:
     * photos, reviews and params only.
     */
    fun getHotelDetailsInformationByAlias(
        hotelAlias: String
    ): Either<Failure, HotelDetailsInfoModel> {
        return networkRequestWithMap(
            htKzApi.getHotelDetailedInfoByAlias(hotelAlias, "photos,reviews,params")
        ) { hotelResponse ->
            val hotelDetailsInfoModel = hotelResponse.convert()
            if (!hotelDao.isHotelExist(hotelDetailsInfoModel.id.toString())) hotelDao.addHotelInfo(
                HotelModel(hotelDetailsInfoModel).convert()
            )
            hotelDetailsInfoModel
        }
    }

    /**
     * Stores the banners tagged with bannerPosition, then returns the network models unchanged.
     * getBannersFromDB reads back only the rows stored under the same position.
     */
    fun getBanners(bannerPosition: String): Either<Failure, List<BannerModel>> =
        networkRequestWithMap(htKzApi.getBanners(bannerPosition)) { banners ->
            val localEntities = banners.map { it.convert(bannerPosition) }
            bannersDao.addAllBanners(localEntities)
            banners
        }

    fun getBannersFromDB(bannerPosition: String): List<BannerModel> =
        bannersDao.getAllBanners(bannerPosition).map { it.toModel() }


    fun getShortTourId(tourId: TourShortIdRequest): Either<Failure, TourShortIdResponse> =
        networkRequest(htKzApi.getShortTourNumber(tourId)::execute)

    /**
     * Looks only in the main region table; isRegionExistInTemp covers the temp region table.
     */
    fun isRegionExist(id: Int): Boolean = regionDao.isExistRegion(id)

    fun isRegionExistInTemp(id: Int): Boolean = tempRegionDao.isExistRegion(id)

    fun isHotelExist(id: String): Boolean = hotelDao.isHotelExist(id)

    /**
     * Inserts a hotel entity built from the id alone, so later existence checks for this id
     * succeed before full hotel data is saved.
     */
    fun addTempHotel(hotelId: String) {
        hotelDao.addTempHotel(HotelDataEntity(hotelId))
    }

    fun addTempRegion(tempRegionsEntity: TempRegionsEntity) {
        tempRegionDao.addRegion(tempRegionsEntity)
    }

    /**
     * Returns null when no temp region has exactly this name.
     */
    fun getTempRegionIdByName(name: String): Int? = tempRegionDao.getRegionIdByName(name)

    fun saveHotelsData(hotels: List<HotelDataEntity>) {
        hotelDao.addHotelsInfo(hotels)
    }

    fun getAllHotels(): List<HotelDataEntity> = hotelDao.getAllHotels()

    fun saveServices(services: List<ServicesEntity>) {
        servicesDao.addServices(services)
    }

    fun saveToursData(tours: List<TourDataEntity>) {
        tourDao.addToursInfo(tours)
    }

    fun saveAirlines(airlines: List<AirlineEntity>) {
        airlineDao.addAirlines(airlines)
    }

    /**
     * Single-item convenience wrapper around the list insert.
     */
    fun saveMeal(meal: TempMealEntity) {
        tempMealDao.addMeals(listOf(meal))
    }

    fun saveMeals(meals: List<TempMealEntity>) {
        tempMealDao.addMeals(meals)
    }

    /**
     * Reads every stored per-category filter row and builds one aggregate FilterDataEntity with
     * category -1. The order of steps matters: prepareFilter renumbers the ids of the star,
     * hotel-class and night rows in place, and the aggregate refers to those new ids. Those three
     * lists are therefore written back before the aggregate is stored.
     */
    fun saveFilters() {
        val stars = filterDao.getAllFilterStarEntity()
        val classes = filterDao.getAllFilterHotelClassEntity()
        val nights = filterDao.getAllFilterNightEntity()
        val meals = filterDao.getAllFilterMeals()
        val regions = filterDao.getAllFilterRegions()
        val tempRegions = filterDao.getAllFilterTempRegions()
        val airlines = filterDao.getAllFilterAirlines()
        val beachTypes = filterDao.getAllFilterBeachTypes()
        val seaDistances = filterDao.getAllFilterSeaLineEntity()
        val services = filterDao.getAllFilterServices()
        val childrenServices = filterDao.getAllFilterChildrenServices()
        val ratings = mutableListOf<Int>()
        var maxRatingForRange = filterDao.getMaxRatingForRange()

        // Rating options are the three values from the maximum (capped at 9) downwards
        if (maxRatingForRange == 10) {
            maxRatingForRange = 9
        }
        // Worked example: a maximum of 10 is capped to 9, which gives [9, 8, 7]. A maximum of 9
        // also gives [9, 8, 7]. A maximum of 8 or lower leaves the list empty, so no rating
        // options are offered.
        if (maxRatingForRange > 8) {
            for (i in 0 until 3) {
                ratings.add(maxRatingForRange - i)
            }
        }

        val list = mutableListOf<FilterDataEntity>()
        // prepareFilter keeps only entries whose hotelCategory equals the given category. Passing
        // -1 therefore selects just the rows stored under category -1 for the aggregate.
        val allCategoriesFilter = prepareFilter(
            -1, stars, classes, nights, meals, regions, tempRegions, airlines, ratings,
            beachTypes, seaDistances, services, childrenServices
        )

        list.add(allCategoriesFilter)

        if (!list.isNullOrEmpty()) {
            filterDao.setFilterHotelClassEntity(classes)
            filterDao.setFilterNightEntity(nights)
            filterDao.setFilterStarEntity(stars)
            filterDao.setFilterInfo(list)
        }
    }

    /**
     * Takes the nights lists of every direction for this departure city and country and returns
     * the overall smallest and largest night count. A positive regionId restricts this to
     * directions that contain that region.
     */
    fun getToursNightsLimits(countryId: Int, departId: Int, regionId: Int?): Range<Int> {
        val directions =
            directionInfoDao.getDirectionsModelListByDepartAndCountry(departId, countryId)
        val filteredDirections =
            if (regionId != null && regionId > 0) directions.filter { it.regionsId.contains(regionId) } else directions
        var minNight: Int? = null
        var maxNight: Int? = null
        // Worked example: nights [7, 10] and [5, 14] give min 5 and max 14, so the result is
        // Range(5, 14). Empty or null nights lists are skipped.
        filteredDirections.map { it.nights }.forEach { nights ->
            if (nights != null && nights.isNotEmpty()) {
                val currentMinNight = nights.minOrNull()!!
                val currentMaxNight = nights.maxOrNull()!!
                // The elvis fallback makes the first non-empty list seed both extremes. Each later
                // list only replaces a value when it is lower (for the minimum) or higher (for the
                // maximum).
                if (currentMinNight <= (minNight ?: currentMinNight)) minNight = currentMinNight
                if (currentMaxNight >= (maxNight ?: currentMaxNight)) maxNight = currentMaxNight
            }
        }
        // A non-positive extreme is discarded. The default then applies: 6 for the minimum, 13 for
        // the maximum. With no usable directions at all, the result is Range(6, 13).
        if (minNight != null && minNight!! <= 0) {
            minNight = null
        }

        if (maxNight != null && maxNight!! <= 0) {
            maxNight = null
        }
        return Range(minNight ?: 6, maxNight ?: 13)
    }

    fun loadFiltersFromApi(countryId: Int, departId: Int) {
        // countryId is always sent. departCityId is added only when departId is positive.
        val request: HashMap<String, Int> = hashMapOf("countryId" to countryId)
        if (departId > 0) request["departCityId"] = departId
        // The response is treated as a list of loosely typed maps. Each map has a "type" string
        // and a "values" list of maps. Only the "airlines" and "meals" types are written to the
        // database; any other type is ignored.
        networkRequest(htKzApi.getFilters(request)::execute).map { filter ->
            filter.map { filterItem ->
                val type = filterItem["type"] as? String
                val values = filterItem["values"] as? List<*>
                val items = values?.filterIsInstance<Map<*, *>>()
                // This return@map targets the inner lambda, so it skips only the current filter
                // item and processing continues with the next one.
                if (items.isNullOrEmpty()) return@map
                when (type) {
                    "airlines" ->
                        airlineDao.addAirlines(items.map {
                            // The id and name values are stored through toString. hasLogo is cast
                            // straight to Boolean.
                            AirlineEntity(it["id"].toString(), it["name"].toString(), it["hasLogo"] as Boolean)
                        })
                    "meals" ->
                        tempMealDao.addMeals(
                            items.map {
                                TempMealEntity(it["id"].toString(), it["name"].toString(), it["shortName"].toString())
                            })
                }
            }
        }
    }

    /**
     * Expands the stored filter with this id. When no such filter is stored, it falls back to an
     * entity built from the fixed list 5, 4, 3, 2 and the ids of all stored meals. When
     * filterSearchModel is given, each value the user already selected is merged into the options,
     * so a selection never disappears from the filter screen.
     */
    fun getFilters(
        filterId: Int,
        filterSearchModel: FilterResultModel? = null
    ): FilterModel? {
        val filter: FilterDataEntity?
        filter = filterDao.selectFilter(filterId)
            ?: FilterDataEntity(listOf(5, 4, 3, 2), mealDao.getMealsList().map { it.id })
        val filterModel = prepareFilter(filter)
        filterSearchModel?.let { filterSearch ->
            if (!filterSearch.regionsIdSet.isNullOrEmpty()) {
                // The selected regions are placed before the existing ones. distinctBy keeps the
                // first occurrence, so on a duplicate id the model loaded for the selection wins.
                val list = regionDao.getSpecificRegionsList(filterSearch.regionsIdSet)
                    .map { RegionModel.convertFromEntity(it) }.toMutableList()
                filterModel?.regionList?.let { list.addAll(it) }
                filterModel?.regionList = list.distinctBy { region -> region.id }
            }

            if (!filterSearch.starsSet.isNullOrEmpty()) {
                filterSearch.starsSet.forEach { star ->
                    if (filterModel?.starList?.any { it.countStars == star } == false) {
                        val list = filterModel.starList.toMutableList()
                        list?.add(FilterStarModel(star, 0, 0.0))
                        filterModel.starList = list
                    }
                }
            }

            if (!filterSearch.nightsSet.isNullOrEmpty()) {
                // Same rule as for stars. A selected night count that is missing from the options
                // is appended with a 0.0 price, and isMinPrice is false.
                filterSearch.nightsSet.forEach { night ->
                    if (filterModel?.nightsList?.any { it.nights == night } == false) {
                        val list = filterModel.nightsList.toMutableList()
                        list?.add(FilterNightModel(night, 0.0, false))
                        filterModel.nightsList = list
                    }
                }
            }

            if (!filterSearch.mealsIdSet.isNullOrEmpty()) {
                // Selected meals from the main meal table come first, then selected temp meals are
                // added after the existing options. Ids are normalised before deduplication, so
                // the same meal from different sources collapses to one entry.
                val list = mealDao.getMealsByIds(filterSearch.mealsIdSet!!)
                    .map { MealModel.convertFromEntity(it) }.toMutableList()
                val mealList = tempMealDao.getMealsByIds(filterSearch.mealsIdSet)
                    .map { MealModel.convertFromEntity(it) }
                filterModel?.mealData?.let { list.addAll(it) }
                list.addAll(mealList)
                list.forEach {
                    it.mealId = it.mealId.toDoubleOrNull()?.toInt().toString()
                }
                filterModel?.mealData = list.distinctBy { meal -> meal.mealId }
            }
            if (!filterSearch.airlineCodeSet.isNullOrEmpty()) {
                // The list ends up holding every stored airline plus the model's current airlines,
                // with one entry per airline code.
                val list = Convertable.convert(airlineDao.getAirlineList()).toMutableList()
                filterModel?.airlinesList?.let { list.addAll(it) }
                list.addAll(list)
                filterModel?.airlinesList = list.distinctBy { airline -> airline.code }
            }
        }
        return filterModel
    }

    fun getHotelsTopList(params: HotelsByTagsRequestModel): Either<Failure, List<HotelsByTagsResponse>> =
        networkRequest(htKzApi.getHotelsTopList(params)::execute)

    /**
     * Returns null when the entity is null or cannot be converted. The id lists stored in the
     * entity are resolved through the DAOs. Meal options are not taken from the entity: they come
     * from every row of both meal tables.
     */
    private fun prepareFilter(filterEntity: FilterDataEntity?): FilterModel? {
        if (filterEntity == null) return null
        val model = FilterModel.convertFromEntity(filterEntity) ?: return null
        model.hotelClassList = filterDao.selectFilterHotelClasses(filterEntity.hotelClassList).map {
            FilterHotelClassModel.convertFromEntity(it)
        }.filter { it.hotelClass.isNotBlank() }
        val meals =
            tempMealDao.getMealsList().map { MealModel.convertFromEntity(it) }.toMutableList()
        meals.addAll(mealDao.getMealsList().map { MealModel.convertFromEntity(it) })
        // Normalise ids like "3.0" to "3" so duplicates from both tables collapse
        meals.forEach {
            it.mealId = it.mealId.toDoubleOrNull()?.toInt().toString()
        }
        // distinctBy keeps the first entry per id. Temp meals are added before main meals, so the
        // temp entry wins when both tables hold the same id.
        model.mealData = meals.distinctBy { meal ->
            meal.mealId
        }
        val nights = filterDao.selectFilterNights(filterEntity.nightsList).map {
            FilterNightModel.convertFromEntity(it)
        }
        // minByOrNull picks the first night with the lowest minimum price, and only that night is
        // flagged. When the list is empty, nothing is flagged.
        val minPriceNight = nights.minByOrNull { it.minPrice }
        minPriceNight?.isMinPrice = true
        model.nightsList = nights
        val tempList = mutableListOf<RegionModel>()
        // Region options combine the main and temp region tables, with main regions listed first
        // and no deduplication between the two.
        val regionList = regionDao.getSpecificRegionsList(filterEntity.regionsList.toSet())
            .map { RegionModel.convertFromEntity(it) }
        val tempRegionList = tempRegionDao.getSpecificRegionsList(filterEntity.tempRegionList.toSet())
            .map { RegionModel.convertFromEntity(it) }
        tempList.addAll(regionList)
        tempList.addAll(tempRegionList)
        model.regionList = tempList
        model.starList = filterDao.selectFilterStars(filterEntity.starList)
            .map { FilterStarModel.convertFromEntity(it) }
        // The airline options are every stored airline, not only those referenced by the entity.
        model.airlinesList = Convertable.convert(airlineDao.getAirlineList())
        // The remaining lists are copied from the entity, with blank strings and non-positive
        // numbers removed.
        model.beachTypesList = filterEntity.beachTypesList.filter { it.isNotBlank() }
        model.seaDistanceList = filterEntity.seaDistanceList.filter { it > 0 }
        model.services = filterEntity.services.filter { it.isNotBlank() }
        model.childrenServices = filterEntity.childrenServices.filter { it.isNotBlank() }
        model.ratingsList = filterEntity.ratingList.filter { it > 0 }
        return model
    }

    /**
     * The query is the filtered hotel query when a filter model is given, otherwise the plain
     * hotel query. Each DAO emission is compared with the previous one and skipped when equal.
     * Otherwise it is converted by prepareHotelItemList, which issues further DAO lookups per row.
     * flowOn(IO) moves both the DAO flow and that conversion onto the IO dispatcher, while the
     * collector keeps its own context.
     */
    fun getAllHotelListObserver(
        sortType: SortType? = null,
        filterModel: FilterResultModel? = null
    ): Flow<List<TourModel>> {
        val query = filterModel?.let { sqlQuery.hotelFilterQuery(it, sortType) }
            ?: sqlQuery.hotelQuery(sortType)
        val dbFlow =
            tourDao.getAllToursObserver(query)
                .distinctUntilChanged()
                .map { hotels ->
                    prepareHotelItemList(hotels, filterModel)
                }
        return dbFlow.flowOn(Dispatchers.IO)
    }

    /**
     * switchMap starts a new liveData block for each search result and drops the previous one. The
     * conversion runs in the liveData builder's default context, which is the main dispatcher.
     */
    fun hotelsSearchListener(term: String): LiveData<List<HotelModel>> {
        return hotelDao.searchHotelByName(term).switchMap { data ->
            liveData {
                emit(data.map { it.convert() })
            }
        }
    }

    /**
     * Blocking counterpart of getAllHotelListObserver: it uses the same query choice and the same
     * conversion, and returns one snapshot.
     */
    fun getAllHotelList(sortType: SortType? = null, filterModel: FilterResultModel? = null): List<TourModel> =
        prepareHotelItemList(
            tourDao.getAllTours(
                filterModel?.let {
                    sqlQuery.hotelFilterQuery(
                        filterModel,
                        sortType
                    )
                }
                    ?: sqlQuery.hotelQuery(sortType)
            ),
            filterModel
        )

    /**
     * Uses the same rows as getAllHotelList. It then keeps only hotels whose longitude and
     * latitude are both non-null and pass isNotNullOrZero, so every returned item can be placed on
     * the map.
     */
    fun getAllHotelsForMap(filterModel: FilterResultModel?, sortType: SortType): List<TourModel> =
        prepareHotelItemList(
            tourDao.getAllTours(
                filterModel?.let {
                    sqlQuery.hotelFilterQuery(
                        filterModel,
                        sortType
                    )
                }
                    ?: sqlQuery.hotelQuery(sortType)
            ),
            filterModel
        ).filter {
            it.hotelModel?.longitude != null && it.hotelModel?.latitude != null &&
                    it.hotelModel?.longitude.isNotNullOrZero() && it.hotelModel?.latitude.isNotNullOrZero()
        }

    fun getAllToursForHotel(
        hotelId: String,
        tourType: Int,
        filterModel: FilterResultModel? = null,
        sortType: SortType = SortType.CHIP
    ): List<TourModel> {
        // Map the screen tour type to the stored "combined" flag
        val customTourType = when (tourType) {
            // Worked example: tourType 1 becomes 1 and tourType 2 becomes 0. Any other value, such
            // as 0, passes null to the query builder.
            1 -> 1
            2 -> 0
            else -> null
        }
        // Without a filter model, the sortType argument is not used: the query always sorts by
        // SortType.CHIP.
        val query = filterModel?.let {
            sqlQuery.tourFilterQuery(
                hotelId,
                it,
                sortType,
                customTourType
            )
        }
            ?: sqlQuery.tourQuery(hotelId, SortType.CHIP, customTourType)
        // prepareTourItemList is called without search params here, so no date or night window is
        // applied beyond the SQL and the filter model.
        return prepareTourItemList(tourDao.getToursForHotelByCombineRaw(query), filterModel)
    }

    /**
     * Multi-hotel variant of getAllToursForHotel. It uses the same tour-type mapping, and the same
     * CHIP sorting when there is no filter model.
     */
    fun getToursForMultipleHotels(
        hotelsIds: List<String>,
        tourType: Int,
        filterModel: FilterResultModel? = null,
        sortType: SortType = SortType.CHIP
    ): List<TourModel> {
        val customTourType = when (tourType) {
            1 -> 1
            2 -> 0
            else -> null
        }
        val query = filterModel?.let {
            sqlQuery.tourFilterMultipleHotelQuery(
                hotelsIds,
                it,
                sortType,
                customTourType
            )
        }
            ?: sqlQuery.tourMultipleHotelQuery(hotelsIds, SortType.CHIP, customTourType)
        return prepareTourItemList(tourDao.getToursForHotelByCombineRaw(query), filterModel)
    }

    /**
     * Observable variant for one hotel. The numeric hotelId is turned into a string for the query
     * builders, and emissions are deduplicated and converted on the IO dispatcher, as in
     * getAllHotelListObserver.
     */
    fun getAllToursForHotelObservable(
        hotelId: Int,
        tourType: Int,
        filterModel: FilterResultModel? = null,
        sortType: SortType = SortType.CHIP
    ): Flow<List<TourModel>> {
        val customTourType = when (tourType) {
            1 -> 1
            2 -> 0
            else -> null
        }
        val query = filterModel?.let {
            sqlQuery.tourFilterQuery(
                hotelId.toString(),
                it,
                sortType,
                customTourType
            )
        }
            ?: sqlQuery.tourQuery(hotelId.toString(), SortType.CHIP, customTourType)
        val dbFlow =
            tourDao.getToursForHotelByCombineObserverRaw(query)
                .distinctUntilChanged()
                .map { toursForHotel ->
                    prepareTourItemList(toursForHotel, filterModel)
                }
        return dbFlow.flowOn(Dispatchers.IO)
    }

    fun removeToursByHotelId(id: Int, tourType: Int) {
        // The mapping here differs from the query methods: 0 removes every tour of the hotel, 1
        // removes tours stored with flag 1, and 2 removes those stored with flag 0. Any other
        // value removes nothing.
        when (tourType) {
            0 -> tourDao.removeToursByHotelId(id)
            1 -> tourDao.removeToursByHotelIdAndType(1, id)
            2 -> tourDao.removeToursByHotelIdAndType(0, id)
        }
    }

    /**
     * Returns null when the response's hotel is not in the search hotel table. The meal is looked
     * up in the main meal table first and then in the temp table. The safe casts put it into
     * whichever relation slot matches its entity type, leaving the other slot null.
     */
    fun prepareTourResponse(tourDataResponse: TourDataResponse): TourModel? {
        val hotel = hotelDao.getHotelById(tourDataResponse.hotelId)
        val meal = tourDataResponse.mealId?.let { mealDao.getMealById(it) }
            ?: tourDataResponse.mealId?.let { tempMealDao.getMealById(it) }
        val tour = tourDataResponse.convert()
        return hotel?.let {
            prepareTourItemInRelation(
                TourRelation(
                    tour,
                    it,
                    meal as? MealEntity,
                    meal as? TempMealEntity
                )
            )
        }
    }

    /**
     * Empties only the tables of the current search. Banners, the review cache, the main meal
     * table, main regions, countries and directions are kept.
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
     * Mutates the given entities: the night, star and hotel-class rows get their list index as id,
     * so the ids stored in the result are positions in those lists. Worked example: stars
     * A(category -1), B(category 2), C(category -1) get ids 0, 1 and 2, and for category -1 the
     * stars list becomes [0, 2].
     */
    private fun prepareFilter(
        category: Int, stars: List<FilterStarEntity>, hotelClasses: List<FilterHotelClassEntity>,
        nights: List<FilterNightEntity>, meals: List<FilterMealEntity>, regions: List<FilterRegionEntity>,
        tempRegions: List<FilterTempRegionEntity>, airlines: List<FilterAirlinesEntity>, ratings: List<Int>,
        beachTypes: List<String>, seaLine: List<Int>, services: List<String>, childrenServices: List<String>
    ): FilterDataEntity {
        nights.onEachIndexed { index, model ->
            model.id = index
        }
        stars.onEachIndexed { index, model ->
            model.id = index
        }
        hotelClasses.onEachIndexed { index, model ->
            model.id = index
        }
        val starsToProceed = stars.filter { it.hotelCategory == category }.map { it.id }
        val hotelClassesToProceed = hotelClasses.filter { it.hotelCategory == category }.map { it.id }
        val nightsToProceed = nights.filter { it.hotelCategory == category }.map { it.id }
        // Meal, temp-region and region ids are deduplicated and sorted through a sorted set.
        // Airline codes keep their order and any duplicates.
        val mealToProceed = meals.filter { it.hotelCategory == category }.map { it.mealId }
            .toSortedSet().toList()
        val tempRegionsToProceed = tempRegions.filter { it.hotelCategory == category }.map { it.id }
            .toSortedSet().toList()
        val regionsToProceed = regions.filter { it.hotelCategory == category }.map { it.id }
            .toSortedSet().toList()
        val airlinesToProceed = airlines.filter { it.hotelCategory == category }.map { it.code }
        // Ratings are not filtered by category and are stored highest first, for example [9, 8,
        // 7]. Beach types, sea distances and services are likewise taken whole, cleaned of blanks
        // or non-positive values, and sorted.
        val ratingsToProceed = ratings.filterNotNull().sortedDescending()
        val beachTypesToProceed = beachTypes.filterNotNull().filter { it.isNotBlank() }
        val seaDistancesToProceed =
            seaLine.filterNotNull().filter { it > 0 }.sorted()
        val servicesToProceed = services.filterNotNull().sorted()
        val childServicesToProceed =
            childrenServices.filterNotNull().sorted()
        return FilterDataEntity(
            category,
            starsToProceed,
            hotelClassesToProceed,
            mealToProceed,
            nightsToProceed,
            regionsToProceed,
            tempRegionsToProceed,
            airlinesToProceed,
            beachTypesToProceed,
            seaDistancesToProceed,
            ratingsToProceed,
            servicesToProceed,
            childServicesToProceed
        )
    }

    /**
     * Converts the tour and, only when the relation carries a hotel, attaches the country, hotel
     * details, airlines and meal. Without a hotel, the bare tour model is returned.
     */
    private fun prepareTourItemInRelation(
        relation: TourRelation,
        filterModel: FilterResultModel? = null
    ): TourModel {
        val model = relation.tourDataEntity.convert()
        val hotelModel = relation.hotelDataEntity?.convert()
        val convertedMeal = (relation.mealEntity?.let {
            MealModel.convertFromEntity(it)
        } ?: (relation.tempMealEntity?.let {
            MealModel.convertFromEntity(it)
        }))
        hotelModel?.let {
            val regionId = hotelModel.regionId
            val tempRegionId = hotelModel.tempRegionId
            // The main region table is used whenever regionId is non-null, even if no row is found
            // there. The temp table is consulted only when regionId is null.
            val regionModel = if (regionId != null) {
                regionDao.getRegionById(regionId)?.let { RegionModel.convertFromEntity(it) }
            } else if (tempRegionId != null) {
                tempRegionDao.getRegionById(tempRegionId)?.let { RegionModel.convertFromEntity(it) }
            } else {
                null
            }
            val countryId = regionModel?.countyID
            // The country is set only when a region with a country id was found. Its region list
            // is then replaced by this single region.
            if (regionModel != null && countryId != null) {
                val country = countryInfoDao.getCountryById(countryId)
                model.countryModel = CountryModel.convertFromEntity(country)
                model.countryModel?.regionList = listOf(regionModel)
            }
            model.hotelModel = setupHotelModel(hotelModel, model, filterModel)
            // Each airline code is looked up individually, and codes without a stored airline are
            // dropped by mapNotNull.
            val airlineEntities = relation.tourDataEntity.airlines.mapNotNull { airlineDao.getAirline(it) }
            model.airlineModelList = Convertable.convert(airlineEntities)
            model.mealModel = convertedMeal
        }
        return model
    }

    /**
     * Mutates and returns the same HotelModel. A non-blank combinedName on the tour replaces the
     * hotel name.
     */
    private fun setupHotelModel(
        hotelModel: HotelModel,
        tourModel: TourModel,
        filterModel: FilterResultModel? = null
    ): HotelModel {
        hotelModel.name = if (!tourModel.combinedName.isNullOrBlank()) {
            tourModel.combinedName
        } else {
            hotelModel.name
        }
        val daysRange = run {
            val filterNightSet = filterModel?.nightsSet
            // Worked example: a night selection {7, 10, 14} gives the range (7, 14). The non-null
            // assertions hold because the set was checked to be non-empty.
            if (filterModel != null && !filterNightSet.isNullOrEmpty()) {
                filterNightSet.minOrNull()!! to filterNightSet.maxOrNull()!!
            } else if (tourModel.tourType == 0) {
                tourDao.getToursMinMaxDays(hotelModel.hotelId).toPair()
            } else {
                tourDao.getToursMinMaxDaysByCombine(
                    hotelModel.hotelId,
                    if (tourModel.tourType == 1) 1 else 0
                ).toPair()
            }
        }
        hotelModel.daysRange = daysRange
        val dateRange = run {
            val dateRange =
                if (tourModel.tourType == 0) {
                    tourDao.getToursMinMaxDate(hotelModel.hotelId).toRange()
                } else {
                    tourDao.getToursMinMaxDateByCombine(
                        hotelModel.hotelId,
                        if (tourModel.tourType == 1) 1 else 0
                    ).toRange()
                }
            // Both ends are formatted as yyyy-MM-dd. If formatting throws, the raw toString values
            // of the range ends are used instead.
            runCatching {
                dateRange.first.toStringDate(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH) to
                        dateRange.last.toStringDate(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH)
            }.getOrDefault(
                dateRange.first.toString() to dateRange.last.toString()
            )
        }
        hotelModel.dateRange = dateRange
        return hotelModel
    }

    internal fun prepareTourItemList(
        tourRelationList: List<TourRelation>,
        filterModel: FilterResultModel? = null,
        params: TourSearchParamsModel? = null
    ): List<TourModel> {
        val tourModelList = mutableListOf<TourModel>()
        // With params present, a tour is kept only when its start date string lies in the date
        // range and its nights fall in the inclusive range nightsFrom..nightsTo. Worked example:
        // with nights 7..10, a tour of 11 nights is dropped. A missing start date or night count
        // drops the tour, while any exception during the check keeps it.
        val filteredList = tourRelationList.filter {
            if (params != null) {
                try {
                    val dateFrom = params.dateFrom
                    val dateTo = params.dateTo
                    val fromString = it.tourDataEntity.dateFromString
                    val inRange = fromString != null && dateTool.isRangeContainsDate(
                        dateFrom,
                        dateTo,
                        fromString
                    )
                    val nightsRange = IntRange(params.nightsFrom, params.nightsTo)
                    val tourNight = it.tourDataEntity.nights
                    val contains = tourNight != null && nightsRange.contains(tourNight)
                    inRange && contains
                } catch (e: Exception) {
                    true
                }
            } else true
        }
        filteredList.forEach { tourRelation ->
            val hotel = tourRelation.hotelDataEntity
            val tour = tourRelation.tourDataEntity
            // Relations whose hotel is missing or has no name are skipped. With a filter model,
            // both the single tour filter and the hotel filter must accept the item.
            if (hotel?.name != null) {
                if (filterModel != null) {
                    val multiFilterValid = DynamicFilterTool.TourEntityFilterSingle.isItemValid(filterModel, tour)
                            && DynamicFilterTool.HotelEntityFilter.isItemValid(filterModel, hotel)
                    if (multiFilterValid) {
                        val tourItem = prepareTourItemInRelation(tourRelation, filterModel)
                        tourModelList.add(tourItem)
                    }
                } else {
                    val tourItem = prepareTourItemInRelation(tourRelation)
                    tourModelList.add(tourItem)
                }
            }
        }
        return tourModelList
    }

    /**
     * First refreshes each relation's airline codes from the database, then keeps named hotels
     * that pass the group tour filter and the hotel filter. Unlike prepareTourItemList, the
     * validators are called even when filterModel is null.
     */
    internal fun prepareHotelItemList(
        relationList: List<TourRelation>,
        filterModel: FilterResultModel? = null
    ): List<TourModel> {
        val listWithAirlines = addAirlineInfoForEntity(
            relationList,
            filterModel
        )
        val tourModelList = mutableListOf<TourModel>()
        listWithAirlines.forEach { tourRelation ->
            val hotel = tourRelation.hotelDataEntity
            val tour = tourRelation.tourDataEntity
            if (hotel?.name != null) {
                val singleFilterValid = DynamicFilterTool.TourEntityFilterGroup.isItemValid(filterModel, tour)
                        && DynamicFilterTool.HotelEntityFilter.isItemValid(filterModel, hotel)
                if (singleFilterValid) {
                    val tourItem = prepareTourItemInRelation(tourRelation, filterModel)
                    tourModelList.add(tourItem)
                }
            }
        }
        return tourModelList
    }

    /**
     * Runs one airline query per relation, scoped to the tour's hotel, the filter model and the
     * combined flag. Each returned string is decoded by StringConverter and merged into a set, so
     * codes shared by several tours appear once and blank codes are removed. The entities are
     * updated in place and the same relations are returned.
     */
    private fun addAirlineInfoForEntity(
        tourRelations: List<TourRelation>,
        filterModel: FilterResultModel?
    ): List<TourRelation> {
        val stringConverter = StringConverter()
        return tourRelations.map { tourRelation ->
            val tourDataEntity = tourRelation.tourDataEntity
            val listCode = mutableSetOf<String>()
            tourDao.getAllAirlinesCodeForHotel(
                sqlQuery.airlinesFilterQuery(
                    tourDataEntity.hotelId,
                    filterModel,
                    tourDataEntity.isCombined?.toInt()
                )
            ).forEach {
                listCode.addAll(stringConverter.toList(it))
            }
            tourDataEntity.airlines = listCode.toList().filter { str -> str.isNotBlank() }
            tourRelation
        }
    }

    fun onHotelsNotFound() {
        // Reports the stored request id, if there is one. It is cleared afterwards in either case,
        // so a later call does not report the same id again.
        preferences.getRequestId()?.let {
            htKzApi.onHotelsNotFound(it)
        }
        preferences.setRequestId(null)
    }

    /**
     * Queries tours for this one hotel id and returns the first prepared item, or null when no
     * named hotel row results. No filter model is passed, so the DynamicFilterTool validators
     * receive null.
     */
    fun getHotelById(id: Int): TourModel? {
        val queryById = sqlQuery.hotelQuery(hotelId = id.toString())
        return prepareHotelItemList(tourDao.getAllTours(queryById)).firstOrNull()
    }

    fun getToursForHotelByParams(
        hotelId: String,
        params: TourSearchParamsModel,
        filters: TourListLoadingFromDBUseCase.TourRequestModel?
    ): List<TourModel> {
        // Uses the same mapping as the other query methods: 2 becomes 0, 1 becomes 1, and anything
        // else, including a null filters object, becomes null.
        val type = when (filters?.tourType) {
            2 -> 0
            1 -> 1
            else -> null
        }
        val query = filters?.filter?.let {
            sqlQuery.tourFilterQuery(
                hotelId,
                it,
                SortType.CHIP,
                type
            )
        } ?: sqlQuery.tourQuery(hotelId, SortType.CHIP, type)
        val tourList = tourDao.getToursForHotelByCombineRaw(
            query
        )
        // Sorting is fixed to CHIP. The params supply the date and night window that
        // prepareTourItemList applies after the SQL query.
        return prepareTourItemList(tourList, filters?.filter, params)
    }
}
