/*
 * Converts a hot-offers response DTO into its response model and drops every hotel, tour or
 * airline that lacks required fields. The work fans out in three levels: hotels, then each hotel's
 * tours, then each tour's airlines. Each item is mapped in its own async coroutine on the injected
 * default dispatcher. Each level waits for its children before it builds its own model. The output
 * lists keep input order, because awaitAll returns results in deferred order and filterNotNull
 * preserves that order.
 */
package kz.dalbera.data.remote.mobile.hot_offers.mapper.response

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.mobile.hot_offers.dto.response.HotOffersResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel.HotOffersHotelResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel.hot_tour.HotOffersHotelHotTourResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel.hot_tour.airline.HotOffersHotelHotTourAirlineResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.model.response.HotOffersResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.HotOffersHotelResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.HotOffersHotelHotTourResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.airline.HotOffersHotelHotTourAirlineResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.date_data.HotOffersHotelHotTourDateDataResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.other_data.HotOffersHotelHotTourOtherDataResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.price_data.HotOffersHotelHotTourPriceResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.features.HotOffersHotelFeaturesResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.media_data.HotOffersHotelMediaDataResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.rating_data.HotOffersHotelRatingDataResponseModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HotOffersDtoToModelMapper : IMapper<HotOffersResponseDto, HotOffersResponseModel>, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so a Koin context must already be running when
     * map is first called.
     */
    private val dispatchers : IDispatchersProvider by inject()

    /**
     * Builds the model in two phases: it launches one deferred per non-null hotel DTO, then awaits
     * them all. For example, results [A, null, B], where B has a blank name, produce two deferreds
     * (the null entry is skipped), and only A ends up in hotels.
     */
    override suspend fun map(input: HotOffersResponseDto): HotOffersResponseModel {
        // The hotel deferreds are started as children of this coroutine, so its await does not
        // finish until every hotel mapping is also done.
        val hotelsDataAsync = CoroutineScope(dispatchers.default).async {
            val results = mutableListOf<Deferred<HotOffersHotelResponseModel?>>()
            input.results?.forEach { dto ->
                dto?.let { results.add(mapHotelDtoToModel(this, it)) }
            }
            return@async results
        }
        return CoroutineScope(dispatchers.default).async {
            // The first await yields the list of deferreds and awaitAll collects their results.
            // filterNotNull removes hotels that mapHotelDtoToModel rejected.
            val results = hotelsDataAsync.await().awaitAll().filterNotNull()
            HotOffersResponseModel(
                hotels = results,
                total = input.total,
                ttl = input.ttl?.toLongOrNull()
            )
        }.await()
    }

    // Yields null when the hotel has no id or a blank name
    private fun mapHotelDtoToModel(
        scope: CoroutineScope,
        input: HotOffersHotelResponseDto
    ): Deferred<HotOffersHotelResponseModel?>{
        return scope.async(dispatchers.default) {
            // Both checks run before any tour work starts, so a rejected hotel never launches tour
            // coroutines.
            val id = input.id ?: return@async null
            val name = input.name
            if(name.isNullOrBlank()) return@async null
            // Tour mappings are started in a separate scope. They run concurrently while the
            // rating, feature and media models below are built.
            val hotToursDataAsync = CoroutineScope(dispatchers.default).async {
                val hotTours = mutableListOf<Deferred<HotOffersHotelHotTourResponseModel?>>()
                input.tours?.forEach { hotTourDto ->
                    hotTourDto?.let { dto ->
                        hotTours.add(mapHotTourDtoToModel(scope = this, input = dto))
                    }
                }
                return@async hotTours
            }

            val ratingData = HotOffersHotelRatingDataResponseModel(
                bookingRating = input.bookingRating,
                bookingReviewsCount = input.bookingReviewsCount,
            )
            val featuresData = HotOffersHotelFeaturesResponseModel(
                seaLine = input.seaLine,
                beachType = input.beachType,
                isAquaPark = input.aquaPark ?: false,
            )
            val mediaData = HotOffersHotelMediaDataResponseModel(
                firstPhotoUrl = input.photo,
                photosCount = input.photosCount,
                videoCount = input.videoCount
            )


            HotOffersHotelResponseModel(
                hotelId = id,
                hotelName = name,
                hotelRegionName = input.region,
                hotelCountryName = input.country,
                stars = input.stars,
                hotelMediaData = mediaData,
                hotelRatingData = ratingData,
                hotelFeatures = featuresData,
                hotTours = hotToursDataAsync.await().awaitAll().filterNotNull(),
            )
        }

    }

    private fun mapHotTourDtoToModel(
        scope: CoroutineScope,
        input: HotOffersHotelHotTourResponseDto
    ): Deferred<HotOffersHotelHotTourResponseModel?>{
        return scope.async(dispatchers.default) {
            // A tour is kept only when all seven of these fields are non-null; meal and airlines
            // may still be absent. Inside the branch the fields can be passed as non-null values.
            // For example, a tour with price 100 but no oldPrice maps to null and is then dropped
            // by the hotel.
            if(
                input.price != null &&
                input.oldPrice != null &&
                input.discountPercent != null &&
                input.departDate != null &&
                input.returnDate != null &&
                input.nights != null &&
                input.adults != null
            ){
                // Airline mappings are launched before the date, price and other sub-models are
                // built, so they run concurrently with that work.
                val airlinesDataAsync = CoroutineScope(dispatchers.default).async {
                    val airlines = mutableListOf<Deferred<HotOffersHotelHotTourAirlineResponseModel?>>()
                    input.airlines?.forEach { airlineDto ->
                        airlineDto?.let { dto ->
                            airlines.add(mapAirlineDtoToModel(scope = this, input = dto))
                        }
                    }
                    return@async airlines
                }
                val dateData = HotOffersHotelHotTourDateDataResponseModel(
                    departDate = input.departDate,
                    returnDate = input.returnDate,
                    nights = input.nights,
                )
                val priceData = HotOffersHotelHotTourPriceResponseModel(
                    price = input.price,
                    oldPrice = input.oldPrice,
                    discountPercent = input.discountPercent,
                )
                val otherData = HotOffersHotelHotTourOtherDataResponseModel(
                    meal = input.meal,
                    adults = input.adults
                )
                HotOffersHotelHotTourResponseModel(
                    dateData = dateData,
                    priceData = priceData,
                    airlines = airlinesDataAsync.await().awaitAll().filterNotNull(),
                    otherData = otherData
                )
            } else{
                return@async null
            }
        }
    }

    private fun mapAirlineDtoToModel(
        scope: CoroutineScope,
        input: HotOffersHotelHotTourAirlineResponseDto
    ): Deferred<HotOffersHotelHotTourAirlineResponseModel?>{
        return scope.async(dispatchers.default) {
            // An airline needs both a name and a code. If either is null, the airline maps to null
            // and is filtered out by the tour mapping.
            if(input.name != null && input.code != null){
                return@async HotOffersHotelHotTourAirlineResponseModel(
                    name = input.name,
                    code = input.code
                )
            } else {
                return@async null
            }
        }
    }
}
