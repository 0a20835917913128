/*
 * Turns a hotel gallery Call into a zero-argument function; invoking it sends the request
 * synchronously and returns a Response carrying a list of photo data.
 */
package kz.dalbera.data.repository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.data.network.model.all_data.PhotoDataResponse

import retrofit2.Call
import retrofit2.Response

// Bound reference to Call.execute for the hotel gallery request.
private class HotelGalleryCall(receiver: Any) :
    FunctionReferenceImpl(0, receiver, Call::class.java, "execute", "execute()Lretrofit2/Response;", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // execute waits for the response, so the caller decides which thread blocks.
        return (this.receiver as Call<List<PhotoDataResponse>>).execute()
    }
}
