/*
 * Holds a user profile that is passed between Android components as a Parcelable and read from
 * JSON by Gson. It converts to and from the stored ProfileEntity. cloneNullReplace merges two
 * profiles and always rebuilds the payer data from the merged values. convert reads the IIN,
 * number, nationality and sex from payerModel rather than from the profile's own fields, so
 * payerModel must be filled in before saving or those values are written as defaults.
 */
package kz.dalbera.data.network.model.authorization

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.bonuses.ProfileBonusModel
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.storage.database.entity.user.ProfileEntity
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.model.tour_package.TourManagerModel

/**
 * Gson maps the JSON key "crmCardId" to crmId. Most fields are var, so an instance can be changed
 * after it is parceled or stored.
 */
@Parcelize
data class ProfileModel(
    var phone: String,
    var email: String?,

    var firstName: String?,
    var secondName: String?,
    var iin: String? = null,
    var number: String? = null,
    var birthday: String? = null,
    var address: String? = null,
    var sex: String? = null,

    var series: String? = null,
    var expirationDate: String? = null,
    var issuedDate: String? = null,
    var issued: String? = null,
    var nationality: NationalityModel? = null,

    var payerModel: PayerModel? = null,
    var bonuses: ProfileBonusModel? = null,
    val personalManager: TourManagerModel? = null,
    @SerializedName("crmCardId")
    val crmId: String? = null
) : Parcelable, Convertable<ProfileEntity> {

    /**
     * The receiver's non-null values win, and toClone only fills gaps: if the receiver's email is
     * null and toClone has "a@b", the result gets "a@b". phone, personalManager and crmId always
     * come from the receiver alone.
     */
    fun cloneNullReplace(toClone: ProfileModel): ProfileModel {
        // payerModel is always rebuilt, never merged. Its sex code uses the merged sex:
        // "man" gives 1, and anything else, including null, gives 2.
        return ProfileModel(
            phone = phone,
            email = email ?: toClone.email,
            firstName = firstName ?: toClone.firstName,
            secondName = secondName ?: toClone.secondName,
            iin = iin ?: toClone.iin,
            number = number ?: toClone.number,
            birthday = birthday ?: toClone.birthday,
            address = address ?: toClone.address,
            sex = sex ?: toClone.sex,
            series = series ?: toClone.series,
            issuedDate = issuedDate ?: toClone.issuedDate,
            issued = issued ?: toClone.issued,
            nationality = nationality ?: toClone.nationality,
            expirationDate = expirationDate ?: toClone.expirationDate,
            // sex, last name, first name, email, phone, iin, number, nationality id, nationality
            payerModel = PayerModel(
                if ((sex ?: toClone.sex) == "man") 1 else 2,
                secondName ?: toClone.secondName ?: "",
                firstName ?: toClone.firstName ?: "",
                email ?: toClone.email ?: "",
                phone,
                iin ?: toClone.iin ?: "",
                number ?: toClone.number ?: "",
                (nationality ?: toClone.nationality)?.id,
                nationality ?: toClone.nationality
            ),
            bonuses = bonuses ?: toClone.bonuses,
            personalManager = personalManager,
            crmId = crmId
        )
    }

    companion object {
        /**
         * A nationality object is always built: an entity with no nationality id gives id -1 and
         * an empty name, so the nationality field is never null here.
         */
        fun convertFromEntity(profileEntity: ProfileEntity): ProfileModel {
            val nationality = NationalityModel(
                id = profileEntity.nationalityId ?: -1,
                name = profileEntity.nationalityName ?: ""
            )
            // birthday, address, sex, series, the issue and expiry dates and issued are not copied
            // from the entity and stay null.
            return ProfileModel(
                phone = profileEntity.phone,
                email = profileEntity.email,
                firstName = profileEntity.firstName,
                secondName = profileEntity.secondName,
                iin = profileEntity.iin,
                number = profileEntity.number,
                nationality = nationality,
                payerModel = profileEntity.nationalityId?.let {
                    // A payer is built only when the entity has a nationality id, so an entity
                    // without one gives a null payerModel. A later convert would then store an
                    // empty IIN and sex 1.
                    PayerModel(
                        profileEntity.sex,
                        profileEntity.secondName,
                        profileEntity.firstName,
                        profileEntity.email,
                        profileEntity.phone,
                        profileEntity.iin,
                        profileEntity.number ?: "",
                        it,
                        nationality
                    )
                },
                bonuses = ProfileBonusModel(
                    available = profileEntity.cashback,
                    currency = profileEntity.cashbackCurrency
                ),
                personalManager = profileEntity.personalManager,
                crmId = profileEntity.crmId
            )
        }
    }

    /**
     * The phone number is stripped of spaces and dashes, so "+7 700-12" is stored as "+770012"; a
     * blank phone is stored as "". A missing bonuses object gives cashback 0 and an empty
     * currency.
     */
    override fun convert() = ProfileEntity(
        secondName = secondName ?: "",
        firstName = firstName ?: "",
        email = email ?: "",
        phone = phone
            .takeIf { it.isNotBlank() }
            ?.replace(" ", "")
            ?.replace("-", "")
            ?: "",
        iin = payerModel?.iin ?: "",
        number = payerModel?.number,
        nationalityId = payerModel?.nationality?.id,
        sex = payerModel?.sex ?: 1,
        nationalityName = payerModel?.nationality?.name,
        cashback = bonuses?.available ?: 0,
        cashbackCurrency = bonuses?.currency ?: "",
        personalManager = personalManager,
        crmId = crmId
    )
}
