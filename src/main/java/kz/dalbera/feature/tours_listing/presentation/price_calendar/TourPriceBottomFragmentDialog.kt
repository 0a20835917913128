/*
 * Shows a bottom-sheet calendar of tour prices for consecutive dates, where the user can change
 * the night count, scroll to either end to load more dates and pick a date to get a tour back.
 * onCreate copies the arguments into the view model and subscribes to its LiveData.
 * contentInflated wires the views, starts the progress timer and calls onInitState, which measures
 * item widths and asks the view model for the first batch. Each price emission reaches
 * handelLoadingPrice, which either rebuilds the whole list or merges extra dates. Scrolling onto a
 * loading item at either end calls startLoading and then viewModel.loadAddition. The offsets and
 * isInit shared by these methods decide where the list lands after each reload.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Range
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair
import kotlin.Triple
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.observe
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.DialogPriceDiagramBinding
import kz.dalbera.presentation.adapters.tour_price_diagram.TourPriceDiagramAdapter
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramWrapper
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.managers.ConnectionManager
import kz.dalbera.view.listeners.ScrollLinerLayoutManager
import kz.dalbera.view.listeners.onSimpleScrollChange
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Search inputs travel in the arguments bundle, while the result and dismiss callbacks are plain
 * fields that newInstance sets.
 */
