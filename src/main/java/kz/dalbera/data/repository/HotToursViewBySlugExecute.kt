/*
 * Same adapter for a hot tour lookup by slug; invoking blocks the calling thread until the
 * response arrives.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel

import retrofit2.Call
import retrofit2.Response

class HotToursViewBySlugExecute(val call: Call<ExpandedHotTourOfferModel>): () -> Response<ExpandedHotTourOfferModel> {
    override fun invoke(): Response<ExpandedHotTourOfferModel> = this.call.execute()
}
