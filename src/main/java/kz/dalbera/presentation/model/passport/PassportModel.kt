/*
 * Holds one passport as a parcelable list row and converts it between the network request, network
 * response and database entity shapes. The companion factories build a model from each shape,
 * turning missing text into empty strings and a missing sex into 0, and the instance methods turn
 * it back. Only the response path fills the nested nationality object, while the request and
 * entity paths carry just nationalityId. The remote and entity conversions need an id and give
 * null without one, but the request conversion also works for a passport that has no id yet.
 */
package kz.dalbera.presentation.model.passport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.core.extention.isNull
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.network.model.passport.PassportRemoteModel
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.storage.database.entity.user.PassportEntity

/**
 * The var fields can be edited in place after construction, and itemType sets the row kind that
 * getType reports, defaulting to 1, the FILLED_TYPE value.
 */
@Parcelize
data class PassportModel(
        var number: String,
        val id: Int? = null,
        var secondName: String,
        var firstName: String,
        var birthday: String,
        val address: String? = null,
        val iin: String?,
        val series: String?,
        var expirationDate: String,
        var issuedDate: String,
        var issued: String,
        var sex: Int,
        val isVisible: Boolean = true,
        var nationalityId: Int? = null,
        var nationality: NationalityModel? = null,
        var itemType: Int = 1) : PassportListItem(), Parcelable {

    /**
     * True when at least one required field is unset: a sex of 0, a null nationality object, or
     * any listed text field for which isNull holds. Address and series are not checked. A model
     * built from a request or an entity has a null nationality, so this stays true until
     * nationality is assigned.
     */
    fun isAnyFieldNull(): Boolean {
        return (sex == 0 || secondName.isNull() || firstName.isNull()
                || birthday.isNull() || iin.isNull() || number.isNull()
                || expirationDate.isNull() || issuedDate.isNull()
                || issued.isNull() ||
                nationality == null)
    }

    /**
     * Counterpart to isAnyFieldNull that needs every one of the same fields unset, so one filled
     * field or a nonzero sex makes it false.
     */
    fun isAllFieldsNull(): Boolean {
        return (sex == 0 && secondName.isNull() && firstName.isNull()
                && birthday.isNull() && iin.isNull() && number.isNull()
                && expirationDate.isNull() && issuedDate.isNull()
                && issued.isNull() &&
                nationality == null)
    }

    /**
     * Returns the stored itemType rather than a fixed constant, so the same model can be shown as
     * different row kinds.
     */
    override fun getType(): Int {
        return itemType
    }

    /**
     * Sends nationalityId and isVisible but not the nested nationality object, and id may be null
     * here.
     */
    fun convertToRequest(): PassportRequestModel {
        return PassportRequestModel(
                id = id,
                sex = sex,
                secondName = secondName,
                firstName = firstName,
                birthday = birthday,
                address = address,
                iin = iin,
                series = series,
                number = number,
                expirationDate = expirationDate,
                issuedDate = issuedDate,
                issued = issued,
                nationalityId = nationalityId,
                isVisible = isVisible
        )
    }

    /**
     * Needs an id and returns null without one. It sends the converted nationality object instead
     * of nationalityId and leaves out isVisible.
     */
    fun convertToRemote(): PassportRemoteModel? {
        return if (id != null) PassportRemoteModel(
                id = id,
                sex = sex,
                secondName = secondName,
                firstName = firstName,
                address = address,
                birthday = birthday,
                iin = iin,
                series = series,
                number = number,
                expirationDate = expirationDate,
                issuedDate = issuedDate,
                issued = issued,
                nationality = nationality?.convertToRemote()) else null
    }

    /**
     * Also gives null without an id. The entity keeps nationalityId and isVisible but not the
     * nationality object.
     */
    fun convertToEntity(): PassportEntity? {
        return if (id != null) PassportEntity(
                number = number,
                id = id,
                secondName = secondName,
                firstName = firstName,
                sex = sex,
                birthday = birthday,
                address = address,
                iin = iin,
                series = series,
                expirationDate = expirationDate,
                issuedDate = issuedDate,
                issued = issued,
                nationalityId = nationalityId,
                isVisible = isVisible
        ) else null
    }

    companion object {

        /**
         * Null text fields become empty strings and a null sex becomes 0, so a response with no
         * sex yields sex 0 and isAnyFieldNull is then true. isVisible is always set to true here,
         * and nationalityId is read from the nested nationality's id.
         */
        fun convertFromPassportRemoteModel(passportRemoteModel: PassportRemoteModel): PassportModel {
            return PassportModel(
                    number = passportRemoteModel.number,
                    id = passportRemoteModel.id,
                    secondName = passportRemoteModel.secondName ?: "",
                    firstName = passportRemoteModel.firstName ?: "",
                    birthday = passportRemoteModel.birthday ?: "",
                    address = passportRemoteModel.address,
                    iin = passportRemoteModel.iin,
                    series = passportRemoteModel.series,
                    expirationDate = passportRemoteModel.expirationDate ?: "",
                    issuedDate = passportRemoteModel.issuedDate ?: "",
                    issued = passportRemoteModel.issued ?: "",
                    sex = passportRemoteModel.sex ?: 0,
                    isVisible = true,
                    nationalityId = passportRemoteModel.nationality?.id,
                    nationality = passportRemoteModel.nationality?.let {
                        NationalityModel.convertFromRemote(it)
                    }
            )
        }

        /**
         * Uses the same defaults as the response path, copies isVisible and nationalityId from the
         * request, and leaves nationality null.
         */
        fun convertFromPassportRequest(passportRequestModel: PassportRequestModel): PassportModel {
            return PassportModel(
                    number = passportRequestModel.number,
                    id = passportRequestModel.id,
                    secondName = passportRequestModel.secondName ?: "",
                    firstName = passportRequestModel.firstName ?: "",
                    birthday = passportRequestModel.birthday ?: "",
                    address = passportRequestModel.address,
                    iin = passportRequestModel.iin,
                    series = passportRequestModel.series,
                    expirationDate = passportRequestModel.expirationDate ?: "",
                    issuedDate = passportRequestModel.issuedDate ?: "",
                    issued = passportRequestModel.issued ?: "",
                    sex = passportRequestModel.sex ?: 0,
                    isVisible = passportRequestModel.isVisible,
                    nationalityId = passportRequestModel.nationalityId
            )
        }

        /**
         * Uses the same defaults as the request path; only nationalityId is restored, so
         * nationality stays null.
         */
        fun convertFromPassportEntity(passportEntity: PassportEntity): PassportModel {
            return PassportModel(
                    number = passportEntity.number,
                    id = passportEntity.id,
                    secondName = passportEntity.secondName ?: "",
                    firstName = passportEntity.firstName ?: "",
                    birthday = passportEntity.birthday ?: "",
                    address = passportEntity.address,
                    iin = passportEntity.iin,
                    series = passportEntity.series,
                    expirationDate = passportEntity.expirationDate ?: "",
                    issuedDate = passportEntity.issuedDate ?: "",
                    issued = passportEntity.issued ?: "",
                    sex = passportEntity.sex ?: 0,
                    isVisible = passportEntity.isVisible,
                    nationalityId = passportEntity.nationalityId
            )
        }
    }
}
