/*
 * Sets up the fragment's passport section from booking info. Whether skipping is allowed decides
 * both the required flag and the description text.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.R
import kz.dalbera.common.extension.visible
import kz.dalbera.data.network.model.order.BookingInfoModel

suspend fun TourOrderFillFragment.setupPassportRequires(bookingInfo: BookingInfoModel) {
    with(bookingInfo) {
        // Stored inverted, so isAllowSkipFillPassports true gives isPassportsInfoRequired false.
        isPassportsInfoRequired = !isAllowSkipFillPassports
        // This view is shown in both cases.
        binding.tvNoPassportCheckTourPassports.visible()
        binding.tvPassportsDescription.text = if (isAllowSkipFillPassports) {
            this@setupPassportRequires.getString(R.string.no_passports_hint)
        } else {
            this@setupPassportRequires.getString(R.string.passports_info_required)
        }
    }
}
