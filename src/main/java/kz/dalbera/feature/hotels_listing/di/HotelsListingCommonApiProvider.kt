/*
 * Builds the Retrofit implementation of HotelsListingCommonApi from the injected NetworkClient,
 * which the module selects by the COMMON_API qualifier.
 */
package kz.dalbera.feature.hotels_listing.di

import kz.dalbera.feature.hotels_listing.data.remote.HotelsListingCommonApi
import kz.dalbera.network.NetworkClient

internal class HotelsListingCommonApiProvider(
    private val networkClient: NetworkClient
) {

    fun provideHotelsListingApi(): HotelsListingCommonApi =
        networkClient.getRetrofitService(HotelsListingCommonApi::class.java)
}
