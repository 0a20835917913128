/*
 * Room type converter that turns a nullable pair of nullable strings into Gson JSON and back, so
 * the pair fits in one text column; a null pair is written as the JSON null.
 */
package kz.dalbera.data.storage.database.type_converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PairStringsConverter {
    @TypeConverter
    fun fromList(pair: Pair<String?, String?>?): String {
        val gson = Gson()
        val type = object : TypeToken<Pair<String, String>?>() {}.type
        return gson.toJson(pair, type)
    }

    @TypeConverter
    fun toList(data: String): Pair<String?, String?>? {
        val gson = Gson()
        val type = object : TypeToken<Pair<String?, String?>?>() {}.type
        return gson.fromJson(data, type)
    }
}
