/*
 * Function value that passes a nullable Boolean to the fragment's handleHunterInfo.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

private class HunterInfoReference(fragment: HotelInfoFragment) : Function1<Boolean?, Unit> by fragment::handleHunterInfo
