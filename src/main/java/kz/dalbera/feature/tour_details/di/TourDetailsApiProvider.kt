/*
 * Exposes the Retrofit service for tour details from the injected NetworkClient.
 */
package kz.dalbera.feature.tour_details.di

import kz.dalbera.feature.tour_details.data.TourDetailsApi
import kz.dalbera.network.NetworkClient

class TourDetailsApiProvider(
    private val networkClient: NetworkClient
) {

    fun provideToursListingApi(): TourDetailsApi = networkClient.getRetrofitService(TourDetailsApi::class.java)
}
