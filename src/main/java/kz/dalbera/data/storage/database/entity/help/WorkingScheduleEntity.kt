/*
 * Room table row holding one city's weekday, Saturday and Sunday hours as non-null strings.
 */
package kz.dalbera.data.storage.database.entity.help

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new key on insert.
 */
@Entity
data class WorkingScheduleEntity (

    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,

    var cityId: Int = 0,

    val weekdays: String,
    val saturday: String,
    val sunday: String
)
