/*
 * A stateless singleton that inflates the hotel-list map layout's view binding, passing inflater,
 * parent and attach flag straight through; it can stand wherever a binding-inflate function is
 * required.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dalbera.databinding.FragmentHotelListMapBinding

private object HotelsListMapFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHotelListMapBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentHotelListMapBinding {
        return FragmentHotelListMapBinding.inflate(inflater, parent, attachToRoot)
    }

}
