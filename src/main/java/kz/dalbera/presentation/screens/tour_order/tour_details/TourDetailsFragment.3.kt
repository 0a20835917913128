package kz.dalbera.presentation.screens.tour_order.tour_details

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.facebook.FacebookSdk
import java.io.File
import java.io.FileOutputStream
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.isNotZero
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.presentation.dialogs.ScreenshotDialog
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate

class TourDetailsFragment : BaseAppFragment<FragmentTourPreviewBinding>(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    /**
     * Request codes are the dispatch keys in onActivityResult, so each one must stay distinct from
     * the others (150, 151, 2121, 2124, 6394).
     */
    companion object {
        private const val VALID_BONUSES_INT = 151
    }

    private var screenshotDialog: ScreenshotDialog? = null

    private var currentOperation: Int = 0

    private val REQUEST_CODE_START_ORDER = 150

    private var isPriceChecked: Boolean = false
    private var tourPrice = 0

    private val simpleContractRegistration: ActivityResultLauncher<Unit>

    private var isRecountBonusesApplied: Boolean = false

    private var airlineCode: String? = null

    private var availableBonuses = 0
    private val REQUEST_CODE_FLIGHT_TOUR = 6394
    private val REQUEST_ROOM_SELECTION = 2124
    private val REQUEST_INSURANCE_SELECTION = 2121

    private var activityResultIntent: Intent? = null
    /**
     * Screenshot detection starts here and is stopped in onPause, where the shared timer is
     * stopped as well.
     */
    override fun onResume() {
        super.onResume()

        getScreenshotDetectionDelegate().startScreenshotDetection()

        getSharedViewModel().resumeState()

        getViewModel().getPayerModel_2()
    }

    override fun onPause() {
        super.onPause()
        getScreenshotDetectionDelegate().stopScreenshotDetection()
        getSharedViewModel().stopTimer()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logUnlimited("---TourDetailsFragment->onActivityResult->")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ROOM_SELECTION) {

                val returnedTourIdInt: String? = data?.getStringExtra("KEY_TOUR_ID_INT")
                // A result without this extra falls back to the pending id, which then fails the
                // check below, so nothing reloads.
                val tourId = returnedTourIdInt ?: getSharedViewModel().getTourIdTemp()

                // Reload only when the returned id differs from both the pending and the confirmed
                // tour, so picking the current room again leaves the screen and price state as
                // they are.
                if (tourId != getSharedViewModel().getTourIdTemp() &&
                    tourId != getSharedViewModel().getTourId()
                ) {
                    // The pending id must be stored first, because the reload call below reads it
                    // back from the shared view model.
                    getSharedViewModel().setTourIdTemp(tourId)

                    binding.oneRoom.tvRoomTitle.text = getString(R.string.hotel_room)
                    val selectedRoomName = data?.getStringExtra("selected_room_name")

                    if (selectedRoomName != null) {
                        binding.oneRoom.tvTourSelectable.visible()
                        binding.oneRoom.tvTourSelectable.text = selectedRoomName
                    } else {
                        binding.oneRoom.tvTourSelectable.invisible()
                        binding.oneRoom.tvTourSelectable.text = ""
                    }

                    binding.oneRoom.skeletonRooms.showShimmer(true)
                    binding.oneRoom.tvRoomSelection.text = getString(R.string.searching_for_rooms)

                    getViewModel().getTourInfoSafe(
                        tourIdNew = getSharedViewModel().getTourIdTemp(),
                        flightIdNew = getSharedViewModel().getFlightID(),
                        airlineCodeNew = getSharedViewModel().getAirlineCode(),
                        hotelId = getSharedViewModel().getHotelDataLiveData().value?.id
                    )

                    showProgress()

                    hidePriceChanged()

                    // Marks the price as unchecked for the reloaded tour, so an earlier check is
                    // not carried over.
                    isPriceChecked = false
                }
            }

            if (requestCode == REQUEST_INSURANCE_SELECTION) {
                // A missing extra is treated as an empty selection, which clears any services
                // chosen before.
                val selected = data?.getStringArrayListExtra("key_insurance_ids") ?: ArrayList()
                val insuranceList = getViewModel().tourInfoLiveData.value?.tourInsurances
                val includes = getViewModel().tourInfoLiveData.value?.includes
                getSharedViewModel().setSelectedServicesIds(selected)
                insuranceSetup(insuranceList, includes)
            }

            if (requestCode == REQUEST_CODE_FLIGHT_TOUR) {
                val flightId: String? = data?.getStringExtra("key_id_f")
                // A null id or the flight already in use is ignored, so the tour reloads only on a
                // real change.
                if (flightId != null && flightId != getSharedViewModel().getFlightID()) {
                    getSharedViewModel().setFlightID(flightId)
                    getViewModel().getTourInfoSafe(
                        tourIdNew = getSharedViewModel().getTourIdTemp(),
                        flightIdNew = flightId,
                        hotelId = getSharedViewModel().getHotelDataLiveData().value?.id
                    )
                    hidePriceChanged()
                    showProgress()
                    isPriceChecked = false
                }
            }

            if (requestCode == REQUEST_CODE_START_ORDER) {
                activityResultIntent = data
                actionAfterLogin()
                loadTourInfoIfNeed(force = true, true)
                setupBonusBlock()

                // The recalculate-with-bonuses button is shown only when the bonus balance is
                // nonzero.
                if (availableBonuses.isNotZero()) {
                    binding.flCalculateWithBonuses.visible()

                    // The notification prompt appears only when notifications are off for the app.
                    // Its top button launches the registered contract.
                    if (!NotificationManagerCompat.from(requireContext())
                            .areNotificationsEnabled()
                    ) {
                        TwoActionBottomDialog.build(
                            title = getString(R.string.ask_notification_title),
                            descriptionText = getString(R.string.ask_notificattionn_description),
                            topBtnText = getString(R.string.turn_on_notification),
                            bottomBtnText = getString(R.string.cancel_label)
                        ).apply {
                            this.setOnTopButtonClick {
                                simpleContractRegistration.launch(Unit)
                            }
                        }
                            .show(childFragmentManager)
                    }
                } else {
                    binding.flCalculateWithBonuses.gone()
                }
            }

            if (requestCode == VALID_BONUSES_INT) {
                binding.bonusBlock.gone()
                loadTourInfoIfNeed(force = true, true)
                // Zeroing the margins lets the cashback button take the place of the hidden bonus
                // block instead of keeping its spacing.
                if (binding.bonusBlock.visibility != View.VISIBLE && binding.cashbackButton.visibility == View.VISIBLE) {
                    val layoutParams = binding.cashbackButton.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.cashbackButton.layoutParams = layoutParams
                }
            }
        }
    }

    internal fun screenShotDialogDismissed() {
        screenshotDialog = null
    }
    /**
     * The view check drops results that arrive after the view is gone, when binding cannot be
     * used. Only the first value of the pair becomes the price. The applied flag is cleared here.
     */
    internal fun handleRepplyBonuses(newPrice: Pair<Int, Int>) {
        if (view != null) {
            val selectedCost = newPrice.first
            isRecountBonusesApplied = false
            binding.tvTourPreviewPrice.text = getPriceToString(selectedCost)
            tourPrice = selectedCost
            setupCreditInfo()
        }
    }

    /**
     * Hides the recalculate button and marks bonuses as applied. The first value of the pair
     * becomes the price shown and the one used for the credit info.
     */
    internal fun handleApplyBonuses(newPrice: Pair<Int, Int>) {
        if (view != null) {
            binding.flCalculateWithBonuses.gone()
            isRecountBonusesApplied = true
            tourPrice = newPrice.first
            binding.tvTourPreviewPrice.text = getPriceToString(newPrice.first)
            setupCreditInfo()
        }
    }

    override fun onConnectionError(
        errorModel: ErrorModel
    ) {
        showDialog(errorModel) {
           // Chooses what to retry. A value of 1 repeats the forced tour load. Any other value
           // repeats the favourite toggle, and the checkbox takes the state that call returns.
           when (currentOperation) {
               1 -> {
                   loadTourInfoIfNeed(force = true, isNeedGetProfile = true)
               }
               else -> {
                   binding.incHotelTitle.cbFavoriteTour.isChecked = addToHunter()
               }
           }
            hideDialog()
        }
    }

    override fun showProgress() {
        super.showProgress()
        if(isViewNotNull) {
            binding.incSkeletonTourPreview.root.visible()
            binding.lldataContainer.gone()
            binding.llNextStep.gone()
            binding.incHotelTitle.ivShareButton.gone()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        if (isViewNotNull) {
            binding.shimmerSkeletonLoading.stopShimmer()
            binding.shimmerSkeletonLoading.hideShimmer()
            binding.incSkeletonTourPreview.root.gone()
            binding.btnContinue.setEnabled(true)
            binding.lldataContainer.visible()
            binding.flContinueBtn.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
        }
    }

    /**
     * The timer is stopped before finishing. The result is RESULT_CANCELED, yet it still carries
     * the track and tour ids so the caller can sync its state.
     */
    internal fun onBackAction() {
        getSharedViewModel().stopTimer()
        val returnIntent = Intent()
        returnIntent.putExtra(
            "key_hunter_track_id",
            getViewModel().getBaseTrackId()
        )

        returnIntent.putExtra(
            "KEY_TOUR_ID_INT",
            getViewModel().getBaseTourId()
        )

        getParentActivity().setResult(Activity.RESULT_CANCELED, returnIntent)
        getParentActivity().finish()
    }

    private fun onShareActionWithDialog() {
        // A non-null field blocks a second dialog. It is reset when the dialog reports dismissal.
        if (screenshotDialog == null) {

            // The content is captured once here, and the same bitmap is both previewed and shared.
            val screenshotPath = binding.llScrollingContentRoot.drawToBitmap()

            screenshotDialog = ScreenshotDialog.getInstance(
                "",
                ::onShareLinkAction,
                ::screenShotDialogDismissed,
                { onShareImageAction(screenshotPath) },
                screenshotPath
            )
            // The dialog is not shown unless the fragment is resumed, which avoids committing a
            // fragment transaction after state is saved.
            if (isResumed) {
                screenshotDialog?.show(
                    childFragmentManager
                )
            }
        }
    }

    internal fun onShareLinkAction(screenshotPath: String? = null) {
        // Without a tour id no link is built, and nothing is shared or logged.
        val stringLink = getSharedViewModel().getTourId()?.let { tourId ->
            getString(R.string.share_tour_link)
                .plus(tourId)
        }

        stringLink?.let {
            getDeepLinksManager().createDynamicLink(
                it,
                requireContext(),
                getSharedViewModel().getHotelDataLiveData().value?.name.orEmpty(),
                getSharedViewModel().getHotelDataLiveData().value?.regionAndCountry.orEmpty(),
                getImageUrlProviderTool().getHotelPhotoBig(getSharedViewModel().getHotelDataLiveData().value?.photo.orEmpty())
                    .let { Uri.parse(it) },
                null,
                getViewModel().isBookingMessageLiveData.value.orEmpty(),
                "tour_share",
                true
            )

            getStatisticsTool().shareLinkEvent()
        }
    }

    private fun onShareImageAction(bitmap: Bitmap) {
        val screenshotPath = getImageFromBitmapToShare(bitmap)

        // Sharing needs both a saved image and a tour id. If either is missing, nothing happens.
        screenshotPath?.let { uri ->
            getSharedViewModel().getTourId()?.let { tourId ->
                val stringLink = getString(R.string.share_tour_link)
                    .plus(tourId)

                getDeepLinksManager().createDynamicLinkWithCallback(
                    stringLink = stringLink,
                    dataName = getSharedViewModel().getHotelDataLiveData().value?.name.orEmpty(),
                    dataAdditionalText = getSharedViewModel().getHotelDataLiveData().value?.regionAndCountry.orEmpty(),
                    icon = getImageUrlProviderTool().getHotelPhotoBig(
                        getSharedViewModel().getHotelDataLiveData().value?.photo.orEmpty()
                    ).let { Uri.parse(it) },
                    analyticsLabel = "tour_share"
                ) {
                    shareImageWithLink(uri, it)
                }
            }
        }
    }
    private fun shareImageWithLink(screenshotPath: Uri, finalLink: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, screenshotPath)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.watch_tour_in_app, finalLink))
        // Matches the PNG format written by getImageFromBitmapToShare.
        intent.type = "image/png"
        startActivity(
            Intent.createChooser(
                intent,
                requireContext().getString(R.string.share_string)
            )
        )
        getStatisticsTool().shareImageEvent()
    }

    private fun logShareBtnClickEvent() {
        getViewModel().tourInfoLiveData.value?.let {
            getStatisticsTool().tourShare(
                country = it.offerPriceItem.forTour,
                hotel = it.room.name,
                date = it.departDate,
                days = it.nights.toString(),
                meal = it.meal.shortName,
                room = it.hotel.name,
                from_which_case = getFromWhichCase().value
            )
        }
    }

    private fun getImageFromBitmapToShare(bitmap: Bitmap): Uri? {
        // Сохраняем картинку в кэш и получаем её URI для отправки

        val file = File(FacebookSdk.getCacheDir(), "images")
        file.mkdirs()

        // The file name is fixed, so each share overwrites the previous image.
        val file_out = File(file, "shared_image.png")
        val out = FileOutputStream(file_out)
        // PNG is lossless, so the quality value of 90 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
        out.flush()
        out.close()

        // The authority has to match the FileProvider declared for the app, or this call fails.
        return FileProvider.getUriForFile(
            requireContext(),
            "kz.dalbera.fileprovider",
            file_out
        )
    }
    /**
     * Turns a code point into a string. Code points above 0xFFFF become a two-char surrogate pair;
     * for example, 0x1F600 gives a string of length 2.
     */
    private fun getEmojiByUnicode(unicode: Int): String {
        return String(Character.toChars(unicode))
    }
}
