/*
 * Room entity in "alternative_directions" that maps a depart city id, the nullable primary key, to
 * a list of direction ids, empty by default.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alternative_directions")
data class AlternativeDirectionsEntity (
    @PrimaryKey val departCityId: Int?,
    val directionIds: List<Int> = emptyList()
)
