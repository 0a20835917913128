/*
 * Converts a hotel room DTO from a remote response into its data-layer model, removing null list
 * entries and incomplete services along the way. The public map call opens a coroutine on the
 * default dispatcher and calls four private builders, each returning a Deferred: photos,
 * accommodation, services and the remaining room details. Map awaits each builder before starting
 * the next, while the services and other-info builders start child coroutines of their own. The
 * injected dispatcher provider is the only state, and map and all four builders use it.
 */
package kz.dalbera.feature.tour_details.data.remote.mapper.response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.feature.tour_details.data.remote.dto.TourDetailsSingleHotelRoomDataResponseDto
import kz.dalbera.feature.tour_details.data.remote.dto.accommodation.TourDetailsSingleHotelRoomAccommodationResponseDto
import kz.dalbera.feature.tour_details.data.remote.dto.service.TourDetailsSingleHotelRoomServiceResponseDto
import kz.dalbera.feature.tour_details.data.remote.model.TourDetailsSingleHotelRoomDataResponseModel
import kz.dalbera.feature.tour_details.data.remote.model.accommodation.TourDetailsSingleHotelRoomAccommodationResponseModel
import kz.dalbera.feature.tour_details.data.remote.model.other_info.TourDetailsSingleHotelRoomOtherInfoResponseModel
import kz.dalbera.feature.tour_details.data.remote.model.service.TourDetailsSingleHotelRoomServiceResponseModel

/**
 * Implementing KoinComponent lets the mapper take its dispatcher provider from the Koin container
 * without any constructor parameters.
 */
class TourDetailsSingleHotelRoomDataResponseDtoToModelMapper :
    IMapper<TourDetailsSingleHotelRoomDataResponseDto, TourDetailsSingleHotelRoomDataResponseModel>,
    KoinComponent {

    /**
     * The by inject() delegate resolves this on first access, which is the first map call, so
     * IDispatchersProvider must be registered in Koin before then.
     */
    private val dispatchers: IDispatchersProvider by inject()

    override suspend fun map(input: TourDetailsSingleHotelRoomDataResponseDto) =
        CoroutineScope(dispatchers.default).async {
            val name = input.name
            val description = input.description
            val totalCount = input.totalCount
            // Each builder is awaited right after it starts, so photos, accommodation, services
            // and other info are produced one after another.
            val photos = getFilteredRoomPhotosAsync(input.photos).await()
            val accommodation = mapAccommodationDtoToModel(input.accommodation).await()
            val services = mapRoomServicesDtosToModels(input.services).await()
            val otherInfo = mapRoomOtherInfoDtoToModel(input).await()

            TourDetailsSingleHotelRoomDataResponseModel(
                roomName = name,
                description = description,
                totalCount = totalCount,
                roomPhotos = photos,
                accommodation = accommodation,
                services = services,
                otherInfo = otherInfo
            )
        }.await()

    private fun CoroutineScope.getFilteredRoomPhotosAsync(input: List<String?>?) =
        async(dispatchers.default) {
            // A null list stays null, and otherwise null items are removed, so ["a", null, "b"]
            // becomes ["a", "b"].
            input?.filterNotNull()
        }

    private fun CoroutineScope.mapAccommodationDtoToModel(
        input: TourDetailsSingleHotelRoomAccommodationResponseDto?
    ) =
        async(dispatchers.default) {
            // A missing accommodation block maps to null, and otherwise adults, child and guests
            // are copied as they are.
            input
                ?.let { accommodationDto ->
                    TourDetailsSingleHotelRoomAccommodationResponseModel(
                        adults = accommodationDto.adults,
                        child = accommodationDto.child,
                        guests = accommodationDto.guests
                    )
                }
        }

    private fun CoroutineScope.mapRoomServicesDtosToModels(
        input: List<TourDetailsSingleHotelRoomServiceResponseDto?>?
    ) =
        async(dispatchers.default) {
            // Each service entry gets its own child coroutine, which inherits the default
            // dispatcher from the enclosing async, and awaitAll returns the results in input
            // order.
            input
                ?.map { serviceDto ->
                    async {
                        // A service is kept only when id, name and value are all present. A null
                        // entry or one missing any field yields null, and the final filterNotNull
                        // drops it. For example, a complete entry, a null entry and an entry
                        // without a name give a one-element list. A null list stays null, and an
                        // empty list gives an empty list.
                        if (serviceDto?.id != null &&
                            serviceDto.name != null &&
                            serviceDto.value != null
                        ) {
                            TourDetailsSingleHotelRoomServiceResponseModel(
                                id = serviceDto.id,
                                name = serviceDto.name,
                                value = serviceDto.value
                            )
                        } else {
                            null
                        }
                    }
                }?.filterNotNull()
                ?.awaitAll()
                ?.filterNotNull()
        }

    private fun CoroutineScope.mapRoomOtherInfoDtoToModel(
        input: TourDetailsSingleHotelRoomDataResponseDto?
    ) =
        async(dispatchers.default) {
            // This builder takes the whole room DTO because these details sit at its top level. A
            // null DTO would give null, but map always passes a non-null one.
            input
                ?.let { roomDataDto ->
                    val innerRooms = async { roomDataDto.insideRooms?.filterNotNull() }
                    val beds = async { roomDataDto.beds?.filterNotNull() }
                    val extraBeds = async { roomDataDto.extraBeds?.filterNotNull() }
                    val bathAccessories = async { roomDataDto.bathAmenities?.filterNotNull() }
                    val additionalServices = async { roomDataDto.additionalServices?.filterNotNull() }
                    val floorCover = async { roomDataDto.floorCover?.filterNotNull() }

                    // All six deferreds are awaited while the model is built, so this block
                    // finishes only when every list is ready. Several fields are renamed here,
                    // such as area to totalArea and cleanupRoom to roomCleaningService.
                    TourDetailsSingleHotelRoomOtherInfoResponseModel(
                        totalArea = roomDataDto.area,
                        locationInHotel = roomDataDto.location,
                        outsideView = roomDataDto.view,
                        jacuzziLocation = roomDataDto.jacuzziLocation,
                        privateSwimmingPool = roomDataDto.privatePool,
                        innerRooms = innerRooms.await(),
                        beds = beds.await(),
                        extraBeds = extraBeds.await(),
                        minibarDescription = roomDataDto.minibarDescription,
                        bathAccessories = bathAccessories.await(),
                        additionalServices = additionalServices.await(),
                        kitchenEquipment = roomDataDto.kitchenEquipment,
                        roomCleaningService = roomDataDto.cleanupRoom,
                        bedLinenChangingService = roomDataDto.changeOfLinen,
                        roomService = roomDataDto.roomService,
                        floorCover = floorCover.await()
                    )
                }
        }
}
