/*
 * Contract for Room converters that store a List<T> as one string and parse it back.
 */
package kz.dalbera.data.storage.database.type_converter.base

import androidx.room.TypeConverter

abstract class BaseTypeConvectors<T> {

    @TypeConverter
    abstract fun fromList(list: List<T>?): String?

    @TypeConverter
    abstract fun toList(data: String): List<T>
}
