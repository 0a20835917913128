/*
 * Lets the user pick a departure city in the tour-creation flow and returns the pick to the
 * hosting activity as a result. When the view is created, the fragment reads its arguments, asks
 * the view model for either the hot or the regular list, and shows progress. The list observer
 * hides progress and builds the adapter. In regular mode a tap makes the view model load a
 * destination, which comes back through its observer under "key_destination". In hot mode the
 * tapped city is returned directly under "key_depart_model". Both paths pad the list, show the
 * check button and report RESULT_OK with REQUEST_CODE.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.depart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import kz.dalbera.R
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.databinding.FragmentDepartSearchBinding
import kz.dalbera.presentation.adapters.DepartListAdapter
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DepartSearchFragment
    : BaseAppFragment<FragmentDepartSearchBinding>(FragmentDepartSearchBinding::inflate) {

    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val statisticsTool: StatisticsTool by inject()

    // The hotel country id goes to the view model's constructor. It is null when the fragment has
    // no arguments and -1 when the key is absent.
    private val viewModel by viewModel<DepartSearchViewModel> {
        val possibleHotelCountry = arguments?.getInt("KEY_HOTEL_COUNTRY_ID", -1)
        parametersOf(possibleHotelCountry)
    }

    // The cast throws if any other activity hosts this fragment.
    private val parentActivity: TourCreationActivity by lazy { requireActivity() as TourCreationActivity }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            failure(viewModel.failure, ::handleFailure)
            observe(viewModel.departSelectionListLiveData, ::handleDepartList)
            observe(viewModel.chosenDestinationLiveData, ::handleChoseDepartModel)

            // Without arguments nothing is loaded and progress is never shown.
            arguments?.let { args ->
                viewModel.currentDestination = args.getParcelable<DestinationModel?>("key_destination")

                // The departure city of a passed destination takes priority over the plain id
                // argument. If neither exists, getInt falls back to 0.
                val initId = viewModel.currentDestination?.departCityModel?.id ?: args.getInt("KEY_DEPART_ID_INT")
                val isHotSearch =
                    args.getBoolean("key_is_hot_search", false)

                // This flag must be set before the list arrives, because the tap handler reads it
                // to choose between the two result paths.
                viewModel.isHotDepart = args.getBoolean(IS_HOT, false)

                if (viewModel.isHotDepart) {
                    viewModel.loadHotDepartList(initId)
                } else {
                    viewModel.loadDepartList(initId, isHotSearch)
                }

                showProgress()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent("Search - Departure", "DepartSearchFragment")
    }

    // In regular mode this runs after loadDestination, through the view model's observer. A null
    // destination is still put into the result intent as is.
    fun handleChoseDepartModel(destination: DestinationModel?) {
        logUnlimited("---DepartSearchFragment->handleChoseDepartModel->destination=$destination")
        // Leave room at the bottom of the list for the check button
        binding.rvDepart.setPadding(
            binding.rvDepart.paddingLeft, binding.rvDepart.paddingTop,
            binding.rvDepart.paddingRight, requireContext().resources.getDimension(R.dimen.strong_100dp).toInt()
        )
        parentActivity.setCheckButtonVisibility(true)
        val intent = Intent()
        intent.putExtra("key_destination", destination)
        parentActivity.passDataForResult(Activity.RESULT_OK, REQUEST_CODE, intent)
    }

    // In hot mode the tapped city is returned without a round trip through the view model.
    private fun handleChoseHotDepartModel(departModel: DepartCityModel) {
        val intent = Intent()
        intent.putExtra("key_depart_model", departModel)
        binding.rvDepart.setPadding(
            binding.rvDepart.paddingLeft, binding.rvDepart.paddingTop,
            binding.rvDepart.paddingRight, requireContext().resources.getDimension(R.dimen.strong_100dp).toInt()
        )
        parentActivity.setCheckButtonVisibility(true)
        parentActivity.passDataForResult(Activity.RESULT_OK, REQUEST_CODE, intent)
    }

    fun handleDepartList(departSelectionMode: List<DepartSelectionModel>?) {
        logUnlimited("---DepartSearchFragment->handleDepartList->list=$departSelectionMode")
        hideProgress()
        // A null or empty list keeps the previous adapter, but progress is still hidden.
        departSelectionMode?.takeIf { it.isNotEmpty() }?.let { departList ->
            binding.rvDepart.adapter = DepartListAdapter(imageUrlProviderTool, departList.toMutableList()).apply {
                // The mode is checked when the tap happens, not when the adapter is built.
                onDepartChoose = { departModel ->
                    if (!viewModel.isHotDepart) {
                        viewModel.loadDestination(departModel.id)
                    } else {
                        handleChoseHotDepartModel(departModel)
                    }
                }
            }
        }
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // Screenshots are reported only while this fragment is resumed. The caller's callback is
        // replaced by the statistics event.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                statisticsTool.screenshotEvent("Search - Departure")
            }
        }
    }

    companion object {

        const val IS_HOT = "HOT_DEPART"

        const val TYPE = "DepartSearchFragment_type"

        const val REQUEST_CODE = 101
        const val REQUEST_CODE_HOT = 10101

        /**
         * The callback runs at once, before the fragment exists. No arguments are set here, so the
         * caller must supply them.
         */
        fun newInstance(callback: (() -> Unit)? = null): DepartSearchFragment {
            callback?.invoke()
            return DepartSearchFragment()
        }
    }
}
