/*
 * Groups a tour package with its fullness flag, price and total cost.
 */
package kz.dalbera.presentation.model

import kz.dalbera.presentation.model.tour_package.TourPackageModel

data class OrderStatisticModel(
    val tourModel: TourPackageModel,
    val isFull: Boolean,
    val price: Int,
    val totalCost: Int
)
