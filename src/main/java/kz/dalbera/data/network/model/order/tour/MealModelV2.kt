package kz.dalbera.data.network.model.order.tour

/**
 * Meal of the tour details response; only the name is sent.
 */
data class MealModelV2(
    val name: String
)
