/*
 * Wraps a single request id string, the only field of this class.
 */
package kz.dalbera.data.network.model.calendar

data class PriceCalendarCacheSearchId (
    val requestId: String
)
