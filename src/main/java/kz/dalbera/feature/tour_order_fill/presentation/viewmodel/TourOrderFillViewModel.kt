/*
 * Holds the state for filling in a tour order. Tour details and payer data are exposed through
 * LiveData, and passports are kept in two lists matched by passport number. allPassportList is
 * filled by loadPassportList or addToAllPassports, and selectedPassportModelList records the
 * passports already chosen. getEnablePassportList combines the two to list the passports that are
 * still free. Booking info is fetched on the IO dispatcher and delivered on the main dispatcher.
 */
package kz.dalbera.feature.tour_order_fill.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.order.BookingInfoModel
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.interactor.passport.GetPassportListUseCase
import kz.dalbera.presentation.model.passport.PassportListItem
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.model.tour.TourDetailsModel

class TourOrderFillViewModel(private val orderRepository: OrderRepository,
                             private val getPassportListUseCase: GetPassportListUseCase,
                             private val getUserProfileUseCase: GetUserProfileUseCase,
                             private val htKzAppPreferences: HtKzAppPreferences) : BaseAppViewModel() {

    var orderComment: String?=null

    val payerDataLiveData = MutableLiveData<PayerModel>()
    val tourInfoLiveFull = MutableLiveData<TourDetailsModel>()
    var passportsList: List<PassportListItem>? = null
    val readyForCheckLiveData = MutableLiveData<Boolean>(true)

    private var allPassportList: MutableList<PassportModel> = mutableListOf()
    private var selectedPassportModelList: MutableList<PassportModel> = mutableListOf()

    fun addToSelectedPassports(passportModel: PassportModel) {
        // Passports are matched by number, not by equality, so a second model with a number
        // already present is ignored.
        if (selectedPassportModelList.any { it.number == passportModel.number }) return
        selectedPassportModelList.add(passportModel)
        selectedPassportModelList.distinctBy { it.number }
    }

    /**
     * Returns null when passportModel is null; otherwise it returns the result of List.remove,
     * which matches by PassportModel's equals rather than by number.
     */
    fun removeSelectedPassportModel(passportModel: PassportModel?): Boolean? {
        return passportModel?.let {
            selectedPassportModelList.remove(passportModel)
        }
    }

    fun addToAllPassports(passportModel: PassportModel) {
        if (allPassportList.any { it.number == passportModel.number }) return
        allPassportList.add(passportModel)
        allPassportList.distinctBy { it.number }
    }

    fun replaceSelectedPassport(new: PassportModel, old: PassportModel) {
        // indexOfFirst gives -1 when old's number is not selected, and the range check then turns
        // the call into a no-op.
        val ind = selectedPassportModelList.indexOfFirst { it.number == old.number }
        if (ind in 0 until selectedPassportModelList.size) {
            selectedPassportModelList[ind] = new
        }
    }

    /**
     * The given passport comes first even if it is selected, followed by every passport whose
     * number is not selected. For example, with all = A, B, C, selected = A, B and argument A, the
     * list starts as [A], skips A and B, adds C, and returns [A, C].
     */
    fun getEnablePassportList(passportModel: PassportModel?): List<PassportModel> {
        val list = mutableListOf<PassportModel>()
        if (passportModel != null) list.add(passportModel)
        allPassportList.forEach { model ->
            if (selectedPassportModelList.any { it.number == model.number }) return@forEach
            list.add(model)
        }
        return list.distinctBy { it.number }
    }

    fun loadPassportList() {
        // On success the whole list is replaced, which drops anything added earlier through
        // addToAllPassports; failures leave the list unchanged.
        getPassportListUseCase(UseCase.None()) { response ->
            when (response) {
                is Either.Right -> allPassportList = response.b.toMutableList()
                else -> {}
            }
        }
    }

    fun setTourData(tourData: TourDetailsModel?) {
        tourInfoLiveFull.value = tourData
    }

    fun setPayerData(payerModel: PayerModel?) {
        payerDataLiveData.value = payerModel
    }

    fun getCurrency(): String {
        return htKzAppPreferences.getCurrency()
    }

    /**
     * This is null until setTourData has given a tour with a return date.
     */
    fun getTourReturnDate(): String? {
        return tourInfoLiveFull.value?.returnDate
    }

    private fun <T, R> repositoryRequest(
        data: T,
        request: (T) -> Either<Failure, R>,
        handler: (R) -> Unit
    ) = viewModelScope.launch(Dispatchers.IO) {
        val result = request(data)
        viewModelScope.launch(Dispatchers.Main) {
            result.either(::handleFailure, handler)
        }
    }

    /**
     * Loads payer info silently; does nothing when no jwt token is stored.
     * */
    fun silentLoadPayerInfo(){
        if(!htKzAppPreferences.getJwtToken().isNullOrBlank()) {
            // Failures are swallowed, and a profile without a payerModel leaves payerDataLiveData
            // unchanged.
            getUserProfileUseCase(UseCase.None()) { result ->
                result.either(
                    { failure -> },
                    { profileResponse: ProfileModel ->
                        profileResponse.payerModel?.let {
                            setPayerData(it)
                        }
                    })
            }
        }
    }

    fun getBookingInfo(idTour: String,onLoaded:(BookingInfoModel)->Unit) {
        // The repository call runs on the IO dispatcher, and the callback is switched to the main
        // dispatcher. On failure, onLoaded receives an empty BookingInfoModel(), so the caller
        // gets a value on both paths.
        viewModelScope.launch(Dispatchers.IO) {
            val result = orderRepository.getBookingInfo(idTour)
            viewModelScope.launch(Dispatchers.Main) {
                result.either({
                    onLoaded(BookingInfoModel())
                },{
                    onLoaded(it!!)
                })
            }
        }
    }
}