@Deprecated(message = "DON'T USE IT!!!")
class TourPriceBottomFragmentDialog :
    BaseBottomDialogFragment<DialogPriceDiagramBinding>(DialogPriceDiagramBinding::inflate) {

    private val dateTool by inject<DateTool>()

    private val viewModel: TourPriceDiagramViewModel by viewModel()

    private val appStorage by inject<HtKzAppPreferences>()

    /**
     * Pixel width of the default display, read once on first access, so the fragment must be
     * attached to an activity by then.
     */
    private val screenWidth: Int by lazy {
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        size.x
    }

    /**
     * Horizontal manager whose isScrollEnable is turned off in startLoading and back on in
     * onLoadedState, so the user can't scroll while a batch is loading.
     */
    private val scrollableLayoutManager by lazy {
        ScrollLinerLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    /**
     * Created lazily on first use in contentInflated; its callbacks close over binding, so they
     * must not fire after the view is destroyed.
     */
    private val tourPriceAdapter by lazy {
        TourPriceDiagramAdapter(dateTool = dateTool).apply {
            // When the adapter starts loading at a position, the list smooth-scrolls so that
            // loading item comes into view.
            onLoadingBegin = { posOfLoading: Int ->
                binding.rvPriceDiagram.smoothScrollToPosition(posOfLoading)
            }

            onDateChoose = ::handleTourSelect
            // The retry is posted for the same reason as startLoading. Position 0 retries with 1,
            // and any later position retries with -1.
            onErrorLoadingBegin = { position ->
                binding.rvPriceDiagram.post {
                    // The item at the failed position is switched back to its loading state before
                    // the same request is sent again.
                    updateLoadingPart(
                        position = position,
                        isLoading = true
                    )
                    viewModel.loadAddition(if (position > 0) -1 else 1)
                }
            }
        }
    }

    /**
     * Drives the progress bar; it is cancelled in stopProgressTimer and in onDestroyView.
     */
    private var timer: CountDownTimer? = null

    /**
     * Left offset handed to scrollToPositionWithOffset after dates are merged in at the head; it
     * is captured in handleScrollEvent before loading starts.
     */
    private var lastUploadOffSet: Int = 0
    /**
     * True until the first full reload has scrolled to the selected date; onInitState sets it back
     * to true.
     */
    private var isInit = true
    /**
     * Left offset that centres one price item, e.g. a 1080 px screen and a 120 px item give 540 -
     * 60 = 480.
     */
    private var centerOffSet: Int = 0
    /**
     * Left offset for full reloads after the first one; it is set by onInitState and then by
     * handleRecountNights.
     */
    private var lastReloadOffset: Int = 0
    /**
     * First fully visible date saved before a night-count change, so the rebuilt list can scroll
     * back to it.
     */
    private var firstVisibleDate: String? = null

    /**
     * Registered only after a network failure, and released when the connection returns or the
     * dialog is dismissed.
     */
    private var connectionManager: ConnectionManager? = null

    private var onDismissCallBack: (() -> Unit)? = null
    private var onResultParamsWithTours: ((TourSearchParamsModel, List<TourModel>) -> Unit)? = null
    private var onResultTour: ((TourModel) -> Unit)? = null

    /**
     * Without search params in the arguments the dialog dismisses itself at once; the early return
     * skips that dismiss when the params are present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<TourSearchParamsModel>("key_tour_search_params")?.run {
            with(viewModel) {
                observe(failure, ::handleDialogFailure)
                observe(nightRangeLiveData, ::handelNightRange)
                observe(loadingPriceListLiveData, ::handelLoadingPrice)
                observe(dateRangeLiveData, ::handelDataRange)
                // Only a true flag switches to the loading look; the loaded look comes from
                // handelLoadingPrice.
                observe(isLoadingLiveData) { if (it == true) onLoadingState() }
                destinationModel = arguments?.getParcelable<DestinationModel?>("key_destination")
                filterResultModel = arguments?.getParcelable("key_filter_result_model")
                selectedDate = arguments?.getString(SELECTED_DATE)
                // The view model gets a separate copy of the params that came in the arguments.
                mainSearchParams = copy()
                // Seeds the night counter, which contentInflated reads back through
                // viewModel.nightCount.
                nightCount = nightsFrom
            }
            return
        }
        dismiss()
    }

    /**
     * The order at the end matters: the timer starts, then onInitState requests the first batch,
     * then the loading look hides the list until prices arrive.
     */
    override fun contentInflated(binding: DialogPriceDiagramBinding) {
        val handler = Handler()
        binding.counterNightPriceDiagram.apply {
            setPluralsCounterValue(R.plurals.night_count_string)
            // Debounce night count changes before reloading prices
            setControllerCountChangeListener { newPosition ->
                handler.removeCallbacksAndMessages(null)
                // Each change clears every pending callback on this handler, so only the last
                // change within 500 ms reloads prices, and the view check drops it if the view is
                // already gone.
                handler.postDelayed(
                    {
                        if (this@TourPriceBottomFragmentDialog.view != null) {
                            handleRecountNights(newPosition)
                        }
                    },
                    500L
                )
            }
            setCounterValue(viewModel.nightCount)
        }

        // Forwards the prepared params and tours if the view model has them, and dismisses either
        // way.
        binding.btnTourSearchPriceDiagram.onSingleClick {
            viewModel.resultPair?.let { pair ->
                onResultParamsWithTours?.invoke(pair.first, pair.second)
            }
            dismiss()
        }

        // Returns the selected tour without dismissing the dialog.
        binding.tvCloudPriceDiagram.onSingleClick {
            viewModel.selectedTour?.let { tour -> onResultTour?.invoke(tour) }
        }

        // onLoadingState below clears this listener again, so scroll handling really starts with
        // onLoadedState.
        binding.rvPriceDiagram.onSimpleScrollChange(::handleScrollEvent)

        binding.rvPriceDiagram.apply {
            adapter = tourPriceAdapter
            layoutManager = scrollableLayoutManager
        }
        startProgressTimer()
        onInitState()
        onLoadingState()
    }

    /**
     * Notifies the caller, stops watching connectivity, cancels the running search and stops the
     * animation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallBack?.invoke()
        connectionManager?.unregister()
        viewModel.cancelToursSearch()

        if (binding.lottieLoadingPriceDiagram.isAnimating) {
            binding.lottieLoadingPriceDiagram.cancelAnimation()
        }
    }

    /**
     * Greys out the search button and fills the bar at ten steps per second of the stored search
     * time.
     */
    private fun startProgressTimer(mainSearchTime: Int = appStorage.getMainSearchTime()) {
        binding.progress.max = mainSearchTime * 10
        binding.progress.progress = 0
        binding.btnTourSearchPriceDiagram.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_primary_disabled
            )
        )
        binding.progress.visible()
        binding.tvShowTours.text = getString(R.string.tours_search)

        var progressCounter = 0
        // The tick length is the total milliseconds divided by the bar maximum, e.g. 30 s gives
        // max 300, 30000 ms in all and a tick every 100 ms, each adding 1 to the bar.
        timer = with(mainSearchTime * 1000) {
            object : CountDownTimer(this.toLong(), (this / binding.progress.max).toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    // progressCounter is local to this call, so each restart of the timer counts
                    // from 0 again.
                    binding.progress?.progress = progressCounter++
                }

                override fun onFinish() {
                    // Do nothing
                }
            }.start()
        }
    }

    /**
     * Puts back the normal label and primary colour, and hides the bar only while the fragment
     * view exists.
     */
    private fun stopProgressTimer() {
        timer?.cancel()
        binding.tvShowTours.text = getString(R.string.show_tours_string)
        binding.btnTourSearchPriceDiagram.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        view?.let { binding.progress.gone() }
    }

    /**
     * Both item layouts are measured with no constraints to get their natural widths for the
     * offset maths.
     */
    private fun onInitState() {
        // Measure item widths to compute the scroll offsets
        val loadingView = View.inflate(requireContext(), R.layout.item_price_diagram_loading, null)
        loadingView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val secondeWidth = loadingView.measuredWidth

        var moreThanScreen = false

        val view = View.inflate(requireContext(), R.layout.item_price_diagram, null)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val elemWidth = view.measuredWidth
        isInit = true
        centerOffSet = screenWidth / 2 - elemWidth / 2

        // If the screen fits one loading item plus six price items, the view model is asked for
        // double loading.
        if (screenWidth >= secondeWidth + ((elemWidth) * 6)) {
            moreThanScreen = true
        }

        val diff = countDiffBetweenDate(
            viewModel.mainSearchParams.dateFrom,
            viewModel.mainSearchParams.dateTo
        )
        // Inclusive days from 1 to 6 give 6, 7 to 11 give the same number, 12 gives 6, and
        // anything above 12 gives 12.
        val countElement: Int

        if (diff in 7..11) {
            countElement = diff
        } else if (diff <= 12) {
            countElement = 6
        } else {
            countElement = 12
        }

        // Offset that centres countElement items, e.g. (1080 - 120 * 6) / 2 = 180; it turns
        // negative once the items are wider than the screen.
        lastReloadOffset = (screenWidth - (elemWidth * countElement)) / 2
        viewModel.initLoading(
            daysCount = diff,
            isDoubleLoading = moreThanScreen
        )
    }

    /**
     * Detaching the scroll listener stops programmatic scrolls during the reload from starting
     * more loads.
     */
    private fun onLoadingState() {
        binding.rvPriceDiagram.onSimpleScrollChange(null)
        binding.rvPriceDiagram.invisible()
        binding.tvTitlePriceDiagram.invisible()
        binding.skeletonPriceDiagram.visible()
        binding.llLoadingPriceDiagram.visible()
        binding.tvCloudPriceDiagram.invisible()
        binding.lottieLoadingPriceDiagram.playAnimation()
        binding.btnTourSearchPriceDiagram.isEnabled = false
        setCounterEnable(false)
    }

    /**
     * Reverses onLoadingState, and also turns scrolling back on after startLoading turned it off.
     */
    private fun onLoadedState() {
        binding.rvPriceDiagram.onSimpleScrollChange(::handleScrollEvent)
        scrollableLayoutManager.isScrollEnable = true
        binding.rvPriceDiagram.visible()
        binding.tvTitlePriceDiagram.visible()
        binding.skeletonPriceDiagram.gone()
        binding.llLoadingPriceDiagram.gone()
        binding.lottieLoadingPriceDiagram.cancelAnimation()
        stopProgressTimer()
        setCounterEnable(true)
    }

    /**
     * Adapter changes are posted to run after the current scroll callback, because RecyclerView
     * rejects adapter updates while it is scrolling or computing a layout.
     */
    private fun startLoading(posOfLoading: Int, posInAdapter: Int) {
        scrollableLayoutManager.isScrollEnable = false
        binding.rvPriceDiagram.post {
            tourPriceAdapter.updateLoadingPart(posInAdapter, true)
            viewModel.loadAddition(posOfLoading)
            setCounterEnable(false)
        }
    }

    /**
     * A disabled counter is drawn at 40% opacity.
     */
    private fun setCounterEnable(isEnable: Boolean) {
        binding.counterNightPriceDiagram.alpha = if (isEnable) 1f else 0.4f
        binding.counterNightPriceDiagram.isCounterEnabled = isEnable
    }

    /**
     * Adds one to dateTool's count so both ends are included, e.g. a count of 6 becomes 7.
     */
    private fun countDiffBetweenDate(date1: String, date2: String): Int {
        return (dateTool.countDaysBetween(date1, date2) + 1).toInt()
    }

    /**
     * Clamps positions to the range 1 to lastIndex - 1, which leaves out the first and last items;
     * e.g. with lastIndex 9, a first position of -1 becomes 1 and a last position of 9 becomes 8.
     */
    private fun countMonth() {
        val list = tourPriceAdapter.getItemList<TourPriceDiagramWrapper>()
        var firstVisibleElementPos = scrollableLayoutManager.findFirstCompletelyVisibleItemPosition()
        var lastVisibleElementPos = scrollableLayoutManager.findLastCompletelyVisibleItemPosition()

        if (firstVisibleElementPos < 0 || firstVisibleElementPos > (list.lastIndex - 1)) firstVisibleElementPos = 1
        if (lastVisibleElementPos < 0 || lastVisibleElementPos > (list.lastIndex - 1)) lastVisibleElementPos = list.lastIndex - 1

        val firstVisibleMoth = if (firstVisibleElementPos < 0) null else tourPriceAdapter.getItemList<TourPriceDiagramWrapper>()[firstVisibleElementPos].date.let {
                if (it.isNullOrBlank()) "" else dateTool.getMoth(it, DateTool.DatePattern.YYYY_MM_DD_DASH)
            }
        val lastVisibleMoth = if (lastVisibleElementPos < 0) null else tourPriceAdapter.getItemList<TourPriceDiagramWrapper>()[lastVisibleElementPos].date.let {
                if (it.isNullOrBlank()) "" else dateTool.getMoth(it, DateTool.DatePattern.YYYY_MM_DD_DASH)
            }

        // The headers change only when the first visible month is known, and the second header is
        // cleared unless the last visible month is a different one.
        if (!firstVisibleMoth.isNullOrBlank()) {
            if (binding.tvLastCurrentMonthPriceDiagram.text != firstVisibleMoth) {
                binding.tvLastCurrentMonthPriceDiagram.text = firstVisibleMoth
            }

            if (!lastVisibleMoth.isNullOrBlank() && lastVisibleMoth != firstVisibleMoth) {
                binding.tvNewMonthPriceDiagram.text = lastVisibleMoth
            } else {
                binding.tvNewMonthPriceDiagram.text = ""
            }
        }
    }

    /**
     * Takes an index among the currently attached children, not an adapter position, and returns
     * the child's x in the window, or 0 when no child exists there.
     */
    private fun countOffset(posOnScreen: Int): Int {
        val returnOffset = IntArray(2)
        val view = binding.rvPriceDiagram.getChildAt(posOnScreen)
        view?.getLocationInWindow(returnOffset)
        return returnOffset[0]
    }

    /**
     * A date that isn't found gives -1, which like any match before getFirstIndex falls back to
     * that first index.
     */
    private fun countScrollPos(data: String?, list: List<TourPriceDiagramWrapper>): Int {
        val startIndex = tourPriceAdapter.getFirstIndex()
        val index: Int? = list.indexOfFirst {
            it.date != null && it.date == data
        }.let {
            if (it < startIndex) null else it
        }
        return index ?: startIndex
    }

    /**
     * When a loading item is still at index 0 and the list sits at the very start, it jumps to
     * item 1 at the saved offset so it doesn't trigger another head load.
     */
    private fun uploadAdditionalDates(priceList: List<TourPriceDiagramWrapper>) {
        tourPriceAdapter.replaceAll(priceList)
        val i = tourPriceAdapter.getLoadingPart(0)

        if (i != null && scrollableLayoutManager.findFirstVisibleItemPosition() == 0) {
            scrollableLayoutManager.scrollToPositionWithOffset(1, lastUploadOffSet)
        }
    }

    /**
     * An existing adapter selection is kept; the first reload centres the selected date, and later
     * reloads put the saved first visible date at lastReloadOffset.
     */
    private fun reloadAllDates(selectedDate: String?, priceList: List<TourPriceDiagramWrapper>) {
        if (tourPriceAdapter.selectedDate == null) {
            tourPriceAdapter.selectedDate = selectedDate
        }
        tourPriceAdapter.setItemsWithNotifyAll(priceList.toMutableList())

        if (!isInit) {
            scrollableLayoutManager.scrollToPositionWithOffset(
                countScrollPos(firstVisibleDate, priceList),
                lastReloadOffset
            )
        } else {
            scrollableLayoutManager.scrollToPositionWithOffset(
                countScrollPos(selectedDate, priceList),
                centerOffSet
            )
            isInit = false
        }
    }

    /**
     * A missing tour or price disables search and hides the price cloud; otherwise the cloud shows
     * the price in its own currency.
     */
    internal fun handleTourSelect(tour: TourModel?) {
        if (tour != null) {
            viewModel.selectedTour = tour
            // A missing start date or night count goes to prepareResult as "" or 0.
            viewModel.prepareResult(tour.dateFromString ?: "", tour.nights ?: 0)
            tour.price?.let { price ->
                binding.tvCloudPriceDiagram.visible()
                binding.tvCloudPriceDiagram.text = NumericTool.getPriceFormat(
                    context = requireContext(),
                    currency = price.currency
                ).format(price.amount)
                binding.btnTourSearchPriceDiagram.isEnabled = true
                binding.btnTourSearchPriceDiagram.alpha = 1f
            } ?: run {
                binding.btnTourSearchPriceDiagram.isEnabled = false
                binding.btnTourSearchPriceDiagram.alpha = 0.4f
                binding.tvCloudPriceDiagram.gone()
            }
        } else {
            binding.btnTourSearchPriceDiagram.isEnabled = false
            binding.btnTourSearchPriceDiagram.alpha = 0.4f
            binding.tvCloudPriceDiagram.gone()
        }
    }

    /**
     * The head wins when both ends qualify: a fully visible loading item at index 0 loads with 1,
     * one at the last index loads with -1, and otherwise only the month headers change.
     */
    internal fun handleScrollEvent() {
        val firstOut = tourPriceAdapter.getLoadingPart(0)
        val lastOut = tourPriceAdapter.getLoadingPart(tourPriceAdapter.lastItemIndex)

        val firstVisibleElementPos =
            scrollableLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleElementPos =
            scrollableLayoutManager.findLastCompletelyVisibleItemPosition()

        if (firstVisibleElementPos == 0 && firstOut != null) {
            // firstVisibleElementPos is 0 here, so this reads child -1.
            lastUploadOffSet = countOffset(firstVisibleElementPos - 1)
            startLoading(1, 0)
        } else if (lastVisibleElementPos == tourPriceAdapter.lastItemIndex && lastOut != null) {
            startLoading(-1, tourPriceAdapter.getItemList<TourPriceDiagramWrapper>().lastIndex)
        } else {
            countMonth()
        }
    }

    /**
     * Nothing happens unless both fully visible items carry dates.
     */
    private fun handleRecountNights(count: Int) {
        val firstVisibleElementPos = scrollableLayoutManager.findFirstCompletelyVisibleItemPosition()
        val firstVisibleDate = (tourPriceAdapter.getItem(firstVisibleElementPos) as? TourPriceDiagramWrapper)?.date
        val lastVisibleDate = (tourPriceAdapter.getItem(scrollableLayoutManager.findLastCompletelyVisibleItemPosition()) as? TourPriceDiagramWrapper)?.date

        if (firstVisibleDate != null && lastVisibleDate != null) {
            binding.rvPriceDiagram.onSimpleScrollChange(null)

            // The visible window and day count go to updateNightCount, so the new list covers
            // roughly the same dates.
            val diff = countDiffBetweenDate(firstVisibleDate, lastVisibleDate)
            this.firstVisibleDate = firstVisibleDate
            // The second attached child's x becomes the reload offset, and clearing the adapter
            // lets the next emission take the reloadAllDates branch when isClean() is true; since
            // isInit is already false, that branch scrolls to the saved date.
            lastReloadOffset = countOffset(1)
            tourPriceAdapter.clearAllItems()

            startProgressTimer()
            viewModel.updateNightCount(count, firstVisibleDate, lastVisibleDate, diff)
        }
    }

    /**
     * The title changes only when both dates are non-empty, with each yyyy-MM-dd date rewritten as
     * day and full month.
     */
    internal fun handelDataRange(pairDates: Pair<String, String>?) {
        if (pairDates != null && pairDates.first.isNotEmpty() && pairDates.second.isNotEmpty()) {
            stopProgressTimer()
            binding.tvTitlePriceDiagram.text = getString(
                R.string.price_for_tour_with_dates_mask,
                pairDates.first.convertToAnotherFormat(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH, DateTool.DatePattern.DD_MONTH_FULL),
                pairDates.second.convertToAnotherFormat(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH, DateTool.DatePattern.DD_MONTH_FULL)
            )
        }
    }

    /**
     * onLoadedState runs for every emission, null included; the triple holds the items, the price
     * range and the selected date.
     */
    internal fun handelLoadingPrice(
        data: Triple<List<TourPriceDiagramWrapper>, Range<Double>, String>?
    ) = onLoadedState().let {
        if (data != null) {
            tourPriceAdapter.setMinMaxPrice(
                min = data.second.lower,
                max = data.second.upper
            )
            // A non-empty adapter merges the new batch, while an empty one is rebuilt and
            // positioned.
            if (!tourPriceAdapter.isClean()) {
                uploadAdditionalDates(
                    priceList = data.first
                )
            } else {
                reloadAllDates(
                    selectedDate = data.third,
                    priceList = data.first
                )
            }
            countMonth()
            setCounterEnable(true)
        }
    }

    /**
     * A null range leaves the counter bounds as they were.
     */
    internal fun handelNightRange(range: Range<Int>?) {
        if (range != null) {
            binding.counterNightPriceDiagram.apply {
                setMinCounterValue(range.lower)
                setMaxCounterValue(range.upper)
            }
        }
    }

    /**
     * The timer's ticks write to binding, so it is stopped together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    /**
     * Network loss swaps in the error panel until connectivity returns; then the content comes
     * back, the last load is repeated and the watcher is released.
     */
    internal fun handleDialogFailure(failure: Failure?) {
        if (failure is Failure.NetworkConnection) {
            binding.rlContentPriceDialog.invisible()
            binding.rlErrorPartPriceDialog.visible()
            connectionManager = ConnectionManager.register(requireContext()) {
                if (
                    binding.rlContentPriceDialog != null &&
                    connectionManager != null
                ) {
                    binding.rlContentPriceDialog.visible()
                    binding.rlErrorPartPriceDialog.gone()
                    viewModel.updateLastLoadingState()
                    connectionManager?.unregister()
                    connectionManager = null
                }
            }
        } else {
            // The failed end is the last fully visible item unless the first fully visible is 0,
            // e.g. first 0 marks 0, while first 3 and last 9 mark 9; an empty list has nothing to
            // show, so the dialog closes.
            if (tourPriceAdapter.itemCount > 0) {
                var failedPos = scrollableLayoutManager.findLastCompletelyVisibleItemPosition()
                val firstPos = scrollableLayoutManager.findFirstCompletelyVisibleItemPosition()
                failedPos = if (firstPos != 0) failedPos else firstPos

                binding.rvPriceDiagram.post {
                    tourPriceAdapter.updateLoadingPart(
                        position = failedPos,
                        isError = true
                    )
                }
            } else {
                dismiss()
            }
        }
    }

    companion object {

        private const val SELECTED_DATE = "selected_date"

        /**
         * The bundle keys must match those read in onCreate; the callbacks go into fields rather
         * than the bundle.
         */
        fun newInstance(
            destinationModel: DestinationModel?,
            searchParam: TourSearchParamsModel,
            filterResultModel: FilterResultModel? = null,
            onResultParamsWithTours: ((params: TourSearchParamsModel, data: List<TourModel>) -> Unit)? = null,
            onResultTour: ((tour: TourModel) -> Unit)? = null,
            onDismissCallback: (() -> Unit)? = null,
            selectedDate: String? = null
        ) = TourPriceBottomFragmentDialog().apply {
            this.onResultParamsWithTours = onResultParamsWithTours
            this.onResultTour = onResultTour
            this.arguments = bundleOf(
                "key_destination" to destinationModel,
                "key_tour_search_params" to searchParam,
                "key_filter_result_model" to filterResultModel,
                SELECTED_DATE to selectedDate
            )
            this.onDismissCallBack = onDismissCallback
        }
    }
}
