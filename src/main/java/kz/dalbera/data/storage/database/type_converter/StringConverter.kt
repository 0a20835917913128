package kz.dalbera.data.storage.database.type_converter

import kz.dalbera.data.storage.database.type_converter.base.BaseTypeConvectors

class StringConverter : BaseTypeConvectors<String>() {

    override fun fromList(list: List<String>?): String? {
        return list?.joinToString()
    }

    override fun toList(data: String): List<String> {
        // Splits on the ", " that joinToString writes, so a comma inside an item stays unless a
        // space follows it. For example, "a, b,c" gives [a, b,c]; an empty string, which is what
        // an empty list is saved as, gives an empty list.
        if (data.isEmpty()) return emptyList()
        return data
            .split(", ")
            .toList()
            .map {
                it.trim()
            }
    }
}
