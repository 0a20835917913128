/*
 * Singleton function that inflates the hotel search binding by passing inflater, parent and attach
 * flag to FragmentHotelSearchBinding.inflate.
 */
package kz.dalbera.presentation.screens.tour_search

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dalbera.databinding.FragmentHotelSearchBinding

object HotelSearchFragmentBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHotelSearchBinding> by FragmentHotelSearchBinding::inflate
