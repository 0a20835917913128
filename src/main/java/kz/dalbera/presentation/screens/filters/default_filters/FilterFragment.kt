/*
 * Shows the filter list for a hotel or tour search and, when the filter button is pressed, returns
 * the chosen filter to the activity that opened it. onViewCreated reads the launch arguments,
 * pushes the search params and any earlier filter into the view model, and starts loadFilters.
 * Each FilterModel that filterLiveData emits goes through handelFilters. The first emission builds
 * a FilterAdapter and later ones refresh it. The view model is scoped to the activity, so
 * chosenFilter and filterLiveData are shared with the host FilterActivity, while isFromTour
 * changes the button text, which lists are shown and how reset behaves.
 */
package kz.dalbera.presentation.screens.filters.default_filters

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentFilterBinding
import kz.dalbera.presentation.adapters.FilterAdapter
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.filters.FilterActivityInterface
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

/**
 * Screen of the filter flow, hosted only by FilterActivity because parentActivity casts to it.
 */
class FilterFragment : BaseAppFragment<FragmentFilterBinding>(FragmentFilterBinding::inflate) {

    companion object {

        /**
         * The bundle becomes the fragment arguments unchanged. A null bundle leaves isFromTour
         * false and seeds nothing into the view model.
         */
        fun newInstance(bundle: Bundle?) : FilterFragment {
            val fragment = FilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy so the cast runs only after the fragment is attached. Any other host activity throws
     * ClassCastException on first use.
     */
    private val parentActivity by lazy {
        requireActivity() as FilterActivity
    }

    /**
     * Activity-scoped, so filter selections made here stay in the same view model instance the
     * activity and its other fragments see.
     */
    private val viewModel: FilterViewModel by activityViewModel()
    /**
     * Stays null until the first non-null FilterModel reaches handelFilters. Later emissions
     * update this instance instead of creating a new one.
     */
    private var filterAdapter: FilterAdapter? = null
    /**
     * Written into priceRange of every emitted FilterModel. When the argument is missing, an empty
     * FilterPriceModel is used instead.
     */
    private var filterAvailablePrice: FilterPriceModel? = null
    /**
     * Stays false unless the arguments set it, which also makes reset keep the preset tour params.
     */
    private var isFromTour: Boolean = false

    private val preferences: HtKzAppPreferences by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(viewModel) {
                // Failures go to handleFailure and filter emissions to handelFilters. Both are
                // registered before the view model is seeded or loaded.
                failure(failure, ::handleFailure)
                observe(filterLiveData, ::handelFilters)
                arguments?.let {
                    // getBoolean returns false when the key is absent.
                    isFromTour = it.getBoolean("from_tour_flag")

                    val mSearchParams =
                            it.getParcelable<TourSearchParamsModel>("key_tour_search_params")
                    // Only a present value is passed on. A missing key leaves whatever search
                    // params the shared view model already holds.
                    mSearchParams?.let { params ->
                        setTourSearchParams(params)
                    }


                    val mFilterResultModel =
                            it.getParcelable<FilterResultModel>("key_filter_result_model")
                    // Restores a filter chosen earlier, so the list opens with those selections.
                    mFilterResultModel?.let { model ->
                        setFilter(model)
                    }

                    // Stored here rather than in the view model, so it is applied per emission in
                    // handelFilters.
                    filterAvailablePrice =
                            it.getParcelable<FilterPriceModel>("key_filter_available_price")

                }

                if (isFromTour) {
                    btFilter.setText(R.string.show_tours_string)
                } else {
                    btFilter.setText(R.string.show_hotels)
                }


                // While the search has not reached FINISH_STATE, the skeleton is shown and the
                // button disabled until handelFilters calls onFilterLoadState. If the activity
                // reports no loading running, the view model is asked to check the network.
                if (lastLoadingState != Const.SearchState.FINISH_STATE) {
                    onFilterLoadingState()
                    Timber.tag("WebSocketConnection").v("not finished")
                    if (!parentActivity.isLoadingRunning()) {
                        Timber.tag("WebSocketConnection").v("service is shutdown")
                        viewModel.checkNetworkConnection()
                    }

                }
                // Runs whether or not the search has finished.
                loadFilters(-1)
                btFilter.onSingleClick {
                    onFilter()
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen counts again.
        statisticsTool.screenViewEvent("Listing - Filters", "FilterFragment")
    }

    /**
     * Swapping in a SkeletonAdapter of three filter rows means the next handelFilters call sees no
     * FilterAdapter and builds a new one. The button is dimmed to 0.25 alpha and disabled, and
     * reset is turned off in the activity.
     */
    private fun onFilterLoadingState() = with(binding) {
        sfkSkeletonFilter.visible()
        flGradientFilter.visible()
        btFilter.isEnabled = false
        btFilter.alpha = 0.25f
        parentActivity.isResetEnable(false)

        with(rvFilter) {
            adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.FILTER_ITEM, 3)
        }

    }

    /**
     * Undoes onFilterLoadingState. It also re-registers the reset callback each time, which
     * happens on every filter emission.
     */
    private fun onFilterLoadState() = with(binding) {
        sfkSkeletonFilter.gone()
        flGradientFilter.gone()
        parentActivity.isResetEnable(true)
        (requireActivity() as FilterActivityInterface).setOnResetFilter {
            onResetFilter()
        }
        btFilter.alpha = 1.0f
        btFilter.isEnabled = true
    }

    /**
     * First joins every selected set into a comma-separated string for the statistics event, then
     * returns the chosen filter to the caller. For example, ratingSet {4, 5} gives "4, 5". A null
     * filter or an empty set gives "".
     */
    private fun onFilter() {

        val filterRes = viewModel.chosenFilter

        val rating = StringBuilder()
        filterRes?.ratingSet?.forEach {
            rating.append(if (rating.isEmpty()) it else ", $it")
        }

        val nights = StringBuilder()
        filterRes?.nightsSet?.forEach {
            nights.append(if (nights.isEmpty()) it else ", $it")
        }

        // Region ids are turned into names through the current filterLiveData regionList. An id
        // with no match appends the text null, because the looked-up name is null.
        val regions = StringBuilder()
        filterRes?.regionsIdSet?.forEach {
            regions.append(
                if (regions.isEmpty()) viewModel.filterLiveData.value?.regionList?.firstOrNull { x -> x.id == it }
                    ?.name else ", " + viewModel.filterLiveData.value?.regionList?.firstOrNull { x -> x.id == it }?.name
            )
        }

        val meals = StringBuilder()
        // Meal ids are resolved to names through mealData in the same way as regions.
        filterRes?.mealsIdSet?.forEach {
            meals.append(
                if (meals.isEmpty()) viewModel.filterLiveData.value?.mealData?.firstOrNull { x -> x.mealId == it }
                    ?.name else ", " + viewModel.filterLiveData.value?.mealData?.firstOrNull { x -> x.mealId == it }?.name
            )
        }

        val hotelClass = StringBuilder()
        filterRes?.hotelClassSet?.forEach {
            hotelClass.append(if (hotelClass.isEmpty()) it else ", $it")
        }

        // Star ratings are reported together with the hotel classes
        filterRes?.starsSet?.forEach {
            hotelClass.append(if (hotelClass.isEmpty()) it else ", $it")
        }

        val airlines = StringBuilder()
        // Airline codes are mapped to airline names from airlinesList.
        filterRes?.airlineCodeSet?.forEach {
            airlines.append(
                if (airlines.isEmpty()) viewModel.filterLiveData.value?.airlinesList?.firstOrNull { x -> x.code == it }
                    ?.name else ", " + viewModel.filterLiveData.value?.airlinesList?.firstOrNull { x -> x.code == it }?.name
            )
        }

        val childrenServices = StringBuilder()
        filterRes?.childrenServicesSet?.forEach {
            childrenServices.append(
                if (childrenServices.isEmpty()) it else ", $it"
            )
        }

        val services = StringBuilder()
        filterRes?.servicesSet?.forEach {
            services.append(
                if (services.isEmpty()) it else ", $it"
            )
        }

        val beachType = StringBuilder()
        filterRes?.beachTypeSet?.forEach {
            beachType.append(
                if (beachType.isEmpty()) it else ", $it"
            )
        }

        val seaLine = StringBuilder()
        filterRes?.seaLineSet?.forEach {
            seaLine.append("").append(if (seaLine.isEmpty()) it else ", $it")
        }

        // toString on a nullable value, so a null chosenFilter or price gives the text "null".
        val minPrice = viewModel.chosenFilter?.minPrice.toString()
        val maxPrice = viewModel.chosenFilter?.maxPrice.toString()

        statisticsTool.selectHotelsFilters(
            rating.toString(),
            nights.toString(),
            regions.toString(),
            meals.toString(),
            hotelClass.toString(),
            airlines.toString(),
            childrenServices.toString(),
            services.toString(),
            beachType.toString(),
            seaLine.toString(),
            minPrice,
            maxPrice
        )
        // Result extras: the chosen filter, the current search params, and a flag that is always
        // true on this path.
        val intent = Intent()
        intent.putExtra("key_filter_result_model", viewModel.chosenFilter)
        intent.putExtra("key_tour_search_params", viewModel.searchParams)

        intent.putExtra("KEY_APPLIED_SIMPLE_FILTER", true)

        val selectedRegionsIdSet = viewModel.chosenFilter?.regionsIdSet
        if (selectedRegionsIdSet != null) {

            // The single-city name is added only when exactly one region is selected. Its name
            // comes from the adapter's items rather than from filterLiveData.
            if (selectedRegionsIdSet.size == 1) {
                val selectedRegionId = selectedRegionsIdSet.first()

                val selectedRegion =
                    filterAdapter?.getFilterItems()?.firstOrNull { it.regionModel?.id == selectedRegionId }?.regionModel?.name
                intent.putExtra("KEY_SELECTED_CITY_IF_NEEDE", selectedRegion)
            }

            // Regions are collected in the order of the selected set, and ids missing from
            // regionList are skipped. When regionsIdSet is null, neither region extra is added.
            val selectedRegionsList = arrayListOf<RegionModel>()
            selectedRegionsIdSet.forEach {
                val region = viewModel.filterLiveData.value?.regionList?.firstOrNull { x -> x.id == it }
                region?.let {
                    selectedRegionsList.add(it)
                }
            }
            intent.putExtra("KEY_SELECTED_REGIONS", selectedRegionsList)
        }
        // RESULT_OK with the intent, then finish, returns control to the caller of FilterActivity.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Clears the selection and reloads. For tours, the params and filter from the arguments are
     * applied again, so the preset tour filter comes back. For hotels, nothing is restored.
     */
    private fun onResetFilter() {

         viewModel.clearChosenFilter()

        if(isFromTour)
        {
            arguments?.let {

                val mSearchParams =
                    it.getParcelable<TourSearchParamsModel>("key_tour_search_params")
                mSearchParams?.let { params ->
                    viewModel.setTourSearchParams(params)
                }


                val mFilterResultModel =
                    it.getParcelable<FilterResultModel>("key_filter_result_model")
                mFilterResultModel?.let { model ->
                    viewModel.setFilter(model)
                }

            }

        }

        viewModel.loadFilters(-1)
    }

    /**
     * Called for each filterLiveData emission. It builds the adapter on the first one and
     * refreshes the existing adapter afterwards. A null FilterModel only switches the screen out
     * of the loading state.
     */
    private fun handelFilters(filterModel: FilterModel?) {
        
        with(binding) {

            onFilterLoadState()
            with(viewModel) {
                // Overwrites whatever price range the view model produced with the range passed in
                // the arguments.
                filterModel?.priceRange = filterAvailablePrice ?: FilterPriceModel()

                if (filterModel != null) {
                    with(filterModel) {
                        // True on first load and after onFilterLoadingState put the skeleton
                        // adapter back.
                        if (rvFilter.adapter !is FilterAdapter) {
                            // Tours only offer meal and airline filters
                            if (isFromTour) {
                                mealData = arguments?.getParcelableArrayList<MealModel>(
                                        "key_filter_meal_list"
                                )?.toList() ?: emptyList()
                                airlinesList = arguments?.getParcelableArrayList<AirlinesModel>(
                                        "KEY_FILTER_AIRLINE_MODEL"
                                )?.toList() ?: emptyList()
                                regionList = emptyList()
                                beachTypesList = emptyList()
                                nightsList = emptyList()
                                hotelClassList = emptyList()
                                childrenServices = emptyList()
                                seaDistanceList = emptyList()
                                ratingsList = emptyList()
                                starList = emptyList()
                                services = emptyList()

                                // When meals were preselected, the meal list is narrowed to them.
                                // For example, meals [BB, HB, AI] with selected {HB} leave only
                                // HB.
                                if (getSelectedFilter()?.mealsIdSet?.isNotEmpty() == true) {
                                    mealData = mealData.filter {
                                        getSelectedFilter()?.mealsIdSet!!.contains(
                                                it.mealId
                                        )
                                    }.toMutableList()
                                }
                            }

                            // The tour adapter also gets two flags. Each is true when no airline
                            // or no meal selection was preset.
                            filterAdapter = if (isFromTour) {
                                FilterAdapter(
                                        requireContext(),
                                        filterModel,
                                        chosenFilter ?: FilterResultModel(filterModel.category),
                                        preferences.getCurrency(),
                                        imageUrlProviderTool,
                                        getSelectedFilter()?.airlineCodeSet.isNullOrEmpty(),
                                        getSelectedFilter()?.mealsIdSet.isNullOrEmpty()
                                )
                            } else {
                                FilterAdapter(
                                        requireContext(),
                                        filterModel,
                                        chosenFilter ?: FilterResultModel(filterModel.category),
                                        preferences.getCurrency(),
                                        imageUrlProviderTool
                                )
                            }

                            rvFilter.adapter = filterAdapter
                            // Each selection change in the adapter is passed to
                            // viewModel.setFilter. onFilter later reads the result from
                            // chosenFilter.
                            filterAdapter?.setFilterAction { filter ->
                                viewModel.setFilter(filter)
                            }

                        } else {
                            // Refresh path. It derives the tour lists the same way, but on API 33
                            // and above it uses the typed getParcelableArrayList overload.
                            if (isFromTour) {
                                mealData = arguments?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getParcelableArrayList("key_filter_meal_list", MealModel::class.java)
                                    } else {
                                        it.getParcelableArrayList<MealModel>("key_filter_meal_list")
                                    }
                                }?.toList() ?: emptyList()
                                if (getSelectedFilter()?.mealsIdSet?.isNotEmpty() == true) {
                                    mealData = mealData.filter {
                                        getSelectedFilter()?.mealsIdSet!!.contains(
                                                it.mealId
                                        )
                                    }.toMutableList()
                                }
                                airlinesList = arguments?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getParcelableArrayList("KEY_FILTER_AIRLINE_MODEL", AirlinesModel::class.java)
                                    } else {
                                        it.getParcelableArrayList<AirlinesModel>("KEY_FILTER_AIRLINE_MODEL")
                                    }
                                }?.toList() ?: emptyList()
                                regionList = emptyList()
                                beachTypesList = emptyList()
                                nightsList = emptyList()
                                hotelClassList = emptyList()
                                childrenServices = emptyList()
                                seaDistanceList = emptyList()
                                ratingsList = emptyList()
                                starList = emptyList()
                                services = emptyList()
                            }

                            if (isFromTour) {
                                // Tours copy only the selected meal and airline sets into the
                                // adapter's existing filter, then rebind the items.
                                filterAdapter?.getFilter()?.let {
                                    it.mealsIdSet = getSelectedFilter().mealsIdSet

                                    it.airlineCodeSet = getSelectedFilter().airlineCodeSet
                                }
                                filterAdapter?.setFilterItemsNotify(
                                    requireContext(), filterModel
                                )


                            } else {
                                // Hotels replace the adapter's filter with chosenFilter, or an
                                // empty one, before rebinding, so the rows match the view model.
                                filterAdapter?.setFilter(
                                    chosenFilter ?: FilterResultModel(filterModel.category))
                                filterAdapter?.setFilterItemsNotify(
                                    requireContext(), filterModel
                                )
                            }

                        }


                    }
                }
            }

        }
    }

    /**
     * Shows the error dialog. Its callback only hides the dialog and does not retry.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel,
                callback = {
                    hideDialog()
                })
    }
}
