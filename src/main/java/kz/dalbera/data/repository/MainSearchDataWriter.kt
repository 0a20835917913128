/*
 * Adapts the repository's database write of form and hotel search parameters to a two-argument
 * function, passing both through in the same order.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.search.HotelsSearchParams
import kz.dalbera.data.network.model.search.SearchFormParams

private class MainSearchDataWriter(
    private val repository: SearchStartRepository
) : (SearchFormParams, HotelsSearchParams) -> Unit {
    override fun invoke(first: SearchFormParams, second: HotelsSearchParams) {
        repository.writeMainSearchDataToDB(first, second)
    }
}
