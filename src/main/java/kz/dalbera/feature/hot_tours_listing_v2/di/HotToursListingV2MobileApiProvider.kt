/*
 * Supplies the hot tours listing v2 API by asking the injected NetworkClient for a Retrofit
 * service of that interface.
 */
package kz.dalbera.feature.hot_tours_listing_v2.di

import kz.dalbera.hot_tours_listing_v2.data.remote.HotToursListingV2MobileApi
import kz.dalbera.network.NetworkClient

class HotToursListingV2MobileApiProvider(
    private val networkClient: NetworkClient
) {

    fun provideHotToursListingV2Api(): HotToursListingV2MobileApi =
        networkClient.getRetrofitService(HotToursListingV2MobileApi::class.java)

}
