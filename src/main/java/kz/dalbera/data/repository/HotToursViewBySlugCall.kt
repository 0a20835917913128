/*
 * Adapts a slug-based hot tours Call to a zero-argument function whose invocation executes the
 * request on the caller's thread and returns the Response.
 */
package kz.dalbera.data.repository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel

import retrofit2.Call
import retrofit2.Response

// Bound reference to Call.execute for the hot tours by slug request.
private class HotToursViewBySlugCall(receiver: Any) :
    FunctionReferenceImpl(0, receiver, Call::class.java, "execute", "execute()Lretrofit2/Response;", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // Throws ClassCastException if the receiver is not a Call, and network failures surface as
        // IOException from execute.
        return (this.receiver as Call<ExpandedHotTourOfferModel>).execute()
    }
}
