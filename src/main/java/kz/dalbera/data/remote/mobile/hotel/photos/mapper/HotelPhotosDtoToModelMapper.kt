package kz.dalbera.data.remote.mobile.hotel.photos.mapper

import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.mobile.hotel.photos.dto.response.HotelPhotosResponseDto
import kz.dalbera.data.remote.mobile.hotel.photos.model.response.HotelPhotosResponseModel

class HotelPhotosDtoToModelMapper : IMapper<HotelPhotosResponseDto, HotelPhotosResponseModel> {
    /**
     * Keeps the photo order and drops null or blank links; a missing list gives an empty one.
     */
    override suspend fun map(input: HotelPhotosResponseDto): HotelPhotosResponseModel = HotelPhotosResponseModel(
        hotelPhotosUrl = input.photos.orEmpty().filterNotNull().filter { it.isNotBlank() }
    )
}
