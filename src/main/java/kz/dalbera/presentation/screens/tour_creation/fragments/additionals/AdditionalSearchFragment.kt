/*
 * Lets the user pick hotel star ratings or meal types for a tour search and returns the choice to
 * the hosting TourCreationActivity. onViewCreated reads the fragment type argument, stores a
 * matching request code and asks the view model to load stars or meals. The observed LiveData
 * feeds handleStarsList or handleMealsList, which wrap each item and pass the list to
 * provideAdapter, where earlier choices from the arguments are marked as selected. When the
 * adapter reports a selection, onSelectAction builds a result intent keyed by the stored request
 * code, so it relies on onViewCreated having run first.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.additionals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.databinding.FragmentAdditionalSearchBinding
import kz.dalbera.presentation.adapters.AdditionalAdapter
import kz.dalbera.presentation.adapters.AdditionalAdapter.AdditionalParamsWrapper
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdditionalSearchFragment : BaseAppFragment<FragmentAdditionalSearchBinding>(FragmentAdditionalSearchBinding::inflate) {

    private val viewModel: AdditionalSearchViewModel by viewModel()
    /**
     * Stays 0 until onViewCreated sets it; if the type argument is missing it stays 0, and
     * onSelectAction then takes the meals branch.
     */
    private var requestCode = 0
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Read once, on first access; only the meals path uses it, and requireArguments throws if the
     * fragment has no arguments bundle.
     */
    private val isHotelFlow by lazy {
        requireArguments().getBoolean("KEY_ORDER_HOTEL_FLOW")
    }

    private val parentActivity by lazy {
        requireActivity() as TourCreationActivity
    }

    val globalSharedParamsStore by inject<GlobalSharedParamsStore>()

    // Scoped to the stored MainActivity instance so the view model is shared with it
    val tourInfoViewModel by viewModel<TourInfoViewModel>(ownerProducer = {
        globalSharedParamsStore.mainActivityInstance
            ?: throw NullPointerException("MainActivity has no stored instance!")
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            failure(failure, ::handleFailure)
            observe(mealsLiveData, ::handleMealsList)
            observe(starLiveData, ::handleStarsList)
        }
        // Any value other than TYPE_STARS, including an unknown string, takes the meals path; a
        // missing argument skips loading and leaves requestCode at 0.
        arguments?.getString("TourCreationActivity_fragment_type")
            ?.let { fragmentType ->
                requestCode = if (fragmentType == TYPE_STARS) {
                    statisticsTool.screenViewEvent("Search - hotel class open", "AdditionalSearchFragment")
                    viewModel.loadStarsList()
                    REQUEST_CODE_STARS
                } else {
                    statisticsTool.screenViewEvent("Search - food selection - Open", "AdditionalSearchFragment")
                    viewModel.loadMealsList(isHotelFlow)
                    REQUEST_CODE_MEALS
                }
            }
    }

    /**
     * Both stars and meals from the arguments go into the selected list whichever screen is shown.
     * For example, a stars argument of [3, 5] adds two wrappers with only star set. A null list
     * leaves the current adapter in place.
     */
    private fun provideAdapter(list: List<AdditionalParamsWrapper>?) {
        val starsList = arguments?.getIntegerArrayList("key_stars_list")
            ?.map { item ->
                AdditionalParamsWrapper(star = item)
            }
        val mealsList = arguments?.getParcelableArrayList<MealModel>("key_meals_id_list")
            ?.map { item ->
                AdditionalParamsWrapper(meal = item)
            }
        val selectedList: MutableList<AdditionalParamsWrapper> = mutableListOf()
        starsList?.let { starsList ->
            selectedList.addAll(starsList)
        }
        mealsList?.let { mealsList ->
            selectedList.addAll(mealsList)
        }

        list?.let { globalList ->
            binding.rvAdditionalTourSearch.adapter = AdditionalAdapter(
                globalList.toMutableList(), selectedList, ::onSelectAction
            )
        }
    }

    /**
     * mapNotNull keeps only the field that matches the current request code, so wrappers without a
     * star (or without a meal) are dropped before the list is written under the same key
     * provideAdapter reads.
     */
    private fun onSelectAction(selectedList: List<AdditionalParamsWrapper>, isAll: Boolean) {
        (requireActivity() as TourCreationActivity).apply {
            val returnIntent = Intent()
            if (requestCode == REQUEST_CODE_STARS) {
                statisticsTool.screenViewEvent("Search - Hotel class selected", "AdditionalSearchFragment")

                val starsList = selectedList
                    .mapNotNull { item -> item.star }
                returnIntent.putIntegerArrayListExtra("key_stars_list", starsList.toArrayList())
            } else {
                statisticsTool.screenViewEvent("Search - Food selected", "AdditionalSearchFragment")

                val mealsList = selectedList
                    .mapNotNull { item -> item.meal }
                returnIntent.putParcelableArrayListExtra("key_meals_id_list", mealsList.toArrayList())
            }
            passDataForResult(Activity.RESULT_OK, requestCode, returnIntent)

            // The qualified receiver is needed because plain `binding` inside this apply would
            // resolve against the activity.
            this@AdditionalSearchFragment.binding.rvAdditionalTourSearch.apply {
                // The dimension is converted to pixels and truncated by toInt, then applied as
                // bottom padding before the activity's check button is made visible.
                val paddingBottom = requireContext()
                    .resources
                    .getDimension(R.dimen.strong_69dp)
                    .toInt()

                updatePadding(
                    bottom = paddingBottom
                )
            }
            setCheckButtonVisibility(true)
        }
    }

    private fun handleStarsList(starsList: List<Int>?) {
        // A null list still calls provideAdapter(null), which keeps the existing adapter.
        starsList?.let { list ->
            val convertedList = list.map { item ->
                AdditionalParamsWrapper(star = item)
            }
            provideAdapter(convertedList)
        } ?: run {
            provideAdapter(null)
        }
    }

    private fun handleMealsList(list: List<MealModel>?) {
        // Same flow as handleStarsList, but each wrapper carries a meal instead of a star.
        list?.let { globalList ->
            val convertedList = globalList.map { item ->
                AdditionalParamsWrapper(meal = item)
            }
            provideAdapter(convertedList)
        } ?: run {
            provideAdapter(null)
        }
    }

    /**
     * The request codes are passed back through passDataForResult so the receiver can tell a star
     * result from a meal result.
     */
    companion object {
        const val REQUEST_CODE_STARS = 12345
        const val REQUEST_CODE_MEALS = 12346
        const val TYPE_STARS = "AdditionalSearchFragment_type_stars"
        const val TYPE_MEALS = "AdditionalSearchFragment_type_meals"
        const val REQUEST_CODE_STARS_HOTELS = 12347
        const val REQUEST_CODE_MEALS_HOTELS = 12348

        /**
         * The callback runs synchronously before the fragment is created. No arguments are set
         * here, so the caller has to attach them.
         */
        fun newInstance(callback: (() -> Unit)? = null): AdditionalSearchFragment {
            callback?.invoke()
            return AdditionalSearchFragment()
        }
    }
}
