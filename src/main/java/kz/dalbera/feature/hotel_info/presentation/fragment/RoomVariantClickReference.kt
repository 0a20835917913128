/*
 * Function value that passes a clicked room variant to the fragment's onRoomVariantClick.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel

private class RoomVariantClickReference(fragment: HotelInfoFragment) : Function1<RoomDetailsResponseModel, Unit> by fragment::onRoomVariantClick
