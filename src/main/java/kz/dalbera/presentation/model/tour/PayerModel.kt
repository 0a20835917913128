/*
 * Carries a tour payer's name, contacts, iin, sex and nationality between screens as a Parcelable,
 * and maps to and from the network PayerRequest. A round trip keeps the nationality id:
 * convertFromRemote stores it in nationalityId and leaves nationality null, so convert falls back
 * to that field.
 */
package kz.dalbera.presentation.model.tour

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.network.model.payer.PayerRequest

@Parcelize
data class PayerModel(
    var sex: Int?,
    var secondName: String,
    var firstName: String,
    var email: String,
    var phone: String?,
    var iin: String = "",
    var number: String,
    val nationalityId: Int?,
    var nationality: NationalityModel? = null
) : Parcelable, Convertable<PayerRequest> {

    override fun convert(): PayerRequest {
        // The request's nationalityId comes from the nationality object, and falls back to the
        // nationalityId field when nationality is unset.
        return PayerRequest(
            sex = sex,
            secondName = secondName,
            firstName = firstName,
            email = email,
            phone = phone,
            iin = iin,
            number = number,
            nationalityId = nationality?.id ?: nationalityId
        )
    }

    companion object {

        /**
         * A null iin in the request becomes an empty string, matching the constructor default,
         * while sex and phone stay nullable and are copied as they are.
         */
        fun convertFromRemote(payerRequest: PayerRequest): PayerModel {
            return PayerModel(
                sex = payerRequest.sex,
                secondName = payerRequest.secondName,
                firstName = payerRequest.firstName,
                email = payerRequest.email,
                phone = payerRequest.phone,
                iin = payerRequest.iin ?: "",
                number = payerRequest.number,
                nationalityId = payerRequest.nationalityId
            )
        }
    }
}
