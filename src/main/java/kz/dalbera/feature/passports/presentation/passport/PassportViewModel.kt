package kz.dalbera.feature.passports.presentation.passport

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.extention.getMimeType
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.network.model.passport.RecognizePassportResponse
import kz.dalbera.feature.tour_order_fill.presentation.analytics.TourOrderFillAnalyticsLogger
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportUploadingBottomDialog
import kz.dalbera.interactor.GetNationalityUseCase
import kz.dalbera.interactor.passport.CreatePassportUseCase
import kz.dalbera.interactor.passport.DeletePassportUseCase
import kz.dalbera.interactor.passport.GetPassportListUseCase
import kz.dalbera.interactor.passport.GetPassportNationalityByIdUseCase
import kz.dalbera.interactor.passport.RecognizePassportUseCase
import kz.dalbera.interactor.passport.UpdatePassportUseCase
import kz.dalbera.interactor.passport.ValidatePassportUseCase
import kz.dalbera.presentation.model.passport.PassportModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PassportViewModel(
    private val getNationalityUseCase: GetNationalityUseCase,
    private val getPassportListUseCase: GetPassportListUseCase,
    private val createPassportUseCase: CreatePassportUseCase,
    private val validatePassportUseCase: ValidatePassportUseCase,
    private val deletePassportUseCase: DeletePassportUseCase,
    private val updatePassportUseCase: UpdatePassportUseCase,
    private val recognizePassportUseCase: RecognizePassportUseCase,
    private val getPassportNationalityByIdUseCase: GetPassportNationalityByIdUseCase,
    private val tourOrderFillAnalyticsLogger: TourOrderFillAnalyticsLogger
) : BaseAppViewModel() {

    /** The result of a call to obtaining a list of passports from the server */
    private var passportList: List<PassportModel>? = null

    /** The result of a call to obtaining a list of NationalityModel from the server*/
    val nationalitiesLiveData = MutableLiveData<List<NationalityModel>>()

    val editPassportLiveData = MutableLiveData<PassportModel>()

    /** Passport, which retrieved from server */
    val retrievedPassportLiveData = MutableLiveData<PassportModel>()

    /** The passport from the loaded list whose number matches the requested one */
    val passportLiveData = MutableLiveData<PassportModel?>()

    val recognizePassportLiveData = MutableLiveData<RecognizePassportResponse?>()

    /** Passport upload state code; set to PASSPORT_SCANNING when recognition starts */
    val passportStateLiveData = MutableLiveData<Int>()

    /** Name for nationalityID*/
    val nationalityNameLiveData = MutableLiveData<String>()

    /** Last file sent for passport recognition */
    var uploadedPassportFile: File = File("")

    /**
     * Function used to recognize passport from image sent by user
     * @param file is image file
     * @param fromWhichCase source of the recognition, passed to analytics
     * */
    fun recognizePassport(file: File, fromWhichCase: String?) {
        uploadedPassportFile = file
        passportStateLiveData.value = PassportUploadingBottomDialog.PASSPORT_SCANNING

        var mimeType: String? = null
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        mimeType = file.getMimeType()
        // Only JPEG and PNG images are re-encoded. Any other type, or an unknown type, is uploaded
        // byte for byte.
        if (mimeType?.contains("jpeg")  == true || mimeType?.contains("png")  == true) {
            val compressFormat =
                if (file.getMimeType()?.contains("jpeg")  == true) {
                    Bitmap.CompressFormat.JPEG
                } else {
                    Bitmap.CompressFormat.PNG
                }
            val picDisplayOptions: BitmapFactory.Options = BitmapFactory.Options()
            // A sample size of 2 halves each side, keeping a quarter of the pixels. For example, a
            // 4000x3000 photo decodes as 2000x1500.
            picDisplayOptions.inSampleSize = 2
            picDisplayOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

            val bitmap = BitmapFactory.decodeFile(file.path, picDisplayOptions)
            val tmp = File(file.path + ".tmp")
            if (bitmap != null) try {
                // The re-encoded, downscaled copy replaces the user's image once it is written. The
                // same File object stored in uploadedPassportFile therefore refers to this smaller
                // version.
                val written = FileOutputStream(tmp).use { fileOutputStream: FileOutputStream ->
                    bitmap.compress(compressFormat, 80, fileOutputStream)
                }
                if (!written || !tmp.renameTo(file)) tmp.delete()
            } catch (exception: IOException) {
                // the file is uploaded as it is
                tmp.delete()
            }
        }

        // When the MIME type is unknown, toMediaTypeOrNull receives null, so the part is sent
        // without a content type.
        val fileBody = file.asRequestBody(mimeType?.toMediaTypeOrNull())
        builder.addFormDataPart("passport", file.name, fileBody)
        tourOrderFillAnalyticsLogger.orderPassportsStateRecognizing(fromWhichCase)
        recognizePassportUseCase(builder.build()) { responseResult ->
            responseResult.either(
                ::handleFailure,
            ) { response ->
                if (!response.success || (response.success && response.passport.isAllFieldsNull())) {

                    tourOrderFillAnalyticsLogger.orderPassportsErrorNotRecognized(
                        fromWhichCase,
                        mimeType
                    )
                } else {
                    tourOrderFillAnalyticsLogger.orderPassportsStateRecognized(fromWhichCase)
                }
                recognizePassportLiveData.value = response
            }
        }
    }

    /** Function which load Passports and Nationalities use cases and update liveData variable */
    fun loadPassportsData(number: String?) {
        getPassportListUseCase(UseCase.None()) {
            it.either(::handleFailure) { passports ->
                passportList = passports
                // With a null number, passportLiveData is left untouched. With a number that
                // matches nothing, it receives null.
                if (number != null) {
                    passportLiveData.value = passports.firstOrNull { passport ->
                        passport.number == number
                    }
                }
            }
            // Nationalities are requested only from inside the passport-list callback. They load
            // after the list call finishes, whether that call succeeded or failed.
            getNationalityUseCase(UseCase.None()) { response ->
                response.either(::handleFailure, nationalitiesLiveData::setValue)
            }
        }
    }

    /**
     * Creates or updates a visible passport, otherwise validates it first
     * @param passportModel from front-end for request
     * */
    fun checkoutPassport(passportModel: PassportModel) {
        val requestParam = passportModel.convertToRequest()
        if (requestParam.isVisible) {
            // A null edit passport means the screen is creating a new passport rather than editing
            // one.
            if (editPassportLiveData.value == null) {
                createPassport(requestParam)
            } else {
                updatePassport(requestParam)
            }
        } else {
            // A passport that is not visible is only validated. In edit mode, the validated
            // passport returned by the server is then deleted. Otherwise it is posted as the
            // retrieved passport.
            validatePassportUseCase(requestParam) {
                it.either(::handleFailure) { response ->
                    if (editPassportLiveData.value == null) {
                        responseFromNetwork(response)
                    } else {
                        deletePassport(response)
                    }
                }
            }
        }
    }

    /**
     * Function to check passport duplicate
     * @return [Boolean]
     * */
    fun isPassportNumberExist(number: String): Boolean {
        // While editing, the duplicate check always returns false. It also returns false before
        // the passport list has loaded.
        if (editPassportLiveData.value == null) {
            passportList?.let { list ->
                return list.any { it.number == number }
            }
        }
        return false
    }

    /** Function used to set passportModel to EditPassportLiveData */
    fun setPassportModelForEdit(model: PassportModel?) {
        editPassportLiveData.value = model
    }

    /** A function that take nationId from nationalitiesList
     * @param name is nationName */
    fun findNationalId(name: String): Int {
        nationalitiesLiveData.value?.let {
            val nationalId = it.firstOrNull { nationality -> nationality.name == name }
            if (nationalId != null) {
                return nationalId.id
            }
        }
        // Returns 1 when no nationality has this exact name or the list has not loaded yet.
        return 1
    }

    /** A function that take nationName from nationalitiesList
     * @param id is nationId */
    fun findNationalityName(id: Int?): String {
        var nationName: String? = null
        nationalitiesLiveData.value?.let {
            val nationalName = it.firstOrNull { nationality -> nationality.id == id }
            nationName = nationalName?.name
            if (nationName != null) {
                return nationName as String
            }
        }
        // With no id match, the name of the first loaded nationality is used. The empty string is
        // returned only when no list has been loaded.
        nationName = nationalitiesLiveData.value?.first()?.name
        return nationName ?: ""
    }

    /**
     * Function which is delete passport
     * @param passportModel is model which should be deleted
     * */
    private fun deletePassport(passportModel: PassportModel) {
        deletePassportUseCase(
            DeletePassportUseCase.DeletePassportRequest(
                passportModel.id,
                passportModel.number.orEmpty()
            )
        ) {
            it.either(::handleFailure) {
                // A failed deletion posts nothing, so retrievedPassportLiveData keeps its previous
                // value.
                if (it.success) {
                    responseFromNetwork(passportModel)
                }
            }
        }
    }

    /** Function which is updating passport data
     * @param requestParam is PassportRequestModel */
    private fun updatePassport(requestParam: PassportRequestModel) {
        updatePassportUseCase(requestParam) { response ->
            response.either(::handleFailure, ::responseFromNetwork)
        }
    }

    /** Function which is creating passport
     * @param request is PassportRequestModel */
    private fun createPassport(request: PassportRequestModel) {
        createPassportUseCase(
            CreatePassportUseCase.CreatePassportRequest(
                request,
                true
            )
        ) {
            it.either(::handleFailure, ::responseFromNetwork)
        }
    }

    /** Function in which we set retrieved passport data from network [PassportModel]*/
    private fun responseFromNetwork(response: PassportModel?) {
        retrievedPassportLiveData.value = response
    }

    /** Function which used to get Nationality data from nationalityId from server*/
    fun getNationalityById(nationalityId: Int) {
        getPassportNationalityByIdUseCase(nationalityId) { responseFromNetwork ->
            responseFromNetwork.either(::handleFailure) {
                // This is the nationality name from the server, not a lookup in the loaded list
                // like findNationalityName.
                nationalityNameLiveData.value = it
            }
        }
    }
}
