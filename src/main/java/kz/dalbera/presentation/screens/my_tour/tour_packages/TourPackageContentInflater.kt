/*
 * Singleton function object that inflates the tour package content layout through its generated
 * view binding, usable wherever an inflater of this shape is expected.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dalbera.databinding.PartTourPackageContentBinding

object TourPackageContentInflater : (LayoutInflater, ViewGroup?, Boolean) -> PartTourPackageContentBinding {

    /**
     * attachToParent is passed straight through, so the caller decides whether the inflated view
     * joins parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = PartTourPackageContentBinding.inflate(inflater, parent, attachToParent)
}
