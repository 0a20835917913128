/*
 * Gathers the data for a tour order check (tour id, payer, passports and scans, chosen services,
 * comment, entry case) and uses it to reserve the tour. Callers set the public fields and call
 * setPayerData, and usually setPassportData, before reserveTour. reserveTour builds a
 * CheckOrderModel and sends it through OrderRepository on the IO dispatcher. It then posts the
 * converted result to reserveDataLiveData on the main dispatcher, or hands a failure to
 * handleFailure there. onComplete gets the result, or null.
 */
package kz.dalbera.feature.tour_order_fill.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.presentation.model.order.CheckOrderModel
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.model.tour.ReserveTourModel

class TourCheckViewModel(
    private val dispatcher: IDispatchersProvider,
    private val orderRepository: OrderRepository,
) : BaseAppViewModel() {

    val reserveDataLiveData = MutableLiveData<ReserveTourModel>()
    val payerDataLiveData: MutableLiveData<PayerModel> = MutableLiveData()
    var startTourID: String? = null
    /**
     * Stays null until setPassportData runs, and is then passed to the order model as is.
     */
    private var passportList: List<PassportModel>? = null
    private var passportScanList: List<File>? = null
    var selectedServicesIds: List<String> = emptyList()
    var orderComment: String? = null
    var fromWhichCase: String? = null

    private fun <T : Any, R> repositoryRequest(data: T, request: (T) -> Either<Failure, R>, handler: (R) -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val either = request(data)
            viewModelScope.launch(Dispatchers.Main) { either.either(::handleFailure) { handler(it) } }
        }

    fun setPassportData(passportList: List<PassportModel>, passportScanList: List<File>) {
        this.passportList = passportList
        this.passportScanList = passportScanList
    }

    fun setPayerData(payerModel: PayerModel?) {
        payerDataLiveData.value = payerModel
    }

    fun reserveTour(
        isFullPrice: Boolean = false,
        isWithoutPayment: Boolean = false,
        onComplete : (response: ReserveTourModel?) -> Unit
    ) {
        viewModelScope.launch(dispatcher.default) {
            var reserveModel: ReserveTourModel? = null

            // Null here means startTourID or the payer is missing; onComplete then gets null with
            // no request sent and no failure reported.
            val model = collectCheckTourModel(startTourID)
            if (model == null) {
                onComplete.invoke(reserveModel)
                return@launch
            }

            // The payment flags are set after building because collectCheckTourModel does not take
            // them.
            model.isPaymentFull = isFullPrice
            model.isWithoutPayment = isWithoutPayment

            withContext(dispatcher.io) {
                orderRepository.reserveTour(model)
            }.also { either ->
                when (either) {
                    is Either.Left -> withContext(dispatcher.main) {
                        handleFailure(either.a)
                    }
                    is Either.Right -> {
                        // reserveModel stays null on Left, so onComplete cannot tell a failed
                        // request from missing input.
                        reserveModel = either.b.convert()
                        withContext(dispatcher.main) {
                            reserveDataLiveData.value = reserveModel
                        }
                    }
                }
            }
            // This runs back in the coroutine's dispatcher.default context, not main, so callers
            // must switch threads before touching UI.
            onComplete.invoke(reserveModel)
        }
    }

    private fun collectCheckTourModel(tourId: String?): CheckOrderModel? {
        if (tourId == null) {
            return null
        }
        // The payer is read from the LiveData's current value, so setPayerData must have stored a
        // non-null model first.
        val payerData = payerDataLiveData.value
        if (payerData == null) {
            return null
        }

        // cityId is always null, and passports or scans are null if setPassportData was never
        // called.
        return CheckOrderModel(
            tourId = tourId,
            cityId = null,
            passports = passportList,
            passportScans = passportScanList,
            payer = payerData,
            payerComment = orderComment,
            serviceIds = selectedServicesIds,
            fromWhichCase = fromWhichCase
        )
    }
}
