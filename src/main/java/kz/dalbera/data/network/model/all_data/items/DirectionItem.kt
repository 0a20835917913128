/*
 * Maps a direction record read from JSON by Gson into a DirectionsEntity for storage. convert
 * sorts the night and day lists. It turns each raw region map into a RegionStatisticItem through
 * parse, and uses those items for both the entity's region id list and its converted regions.
 * parse reads only the "id" and "minPrice" keys by name.
 */
package kz.dalbera.data.network.model.all_data.items

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.core.interfaces.Parser
import kz.dalbera.data.storage.database.entity.directions.DirectionsEntity

data class DirectionItem(
    @SerializedName("departCityId")
    val departCityId: Int,
    @SerializedName("regions")
    val region: ArrayList<HashMap<String,Double>>,
    @SerializedName("nights")
    val nights: List<Int>?,
    @SerializedName("minPrice")
    val minPrice: Double,
    @SerializedName("popularity")
    val popularity: Int,
    @SerializedName("days")
    val days: List<Int>?,
    @SerializedName("dates")
    val dates: List<String>? = null,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("minStartDate")
    var minStartDate: String? = null,
    @SerializedName("directionId")
    var directionId: Int,
    @SerializedName("canChooseAnyDate")
    var canChooseAnyDate:Boolean

) : Convertable<DirectionsEntity> , Parser<Double, RegionStatisticItem>{
    override fun convert(): DirectionsEntity {
        // Null nights become an empty list, but null days stay null; for example, nights [9, 7]
        // are stored as [7, 9].
        val sortedNights = nights?.sortedBy { it } ?: listOf()
        val sortedDays = days?.sortedBy { it }

        val regionsApi = region.map { x ->
           parse(x)
        }
        // minPrice is cut down by toInt, so 12345.9 is stored as 12345.
        val entity = DirectionsEntity(
            countryId = countryId,
            departCityId = departCityId,
            dates = dates,
            days = sortedDays,
            directionId = directionId,
            minPrice = minPrice.toInt(),
            minStartDate = minStartDate,
            nights = sortedNights,
            popularity = popularity,
            regionsId = regionsApi.map { x->x.id } ,
            canChooseAnyDate = canChooseAnyDate
        )
        // Each parse call builds new RegionStatisticItem objects from the same maps, so these
        // items hold the same values as regionsApi.
        val regionStatisticItem = region.map { x->
            parse(x)
        }
        // regions is set after the constructor call, so it is filled only when the entity comes
        // from convert.
        entity.regions = regionStatisticItem.map { x -> x.convert() }
        return entity
    }

    /**
     * Values arrive as Double because the map is typed that way, so the id and popularity are cut
     * down with toInt. A map without an "id" key leaves the id at the default that
     * RegionStatisticItem gives it.
     */
    override fun parse(map: Map<String, Double>):RegionStatisticItem{
        val regionStatisticItem = RegionStatisticItem()
        map.forEach { x->
            when(x.key)
            {
                "id"->{
                    regionStatisticItem.id = x.value.toInt()
                }
                "minPrice"->{
                    regionStatisticItem.minPrice = x.value
                }
                // any other key is taken as the popularity value
                else->{
                    // When several unknown keys are present, the one iterated last sets
                    // popularity.
                    regionStatisticItem.popularity = x.value.toInt()
                }
            }
        }
        return regionStatisticItem


    }
}
