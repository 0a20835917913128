/*
 * Runs a Retrofit call for filter maps synchronously when invoked; a Call executes only once, so a
 * second invoke throws.
 */
package kz.dalbera.data.repository

import retrofit2.Call
import retrofit2.Response

class FiltersFromApiExecute(
    private val call: Call<List<Map<String, Any>>>,
) : () -> Response<List<Map<String, Any>>> {

    override fun invoke(): Response<List<Map<String, Any>>> = call.execute()
}
