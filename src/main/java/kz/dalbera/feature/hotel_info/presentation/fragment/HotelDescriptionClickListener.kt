/*
 * Collapses the expanded hotel description on click. It shows the more-details button and
 * gradient, hides the less-details button and parameter list, then has the fragment redraw the
 * text in its closed state.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.view.View
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.databinding.FragmentHotelDetailsBinding
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.view.listeners.SingleClickListener

private class HotelDescriptionClickListener(
    private val binding: FragmentHotelDetailsBinding,
    private val fragment: HotelInfoFragment,
    private val details: HotelDetailsInfoModel
) : SingleClickListener() {
    override fun onSingleClick(v: View?) {
        binding.moreDetailsBtn.visible()
        binding.viewGradient.visible()
        binding.lessDetailsBtn.gone()
        binding.rvParams.gone()
        // The description comes from the details captured when the listener was built, so later
        // model updates never reach this listener.
        fragment.setupDescriptionText(isOpen = false, description = details.description, minLength = 300)
    }
}
