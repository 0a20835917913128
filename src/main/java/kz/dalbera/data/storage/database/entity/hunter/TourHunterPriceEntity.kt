/*
 * Records one price for a track on a given date, with an optional currency; id defaults to 0.
 */
package kz.dalbera.data.storage.database.entity.hunter

data class TourHunterPriceEntity(
    val id: Int = 0,
    val trackId: Int,
    val date: String,
    val currency: String?,
    val tourHunterPrice: String,
)
