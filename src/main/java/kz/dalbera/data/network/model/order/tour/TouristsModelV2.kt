/*
 * Holds a tour order's traveller counts: adults, children, and the children's ages.
 */
package kz.dalbera.data.network.model.order.tour

data class TouristsModelV2(
    val adults: Int,
    val child: Int,
    val childAges: List<Int>
)
