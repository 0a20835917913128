/*
 * Room row for the temp_meal table, holding a meal id, name and short name, with column names
 * taken from the property names.
 */
package kz.dalbera.data.storage.database.entity.all

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "temp_meal")
data class TempMealEntity(
    @PrimaryKey val id: String,
    val name: String,
    val nameShort: String
)
