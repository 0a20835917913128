/*
 * Function value that passes an Int to the fragment's onPhotoOpenAction.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

private class PhotoOpenActionReference(fragment: HotelInfoFragment) : Function1<Int, Unit> by fragment::onPhotoOpenAction
