/*
 * Room entity that stores one set of search filter selections per category, with the category in
 * the id column. Every filter is kept as a List column. Room can persist a List column only
 * through a registered TypeConverter.
 */
package kz.dalbera.data.storage.database.entity.filter

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The beachTypesList property maps to the fbeachesById column, so raw queries must use the column
 * name.
 */
@Entity(tableName = "filterData")
data class FilterDataEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var category: Int,

    @ColumnInfo(name = "starList")
    var starList: List<Int>,

    @ColumnInfo(name = "hotelClassList")
    var hotelClassList: List<Int>,

    @ColumnInfo(name = "meals")
    var meals: List<String>,

    @ColumnInfo(name = "nightsList")
    var nightsList: List<Int>,

    @ColumnInfo(name = "regionsList")
    var regionsList: List<Int>,

    @ColumnInfo(name = "tempRegionList")
    var tempRegionList: List<Int>,

    @ColumnInfo(name = "airLineList")
    var airLineList: List<String>,


    @ColumnInfo(name = "fbeachesById")
    var beachTypesList: List<String>,


    @ColumnInfo(name = "seaDistanceList")
    var seaDistanceList: List<Int>,

    @ColumnInfo(name = "ratingList")
    var ratingList: List<Int>,

    @ColumnInfo(name = "services")
    var services: List<String>,

    @ColumnInfo(name = "child_services")
    var childrenServices: List<String>
)
{
    /**
     * Fills only stars and meals and sets category to -1; for example, FilterDataEntity(listOf(4,
     * 5), meals) gives id -1 with all other lists empty.
     */
    constructor(
        starList: List<Int>,
        meals: List<String>
    ): this(
        category = -1,
        starList = starList,
        hotelClassList =  emptyList(),
        meals = meals,
        nightsList = emptyList(),
        regionsList = emptyList(),
        tempRegionList = emptyList(),
        airLineList = emptyList(),
        beachTypesList = emptyList(),
        seaDistanceList = emptyList(),
        ratingList = emptyList(),
        services = emptyList(),
        childrenServices = emptyList(),
    )

}
