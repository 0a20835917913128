/*
 * Carries a stay's start and end dates as strings and turns them into a pair.
 */
package kz.dalbera.data.network.model.search.hotel

import kz.dalbera.core.brander.repository.Convertable

data class HotelStayingDateResponse(
    val dateFrom: String,
    val dateTo: String
) : Convertable<Pair<String, String>> {

    /**
     * First is dateFrom and second is dateTo; neither string is parsed.
     */
    override fun convert() =
        dateFrom to dateTo
}
