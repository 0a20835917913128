/*
 * No-argument function value that calls the fragment's onShareAction.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

private class ShareActionReference(fragment: HotelInfoFragment) : Function0<Unit> by fragment::onShareAction
