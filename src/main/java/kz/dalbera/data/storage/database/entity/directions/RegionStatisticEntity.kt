/*
 * Room table of per-region price and popularity figures, with regionId indexed so the rows for one
 * region are found quickly.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "regionStat",
    indices = [Index(value = ["regionId"])]
)
data class RegionStatisticEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 0,
    val regionId: Int,
    val minPrice: Int,
    val popularity: Int
)
