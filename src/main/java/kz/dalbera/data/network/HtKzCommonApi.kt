/*
 * Retrofit interface declaring the main backend's endpoints, with paths resolved against the base
 * URL of the Retrofit instance that creates it. Most methods return Call<T>, and nothing is sent
 * until the caller executes or enqueues that Call. Three methods are suspend functions instead:
 * they return the decoded body directly and throw on a non-2xx status. Several paths are declared
 * twice with different result types, such as v1/search-form/params as an untyped map and as
 * SearchFormParams, so the same response can be read raw or typed.
 */
package kz.dalbera.data.network

import com.google.gson.internal.LinkedTreeMap

import kz.dalbera.data.network.model.all_data.AppReviewRequestModel
import kz.dalbera.data.network.model.all_data.ChangeLanguageRequestModel
import kz.dalbera.data.network.model.all_data.ClientIsEmployeeResponse
import kz.dalbera.data.network.model.all_data.PhotoDataResponse
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.network.model.all_data.TourMessageEmployeeResponse
import kz.dalbera.data.network.model.authorization.ClientsAuthenticationResponseDto
import kz.dalbera.data.network.model.authorization.PhoneCodeRequest
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.authorization.ValidationSuccessModel
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.bonuses.BonusOperationModel
import kz.dalbera.data.network.model.calendar.CalendarPriceResponse
import kz.dalbera.data.network.model.calendar.ToursCalendarRequestModel
import kz.dalbera.data.network.model.config.AppConfigurationParamsData
import kz.dalbera.data.network.model.filter.HotelsByTagsRequestModel
import kz.dalbera.data.network.model.filter.HotelsByTagsResponse
import kz.dalbera.data.network.model.flight.FlightResponse
import kz.dalbera.data.network.model.flynew.FlightNewResponse
import kz.dalbera.data.network.model.help.HelpModel
import kz.dalbera.data.network.model.hunter.SuccessOrErrorHunterResponse
import kz.dalbera.data.network.model.hunter.TourIdForHunterRequest
import kz.dalbera.data.network.model.hunter.TrackHunterIdRequest
import kz.dalbera.data.network.model.hunter.TrackingTourResponse
import kz.dalbera.data.network.model.identification.DeviceIdentificationData
import kz.dalbera.data.network.model.identification.DeviceIdentificationResultModel
import kz.dalbera.data.network.model.identification.FcmTokenUpdateData
import kz.dalbera.data.network.model.notifications.NotificationRemoteModel
import kz.dalbera.data.network.model.notifications.UnreadNotificationsCountRemoteModel
import kz.dalbera.data.network.model.order.BookingInfoModel
import kz.dalbera.data.network.model.order.BookingInfoModelRequest
import kz.dalbera.data.network.model.order.check.CheckOrderRemoteModel
import kz.dalbera.data.network.model.order.reserve.ReserveTourResponse
import kz.dalbera.data.network.model.order.short_id.TourShortIdRequest
import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse
import kz.dalbera.data.network.model.order.tour.RecommendationWithTagsResponse
import kz.dalbera.data.network.model.order.tour.TourDetailsResponse
import kz.dalbera.data.network.model.order.tour.TourDetailsResponseV2
import kz.dalbera.data.network.model.order.tour.TourMessageRequest
import kz.dalbera.data.network.model.order.tour.TourOrderResponse
import kz.dalbera.data.network.model.order.tour.TourRecountRequest
import kz.dalbera.data.network.model.order.tour.TourRecountResponse
import kz.dalbera.data.network.model.passport.NationalityResponse
import kz.dalbera.data.network.model.passport.PassportRemoteModel
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.network.model.passport.PassportResponse
import kz.dalbera.data.network.model.passport.RecognizePassportResponse
import kz.dalbera.data.network.model.passport.ValidatePassportResponse
import kz.dalbera.data.network.model.payer.PayerRequest
import kz.dalbera.data.network.model.payer.ValidatePayerResponse
import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel
import kz.dalbera.data.network.model.rooms.RoomVariantRequest
import kz.dalbera.data.network.model.rooms.RoomVariantsResponse
import kz.dalbera.data.network.model.search.HotelsSearchParams
import kz.dalbera.data.network.model.search.SearchFormParams
import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel
import kz.dalbera.data.network.model.search.hot.HotCityModel
import kz.dalbera.data.network.model.search.hot.HotCountrySearchParams
import kz.dalbera.data.network.model.search.hot.HotTourCountryModel
import kz.dalbera.data.network.model.search.hot.HotTourOffersList
import kz.dalbera.data.network.model.search.hot.HotTourParams
import kz.dalbera.data.network.model.search.hot.ViewedRecommendationStoriesParams
import kz.dalbera.data.network.model.search.hotel.HotelDetailsInfoResponse
import kz.dalbera.data.network.model.search.offer.PersonalOfferResponse
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchParams
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchResponse
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HotelTagRequest
import kz.dalbera.data.network.model.tour_package.experiences.TourExperiencesRequestDto
import kz.dalbera.data.network.model.tour_package.experiences.TourExperiencesWrapperResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.HotelStoryResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.unknown.PhoneCodeModel

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HtKzCommonApi {
    @POST("v1/tours/calendar")
    fun getCalendarPrices(@Body calendarRequestModel: ToursCalendarRequestModel): Call<CalendarPriceResponse>

    /**
     * Kotlin callers that omit expand send expand=includes,booking.documents, because the array is
     * joined with commas into one query value rather than repeated parameters.
     */
    @GET("v1/tours/view")
    fun getTourInfo(
        @Query("id") id: String,
        @Query("expand") expand: String = arrayOf("includes", "booking.documents").joinToString(",")
    ): Call<TourDetailsResponse>

    /**
     * Takes the same query as getTourInfo, with the same default expand, but targets
     * mobile/tour/view and decodes into TourDetailsResponseV2.
     */
    @GET("mobile/tour/view")
    fun getTourInfoV2(
        @Query("id") id: String,
        @Query("expand") expand: String = arrayOf("includes", "booking.documents").joinToString(",")
    ): Call<TourDetailsResponseV2>

    /**
     * Shares its path with getAllSearchParams, but leaves the JSON as an untyped map, so callers
     * must cast each entry themselves.
     */
    @GET("v1/search-form/params")
    fun getAllSearchParamsTest(): Call<Map<String, Any>>

    /**
     * Typed counterpart of getAllSearchParamsTest: the same response decoded into
     * SearchFormParams.
     */
    @GET("v1/search-form/params")
    fun getAllSearchParams(): Call<SearchFormParams>

    @GET("v1/search-form/accommodation-params")
    fun getAccommodationSearchParams(): Call<HotelsSearchParams>

    @POST("v1/search-form/intelligent-search")
    fun searchIntelligentlyForTours(@Body data: IntelligentSearchParams): Call<IntelligentSearchResponse>

    @POST("v1/hotels/top-list")
    fun getHotelsTopList(@Body request: HotelsByTagsRequestModel): Call<List<HotelsByTagsResponse>>

    /**
     * Suspend: returns the decoded ClientsAuthenticationResponseDto directly and throws on a
     * non-2xx status instead of handing back a Call. Each key of the String map becomes a field of
     * the encoded body as given.
     */
    @POST("v1/clients/authentication")
    suspend fun sendPhoneToGetCode(@Body phone: Map<String, String>): ClientsAuthenticationResponseDto

    @POST("v1/clients/login")
    fun sendCodeFromSMS(@Body codeRequest: PhoneCodeRequest): Call<ValidationSuccessModel>

    @GET("v1/cabinet/profile")
    fun getUserProfile(): Call<ProfileModel>

    @POST("v1/cabinet/update-profile")
    fun updateProfile(@Body model: ProfileModel): Call<ProfileModel>

    @POST("v1/tours/create-short-id")
    fun getShortTourNumber(@Body tourShortIdRequest: TourShortIdRequest): Call<TourShortIdResponse>

    @POST("v1/hot-offers")
    fun getHotOffers(@Body hotTourParams: HotTourParams): Call<HotTourOffersList>

    @POST("v1/hot-offers/countries")
    fun getHotCountries(@Body hotCountrySearchParams: HotCountrySearchParams): Call<List<HotTourCountryModel>>

    @GET("v1/hot-offers/cities")
    fun getHotCites(): Call<List<HotCityModel>>

    @GET("v1/clients/is-employee")
    fun getClientIsEmployee(): Call<ClientIsEmployeeResponse>

    /**
     * Gson's LinkedTreeMap keeps the flight JSON's key order but gives it no type.
     * getTourFlightById reads the same path as FlightResponse.
     */
    @GET("v1/tours/view-flights")
    fun getFlight(@Query("id") id: String): Call<LinkedTreeMap<String, Any>>

    @GET("v1/tours/view-services")
    fun getTourServices(@Query("id") id: String): Call<LinkedTreeMap<String, Any>>

    @POST("v1/online-booking/return-attributes")
    fun testTourReserve(@Body multipart: MultipartBody): Call<Map<String, Any>>

    @GET("v1/cabinet/tours/personal-offer")
    fun loadPersonalOffer(): Call<PersonalOfferResponse>

    /**
     * Same path as getFlight, decoded into FlightResponse instead of a raw map.
     */
    @GET("v1/tours/view-flights")
    fun getTourFlightById(@Query("id") id: String): Call<FlightResponse>

    /**
     * Retrofit expands an Array<String> query into one parameter per element, so expand = ["a",
     * "b"] gives ?id=…&expand=a&expand=b, unlike the comma-joined String used by getTourInfo.
     */
    @GET("v1/hot-offers/view")
    fun getHotOfferView(@Query("id") id: String,@Query("expand") expand: Array<String>): Call<ExpandedHotTourOfferModel>

    /**
     * Looks up the same ExpandedHotTourOfferModel by slug instead of id; expand becomes repeated
     * parameters in the same way.
     */
    @GET("v1/hot-offers/view-by-slug")
    fun getHotHotelsListBySlug(
        @Query("slug") slug: String,
        @Query("expand") expand: Array<String>
    ): Call<ExpandedHotTourOfferModel>

    @GET("v1/flights/view-by-tour")
    fun getFlightsByToursNew(@Query("id") id: String): Call<List<FlightNewResponse>>

    /**
     * The Int is substituted into {id}, so tourId 42 requests
     * v1/hotels/recommendations-with-tags/42.
     */
    @GET("v1/hotels/recommendations-with-tags/{id}")
    fun getHotelRecommendationsWithTags(@Path("id") tourId: Int): Call<RecommendationWithTagsResponse>

    @POST("v1/tours/rooms-variants")
    fun getTourRoomVariants(@Body body: RoomVariantRequest): Call<RoomVariantsResponse>

    @GET("v1/notifications/get-unread-count")
    fun getUnreadNotificationsCount(): Call<UnreadNotificationsCountRemoteModel>

    @GET("v1/notifications/list")
    fun getNotificationList(): Call<List<NotificationRemoteModel>>

    @GET("v1/cabinet/passports/view/{id}")
    fun getPassport(@Path("id") passportId: Int): Call<PassportRemoteModel>

    @GET("v1/cabinet/passports")
    fun getPassportList(): Call<List<PassportRemoteModel>>

    /**
     * The passport id fills the {id} segment, and this DELETE carries no body.
     */
    @DELETE("v1/cabinet/passports/delete/{id}")
    fun deletePassport(@Path("id") passportId: Int): Call<SuccessOrErrorResponse>

    /**
     * The reason String is the whole request body, encoded by the converter configured on the
     * Retrofit instance, not a field inside an object.
     */
    @POST("v1/cabinet/delete-profile")
    fun deleteAccount(@Body reason: String): Call<SuccessOrErrorResponse>

    @POST("v1/tours/recalc")
    fun recountTour(@Body tourRecountRequest: TourRecountRequest): Call<TourRecountResponse>

    @POST("v1/cabinet/passports/create")
    fun createPassport(@Body request: PassportRequestModel): Call<PassportResponse>

    /**
     * PUT combines a path id with a full PassportRequestModel body; createPassport and
     * validatePassport send the same request type without an id.
     */
    @PUT("v1/cabinet/passports/update/{id}")
    fun updatePassport(@Path("id") passportId: Int, @Body request: PassportRequestModel): Call<PassportResponse>

    @POST("v1/cabinet/tours/create-review/{id}")
    fun createReview(@Path("id") tourId: Int, @Body map: Map<String, @JvmSuppressWildcards Any>): Call<SuccessOrErrorResponse>

    /**
     * Call<Any> leaves the response shape undefined, so callers must inspect and cast whatever the
     * converter produces.
     */
    @GET("v1/cabinet/tours/get-grades-review-form/{id}")
    fun getReviewForm(@Path("id") id: Int): Call<Any>

    /**
     * Marks every notification as read through a GET request; the reply body is not typed.
     */
    @GET("v1/notifications/mark-all-as-read")
    fun markNotificationsAllRead(): Call<Any>

    /**
     * pushUuid is URL-encoded into the query string and selects a single notification.
     */
    @GET("v1/notifications/mark-as-read")
    fun markNotificationAsRead(
        @Query("pushUuid") pushUUID: String
    ): Call<Any>

    /**
     * Overloaded: this form sends the booking as multipart parts, and the next sends a
     * CheckOrderRemoteModel as an encoded body. Both hit the same endpoint and decode
     * ReserveTourResponse.
     */
    @POST("v1/online-booking/reserve-tour")
    fun reserveTour(@Body multipart: MultipartBody): Call<ReserveTourResponse>

    @POST("v1/online-booking/reserve-tour")
    fun reserveTour(@Body request: CheckOrderRemoteModel): Call<ReserveTourResponse>

    @POST("v1/online-booking/get-configuration")
    fun getBookingInfo(@Body data: BookingInfoModelRequest): Call<BookingInfoModel>

    /**
     * The default joins to includes,booking.documents, hotel.recommendations. The second array
     * element already holds a comma, so three values result, and the last keeps its leading space,
     * which is percent-encoded with the rest of the value.
     */
    @POST("v1/online-booking/check-tour")
    fun checkTour(
        @Body checkOrderModel: CheckOrderRemoteModel,
        @Query("expand") expand: String = arrayOf("includes", "booking.documents, hotel.recommendations").joinToString(
            ","
        )
    ): Call<TourOrderResponse>

    /**
     * Adding returns SuccessOrErrorHunterResponse, while removeFromHunter returns the shared
     * SuccessOrErrorResponse; the two also take different request types, a tour id versus a
     * tracking id.
     */
    @POST("v1/cabinet/tour-hunter/add-tracking")
    fun addToHunter(@Body tourId: TourIdForHunterRequest): Call<SuccessOrErrorHunterResponse>

    @POST("v1/cabinet/tour-hunter/remove-tracking")
    fun removeFromHunter(@Body trackingId: TrackHunterIdRequest): Call<SuccessOrErrorResponse>

    @GET("v1/cabinet/tour-hunter/tours")
    fun getHunterTours(): Call<List<TrackingTourResponse>>

    @POST("v1/online-booking/validate-payer")
    fun validatePayer(@Body payerRequest: PayerRequest): Call<ValidatePayerResponse>

    @POST("v1/cabinet/passports/validate")
    fun validatePassport(@Body request: PassportRequestModel): Call<ValidatePassportResponse>

    /**
     * Multipart upload, unlike validatePassport's model body; the caller assembles the parts.
     */
    @POST("v1/cabinet/passports/recognize")
    fun recognizePassport(@Body multipart: MultipartBody): Call<RecognizePassportResponse>

    /**
     * Kotlin callers that omit the arguments send page=1&perPage=20; any other page needs the
     * values passed explicitly.
     */
    @GET("v1/references/nationalities")
    fun getNationalities(@Query("page") page: Int = 1, @Query("perPage") perPage: Int = 20): Call<NationalityResponse>

    @GET("v1/references/mobile-phones/codes")
    fun getPhoneCodes(): Call<List<PhoneCodeModel>>

    @GET("v1/hotels/video")
    fun getHotelVideoStories(@Query("id") hotelId: Int): Call<List<HotelStoryModel>>

    /**
     * searchId is sent as the raw request body, encoded by the configured converter, rather than
     * as a query parameter.
     */
    @POST("v1/search/on-not-found-tours")
    fun onHotelsNotFound(@Body searchId: String): Call<Any>

    @POST("v1/hotel-tag/list")
    fun loadHotelTags(@Body hotelTagRequest: HotelTagRequest): Call<List<HotelTag>>

    @POST("v1/tours/get-booking-message")
    fun getBookingMessage(@Body tourId: TourMessageRequest): Call<TourMessageEmployeeResponse>

    @GET("v1/contact")
    fun getHelpContacts(): Call<List<HelpModel>>

    /**
     * Same path as getHelpContacts, but each contact stays an untyped map.
     */
    @GET("v1/contact")
    fun getHelpContactsTest(): Call<List<Map<String, Any>>>

    @GET("v1/hotels/photos/{id}")
    fun getHotelPhotoGallery(@Path("id") hotelId: Int): Call<List<PhotoDataResponse>>

    @POST("v1/mobile-application/client-feedback")
    fun sendFeedback(@Body body: AppReviewRequestModel): Call<Any>

    @POST("v1/device-identification/create")
    fun createDeviceIdentification(@Body deviceIdentificationData: DeviceIdentificationData): Call<DeviceIdentificationResultModel>

    @POST("v1/device-identification/update-fcm-key")
    fun updateFCMToken(@Body fcmTokenUpdateData: FcmTokenUpdateData): Call<DeviceIdentificationResultModel>

    @POST("v1/device-identification/update-preferred-language")
    fun updateUserLanguage(@Body langModel: ChangeLanguageRequestModel): Call<Any>

    @GET("v1/mobile-application/configure")
    fun getAppConfigurationData(): Call<AppConfigurationParamsData>

    @POST("v1/stories/track")
    fun setViewedRecommendationStories(@Body params: ViewedRecommendationStoriesParams): Call<Any>

    /**
     * Suspend: the TourExperiencesWrapperResponseDto is returned directly, and a non-2xx status
     * surfaces as an exception rather than a response to check.
     */
    @POST("v1/excursions")
    suspend fun getExcursionsForTour(@Body params: TourExperiencesRequestDto): TourExperiencesWrapperResponseDto

    /**
     * Suspend, like getExcursionsForTour. A null city makes Retrofit leave departureCityId out of
     * the query, so the request then carries only type.
     */
    @GET("v1/stories/list-by-type")
    suspend fun getHotRecommendationStories(
        @Query("type") type: String,
        @Query("departureCityId") city: Int?
    ): List<HotelStoryResponseDto>

    @GET("v1/cabinet/tour-packages/application-index")
    fun getUserTour(): Call<Any>

    @GET("v1/hotels/rooms/{id}")
    fun getHotelRooms(@Path("id") hotelId: Int): Call<List<RoomDetailsResponseModel>>

    /**
     * expandParams has no default here and is sent as one query value exactly as given.
     */
    @GET("v1/hotels/view/{id}")
    fun getHotelDetailedInfo(
        @Path("id") hotelId: Int,
        @Query("expand") expandParams: String
    ): Call<HotelDetailsInfoResponse>

    /**
     * The alias is URL-encoded into its path segment, so a character such as / becomes %2F instead
     * of adding a path level. expandParams is a single String, so the caller must join several
     * values.
     */
    @GET("v1/hotels/view-by-alias/{alias}")
    fun getHotelDetailedInfoByAlias(
        @Path("alias") hotelAlias: String,
        @Query("expand") expandParams: String
    ): Call<HotelDetailsInfoResponse>

    @POST("v1/search-form/filters")
    fun getFilters(@Body body: Map<String, Int>): Call<List<Map<String, Any>>>

    @GET("v1/cabinet/bonuses/operations")
    fun loadBonusOperationHistory(): Call<List<BonusOperationModel>>

    /**
     * The path starts with mobile/ rather than v1/, as getTourInfoV2 does; both resolve against
     * the same base URL.
     */
    @GET("mobile/banners/list")
    fun getBanners(@Query("position") bannerPosition: String): Call<List<BannerModel>>
}
