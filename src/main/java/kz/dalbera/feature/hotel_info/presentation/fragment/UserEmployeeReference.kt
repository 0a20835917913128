/*
 * Function value that passes a nullable Boolean to the fragment's handleUserEmployee.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

private class UserEmployeeReference(fragment: HotelInfoFragment) : Function1<Boolean?, Unit> by fragment::handleUserEmployee
