/*
 * Loads the user's tours from OrderRepository on the IO dispatcher, sending failures to
 * handleFailure and successes to historyListRetrieved. Only entries with reviews available are
 * kept, and their nested tours are flattened into orderHistoryListLiveData. Observers get nothing
 * until getHistory is called.
 */
package kz.dalbera.presentation.screens.my_tour.order_history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.network.model.tour_package.TourPackageResponse
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.presentation.model.tour_package.PackageTourModel

class OrderHistoryViewModel(private val orderRepository: OrderRepository) : BaseAppViewModel() {

    fun getHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            orderRepository.getUserTour().either(::handleFailure, ::historyListRetrieved)
        }
    }

    val orderHistoryListLiveData = MutableLiveData<List<PackageTourModel>>()


    private fun historyListRetrieved(list: List<TourPackageResponse>) {
        // Switches to Main because LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val res = arrayListOf<PackageTourModel>()
            // Responses without isReviewAvailable are dropped; kept responses converting to 2 and
            // 3 tours yield a 5-item list.
            list.filter { it.isReviewAvailable }.map { it.convert() }.forEach { res.addAll(it.tours) }
            orderHistoryListLiveData.value = res
        }
    }

}
