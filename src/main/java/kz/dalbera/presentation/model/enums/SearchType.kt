/*
 * Search categories, each carrying the lowercase string kept in typeStr.
 */
package kz.dalbera.presentation.model.enums

enum class SearchType(val typeStr: String) {
    ALL("all"),
    HOTELS("hotels"),
    HOT_HOTELS("hot_hotels"),
}
