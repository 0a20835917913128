/*
 * Shows passport data received in the arguments, marks each missing field in red, and lets the
 * user confirm it, edit it by hand, or replace the scan with a camera photo, gallery image or PDF.
 * newInstance packs the model, tourist number, tour return date and a case string into the
 * arguments, and contentInflated reads them, picks a header state, fills the fields through
 * setupUserInfo and wires the clicks. Confirming hands a bundle to onPassportRecognizedRight,
 * editing hands the model to onPassportCallback, and a picked file arrives through
 * onActivityResult and goes to onPassportPhotoLoad. setupUserInfo sets isPassportExpiring, which
 * the confirm click later puts into its bundle.
 */
package kz.dalbera.feature.tour_order_fill.presentation.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.afollestad.assent.Permission
import java.io.File
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.diffBetweenDays
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.DialogPassportScannedDataBinding
import kz.dalbera.feature.tour_order_fill.presentation.analytics.TourOrderFillAnalyticsLogger
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.utils.tools.PermissionTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class PassportCheckDataBottomDialog : BaseWithFileBottomDialogFragment<DialogPassportScannedDataBinding>(DialogPassportScannedDataBinding::inflate) {

    private val dateTool: DateTool by inject()
    var onPassportCallback: ((passportModel: PassportModel) -> Unit)? = null
    var onPassportPhotoLoad: ((file: File) -> Unit)? = null

    private val tourOrderFillAnalyticsLogger: TourOrderFillAnalyticsLogger by inject()

    /**
     * Null when the arguments lack this key; the same value is passed to every analytics call in
     * this dialog.
     */
    private val fromWhichCase by lazy {
        arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
    }

    private var permissionTool = PermissionTool(this)
    /**
     * Lazy because requireContext only works once the fragment is attached; single selection, and
     * images are not copied to the public gallery.
     */
    private val easyImage by lazy {
        EasyImage.Builder(requireContext())
            .setCopyImagesToPublicGalleryFolder(false)
            .setFolderName(getString(R.string.app_name))
            .allowMultiple(false)
            .build()
    }

    override fun contentInflated(binding: DialogPassportScannedDataBinding) {

        // The model must be in the arguments under KEY_PASSPORT_DATA, as newInstance puts it; the
        // cast fails otherwise.
        val passportEntity = arguments?.get(KEY_PASSPORT_DATA) as PassportModel

        // Picks the header from the model's null checks: with no field set the title reads as not
        // recognized, with some set as not fully scanned, and both show the not-fully-scanned
        // panel; with every field set, the full-scan panel and a check-data title appear.
        when {
            passportEntity.isAnyFieldNull() -> {
                when {
                    passportEntity.isAllFieldsNull() ->
                        setAllFieldsNull()

                    else ->
                        setSomeFieldNullState()
                }
            }

            else -> setAllFillsNotNullState()
        }

        setupUserInfo(passportEntity)

        binding.llPhotoPassportDialog.onSingleClick {
            // The camera opens only after the CAMERA permission is granted; a denial leaves the
            // dialog as it is.
            permissionTool.Checker().checkPermission(listOf(Permission.CAMERA)) { granted ->
                if (granted) {
                    tourOrderFillAnalyticsLogger.orderPassportsClickOpenCamera(fromWhichCase)
                    easyImage.openCameraForImage(this)
                }

            }
        }

        binding.llGalleryPassportDialog.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickOpenGallery(fromWhichCase)
            easyImage.openGallery(this)
        }

        binding.llPdfPassportDialog.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickOpenPdf(fromWhichCase)
            showChooserPdfFile()
        }

        // This click, the manual-add button and the edit icon all go to hardEditPassportData and
        // differ only in the analytics event they log.
        binding.llNeedToEdit.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickEdit(fromWhichCase)
            hardEditPassportData(passportEntity)
        }

        binding.btnEditHard.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickAddManually(fromWhichCase)
            hardEditPassportData(passportEntity)
        }

        binding.include2.ivEditData.onSingleClick {
            tourOrderFillAnalyticsLogger.orderPassportsClickEdit(fromWhichCase)
            hardEditPassportData(passportEntity)
        }

        binding.llAllOk.onSingleClick {

            // Null when no model was stored under this key, and then passed on as null in the
            // bundle.
            val passportModelBundleOld: PassportModel? = arguments?.getParcelable("passport_model")


            // newInstance stores this value as an Int; here it is read back through its string
            // form.
            val number = arguments?.get("tourist_number").toString().toInt()


            // When only the nationality object is set, its id is copied over so the receiver of
            // the bundle also gets a nationalityId.
            if (passportEntity.nationalityId == null) {
                passportEntity.nationalityId = passportEntity.nationality?.id
            }

            // isPassportExpiring comes from setupUserInfo, which ran in contentInflated before any
            // click could happen.
            val bundle = bundleOf(
                "passport_model_old" to passportModelBundleOld,
                "passport_model" to passportEntity,
                "tourist_number" to number,
                "key_payer_model" to true,
                "KEY_IS_PASSPORT_EXPIRING" to isPassportExpiring
            )

            tourOrderFillAnalyticsLogger.orderPassportsClickAllRight(fromWhichCase)
            onPassportRecognizedRight.invoke(bundle)
            dismiss()
        }
    }

    /**
     * Defaults to a no-op, so the confirm click can call it without a null check.
     */
    var onPassportRecognizedRight: (bundle: Bundle) -> Unit = {}

    /**
     * Replaces null text fields with empty strings before handing the model to onPassportCallback.
     * The model is changed in place. If no callback is set, it stays untouched, but the dialog
     * still closes.
     */
    private fun hardEditPassportData(passportEntity: PassportModel) {
        onPassportCallback?.let { cb ->
            passportEntity.apply {
                number = number ?: ""
                firstName = firstName ?: ""
                secondName = secondName ?: ""
                birthday = birthday ?: ""
                expirationDate = expirationDate ?: ""
                issuedDate = issuedDate ?: ""
                issued = issued ?: ""
                sex = sex
            }
            cb.invoke(passportEntity)
        }
        dismiss()

    }

    private fun setupUserInfo(passportEntity: PassportModel) {

        // Sex code 1 shows the male label and 2 the female label; any other value, null included,
        // shows a not-scanned label in red on the female background.
        when (passportEntity.sex) {
            1 -> {
                binding.include2.tvPassportSex.apply {
                    text = requireContext().getString(R.string.sex_male_full_passport)
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.passport_sex_male_button)
                    setTextColor(requireContext().getColor(R.color.colorPrimary))
                }
            }

            2 -> {
                binding.include2.tvPassportSex.apply {
                    text = requireContext().getString(R.string.sex_female_full_passport)
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.passport_sex_female_button)
                    setTextColor(requireContext().getColor(R.color.pink_56_color))
                }
            }

            else -> {
                binding.include2.tvPassportSex.apply {
                    text = "${requireContext().getString(R.string.sex_label_passport)} - ${requireContext().getString(R.string.not_scanned_sex)}"
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.passport_sex_female_button)
                    setTextColor(requireContext().getColor(R.color.red_56_color))
                }
            }
        }

        // The name shows as surname then first name, and only when both are non-empty; otherwise
        // it shows as not scanned.
        if (passportEntity.firstName.isNullOrEmpty() || passportEntity.secondName.isNullOrEmpty()) {
            binding.include2.tvPassportFullName.text = requireContext().getString(R.string.not_scanned)
            binding.include2.tvPassportFullName.setTextColor(requireContext().getColor(R.color.red_56_color))

        } else {
            binding.include2.tvPassportFullName.text = "${passportEntity.secondName} ${passportEntity.firstName}"
        }

        if (passportEntity.birthday.isNullOrEmpty()) {
            binding.include2.tvPassportBirthday.text = requireContext().getString(R.string.not_scanned)
            binding.include2.tvPassportBirthday.setTextColor(requireContext().getColor(R.color.red_56_color))
        } else {
            binding.include2.tvPassportBirthday.text = dateTool.convertBaseDateStringToDisplay(passportEntity.birthday)
        }

        // Series and number are joined without a separator, so series "AB" and number "123" show
        // as "AB123"; a blank series shows the number alone.
        binding.include2.tvPassport.text =
            if (passportEntity.series.isNullOrBlank()) {
                passportEntity.number
            } else {
                String.format("%s%s", passportEntity.series, passportEntity.number)
            }


        if (passportEntity.issuedDate.isNullOrEmpty()) {
            binding.include2.tvPassportIssuedDate.text = requireContext().getString(R.string.not_scanned)
            binding.include2.tvPassportIssuedDate.setTextColor(requireContext().getColor(R.color.red_56_color))
        } else {
            binding.include2.tvPassportIssuedDate.text = dateTool.convertBaseDateStringToDisplay(passportEntity.issuedDate)
        }

        if (passportEntity.issued.isNullOrEmpty()) {
            binding.include2.tvPassportWhoGave.text = requireContext().getString(R.string.not_scanned)
            binding.include2.tvPassportWhoGave.setTextColor(requireContext().getColor(R.color.red_56_color))
        } else {
            binding.include2.tvPassportWhoGave.text = passportEntity.issued
        }

        if (passportEntity.expirationDate.isNullOrEmpty()) {
            setPassportExpirationDateError()
        } else {
            binding.include2.tvPassportExpirationDate.text = dateTool.convertBaseDateStringToDisplay(passportEntity.expirationDate)

            // Parse failures from either date land in the catch, which overwrites the expiration
            // text set just above with the not-scanned error.
            try {
                // With no return date, the check is skipped, isPassportExpiring keeps its false
                // default and the warning view is left unchanged.
                returnDateStr?.let { tourReturnDate ->
                    passportEntity
                        .expirationDate
                        ?.takeIf { it.isNotBlank() }
                        ?.let { expired ->
                            val expirationDate = dateTool.parseStringDate(expired)
                            val returnDate = dateTool.parseStringDate(tourReturnDate)

                            // Passport must stay valid for at least half a year after the tour ends
                            isPassportExpiring = expirationDate.before(returnDate)
                                    || expirationDate.diffBetweenDays(returnDate) < six_month_in_days

                            // The warning appears when the expiration date falls before the return
                            // date or when diffBetweenDays gives fewer than six_month_in_days; for
                            // example, a difference of 100 days is below 182, so the warning
                            // shows.
                            binding.include2.tvPassportExpireBeforeTour.visibility = if (isPassportExpiring) View.VISIBLE else View.GONE
                        }
                }
            } catch (e: Exception) {
                setPassportExpirationDateError()
            }
        }

        if (passportEntity.iin.isNullOrEmpty()) {
            binding.include2.tvPassportINN.text = requireContext().getString(R.string.not_scanned)
            binding.include2.tvPassportINN.setTextColor(requireContext().getColor(R.color.red_56_color))
        } else {
            binding.include2.tvPassportINN.text = passportEntity.iin
        }

        // A null nationality and a null or empty nationality name both show as not scanned.
        if (passportEntity.nationality?.name.isNullOrEmpty()) {
            binding.include2.tvPassportCitizen.text = requireContext().getString(R.string.not_scanned)
            binding.include2.tvPassportCitizen.setTextColor(requireContext().getColor(R.color.red_56_color))
        } else {
            binding.include2.tvPassportCitizen.text = passportEntity.nationality?.name
        }

    }

    private fun setPassportExpirationDateError() {
        binding.include2.tvPassportExpirationDate.text = requireContext().getString(R.string.not_scanned)
        binding.include2.tvPassportExpirationDate.setTextColor(requireContext().getColor(R.color.red_56_color))
    }

    /**
     * requireArguments throws if the fragment has no arguments; the value itself is null when
     * newInstance got a null return date.
     */
    private val returnDateStr by lazy {
        requireArguments().getString(KEY_RETURN_DATE)
    }

    /**
     * Set only when both the return date and the expiration date are present and parse.
     */
    private var isPassportExpiring: Boolean = false

    private fun setAllFieldsNull() {
        binding.apply {
            tvTitle.text = getString(R.string.data_didnt_recognized)
            parentNotFullyScan.visible()
            parentFullyScan.gone()
        }
    }

    private fun setAllFillsNotNullState() {
        binding.apply {
            tvTitle.text = requireContext().getString(R.string.check_data)
            parentFullyScan.visible()
            parentNotFullyScan.gone()
        }
    }

    private fun setSomeFieldNullState() {
        binding.apply {
            tvTitle.text = requireContext().getString(R.string.data_scanned_not_fully)
            parentNotFullyScan.visible()
            parentFullyScan.gone()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with this request code are turned into a file by getLocalFile from the base
        // class; when it returns null, the dialog stays open.
        if (requestCode == 10011001) {
            val file = getLocalFile(data)
            file?.let {
                onPassportPhotoLoad?.invoke(file)
                dismiss()
            }
        } else {
            // Every other request code goes to EasyImage, which reports picked camera or gallery
            // images through the callbacks below.
            easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : EasyImage.Callbacks {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    // Only the first file is used, since allowMultiple is off. An empty array
                    // keeps the dialog open, as do cancel and error, which do nothing.
                    if (imageFiles.isNotEmpty()) {
                        onPassportPhotoLoad?.invoke(imageFiles.first().file)
                        dismiss()
                    }
                }

                override fun onCanceled(source: MediaSource) {
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                }
            })
        }
    }

    companion object {
        const val KEY_PASSPORT_DATA = "key_passport_data"
        private const val KEY_RETURN_DATE = "KEY_RETURN_DATE"

        /**
         * The threshold in days that setupUserInfo uses for the passport-expiring warning.
         */
        const val six_month_in_days = 182

        /**
         * Builds the dialog with its arguments; pos is stored as "tourist_number", and the confirm
         * click returns it under that key. A null returnDate turns off the expiration check.
         */
        fun newInstance(
            passportEntity: PassportModel,
            pos: Int,
            returnDate: String?,
            fromWhichCase: String?
        ): PassportCheckDataBottomDialog {
            logUnlimited("===PassportCheckDataBottomDialog->newInstance->")

            return PassportCheckDataBottomDialog().apply {
                arguments = bundleOf(
                    KEY_PASSPORT_DATA to passportEntity,
                    "tourist_number" to pos,
                    KEY_RETURN_DATE to returnDate,
                    "KEY_FROM_WHICH_CASE_VALUE" to fromWhichCase
                )
            }
        }
    }

}
