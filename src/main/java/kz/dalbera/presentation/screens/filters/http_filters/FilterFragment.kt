/*
 * Shows the search filter screen and returns the user's choices to the calling activity. On
 * creation it reads the search id and type from the arguments and asks the activity-scoped view
 * model to load hotel or tour filters. It also copies any earlier selections (chosen values, smart
 * tags, price range) into that view model. When filters arrive, `handelFilters` builds the list
 * adapter once, and the adapter writes each change back into the view model. The screen stays in a
 * skeleton loading state, with the button disabled and reset off, until that first result. On
 * confirm, `onFilter` sends analytics, packs the view model state into a result intent and
 * finishes the activity.
 */
package kz.dalbera.presentation.screens.filters.http_filters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import java.io.Serializable
import kotlinx.coroutines.flow.update
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.tags.HttpHotelSmartFiltersSearchParams
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentFilterBinding
import kz.dalbera.presentation.adapters.HttpFilterAdapter
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.filter.http.HttpFiltersModel
import kz.dalbera.presentation.screens.filters.FilterActivityInterface
import kz.dalbera.presentation.screens.filters.http_filters.analytic.FilterAnalyticsLogger
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Must be hosted by `FilterActivity`, which also implements `FilterActivityInterface`, because
 * `parentActivity` and `onFilterLoadState` cast the host to both.
 */
class FilterFragment : BaseAppFragment<FragmentFilterBinding>(FragmentFilterBinding::inflate) {
    private var filterAdapter: HttpFilterAdapter? = null
    private var isFromTour = false

    /**
     * Starts high and is only ever lowered, in `getFilterForAnalytic`, to the smallest `minPrice`
     * among matched filter values. For example, matches priced 45000 and 30000 leave it at 30000.
     */
    var minFilterPrice = 100_000_000

    /**
     * Scoped to the host activity, so the chosen filters, smart filters and price range live as
     * long as the activity, not this fragment's view.
     */
    private val viewModel: HttpFilterViewModel by activityViewModel()
    private val preferences: HtKzAppPreferences by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val filterAnalyticLogger: FilterAnalyticsLogger by inject()
    private val dateToolV2: DateToolV2 by inject()

    private var filterAvailablePrice: FilterPriceModel? = null

