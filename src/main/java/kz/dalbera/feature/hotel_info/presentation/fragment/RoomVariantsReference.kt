/*
 * Function value that passes a nullable list of room variants to the fragment's
 * handleRoomVariants.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel

private class RoomVariantsReference(fragment: HotelInfoFragment) : Function1<List<RoomDetailsResponseModel>?, Unit> by fragment::handleRoomVariants
