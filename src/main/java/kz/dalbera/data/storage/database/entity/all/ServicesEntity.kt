/*
 * Room row for the Services table, keyed by alias, marking whether a service is meant for
 * children.
 */
package kz.dalbera.data.storage.database.entity.all

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Services")
data class ServicesEntity (
    @PrimaryKey val alias: String,
    @ColumnInfo(name = "is_for_children") val isForChildren: Boolean
)
