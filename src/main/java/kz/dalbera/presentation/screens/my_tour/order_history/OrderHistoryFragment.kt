/*
 * Shows the user's package-tour order history as a list. It starts with a two-row skeleton
 * placeholder until the view model's history LiveData delivers. A null or empty result switches to
 * an empty-state container and logs a screen event. A non-empty result installs an
 * OrderHistoryAdapter, whose review action opens CreateTourReviewActivity. When that activity
 * returns RESULT_OK, the tour id it sends back goes to the adapter so the review can be marked
 * done.
 */
package kz.dalbera.presentation.screens.my_tour.order_history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.databinding.FragmentOrderHistoryBinding
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.tour_package.PackageTourModel
import kz.dalbera.presentation.screens.my_tour.tour_review.CreateTourReviewActivity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHistoryFragment : BaseAppFragment<FragmentOrderHistoryBinding>(
    FragmentOrderHistoryBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before getHistory is called below, so the result of that request
        // reaches historyHandled.
        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.orderHistoryListLiveData, ::historyHandled)

        // The placeholder rows stay until historyHandled swaps in the real adapter or hides the
        // list.
        binding.rvOrderHistory.adapter =
            SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_HISTORY_ITEM, 2)

        binding.tbOrderHistory.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.btnGoToSearch.onSingleClick(::openTourSearch)

        viewModel.getHistory()
    }

    override fun onResume() {
        super.onResume()

        statisticsTool.screenViewEvent("Profile - History", "OrderHistoryFragment")
    }

    private fun showEmptyState() {
        statisticsTool.screenViewEvent("Profile - History empty", "OrderHistoryFragment")

        binding.llNoOrderHistoryContainer.visible()
        binding.rvOrderHistory.gone()
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        // The dialog's retry action repeats the request and restores the skeleton list, undoing
        // any empty state shown earlier.
        showDialog(errorModel) {
            viewModel.getHistory()
            binding.llNoOrderHistoryContainer.gone()
            binding.rvOrderHistory.visible()
            binding.rvOrderHistory.adapter =
                SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_HISTORY_ITEM, 2)
            hideDialog()
        }
    }


    private fun openTourSearch() {

        // Hands the tourSearch flag back to the host activity under its request code, then closes
        // it.
        requireActivity().passDataForResult(
            Activity.RESULT_CANCELED,
            OrderHistoryActivity.REQUEST_CODE,
            Intent().apply {
                putExtra("tourSearch", true)
            }
        )
        requireActivity().finish()
    }

    private fun historyHandled(historyList: List<PackageTourModel>?) {
        // A null list and an empty list are treated the same, as no history.
        if (historyList.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        binding.rvOrderHistory.visible()
        binding.llNoOrderHistoryContainer.gone()
        // Each delivery builds a new adapter, replacing the skeleton or an earlier list.
        binding.rvOrderHistory.adapter = OrderHistoryAdapter(
            historyList.toMutableList(),
            dateTool,
            imageUrlProviderTool,
            ::onLeaveReplyClick,
        )
    }

    private fun onLeaveReplyClick(model: PackageTourModel) {
        requireActivity().let {
            // The hotel name, the whole model and the tour id are passed as extras for the review
            // screen.
            val intent = CreateTourReviewActivity.getIntent(it)
            intent.putExtra("hotelName", model.hotel.name)
            intent.putExtra("key_tour_data", model)
            intent.putExtra("KEY_TOUR_ID_INT", model.tourId)
            // The request code lets onActivityResult recognise this screen's return among other
            // results.
            startActivityForResult(intent, SUCCESS_CREATE_REVIEW)
            statisticsTool.startLeftReviewHistory(model.hotel.name)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The safe cast skips the update if the list still holds the skeleton adapter. If
                // the data or its extra is missing, the default is 0, so a null intent calls
                // setSuccessReview(0).
                SUCCESS_CREATE_REVIEW -> (binding.rvOrderHistory.adapter as? OrderHistoryAdapter)?.setSuccessReview(
                    data?.getIntExtra(
                        "KEY_TOUR_ID_INT", 0
                    ) ?: 0
                )
            }
        }
    }

    companion object {
        /**
         * The same request code is used when starting the review screen and when matching its
         * result.
         */
        private const val SUCCESS_CREATE_REVIEW: Int = 656
    }

    /**
     * These delegates resolve through Koin lazily, on first access.
     */
    private val viewModel: OrderHistoryViewModel by viewModel()
    private val statisticsTool: StatisticsTool by inject()
    private val dateTool: DateTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
}
