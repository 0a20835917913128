/*
 * Fragment that collects a hotel review for a tour. It asks the view model for the review form
 * using the tour id and hotel name, and shows a skeleton until the form list arrives. It then
 * renders star-rating rows, a star widget and a single-choice list of vacation types. On submit,
 * it validates the form, merges every rating into one map and sends it with the positive and
 * negative texts. A successful response hands RESULT_OK and the tour id to the host activity,
 * while toolbar navigation hands back RESULT_CANCELED. A connection-error dialog retries either
 * the submit or the form load.
 */
package kz.dalbera.presentation.screens.my_tour.tour_review

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.launchWithDelay
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.databinding.FragmentCreateTourReviewBinding
import kz.dalbera.presentation.adapters.LeaveReviewAdapter
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.tour_package.PackageTourModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateTourReviewFragment :
    BaseAppFragment<FragmentCreateTourReviewBinding>(FragmentCreateTourReviewBinding::inflate) {

    private val viewModel by viewModel<CreateTourReviewViewModel>()
    private val statisticsTool: StatisticsTool by inject()
    /**
     * Assigned only in handleReviewForm when the form list is non-empty, which is also the only
     * place the submit button is made visible.
     */
    private lateinit var starsAdapter: LeaveReviewAdapter

    private val parentActivity by lazy {
        requireActivity() as CreateTourReviewActivity
    }

    /**
     * Uses the typed getParcelable on API 33 and later, and a safe cast on older versions. It is
     * null when the argument is absent or not a PackageTourModel, and it is read only to supply
     * the hotel name for logging.
     */
    private val tourModel: PackageTourModel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "key_tour_data",
                PackageTourModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("key_tour_data") as? PackageTourModel
        }
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val tourId: Int? by lazy { arguments?.getInt("KEY_TOUR_ID_INT") }

    private val reviewAdapter: VacationReviewAdapter by lazy {
        // Selection is kept in the list items themselves: each tap rebuilds the list so that only
        // items whose data id equals the tapped one have isSelected true, and submitList then
        // diffs it. Picking any item also clears the vacation error state.
        VacationReviewAdapter().also { vacationReviewAdapter ->
            vacationReviewAdapter.onSelected = { selectedReview ->

                val selectedTOurIdReviewModel = vacationReviewAdapter.currentList.indexOfFirst {
                    it.data.id == selectedReview.data.id
                }

                vacationReviewAdapter.currentList[selectedTOurIdReviewModel]
                    .let { newSelectedTour ->
                        val newList2 =
                            vacationReviewAdapter.currentList.mapIndexed { _, vacationReviewModel ->
                                vacationReviewModel.copy(isSelected = vacationReviewModel.data.id == newSelectedTour.data.id)
                            }
                        vacationReviewAdapter.submitList(newList2)
                        vacationReviewAdapter.setError(false)
                        binding.vacationErrorText.gone()
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hotelName = arguments?.getString("hotelName") ?: ""
        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.responseLiveData, ::reviewSuccessResponseHandled)
        observe(viewModel.reviewFormLiveData, ::handleReviewForm)
        viewModel.loadReviewList(tourId, hotelName)
        showSkeleton()
        setupToolbar(hotelName)

        binding.btnLeaveReview.onSingleClick {
            if (checkForError())
                return@onSingleClick
            // The stars adapter's own map is filled in place. Values from the star widget and the
            // vacation list are added on top, and an equal key from a later putAll overwrites an
            // earlier one.
            val list = starsAdapter.resultMap
            list.putAll(binding.stars.getValue())
            list.putAll(reviewAdapter.getValue())
            viewModel.leaveReview(
                tourId,
                list,
                binding.etHotelPositive.text.toString(),
                binding.etHotelNegative.text.toString()
            )
        }
        // Vacation items flow in rows, with free space spread around each item and items centred
        // vertically.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_AROUND
        layoutManager.alignItems = AlignItems.CENTER
        binding.vacation.layoutManager = layoutManager
        binding.vacation.adapter = reviewAdapter
    }

    // Both checks run so that every missing part of the form is highlighted at once
    private fun checkForError(): Boolean {
        var hasError = false

        if (!starsAdapter.getSuccessReviewStatus()) {
            // Scrolls the page so the incomplete rating rows are on screen.
            binding.parentNestedScrollView.smoothScrollTo(0, binding.rvLeaveReview.top)
            starsAdapter.setError()
            hasError = true
        }

        if (reviewAdapter.idSelected == ITEM_NOT_SELECTED_ID) {
            reviewAdapter.setError(true)
            // Only the list highlight is cleared after the delay. The error text stays until an
            // item is selected in onSelected.
            launchWithDelay { reviewAdapter.setError(false) }
            binding.vacationErrorText.visible()
            hasError = true
        }

        return hasError
    }

    override fun onResume() {
        super.onResume()
        viewModel.openScreenLogEvent()
    }

    /**
     * A null or empty list leaves the submit button hidden and hides the rating section.
     */
    private fun handleReviewForm(list: List<String>?) {
        if (!list.isNullOrEmpty()) {
            binding.run {
                sfkSkeletonFilter.gone()
                btnLeaveReview.visible()
                llTitleTourReview.visible()
            }
            starsAdapter = LeaveReviewAdapter(list)
            binding.rvLeaveReview.adapter = starsAdapter
        } else {
            binding.run {
                llTitleTourReview.gone()
                rvLeaveReview.gone()
            }
        }
    }

    /**
     * Four placeholder items occupy the rating list until handleReviewForm swaps in the real
     * adapter.
     */
    private fun showSkeleton() {
        val skeletonAdapter = SkeletonAdapter(
            SkeletonAdapter.SkeletonType.FILTER_ITEM,
            4
        )
        binding.rvLeaveReview.adapter = skeletonAdapter
        binding.sfkSkeletonFilter.visible()
    }

    private fun reviewSuccessResponseHandled(successResponse: Boolean?) {
       // The finish event is logged for any response value, before success is checked, and only if
       // the tour argument carried a hotel name.
       tourModel?.hotel?.name?.let { hotelName->
          viewModel.finishLeftReviewLogEvent(hotelName)
       }
        if (successResponse == true) {
            val intent = Intent().apply {
                putExtra("KEY_TOUR_ID_INT", tourId)
            }
            // The result intent carries the tour id so the caller can identify the reviewed tour.
            parentActivity.passDataForResult(Activity.RESULT_OK, CreateTourReviewActivity.REQUEST_CODE, intent)
            onBackPressed()
        }
    }

    private fun setupToolbar(hotelName: String) {
        val text = getString(R.string.review_hotel_title)
        binding.tbReviewTitle.apply {
            // The hotel name fills the title format string, and is empty when the argument is
            // missing.
            title = String.format(text, hotelName)
            setNavigationOnClickListener {
                parentActivity.passDataForResult(
                    Activity.RESULT_CANCELED,
                    CreateTourReviewActivity.REQUEST_CODE,
                    Intent()
                )
                onBackPressed()
            }
        }
    }

    override fun onServerError(errorModel: ErrorModel) {
        // Server errors are only shown and dismissed, with no retry.
        showDialog(errorModel) { hideDialog() }
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel) {

            when {
                // A loaded form means the failure came from submitting, so the same ratings and
                // texts are sent again. Otherwise, the form load itself is repeated.
                viewModel.reviewFormLiveData.value.isNullOrEmpty().not() -> with(binding) {
                    // This is the same instance as reviewAdapter, reached through the
                    // RecyclerView.
                    val adapter = binding.vacation.adapter as VacationReviewAdapter
                    val list = starsAdapter.resultMap
                    list.putAll(binding.stars.getValue())
                    list.putAll(adapter.getValue())
                    viewModel.leaveReview(
                        tourId,
                        list,
                        etHotelPositive.text.toString(),
                        etHotelNegative.text.toString()
                    )
                }

                else -> {
                    val hotelName = arguments?.getString("hotelName") ?: ""
                    viewModel.loadReviewList(tourId, hotelName)
                }
            }

            hideDialog()
        }
    }

    companion object {
        /**
         * The selection id the vacation adapter reports while nothing is chosen.
         */
        private const val ITEM_NOT_SELECTED_ID = -1
    }
}
