/*
 * Presents a top hotels Call as a zero-argument function; invoke runs the request synchronously
 * and returns a Response whose body is a list of hotel-by-tags entries.
 */
package kz.dalbera.data.repository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.data.network.model.filter.HotelsByTagsResponse

import retrofit2.Call
import retrofit2.Response

// Bound reference to Call.execute for the top hotels request.
private class HotelsTopListCall(receiver: Any) :
    FunctionReferenceImpl(0, receiver, Call::class.java, "execute", "execute()Lretrofit2/Response;", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // IOException from execute propagates to the caller unchanged.
        return (this.receiver as Call<MutableList<HotelsByTagsResponse>>).execute()
    }
}
