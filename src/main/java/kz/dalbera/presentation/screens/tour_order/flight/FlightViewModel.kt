/*
 * Flight screen view model holding an OrderRepository; it declares no members of its own.
 */
package kz.dalbera.presentation.screens.tour_order.flight

import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.repository.OrderRepository

class FlightViewModel(
    private val orderRepository: OrderRepository
) : BaseAppViewModel() {

}
