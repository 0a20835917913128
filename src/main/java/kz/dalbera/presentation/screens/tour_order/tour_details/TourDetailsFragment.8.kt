package kz.dalbera.presentation.screens.tour_order.tour_details

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.isNotZero
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.order.tour.CheckedTourId
import kz.dalbera.data.network.model.order.tour.TouristModel
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.presentation.dialogs.book_or_order.BookOrCallBottomDialog
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.price.OfferPriceModel
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate

class TourDetailsFragment : BaseAppFragment<FragmentTourPreviewBinding>(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    private val priceChangeTimer = PriceChangedTimer()

    private var tourPrice: Int = 0
    private var availableBonuses: Int = 0
    private var isRecountBonusesApplied = false

    private var airlineCode: String? = null

    private var orderDialog: BookOrCallBottomDialog? = null

    private var isPriceChecked = false

    private fun priceSetup(model: OfferPriceModel, discount: Int) {
        with(getBinding()) {
            tvTourPreviewPrice.text = getPriceToString(model.forTour)
            tourPrice = model.forTour

            logUnlimited("===TourDetailsFragment->priceSetup->discount = $discount")

            when {
                discount > 0 -> {
                    // Discount
                    tvDiscountValue.visible()
                    tvDiscountValue.text = getString(R.string.discount_mask_string, discount)

                    tvPriceWithoutDiscount.visible()
                    tvPriceWithoutDiscount.paintFlags =
                        tvPriceWithoutDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvPriceWithoutDiscount.text =
                        NumericTool.getPriceFormat(
                            parentActivity,
                            viewModel.currency
                        )
                            .format(model.withoutDiscountForTour)
                }
                else -> {
                    tvDiscountValue.gone()
                    tvPriceWithoutDiscount.gone()
                }
            }

            availableBonuses = model.bonusesForPayment
            // A new price clears the applied flag so the bonus button can be offered again for it.
            isRecountBonusesApplied = false
            setupRecountBonuses()
        }
    }

    private fun setupRecountBonuses() {
        with(getBinding()) {
            when {
                // The bonus button stays hidden when bonuses or the price fail isNotZero, or when
                // bonuses were already applied.
                !availableBonuses.isNotZero() || !tourPrice.isNotZero() || isRecountBonusesApplied -> {
                    flCalculateWithBonuses.gone()
                }
                else -> {
                    flCalculateWithBonuses.visible()

                    // Caps usable bonuses at 4% of the price, truncated toward zero: a price of
                    // 123456 allows at most 4938.
                    val maxBonus = (tourPrice * 0.04).toInt()
                    if (maxBonus < availableBonuses) availableBonuses = maxBonus

                    val offerPriceModel = viewModel.offerPriceModel

                    // When an offer model exists, its bonus price overrides the 4% cap:
                    // availableBonuses becomes the plain price minus forTourWithBonuses.
                    if (offerPriceModel != null) {
                        availableBonuses = tourPrice - offerPriceModel.forTourWithBonuses
                    }

                    offerPriceModel?.forTourWithBonuses

                    flCalculateWithBonuses.setOnClickListener {

                        // CountTotal
                        val totalPrice = with(offerPriceModel) {
                            // offerPriceModel is captured when the listener is set, so a later
                            // model change does not affect a click until this method runs again.
                            if (this != null) forTourWithBonuses else tourPrice - availableBonuses
                        }

                        // Both values of each pair are the same, so the display counts from the
                        // full price down to the bonus price.
                        priceChangeTimer.startAnimation(
                            startValue = Pair(tourPrice, tourPrice),
                            endValue = Pair(totalPrice, totalPrice)
                        )

                        statisticsTool.tourWithBonuses()
                    }

                    // Prefers the offer model's bonus amount; the computed value is shown only
                    // when no offer model exists.
                    tvCountWithBonuses.text = getString(
                        R.string.count_with_bonuses,
                        (offerPriceModel?.bonusesForPayment ?: availableBonuses).makePrice(requireContext(), "")
                    )
                }
            }
        }
    }

    private fun touristsSetup(model: TouristModel) {
        val adultsTourists =
            String.format(
                resources.getQuantityString(R.plurals.adults_count_string, model.adults),
                model.adults
            )

        getBinding().tvTourPreviewTourists.text = when {
            model.childAges.isNotEmpty() -> {

                val childAges = model.childAges.joinToString(separator = ", ") { age ->

                    when (age) {
                        // Age 0 uses a fixed label because the plural form would read as zero
                        // years.
                        0 -> getString(R.string.under_one_year_age_label)
                        else -> resources.getQuantityString(R.plurals.age_amount_string, age, age)
                    }
                }

                // Yields e.g. ", 2 children (under one, 5 years)"; the count comes from
                // model.child, not from the size of childAges.
                adultsTourists + String.format(
                    ", %s (%s)",
                    resources.getQuantityString(
                        R.plurals.child_count_string, model.child, model.child
                    ), childAges
                )

            }
            else -> adultsTourists
        }
    }

    fun handleIsExitWithError(isError: Boolean?) {
        // Only true marks the exit as failed; null or false leave the result untouched.
        if (isError == true) {
            parentActivity.setResult(Activity.RESULT_CANCELED)
            parentActivity.intent = Intent().apply {
                putExtra("key_is_error_during_research", true)
            }
        }
    }

    fun handleCheckedTourId(checkedTourId: CheckedTourId?) {
        if (checkedTourId != null) {
            sharedViewModel.tourIdTemp = checkedTourId.tourId
            viewModel.newBaseTourId = checkedTourId.tourId
            viewModel.getTourInfoSafe(
                checkedTourId.tourId,
                sharedViewModel.flightID,
                sharedViewModel.airlineCode,
                sharedViewModel.hotelDataLiveData.value?.id
            )

            sharedViewModel.startTimer()
        }
    }

    fun handleHunterInfo(isDetect: Boolean?) {
        with(getBinding().incHotelTitle) {
            // Null disables the favourite box as well as unchecking it; false only unchecks.
            if (isDetect == null) {
                cbFavoriteTour.isEnabled = false
            }
            cbFavoriteTour.isChecked = isDetect ?: false
        }
    }

    override fun handleFailure(failure: Failure?) {
        parentActivity.stopProgress()
        // Clears the flag so the price can be checked again after a failure.
        isPriceChecked = false

        orderDialog?.dismiss()

        val tourInfoItem = viewModel.tourInfoLiveData.value

        // The continue button is restored only when a tour price is already known.
        tourInfoItem?.offerPriceItem?.forTour?.let {
            logUnlimited("===TourDetailsFragment->handleFailure->setupContinueBtn1")
            setupContinueBtn(it)
        }

        super.handleFailure(failure)
    }

    override fun onServerError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            hideDialog()
        }
    }
}
