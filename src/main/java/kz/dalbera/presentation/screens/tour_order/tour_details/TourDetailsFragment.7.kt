package kz.dalbera.presentation.screens.tour_order.tour_details

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.presentation.adapters.FlightAdapterV2
import kz.dalbera.presentation.model.flight.FlightsModel
import kz.dalbera.presentation.model.tour.TourIncludeModel
import kz.dalbera.presentation.screens.tour_order.tour_services.TourServiceInfoActivity
import kz.dalbera.presentation.screens.tour_order.tour_services.TourServiceSelectionActivity
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate
import kz.dalbera.utils.decorators.DottedLineItemDecorator
import kz.dalbera.view.listeners.onSingleClick

class TourDetailsFragment :
    BaseAppFragment<FragmentTourPreviewBinding>(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    private var isOrderHotelFlow: Boolean = false

    companion object

    private fun bonusesSetup(bonuses: Int) {
        with(binding) {
            // Zero or negative bonuses hide the button, but its text is still set.
            cashbackButton.visibility = if (bonuses > 0) View.VISIBLE else View.GONE
            val bonusesStr = NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(bonuses)
            val currencyStr = NumericTool.CurrencyTool.getCurrencyString(
                requireContext(), viewModel.currency
            )

            val str = String.format("%s %s", bonusesStr, currencyStr)
            val formatString = String.format(getString(R.string.tour_bonuses_format), str)
            binding.cashbackButton.text = formatString

            // Margins are cleared and height set to wrap content only when the bonus block is
            // hidden and the cashback button is shown. The params are assigned back so the view
            // picks up the change.
            if (bonusBlock.visibility != View.VISIBLE && cashbackButton.isVisible) {
                val params = binding.cashbackButton.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.cashbackButton.layoutParams = params
            }
        }
    }

    private fun ownManagerSetup(ownManagerList: List<TourServicesModel>?) {
        with(binding) {
            if (ownManagerList?.isNotEmpty() == true) {
                rlOwnManagerPreview.root.visible()
                // Only the first manager service feeds the info screen.
                ownManagerList.first().let { model ->
                    rlOwnManagerPreview.tvFullInfoOwnManager.onSingleClick {
                        statisticsTool.managerTourSupport()
                        TourServiceInfoActivity.open(
                            requireActivity(),
                            model.name, model.description,
                            getString(R.string.own_manager_string)
                        )
                    }
                }
            } else {
                rlOwnManagerPreview.root.gone()
            }
        }
    }

    private fun insuranceSetup(insuranceList: List<TourServicesModel>?, includes: List<TourIncludeModel>?) {
        with(binding) {
            val insuranceGroup = partTourParamsDetails.insuranceGroup
            if (isOrderHotelFlow) {
                // In the hotel-order flow, the insurance row of the params table stays visible
                // only while no service is selected.
                if (sharedViewModel.selectedServicesIds.isEmpty())
                    insuranceGroup.visible()
                else insuranceGroup.gone()
            }

            // Set when a COVID-19 insurance is offered but not selected
            var hasUnselectedCovidInsurance = false
            var shortNameText = ""
            var includedInsuranceNames = ""
            // Included insurances are matched by a case-sensitive substring of their code and come
            // first in the label. Selected offered insurances are appended after them. For
            // example, includes "A", "B" and selected "C" give "A,\nB,\nC".
            includes?.filter { it.code.contains("insurance") }?.let { filteredIncludes ->
                if (filteredIncludes.isNotEmpty())
                    filteredIncludes.forEach { model ->
                        val separator = if (includedInsuranceNames.isNotBlank()) ",\n" else ""
                        includedInsuranceNames += "$separator${model.name}"
                    }
            }
            shortNameText = includedInsuranceNames

            if (insuranceList?.isNotEmpty() == true) {
                val selectedServicesIds = sharedViewModel.selectedServicesIds
                // Only counts are compared: "extended" is true when the number of selected service
                // ids equals the number of offered insurances. Ids are not matched against the
                // list here.
                val extended = selectedServicesIds.size == insuranceList.size
                insuranceList.forEach { model ->
                    if (model.id in selectedServicesIds) {
                        val separator = if (shortNameText.isNotBlank()) ",\n" else ""
                        shortNameText += "$separator${model.shortName}"
                    } else if (model.subType == "insuranceCovid19")
                        hasUnselectedCovidInsurance = true
                }

                rlInsurancePreview.root.visible()
                rlInsurancePreview.btnInsurancePreview.text =
                    getString(if (extended) R.string.settings_string else R.string.extend_string)
                if (hasUnselectedCovidInsurance) {
                    rlInsurancePreview.tvBannerInsurancePreview.visible()
                } else {
                    rlInsurancePreview.tvBannerInsurancePreview.gone()
                }
                rlInsurancePreview.tvShortNameInsurancePreview.text = shortNameText
                // The click handler keeps the id set and list from this call, not later values.
                rlInsurancePreview.btnInsurancePreview.onSingleClick {
                    TourServiceSelectionActivity.open(
                        this@TourDetailsFragment,
                        selectedServicesIds, insuranceList
                    )
                }
            } else {
                rlInsurancePreview.root.gone()
            }
        }
    }

    internal fun flightsSetup(flights: FlightsModel?) {
        logUnlimited("---TourDetailsFragment->flightsSetup->$flights")
        with(binding) {
            binding.faqButton.visible()
            binding.docsSkeleton.root.gone()
            // The skeleton is hidden when waiting for flights is explicitly not needed, in the
            // hotel flow, or once flights arrived. A null tour info or waiting flag keeps it
            // shown.
            if (viewModel.tourInfoLiveData.value?.needWaitFlightsRequest == false || isOrderHotelFlow || flights?.flights?.isNotEmpty() == true) {
                skeletonFlight.root.gone()
            }
            // Continue is enabled before the early returns, so every path leaves it enabled.
            btnContinue.isEnabled = true
            logUnlimited("---TourDetailsFragment->flightsSetup->isOrderHotelFlow=$isOrderHotelFlow")
            if (isOrderHotelFlow) {
                partTourParamsDetails.flightGroup.gone()
                llNextStep.visible()
                return
            }
            if (flights == null) {
                partTourParamsDetails.flightGroup.gone()
                return
            }
            llNextStep.visible()

            val flightNumber = sharedViewModel.getFlightIndex(flights)
            // getFlightIndex must return a valid index into flights.flights. An empty list throws
            // here.
            val selectedWithFlights = flights.flights[flightNumber]
            val flightID = selectedWithFlights.id
            logUnlimited("---TourDetailsFragment->flightsSetup->hasFlights?=${selectedWithFlights.hasFlights()}")
            if (selectedWithFlights.hasFlights()) {
                sharedViewModel.updateTourDetailsSelectedFlightData(selectedFlight = selectedWithFlights)
                partTourParamsDetails.flightGroup.gone()
                llFlightDetails.root.visible()

                val rvFlightsListPreview = llFlightDetails.rvFlightsListPreview
                rvFlightsListPreview.visible()
                sharedViewModel.setFlightID(flightID)

                val flightList = selectedWithFlights.convert()

                rvFlightsListPreview.adapter = FlightAdapterV2(flightList, dateTool, imageUrlProviderTool, 0)
                rvFlightsListPreview.addItemDecoration(
                    DottedLineItemDecorator(requireActivity())
                )
                llFlightDetails.apply {
                    // The selection link appears only when there is more than one option.
                    // Otherwise it is made invisible rather than gone, so it still takes up its
                    // space.
                    if (flights.flights.size > 1) {
                        tvFlightSelection.visible()
                        tvFlightSelection.onSingleClick {
                            onSelectFlightAction(flights)
                        }
                    } else tvFlightSelection.invisible()

                    if (selectedWithFlights.hasTransfer()) {
                        tvFlightDetails.visible()
                        tvFlightDetails.onSingleClick {
                            onShowFlightAction(flights)
                        }
                    } else tvFlightDetails.gone()
                }
            } else {
                // Without flight segments, the plain flight rows of the params table are shown
                // instead of the list.
                partTourParamsDetails.flightGroup.visible()
                llFlightDetails.root.gone()

                partTourParamsDetails.tvFlightsLabel.visible()
                partTourParamsDetails.tvTourPreviewFlights.visible()
                partTourParamsDetails.dividerFlight.root.visible()
            }
        }
    }

    /**
     * Enables Continue and hides the flight skeleton regardless of flight loading state.
     */
    private fun forceEnabledContinueBtn() {
        with(binding) {
            btnContinue.isEnabled = true
            llNextStep.visible()
            skeletonFlight.root.gone()
            flContinueBtn.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Same "amount currency" format as the bonus text, in the view model's currency.
     */
    private fun getPriceToString(data: Int): String {
        val str = NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(data)
        val currency = NumericTool.CurrencyTool.getCurrencyString(requireContext(), viewModel.currency)
        return String.format("%s %s", str, currency)
    }

}
