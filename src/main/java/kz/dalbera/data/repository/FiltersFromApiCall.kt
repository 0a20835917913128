/*
 * Wraps a filters Call as a zero-argument function, so the request runs synchronously only when
 * invoke is called and yields the Retrofit Response.
 */
package kz.dalbera.data.repository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import retrofit2.Call
import retrofit2.Response

// Bound reference to Call.execute for the filters request.
private class FiltersFromApiCall(receiver: Any) :
    FunctionReferenceImpl(0, receiver, Call::class.java, "execute", "execute()Lretrofit2/Response;", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // execute blocks the caller's thread, and a Retrofit Call can run only once, so a second
        // invoke on the same receiver throws.
        return (this.receiver as Call<MutableList<MutableMap<String, Any>>>).execute()
    }
}
