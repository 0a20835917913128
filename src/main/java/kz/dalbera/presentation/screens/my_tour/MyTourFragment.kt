/*
 * Shows the signed-in user's tour packages and the details of the selected one. onCreate
 * subscribes to the view model's failure and package-list streams. onViewCreated reads a one-shot
 * payment-cancel flag from the activity intent, clears the list and either requests tours behind a
 * skeleton or shows the sign-in block. When the list arrives, an empty list gives the empty state,
 * one package is shown directly, and several fill a snapping carousel whose settled position picks
 * the detail child fragment. The host activity can also slide a bottom discount panel, scroll the
 * content, and receive its scroll events through a replaceable callback.
 */
package kz.dalbera.presentation.screens.my_tour

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.BaseDownloadFileAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.slideDown
import kz.dalbera.core.extention.slideUp
import kz.dalbera.databinding.FragmentMyTourBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.adapters.my_tour.TourPackageAdapter
import kz.dalbera.presentation.dialogs.OneActionDialog
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.tour_package.TourPackageModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.tour_packages.ActiveTourPackageFragment
import kz.dalbera.presentation.screens.my_tour.tour_packages.ArchiveTourPackageFragment
import kz.dalbera.utils.decorators.OffsetItemDecoration
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.listeners.scrollToViewPosition

