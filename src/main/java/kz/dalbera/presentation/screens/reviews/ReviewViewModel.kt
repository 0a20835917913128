/*
 * Loads cached hotel reviews off the main thread and publishes them, together with rating
 * statistics, through three LiveData fields. loadReviewData fetches the comments and computes
 * per-rating counts only when a positive hotel rating is given. It uses postValue because the work
 * runs on Dispatchers.IO.
 */
package kz.dalbera.presentation.screens.reviews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.enums.Rating
import kz.dalbera.presentation.model.reviews.ReviewEntity
import kz.dalbera.presentation.model.reviews.ReviewsStatisticModel
import kz.dalbera.utils.binders.TourAdditionalParamsBinder

class ReviewViewModel(private val repository : SearchProcessRepository) : BaseAppViewModel() {

    val hotelRatingLiveData = MutableLiveData<Pair<Double, Rating>>()

    val statisticLiveData = MutableLiveData<Pair<Int, List<ReviewsStatisticModel>>>()

    val reviewListLiveData = MutableLiveData<List<ReviewEntity>>()

    /**
     * Counts the reviews in each of the five Rating buckets by mapping each review's score with
     * getRating. For example, reviews mapped to GOOD, GOOD and BAD give counts 0, 2, 0, 1, 0 and a
     * returned max of 2.
     */
    private fun calculateStatistics(params: List<ReviewEntity>) : Pair<Int, List<ReviewsStatisticModel>> {
        val reviewList: List<ReviewsStatisticModel> = listOf(
            Rating.BEST,
            Rating.GOOD,
            Rating.NORMAL,
            Rating.BAD,
            Rating.HORRIBLY,
        ).map { rating -> ReviewsStatisticModel(rating) }

        reviewList.forEach {
            val bestRating = it.rating
            it.count = params.count { model -> TourAdditionalParamsBinder.getRating(model.rating) == bestRating }
        }
        // The list always holds five entries, so maxByOrNull never returns null here. With no
        // reviews, the max is 0.
        val max = reviewList.maxByOrNull { it.count }!!
        return max.count to reviewList.sortedByDescending { it.rating.range.upper }
    }

    fun loadReviewData(hotelRating : Double?) {
        val reviewsDeferred = viewModelScope.async (Dispatchers.IO) {
            repository.getCachedCommentsList()
        }
        viewModelScope.launch (Dispatchers.IO) {
            val resultList = reviewsDeferred.await()
            // A missing or non-positive rating skips the statistics and posts null to
            // hotelRatingLiveData.
            val ratingPair = if (hotelRating != null && hotelRating > 0.0) {
                handelStatisticResult(calculateStatistics(resultList))
                hotelRating to TourAdditionalParamsBinder.getRating(hotelRating)
            } else null
            hotelRatingLiveData.postValue(ratingPair)
            // apply changes each cached entity in place, setting ratingEnum, instead of making
            // copies.
            reviewListLiveData.postValue(
                resultList.map { model -> model.apply { ratingEnum = TourAdditionalParamsBinder.getRating(model.rating) } }
            )
        }
    }

    private fun handelStatisticResult(pair: Pair<Int, List<ReviewsStatisticModel>>) {
        statisticLiveData.postValue(pair)
    }
}
