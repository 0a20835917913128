/*
 * Room table of travel directions, one row per id, holding price, date and duration lists; the
 * countryId index speeds lookups by country.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "directions",
    indices = [
        Index(value = ["countryId"])
    ]
)
data class DirectionsEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    val countryId: Int = 0,
    val departCityId: Int = -1,
    val regionsId: List<Int> = emptyList(),
    val nights: List<Int> = emptyList(),
    val days: List<Int>?,
    val directionId: Int,
    val dates: List<String>?,
    val minPrice: Int = 0,
    val minStartDate: String? = null,
    val popularity: Int = 0,
    val canChooseAnyDate: Boolean
){
    /**
     * Room does not store this, so it stays empty after a query until other code fills it.
     */
    @Ignore
    var regions: List<RegionStatisticEntity> = emptyList()
}
