/*
 * A bottom sheet that takes a passport file from its arguments, shows a preview and sends the file
 * to PassportViewModel for recognition. onCreate subscribes to the view model's recognition
 * result, scan state and failure streams; later, contentInflated starts the first recognition. A
 * usable result goes to onPassportScanned and closes the sheet. Otherwise the sheet switches to an
 * error or reload layout with camera, gallery and PDF options. Any file picked through those
 * options goes back into recognizePassport, which restarts the same cycle.
 */
package kz.dalbera.feature.tour_order_fill.presentation.dialogs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.passport.RecognizePassportResponse
import kz.dalbera.databinding.DialogPassportLoadingStateBinding
import kz.dalbera.feature.passports.presentation.passport.PassportViewModel
import kz.dalbera.feature.tour_order_fill.presentation.analytics.TourOrderFillAnalyticsLogger
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import java.io.File

@OptIn(KoinInternalApi::class)
class PassportUploadingBottomDialog :
    BaseWithFileBottomDialogFragment<DialogPassportLoadingStateBinding>(
        DialogPassportLoadingStateBinding::inflate
    ) {

    /**
     * Resolved from the Koin scope the first time it is read, which happens in onCreate when the
     * observers are attached.
     */
    private val passportViewModel by lazy {
        getKoinScope().get<PassportViewModel>()
    }
    private val tourOrderFillAnalyticsLogger by lazy {
        getKoinScope().get<TourOrderFillAnalyticsLogger>()
    }

    /**
     * Read lazily under the same literal key that newInstance writes, so the two strings must
     * match. It is null when the caller passed no case, and that null is forwarded to every
     * analytics call and recognition request.
     */
    private val fromWhichCase by lazy {
        arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
    }

    /**
     * Set by the caller. It is invoked only when recognition succeeds, just before dismiss. If it
     * was never set, the result is dropped but the sheet still closes.
     */
    var onPassportScanned: ((PassportModel) -> Unit)? = null

    /**
     * Lazy because requireContext needs the fragment to be attached. It allows one file per pick
     * and does not copy captures into the public gallery.
     */
    private val easyImage by lazy {
        EasyImage.Builder(requireContext())
            .setCopyImagesToPublicGalleryFolder(false)
            .setFolderName(getString(R.string.app_name))
            .allowMultiple(false)
            .build()
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    private val requestCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // If permission is granted, the camera opens. If it is denied and no rationale would
            // be shown (the user chose not to be asked again), the app settings page opens. If it
            // is denied while a rationale is still expected, nothing happens.
            if (it) {
                tourOrderFillAnalyticsLogger.orderPassportsClickOpenCamera(fromWhichCase)
                easyImage.openCameraForImage(this@PassportUploadingBottomDialog)
            } else if (!requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                openCameraPermissionSettings()
            }
        }

    /** Tells the user to allow the camera in the app's settings page and opens that page. */
    private fun openCameraPermissionSettings() {
        Toast.makeText(
            requireContext(),
            getString(R.string.toast_permission_from_setting),
            Toast.LENGTH_SHORT
        ).show()
        // The package URI points the settings screen at this app's own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data =
            Uri.fromParts("package", requireActivity().packageName, null)

        // Launched through a result launcher so that returning from settings triggers a fresh
        // permission check.
        requestCameraPermissionFromSettings.launch(intent)
    }


    /**
     * Declared below its first use, but property initializers run at construction, so it is
     * registered before openCameraPermissionSettings can launch it.
     */
    private val requestCameraPermissionFromSettings: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val result = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
            // Opens the camera only if the user actually enabled the permission in settings;
            // otherwise it returns silently.
            if (result == PackageManager.PERMISSION_GRANTED) {
                tourOrderFillAnalyticsLogger.orderPassportsClickOpenCamera(fromWhichCase)
                easyImage.openCameraForImage(this@PassportUploadingBottomDialog)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(
            passportViewModel.recognizePassportLiveData,
            ::handleRecognizePassport
        )
        observe(
            passportViewModel.passportStateLiveData,
            ::handlePassportLoadScanState
        )
        failure(
            passportViewModel.failure,
            ::handleError
        )
    }

    /**
     * Only PASSPORT_SCANNING (2) changes the layout. Null and every other value are ignored.
     */
    private fun handlePassportLoadScanState(state: Int?) {
        when (state) {
            PASSPORT_SCANNING -> {
                setPassportScanState()
            }
        }
    }

    /**
     * Every failure, whatever its type, leads to the reload layout, where tapping the image
     * retries.
     */
    private fun handleError(failure: Failure?) {
        setPassportReloadState()
    }

    private fun handleRecognizePassport(recognizePassportResponse: RecognizePassportResponse?) {
        // All three checks must pass. For example, success true with a passport whose fields are
        // all null still falls into the error layout.
        if (recognizePassportResponse?.success == true && recognizePassportResponse.passport != null
            && recognizePassportResponse.passport.isAllFieldsNull().not()
        ) {
            onPassportScanned?.invoke(recognizePassportResponse.passport)
            dismiss()
        } else {
            logUnlimited("===PassportUploadingBottomDialog->handleRecognizePassport->notRecognized")
            setPassportErrorState()
        }
    }

    override fun contentInflated(binding: DialogPassportLoadingStateBinding) {
        // Expects the File that newInstance stored under KEY_PASSPORT_FILE.
        val imageFile: File = arguments?.get(KEY_PASSPORT_FILE) as File
        if (imageFile.exists()) {
            // Any name containing ".pdf" gets the placeholder instead of a bitmap decode.
            if (imageFile.name.contains(".pdf")) {
                binding.ivPassportPhoto.setBackgroundResource(R.drawable.ic_pdf_placeholder)
                binding.tvUnrecognizedPhoto.gone()
            } else {
                // decodeFile returns null for undecodable data. A null then fails the non-null
                // parameter check of setPassportImage, lands in this catch, and the placeholder is
                // shown.
                try {
                    val myBitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                    setPassportImage(myBitmap)
                } catch (e: Exception) {
                    binding.ivPassportPhoto.setBackgroundResource(R.drawable.ic_pdf_placeholder)
                    binding.tvUnrecognizedPhoto.gone()
                }
            }
        }

        // Recognition starts whether or not the preview branch above ran.
        passportViewModel.recognizePassport(imageFile, fromWhichCase)
        binding.llPhotoPassportDialog.onSingleClick {
            // When a rationale would be shown, the user goes straight to settings instead of
            // seeing the system dialog.
            if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                openCameraPermissionSettings()
            } else {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
        }
        binding.llGalleryPassportDialog.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickOpenGallery(fromWhichCase)
            easyImage.openGallery(this@PassportUploadingBottomDialog)
        }
        binding.llPdfPassportDialog.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickOpenPdf(fromWhichCase)
            showChooserPdfFile()
        }
        // Closes the sheet without passing any result to onPassportScanned.
        binding.btnAuthorizationSubmit.onSingleClick {
            dismiss()
        }
    }


    /**
     * Shown when recognition answers but yields no usable passport. It brings back the three
     * pickers and hides the progress views.
     */
    private fun setPassportErrorState() {
        binding.apply {
            ivScan.gone()
            tvTitlePassportDialog.text = requireContext().getString(R.string.cant_scan_data)
            llPhotoPassportDialog.visible()
            llGalleryPassportDialog.visible()
            llPdfPassportDialog.visible()
            pbLoading.gone()
            tvFileSizeLoading.gone()
            ivPassportPhoto.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_passport_error_state)
            )
            tvUnrecognizedPhoto.visible()
            tvUnrecognizedPhoto.text = getString(R.string.photo_in_blurred_or_unrecognizable)
        }
    }

    /**
     * Unlike the error layout, this one makes the image tappable. A tap re-runs recognition on the
     * view model's uploadedPassportFile, but only while that file still exists.
     */
    private fun setPassportReloadState() {
        logUnlimited("===PassportUploadingBottomDialog->setPassportReloadState->")
        binding.apply {
            ivScan.gone()
            tvTitlePassportDialog.text = requireContext().getString(R.string.photo_uploading_error)
            llPhotoPassportDialog.visible()
            llGalleryPassportDialog.visible()
            llPdfPassportDialog.visible()
            pbLoading.gone()
            tvFileSizeLoading.gone()
            ivPassportPhoto.onSingleClick {
                if (passportViewModel.uploadedPassportFile.exists()) {
                    passportViewModel.recognizePassport(
                        passportViewModel.uploadedPassportFile,
                        fromWhichCase
                    )
                }
            }
            ivPassportPhoto.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_passport_reload_state)
            )
            tvUnrecognizedPhoto.visible()
            tvUnrecognizedPhoto.text = getString(R.string.try_load_photo_again)
        }

    }

    /**
     * Hides the pickers while a scan is running, so a new file cannot be chosen mid-recognition.
     */
    private fun setPassportScanState() {
        binding.apply {
            tvTitlePassportDialog.text = requireContext().getString(R.string.scanning_passport_data)
            llPhotoPassportDialog.gone()
            llGalleryPassportDialog.gone()
            llPdfPassportDialog.gone()
            ivScan.visible()
            tvFileSizeLoading.visible()
            tvFileSizeLoading.text = requireContext().getString(R.string.scanning_process)
            ivPassportPhoto.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_passport_loading_state)
            )
            tvUnrecognizedPhoto.gone()
        }

    }

    /**
     * Glide center-crops the bitmap and rounds its corners by 18 pixels. The result is set as the
     * view's background, so drawables set later by the state methods draw on top of it.
     */
    private fun setPassportImage(passportBitmap: Bitmap) {
        binding.apply {
            val options = RequestOptions().transforms(
                CenterCrop(),
                RoundedCorners(18)
            )
            Glide.with(requireContext())
                .load(passportBitmap)
                .apply(options)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        ivPassportPhoto.background = resource
                        tvUnrecognizedPhoto.gone()
                    }
                })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with request code 10011001 go through getLocalFile, and a null file is ignored.
        // All other codes are handed to EasyImage.
        if (requestCode == 10011001) {
            val passportFile = getLocalFile(data)
            if (passportFile != null) {
                passportViewModel.recognizePassport(passportFile, fromWhichCase)
            }

        } else {
            easyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                requireActivity(),
                object : EasyImage.Callbacks {
                    override fun onImagePickerError(
                        error: Throwable,
                        source: MediaSource
                    ) {
                        // Picker errors are only logged, and the sheet keeps its current layout.
                        Log.e("PASSPORT_DIALOG", error.localizedMessage)
                    }

                    override fun onMediaFilesPicked(
                        imageFiles: Array<MediaFile>,
                        source: MediaSource
                    ) {
                        // Only the first file is used, matching allowMultiple(false). The preview
                        // is shown only if the file decodes, but recognition runs either way, so
                        // an undecodable image is still sent to recognizePassport.
                        if (imageFiles.isNotEmpty()) {
                            if (imageFiles.first().file.exists()) {
                                val pickedBitmap = BitmapFactory.decodeFile(imageFiles.first().file.absolutePath)
                                if (pickedBitmap != null) {
                                    setPassportImage(pickedBitmap)
                                }
                                passportViewModel.recognizePassport(
                                    imageFiles.first().file,
                                    fromWhichCase
                                )
                            }
                        }
                    }

                    // Cancelling leaves the current layout and the pending state unchanged.
                    override fun onCanceled(source: MediaSource) {
                    }
                }
            )
        }
    }

    companion object {
        private const val KEY_PASSPORT_FILE = "key_passport_file"

        /**
         * Public so the value can be compared with what passportStateLiveData emits.
         */
        const val PASSPORT_SCANNING = 2
        /**
         * Stores the file under KEY_PASSPORT_FILE and the case under the literal key that
         * fromWhichCase reads. Calling setArguments here, before the fragment is attached, is
         * required for the values to survive recreation.
         */
        fun newInstance(file: File, fromWhichCase: String?) =
            PassportUploadingBottomDialog().apply {
                arguments = bundleOf(
                    KEY_PASSPORT_FILE to file,
                    "KEY_FROM_WHICH_CASE_VALUE" to fromWhichCase
                )
            }
    }
}
