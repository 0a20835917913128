/*
 * Room entity for the filterAirlines table, keyed by string code, holding one hotelCategory
 * integer per code.
 */
package kz.dalbera.data.storage.database.entity.filter

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "filterAirlines")
data class FilterAirlinesEntity(
    @PrimaryKey
    @ColumnInfo(name = "code")
    val code: String,

    @ColumnInfo(name = "hotelCategory")
    var hotelCategory: Int
)
