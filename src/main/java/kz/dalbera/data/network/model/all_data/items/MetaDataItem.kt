/*
 * Holds four paging counters, which are read straight from its fields.
 */
package kz.dalbera.data.network.model.all_data.items

data class MetaDataItem(
    val totalCount: Int,
    val pageCount: Int,
    val currentPage: Int,
    val perPage: Int,
    )
