/*
 * Forwards loaded registration promo codes unchanged to the fragment's handleTourPromo.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import kz.dalbera.data.network.model.promo_code.PromoByRegistration

internal fun ActiveTourPackageFragment.onTourPromosLoaded(promo: List<PromoByRegistration>) {
    handleTourPromo(promo)
}
