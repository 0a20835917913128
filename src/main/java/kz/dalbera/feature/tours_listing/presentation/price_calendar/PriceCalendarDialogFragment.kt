/*
 * Shows tours in a bottom-sheet price table that scrolls sideways, lets the user pick one cell,
 * and hands back search parameters built from that cell. newInstance packs the inputs into
 * arguments and keeps the callbacks in fields. contentInflated then copies the arguments into the
 * view model, registers observers, wires the views and starts the first load. The view model's
 * LiveData drives onToursLoaded, the date-range label and the state of the left scroll button.
 * Reaching either edge of the table asks for another page, guarded by the view model's isLoading
 * flag, and a progress timer fills the bar while data loads.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar

import android.content.DialogInterface
import android.os.CountDownTimer
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.hieupt.android.standalonescrollbar.attachTo
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.adapter.delegate.DelegateManager
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.smoothScrollSafely
import kz.dalbera.data.network.model.calendar.HttpPriceTableEntity
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.DialogTourPriceTableBinding
import kz.dalbera.feature.tours_listing.presentation.analytics.ToursListingAnalyticsLogger
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.PriceTableAdapter
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.TableColumnsDelegate
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.TableLoadingLeftDelegate
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.TableLoadingRightDelegate
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.column_nights.TableNightsAdapter
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.ScrollLinerLayoutManager
import kz.dalbera.view.listeners.onSimpleScrollChange
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PriceCalendarDialogFragment :
    BaseBottomDialogFragment<DialogTourPriceTableBinding>(DialogTourPriceTableBinding::inflate) {
    private val statisticTool: StatisticsTool by inject()
    private val dateTool: DateTool by inject()
    private val viewModel by viewModel<PriceCalendarViewModel>()
    private val appStorage by inject<HtKzAppPreferences>()
    private val toursListingAnalyticsLogger: ToursListingAnalyticsLogger by inject()

    /**
     * The single running countdown. startProgressTimer cancels it before replacing it, and
     * stopProgressTimer and onDestroyView cancel it too.
     */
    private var timer: CountDownTimer? = null

    /**
     * Receives the edited search params from saveTours. It is null unless newInstance was given
     * onResultParams.
     */
    private var onResultParamsWithTours: ((TourSearchParamsModel) -> Unit)? = null
    private var onFailure: () -> Unit = { }
    /**
     * Called from onDismiss with viewModel.isCacheLoaded, on every dismissal path, including
     * saving and errors.
     */
    private var onDismissCallBack: ((tours: Boolean) -> Unit)? = null

    private var isSelectionSaved = false

    /**
     * The same instance is registered in the adapter's DelegateManager and also passed to
     * setTableData, so cell taps and preselection go through one object.
     */
    private val tableCellsDelegate: TableColumnsDelegate by lazy {
        TableColumnsDelegate(
            dateTool = dateTool,
            onPriceSelected = this@PriceCalendarDialogFragment::onCalendarPriceSelected
        )
    }

    private val tableLoadingRightDelegate: TableLoadingRightDelegate by lazy { TableLoadingRightDelegate() }

    private val tableLoadingLeftDelegate: TableLoadingLeftDelegate by lazy { TableLoadingLeftDelegate() }

    /**
     * Created on first access in initUi. It merges data cells with the left and right loading
     * columns that the show and hide helpers toggle.
     */
    private val tableAdapter: PriceTableAdapter by lazy {
        PriceTableAdapter(
            delegateManager = DelegateManager()
                .addDelegate(tableCellsDelegate)
                .addDelegate(tableLoadingRightDelegate)
                .addDelegate(tableLoadingLeftDelegate),
            dateTool = dateTool
        )
    }

    /**
     * Uses requireContext, so the first access must come after the fragment is attached.
     * onToursLoaded turns isScrollEnable on once data arrives.
     */
    private val tableLayoutManager: ScrollLinerLayoutManager by lazy {
        ScrollLinerLayoutManager(
            context = requireContext(),
            orientation = RecyclerView.HORIZONTAL,
            reverseLayout = false
        )
    }

    private val tableNightsColumnAdapter: TableNightsAdapter by lazy {
        TableNightsAdapter(context = requireContext())
    }

    /**
     * initFromArgs runs first because loadData calls viewModel.loadTours, which depends on the
     * search params it sets. initUi and loadData each call startProgressTimer, and the second call
     * cancels the first timer and restarts it.
     */
    override fun contentInflated(binding: DialogTourPriceTableBinding) {
        initFromArgs()
        initObservers()
        initUi()
        loadData()
    }

    /**
     * If "key_tour_search_params" is absent, none of the view model fields are set and only the
     * screen-view event is sent.
     */
    private fun initFromArgs() {
        statisticTool.screenViewEvent(
            screenName = "Tours Listing - Prices",
            screenClass = "PriceCalendarDialogFragment",
            fromWhichCase = requireArguments().getString("KEY_FROM_WHICH_CASE_VALUE")
        )
        isSelectionSaved = false
        arguments?.apply {
            (getParcelable<TourSearchParamsModel?>("key_tour_search_params"))?.let { mainSearchParams ->
                viewModel.mainSearchParams = mainSearchParams
                viewModel.destinationModel = getParcelable<DestinationModel>("key_destination")
                viewModel.filterResultModel = getParcelable<FilterResultModel>("key_filter_result_model")
                // newInstance stores a null selectedDate by default. getString with a default
                // returns "" in that case, so selectedDate is never null here.
                viewModel.selectedDate = requireArguments().getString(SELECTED_DATE, "")
                viewModel.selectedNightCount = requireArguments().getInt(SELECTED_NIGHT_COUNT)
                // The night count starts from the lower bound of the incoming search.
                viewModel.setNightCount(mainSearchParams.nightsFrom)
            }
        }
    }


    private fun initObservers() {
        viewModel.apply {
            observe(allToursLiveData, ::onToursLoaded)
            observe(totalDateRangeLiveData, ::handleDateRange)
            observe(isMinDateAchievedLiveData, ::checkMinDateAchieved)
            failure(failure, ::onError)
        }
    }

    /**
     * Waits for the first non-null best-price column that stays unchanged for 700 ms, then scrolls
     * two columns beyond it. For example, best column 10 scrolls to 12. Returning true makes
     * first() complete, so this happens once per launch.
     */
    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            tableAdapter.bestPriceColumn
                .filterNotNull()
                .debounce(700L)
                .first { pos ->
                    logUnlimited("---PriceCalendarDialogFragment->initUi->bestScroll->pos=${pos}")
                    binding.rvPriceTable.smoothScrollSafely(
                        itemCount = tableAdapter.itemCount,
                        position = pos + POSITIONS_AFTER_BEST_PRICE
                    )
                    true
                }
        }
    }

    /**
     * Hides both lists behind the skeleton until onToursLoaded shows them. The cached search id
     * may be null when newInstance got none.
     */
    private fun loadData() {
        binding.apply {
            rvNightsCount.gone()
            rvPriceTable.gone()
            skeletonPriceTable.visible()
            startProgressTimer()
            rlContentPriceDialog.visible()
            partNoConnection.root.gone()
        }
        viewModel.loadTours(cacheSearchId = requireArguments().getString("KEY_PRICE_CALENDAR_SEARCH_ID"))
    }

    private fun initUi() {
        binding.apply {
            rvNightsCount.adapter = tableNightsColumnAdapter
            rvPriceTable.adapter = tableAdapter
            startProgressTimer()
            rvPriceTable.layoutManager = tableLayoutManager
            rvPriceTable.onSimpleScrollChange {
                handleScrollEvent()
            }
            btnSaveSelectedDate.onSingleClick(::saveTours)
            scrollbarView.attachTo(rvPriceTable)

            // Scrolling to position 0 brings the first column into full view, which lets
            // handleScrollEvent request a left page.
            partCalendarControl.btnScrollLeftDates.setOnClickListener {
                rvPriceTable.smoothScrollSafely(
                    itemCount = tableAdapter.itemCount,
                    position = 0
                )
            }

                // Scrolling to the last item makes handleScrollEvent request a right page.
                with(partCalendarControl.btnScrollRightDates) {
                    onSingleClick {
                        rvPriceTable.smoothScrollSafely(
                            itemCount = tableAdapter.itemCount,
                            position = tableAdapter.itemCount - 1
                        )
                    }
                }

                // When the right loading column asks for the next page, the table scrolls to that
                // column so it stays visible.
                with(tableLoadingRightDelegate) {
                    onLoadNextPage = {
                        rvPriceTable.smoothScrollSafely(
                            itemCount = tableAdapter.itemCount,
                            position = tableAdapter.itemCount - 1
                        )
                    }
                }

                // The mirror of the right-side handler: a previous-page request scrolls back to
                // position 0.
                with(tableLoadingLeftDelegate) {
                    onLoadPreviousPage = {
                        rvPriceTable.smoothScrollSafely(
                            itemCount = tableAdapter.itemCount,
                            position = 0
                        )
                    }
                }
        }
    }

    /**
     * A null result is ignored and the skeleton stays visible. On data, the loading columns are
     * removed before the adapter gets the whole table, and the nights column is rebuilt from the
     * same night range.
     */
    private fun onToursLoaded(result: Map<Int, Map<String, HttpPriceTableEntity>>?) {
        if (result != null) {
            binding.apply {
                skeletonPriceTable.gone()
                partNoConnection.root.gone()
                rvNightsCount.visible()
                rvPriceTable.visible()
            }
            stopProgressTimer()
            hideRightLoading()
            hideLeftLoading()
            tableLayoutManager.isScrollEnable = true

            tableCellsDelegate.setPreselectedDate(preselectedDate = viewModel.selectedDate)
            tableAdapter.setTableData(
                data = result,
                nightsFrom = viewModel.tableFromNightCount,
                nightsTo = viewModel.tableToNightCount,
                preselectedDate = viewModel.selectedDate,
                preselectedNightCount = viewModel.selectedNightCount,
                isMinDateAchieved = viewModel.isMinDateAchieved(),
                totalDateRange = viewModel.currentTotalDateRange,
                tableColumnsDelegate = tableCellsDelegate
            )
            tableNightsColumnAdapter.setNightsData(
                context = requireContext(),
                nightsFrom = viewModel.tableFromNightCount,
                nightsTo = viewModel.tableToNightCount,
                preselectedNightCount = viewModel.selectedNightCount
            )

            viewModel.setDataLoaded()

            // After a load that did not come from the right, and while older dates remain, the
            // table jumps to position 1. This keeps position 0 from being completely visible,
            // which would make handleScrollEvent ask for another left page at once.
            if (viewModel.isLastLoadingRight.not() && viewModel.isMinDateAchieved().not()) {
                tableLayoutManager.scrollToPositionWithOffset(1, 0)
            }
        }
    }

    /**
     * Every failure notifies the caller and closes the dialog. The failure details themselves are
     * ignored.
     */
    private fun onError(@Suppress("UNUSED_PARAMETER") failure: Failure?) {
        onFailure()
        dismiss()
    }

    /**
     * The right edge is checked first, so a table that fits entirely on screen loads only to the
     * right. With an empty adapter, both positions and itemCount - 1 equal -1
     * (RecyclerView.NO_POSITION), so the right branch runs.
     */
    private fun handleScrollEvent() {
        val lastPos = tableLayoutManager.findLastCompletelyVisibleItemPosition()
        val firstPos = tableLayoutManager.findFirstCompletelyVisibleItemPosition()

        if (lastPos == tableAdapter.itemCount - 1)
            loadRightPage()
        else if (firstPos == 0)
            loadLeftPage()
    }

    /**
     * Left loading also stops once the minimum date is reached. Right loading below checks only
     * isLoading.
     */
    private fun loadLeftPage() {
        if (viewModel.isLoading || viewModel.isMinDateAchieved()) return
        showLeftLoading()
        viewModel.loadLeftPageTours()
    }

    private fun loadRightPage() {
        if (viewModel.isLoading) return
        showRightLoading()
        viewModel.loadRightPageTours()
    }

    /**
     * Enables saving and highlights the matching night count in the side column. The nights are
     * matched by their string form.
     */
    private fun onCalendarPriceSelected(calendarCellModel: HttpPriceTableEntity) {
        binding.apply {
            btnSaveSelectedDate.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
            btnSaveSelectedDate.isEnabled = true
        }
        tableNightsColumnAdapter.setPreselected(calendarCellModel.nights.toString())
        viewModel.setSelectedCellTour(calendarCellModel)
    }

    /**
     * The callback runs before super.onDismiss, while the view model is still reachable.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallBack?.invoke(viewModel.isCacheLoaded)
        super.onDismiss(dialog)
    }

    /**
     * With no selected cell, the dialog closes without a result. A cell whose date is null returns
     * early and leaves the dialog open.
     */
    private fun saveTours() {
        val cellTour = viewModel.getSelectedCellTour() ?: return dismiss()

        val calendarTourDate = cellTour.date ?: return

        val calendarTourNights = cellTour.nights

        // mainSearchParams is changed in place, so the view model keeps the chosen date as both
        // start and end, and the chosen nights as both bounds.
        onResultParamsWithTours?.invoke(
            viewModel.mainSearchParams.apply {
                dateFrom = calendarTourDate
                dateTo = calendarTourDate
                nightsFrom = calendarTourNights
                nightsTo = calendarTourNights
            }
        )

        isSelectionSaved = true

        toursListingAnalyticsLogger.logPriceCalendarApply(
            fromWhichCase = arguments?.getString("KEY_FROM_WHICH_CASE_VALUE"),
            isBestPrice = cellTour.isBest,
            duration = cellTour.nights,
            departDate = calendarTourDate
        )

        dismiss()
    }

    /**
     * The button is only ever disabled here; nothing in this class enables it again.
     */
    private fun checkMinDateAchieved(isMinDateLoaded: Boolean?) {
        if (isMinDateLoaded == true)
            binding.partCalendarControl.btnScrollLeftDates.isEnabled = false
    }

    /**
     * The range is shown only when both ends are non-empty. Each end is reformatted from the
     * dashed year-month-day pattern to day plus full month name.
     */
    private fun handleDateRange(pair: Pair<String, String>?) {
        pair?.let {

            if (pair.first.length > 0 && pair.second.length > 0)
                binding.partCalendarControl.tvCalendarDates.text =
                    "${
                        pair.first.convertToAnotherFormat(
                            dateTool = dateTool,
                            curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                            resPattern = DateTool.DatePattern.DD_MONTH_FULL
                        )
                    } - ${
                        pair.second.convertToAnotherFormat(
                            dateTool = dateTool,
                            curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                            resPattern = DateTool.DatePattern.DD_MONTH_FULL
                        )
                    }"
        }
    }

    /**
     * mainSearchTime is scaled by 1000 to give the duration and the bar maximum, and the tick
     * interval and step both equal mainSearchTime. For example, 30 gives a 30000 ms run with 30 ms
     * ticks, each adding 30, so about 1000 ticks fill the bar. The save button is greyed here but
     * not disabled.
     */
    private fun startProgressTimer(
        mainSearchTime: Int = appStorage.getMainSearchTime()
    ) {
        binding.apply {
            btnSaveSelectedDate.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.color_primary_disabled)
            )
            val widthTotal1: Int = mainSearchTime * 1000
            val widthFilled1 = widthTotal1 / 1000
            val progress = binding.progress
            progress.visible()
            timer?.cancel()
            binding.progress.setProgress(0, false)
            binding.tvShowTours.text = getString(R.string.tours_search)
            binding.progress.max = widthTotal1

            timer = object : CountDownTimer(widthTotal1.toLong(), widthFilled1.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.progress.progress += widthFilled1
                }

                override fun onFinish() {
                }
            }.start()
        }
    }


    /**
     * Returns early when the view is gone, because the binding is unusable then. The save button
     * is enabled only if a cell was already chosen, such as one kept across page loads.
     */
    private fun stopProgressTimer() {
        if (view == null) return
        timer?.cancel()
        binding.apply {
            tvShowTours.text = getString(R.string.show_tours_string)
            if (viewModel.getSelectedCellTour() != null) {
                btnSaveSelectedDate.setCardBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )
                btnSaveSelectedDate.isEnabled = true
            } else {
                btnSaveSelectedDate.setCardBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.color_primary_disabled)
                )
                btnSaveSelectedDate.isEnabled = false
            }

            progress.gone()
        }
    }

    /**
     * The four helpers below add or remove the adapter's edge loading columns. loadLeftPage and
     * loadRightPage show them, and onToursLoaded hides both.
     */
    private fun showRightLoading() = tableAdapter.updateRightLoadingColumn(showLoading = true)

    private fun hideRightLoading() = tableAdapter.updateRightLoadingColumn(showLoading = false)

    private fun showLeftLoading() = tableAdapter.updateLeftLoadingColumn(showLoading = true)

    private fun hideLeftLoading() = tableAdapter.updateLeftLoadingColumn(showLoading = false)

    /**
     * Stops the search and the timer before the view is torn down, so no tick touches a dead
     * binding.
     */
    override fun onDestroyView() {
        viewModel.cancelToursSearch()
        timer?.cancel()
        Log.d("mTAG", "onDestroyView: ")
        super.onDestroyView()
    }

    companion object {
        /**
         * The callbacks are assigned as fields because lambdas cannot go into the arguments
         * bundle. The search params are copied before bundling.
         */
        fun newInstance(
            destinationModel: DestinationModel?,
            searchParam: TourSearchParamsModel,
            filterResultModel: FilterResultModel? = null,
            onResultParams: ((tourSearchParams: TourSearchParamsModel) -> Unit)? = null,
            onDismissCallback: ((tours: Boolean) -> Unit)? = null,
            onFailure: () -> Unit = {},
            selectedDate: String? = null,
            cacheSearchId: String? = null,
            selectedNightCount: Int,
            isCacheLoaded: Boolean,
            fromWhichCase: String?,
        ): PriceCalendarDialogFragment {
            val fragment = PriceCalendarDialogFragment().apply {
                this.onFailure = onFailure
                this.onResultParamsWithTours = onResultParams
                arguments = bundleOf(
                    "key_destination" to destinationModel,
                    "key_tour_search_params" to searchParam.copy(),
                    "key_filter_result_model" to filterResultModel,
                    "KEY_PRICE_CALENDAR_SEARCH_ID" to cacheSearchId,
                    SELECTED_NIGHT_COUNT to selectedNightCount,
                    SELECTED_DATE to selectedDate,
                    IS_CACHE_LOADED to isCacheLoaded,
                    "KEY_FROM_WHICH_CASE_VALUE" to fromWhichCase,
                )
            }.apply {
                onDismissCallBack = onDismissCallback
            }

            return fragment
        }

        /**
         * The number of columns to scroll past the best-price column in subscribeToObservables.
         */
        private const val POSITIONS_AFTER_BEST_PRICE = 2

        private const val IS_CACHE_LOADED = "IS_CACHE_LOADED"
        private const val SELECTED_NIGHT_COUNT = "SELECTED_NIGHT_COUNT"
        private const val SELECTED_DATE = "SELECTED_DATE"
    }

}
