/*
 * Declares the Retrofit endpoints of the search service: starting hotel and tour searches, loading
 * result pages, filters, smart-filter tags and price groups, map points, tour variants and price
 * calendars. Requests are grouped by path: a POST to a start endpoint with a
 * SearchHttpHotelRequest, and further calls that take a String id in the path to page, filter or
 * map results. Price calendars follow the same pattern, where one call returns a
 * PriceCalendarCacheSearchId and other calls read results by an id. Paths that begin with a slash
 * resolve from the host root and ignore the base URL path, while the few without one are appended
 * to it.
 */
package kz.dalbera.data.network

import kz.dalbera.data.network.model.calendar.HttpPriceCalendarResponse
import kz.dalbera.data.network.model.calendar.PriceCalendarCacheSearchId
import kz.dalbera.data.network.model.calendar.PriceCalendarCachingResponse
import kz.dalbera.data.network.model.httpSearch.BotaParamsRequest
import kz.dalbera.data.network.model.httpSearch.HttpFilterWrapperForResponse
import kz.dalbera.data.network.model.httpSearch.HttpMapModelWrapper
import kz.dalbera.data.network.model.httpSearch.HttpResearchHotelPageResponse
import kz.dalbera.data.network.model.httpSearch.HttpResearchTourPageResponse
import kz.dalbera.data.network.model.httpSearch.SearchHttpHotelRequest
import kz.dalbera.data.network.model.httpSearch.StartHttpSearchHotelResponse
import kz.dalbera.data.network.model.httpSearch.StartHttpSearchToursResponse
import kz.dalbera.data.network.model.tags.HttpHotelSearchParams
import kz.dalbera.data.network.model.tags.HttpPriceGroupsRequest
import kz.dalbera.data.network.model.tags.HttpPriceGroupsResponse
import kz.dalbera.data.network.model.tags.HttpTags
import kz.dalbera.interactor.PriceCalendarCachingUseCase
import kz.dalbera.presentation.model.filter.http.HttpFiltersModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WsApi {

    /**
     * With no body parameter, Retrofit sends this POST with an empty request body; only the path
     * id selects what is returned.
     */
    @POST("/v2/search/app/hotels/{id}/filters")
    fun loadFiltersHotels(
        @Path("id") id: String,
    ): Call<HttpFiltersModel>


    /**
     * The id of an existing search is in the path, and the body narrows which tags are returned.
     */
    @POST("/v1/search/{searchId}/smartfilters/tags")
    fun loadBotaTags(
        @Path("searchId") searchId: String,
        @Body searchHotelParams: BotaParamsRequest,
    ): Call<HttpTags>


    @POST("/v1/search/{searchId}/smartfilters/price-groups")
    fun loadBotaPriceGroups(
        @Path("searchId") searchId: String,
        @Body searchHotelParams: HttpPriceGroupsRequest,
    ): Call<HttpPriceGroupsResponse>


    /**
     * Tour-based filters use the v2 prefix while the hotel-based twin below uses v1, so the two
     * paths differ in more than the middle segment.
     */
    @POST("/v2/search/app/tours/{id}/hotel/filters")
    fun loadFiltersTourByTours(
        @Path("id") id: String,
    ): Call<HttpFiltersModel>


    @POST("/v1/search/app/hotels/{id}/hotel/filters")
    fun loadFiltersTourByHotels(
        @Path("id") id: String,
    ): Call<HttpFiltersModel>

    @POST("/v2/search/app/tours/{id}/filters")
    fun loadFiltersTours(
        @Path("id") id: String,
    ): Call<HttpFiltersModel>

    /**
     * Page has no default and must be passed; size defaults to 25 and sort to "wrating", so
     * loadPageHotels(id, 0, filter) sends page=0&size=25&sort=wrating.
     */
    @POST("/v2/search/app/hotels/{id}")
    fun loadPageHotels(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Body filter: HttpFilterWrapperForResponse,
        @Query("size") size: Int = 25,
        @Query("sort") sort: String = "wrating",
    ): Call<HttpResearchHotelPageResponse>

    /**
     * Same path as loadPageHotels but with a smart-filter body and defaults page 0, size 5 and
     * sort "-sales".
     */
    @POST("/v2/search/app/hotels/{id}")
    fun loadPageHotelsWithSmartFilters(
        @Path("id") id: String,
        @Body filter: HttpHotelSearchParams,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 5,
        @Query("sort") sort: String = "-sales",
    ): Call<HttpResearchHotelPageResponse>

    @POST("/v1/search/app/tours/hotel/{hotelId}/calendar")
    fun loadPriceCalendar(
        @Path("hotelId") hotelId: Int,
        @Body calendarParams: SearchHttpHotelRequest,
    ): Call<HttpPriceCalendarResponse>

    /**
     * Returns only a search id instead of calendar data, and uses v2 while the read below uses v1.
     */
    @POST("/v2/search/app/tours/hotel/{hotelId}/calendar/start")
    fun startPriceCalendarCaching(
        @Path("hotelId") hotelId: Int,
        @Body calendarParams: SearchHttpHotelRequest,
    ): Call<PriceCalendarCacheSearchId>

    /**
     * Reads a calendar by hotel id and a String id, both in the path, using GET with no body.
     */
    @GET("/v1/search/app/tours/hotel/{hotelId}/calendar/{id}")
    fun loadCachedPriceCalendar(
        @Path("hotelId") hotelId: Int,
        @Path("id") id: String,
    ): Call<HttpPriceCalendarResponse>

    /**
     * Without a leading slash this path is appended to the base URL path: with a base path of
     * /api/ it resolves to /api/v2/search/app/hotels/{id}/map, whereas "/v2/..." would resolve to
     * /v2/....
     */
    @POST("v2/search/app/hotels/{id}/map")
    fun loadMapHotelData(
        @Path("id") id: String,
        @Body httpFilterWrapperForResponse: HttpFilterWrapperForResponse,
    ): Call<HttpMapModelWrapper>

    @POST("v2/search/app/tours/{id}/map")
    fun loadMapTourData(
        @Path("id") id: String,
        @Body httpFilterWrapperForResponse: HttpFilterWrapperForResponse,
    ): Call<HttpMapModelWrapper>

    @POST("/v1/search/app/hotels/")
    fun startSearchHotels(@Body searchHotelRequest: SearchHttpHotelRequest): Call<StartHttpSearchHotelResponse>

    /**
     * The body comes before the path parameter; Retrofit binds by annotation, so argument order
     * does not change the request.
     */
    @POST("/v1/search/app/hotels/hotel/{hotelId}")
    fun startSearchTourByHotel(
        @Body searchHotelRequest: SearchHttpHotelRequest,
        @Path("hotelId") id: Int
    ): Call<StartHttpSearchToursResponse>

    @POST("/v1/search/app/tours/hotel/{hotelId}")
    fun startSearchTourByTours(
        @Body searchHotelRequest: SearchHttpHotelRequest,
        @Path("hotelId") id: Int
    ): Call<StartHttpSearchToursResponse>

    /**
     * Decodes into StartHttpSearchHotelResponse, the same type as startSearchHotels, not the tours
     * start type used by the hotel-specific tour searches.
     */
    @POST("/v1/search/app/tours/")
    fun startSearchTours(@Body searchHotelRequest: SearchHttpHotelRequest): Call<StartHttpSearchHotelResponse>

    /**
     * JvmSuppressWildcards stops Kotlin from writing a wildcard type into the Java signature of
     * this map body, which Retrofit rejects as a parameter type.
     */
    @POST("/v1/search/app/tours/{id}/hotel/variants")
    fun loadPageToursByToursVariants(
        @Path("id") id: String,
        @Body filter: Map<String, @JvmSuppressWildcards List<Any>>,
    ): Call<HttpResearchTourPageResponse>

    @POST("/v2/search/app/hotels/{id}/hotel/variants")
    fun loadPageToursByHotelsVariants(
        @Path("id") id: String,
        @Body filter: HttpFilterWrapperForResponse,
    ): Call<HttpResearchTourPageResponse>

    /**
     * Same path as loadPageTours; the smart-filter body, default page 0, size 5 and sort "-sales"
     * tell them apart, and both decode into HttpResearchHotelPageResponse.
     */
    @POST("/v2/search/app/tours/{id}")
    fun loadPageToursWithSmartFilters(
        @Path("id") id: String,
        @Body filter: HttpHotelSearchParams,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 5,
        @Query("sort") sort: String = "-sales",
    ): Call<HttpResearchHotelPageResponse>

    @POST("/v2/search/app/tours/{id}")
    fun loadPageTours(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Body filter: HttpFilterWrapperForResponse,
        @Query("size") size: Int = 25,
        @Query("sort") sort: String = "wrating",
    ): Call<HttpResearchHotelPageResponse>

    /**
     * The body type is nested inside PriceCalendarCachingUseCase, so this interface depends on
     * that class; the trailing slash is sent as written.
     */
    @POST("/v1/search/app/price-calendar/start/")
    fun startCalendarCaching(
        @Body calendarParams: PriceCalendarCachingUseCase.PriceCalendarRequestModel,
    ):Call<PriceCalendarCacheSearchId>

    /**
     * Relative path, appended to the base URL path, and returns the full caching response rather
     * than only an id.
     */
    @POST("v1/search/app/price-calendar/")
    fun restartCalendarCaching(
        @Body calendarParams: PriceCalendarCachingUseCase.PriceCalendarRequestModel,
    ):Call<PriceCalendarCachingResponse>

    /**
     * The id is placed between two slashes, so the request ends with a trailing slash after it.
     */
    @GET("v1/search/app/price-calendar/{id}/")
    fun getCalendarSearchResults(@Path("id")id:String):Call<PriceCalendarCachingResponse>

}
