/*
 * Builds the Retrofit implementation of HotelsListingMobileApi from the injected NetworkClient,
 * which the module selects by the MOBILE_API qualifier.
 */
package kz.dalbera.feature.hotels_listing.di

import kz.dalbera.feature.hotels_listing.data.remote.HotelsListingMobileApi
import kz.dalbera.network.NetworkClient

internal class HotelsListingMobileApiProvider(
    private val networkClient: NetworkClient
) {

    fun provideHotelsListingApi(): HotelsListingMobileApi =
        networkClient.getRetrofitService(HotelsListingMobileApi::class.java)
}
