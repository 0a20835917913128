/*
 * Executes a Retrofit call with an untyped body synchronously, exposed as a no-argument function.
 */
package kz.dalbera.data.repository

import retrofit2.Call
import retrofit2.Response

private class MarkNotificationReadExecutor(
    private val call: Call<Any>
) : () -> Response<Any> {
    override fun invoke(): Response<Any> {
        return call.execute()
    }
}
