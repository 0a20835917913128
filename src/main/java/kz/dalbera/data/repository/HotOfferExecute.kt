/*
 * Adapts a Retrofit call for an expanded hot tour offer into a function that returns its response.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel

import retrofit2.Call
import retrofit2.Response

class HotOfferExecute(val call: Call<ExpandedHotTourOfferModel>): () -> Response<ExpandedHotTourOfferModel> {
    override fun invoke(): Response<ExpandedHotTourOfferModel> = this.call.execute()
}
