/*
 * Room row for the MEALS table, keyed by id, with flags saying whether a meal applies to hotel or
 * tour flows.
 */
package kz.dalbera.data.storage.database.entity.all

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MEALS")
data class MealEntity(
    @PrimaryKey @NonNull val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "name_short") val nameShort: String,
    @ColumnInfo(name = "supports_hotel_flow", defaultValue = "0") var supportsHotelFlow: Boolean = false,
    @ColumnInfo(name = "supports_tour_flow", defaultValue = "0") var supportsTourFlow: Boolean = false,
)
