/*
 * Pairs a track id with its old and current tour hash strings.
 */
package kz.dalbera.data.storage.database.entity.hunter

data class HunterTourEntity(
    val trackId: Int,
    val oldTourHash: String,
    val tourHash: String,
)
