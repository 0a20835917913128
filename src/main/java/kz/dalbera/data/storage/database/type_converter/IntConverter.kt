package kz.dalbera.data.storage.database.type_converter

import kz.dalbera.data.storage.database.type_converter.base.BaseTypeConvectors

class IntConverter : BaseTypeConvectors<Int>() {

    override fun fromList(list: List<Int>?): String? {
        return list?.joinToString()
    }

    override fun toList(data: String): List<Int> {
        // Splits on the ", " that joinToString writes. An empty string, which is what an empty
        // list is saved as, reads back as an empty list.
        if (data.isEmpty()) return emptyList()
        return data
            .split(", ")
            .toList()
            .map { v ->
                if (v.isNotEmpty()) v.toInt() else -1
            }
    }
}
