/*
 * Backs the tour review form. It exposes the grade list and the submit result through LiveData,
 * and sends analytics through CreateReviewAnalyticsLogger. The fragment should call loadReviewList
 * first to get the grades, then leaveReview to submit.
 */
package kz.dalbera.presentation.screens.my_tour.tour_review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.presentation.screens.my_tour.tour_review.analytic.CreateReviewAnalyticsLogger

internal class CreateTourReviewViewModel(private val orderRepository: OrderRepository,
                                private val createReviewAnalyticsLogger: CreateReviewAnalyticsLogger
)
    : BaseAppViewModel()
{
    val reviewFormLiveData = MutableLiveData<List<String>>()

    val responseLiveData = MutableLiveData<Boolean>()

    /**
     * Logs the analytics event even when tourId is null, but publishes the grade list only when
     * tourId is present.
     */
    fun loadReviewList(tourId: Int?, hotelName: String) {
        createReviewAnalyticsLogger.logLeftReviewMyTour(hotelName)

        tourId?.run{
            reviewFormLiveData.value = Const.ReviewTypes.completeAllGrades
        }
    }

    /**
     * Adds both comment texts to the grades. For example, {"food": 5} becomes {"food": 5,
     * "likeComment": ..., "notLikeComment": ...}. A grade key with either comment name is
     * overwritten.
     */
    fun leaveReview(tourId: Int?, resultMap: Map<String, Int>, likeComment: String, notLikeComment: String) {
        val mutableMap = mutableMapOf<String, Any>()
        mutableMap.putAll(resultMap)
        mutableMap["likeComment"] = likeComment
        mutableMap["notLikeComment"] = notLikeComment

        // Records a non-fatal Crashlytics report for every submit attempt, so the tourId and
        // grades can be traced.
        FirebaseCrashlytics.getInstance().recordException(RuntimeException("LOG: leaveReview(tourId=$tourId resultMap=$resultMap)"))

        viewModelScope.launch(Dispatchers.IO) {
            // With a null tourId nothing is sent, and neither LiveData nor the failure handler is
            // triggered.
            tourId?.run {
                val orderResponse = orderRepository.createOrderReview(this, mutableMap)
                // Switches back to the main thread because LiveData.value may only be set there.
                viewModelScope.launch(Dispatchers.Main) {
                    when (orderResponse) {
                        is Either.Left -> {
                            FirebaseCrashlytics.getInstance().recordException(RuntimeException("ERROR: leaveReview(tourId=$tourId resultMap=$resultMap)"))
                            handleFailure(orderResponse.a)
                        }
                        is Either.Right -> {
                            responseHandled(orderResponse.b)
                        }
                    }
                }
            }
        }
    }

    /**
     * A successful response only ever publishes true. When success is false, the server's error
     * text becomes a ServerErrorWithDescription with code 0.
     */
    private fun responseHandled(resposne: SuccessOrErrorResponse) {
        if (resposne.success) {
            responseLiveData.value = resposne.success
        }
        else {
            handleFailure(Failure.ServerErrorWithDescription(0, resposne.error))
        }
    }

    fun openScreenLogEvent() {
        createReviewAnalyticsLogger.logOpenScreen()
    }

    fun finishLeftReviewLogEvent(hotelTitle: String) {
        createReviewAnalyticsLogger.logFinishLeftReview(hotelTitle = hotelTitle)
    }
}
