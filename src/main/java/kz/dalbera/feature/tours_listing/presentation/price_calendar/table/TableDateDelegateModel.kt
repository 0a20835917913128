/*
 * Date header model for a column, with first-column and corner styling flags.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table

class TableDateDelegateModel(
    val dateStr: String,
) {
    var isFirstItem: Boolean = false
    var cornerType: Int? = null
}
