/*
 * Declares the Retrofit endpoints of the booking backend outside the search service: app
 * configuration, device registration and push-token update, phone login, the user cabinet
 * (profile, passports, tour packages, tour-hunter tracking), hotel and tour details, online
 * booking checks and reservation, reference lists and hot offers. Each method returns an
 * unexecuted retrofit2.Call, so nothing is sent until the caller runs execute or enqueue, and one
 * Call object can be run only once. No path here starts with a slash, so Retrofit resolves each
 * against the full base URL, path prefix included, of whichever Retrofit instance builds this
 * interface.
 */
package kz.dalbera.data.network

import kz.dalbera.data.network.model.all_data.PhotoDataResponse
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.network.model.authorization.PhoneCodeRequest
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.authorization.ValidationSuccessModel
import kz.dalbera.data.network.model.config.AppConfigurationParamsData
import kz.dalbera.data.network.model.flight.FlightResponse
import kz.dalbera.data.network.model.help.HelpModel
import kz.dalbera.data.network.model.hunter.SuccessOrErrorHunterResponse
import kz.dalbera.data.network.model.hunter.TourIdForHunterRequest
import kz.dalbera.data.network.model.hunter.TrackHunterIdRequest
import kz.dalbera.data.network.model.hunter.TrackingTourResponse
import kz.dalbera.data.network.model.identification.DeviceIdentificationData
import kz.dalbera.data.network.model.identification.DeviceIdentificationResultModel
import kz.dalbera.data.network.model.identification.DeviceKeyValidationData
import kz.dalbera.data.network.model.identification.FcmTokenUpdateData
import kz.dalbera.data.network.model.order.check.CheckOrderRemoteModel
import kz.dalbera.data.network.model.order.reserve.ReserveTourResponse
import kz.dalbera.data.network.model.order.short_id.TourShortIdRequest
import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse
import kz.dalbera.data.network.model.order.tour.TourDetailsResponse
import kz.dalbera.data.network.model.order.tour.TourOrderResponse
import kz.dalbera.data.network.model.passport.NationalityResponse
import kz.dalbera.data.network.model.passport.PassportRemoteModel
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.network.model.passport.PassportResponse
import kz.dalbera.data.network.model.passport.ValidatePassportResponse
import kz.dalbera.data.network.model.payer.PayerRequest
import kz.dalbera.data.network.model.payer.ValidatePayerResponse
import kz.dalbera.data.network.model.search.SearchFormParams
import kz.dalbera.data.network.model.search.hot.HotCityModel
import kz.dalbera.data.network.model.search.hot.HotCountrySearchParams
import kz.dalbera.data.network.model.search.hot.HotTourCountryModel
import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.data.network.model.search.hot.HotTourOffersList
import kz.dalbera.data.network.model.search.hot.HotTourParams
import kz.dalbera.data.network.model.search.hotel.HotelDetailsInfoResponse
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchParams
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchResponse
import kz.dalbera.data.network.model.tour_package.TourPackageResponse
import kz.dalbera.data.unknown.PhoneCodeModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StageApi {
    @GET("mobile-application/configure")
    fun getAppConfigurationData(): Call<AppConfigurationParamsData>

    @POST("device-identification/create")
    fun createDeviceIdentification(@Body deviceIdentificationData: DeviceIdentificationData): Call<DeviceIdentificationResultModel>

    /**
     * The key is placed into the path segment and URL-encoded by Retrofit, so a slash inside the
     * key becomes %2F rather than splitting the path.
     */
    @GET("device-identification/verify/{key}")
    fun getValidateDeviceKey(@Path("key") deviceKey: String): Call<DeviceKeyValidationData>

    @POST("device-identification/update-fcm-key")
    fun updateFCMToken(@Body fcmTokenUpdateData: FcmTokenUpdateData): Call<DeviceIdentificationResultModel>

    @GET("cabinet/profile")
    fun getUserProfile(): Call<ProfileModel>

    @POST("cabinet/update-profile")
    fun updateProfile(@Body model: ProfileModel): Call<ProfileModel>

    /**
     * The map is serialized by the configured converter as one flat object whose field names are
     * the map keys, so the caller decides the key name the server reads; the response reports only
     * success or error.
     */
    @POST("clients/authentication")
    fun sendPhoneToGetCode(@Body phone: Map<String, String>): Call<SuccessOrErrorResponse>

    @POST("clients/login")
    fun sendCodeFromSMS(@Body codeRequest: PhoneCodeRequest): Call<ValidationSuccessModel>

    @GET("references/mobile-phones/codes")
    fun getPhoneCodes(): Call<List<PhoneCodeModel>>

    @GET("cabinet/passports")
    fun getPassportList(): Call<List<PassportRemoteModel>>

    /**
     * The Int id is written into the path as its decimal text, for example 42 gives
     * cabinet/passports/view/42.
     */
    @GET("cabinet/passports/view/{id}")
    fun getPassport(@Path("id") passportId: Int): Call<PassportRemoteModel>

    @POST("cabinet/passports/create")
    fun createPassport(@Body request: PassportRequestModel): Call<PassportResponse>

    /**
     * Same PassportRequestModel body as createPassport, but sent with PUT and targeted at an
     * existing passport by its path id.
     */
    @PUT("cabinet/passports/update/{id}")
    fun updatePassport(@Path("id") passportId: Int, @Body request: PassportRequestModel): Call<PassportResponse>

    @DELETE("cabinet/passports/delete/{id}")
    fun deletePassport(@Path("id") passportId: Int): Call<SuccessOrErrorResponse>

    /**
     * Takes the same body as createPassport and updatePassport, so a passport can be checked with
     * this call before either of them is made.
     */
    @POST("cabinet/passports/validate")
    fun validatePassport(@Body request: PassportRequestModel): Call<ValidatePassportResponse>

    /**
     * Expand is sent as one query value, so several fields must already be joined into a single
     * string by the caller.
     */
    @GET("hotels/view/{id}")
    fun getHotelDetailedInfo(@Path("id") hotelId: Int, @Query(value = "expand") expandParams: String): Call<HotelDetailsInfoResponse>

    @GET("hotels/photos/{id}")
    fun getHotelPhotosInfo(@Path("id") hotelId: Int): Call<List<PhotoDataResponse>>

    @GET("cabinet/tour-packages")
    fun getUserTour(): Call<List<TourPackageResponse>>

    @POST("search-form/intelligent-search")
    fun searchIntelligentlyForTours(@Body data: IntelligentSearchParams): Call<IntelligentSearchResponse>

    @POST("cabinet/tour-hunter/add-tracking")
    fun addToHunter(@Body tourId: TourIdForHunterRequest): Call<SuccessOrErrorHunterResponse>

    @POST("cabinet/tour-hunter/remove-tracking")
    fun removeFromHunter(@Body trackingId: TrackHunterIdRequest): Call<SuccessOrErrorResponse>

    @GET("cabinet/tour-hunter/tours")
    fun getHunterTours(): Call<List<TrackingTourResponse>>

    @GET("search-form/params")
    fun getAllSearchParams(): Call<SearchFormParams>

    /**
     * Retrofit turns an array query into repeated parameters: arrayOf("a", "b") yields
     * expand=a&expand=b; the reply is left as an untyped map, while getHotOfferView reads the same
     * path into HotTourOfferModel.
     */
    @GET("hot-offers/view")
    fun getHotHotelsList(@Query(value = "id") idOfHotOffer: String, @Query(value = "expand") expandParams: Array<String>): Call<Map<String, Any>>

   /**
    * The default is computed by Kotlin on the caller side before Retrofit sees the call, giving
    * expand=flights,includes,booking.documents; passing a value replaces the whole list.
    */
   @GET("tours/view")
    fun getTourInfo(
        @Query(value = "id") tourId: String,
        @Query(value = "expand") expand: String = arrayOf("flights", "includes", "booking.documents").joinToString(","),
    ): Call<TourDetailsResponse>

    /**
     * The default joins three elements, the last of which already holds a comma and a space, so
     * the sent value is "flights,includes,booking.documents, hotel.recommendations" with that
     * space kept.
     */
    @POST("online-booking/check-tour")
    fun checkTour(
        @Body checkOrderModel: CheckOrderRemoteModel,
        @Query(value = "expand")
        expand: String = arrayOf("flights", "includes", "booking.documents, hotel.recommendations").joinToString(","),
    ): Call<TourOrderResponse>

    /**
     * Posts the same CheckOrderRemoteModel as checkTour but asks for no expanded fields and
     * decodes a ReserveTourResponse instead.
     */
    @POST("online-booking/reserve-tour")
    fun reserveTour(@Body checkOrderModel: CheckOrderRemoteModel): Call<ReserveTourResponse>

    /**
     * Page numbering starts at 1 by default here; calling with no arguments sends
     * page=1&perPage=20.
     */
    @GET("references/nationalities")
    fun getNationalities(
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 20,
    ): Call<NationalityResponse>

    @POST("online-booking/validate-payer")
    fun validatePayer(@Body payerRequest: PayerRequest): Call<ValidatePayerResponse>

    @POST("hot-offers/countries")
    fun getHotCountries(@Body hotCountrySearchParams: HotCountrySearchParams): Call<List<HotTourCountryModel>>

    @POST("hot-offers")
    fun getHotOffers(@Body hotTourParams: HotTourParams): Call<HotTourOffersList>

    @GET("hot-offers/cities")
    fun getHotCites(): Call<List<HotCityModel>>

    @POST("tours/create-short-id")
    fun getShortTourNumber(@Body tourShortIdRequest: TourShortIdRequest): Call<TourShortIdResponse>

    @GET("tours/view-flights")
    fun getFlight(@Query(value = "id") idOfFlight: String): Call<FlightResponse>

    /**
     * Shares the contact path with getHelpContactsTest; the two differ only in how the response is
     * decoded.
     */
    @GET("contact")
    fun getHelpContacts(): Call<List<HelpModel>>

    /**
     * Decodes each contact entry as a raw key-value map instead of HelpModel, so every field must
     * be cast by the caller.
     */
    @GET("contact")
    fun getHelpContactsTest(): Call<List<Map<String, Any>>>

    /**
     * Same request shape as getHotHotelsList, with repeated expand parameters, but the body is
     * decoded into a typed model.
     */
    @GET("hot-offers/view")
    fun getHotOfferView(@Query(value = "id") idOfHotOffer: String, @Query(value = "expand") expandParams: Array<String>):Call<HotTourOfferModel>

}
