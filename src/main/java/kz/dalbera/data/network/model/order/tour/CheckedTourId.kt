/*
 * Mutable tour id holder; isSame defaults to false, changedAttributes to null.
 */
package kz.dalbera.data.network.model.order.tour

data class CheckedTourId(
    var tourId: String,
    var isSame: Boolean = false,
    var changedAttributes: List<String>? = null
)
