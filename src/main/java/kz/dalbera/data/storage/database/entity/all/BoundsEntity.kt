/*
 * Room row for the BOUNDS table, holding min/max ranges for adults, children and child ages.
 */
package kz.dalbera.data.storage.database.entity.all

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id defaults to 0, every row built without an explicit id shares key 0.
 */
@Entity(tableName = "BOUNDS")
data class BoundsEntity (
    @PrimaryKey @NonNull val id: Int = 0,
    @ColumnInfo(name = "adults") val adults: RangeEntity,
    @ColumnInfo(name = "child") val child: RangeEntity,
    @ColumnInfo(name = "child_ages") val childAges: RangeEntity
)
