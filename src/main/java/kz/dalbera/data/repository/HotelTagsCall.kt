/*
 * Exposes a hotel tags Call as a zero-argument function that returns the Response of a synchronous
 * execute, so the request starts only on invoke.
 */
package kz.dalbera.data.repository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.data.network.model.tags.HotelTag

import retrofit2.Call
import retrofit2.Response

// Bound reference to Call.execute for the hotel tags request.
private class HotelTagsCall(receiver: Any) :
    FunctionReferenceImpl(0, receiver, Call::class.java, "execute", "execute()Lretrofit2/Response;", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // A repeated invoke on the same Call throws, because a Call executes at most once.
        return (this.receiver as Call<MutableList<HotelTag>>).execute()
    }
}
