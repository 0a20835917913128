/*
 * Room entity for the temp_regions table, where countryId links each region row to a country.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id left at its default of 0 makes Room assign a new key on insert;
 * nullable name and countryId allow partial rows.
 */
@Entity(tableName = "temp_regions")
data class TempRegionsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "countryId")
    val countryId: Int?,

    @ColumnInfo(name = "is_need_vaccine")
    val isNeedVaccine: Boolean? = false,

    @ColumnInfo(name = "show_contacts_when_not_found")
    val showContactsWhenNotFound: Boolean = false
)
