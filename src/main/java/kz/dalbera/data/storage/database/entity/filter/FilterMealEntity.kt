/*
 * Holds a string meal id paired with an integer hotel category; both fields are mutable.
 */
package kz.dalbera.data.storage.database.entity.filter

data class FilterMealEntity(
    var mealId: String,
    var hotelCategory: Int
)
