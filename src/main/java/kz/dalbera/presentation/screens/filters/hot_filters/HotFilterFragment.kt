/*
 * Shows filter choices for a tour search in a list and sends the chosen filter back to the calling
 * activity as its result. onViewCreated restores the search params and any chosen filter into
 * HotFilterViewModel, from saved state or arguments, and asks it to load filters. Each filter list
 * the view model emits rebuilds the adapter, and every change in the adapter goes back to the view
 * model through setFilter. onSaveInstanceState and onFilter write the same keys that onViewCreated
 * reads. A reset from the host activity clears the selection and loads the filters again.
 */
package kz.dalbera.presentation.screens.filters.hot_filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.observe
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentHotFilterBinding
import kz.dalbera.presentation.adapters.FilterAdapter
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.filters.FilterActivityInterface
import kz.dalbera.presentation.screens.filters.default_filters.FilterViewModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotFilterFragment :
    BaseAppFragment<FragmentHotFilterBinding>(FragmentHotFilterBinding::inflate) {

    private val viewModel: HotFilterViewModel by viewModel()
    private val sharedViewModel: FilterViewModel by activityViewModel()
    private val preferences: HtKzAppPreferences by inject()
    private var filterAdapter: FilterAdapter? = null
    /**
     * Read only from arguments, never from saved state, and laid onto every loaded FilterModel as
     * its price range.
     */
    private var filterAvailablePrice: FilterPriceModel? = null
    private val statisticsTool: StatisticsTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.failure, ::handleFailure)
        observe(viewModel.filterLiveData, ::handelFilters)

        // On first creation arguments are required: requireArguments throws if newInstance was
        // given a null bundle. A recreated screen reads the saved state, and the price read
        // uses arguments and tolerates a missing key.
        val state = savedInstanceState ?: requireArguments()
        viewModel.setTourSearchParams(
            state.getParcelable<TourSearchParamsModel?>(
                "key_tour_search_params"
            )
        )
        val filterResult =
            state.getParcelable<FilterResultModel?>("key_filter_result_model")
        // When the filter list arrives, handelFilters reads chosenFilter, so a selection restored
        // here is what the adapter starts from.
        viewModel.loadFilters(-1)
        if (filterResult != null) {
            viewModel.setFilter(filterResult)
        }
        filterAvailablePrice =
            arguments?.getParcelable<FilterPriceModel?>("key_filter_available_price")

        binding.btFilter.onSingleClick(::onFilter)
        (requireActivity() as FilterActivityInterface).setOnResetFilter(::onResetFilter)
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent("Listing - Filters", "HotFilterFragment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the reads in onViewCreated, so a recreated screen gets back the same
        // search params and selection.
        outState.putParcelable("key_tour_search_params", viewModel.searchParams)
        outState.putParcelable("key_filter_result_model", viewModel.chosenFilter)
    }

    private fun onFilter() {
        val intent = Intent().apply {
            putExtra("key_filter_result_model", viewModel.chosenFilter)
            putExtra("key_tour_search_params", viewModel.searchParams)
            // Carries the same keys as the saved state, plus a flag that the filter was applied
            // from this screen.
            putExtra("KEY_APPLIED_SIMPLE_FILTER", true)
        }
        // The result is set before finish so the caller gets RESULT_OK with these extras.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun onResetFilter() {
        // The selection is cleared before reloading, so the rebuilt adapter starts from a fresh
        // FilterResultModel for the loaded category.
        viewModel.clearChosenFilter()
        viewModel.loadFilters(-1)
    }

    private fun handelFilters(filterModel: FilterModel?) {
        filterModel?.let {
            // Replaces the price range on each emitted model, and falls back to a default
            // FilterPriceModel when no price was passed in.
            filterModel.priceRange = filterAvailablePrice ?: FilterPriceModel()
            // A new adapter is built for every emission and replaces the one shown before.
            filterAdapter = FilterAdapter(
                requireContext(),
                filterModel,
                viewModel.chosenFilter ?: FilterResultModel(filterModel.category),
                preferences.getCurrency(),
                imageUrlProviderTool,
            ).apply {
                // Each selection change updates chosenFilter, which is what onFilter returns and
                // onSaveInstanceState stores.
                setFilterAction { newFilterModel ->
                    viewModel.setFilter(newFilterModel)
                }
            }

            binding.rvFilter.adapter = filterAdapter
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments, read for key_tour_search_params,
         * key_filter_result_model and key_filter_available_price.
         */
        fun newInstance(bundle: Bundle?): HotFilterFragment {
            return HotFilterFragment().apply {
                arguments = bundle
            }
        }
    }
}
