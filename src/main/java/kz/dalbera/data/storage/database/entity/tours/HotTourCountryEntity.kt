/*
 * Describes a hot-tour country by code and name, with its tour count, minimum price and an
 * optional photo.
 */
package kz.dalbera.data.storage.database.entity.tours

data class HotTourCountryEntity(
    val id: Int,
    val code: String,
    val name: String,
    val photo: String?,
    val toursCount: Int,
    val minPrice: Int,
)
