/*
 * Selects the excursions state for the fragment's current tour package from a map keyed by package
 * id and hands it to handleExcursions.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import kz.dalbera.presentation.model.tour_package.experience.TourExcursionsStateModel

internal fun ActiveTourPackageFragment.onExcursionsLoaded(excursionsByPackages: Map<Int, TourExcursionsStateModel>) {
    val packageId = model?.tourPackageId
    // A null model or an id absent from the map yields null, and handleExcursions receives that
    // null.
    val packageExcursions = excursionsByPackages[packageId]
    handleExcursions(packageExcursions)
}
