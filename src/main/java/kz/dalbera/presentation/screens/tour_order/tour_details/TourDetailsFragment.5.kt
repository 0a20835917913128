package kz.dalbera.presentation.screens.tour_order.tour_details

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import java.util.Date
import java.util.Locale
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.navigateSafe
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel
import kz.dalbera.presentation.model.flight.FlightsModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate
import kz.dalbera.view.listeners.onSingleClick

class TourDetailsFragment : BaseAppFragment<FragmentTourPreviewBinding>(), ScreenshotDetectionDelegate.ScreenshotDetectionListener {

	private var isOrderHotelFlow = false

	private fun navigateToOrderScreen(payer: PayerModel?) {
		firebaseHelper.fetchRemoteConfig(parentActivity) { config, isRemoteConfigAvailable ->
			val isNewOrderScreenAvailable = if (isRemoteConfigAvailable) {
				config.getBoolean(getString(R.string.key_android_is_new_order_screen_available))
			} else false
			logUnlimited("===TourDetailsFragment->navigateToOrderScreen->in navigate")
			logUnlimited("===TourDetailsFragment->navigateToOrderScreen->$isNewOrderScreenAvailable")
			findNavController().navigateSafe(
				R.id.action_tourPreviewFragment_to_tourOrderFragment, bundleOf(
					"KEY_TOUR_ID_INT" to sharedViewModel.tourId,
					"key_tour_data" to viewModel.tourInfoLiveData.value?.also { tour ->
						tour.flights = viewModel.flightInfoLiveData.value
						// `also` mutates the same object that tourInfoLiveData holds, so the
						// flights and hotel set here stay on it after navigation.
						val hotel = sharedViewModel.hotelDataLiveData.value
						// Only a hotel with the same id replaces the tour's hotel, so hotel data
						// left over from another tour is ignored.
						if (hotel != null && hotel.id == tour.hotel.id) tour.hotel = hotel
					},
					"key_payer_model" to payer,
					"KEY_ORDER_HOTEL_FLOW" to isOrderHotelFlow,
					"is_tour_order_fill_ab_new" to isNewOrderScreenAvailable,
					"key_hunter_track_id" to viewModel.baseTrackId
				)
			)
		}
	}

	private fun prepareChoseFlightList(flights: FlightsModel): ArrayList<ChooseFlightDataModel> {
		return ArrayList<ChooseFlightDataModel>().apply {
			flights.flights.forEach {
				this.add(
					ChooseFlightDataModel(
						it
					)
				)
			}
		}
	}

	private fun getCurrentFlight(flights: FlightsModel): ChooseFlightDataModel {
		return flights.flights.find {
			it.id == sharedViewModel.flightID
		}?.let {
			ChooseFlightDataModel(
				it
			)
		} ?: ChooseFlightDataModel(flights.flights[0])
	}

	private fun nightsPreviewSetup(text: String) {
		binding.tvTourPreviewDateAndNight.text = text
	}

	private fun isTourActualCheck(tourModel: TourDetailsModel) {
		binding.tvTimeForOrderLeft.setTextOrGone(
			tourModel.actualInformation
		)

		// A null isActual means actuality isn't known yet. The tour is recounted and the progress
		// stays shown. Only a known value hides it.
		if (tourModel.isActual == null) {
			recountTour()
		} else {
			hideProgress()
			if (tourModel.isActual == false) {
				showDialog(
					ErrorModel(
						iconRes = R.drawable.ic_alert_error,
						title = getString(R.string.tour_data_expired_string),
						subTitle = tourModel.actualInformation ?: "",
						btnRes = getString(R.string.close_string),
						code = 404
					), isSupport = true
				) {
					logUnlimited("---TourDetailsFragment->isTourActualCheck->invoke dismiss action")
					// Closing the expired-tour dialog leaves the screen.
					onBackAction()
				}
			}
		}
	}

