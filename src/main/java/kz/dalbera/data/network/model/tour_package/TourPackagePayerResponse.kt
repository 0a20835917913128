/*
 * Carries a tour package payer from the network and converts it into TourPackagePayerModel,
 * passing every field through unchanged except nationality, which is translated from its remote
 * form via NationalityModel.
 */
package kz.dalbera.data.network.model.tour_package

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.network.model.passport.NationalityRemoteModel
import kz.dalbera.presentation.model.tour_package.TourPackagePayerModel

data class TourPackagePayerResponse(
    val id: Int,
    var sex: Int,
    var secondName: String,
    var firstName: String,
    val middleName: String?,
    var email: String?,
    var phone: String?,
    val mobilePhone: String,
    var iin: String?,
    var passportNumber: String?,
    var nationality: NationalityRemoteModel?
) : Convertable<TourPackagePayerModel> {

    /**
     * Several fields are var, so convert() reflects any edits made before the call; a null
     * nationality stays null instead of being converted.
     */
    override fun convert(): TourPackagePayerModel {
        return TourPackagePayerModel(
            id,
            sex,
            secondName,
            firstName,
            middleName,
            email,
            phone,
            mobilePhone,
            iin,
            passportNumber,
            nationality?.let { NationalityModel.convertFromRemote(it) }
        )
    }

}
