/*
 * Pairs a nullable two-level map of price entries with a completion flag.
 */
package kz.dalbera.data.network.model.calendar

data class HttpPriceCalendarResponse(
    val calendar: Map<Int, Map<String, HttpPriceTableEntity>>?,
    val isCompleted: Boolean
)
