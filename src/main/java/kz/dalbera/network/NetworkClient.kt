/*
 * Turns API interface classes into Retrofit-generated implementations backed by one injected
 * Retrofit instance.
 */
package kz.dalbera.network

import retrofit2.Retrofit

class NetworkClient(
    private val retrofit: Retrofit
) {
    fun <T> getRetrofitService(interfaceType: Class<T>): T {
        return retrofit.create(interfaceType)
    }
}
