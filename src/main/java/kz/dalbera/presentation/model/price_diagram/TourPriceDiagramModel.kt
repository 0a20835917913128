/*
 * Groups the wrapped tour price entries for the diagram with an isFinish flag; both fields are
 * mutable.
 */
package kz.dalbera.presentation.model.price_diagram

data class TourPriceDiagramModel(
    var tourList: List<TourPriceDiagramWrapper> = listOf(),
    var isFinish: Boolean = false
)
