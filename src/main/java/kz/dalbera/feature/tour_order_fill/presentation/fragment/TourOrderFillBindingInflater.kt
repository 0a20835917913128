/*
 * Inflates FragmentOrderTourBinding as one stateless function object whose inflater, nullable
 * parent and attach flag go directly to the binding's generated inflate method.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import kz.dalbera.databinding.FragmentOrderTourBinding

object TourOrderFillBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrderTourBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOrderTourBinding = FragmentOrderTourBinding.inflate(inflater, parent, attachToParent)
}
