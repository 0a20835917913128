/*
 * Holds one tour package file entry from the network and converts it field for field into the
 * presentation-layer TourPackageFilesModel.
 */
package kz.dalbera.data.network.model.tour_package

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour_package.TourPackageFilesModel

data class TourPackageFilesResponse(
    val name: String,
    val link: String,
    val ext: String,
    val type: TourPackageFilesModel.TypeFileModel?
) : Convertable<TourPackageFilesModel> {

    override fun convert(): TourPackageFilesModel {
        // A null type passes through unchanged.
        return TourPackageFilesModel(name, link, ext, type)
    }

}
