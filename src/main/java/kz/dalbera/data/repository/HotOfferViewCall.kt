/*
 * Lets a hot offer Call stand in for a zero-argument function; each invoke performs the request
 * synchronously and returns its Response typed as Any?.
 */
package kz.dalbera.data.repository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel

import retrofit2.Call
import retrofit2.Response

// Bound reference to Call.execute for the hot offer request.
private class HotOfferViewCall(receiver: Any) :
    FunctionReferenceImpl(0, receiver, Call::class.java, "execute", "execute()Lretrofit2/Response;", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // Only the Call type is checked at runtime, because the body type is erased.
        return (this.receiver as Call<ExpandedHotTourOfferModel>).execute()
    }
}
