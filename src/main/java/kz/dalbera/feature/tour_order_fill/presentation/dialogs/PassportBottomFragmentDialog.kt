/*
 * Shows a bottom sheet where the user picks a passport for one tourist, either from a horizontally
 * paged list of saved passports or by supplying a new one from the camera, the gallery or a PDF
 * file. newInstance packs the arguments, and contentInflated reads them to choose between the
 * saved-list layout and the upload-only layout. Results leave through two caller-set callbacks:
 * onPassportCallback for a saved passport or manual entry, and onPassportPhotoLoad for a picked
 * file. Each successful path dismisses the dialog. Picker results arrive in onActivityResult, and
 * snap changes in the list move the page indicator.
 */
package kz.dalbera.feature.tour_order_fill.presentation.dialogs

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.afollestad.assent.Permission
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.databinding.DialogPassportsBinding
import kz.dalbera.feature.tour_order_fill.presentation.analytics.TourOrderFillAnalyticsLogger
import kz.dalbera.presentation.adapters.passports.PassportListHorizontalAdapter
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.utils.decorators.OffsetItemDecoration
import kz.dalbera.utils.tools.PermissionTool
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import java.io.File

class PassportBottomFragmentDialog : BaseWithFileBottomDialogFragment<DialogPassportsBinding>(DialogPassportsBinding::inflate),
    SnapOnScrollListener.OnSnapPositionChangeListener, KoinComponent {

    companion object {

        private const val KEY_PASSPORT_LIST = "key_passport_list"
        private const val KEY_PAYER_MODEL = "key_payer_model"
        private const val KEY_PASSPORT_ID = "key_passport_id"
        private const val KEY_TOURIST_NUMBER = "key_tourist_number"

        fun newInstance(
            payerModel: PayerModel? = null,
            touristNumber: Int,
            list: List<PassportModel>?,
            selectedPassportId: Int? = null,
            fromWhichCase: String?
        ) =
            PassportBottomFragmentDialog().apply {
                // The list is converted to an ArrayList so that contentInflated can read it back
                // with getParcelableArrayList. The literal case key must match the one read by
                // fromWhichCase.
                arguments = bundleOf(
                    KEY_PASSPORT_ID to selectedPassportId,
                    KEY_PASSPORT_LIST to list?.toArrayList(),
                    KEY_PAYER_MODEL to payerModel,
                    KEY_TOURIST_NUMBER to touristNumber,
                    "KEY_FROM_WHICH_CASE_VALUE" to fromWhichCase,
                )
            }
    }

    /**
     * Receives the tapped saved passport, or null when the user chooses manual entry. If it is
     * unset, the dialog still dismisses.
     */
    var onPassportCallback: ((PassportModel?) -> Unit)? = null

    /**
     * Receives the single file chosen from the camera, the gallery or the PDF chooser.
     */
    var onPassportPhotoLoad: ((File) -> Unit)? = null


    private val viewModel: PassportBottomDialogViewModel by viewModel()
    private val tourOrderFillAnalyticsLogger: TourOrderFillAnalyticsLogger by inject()

    /**
     * This is lazy so the arguments are read only once they are attached. The value is passed to
     * every analytics event as context.
     */
    private val fromWhichCase by lazy {
        arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
    }


    /**
     * This is lazy because requireContext needs an attached fragment. It picks one image and does
     * not copy it to the public gallery.
     */
    private val easyImage by lazy {
        EasyImage.Builder(requireContext())
            .setCopyImagesToPublicGalleryFolder(false)
            .setFolderName(getString(R.string.app_name))
            .allowMultiple(false)
            .build()
    }


    /**
     * Used only to request the camera permission before the camera opens.
     */
    private var permissionTool: PermissionTool = PermissionTool(this)
    private val dateTool: DateTool by inject()

    /**
     * Tapping a saved card logs the choice, hands that passport to the caller and closes the
     * dialog.
     */
    private val passportAdapter by lazy {
        PassportListHorizontalAdapter(
            dateTool = dateTool,
        ) {
            tourOrderFillAnalyticsLogger.orderPassportsClickSavedTourist(fromWhichCase)
            onPassportCallback?.invoke(it)
            dismiss()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes viewModel failures to handleDialogFailure. The image picker error path posts into
        // the same LiveData.
        failure(viewModel.failure, ::handleDialogFailure)
    }

    override fun contentInflated(binding: DialogPassportsBinding) {
        // The tourist number is stored zero-based and shown one-based. For example, touristNumber
        // 0 is shown as 1, and a missing key also falls back to 0 and shows 1.
        binding.tvTouristNumberPassportDialog.text =
            getString(R.string.tourist_counter, arguments?.getInt(KEY_TOURIST_NUMBER, 0)?.plus(1))
        binding.tvHardTypePassportDialog.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickAddManually(fromWhichCase)
            onPassportCallback?.invoke(null)
            dismiss()
        }

        with(binding.rvPassportDialog) {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(
                OffsetItemDecoration(
                    context,
                )
            )
            itemAnimator = null
            // PagerSnapHelper makes the list settle on one card at a time. Once scrolling goes
            // idle, the new snapped position is reported to onSnapPositionChange.
            attachSnapHelperWithListener(
                PagerSnapHelper(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@PassportBottomFragmentDialog
            )
            adapter = passportAdapter
        }

        binding.llPhotoPassportDialog.onSingleClick {
            // The camera opens only when the permission is granted. A denial leaves the dialog
            // open and does nothing.
            permissionTool.Checker().checkPermission(listOf(Permission.CAMERA), callback = {
                if (it) {
                    tourOrderFillAnalyticsLogger.orderPassportsClickOpenCamera(fromWhichCase)
                    easyImage.openCameraForImage(this)
                }
            })
        }

        binding.llGalleryPassportDialog.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickOpenGallery(fromWhichCase)
            easyImage.openGallery(this)
        }
        binding.llPdfPassportDialog.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickOpenPdf(fromWhichCase)
            showChooserPdfFile()
        }

        // A missing or empty list falls through to the upload-only layout.
        val passports: ArrayList<PassportModel>? = arguments?.getParcelableArrayList(KEY_PASSPORT_LIST)
        if (!passports.isNullOrEmpty()) {
            onSavedExistState(passports)
        } else {
            onSavedNotExistState()
        }
    }

    private fun onSavedExistState(passports: List<PassportModel>) {
        with(binding) {
            tvTitlePassportDialog.text = getString(R.string.choose_from_saved_string)
            tvSubTitlePassportDialog.visible()
            rvPassportDialog.visible()
            passportAdapter.updatePassportList(passports.toMutableList())
            piPassportsDialog.setCount(passports.size)
            arguments?.let {
                // getInt returns 0 when the key is absent or the stored id was null. For example,
                // with ids [5, 8, 12] and a selected id of 8, indexOfFirst gives 1 and the list
                // scrolls there. An id that is not in the list gives -1, and no scroll happens.
                val id = it.getInt(KEY_PASSPORT_ID)

                val findIndex = passports.indexOfFirst { passportModel ->
                    passportModel.id == id
                }

                if (findIndex >= 0) {
                    rvPassportDialog.smoothScrollToPosition(findIndex)
                }

            }

            // Only one card leaves nothing to page through, so the indicator is hidden. A size of
            // 0 cannot reach here, because the caller has already checked that the list is not
            // empty.
            if (passports.size == 1) {
                piPassportsDialog.gone()
            } else if (passports.size > 1) {
                piPassportsDialog.visible()
            }
        }

    }

    private fun onSavedNotExistState() {
        with(binding) {
            tvTitlePassportDialog.text = getString(R.string.send_passport_photo_string)
            piPassportsDialog.gone()
            tvSubTitlePassportDialog.gone()
            rvPassportDialog.gone()
        }

    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the PDF file chooser; anything else is handled by EasyImage
        if (requestCode == 10011001) {
            // The file is resolved from the returned intent. A null result keeps the dialog open
            // with no callback.
            val localFile: File? = getLocalFile(data)

            if (localFile != null) {
                onPassportPhotoLoad?.invoke(localFile)
                dismiss()
            }

        } else {
            // Any other request code is forwarded to EasyImage, which handles its own camera and
            // gallery results.
            easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : EasyImage.Callbacks {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    // Only the first file is used, which matches allowMultiple(false) on the
                    // builder.
                    if (imageFiles.isNotEmpty()) {
                        this@PassportBottomFragmentDialog.onPassportPhotoLoad?.invoke(imageFiles.first().file)
                        dismiss()
                    }
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    // The picker error is wrapped as a Failure and posted to viewModel.failure, so
                    // it reaches handleDialogFailure through the subscription made in onCreate.
                    viewModel.failure.value = Failure.ServerErrorWithDescription(422, error.localizedMessage)
                }

                override fun onCanceled(source: MediaSource) {
                }

            })
        }

    }

    /**
     * Holds the last snapped position. It starts at 0, matching the first page shown.
     */
    private var lastPos: Int = 0
    override fun onSnapPositionChange(position: Int) {
        binding.apply {
            // The new position is compared with the previous one to step the indicator by one.
            // Equal positions change nothing. For example, snapping from 1 to 0 calls
            // swipePrevious.
            when {
                position > lastPos -> {
                    piPassportsDialog.swipeNext()
                }
                position < lastPos -> {
                    piPassportsDialog.swipePrevious()
                }
            }
        }
        lastPos = position
    }

    // Failures are not shown by this dialog
    fun handleDialogFailure(failure: Failure?) {

    }
}
