/*
 * Passport record as received from the network, parcelable and convertible into a PassportEntity
 * for local storage. Every field except id and number is nullable, so partially filled passports
 * arrive and are stored as they are.
 */
package kz.dalbera.data.network.model.passport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.user.PassportEntity

@Parcelize
data class PassportRemoteModel(
    val id:Int,
    val sex:Int?,
    val secondName:String?,
    val firstName:String?,
    val birthday:String?,
    val address:String?,
    val iin:String?,
    val series:String?,
    val number:String,
    val expirationDate:String?,
    val issuedDate:String?,
    val issued:String?,
    val nationality: NationalityRemoteModel?
): Parcelable,Convertable<PassportEntity>{

    // True when every field except address and series is set.
    val isAnyFieldNull: Boolean
        get() = sex != null && secondName != null && firstName != null &&
                birthday != null && iin != null && number != null &&
                expirationDate != null && issuedDate != null && issued != null &&
                nationality != null

    /**
     * The nested nationality is stored only as its id, becoming null when the passport has no
     * nationality. Every converted passport is marked visible, and the remaining fields pass
     * through unchanged.
     */
    override fun convert(): PassportEntity {
        return PassportEntity(
            number = number,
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
            nationalityId = nationality?.id,
            isVisible = true,
            id = id
        )
    }
}
