/*
 * Wraps a Retrofit call for hotel search parameters as a no-argument function that executes it
 * synchronously, blocking the calling thread.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.search.HotelsSearchParams
import retrofit2.Call
import retrofit2.Response

private class HotelsSearchParamsExecutor(
    private val call: Call<HotelsSearchParams>
) : () -> Response<HotelsSearchParams> {
    override fun invoke(): Response<HotelsSearchParams> {
        return call.execute()
    }
}
