/*
 * Room entity stored in table "visa" and keyed by id; both flow flags default to false and can be
 * changed after creation.
 */
package kz.dalbera.data.storage.database.entity.all

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "visa")
data class VisaTypeEntity (
    @PrimaryKey
    val id: Int,
    val name: String,
    var supportsHotelFlow: Boolean = false,
    var supportsTourFlow: Boolean = false,
)
