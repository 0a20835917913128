/*
 * Holds one booking flag, which defaults to false.
 */
package kz.dalbera.data.network.model.order

data class BookingInfoModel(
    val isAllowSkipFillPassports: Boolean = false,
)
