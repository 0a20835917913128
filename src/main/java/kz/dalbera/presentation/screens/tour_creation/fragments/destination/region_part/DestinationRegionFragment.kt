/*
 * Shows a country's regions as a checkable list inside the tour-creation flow and sends the
 * selection back to the hosting TourCreationActivity. onViewCreated reads the destination and the
 * "is_alternative" flag from the arguments, asks the view model to load regions, and wires the
 * host's complete, back and search controls. The view model's region LiveData feeds
 * handelRegionList, which orders the items and builds the adapter. Both the adapter's choice
 * callback and the initially checked set go through handelRegionChosen, which rewrites the toolbar
 * title and the destination's region list. Picks made in SuggestionActivity come back through
 * onActivityResult and are handed to the host.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.destination.region_part

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.databinding.FragmentDestinationPartBinding
import kz.dalbera.presentation.adapters.RegionListAdapter
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.regions.RegionSelectionModel
import kz.dalbera.presentation.screens.suggestion.SuggestionActivity
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_creation.fragments.destination.DepartChangesDialog
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DestinationRegionFragment :
    BaseAppFragment<FragmentDestinationPartBinding>
        (FragmentDestinationPartBinding::inflate) {

    /**
     * Filled from the required "is_alternative" argument; when true it enables the
     * departure-change warning and the extra toolbar title, and it is forwarded to
     * SuggestionActivity.
     */
    private var isAlternativeCity = false
    private val viewModel: DestinationRegionViewModel by viewModel()
    private val statisticsTool: StatisticsTool by inject()

    /**
     * The cast throws if this fragment is hosted by any other activity, so the fragment only works
     * inside TourCreationActivity.
     */
    private val parentActivity: TourCreationActivity by
        lazy { requireActivity() as TourCreationActivity }

    /**
     * Blocks a second SuggestionActivity launch from repeated taps; cleared on launch and set
     * again in onResume once the user is back.
     */
    private var isEnableClick = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            failure(viewModel.failure, ::handleFailure)
            observe(viewModel.regionListLiveData, ::handelRegionList)
            // OK on the departure warning, also on one the system brought back
            childFragmentManager.setFragmentResultListener(DepartChangesDialog.KEY_OK, viewLifecycleOwner) { _, _ ->
                activity?.finish()
            }

            parentActivity.setCheckButtonVisibility(true)

            rvDestination.updatePadding(
                bottom = requireContext().resources.getDimension(R.dimen.strong_100dp).toInt()
            )

            val destinationModel: DestinationModel? =
                arguments?.getParcelable("key_destination")
            // requireArguments throws when no arguments were set, while a missing destination only
            // means no region list is requested.
            isAlternativeCity = requireArguments().getBoolean("is_alternative")

            destinationModel?.let { viewModel.loadRegionList(it) }

            // In alternative mode both names come from the departure city, so countryName holds
            // that city's name for the warning dialog.
            val countryName: String?
            val fromCityName: String?
            if (isAlternativeCity) {
                countryName = destinationModel?.departCityModel?.name
                fromCityName = destinationModel?.departCityModel?.nameGenitive
            } else {
                countryName = null
                fromCityName = null
            }
            partSearchView.etSearchButton.setHint(getString(R.string.hotel_else_string))
            partSearchView.etSearchButton.setOnClickListener {
                if (isEnableClick) {
                    val intent = Intent(requireActivity(), SuggestionActivity::class.java).apply {
                        putExtra("countryId", destinationModel?.countryModel?.id)
                        putExtra("fromCityId", destinationModel?.departCityModel?.id)
                        putExtra("is_alternative", this@DestinationRegionFragment.isAlternativeCity)
                    }
                    startActivityForResult(intent, SuggestionActivity.REQUEST_CODE)
                    isEnableClick = false
                }
            }

            fromCityName?.let {
                val countryTitle = getString(R.string.alternative_city_placeholder, fromCityName)
                parentActivity.setAdditionalToolbarTitle(countryTitle)
            }

            // With a name present, completing asks for confirmation first, and the KEY_OK listener
            // registered above finishes the activity; the activity and visibility check ignores
            // clicks arriving after this fragment is detached or hidden.
            if (countryName != null) {
                try {
                    parentActivity.setOnCompleteBtnClickListener {
                        if (activity == null || !isVisible)
                            return@setOnCompleteBtnClickListener

                        DepartChangesDialog.getInstance(countryName).show(childFragmentManager)
                    }
                } catch (e: Exception) {
                    requireActivity().finish()
                }
            } else {
                parentActivity.setOnCompleteBtnClickListener {
                    activity?.finish()
                }
            }

            // Back pops this screen and undoes the host toolbar state that this screen set up.
            parentActivity.setOnBackPressedAction {
                findNavController().popBackStack()
                parentActivity.setCheckButtonVisibility(false)
                parentActivity.setToolbarTitle(getString(R.string.where_will_fly_string))
                parentActivity.hideAdditionalToolbarTitle()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isEnableClick = true
        statisticsTool.screenViewEvent("Search - Destination region", "DestinationRegionFragment")
    }

    /**
     * The list must be non-empty because the first item is read unchecked. Example: [all, B pos 3,
     * C pos 1] becomes [all, C, B]. The items are the same objects as in the LiveData value, so
     * the rename and check changes also show in the original list that the filter below reads.
     */
    fun handelRegionList(list: List<RegionSelectionModel>?) {
        list?.let {
            val list = list.toMutableList()

            // The first item stands for "all regions" and stays on top
            val allRegionsModel = list[0]
            allRegionsModel.regionModel.name = getString(R.string.all_regions_string)
            list.remove(allRegionsModel)

            if (list.size > 1) {
                list.sortBy { it.regionModel.position }
            }

            list.add(0, allRegionsModel)

            // A checked first item marks every region checked, so all of them count as chosen
            // below.
            if (list[0].isChecked)
                list.forEach { selectionModel ->
                    selectionModel.isChecked = true
                }

            binding.rvDestination.adapter = RegionListAdapter(requireContext(), list).apply {
                onRegionChoose = ::handelRegionChosen
            }

            val choosenRegion =
                it
                    .filter { it.isChecked }
                    .filter { !it.regionModel.alias.isNullOrBlank() }
                    .map { it.regionModel }

            handelRegionChosen(choosenRegion)
        }
    }

    /**
     * The check button is enabled whenever the list is non-null, even if it is empty. moduleSize
     * is the item count minus the first item. Example: 5 items give moduleSize 4, so choosing all
     * 4 sets preparedList to null and the title is just the country; choosing 2 gives "Country,
     * <plural for 2>"; choosing 1 gives "Country, RegionName". If no region list is loaded yet,
     * moduleSize is 0 and any list becomes null.
     */
    fun handelRegionChosen(list: List<RegionModel>?) {
        parentActivity.setCheckButtonEnabled(list != null)
        val listSize = list?.size ?: 0
        val moduleSize = viewModel.regionListLiveData.value?.size?.minus(1)
            ?: 0
        val preparedList = if (listSize >= moduleSize) null else list
        val destinationModel = viewModel.destinationModel
        val regionCount: Int = preparedList?.size ?: 0
        var title: String = destinationModel?.countryModel?.name ?: ""
        when {
            regionCount > 1 -> {
                title =
                    String.format(
                        "%s, %s",
                        title,
                        resources.getQuantityString(
                            R.plurals.region_count_plural,
                            regionCount,
                            regionCount,
                        ),
                    )
            }

            regionCount == 1 -> {
                title = String.format("%s, %s", title, preparedList?.first()?.name ?: "")
            }
        }
        parentActivity.setToolbarTitle(title)
        // The chosen regions are stored on the view model's destination before it is sent to the
        // host as a result with code 102.
        viewModel.destinationModel?.countryModel?.regionList = preparedList
        parentActivity.passDataForResult(
            Activity.RESULT_OK,
            102,
            Intent().apply { putExtra("key_destination", viewModel.destinationModel) },
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A returned destination that has a hotel or regions is passed on whole. Otherwise a
        // non-empty hotel list is passed on. When neither applies, nothing happens.
        if (requestCode == SuggestionActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val parcelableExtra = data?.getParcelableExtra<DestinationModel>("key_destination")
            val countryModel = parcelableExtra?.countryModel
            val hotelsModel = parcelableExtra?.hotelsModel

            val hotelsList = data?.getParcelableArrayListExtra<IntelligentSearchHotel>(
                "KEY_SELECTED_SUGGESTION_HOTELS"
            )

            val isSameSearchCondition =
                hotelsModel == null
                        && countryModel?.regionList.isNullOrEmpty()

            when {
                !isSameSearchCondition -> {
                    parentActivity.returnDestinationData(data)
                }

                !hotelsList.isNullOrEmpty() -> {
                    parentActivity.returnHotelsData(hotelsList)
                }
            }
        }
    }

    /**
     * Screenshots are reported only while resumed, and the statistics event replaces any callback
     * the caller passed.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            super.onScreenShotDetected(uri) { statisticsTool.screenshotEvent("Search - Destination region") }
        }
    }
}
