/*
 * Singleton function that builds a FragmentHotelDetailsBinding through its generated
 * inflate(inflater, parent, attachToParent), so it can be passed wherever a binding factory is
 * expected.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dalbera.databinding.FragmentHotelDetailsBinding

private object HotelInfoFragmentInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHotelDetailsBinding> by FragmentHotelDetailsBinding::inflate
