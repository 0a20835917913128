/*
 * Holds a user's passport data as a Room row keyed by id. A completeness check tests whether every
 * passport field is present, and a merge builds one passport from a remote copy and a local copy.
 * The merged result starts from the remote row and keeps its id, then takes each field from the
 * local copy wherever that copy holds a usable value.
 */
package kz.dalbera.data.storage.database.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dalbera.core.extention.isNotNullOrPositive

@Entity
data class PassportEntity(
    val number: String,
    val secondName: String?,
    val firstName: String?,
    val sex: Int?,
    val birthday: String?,
    val address: String?,
    val iin: String?,
    val series: String?,
    val expirationDate: String?,
    val issuedDate: String?,
    val issued: String?,
    val nationalityId: Int?,

    val isVisible: Boolean = false,
    @PrimaryKey val id: Int
) {
    // Returns true only when every listed field is filled in.
    fun isAnyFieldNull(): Boolean {
        // Because number is non-nullable, only the other eleven entries can make the result false,
        // and a blank string still counts as filled.
        return listOf(
            sex,
            secondName,
            firstName,
            birthday,
            address,
            iin,
            series,
            number,
            expirationDate,
            issuedDate,
            issued,
            nationalityId
        ).all { it != null }
    }

    companion object {
        /**
         * Local values win: strings win when not blank, and sex and nationalityId win when they
         * pass isNotNullOrPositive; otherwise the remote value stays. For example, a local
         * firstName of " " with a remote "A" yields "A". isVisible is always the local flag.
         */
        fun setupPassports(
            remotePassport: PassportEntity,
            localPassport: PassportEntity
        ): PassportEntity = remotePassport.copy(
            id = remotePassport.id,
            firstName = localPassport.firstName.takeUnless { it.isNullOrBlank() } ?: remotePassport.firstName,
            secondName = localPassport.secondName.takeUnless { it.isNullOrBlank() } ?: remotePassport.secondName,
            sex = localPassport.sex.takeIf { it.isNotNullOrPositive() } ?: remotePassport.sex,
            birthday = localPassport.birthday.takeUnless { it.isNullOrBlank() } ?: remotePassport.birthday,
            address = localPassport.address.takeUnless { it.isNullOrBlank() } ?: remotePassport.address,
            iin = localPassport.iin.takeUnless { it.isNullOrBlank() } ?: remotePassport.iin,
            series = localPassport.series.takeUnless { it.isNullOrBlank() } ?: remotePassport.series,
            expirationDate = localPassport.expirationDate.takeUnless { it.isNullOrBlank() }
                ?: remotePassport.expirationDate,
            issuedDate = localPassport.issuedDate.takeUnless { it.isNullOrBlank() } ?: remotePassport.issuedDate,
            nationalityId = localPassport.nationalityId.takeIf { it.isNotNullOrPositive() }
                ?: remotePassport.nationalityId,
            isVisible = localPassport.isVisible,
            number = localPassport.number.takeUnless { it.isBlank() } ?: remotePassport.number,
            issued = localPassport.issued.takeUnless { it.isNullOrBlank() } ?: remotePassport.issued
        )
    }
}
