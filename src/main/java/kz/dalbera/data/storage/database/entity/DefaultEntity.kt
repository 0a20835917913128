/*
 * Room entity for the defaults table; convertFromModel flattens a DefaultModel into it, turning
 * missing nested values into 0, empty strings or empty lists.
 */
package kz.dalbera.data.storage.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dalbera.data.storage.database.entity.all.RangeEntity
import kz.dalbera.presentation.model.DefaultModel

@Entity(tableName = "defaults")
data class DefaultEntity(
	@PrimaryKey(autoGenerate = false)
	val id: Int = 0,
	var departCityId: Int,
	var countryId: Int,
	var dateFrom: String,
	var touristAdult: Int = 0,
	var touristChildren: List<Int> = emptyList(),
	var regionIdList: List<Int>,
	var starsList: List<Int>,
	var mealsIds: List<String>,
	var isFlex: Boolean,
	var hotelId: String = "",
	var hotelName: String = "",
	var nightsRange: RangeEntity,
	var isSplitRoom: Boolean = false,
) {
	companion object {
		fun convertFromModel(model: DefaultModel) =
			DefaultEntity(
				departCityId = model.destinationModel?.departCityModel?.id ?: 0,
				countryId = model.destinationModel?.countryModel?.id ?: 0,
				dateFrom = model.dateModel?.date ?: "",
				touristAdult = model.touristsCount,
				touristChildren = model.touristChildren?.takeIf {
					// A list whose first element is -1 is stored as no children, as are null and
					// empty lists; e.g. [-1] becomes [] while [5, 3] stays.
					it.isNotEmpty() && it.first() != -1
				} ?: emptyList(),
				regionIdList = model.destinationModel?.countryModel?.regionList?.map { it.id }
					?: emptyList(),
				starsList = model.starsList ?: emptyList(),
				mealsIds = model.mealsList?.map { it.mealId } ?: emptyList(),
				isFlex = model.isFlex,
				hotelId = model.hotelInfo?.hotelId ?: "",
				hotelName = model.hotelInfo?.hotelName ?: "",
				nightsRange = RangeEntity(
					model.dateModel?.selectedRange?.max ?: 0,
					model.dateModel?.selectedRange?.min ?: 0
				),
				isSplitRoom = model.isSplitRoom
			)
	}
}
