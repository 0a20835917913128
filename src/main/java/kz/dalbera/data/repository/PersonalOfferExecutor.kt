/*
 * Wraps a personal offer Retrofit call as a no-argument function that executes it synchronously
 * and returns the raw response.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.search.offer.PersonalOfferResponse
import retrofit2.Call
import retrofit2.Response

private class PersonalOfferExecutor(
    private val call: Call<PersonalOfferResponse>
) : () -> Response<PersonalOfferResponse> {
    override fun invoke(): Response<PersonalOfferResponse> {
        return call.execute()
    }
}