class MyTourFragment :
    BaseDownloadFileAppFragment<FragmentMyTourBinding>(FragmentMyTourBinding::inflate),
    SnapOnScrollListener.OnSnapPositionChangeListener {

    /**
     * Lazy cast, so the host must be MainActivity; it also supplies tourId, the package to
     * preselect.
     */
    private val parentActivity by lazy { requireActivity() as MainActivity }
    /**
     * Activity-scoped, so currentTourPackageId and errorTourPackageId outlive this fragment's
     * view.
     */
    private val viewModel: MyTourViewModel by activityViewModel()
    private val dateTool: DateTool by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private lateinit var tourPackageAdapter: TourPackageAdapter
    /**
     * The detail child currently in flTourPackageContainer; setData removes it before adding the
     * next one.
     */
    private var tourDetailsFragment: BaseAppFragment<*>? = null


    private var isDevUsed = false

    private var isClickEnable = false

    /**
     * True when the activity was opened with the payment-cancel extra; setData combines it with
     * errorTourPackageId so only the matching package is flagged.
     */
    private var isError = false

    override fun onResume() {
        super.onResume()
        isClickEnable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // toursRetrieved ignores null, which is the value onViewCreated assigns to clear old
            // data.
            failure(failure, this@MyTourFragment::handleFailure)
            observe(tourPackagesLiveData, ::toursRetrieved)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            isError = requireActivity().intent.extras?.getBoolean(
                "key_is_payment_cancel") ?: false
            if (isError) {
                // The activity's tourId at this moment is taken as the package whose payment was
                // cancelled.
                viewModel.errorTourPackageId = parentActivity.tourId
            }
            // The extra is reset so a later view recreation does not treat the payment as
            // cancelled again.
            requireActivity().intent.putExtra(
                "key_is_payment_cancel", false)
            viewModel.tourPackagesLiveData.value = null
            btnMyProfileAuthorization.onSingleClick { openAuthorization() }

            chatButton.isVisible = isChatShowing
            chatButton.onSingleClick {
                statisticsTool.logEventOpenChat(
                    FromWhichCase.FROM_MAIN_SEARCH_TOURS.value, "my_tour")
                statisticsTool.screenViewEvent("chat", "MyTourFragment")
                requireActivity().let {
                    ChatActivity.open(it, FromWhichCase.FROM_MAIN_SEARCH_TOURS.value)
                }
            }
            // PagerSnapHelper settles on one card at a time, and onSnapPositionChange is called
            // only once scrolling goes idle.
            rvTourPackage.attachSnapHelperWithListener(
                PagerSnapHelper(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@MyTourFragment
            )
            rvTourPackage.setHasFixedSize(false)
            rvTourPackage.addItemDecoration(OffsetItemDecoration(rvTourPackage.context))
            setupDebugMode()

            // Every scroll of the details container goes to the replaceable callback, which is a
            // no-op until the host sets one.
            nsvTourDataContainer.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onTourPackageScrollListener(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
            checkAuthorization(viewModel.isAuthorized)
        }
    }

    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chatButton.changeButtonBadgeStatus(hasUnread)
    }

    /**
     * Besides sliding the panel out, it stops observing the discount timer and detaches the host's
     * scroll callback.
     */
    fun removeBottomTemporaryDiscount() {
        viewModel.discountTimerLiveData.removeObservers(viewLifecycleOwner)
        removeOnTourPackageScrollListener()
        binding.partTemporaryDiscountMyTour.root.slideDown()
    }

    fun showBottomDiscount() {
        with(binding.partTemporaryDiscountMyTour) {
            // The visibility checks in this method and the next keep the slide animation from
            // replaying when the panel is already in the target state.
            if (root.visibility == View.GONE) {
                root.slideUp()
            }
        }
    }

    fun hideBottomDiscount() {
        with(binding.partTemporaryDiscountMyTour) {
            if (root.visibility == View.VISIBLE) {
                root.slideDown()
            }
        }
    }

    fun scrollToPosition(yPosition: Int) {
        binding.nsvTourDataContainer.smoothScrollTo(0, yPosition)
    }

    /**
     * Parameters follow View.OnScrollChangeListener: view, scrollX, scrollY, oldScrollX,
     * oldScrollY.
     */
    private var onTourPackageScrollListener: (View, Int, Int, Int, Int) -> Unit = { _, _, _, _, _ -> }
    fun setOnTourPackageScrollListener(onScroll: (View, Int, Int, Int, Int) -> Unit) {
        onTourPackageScrollListener = onScroll
    }

    fun removeOnTourPackageScrollListener() {
        onTourPackageScrollListener = { _, _, _, _, _ -> }
    }

    /**
     * Hides the data, empty and stub views and shows a skeleton list with two placeholder items
     * while tours load.
     */
    private fun showSkeleton() = with(binding) {
        rlNoDataContainer.gone()
        nsvTourDataContainer.gone()
        incSkeletonMyTour.root.visible()
        hideStub()
        incSkeletonMyTour.rvMyTourSkeletonList.adapter =
            SkeletonAdapter(SkeletonAdapter.SkeletonType.MY_TOUR_ITEM, 2)
    }

    /**
     * Signed-in users get a load request plus skeleton; others see the sign-in container and an
     * "Empty" statistics event.
     */
    private fun checkAuthorization(isAuthorization: Boolean) = with(binding) {
        if (isAuthorization) {
            viewModel.getTours()
            showSkeleton()
        } else {
            statisticsTool.logEventForMyTour("Empty", "MyTourFragment")
            llNotAuthContainer.visible()
        }
    }

    private fun toursRetrieved(list: List<TourPackageModel>?): Unit = with(binding) {
        list?.let {
            // Runs only while the fragment is resumed and waits 500 ms before replacing the
            // skeleton with content.
            lifecycleScope.launchWhenResumed {
                delay(500)
                incSkeletonMyTour.root.gone()
                when {
                    list.isEmpty() -> {
                        showEmptyState()
                        return@launchWhenResumed
                    }
                    // A single package skips the carousel and goes straight to setData with
                    // isOneTourPack set.
                    list.size < 2 -> {
                        rvTourPackage.gone()
                        setData(viewModel.tourPackagesLiveData.value?.first(), true)
                    }
                    else -> {
                        rvTourPackage.visible()
                        tourPackageAdapter = TourPackageAdapter(
                            list,
                            dateTool,
                            imageUrlProviderTool
                        ) { pos ->
                            onSnapPositionChange(pos)
                        }
                        rvTourPackage.adapter = tourPackageAdapter
                        // Picks the package matching the activity's tourId, else the last shown
                        // one; e.g. ids [10, 20, 30] with tourId 20 give 1, and no match gives 0.
                        val startPos = viewModel.tourPackagesLiveData.value?.indexOf {
                            val tourId = parentActivity.tourId
                                ?: viewModel.currentTourPackageId
                            tourId != null && it.tourPackageId == tourId
                        } ?: 0
                        // Both branches snap to startPos, but only an activity-supplied tourId is
                        // cleared, so it preselects just once.
                        if (parentActivity.tourId != null) {
                            onSnapPositionChange(startPos)
                            parentActivity.tourId = null
                        } else {
                            onSnapPositionChange(startPos)
                        }
                    }
                }
                nsvTourDataContainer.visible()
                rlNoDataContainer.gone()
            }
        }
    }

    /**
     * One-button dialog whose title has the tour number formatted in.
     */
    private fun showOrderedDialog(tourId: Int) {
        val oneActionDialog = OneActionDialog.build(
            getString(R.string.tour_number_ordered, tourId.toString()),
            getString(R.string.tour_ordered_description),
            getString(R.string.understood)
        )
        oneActionDialog.show(childFragmentManager)
    }

    /**
     * Yields null instead of -1 so the caller's ?: 0 fallback applies.
     */
    private inline fun <T> List<T>.indexOf(predicate: (T) -> Boolean): Int? =
        indexOfFirst(predicate).takeIf { it >= 0 }

    override fun onServerError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            hideDialog()
        }
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        // The stub is shown only if the layout provides the no-connection part.
        binding.partNoConnection?.let {
            showStub(
                errorModel,
                PartNoConnectionBinding.bind(it.root),
                {
                    // Retry reloads only while resumed; the failure is cleared either way so the
                    // same error is not delivered again.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        checkAuthorization(viewModel.isAuthorized)
                    }
                    viewModel.failure.value = null
                }
            )
        }
    }


    /**
     * Order: scroll the carousel, swap in the detail fragment for that position, then let the
     * adapter update its own item state.
     */
    override fun onSnapPositionChange(position: Int) = with(binding) {
        rvTourPackage.scrollToViewPosition(position)
        setData(viewModel.tourPackagesLiveData.value?.get(position))
        tourPackageAdapter.onSnapPositionChange(position, rvTourPackage)
    }

    private fun setData(model: TourPackageModel?, isOneTourPack: Boolean = false) {
        // A null model leaves the current child fragment in place.
        model ?: return
        val childFragTransaction = childFragmentManager.beginTransaction()
        tourDetailsFragment?.let { childFragTransaction.remove(it) }
        // Packages with reviews available get the archive detail screen; all others get the active
        // one.
        this.tourDetailsFragment = when {
            model.isReviewAvailable -> ArchiveTourPackageFragment.newInstance(model, isOneTourPack)
            else -> {
                // Shadows the field: true only if the payment was cancelled and this package is
                // the stored one, e.g. errorTourPackageId 20 flags package 20 but not 30.
                val isError = isError && model.tourPackageId == viewModel.errorTourPackageId
                ActiveTourPackageFragment.newInstance(
                    model, isError, isOneTourPack,
                    requireActivity().intent.extras?.getBoolean("key_tourOrder") ?: false)
            }
        }
        // Remembered so the next list load can reselect this package.
        viewModel.currentTourPackageId = model.tourPackageId
        // The tour-order extra is consumed by the first active detail fragment built; later ones
        // get false.
        requireActivity().intent.putExtra("key_tourOrder", false)
        // Removal and replacement share one transaction, so the old child is dropped when the new
        // one is committed.
        tourDetailsFragment?.let { childFragTransaction.replace(R.id.flTourPackageContainer, it).commit() }
    }

    private fun showEmptyState() = with(binding) {
        rlNoDataContainer.visible()
        nsvTourDataContainer.gone()
        statisticsTool.logEventForMyTour("Empty no button", "MyTourFragment")
    }

    private fun openAuthorization() {
        statisticsTool.findToursClick()
        val intent = AuthorizationActivity.getIntent(
            requireActivity(),
            FromWhichCase.FROM_MAIN_SEARCH_TOURS.value
        )
        // The result comes back through onActivityResult with REQUEST_CODE.
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from this sign-in request hides the sign-in block and rechecks
        // authorization, which starts loading tours.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            binding.llNotAuthContainer.gone()
            checkAuthorization(viewModel.isAuthorized)
        }
    }

    private fun setupDebugMode() {
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // Screenshots are handled only while this screen is resumed; the custom callback records a
        // "My tour" screenshot event.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                binding.apply {
                    statisticsTool.screenshotEvent("My tour")
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 150
    }
}
