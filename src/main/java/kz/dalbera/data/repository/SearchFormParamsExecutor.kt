/*
 * Wraps a search form parameters call as a no-argument function that executes it synchronously on
 * the calling thread.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.search.SearchFormParams
import retrofit2.Call
import retrofit2.Response

private class SearchFormParamsExecutor(
    private val call: Call<SearchFormParams>
) : () -> Response<SearchFormParams> {
    override fun invoke(): Response<SearchFormParams> {
        return call.execute()
    }
}