    /**
     * Built lazily, so `getString` runs only once the fragment is attached, and the same instance
     * is reused by `onResume` and `onFilter`. The top button clears the stored tour search end
     * time and finishes with `RESULT_OK` and the `key_tour_become_old` flag instead of any filter
     * data.
     */
    private val refreshToursDialog: TwoActionBottomDialog by lazy {
        TwoActionBottomDialog.build(
            getString(R.string.found_tours_may_be_out_of_date),
            getString(R.string.refresh_the_page_to_view_current_tours),
            getString(R.string.update_string)
        ).apply {
            onTopButtonClick = {
                preferences.clearTourSearchLastTimeEnd()
                requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("key_tour_become_old", true)
                })
                requireActivity().finish()
            }
        }
    }

    /**
     * Lazy, so the cast happens on first use after attach; a host of another type would throw
     * `ClassCastException` there.
     */
    private val parentActivity by lazy {
        requireActivity() as FilterActivity
    }

    companion object {
        /**
         * The bundle carries `ID_RESEARCH`, `TYPE_RESEARCH`, `IS_HOTEL`, `KEY_FROM_TOUR`,
         * `key_has_child` and the optional earlier selections read in `onViewCreated`.
         */
        fun newInstance(bundle: Bundle?): FilterFragment {
            val fragment = FilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            arguments?.apply {
                // A missing id becomes an empty string, which is still passed to the loader.
                val searchId = getString("ID_RESEARCH", "")
                Log.e("kosua-http", "searchId >> ${getInt("TYPE_RESEARCH")}")
                // Only `TYPE_TOUR` uses the tour loader. `TYPE_HOTEL`, any other value, and 0
                // (what `getInt` returns when the key is absent) all use the hotel loader.
                when (getInt("TYPE_RESEARCH")) {
                    FilterActivity.TYPE_HOTEL -> {
                        viewModel.loadFilters(searchId, getBoolean("IS_HOTEL"))
                    }

                    FilterActivity.TYPE_TOUR -> {
                        viewModel.loadFiltersTour(searchId, getBoolean("IS_HOTEL"))
                    }

                    else -> {
                        viewModel.loadFilters(searchId, getBoolean("IS_HOTEL"))
                    }
                }

                isFromTour = getBoolean("KEY_FROM_TOUR")
            }


            // `handelFilters` receives each emitted filters model; failures go to the base class
            // handler.
            failure(viewModel.failure, ::handleFailure)
            observe(viewModel.filtersLiveData, ::handelFilters)

            // Earlier selections passed in by the caller are put into the view model, where
            // `handelFilters` and `onFilter` read them.
            arguments?.apply {
                if (containsKey("key_filter_result_model")) {
                    val chosenFilter = getSerializable("key_filter_result_model") as Map<String, List<Any>>
                    viewModel.chosenFilter = chosenFilter
                }

                if (containsKey("key_smartfilter_selected")) {
                    // From Android 13 the type-checked `getParcelable` is used. Both branches end
                    // in empty params when nothing usable is stored.
                    val selectedSmartFilters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("key_smartfilter_selected", HttpHotelSmartFiltersSearchParams::class.java)
                    } else {
                        getParcelable<HttpHotelSmartFiltersSearchParams>("key_smartfilter_selected")
                            ?: HttpHotelSmartFiltersSearchParams()
                    }

                    viewModel.smartFilters = selectedSmartFilters ?: HttpHotelSmartFiltersSearchParams()
                }

                // Entered if either key exists. The missing one reads as 0, so passing only a max
                // of 50000 restores the range 0..50000.
                if (containsKey("key_price_range_selected_min") || containsKey(
                        "key_price_range_selected_max"
                    )
                ) {
                    val selectedPriceRangeMin =
                        getInt("key_price_range_selected_min")
                    val selectedPriceRangeMax =
                        getInt("key_price_range_selected_max")
                    viewModel.stateOfPriceRangeFilter.update {
                        it.copy(
                            currentLeft = selectedPriceRangeMin,
                            currentRight = selectedPriceRangeMax
                        )
                    }
                }
            }

            // The skeleton stays until `handelFilters` calls `onFilterLoadState`.
            onFilterLoadingState()

            if (isFromTour) {
                btFilter.text = getString(R.string.show_tours_string)
            } else {
                btFilter.text = getString(R.string.show_hotels)
            }

            btFilter.onSingleClick(::onFilter)
        }
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent(
            "Listing - Filters", "FilterFragment"
        )
        // Checked on every resume, so returning to the screen after the tour search expired shows
        // the refresh dialog.
        if (isTourBecomeOld()) {
            refreshToursDialog.show(childFragmentManager)
        }
    }

    /**
     * -1 means no end time is stored. For example, an end of 1000 with now at 2000 gives true,
     * while -1 gives false.
     */
    private fun isTourBecomeOld(): Boolean = preferences.getTourSearchLastTimeEnd() < dateToolV2.getCurrentTimeInMillis() &&
            preferences.getTourSearchLastTimeEnd() != -1L

    /**
     * Shows three skeleton rows, dims and disables the confirm button to 25% opacity, and turns
     * reset off in the host.
     */
    private fun onFilterLoadingState() = with(binding) {
        sfkSkeletonFilter.visible()
        flGradientFilter.visible()
        btFilter.isEnabled = false
        btFilter.alpha = 0.25f
        parentActivity.isResetEnable(false)
        rvFilter.adapter =
            SkeletonAdapter(SkeletonAdapter.SkeletonType.FILTER_ITEM, 3)
    }

    /**
     * The reset callback is registered here, so reset is offered only once filters are on screen.
     */
    private fun onFilterLoadState() = with(binding) {
        sfkSkeletonFilter.gone()
        flGradientFilter.gone()
        parentActivity.isResetEnable(true)
        (requireActivity() as FilterActivityInterface).setOnResetFilter(
            ::onResetFilter
        )
        btFilter.alpha = 1f
        btFilter.isEnabled = true
    }

    /**
     * Re-checks staleness so tour filters are never returned for an expired search. Otherwise it
     * reports analytics and returns the result.
     */
    private fun onFilter() {
        if (isTourBecomeOld()) {
            refreshToursDialog.show(childFragmentManager)
        } else {
            with(binding) {
                logUnlimited(viewModel.chosenFilter.toString())
                // Turns chosen raw values into display labels per key, for analytics only; the
                // returned data comes from `filterValues`.
                val selectedFilterMixed = reverseFilterMixed(viewModel.chosenFilter)

                // Tour searches report only meals and airlines. Hotel searches report every group
                // plus the price range and smart tag names.
                if (isFromTour) {
                    val listMeals =
                        selectedFilterMixed["mealIds"]?.joinToString().orEmpty()
                    val listAirCompanies = selectedFilterMixed["airlines"]?.joinToString().orEmpty()

                    statisticsTool.selectToursFilters(
                        listMeals,
                        listAirCompanies,
                    )
                } else {
                    val listRatings = selectedFilterMixed["ratings"]?.joinToString().orEmpty()
                    val listNightsCount = selectedFilterMixed["nightsList"]?.joinToString().orEmpty()
                    val listLocations = selectedFilterMixed["regionsIds"]?.joinToString().orEmpty()
                    val listMeals = selectedFilterMixed["mealIds"]?.joinToString().orEmpty()
                    val listStars = selectedFilterMixed["stars"]?.joinToString().orEmpty()
                    val listAirCompanies = selectedFilterMixed["airlines"]?.joinToString().orEmpty()
                    val listChildrenServices = selectedFilterMixed["childServices"]?.joinToString().orEmpty()
                    val listHotelServices = selectedFilterMixed["hotelServices"]?.joinToString().orEmpty()
                    val listBeachNames = selectedFilterMixed["beachTypes"]?.joinToString().orEmpty()
                    val listBeachLineNames = selectedFilterMixed["seaLines"]?.joinToString().orEmpty()
                    // The price bounds come from the shared range state that the adapter edits,
                    // not from the loaded prices.
                    val textMin = viewModel.stateOfPriceRangeFilter.value.currentLeft.toString()
                    val textMax = viewModel.stateOfPriceRangeFilter.value.currentRight.toString()
                    val ratings = selectedFilterMixed["stars"]?.joinToString().orEmpty()
                    val smartTags: String = viewModel.getChosenSmartTagsName().orEmpty()

                    statisticsTool.selectHotelsFilters(
                        listRatings,
                        listNightsCount,
                        listLocations,
                        listMeals,
                        listStars,
                        listAirCompanies,
                        listChildrenServices,
                        listHotelServices,
                        listBeachNames,
                        listBeachLineNames,
                        textMin,
                        textMax,
                        ratings,
                        smartTags
                    )
                }

                // The result holds the chosen values trimmed to what was loaded, the smart filter
                // params, both price bounds, and the loaded prices, which are null if filters
                // never arrived.
                val intent = Intent().apply {
                    val filterResult =
                        arguments?.getSerializable("key_filter_result_model") as Map<*, *>?
                            ?: emptyMap<String, List<Any>>()

                    logUnlimited(viewModel.chosenFilter.toString())
                    val priceRange = viewModel.stateOfPriceRangeFilter.value

                    // A null selection is sent as an empty map.
                    putExtra("key_filter_result_model", filterValues(viewModel.chosenFilter ?: emptyMap()) as Serializable)
                    putExtra("key_smartfilter_selected", viewModel.smartFilters as Parcelable)
                    putExtra("key_price_range_selected_max", priceRange.currentRight as Serializable?)
                    putExtra("key_price_range_selected_min", priceRange.currentLeft as Serializable?)
                    putExtra("key_available_prices", viewModel.filtersLiveData.value?.prices as Parcelable?)
                }

                // Closes the whole filter activity with the result set just above.
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
    }

    /**
     * Builds a label set per chosen key. A null map gives an empty result, and a key with no
     * loaded group gives an empty set.
     */
    fun reverseFilterMixed(oldFilter: Map<String, List<Any>>?): Map<String, Set<String>> {
        val reverseFilterResult: MutableMap<String, Set<String>> = mutableMapOf()
        oldFilter?.forEach { (key, value) ->
            reverseFilterResult[key] = getFilterForAnalytic(key, value)
        }
        return reverseFilterResult
    }

    /**
     * Finds the loaded group whose `filterKey` equals `key` and keeps its values whose `strVal` is
     * among the chosen values. Ratings report the raw `strVal`; other groups report `viewValue`
     * unless it is null or blank, then `strVal`. For example, chosen "2" matching a value labelled
     * "Breakfast" yields "Breakfast". Before filters load, the result is an empty set.
     */
    private fun getFilterForAnalytic(key: String, value: List<Any>): Set<String> {
        return (viewModel.filtersLiveData.value?.filters?.firstOrNull { httpModels -> httpModels.filterKey == key }?.values?.filter {
            (value as ArrayList<*>).contains(it.filterValue.strVal)
        })
            ?.map {
                if (it.minPrice < minFilterPrice) minFilterPrice = it.minPrice

                if (key == "ratings")
                    it.filterValue.strVal.orEmpty()
                else
                    it.viewValue.takeUnless { viewValue -> viewValue.isNullOrBlank() } ?: it.filterValue.strVal.orEmpty()
            }
            ?.toMutableSet() ?: mutableSetOf()
    }

    // Keeps only the chosen values that are still offered by the loaded filters
    private fun filterValues(map1: Map<String, List<Any>>)
            : Map<String, List<Any?>> {
        // A linked map keeps the chosen keys in their original order. Keys without a loaded group
        // are dropped, and `intersect` removes duplicates and values no longer offered, comparing
        // against `getValue()`. For example, chosen stars 3, 5 and 9 with 3, 4 and 5 offered
        // become 3 and 5.
        val newMap = linkedMapOf<String, List<Any?>>()
        val httpFiltersModel = viewModel.filtersLiveData.value

        map1.keys.forEach { key ->
            val filterHead = httpFiltersModel?.filters?.firstOrNull { it.filterKey == key }
            if (filterHead != null) {
                newMap[key] = map1[key]
                    ?.intersect(filterHead.values.map { it.filterValue.getValue() }.toSet())
                    ?.toMutableList()
                    ?: emptyList()
            }
        }

        return newMap
    }

    /**
     * Clears the selection in the view model and marks every smart tag unselected in place. It
     * then resets the price range to its full min..max and redraws the whole list, since every row
     * may have changed.
     */
    private fun onResetFilter() {
        filterAnalyticLogger.clearFiltersEvent(isFromTour)

        viewModel.clearChosenFilter()

        filterAdapter?.selectedSmartTagsId = (
            viewModel.allSmartTags?.map {
                it.isSelected = false
                it
            } ?: emptyList()
        )

        filterAdapter?.let { adapter ->
            adapter.priceRangeState?.update {
                it.copy(currentLeft = it.minValue, currentRight = it.maxValue)
            }
        }

        filterAdapter?.notifyDataSetChanged()
    }

    /**
     * The adapter is created on the first model only. Later models just refresh its items, so
     * selections made in the adapter are kept.
     */
    private fun handelFilters(filterModel: HttpFiltersModel?) {
        // Defaults to false when the argument is absent.
        val hasChild = arguments?.getBoolean("key_has_child") ?: false

        with(binding) {
            filterModel?.let {
                if (rvFilter.adapter !is HttpFilterAdapter) {
                    // Marks each tag selected if its id is in the view model's smart filters; this
                    // mutates the tag objects themselves.
                    val smartTags = it.smartTags?.tags?.map { itSmart ->
                        itSmart.isSelected = viewModel.smartFilters.tagsIds.contains(itSmart.id)
                        itSmart
                    } ?: emptyList()
                    val filters = it.filters
                    val currency: String = preferences.getCurrency()

                    filterAdapter = HttpFilterAdapter(
                        filters,
                        currency,
                        imageUrlProviderTool,
                        smartTags = viewModel.allSmartTags ?: emptyList(),
                        prices = it.prices,
                        isHaveChild = hasChild,
                        priceRangeState = viewModel.stateOfPriceRangeFilter
                    ).apply {
                        selectedSmartTagsId = smartTags
                        // Each adapter callback writes straight into the view model, so `onFilter`
                        // and `onResetFilter` always see the latest choices.
                        smartFiltersSelected = { chose ->
                            viewModel.smartFilters = (
                                viewModel.smartFilters.copy(
                                    tagsIds = chose
                                )
                            )
                        }
                        // The adapter starts from the restored selection when one exists;
                        // otherwise it keeps its own starting data.
                        if (viewModel.chosenFilter != null)
                            filtersData = (
                                viewModel.chosenFilter as MutableMap<String, MutableList<Any>>
                            )
                    }.also { newAdapter ->
                        rvFilter.adapter = newAdapter
                        // Replaces the whole chosen map on every change made in the list.
                        newAdapter.setFilterAction { chose ->
                            Log.d("kosua", "filterAdapter?.setFilterAction >> $chose")
                            viewModel.chosenFilter = chose
                        }
                    }
                } else {
                    filterAdapter?.setFilterItemsNotify(it.filters)
                }
            }

            // Runs even when the model is null, so the screen leaves the loading state either way.
            onFilterLoadState()
        }
    }

    /**
     * Shows the error dialog; its action only hides the dialog.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            hideDialog()
        }
    }

    /**
     * Screenshots are reported only while the screen is resumed, under a hotel or tour screen
     * name.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                with(binding) {
                    val screenName = if (!isFromTour) "Listing - Filters" else "Tours listing - Filters"
                    statisticsTool.screenshotEvent(screenName)
                }
            }
        }
    }
}
