/*
 * Holds a tour manager's contact data as a Parcelable. convertFromRemote builds it from the
 * network response, copying each field one to one except the phone, which it normalizes.
 */
package kz.dalbera.presentation.model.tour_package

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.data.network.model.tour_package.TourManagerResponse

@Parcelize
data class TourManagerModel(
    val id: Int,
    val firstName: String? = null,
    val secondName: String? = null,
    val whatsAppPhone: String? = null,
    val phone: String? = null,
    val telegram: String? = null,
    val photoLink: String? = null,
    val welcomeMessage: String? = null
) : Parcelable {

    companion object {
        fun convertFromRemote(remote: TourManagerResponse): TourManagerModel =
            TourManagerModel(
                id = remote.id,
                firstName = remote.firstName,
                secondName = remote.secondName,
                whatsAppPhone = remote.whatsAppPhone,
                telegram = remote.telegram,
                phone = if (remote.phone?.contains('+') == true) {
                    // A phone containing '+' anywhere is kept unchanged.
                    remote.phone
                } else if (remote.phone.isNullOrBlank()) {
                    // Null, empty or whitespace-only phones become null rather than a bare "+".
                    null
                } else {
                    // Otherwise a plus is prefixed, so "77011234567" becomes "+77011234567".
                    String.format("+%s", remote.phone)
                },
                photoLink = remote.photoLink,
                welcomeMessage = remote.welcomeMessage
            )
    }
}
