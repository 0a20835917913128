/*
 * Runs request with param in the calling coroutine's context, then switches to Dispatchers.Main to
 * hand the result to callback. This lets callbacks such as BannersLiveDataSetter set LiveData
 * values.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RepositoryRequest<P, R>(
    private val request: (P) -> R,
    private val param: P,
    private val callback: (R) -> Unit,
) {

    suspend fun run() {
        val result = request.invoke(param)
        withContext(Dispatchers.Main) {
            callback.invoke(result)
        }
    }
}