	private fun tourMainDataSetup(tourModel: TourDetailsModel, isNeedUpdateTour: Boolean) {
		// Only fills the shared hotel when none is set, so a hotel already chosen there is kept.
		if (isNeedUpdateTour && sharedViewModel.hotelDataLiveData.value == null) {
			sharedViewModel.hotelDataLiveData.value = tourModel.hotel
		}

		val departDate: Date = dateTool.parseStringDate(tourModel.departDate)
		val returnDate: Date = dateTool.parseStringDate(tourModel.returnDate)
		val night: String = tourModel.getNightText(requireContext())
		binding.incHotelTitle.cbFavoriteTour.isEnabled = true
		sharedViewModel.setTourId(tourModel.tourId)
		binding.incHotelTitle.ivShareButton.apply {
			visible()
			onSingleClick {
				logShareBtnClickEvent()
				onShareActionWithDialog()
			}
		}
		// The hotel-only text leaves out the "from city" prefix.
		binding.tvTourPreviewDateAndNight.text = if (isOrderHotelFlow) {
			String.format(
				requireContext().getString(R.string.hotel_info_tour_date_info_short_label),
				dateTool.dayShortMonthFormatDate(departDate),
				dateTool.dayShortMonthFormatDate(returnDate)
			) + ", $night"
		} else {
			String.format(
				requireContext().getString(R.string.hotel_info_tour_date_info_short_label),
				dateTool.dayShortMonthFormatDate(departDate),
				dateTool.dayShortMonthFormatDate(returnDate)
			)
				.let {
					String.format(
						requireContext().getString(R.string.tour_info_from_string),
						tourModel.departCityCity?.nameGenitive
					) + " " + it
				} + ", $night"
		}

		binding.incHotelTitle.tvHotelTitle.text = if (tourModel.isCombined) {
			// Combined tours get extra lines for their longer name.
			binding.incHotelTitle.tvHotelTitle.maxLines = 8
			tourModel.combinedName
		} else tourModel.hotel.name
		sharedViewModel.setTourType(
			if (tourModel.isCombined) {
				// Tour type is 1 for combined tours and 2 otherwise.
				1
			} else 2
		)
		binding.incHotelTitle.tvCombineTour.isVisible = tourModel.isCombined
	}

	private fun additionalParamsSetup(tourModel: TourDetailsModel) {
		binding.partTourParamsDetails.apply {
			tvTourPreviewMeal.text = tourModel.meal.name
			// Only a blank, non-null depart city name switches to the hotel-only flow. Nothing
			// here resets the flag to false.
			if (tourModel.departCityCity?.name?.isBlank() == true) isOrderHotelFlow = true

			if (isOrderHotelFlow) {
				transferGroup.gone()
				personalTransferGroup.gone()
				insuranceGroup.gone()
				dividerMeal.root.gone()
				dividerRoom.root.gone()
				// The hotel-only flow runs the main setup here with isNeedUpdateTour false, and
				// the return skips the transfer and insurance rows.
				tourMainDataSetup(
					tourModel,
					isNeedUpdateTour = false
				)
				return
			}

			// A missing includes list or code gives an empty string, which hides the row.
			val transfer = tourModel.includes?.firstOrNull { elem -> elem.code == "transfer" }?.name ?: ""
			if (transfer.isNotBlank()) transferGroup.visible() else transferGroup.gone()
			tvTourPreviewTransfer.text = transfer

			val privateTransfer =
				tourModel.includes?.firstOrNull { elem -> elem.code == "privateTransfer" }?.name ?: ""
			if (privateTransfer.isNotBlank()) personalTransferGroup.visible() else personalTransferGroup.gone()
			tvTourPreviewPersonalTransfer.text = privateTransfer
			val isInsuranceListEmpty = tourModel.tourInsurances.isNullOrEmpty()
			var insuranceStr = ""
			// Every include whose code contains "insurance" is joined as "a,\nb".
			tourModel.includes?.filter { it.code.contains("insurance") }?.takeIf {
				it.isNotEmpty()
			}?.forEach { element ->
				insuranceStr += if (insuranceStr.isNotBlank()) ",\n${element.name}" else "${element.name}"
			}
			val isHiddenPossible = insuranceStr.isBlank()
			// Capitalises the first character using the default locale.
			tvTourPreviewInsurance.text = insuranceStr.replaceFirstChar {
				if (it.isLowerCase()) it.titlecase(
					Locale.getDefault()
				)
				else it.toString()
			}
			// included insurance is shown only when no separate insurance offers exist
			if (isHiddenPossible || !isInsuranceListEmpty) insuranceGroup.gone() else insuranceGroup.visible()
		}
	}

}
