/*
 * Turns a Retrofit call for a photo list into a function that blocks until the response arrives.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.all_data.PhotoDataResponse

import retrofit2.Call
import retrofit2.Response

class HotelGalleryExecute(
    private val call: Call<List<PhotoDataResponse>>,
) : () -> Response<List<PhotoDataResponse>> {
    override fun invoke(): Response<List<PhotoDataResponse>> = call.execute()
}
