package kz.dalbera.common.enums

import kz.dalbera.common.R

/**
 * Links each hotel category's number to its display string resource.
 */
enum class HotelCategory(val value: Int, val stringRes: Int) {
    ECONOMY(0, R.string.econom_string),
    STANDARD(1, R.string.standart_string),
    PREMIUM(2, R.string.premium_string)
}
