/*
 * Maps hotel parameter names from data to drawable resource ids for their icons through one
 * companion lookup.
 */
package kz.dalbera.utils.binders

import androidx.annotation.DrawableRes

import kz.dalbera.R

class HotelParamResourceBinder {
    companion object {
        /**
         * These are the keys the lookup matches; several differ from their icon names, e.g. "ball"
         * selects the sport icon and "chat" the speak icon.
         */
        private const val HOTEL_PARAM_GENERAL = "load"
        private const val HOTEL_PARAM_PARKING = "parking"
        private const val HOTEL_PARAM_INTERNET = "wifi"
        private const val HOTEL_PARAM_LUGGAGE = "luggage"
        private const val HOTEL_PARAM_MEAL = "meal"
        private const val HOTEL_PARAM_SPORT = "ball"
        private const val HOTEL_PARAM_CHAT = "chat"
        private const val HOTEL_PARAM_FRESH_AIR = "palm"

        /**
         * Matches the name against the keys; null or any unknown name falls back to the generic
         * icon, the same one used for "load".
         */
        @DrawableRes
        fun bindParamWithImage(paramName: String?): Int =
            when (paramName) {
                HOTEL_PARAM_GENERAL -> R.drawable.ic_hotel_param_other
                HOTEL_PARAM_PARKING -> R.drawable.ic_hotel_param_parking
                HOTEL_PARAM_INTERNET -> R.drawable.ic_hotel_param_wifi
                HOTEL_PARAM_LUGGAGE -> R.drawable.ic_hotel_param_luggage
                HOTEL_PARAM_MEAL -> R.drawable.ic_hotel_param_food
                HOTEL_PARAM_SPORT -> R.drawable.ic_hotel_param_sport
                HOTEL_PARAM_CHAT -> R.drawable.ic_hotel_param_speak
                HOTEL_PARAM_FRESH_AIR -> R.drawable.ic_hotel_param_palm
                else -> R.drawable.ic_hotel_param_other
            }
    }
}
