/*
 * Wraps a Retrofit call for hotel tags as a function that executes it synchronously.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.tags.HotelTag

import retrofit2.Call
import retrofit2.Response

class HotelTagsExecute(val call: Call<List<HotelTag>>): () -> Response<List<HotelTag>> {
    override fun invoke(): Response<List<HotelTag>> = this.call.execute()
}
