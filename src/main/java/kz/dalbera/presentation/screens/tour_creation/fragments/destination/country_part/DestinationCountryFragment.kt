/*
 * Lets the user pick a tour destination country, hands the chosen destination back to the hosting
 * TourCreationActivity and then navigates on to region selection. Loading starts in onCreate from
 * the "key_destination" argument. onViewCreated observes the view model's LiveData and shows
 * skeleton rows until a country list replaces them. Destination info decides whether alternative
 * or generally available destinations are loaded. Tapping a country either uses its alternative
 * destination directly or asks the view model for one, which comes back through
 * destinationLiveData into openRegionScreen. The search field opens SuggestionActivity, and
 * onActivityResult routes what it returns.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.destination.country_part

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kz.dalbera.R
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.databinding.FragmentDestinationPartBinding
import kz.dalbera.presentation.adapters.CountryListAdapter
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.model.DestinationSelectionUiModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountrySelectionModel
import kz.dalbera.presentation.screens.suggestion.SuggestionActivity
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DestinationCountryFragment :
    BaseAppFragment<FragmentDestinationPartBinding>(FragmentDestinationPartBinding::inflate) {

    private val viewModel: DestinationCountryViewModel by viewModel()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val navController by lazy { findNavController() }
    /**
     * Set in onCreate from the depart city of the argument model. A null value makes
     * openRegionScreen strip the depart city, and handleDestinationsInfo uses it to pick the
     * matching alternative direction.
     */
    private var departId: Int? = null
    private val statisticsTool: StatisticsTool by inject()
    /**
     * Stops a second SuggestionActivity from being launched while one is already open; onResume
     * sets it back to true.
     */
    private var isEnableClick: Boolean = true
    private var destinationModel: DestinationModel? = null
    /**
     * Makes openRegionScreen act only once until the next onResume, so a repeated LiveData
     * emission or a second tap cannot send the result or navigate twice.
     */
    private var isCountryChose = false

    override fun onResume() {
        super.onResume()

        (requireActivity() as TourCreationActivity).apply {
            // While the activity reports isExceptButtonVisible, the list gets strong_100dp of
            // bottom padding; the left, top and right padding stay as they are.
            if (isExceptButtonVisible) {
                this@DestinationCountryFragment.binding.rvDestination.apply {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        requireContext().resources.getDimension(R.dimen.strong_100dp).toInt()
                    )
                }
            }
        }
        // Clearing both guards here lets the user choose again after coming back, for example by
        // pressing back from the region screen.
        isCountryChose = false
        isEnableClick = true

        statisticsTool.screenViewEvent("Search - Destination", "DestinationCountryFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments or a "key_destination" model nothing is loaded and the skeleton rows
        // stay. The region ids are set before loading so the view model already has them when the
        // load starts.
        destinationModel = arguments?.getParcelable<DestinationModel>("key_destination")?.also { destinationModel ->
            viewModel.selectedRegionsIds = destinationModel.countryModel.regionList?.map { it.id }
            viewModel.loadDestinationsData(
                destinationModel.countryModel.id,
                destinationModel.departCityModel?.id.also { id ->
                    departId = id
                },
                arguments?.getBoolean("KEY_HOTEL_DESTINATION_STATUS", false) == true
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---DestinationCountryFragment->onViewCreated->")
        binding.apply {
            failure(viewModel.failure, ::handleFailure)
            observe(viewModel.countryLiveData, ::handleCountryListLoading)
            observe(viewModel.destinationLiveData) { destinationModel ->
                openRegionScreen(destinationModel)
            }
            // Only info that reports isDataFilled reaches handleDestinationsInfo; null or
            // incomplete info is ignored.
            observe(viewModel.destinationInfoLiveData) { destinationsInfo ->
                if (destinationsInfo?.isDataFilled() == true) {
                    handleDestinationsInfo(destinationsInfo)
                }
            }
            partSearchView.etSearchButton.hint = getString(R.string.country_hotel_else_string)
            partSearchView.etSearchButton.onSingleClick {
                if (isEnableClick) {
                    Intent(requireActivity(), SuggestionActivity::class.java).apply {
                        putExtra("fromCityId", destinationModel?.departCityModel?.id)
                    }.also {
                        startActivityForResult(it, SuggestionActivity.REQUEST_CODE)
                    }
                    isEnableClick = false

                }
            }
            // Four placeholder rows stand in until handleCountryListLoading swaps in the real
            // adapter.
            rvDestination.adapter =
                SkeletonAdapter(SkeletonAdapter.SkeletonType.COUNTRY_ITEM, 4)
        }
    }

    /**
     * The passed model is changed in place. When departId is null, the model's depart city is
     * cleared and its directionId is set to -1 before it is sent to the activity with code 102 and
     * passed to the region fragment.
     */
    private fun openRegionScreen(destinationModel: DestinationModel?, isAlternative: Boolean = false) {
        if (!isCountryChose) {
            if (departId == null) {
                destinationModel?.departCityModel = null
                destinationModel?.directionId = -1
            }
            isCountryChose = true

            val intent = Intent().apply { putExtra("key_destination", destinationModel) }
            requireActivity().passDataForResult(Activity.RESULT_OK, 102, intent)

            binding.rvDestination.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    requireContext().resources.getDimension(R.dimen.strong_100dp).toInt()
                )
            }
            navController.navigate(
                R.id.action_destinationCountryFragment_to_destinationRegionFragment,
                bundleOf(
                    "key_destination" to destinationModel,
                    "is_alternative" to isAlternative
                )
            )
        }
    }

    private fun onSelectCountryAction(countryModel: CountrySelectionModel?) {

        logUnlimited("---DestinationCountryFragment->onSelectCountryAction->")
        // A null selection does nothing. A country that carries an alternative destination goes
        // straight to the region screen with isAlternative set. Otherwise the view model loads the
        // destination, which later arrives through destinationLiveData.
        countryModel?.also { country ->
            country.alternativeDestination?.let {
                openRegionScreen(it, true)
            } ?: run {
                viewModel.loadDestination(country)
            }
        }

    }

    private fun handleDestinationsInfo(destinationsInfo: DestinationSelectionUiModel) {

        // Example: if departId is 3 and the entry with departCityId 3 has directionIds [5, 7], and
        // the hotel flag is false, loadAlternativeDestinations([5, 7]) runs. An empty list, the
        // hotel flag set to true, missing arguments (null is not equal to false) or no matching
        // entry all fall back to setAvailableDestinations.
        destinationsInfo.alternativeDirections?.find {
            it.departCityId == departId
        }?.directionIds?.let {

            if (it.isNotEmpty() && arguments?.getBoolean("KEY_HOTEL_DESTINATION_STATUS", false) == false) {
                viewModel.loadAlternativeDestinations(it)
            } else {
                viewModel.setAvailableDestinations()
            }

        } ?: run {
            viewModel.setAvailableDestinations()
        }
    }

    private fun handleCountryListLoading(countryList: List<CountrySelectionModel>? ) {

        countryList?.let { hotels ->
            CountryListAdapter(imageUrlProviderTool, requireContext(), hotels).apply {
                onCountryChoose = { onSelectCountryAction(it) }
            }.also {
                binding.rvDestination.adapter = it
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logUnlimited("---DestinationCountryFragment->onActivityResult->")
        if (requestCode == SuggestionActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val destinationModel: DestinationModel? = data?.let {
                // On API 33 and later the type-safe getters are used. Older versions read the
                // untyped extras, and the destination is cast with as?, so a wrong type gives
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("key_destination", DestinationModel::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>("key_destination") as? DestinationModel
                }
            }
            val hotelList = data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayListExtra<IntelligentSearchHotel>(
                        "KEY_SELECTED_SUGGESTION_HOTELS",
                        IntelligentSearchHotel::class.java
                    )
                } else {
                    it.getParcelableArrayListExtra("KEY_SELECTED_SUGGESTION_HOTELS")
                }
            }

            val countryModel = destinationModel?.countryModel

            // The checks run in this order. A hotels model or a non-empty region list sends the
            // whole intent back to the activity. A bare country is handled like a tap in the list.
            // Otherwise, a non-empty hotel list is returned. If none of these match, nothing
            // happens.
            when {
                destinationModel?.hotelsModel != null || !countryModel?.regionList.isNullOrEmpty() -> {
                    (requireActivity() as TourCreationActivity).returnDestinationData(data)
                }
                countryModel != null -> {
                    onSelectCountryAction(CountrySelectionModel(countryModel))
                }
                !hotelList.isNullOrEmpty() -> {
                    (requireActivity() as TourCreationActivity).returnHotelsData(hotelList)
                }
            }

        }
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // The screenshot event is only recorded while this fragment is resumed.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                statisticsTool.screenshotEvent("Search - Destination")
            }
        }
    }
}
