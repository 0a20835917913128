/*
 * Wraps a Retrofit call for a short tour id as a function that executes it synchronously.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse

import retrofit2.Call
import retrofit2.Response

class ShortTourIdExecute(
    private val call: Call<TourShortIdResponse>,
) : () -> Response<TourShortIdResponse> {
    override fun invoke(): Response<TourShortIdResponse> = call.execute()
}
