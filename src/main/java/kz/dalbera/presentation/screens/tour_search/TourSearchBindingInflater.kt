/*
 * Adapts the generated FragmentTourSearchBinding.inflate to a function value taking inflater,
 * optional parent and attach flag.
 */
package kz.dalbera.presentation.screens.tour_search

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dalbera.databinding.FragmentTourSearchBinding

val TourSearchBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTourSearchBinding = { inflater, container, attachToParent ->
    FragmentTourSearchBinding.inflate(inflater, container, attachToParent)
}
