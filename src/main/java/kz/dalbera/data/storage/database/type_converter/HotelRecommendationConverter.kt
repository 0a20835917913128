/*
 * Room type converter that stores a list of hotel recommendation models as one JSON string and
 * reads it back, using Gson with a TypeToken so the list's element type is kept when the generic
 * type is erased.
 */
package kz.dalbera.data.storage.database.type_converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.dalbera.presentation.model.hotel.HotelRecommendationModel

class HotelRecommendationConverter {
    @TypeConverter
    fun fromHotelRecommendationList(value: List<HotelRecommendationModel>): String {
        val gson = Gson()
        val type = object : TypeToken<List<HotelRecommendationModel>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toHotelRecommendationList(value: String): List<HotelRecommendationModel> {
        val gson = Gson()
        val type = object : TypeToken<List<HotelRecommendationModel>>() {}.type
        return gson.fromJson(value, type)
    }
}
