/*
 * Wraps a short tour id Call as a zero-argument function that executes the request on invoke and
 * returns the Retrofit Response typed as Any?.
 */
package kz.dalbera.data.repository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse

import retrofit2.Call
import retrofit2.Response

// Bound reference to Call.execute for the short tour id request.
private class ShortTourIdCall(receiver: Any) :
    FunctionReferenceImpl(0, receiver, Call::class.java, "execute", "execute()Lretrofit2/Response;", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // Blocks until the server answers, and throws if this Call was already executed.
        return (this.receiver as Call<TourShortIdResponse>).execute()
    }
}
