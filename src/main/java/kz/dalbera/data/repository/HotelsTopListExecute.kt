/*
 * Adapts a Retrofit call for hotels grouped by tags into a function that returns the blocking
 * response.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.filter.HotelsByTagsResponse

import retrofit2.Call
import retrofit2.Response

class HotelsTopListExecute(val call: Call<List<HotelsByTagsResponse>>): () -> Response<List<HotelsByTagsResponse>> {
    override fun invoke(): Response<List<HotelsByTagsResponse>> = this.call.execute()
}
