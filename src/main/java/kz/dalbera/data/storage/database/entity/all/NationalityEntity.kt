/*
 * Room row for the National table, holding a numeric id and a name.
 */
package kz.dalbera.data.storage.database.entity.all

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "National")
data class NationalityEntity(
    @PrimaryKey val id: Int,
    val name: String
)
