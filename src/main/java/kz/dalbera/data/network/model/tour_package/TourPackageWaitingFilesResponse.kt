package kz.dalbera.data.network.model.tour_package

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour_package.TourPackageWaitingFilesModel

/**
 * A document of the tour package that is not ready yet; only its name is known.
 */
data class TourPackageWaitingFilesResponse(
    val name: String
) : Convertable<TourPackageWaitingFilesModel> {

    override fun convert(): TourPackageWaitingFilesModel {
        return TourPackageWaitingFilesModel(name)
    }

}
