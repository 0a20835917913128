package kz.dalbera.data.storage.database.type_converter

import kz.dalbera.data.storage.database.type_converter.base.BaseTypeConvectors

class StringConverter : BaseTypeConvectors<String>() {

    override fun fromList(list: List<String>?): String? {
        return list?.joinToString()
    }

    override fun toList(data: String): List<String> {
        // Splits on a bare comma, so trimming removes the space joinToString adds. For example,
        // "a, b" gives [a, b].
        return data
            .split(",")
            .toList()
            .map {
                it.trim()
            }
    }
}
