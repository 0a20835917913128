/*
 * Registers one Koin singleton per response mapper, each bound as IMapper<*, *> under a string
 * qualifier built by joining the source and target classes' qualified names. A caller that knows
 * both types rebuilds the same string with named(...) to resolve the mapper, then casts it to the
 * concrete generic types, because the binding erases them. Each instance is created on first
 * lookup and shared afterwards.
 */
package kz.dalbera.data.global.di

import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.common.shorts.mapper.response.ShortsDtoToModelMapper
import kz.dalbera.data.remote.common.shorts.model.response.ShortsResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.dto.response.HotOffersResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.HotOffersFiltersResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.mapper.response.HotOffersFiltersDtoToModelMapper
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.HotOffersFiltersResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.mapper.response.HotOffersDtoToModelMapper
import kz.dalbera.data.remote.mobile.hot_offers.model.response.HotOffersResponseModel
import kz.dalbera.data.remote.mobile.hotel.photos.dto.response.HotelPhotosResponseDto
import kz.dalbera.data.remote.mobile.hotel.photos.mapper.HotelPhotosDtoToModelMapper
import kz.dalbera.data.remote.mobile.hotel.photos.model.response.HotelPhotosResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.dto.response.RecommendedHotelsResponseDto
import kz.dalbera.data.remote.mobile.hotel.recommended.mapper.response.RecommendedHotelsResponseDtoToModelMapper
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.RecommendedHotelsResponseModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.HotelStoryResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.mapper.StoriesListByTypeDtoToModelMapper
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A new mapper needs its own single here whose qualifier joins the source name, then the target
 * name, in that order; a swapped order gives a key no caller builds, and a reused pair clashes
 * with an existing binding.
 */
val dataModule = module {
    single<IMapper<*, *>>(named(HotelPhotosResponseDto::class.qualifiedName + HotelPhotosResponseModel::class.qualifiedName)) {
        HotelPhotosDtoToModelMapper()
    }
    // The source part is Pair's bare class name, since a KClass carries no type arguments, so
    // every Pair-based lookup that targets ShortsResponseModel resolves to this mapper.
    single<IMapper<*, *>>(named(Pair::class.qualifiedName + ShortsResponseModel::class.qualifiedName)) {
        ShortsDtoToModelMapper()
    }
    single<IMapper<*, *>>(named(RecommendedHotelsResponseDto::class.qualifiedName + RecommendedHotelsResponseModel::class.qualifiedName)) {
        RecommendedHotelsResponseDtoToModelMapper()
    }
    single<IMapper<*, *>>(named(HotelStoryResponseDto::class.qualifiedName + HotelStoryModel::class.qualifiedName)) {
        StoriesListByTypeDtoToModelMapper()
    }
    single<IMapper<*, *>>(named(HotOffersResponseDto::class.qualifiedName + HotOffersResponseModel::class.qualifiedName)) {
        HotOffersDtoToModelMapper()
    }
    single<IMapper<*, *>>(named(HotOffersFiltersResponseDto::class.qualifiedName + HotOffersFiltersResponseModel::class.qualifiedName)) {
        HotOffersFiltersDtoToModelMapper()
    }

}
