/*
 * Holds a parcelable set of tour search parameters and builds one from stored database records.
 * convertFromEntity maps the meal, region and destination entities to their models and attaches
 * the regions to the destination's country. It then normalizes nights, children and stars before
 * assembling the model. Most fields are var, so callers can edit a search in place.
 */
package kz.dalbera.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.data.storage.database.entity.DefaultEntity
import kz.dalbera.data.storage.database.entity.all.MealEntity
import kz.dalbera.data.storage.database.entity.directions.DestinationRelation
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.hotel.SearchHotelInfo
import kz.dalbera.presentation.model.regions.RegionModel

@Parcelize
data class DefaultModel(
    val forceUpdateCounter: Int = 0,
    val destinationModel: DestinationModel?,
    var dateModel: DateModel?,
    var touristsCount: Int,
    var touristChildren: List<Int>? = null,
    var mealsList: List<MealModel>? = null,
    var starsList: List<Int>? = null,
    var isFlex: Boolean = true,
    var hotelInfo: SearchHotelInfo? = null,
    var isSplitRoom: Boolean = false
) : Parcelable {

    companion object {
        fun convertFromEntity(
            entity: DefaultEntity,
            destinationRelation: DestinationRelation?,
            regionsEntity: List<RegionsEntity>?,
            mealsEntity: List<MealEntity>?,
            nights: List<Int>?
        ): DefaultModel {
            val meals = mealsEntity?.map { MealModel.convertFromEntity(it) }
            val regions = regionsEntity?.map { RegionModel.convertFromEntity(it) }
            val destination = destinationRelation?.let { DestinationModel.convertFromRelation(it) }
            // Regions are set onto the destination's country model; if the destination or its
            // countryModel is null, the mapped regions are dropped.
            destination?.countryModel?.regionList = regions

            // Fall back to the 7..12 nights range when no usable nights are given
            val nightsList = if (nights.isNullOrEmpty() || nights.contains(-1)) {
                listOf(7, 12)
            } else nights

            val adults = entity.touristAdult
            // An empty touristChildren list or a leading -1 means no children and gives null.
            val children = entity.touristChildren
                .takeIf { it.isNotEmpty() && it.first() != -1 }

            // Negative star values are removed, so [-1, 4, 5] becomes [4, 5]; an all-negative list
            // becomes empty, not null.
            val starsList = entity.starsList.filter { it > -1 }
            val isFlex = entity.isFlex
            // A SearchHotelInfo is built from whatever hotelId and hotelName the entity holds, so
            // hotelInfo is non-null here.
            val hotelInfo = SearchHotelInfo(entity.hotelId, entity.hotelName)

            // RangeModel takes max before min, so nights [3, 10, 6] gives RangeModel(10, 3); the
            // 12 and 7 defaults apply only to an empty list, which the fallback above excludes.
            // forceUpdateCounter and isSplitRoom keep their defaults of 0 and false.
            return DefaultModel(
                destinationModel = destination,
                dateModel = DateModel(
                    entity.dateFrom,
                    RangeModel(entity.nightsRange.max, entity.nightsRange.min),
                    minDateString = destination?.minStartDate,
                    nightRange = RangeModel(nightsList.maxOrNull() ?: 12, nightsList.minOrNull() ?: 7)
                ),
                touristsCount = adults,
                touristChildren = children,
                mealsList = meals,
                starsList = starsList,
                isFlex = isFlex,
                hotelInfo = hotelInfo
            )
        }
    }

}
