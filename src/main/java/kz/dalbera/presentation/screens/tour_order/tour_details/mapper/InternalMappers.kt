/*
 * Converts room data from two different response shapes into the same presentation FullRoomModel.
 * The detailed single-hotel response fills the nested RoomDetailsResponseModel field by field,
 * mostly from its otherInfo block. The HttpRoomsModel path keeps only the name and photos and sets
 * every other detail to null. Both mappers leave the three unnamed string arguments empty and the
 * two float arguments at zero.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details.mapper

import kz.dalbera.data.network.model.rooms.Accommodation
import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel
import kz.dalbera.data.network.model.rooms.Service
import kz.dalbera.feature.tour_details.data.remote.model.TourDetailsSingleHotelRoomDataResponseModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.presentation.model.tour.HttpTourModel

fun TourDetailsSingleHotelRoomDataResponseModel.mapToFullRoomModel(): FullRoomModel {
    // The top-level name falls back to an empty string, while roomDetails.name below keeps the raw
    // nullable roomName.
    return FullRoomModel(
        "",
        name = roomName.orEmpty(),
        0f,
        0f,
        "",
        roomDetails = RoomDetailsResponseModel(
            accommodation = Accommodation(
                adults = accommodation?.adults ?: 1,
                child = accommodation?.child ?: 0,
                guests = accommodation?.guests ?: 1
            ),
            additionalServices = otherInfo?.additionalServices,
            area = otherInfo?.totalArea,
            bathAmenities = otherInfo?.bathAccessories,
            beds = otherInfo?.beds,
            changeOfLinen = otherInfo?.bedLinenChangingService,
            cleanupRoom = otherInfo?.roomCleaningService,
            description = this.description,
            extraBeds = otherInfo?.extraBeds,
            floorCover = otherInfo?.floorCover,
            insideRooms = otherInfo?.innerRooms,
            jacuzziLocation = otherInfo?.jacuzziLocation,
            kitchenEquipment = otherInfo?.kitchenEquipment,
            location = otherInfo?.locationInHotel,
            minibarDescription = otherInfo?.minibarDescription,
            name = this.roomName,
            photos = this.roomPhotos,
            privatePool = otherInfo?.privateSwimmingPool,
            roomService = otherInfo?.roomService,
            services = this.services?.map {
                // Each service item is copied one to one into the network Service type. A null
                // services list stays null rather than becoming an empty list.
                Service(
                    id = it.id,
                    value = it.value,
                    name = it.name
                )
            },
            totalCount = totalCount,
            view = otherInfo?.outsideView
        )
    )
}

fun HttpTourModel.HttpRoomsModel.mapToFullRoomModel(): FullRoomModel {
    return FullRoomModel(
        "",
        name = name.orEmpty(),
        0f,
        0f,
        "",
        roomDetails = RoomDetailsResponseModel(
            accommodation = null,
            additionalServices = null,
            area = null,
            bathAmenities = null,
            beds = null,
            changeOfLinen = null,
            cleanupRoom = null,
            description = null,
            extraBeds = null,
            floorCover = null,
            insideRooms = null,
            jacuzziLocation = null,
            kitchenEquipment = null,
            location = null,
            minibarDescription = null,
            name = this.name,
            photos = this.photoLinks,
            privatePool = null,
            roomService = null,
            services = null,
            totalCount = null,
            view = null
        )
    )
}
