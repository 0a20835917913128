/*
 * Lets the user pick a departure date on one ViewPager tab and a nights range on the other, and
 * shows the current choice on the tab labels. Selections from the adapter's callbacks go into an
 * activity-scoped DateSearchViewModel. Each DateModel it emits is rendered into the tab labels and
 * passed to the parent TourCreationActivity as a REQUEST_CODE result, together with the current
 * page. Page changes also report the page index, toggle the activity's check button from isNewData
 * and log screen-view statistics. The tab labels are lazy, so tab custom views are only installed
 * when the first DateModel arrives.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.date

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.FragmentDateSearchBinding
import kz.dalbera.presentation.adapters.DateSelectionAdapter
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onPageChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DateSearchFragment : BaseAppFragment<FragmentDateSearchBinding>(FragmentDateSearchBinding::inflate) {

    /**
     * The cast throws ClassCastException if this fragment is hosted by any other activity; it is
     * resolved on first use, not at construction.
     */
    private val parentActivity by lazy { requireActivity() as TourCreationActivity }
    private val dateTool: DateTool by inject()

    /**
     * Assigned only as a side effect of the first dateTv access, so it stays null until then and
     * also when tab 0 is absent.
     */
    private var tvRange: TextView? = null

    // Tab custom views; a detached TextView is used when the tab or its view is missing
    private val dateTv: TextView by lazy {
        // Inflating part_tab_depart_date here replaces tab 0's default title view, and the same
        // pass captures tvRange from that layout.
        binding.tblDate.getTabAt(0)?.let {
            it.setCustomView(R.layout.part_tab_depart_date)
            tvRange = it.customView?.findViewById(R.id.tvRange)
            it.customView?.findViewById<TextView>(R.id.tvInfo)
        } ?: TextView(requireContext())
    }
    private val daysRangeTv: TextView by lazy {
        binding.tblDate.getTabAt(1)?.let {
            it.setCustomView(R.layout.part_tab_days)
            it.customView?.findViewById<TextView>(R.id.tvInfo)
        } ?: TextView(requireContext())
    }

    /**
     * Scoped to the activity, so the selected date and range are shared beyond this fragment and
     * outlive its view.
     */
    private val searchViewModel: DateSearchViewModel by activityViewModel()
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Set true by the first date pick and never reset here; page changes read it to decide whether
     * the activity shows its check button.
     */
    private var isNewData = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---DateSearchFragment->onViewCreated->")
        // Search params must be stored before setRangeModel below, because that call reads
        // searchParamsData.
        arguments?.let {
            val search = it.getParcelable<TourSearchParamsModel>("key_tour_search_params")
            if (search != null) {
                searchViewModel.setSearchParams(search)
            }
        }
        searchViewModel.setRangeModel(
            RangeModel(
                searchViewModel.searchParamsData.nightsTo,
                searchViewModel.searchParamsData.nightsFrom
            )
        )
        // Observers are registered before setBaseData at the end of this method, so the model
        // built from the arguments is rendered and forwarded.
        failure(searchViewModel.failure, ::handleFailure)
        observe(searchViewModel.dateModelLiveDateModel, ::handleDateModelUpdate)

        val dateAdapter = DateSelectionAdapter(requireArguments(), childFragmentManager)
        dateAdapter.callbackForDate = { date, pair ->
            logUnlimited("---DateSearchFragment->onViewCreated->callbackForDate()->date=$date dateRange=$pair")
            searchViewModel.setDate(date, pair)
            isNewData = true
        }
        // The adapter passes (max, min); they are reordered here into a min-to-max pair.
        dateAdapter.callbackForDays = { max, min ->
            logUnlimited("---===DateSearchFragment->onViewCreated->callbackForDays()->min=$min max=" + max)
            searchViewModel.setDaysRange(min to max)
        }
        with(binding) {
            vpDate.adapter = dateAdapter
            vpDate.onPageChangeListener {
                parentActivity.setCheckButtonVisibility(isNewData)
                // Swiping is allowed only on the date page, so leaving the duration page requires
                // tapping a tab.
                vpDate.isScrollEnable = it == 0
                val intent = Intent()
                intent.putExtra("key_date_part", it)
                parentActivity.passDataForResult(Activity.RESULT_OK, REQUEST_CODE, intent)
                if (it == 0) statisticsTool.screenViewEvent("Search - Date", "DateSearchFragment")
                else statisticsTool.screenViewEvent("Search - Duration", "DateSearchFragment")
            }
            // Creates the tabs from the adapter, which must already be attached; the lazy label
            // properties rely on tabs 0 and 1 existing.
            tblDate.setupWithViewPager(vpDate)
            arguments?.let {
                // Restores the page saved in the result intent; getInt returns 0 when the key is
                // absent.
                vpDate.currentItem = it.getInt("key_date_part")
                searchViewModel.setBaseData(it.getParcelable("key_date_model"))
            }
        }
    }

    override fun onServerError(errorModel: ErrorModel) {
        super.onServerError(errorModel)
        statisticsTool.oopsEvent(errorModel.text)
    }

    /**
     * A pair with equal ends shows one date as D_MONTH_FULL, a real pair shows two DD_MM_DOT dates
     * through date_range_mask, and no pair falls back to the single date.
     */
    private fun handleDateModelUpdate(model: DateModel?) {
        model?.let {
            it.datePair?.let { pair ->
                dateTv.text = if (pair.first == pair.second) pair.first.convertToAnotherFormat(
                    dateTool,
                    DateTool.DatePattern.YYYY_MM_DD_DASH,
                    DateTool.DatePattern.D_MONTH_FULL
                ) else getString(
                    R.string.date_range_mask,
                    pair.first.convertToAnotherFormat(
                        dateTool,
                        DateTool.DatePattern.YYYY_MM_DD_DASH,
                        DateTool.DatePattern.DD_MM_DOT
                    ),
                    pair.second.convertToAnotherFormat(
                        dateTool,
                        DateTool.DatePattern.YYYY_MM_DD_DASH,
                        DateTool.DatePattern.DD_MM_DOT
                    )
                )
            } ?: run {
                dateTv.text = it.date.convertToAnotherFormat(
                    dateTool,
                    DateTool.DatePattern.YYYY_MM_DD_DASH,
                    DateTool.DatePattern.DD_MONTH_FULL
                )
            }

            daysRangeTv.text =
                if (it.selectedRange.min != -1 && it.selectedRange.max != -1) {
                    if (it.selectedRange.min == it.selectedRange.max) {
                        resources.getQuantityString(
                            R.plurals.night_count_string,
                            it.selectedRange.min,
                            it.selectedRange.min
                        )
                    } else {
                        resources.getQuantityString(
                            R.plurals.night_count_range_string,
                            it.selectedRange.max,
                            it.selectedRange.min,
                            it.selectedRange.max
                        )
                    }
                } else {
                    resources.getQuantityString(
                        R.plurals.night_count_range_string,
                        it.nightRange?.max ?: 12,
                        it.nightRange?.min ?: 7,
                        it.nightRange?.max ?: 12
                    )
                }

            // Uses the same keys that onViewCreated reads from its arguments, so the activity can
            // reopen this screen on the same page and model.
            val intent = Intent()
            intent.putExtra("key_date_part", binding.vpDate.currentItem)
            intent.putExtra("key_date_model", it)
            parentActivity.passDataForResult(Activity.RESULT_OK, REQUEST_CODE, intent)
        }
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // Screenshots are reported only while resumed, and they are labelled by the visible page.
        if (isResumed)
            super.onScreenShotDetected(
                uri, {
                    statisticsTool.screenshotEvent(if (binding.vpDate.currentItem == 0) "Search - Date" else "Search - Duration")
                })
    }

    companion object {
        const val DATE_TYPE = "DateFragment_type"
        const val REQUEST_CODE = 105
        const val REQUEST_CODE_HOTELS = 1051
        /**
         * The optional callback runs before the fragment is created. The returned fragment has no
         * arguments, and onViewCreated calls requireArguments, so callers must set them.
         */
        fun newInstance(unit: (() -> Unit)? = null): DateSearchFragment {
            unit?.invoke()
            return DateSearchFragment()
        }
    }
}
