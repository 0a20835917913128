/*
 * Retrofit interface for promo-code endpoints: one POST applies a code from a loose key-value
 * body, and three GETs return lists of PromoByRegistration, one of them narrowed by an id query.
 */
package kz.dalbera.data.network

import kz.dalbera.data.network.model.bonuses.ApplyBonusModel
import kz.dalbera.data.network.model.promo_code.PromoByRegistration

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyApi {
    @POST("client-promo-codes/apply")
    fun applyPromoCode(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<ApplyBonusModel>

    @GET("client-promo-codes/list-for-tour-packages")
    fun getPromoByTourPackages(): Call<List<PromoByRegistration>>

    @GET("client-promo-codes/list-for-application-registration")
    fun getPromoByRegistration(): Call<List<PromoByRegistration>>

    @GET("client-promo-codes/list-for-tour-package")
    fun getPromoByTour(@Query("id") id: Int): Call<List<PromoByRegistration>>
}
