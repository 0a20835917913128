/*
 * Holds one calendar reply: prices nested by key and date, completion flag, request id and tours.
 */
package kz.dalbera.data.network.model.calendar

data class PriceCalendarCachingResponse(
    val calendar: Map<Int, Map<String, PriceTableEntity>>?,
    val isCompleted: Boolean,
    val requestId: String?,
    val tours: List<Map<Any, Any>>?,
    val requestFullInMs: Long?
)
