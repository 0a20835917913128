package kz.dalbera.presentation.screens.tour_order.tour_details

import android.net.Uri
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale
import kotlinx.coroutines.withContext
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.capitalizeWords
import kz.dalbera.core.extention.getAdultsQuantitiedText
import kz.dalbera.core.extention.getChildrenQuantitiedText
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.order.tour.PaymentMethodsModelV2
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.presentation.dialogs.book_or_order.BookOrCallBottomDialog
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.screens.tour_order.tour_details.mapper.mapToFullRoomModel
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate
import kz.dalbera.view.listeners.onSingleClick

class TourDetailsFragment : BaseAppFragment<FragmentTourPreviewBinding>(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {
    private var changesDialogABTesting = 0


    private var priceBeforeTourChecked = 0
    private var isPriceChecked = false
    private var isAllowOrderByManager = false
    private var showOrderDialogABTesting = false
    private var isNeedToShowOrderDialog = false
    private var isOrderHotelFlow = false
    private var btnAnimationTimer: CountDownTimer? = null
    private var orderDialog: BookOrCallBottomDialog? = null

    private fun hidePriceChanged() {
        with(binding) {
            partPriceChanged.root.gone()
        }
    }

    private fun setupPriceChanged(newPrice: Int) {
        with(binding) {
            partPriceChanged.root.visible()
            llNextStep.setBackgroundResource(R.drawable.bottom_sheet_dialog_background_blue_stroke)
            // 129300 is the "thinking face" emoji code point
            partPriceChanged.tvPriceChangedTitle.text = if (isOrderHotelFlow) {
                getString(
                    R.string.price_for_hotel_changed_placeholders,
                    (newPrice - priceBeforeTourChecked).makePrice(requireContext(), getCurrencyTool().getCurrencyString()), getEmojiByUnicode(129300)
                )
            } else {
                getString(
                    R.string.price_for_tour_changed_placeholders,
                    (newPrice - priceBeforeTourChecked).makePrice(requireContext(), getCurrencyTool().getCurrencyString()), getEmojiByUnicode(129300)
                )
            }
            tvContinueBtn.text =
                "${if (isOrderHotelFlow) getString(R.string.order_living) else getString(R.string.order_next)} (${newPrice.makePrice(requireContext(),
                    getCurrencyTool().getCurrencyString()
                )})"
        }
    }

    private fun onOrderTour() {
        // Every order attempt clears the price-checked flag, whether or not the dialog ends up
        // shown.
        isPriceChecked = false
        if (isOrderHotelFlow) {
            getStatisticsTool().orderHotelFlow()
        }
        // The choice dialog appears only when the dialog test is on and changesDialogABTesting is
        // not 2. Otherwise the order screen opens directly. When this branch is taken but the
        // dialog is not shown, nothing opens.
        if (showOrderDialogABTesting && changesDialogABTesting != 2) {
            if (!isOrderHotelFlow) {
                val searchId = arguments?.getString("KEY_SEARCH_ID")
                val p0 = bundleOf()
                // The search id goes into the event bundle only when the arguments carry one.
                if (searchId != null) {
                    p0.putString("search_id", searchId)
                }
                getStatisticsTool().screenViewEvent("Tour - Where to order", "TourDetailsFragment", getFromWhichCase().value, p0)
            } else {
                getStatisticsTool().screenViewEvent("htl_tour - where to order", "TourDetailsFragment")
            }
            // isNeedToShowOrderDialog is cleared before the dialog is built, so repeated taps do
            // nothing until it is set again. No second dialog is created while one is visible.
            if (orderDialog?.isVisible != true && isNeedToShowOrderDialog) {
                isNeedToShowOrderDialog = false
                // A value of 0 picks the original texts. Any other value that reaches here picks
                // the _v2 texts.
                orderDialog = BookOrCallBottomDialog.newInstance(
                    if (changesDialogABTesting == 0) getString(R.string.oreder_in_app) else getString(
                        R.string.oreder_in_app_v2),
                    if (changesDialogABTesting == 0) getString(R.string.or_by_manager) else getString(
                        R.string.or_by_manager_v2),
                    isAllowOrderByManager, isOrderHotelFlow = isOrderHotelFlow,
                )
                orderDialog?.setOrderInApp {
                    getTourDetailsAnalyticsLogger().logMainButtonAction(
                        fromWhich = getFromWhichCase().value,
                        isFullPersonalInfo = getViewModel().isPayerModelFull(),
                        isHotelFlow = isOrderHotelFlow,
                        hotelShortModel = getSharedViewModel().hotelDataLiveData.value,
                        tourDetailsModel = getViewModel().tourInfoLiveData.value,
                        tourPrice = getViewModel().tourPrice.toString(),
                        isSplitStateActive = getSharedViewModel().tourDetailsIsSplitRoomState,
                        selectedFlight = getSharedViewModel().tourDetailsSelectedFlightModelState,
                    )
                    onOpenOrderScreenAction()
                }
                orderDialog?.setOrderWithCall(OrderWithCallAction(this))
                // Bonuses fall back to 0 when tour info or its price item is missing.
                val bonuses = getViewModel().tourInfoLiveData.value?.offerPriceItem?.bonuses ?: 0
                orderDialog?.setBonuses(bonuses)

                logUnlimited("===TourDetailsFragment->onOrderTour->orderDialog.show")
                orderDialog?.show(childFragmentManager)
            }
        } else {
            onOpenOrderScreenAction()
        }
    }

    private fun setupPayments(payments: List<PaymentMethodsModelV2>) {
    }

    fun handleHotelData(hotel: HotelShortModel?) {
        with(binding) {
            if (hotel != null) {
                incHotelTitle.tvCombineTour.visible()
            } else {
                incHotelTitle.tvCombineTour.gone()
            }

            if (hotel != null) {
                 hotelInfoBlock.visible()
            } else {
                 hotelInfoBlock.gone()
            }
            // After the visibility toggles, a null hotel leaves the skeleton and the title block
            // as they were.
            hotel ?: return
            skeletonHotelTitle.root.gone()
            incHotelTitle.root.visible()
            // 1 marks a combined tour and 2 any other. The combine label is re-set from this
            // value, overriding the plain visible() above.
            getSharedViewModel().tourType = if (hotel.isCombine) 1 else 2
            with(binding) {
                incHotelTitle.tvCombineTour.isVisible = getSharedViewModel().tourType == 1
            }
            // hotelClass is text. When it does not parse as a float, the rating bar is hidden and
            // the raw text is shown instead. On success the text view is left untouched.
            try {
                hotel.hotelClass.toFloat().let {
                    incHotelTitle.rbHotelRating.rating = it
                }
            } catch (e: Exception) {
                incHotelTitle.rbHotelRating.gone()
                incHotelTitle.tvRatingText.visible()
                incHotelTitle.tvRatingText.text = hotel.hotelClass
            }
            incHotelTitle.flClickHotelZoneTitle.onSingleClick {
                // The preview opens only with a non-zero id or a non-blank alias. Otherwise the
                // tap does nothing.
                if (hotel.id.isNotNullOrZero() || !hotel.alias.isNullOrBlank()) {
                    HotelInfoActivity.openPreview(
                        requireActivity(),
                        hotel.id,
                        hotel.alias,
                        hotel.isCombine,
                        hotel.name,
                        getViewModel().newBaseTourId,
                        getViewModel().baseTourHash,
                        bundleOf("KEY_FROM_WHICH_CASE_VALUE" to getFromWhichCase().value)
                    )
                }
            }
            incHotelTitle.tvDestination.text = hotel.regionAndCountry
            Glide.with(this@TourDetailsFragment).load(getImageUrlProviderTool().getHotelPhotoSmall(hotel.photo))
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.place_holder_hotel_small).into(incHotelTitle.ivHotelPreview)
        }
    }

    private fun setRoomTitleText(textView: TextView, roomName: String?) {
        if (roomName != null) {
            textView.visible()
            // Lowercasing with Locale.ROOT keeps the result independent of the device locale
            // before each word is capitalized. A null name falls back to the generic label, and
            // both branches show the view.
            textView.text = getString(R.string.hotel_room_with_name, roomName.lowercase(Locale.ROOT)
                .capitalizeWords())
        } else {
            textView.visible()
            textView.text = getString(R.string.hotel_room)
        }
    }

    private fun setRoomAccommodationText(textView: TextView, amountOfAdults: Int?, amountOfChildren: Int?) {
        if (amountOfAdults != null) {
            textView.visible()
            // Children are mentioned only for a count above 0, so null or 0 gives the adults text
            // alone.
            textView.text = amountOfChildren.takeIf { (it ?: 0) > 0 }?.let {
                getString(
                    R.string.tourists_amount_quantity_with_children,
                    amountOfAdults.getAdultsQuantitiedText(textView.context),
                    it.getChildrenQuantitiedText(textView.context)
                )
            } ?: amountOfAdults.getAdultsQuantitiedText(textView.context)
        } else {
            // Null adults hides the view but keeps its space in the layout.
            textView.invisible()
            textView.text = ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The button animation timer is stopped with the view so it does not keep running after
        // the view is gone.
        btnAnimationTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        logUnlimited("---TourDetailsFragment->onDestroy->")
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: () -> Unit) {
        // Screenshots are counted only while the fragment is resumed and visible. The label
        // depends on whether the order dialog is showing.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                with(binding) {
                    if (isVisible) {
                        getStatisticsTool().screenshotEvent(
                            if (orderDialog?.isVisible == true) "Tour - Where to order" else "Tour"
                        )
                    }
                }
            }
        }
    }

    override fun onScreenCaptured(path: String) {
    }

    suspend fun showSingleRoomInDetails(roomId: Int?) {
        logUnlimited("---TourDetailsFragment->showSingleRoomInDetails->roomId=$roomId")
        // A null id returns before any dispatcher switch.
        if (roomId == null) return
        withContext(getDispatchers().main) {
            // The load is started in this coroutine's scope, so cancelling the caller cancels it.
            // A null result reaches onRoomPhotoClick as null.
            val deferred = getViewModel().getSingleRoomDataAsync(this, roomId)
            onRoomPhotoClick(deferred.await()?.mapToFullRoomModel())
        }
    }

    private fun checkHunterInfoDialog() {

    }

    fun handleSearchCommandSearch(isNeedResearch: Boolean?) {

    }

    companion object {
    }
}
