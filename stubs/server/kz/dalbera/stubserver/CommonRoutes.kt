// Stand-in server routes of the common API (the app's HtKzCommonApi, base path /common/): device
// registration and configuration, the search form, suggestions, hotels, tours, hot offers, stories,
// phone login with a one-time code, the cabinet (profile, passports, tour packages, reviews, bonuses,
// tour hunter), booking, notifications and help contacts. Answers come from StubData and StubState.
package kz.dalbera.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.net.URLEncoder
import java.security.SecureRandom
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse

/**
 * Registers the common-API routes, each answering from fixed catalogue data and one shared mutable
 * state with ok, invalid, error or fieldErrors. Devices, one-time codes, sessions and clients live
 * in that state: a code saved by the authentication route is used up by login, which stores a new
 * token against the phone, and profile deletion drops that phone's tokens. The recalc route
 * records per device the flights and services it priced, and a reservation naming neither is
 * priced with them. The passport and payer checks, parseDay and the multipart readers at the end
 * serve the booking and cabinet routes.
 */
private const val C = "/common/v1"
private val random = SecureRandom()

fun parseDay(s: String?): LocalDate? {
    if (s.isNullOrBlank()) return null
    for (p in listOf("yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy")) {
        runCatching { return LocalDate.parse(s.take(10), DateTimeFormatter.ofPattern(p)) }
    }
    return null
}

fun StubServer.Call.tourParam(id: String?): Tour =
    id?.let { Tour.fromId(it) } ?: throw StubServer.HttpError(server.error(404, "Tour not found"))

fun StubServer.Call.hotelParam(id: Int?): Hotel =
    id?.let { StubData.hotel(it) } ?: throw StubServer.HttpError(server.error(404, "Hotel not found"))

/** A 422 answer listing field errors in both forms the app reads: errors[] and message. */
fun StubServer.fieldErrors(errors: List<Pair<String, String>>): MockResponse =
    json(422, errors.map { j("field" to it.first, "errors" to listOf(it.second), "message" to it.second) })

internal fun StubServer.commonRoutes() {

    // ---- device and configuration

    route("POST", "$C/device-identification/create") { c ->
        val deviceId = c.json.str("deviceId")?.takeIf { it.isNotBlank() }
            ?: return@route invalid("deviceId" to "Device id cannot be blank.")
        val existing = state.devices.values.firstOrNull { it.deviceId == deviceId }
        val device = existing ?: Device("dk-" + state.nextId() + "-" + Integer.toHexString(deviceId.hashCode()), deviceId)
            .also { state.devices[it.key] = it }
        c.json.str("fcmKey")?.let { device.fcmKey = it }
        ok(j("success" to true, "key" to device.key, "isNewDevice" to (existing == null)))
    }

    route("POST", "$C/device-identification/update-fcm-key") { c ->
        val device = state.devices[c.json.str("deviceKey").orEmpty()] ?: return@route error(404, "Device not found")
        device.fcmKey = c.json.str("fcmKey").orEmpty()
        ok(j("success" to true, "key" to device.key, "isNewDevice" to false))
    }

    route("POST", "$C/device-identification/update-preferred-language") { c ->
        val language = c.json.str("language")?.takeIf { it.isNotBlank() } ?: return@route invalid("language" to "Language cannot be blank.")
        c.device?.language = language
        ok(j("success" to true, "language" to language))
    }

    route("GET", "$C/mobile-application/configure") { c ->
        ok(j(
            "mainDomain" to c.base, "hotelImage" to j("domain" to c.base, "basePath" to "/img/h/big"),
            "tourTTL" to 900, "shortsTTL" to 600, "storiesTTL" to 600,
            "maxLoadTime" to j("mainSearch" to 15, "hotelSearch" to 10),
            "bankCredit" to j("homebank" to listOf(
                j("coefficient" to 0.1834, "month" to 6), j("coefficient" to 0.0917, "month" to 12), j("coefficient" to 0.0508, "month" to 24)
            )),
            "language" to (c.device?.language ?: "ru")
        ))
    }

    route("POST", "$C/mobile-application/client-feedback") { c ->
        val rate = c.json.int("rate") ?: 0
        if (rate !in 1..5) return@route invalid("rate" to "Rate must be from 1 to 5.")
        state.feedback += j("rate" to rate, "comment" to c.json.str("comment"), "device" to c.device?.key)
        ok(j("success" to true))
    }

    // ---- search form

    route("GET", "$C/search-form/params") { c ->
        val today = state.today()
        val directions = StubData.directions.map { d ->
            val city = StubData.city(d.departCityId)!!
            val hotels = StubData.hotels.filter { StubData.countryOf(it).id == d.countryId }
            val dates = (2L..120L).map { today.plusDays(it) }.filter { tours.flies(city, it) }
            val cheapestOf = { h: Hotel ->
                tours.price(Tour(h, city, dates.first(), d.nights.first(), StubData.meal(h.meals.first())!!, h.rooms.first(), Tourists(1, emptyList())))
            }
            val cheapest = hotels.minOf(cheapestOf)
            j(
                "departCityId" to d.departCityId, "countryId" to d.countryId, "directionId" to d.id,
                "regions" to hotels.map { it.regionId }.distinct().map { rid ->
                    val inRegion = hotels.filter { it.regionId == rid }
                    j("id" to rid.toDouble(), "minPrice" to c.money(inRegion.minOf(cheapestOf)).toDouble(), "popularity" to inRegion.sumOf { it.salesCount }.toDouble())
                },
                "nights" to d.nights, "minPrice" to c.money(cheapest).toDouble(),
                "popularity" to hotels.sumOf { it.salesCount }, "days" to city.weekDays,
                "dates" to dates.map { it.toString() }, "minStartDate" to dates.first().toString(),
                "canChooseAnyDate" to (city.weekDays == null)
            )
        }
        ok(j(
            "regions" to StubData.regions.filter { r -> StubData.directions.any { it.countryId == r.countryId } }.map { regionJson(it) },
            "directions" to directions,
            "alternativeDirections" to StubData.departCities.filter { it.alternativeId != null }.map { city ->
                j("departCityId" to city.id, "directionIds" to StubData.directions
                    .filter { it.departCityId == city.alternativeId && StubData.direction(city.id, it.countryId) == null }.map { it.id })
            },
            "departCities" to StubData.departCities.map { departJson(it) },
            "bounds" to j("adults" to j("min" to 1, "max" to 4), "child" to j("min" to 0, "max" to 3), "childAges" to j("min" to 0, "max" to 15)),
            "defaultValues" to j(
                "departCityId" to 1, "countryId" to 1, "dateFrom" to today.plusDays(14).toString(),
                "nights" to j("from" to 6, "to" to 8)
            ),
            "countries" to StubData.countries.filter { co -> StubData.directions.any { it.countryId == co.id } }.map { countryJson(it) },
            "visaTypes" to StubData.visaTypes.map { j("id" to it.first, "name" to it.second) },
            "meals" to StubData.meals.map { mealJson(it) }
        ))
    }

    route("GET", "$C/search-form/accommodation-params") { _ ->
        val countries = StubData.countries.filter { co -> StubData.hotels.any { StubData.countryOf(it).id == co.id } }
        ok(j(
            "countries" to countries.map { countryJson(it) },
            "meals" to StubData.meals.map { mealJson(it) },
            "regions" to StubData.regions.filter { r -> StubData.hotels.any { it.regionId == r.id } }.map { regionJson(it) },
            "visaTypes" to StubData.visaTypes.map { j("id" to it.first, "name" to it.second) }
        ))
    }

    route("POST", "$C/search-form/intelligent-search") { c ->
        val term = c.json.str("term").orEmpty().trim().lowercase()
        val countryId = c.json.int("countryId")
        val type = c.json.str("type")?.lowercase()
        val limit = c.json.int("limit")?.takeIf { it > 0 } ?: 10
        if (term.length < 2) return@route ok(j("hotels" to emptyList<Any>(), "regions" to emptyList<Any>(), "countries" to emptyList<Any>()))
        fun countryS(co: Country) = j("id" to co.id, "name" to co.name, "code" to co.code)
        fun regionS(r: Region) = j("id" to r.id, "name" to r.name, "country" to countryS(StubData.country(r.countryId)!!))
        val want = { t: String -> type.isNullOrBlank() || type == "all" || type.startsWith(t) }
        val hotels = StubData.hotels.filter { want("hotel") && it.name.lowercase().contains(term) && (countryId == null || StubData.countryOf(it).id == countryId) }
        val regions = StubData.regions.filter { want("region") && it.name.lowercase().contains(term) && (countryId == null || it.countryId == countryId) }
        val countries = StubData.countries.filter { want("countr") && it.name.lowercase().contains(term) && StubData.hotels.any { h -> StubData.countryOf(h).id == it.id } }
        ok(j(
            "hotels" to hotels.take(limit).map { h ->
                val r = StubData.region(h.regionId)!!
                j("id" to h.id, "name" to h.name, "class" to h.stars.toString(), "photo" to h.photos.first(), "region" to regionS(r), "country" to countryS(StubData.country(r.countryId)!!))
            },
            "regions" to regions.take(limit).map { regionS(it) },
            "countries" to countries.take(limit).map { countryS(it) }
        ))
    }

    route("POST", "$C/search-form/filters") { c ->
        val countryId = c.json.int("countryId")
        val departId = c.json.int("departCityId")
        val airlines = StubData.flights.filter { it.countryId == countryId && (departId == null || it.departCityId == departId) }.map { it.airline }.distinct()
        val meals = StubData.hotels.filter { StubData.countryOf(it).id == countryId }.flatMap { it.meals }.distinct().sorted().mapNotNull { StubData.meal(it) }
        ok(listOf(
            j("type" to "airlines", "values" to airlines.map { j("id" to it.code, "name" to it.name, "hasLogo" to true) }),
            j("type" to "meals", "values" to meals.map { j("id" to it.id, "name" to it.name, "shortName" to it.short) })
        ))
    }

    route("POST", "$C/tours/calendar") { c ->
        val cityId = c.json.int("alternativeDepartCityId") ?: c.json.int("departCityId")
        val city = cityId?.let { StubData.city(it) }
        val countryId = c.json.int("countryId") ?: return@route invalid("countryId" to "Country cannot be blank.")
        val month = c.json.int("month")
        val today = state.today()
        val from = if (month != null && month in 1..12) {
            var d = today.withDayOfMonth(1).withMonth(month)
            if (d.isBefore(today.withDayOfMonth(1))) d = d.plusYears(1)
            maxOf(d, tours.firstDay())
        } else tours.firstDay()
        val to = if (month != null && month in 1..12) from.withDayOfMonth(from.lengthOfMonth()) else from.plusDays(60)
        val nightsFrom = c.json.int("nightsFrom") ?: 7
        val nightsTo = c.json.int("nightsTo") ?: nightsFrom
        val found = tours.find(TourQuery(
            if (city == null) null else city.id, countryId, from, to, nightsFrom, nightsTo, Tourists(2, emptyList()),
            hotels = c.json.ints("hotelIds"), regions = c.json.ints("regionIds")
        ))
        val byDay = found.groupBy { it.date }.toSortedMap()
        val best = byDay.values.minOfOrNull { list -> list.minOf { tours.price(it) } }
        ok(j(
            "defaultDate" to (byDay.keys.firstOrNull() ?: from).toString(),
            "departCity" to j("id" to (city?.id ?: -1), "name" to (city?.name ?: "")),
            "isAlternativeDepartCityPrices" to (c.json.int("alternativeDepartCityId") != null),
            "prices" to byDay.map { (day, list) ->
                val min = list.minOf { tours.price(it) }
                j("count" to list.size, "date" to day.toString(), "isBest" to (min == best),
                    "priceForOne" to c.money(min / 2), "priceForTour" to c.money(min))
            }
        ))
    }

    // ---- hotels

    val expandHotel = { c: StubServer.Call, h: Hotel -> ok(c.hotelDetails(h)) }
    route("GET", "$C/hotels/view/(\\d+)") { c -> expandHotel(c, c.hotelParam(c.groups[0].toIntOrNull())) }
    route("GET", "$C/hotels/view-by-alias/([^/]+)") { c ->
        expandHotel(c, StubData.hotels.firstOrNull { it.alias == c.groups[0] } ?: return@route error(404, "Hotel not found"))
    }
    route("GET", "$C/hotels/photos/(\\d+)") { c ->
        ok(c.hotelParam(c.groups[0].toIntOrNull()).photos.mapIndexed { i, p -> photoJson(p, i) })
    }
    route("GET", "$C/hotels/rooms/(\\d+)") { c ->
        val h = c.hotelParam(c.groups[0].toIntOrNull())
        ok(h.rooms.map { roomDetails(h, it) })
    }
    route("GET", "$C/hotels/video") { c ->
        val h = c.hotelParam(c.query("id")?.toIntOrNull())
        val viewed = c.device?.viewedStories.orEmpty()
        // the overlay's offer: the hotel's cheapest tour for the default search (a stay where no city flies there)
        val country = StubData.countryOf(h)
        val day = state.today().plusDays(14)
        val t = tours.find(TourQuery(StubData.departCities.firstOrNull { StubData.flight(it.id, country.id) != null }?.id, country.id,
            day, day.plusDays(6), 6, 8, Tourists(2, emptyList()), hotels = listOf(h.id))).minByOrNull { tours.price(it) }
        ok((1..h.videoCount).map { n ->
            val id = h.id * 100 + n
            j(
                "id" to id, "name" to "${h.name} video $n", "previewUrl" to c.imageUrl("stories/$id.jpg"),
                "clips" to listOf(j(
                    "id" to id, "size" to 15, "url" to "${c.base}media/hotel_$id.mp4", "m3u8" to null, "link" to null,
                    "preview" to c.imageUrl("stories/$id.jpg"), "description" to h.description, "video" to "${c.base}media/hotel_$id.mp4",
                    "name" to h.name, "isViewed" to (id in viewed),
                    "overlay" to j("template" to "hotel", "overlayData" to j(
                        "title" to h.name, "description" to h.description, "hotelId" to h.id, "hotelName" to h.name,
                        "hotelStars" to h.stars, "bookingRating" to h.rating.toString(), "bookingReviewsCount" to h.bookingReviewsCount,
                        "regionName" to StubData.region(h.regionId)!!.name, "countryName" to country.name,
                        "countryCode" to country.code, "animation" to j("id" to 1, "state" to "folded"),
                        "departDate" to t?.date?.toString(), "returnDate" to t?.returnDate?.toString(), "nights" to t?.nights,
                        "meal" to t?.meal?.name, "airlines" to listOfNotNull(t?.flight?.airline?.let { airlineJson(it) }),
                        "discountPercent" to t?.discount, "price" to t?.let { c.money(tours.price(it)) },
                        "oldPrice" to t?.let { c.money(tours.fullPrice(it)) }, "adults" to t?.tourists?.adults,
                        "lastUpdatedTime" to System.currentTimeMillis()
                    ))
                ))
            )
        })
    }
    route("GET", "$C/hotels/recommendations-with-tags/(\\d+)") { c ->
        // the app passes the hotel's id here
        val h = StubData.hotel(c.groups[0].toInt()) ?: return@route ok(j("autoRecommendations" to emptyList<String>(), "tags" to emptyList<Any>()))
        ok(j(
            "managerComment" to if (h.isRecommended) "One of our most booked hotels in ${StubData.region(h.regionId)!!.name}." else null,
            "autoRecommendations" to recommendationsJson(h).map { it["text"] },
            "tags" to h.tags().map { tagJson(it, h.bookingReviewsCount / (it.id + 1), 60.0 + it.id * 3) },
            "author" to if (h.isRecommended) "Dana Sadykova" else null,
            "authorAvatar" to if (h.isRecommended) "${c.base}fls/avatar/dana.png" else null
        ))
    }
    route("POST", "$C/hotel-tag/list") { c ->
        val ids = c.json.strings("hotelIds").mapNotNull { it.removeSuffix(".0").toIntOrNull() }
        val countryId = c.json.int("countryId")
        val regionId = c.json.int("regionId")
        val required = c.json.ints("requiredTagIds")
        val hotels = StubData.hotels.filter {
            (ids.isEmpty() || it.id in ids) && (countryId == null || StubData.countryOf(it).id == countryId) &&
                (regionId == null || it.regionId == regionId) && it.tagIds.containsAll(required)
        }
        val limit = c.json.int("limit") ?: 100
        ok(StubData.tags.map { t -> t to hotels.count { t.id in it.tagIds } }.filter { it.second > 0 }.sortedByDescending { it.second }
            .take(limit).map { (t, n) -> tagJson(t, n, 100.0 * n / maxOf(1, hotels.size)) })
    }
    route("POST", "$C/hotels/top-list") { c ->
        val tagIds = c.json.ints("tagIds")
        val ids = c.json.ints("hotelIds")
        val countryId = c.json.int("countryId")
        val regionId = c.json.int("regionId")
        val hotels = StubData.hotels.filter {
            (ids.isEmpty() || it.id in ids) && (countryId == null || StubData.countryOf(it).id == countryId) &&
                (regionId == null || it.regionId == regionId) && tagIds.any { t -> t in it.tagIds }
        }.map { h -> h to tagIds.count { it in h.tagIds } }.sortedWith(compareByDescending<Pair<Hotel, Int>> { it.second }.thenByDescending { it.first.rating })
        ok(hotels.take(c.json.int("limit") ?: 20).map { (h, n) ->
            j("hotel" to j("id" to h.id, "name" to h.name, "weightedRating" to h.rating),
                "tags" to h.tags().filter { it.id in tagIds }.map { tagJson(it, h.bookingReviewsCount / 10) },
                "tagsWeight" to n.toDouble() / maxOf(1, tagIds.size))
        })
    }

    // ---- tours

    route("GET", "/common/mobile/tour/view") { c -> ok(c.tourDetailsV2(c.tourParam(c.query("id")))) }
    route("GET", "$C/tours/view") { c -> ok(c.tourDetailsV1(c.tourParam(c.query("id")))) }
    route("GET", "$C/tours/view-services") { c ->
        val t = c.tourParam(c.query("id"))
        val grouped = tourServices(t).groupBy { it.second.substringBefore(':') }
        ok(grouped.mapValues { (_, list) ->
            list.map { (id, name, price) ->
                val title = name.substringAfter(':')
                j(
                    "id" to (id.toIntOrNull() ?: id), "name" to title, "type" to name.substringBefore(':'),
                    "subType" to if (id == "2") "cancellation" else null, "shortName" to title.substringBefore(' '),
                    "description" to "$title for the whole trip.", "shortDescription" to title,
                    "rule" to j("label" to "Terms", "link" to "${c.base}info/services/$id"),
                    "price" to j("currency" to c.currency, "forTour" to c.money(price).toDouble())
                )
            }
        })
    }
    route("GET", "$C/tours/view-flights") { c ->
        val t = c.tourParam(c.query("id"))
        ok(c.flightsOf(t).firstOrNull() ?: emptyMap<String, Any>())
    }
    route("GET", "$C/flights/view-by-tour") { c -> ok(c.flightsOf(c.tourParam(c.query("id")))) }
    route("POST", "$C/tours/recalc") { c ->
        val t = c.tourParam(c.json.str("id"))
        c.device?.recounts?.put(t.id, c.json.strings("flightIds") to c.json.strings("serviceIds"))
        val extra = servicesPrice(t, c.json.strings("serviceIds")) + flightMarkup(c.json.strings("flightIds"))
        val price = tours.price(t) + extra
        val full = tours.fullPrice(t) + (state.priceChanges[t.id] ?: 0) + extra
        val spend = minOf(c.spendableBonuses(t), price)
        ok(j(
            "currency" to c.currency, "isActual" to tours.isActual(t), "totalPrice" to c.money(price),
            "totalPriceWithBonuses" to c.money(price - spend), "actualInformation" to c.actualInformation(t),
            "withoutDiscountForTour" to c.money(full), "bonusesForTour" to c.money(tours.bonuses(t)),
            "priceIncreaseReason" to c.priceIncreaseReason(t), "discountPercent" to t.discount
        ))
    }
    route("POST", "$C/tours/rooms-variants") { c ->
        val t = c.tourParam(c.json.str("tourId"))
        val base = tours.price(t)
        fun variant(v: Tour) = j(
            "tourId" to v.id, "name" to v.room.name, "diff" to c.money(tours.price(v) - base), "price" to c.money(tours.price(v)),
            "currency" to c.currency, "detail" to roomDetails(v.hotel, v.room)
        )
        ok(j(
            "baseRoom" to variant(t),
            "variants" to t.hotel.rooms.filter { it.id != t.room.id && t.tourists.adults <= it.maxAdults && t.tourists.children <= it.maxChildren }
                .map { variant(t.copy(room = it)) }
        ))
    }
    route("POST", "$C/tours/create-short-id") { c ->
        val t = c.tourParam(c.json.str("tourId"))
        ok(j("shortId" to "T" + (Math.floorMod(t.id.hashCode(), 900000) + 100000)))
    }
    route("POST", "$C/tours/get-booking-message") { c ->
        val t = c.tourParam(c.json.str("tourId"))
        ok(j("message" to if (c.client?.profile?.isEmployee == true) "Staff booking: ${t.hotel.name}, ${t.date}, tour ${t.hash}." else null))
    }
    route("POST", "$C/search/on-not-found-tours") { c ->
        val id = c.jsonElement.takeIf { it.isJsonPrimitive }?.asString ?: c.body
        state.notFoundSearches += id
        ok(j("success" to true))
    }

    // ---- hot offers and stories

    fun offerFor(c: StubServer.Call, o: HotOffer): J {
        val list = tours.offerTours(o)
        val cheapest = list.minByOrNull { tours.price(it) }!!
        val country = StubData.country(o.countryId)!!
        return j(
            "id" to o.id, "name" to o.name, "slug" to o.slug, "shortDescription" to o.description,
            "previewImage" to "img/offers/${o.slug}.jpg",
            "departCity" to j("id" to o.departCityId, "name" to StubData.city(o.departCityId)!!.name),
            "country" to hotCountryJson(country), "minPrice" to c.money(tours.price(cheapest)),
            "minPriceWithoutDiscount" to c.money(tours.fullPrice(cheapest)), "discountPercent" to o.discount,
            "expirationDate" to state.today().plusDays(o.daysLeft.toLong()).toString(), "remainingDays" to o.daysLeft,
            "isSold" to false, "hideDaysToEnd" to false, "price" to c.offerPrice(cheapest)
        )
    }
    fun offersMatching(json: JsonObject) = StubData.hotOffers.filter { o ->
        val city = json.int("departCityId") ?: json.int("cityId")
        val country = json.int("countryId")
        (city == null || o.departCityId == city) && (country == null || o.countryId == country)
    }
    route("POST", "$C/hot-offers") { c ->
        val list = offersMatching(c.json)
        val perPage = c.json.int("perPage")?.takeIf { it > 0 } ?: 10
        val page = maxOf(1, c.json.int("page") ?: 1)
        val shown = list.drop((page - 1) * perPage).take(perPage).map { offerFor(c, it) }
        ok(j(
            "offers" to shown,
            "links" to j("self" to "${c.base}common/v1/hot-offers?page=$page"),
            "meta" to j("totalCount" to list.size, "pageCount" to tours.pages(list.size, perPage), "currentPage" to page, "perPage" to perPage),
            "minPrice" to (list.minOfOrNull { o -> tours.offerTours(o).minOf { tours.price(it) } }?.let { c.money(it) } ?: 0),
            "maxDiscount" to (list.maxOfOrNull { it.discount } ?: 0)
        ))
    }
    route("POST", "$C/hot-offers/countries") { c ->
        val list = offersMatching(c.json)
        ok(list.groupBy { it.countryId }.map { (countryId, offers) ->
            val offerTours = offers.flatMap { tours.offerTours(it) }
            j("country" to hotCountryJson(StubData.country(countryId)!!), "toursCount" to offerTours.size,
                "minPrice" to c.money(offerTours.minOf { tours.price(it) }))
        })
    }
    route("GET", "$C/hot-offers/cities") { _ ->
        ok(StubData.departCities.filter { city -> StubData.hotOffers.any { it.departCityId == city.id } }.map {
            j("id" to it.id, "name" to it.name, "nameGenitive" to it.nameGenitive, "nameAccusative" to it.nameTo, "countryId" to it.countryId)
        })
    }
    val offerView = { c: StubServer.Call, o: HotOffer? ->
        if (o == null) error(404, "Hot offer not found")
        else ok(offerFor(c, o) + ("tours" to tours.offerTours(o).map { c.hotTourJson(it) }))
    }
    route("GET", "$C/hot-offers/view") { c -> offerView(c, StubData.hotOffers.firstOrNull { it.id.toString() == c.query("id") }) }
    route("GET", "$C/hot-offers/view-by-slug") { c -> offerView(c, StubData.hotOffers.firstOrNull { it.slug == c.query("slug") }) }

    route("GET", "$C/stories/list-by-type") { c ->
        val cityId = c.query("departureCityId")?.toIntOrNull()
        val viewed = c.device?.viewedStories.orEmpty()
        ok(StubData.stories.filter { it.type == (c.query("type") ?: it.type) && (it.departCityId == null || cityId == null || it.departCityId == cityId) }
            .map { s -> c.storyJson(s, viewed) })
    }
    route("POST", "$C/stories/track") { c ->
        val id = c.json.int("storyId") ?: return@route invalid("storyId" to "Story id cannot be blank.")
        val story = StubData.stories.firstOrNull { it.id == id } ?: return@route error(404, "Story not found")
        c.device?.viewedStories?.apply { add(story.id); addAll(story.clips.map { it.id }) }
        ok(j("success" to true))
    }

    route("GET", "/common/mobile/banners/list") { c ->
        val position = c.query("position")
        ok(StubData.banners.filter { position == null || position in it.positions }.mapIndexed { i, b ->
            j("height" to 360, "link" to b.link, "name" to b.name, "url" to c.imageUrl("banners/${b.category}_$i.png"), "width" to 1080, "category" to b.category)
        })
    }

    // ---- phone login

    route("POST", "$C/clients/authentication") { c ->
        val phone = StubServer.digits(c.json.str("phone"))
        if (phone.length !in 10..15) return@route invalid("phone" to "Phone number is invalid.")
        val code = (100000 + random.nextInt(900000)).toString()
        state.sentCodes[phone] = code
        state.lastSentPhone = phone
        state.lastSentCode = code
        ok(j("success" to true, "error" to null, "authChannel" to "sms"))
    }
    route("POST", "$C/clients/login") { c ->
        val phone = StubServer.digits(c.json.str("phone"))
        val code = c.json.str("code").orEmpty().trim()
        if (code.isEmpty() || state.sentCodes[phone] != code) return@route invalid("code" to "Incorrect code.")
        state.sentCodes.remove(phone)
        val client = state.clients.getOrPut(phone) { newClient(phone) }
        if (client.profile.deletedReason != null) {
            // a deleted account starts over
            state.clients[phone] = newClient(phone)
        }
        val token = "tk" + state.nextId() + java.lang.Long.toHexString(random.nextLong())
        state.sessions[token] = phone
        ok(j("success" to true, "token" to token))
    }
    route("GET", "$C/cabinet/profile") { c -> ok(c.profileJson(c.requireClient())) }
    route("POST", "$C/cabinet/update-profile") { c ->
        val client = c.requireClient()
        val p = client.profile
        val b = c.json
        val email = b.str("email")
        if (!email.isNullOrBlank() && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) {
            return@route invalid("email" to "Email is not a valid email address.")
        }
        b.str("phone")?.let { StubServer.digits(it) }?.takeIf { it.length >= 10 }?.let { p.phone = it }
        email?.let { p.email = it }
        b.str("firstName")?.let { p.firstName = it }
        b.str("secondName")?.let { p.secondName = it }
        b.str("iin")?.let { p.iin = it }
        b.str("number")?.let { p.number = it }
        b.str("birthday")?.let { p.birthday = it }
        b.str("address")?.let { p.address = it }
        b.str("sex")?.let { p.sex = it }
        b.str("series")?.let { p.series = it }
        b.str("expirationDate")?.let { p.expirationDate = it }
        b.str("issuedDate")?.let { p.issuedDate = it }
        b.str("issued")?.let { p.issued = it }
        (b.obj("nationality")?.int("id") ?: b.obj("payerModel")?.int("nationalityId"))?.let { p.nationalityId = it }
        ok(c.profileJson(client))
    }
    route("GET", "$C/clients/is-employee") { c -> ok(j("isEmployee" to c.requireClient().profile.isEmployee)) }
    route("POST", "$C/cabinet/delete-profile") { c ->
        val client = c.requireClient()
        client.profile.deletedReason = c.jsonElement.takeIf { it.isJsonPrimitive }?.asString ?: c.body
        state.sessions.entries.removeIf { it.value == client.phone }
        ok(j("success" to true, "error" to ""))
    }
    route("GET", "$C/references/mobile-phones/codes") { _ ->
        ok(StubData.phoneCodes.map { j("code" to it.first, "totalLength" to it.second) })
    }
    route("GET", "$C/references/nationalities") { c ->
        val page = maxOf(1, c.query("page")?.toIntOrNull() ?: 1)
        val perPage = c.query("perPage")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        ok(j("data" to StubData.nationalities.drop((page - 1) * perPage).take(perPage).map { j("id" to it.id, "name" to it.name) }))
    }

    // ---- passports

    route("GET", "$C/cabinet/passports") { c -> ok(c.requireClient().passports.map { c.passportJson(it) }) }
    route("GET", "$C/cabinet/passports/view/(\\d+)") { c ->
        val p = c.requireClient().passports.firstOrNull { it.id == c.groups[0].toInt() } ?: return@route error(404, "Passport not found")
        ok(c.passportJson(p))
    }
    route("DELETE", "$C/cabinet/passports/delete/(\\d+)") { c ->
        val removed = c.requireClient().passports.removeIf { it.id == c.groups[0].toInt() }
        if (!removed) return@route error(404, "Passport not found")
        ok(j("success" to true, "error" to ""))
    }
    route("POST", "$C/cabinet/passports/validate") { c ->
        c.requireClient()
        val errors = passportErrors(c.json)
        ok(j("isCorrect" to errors.isEmpty(), "fields" to errors.map { j("errors" to j("field" to it.first, "errors" to listOf(it.second))) }))
    }
    route("POST", "$C/cabinet/passports/create") { c ->
        val client = c.requireClient()
        val errors = passportErrors(c.json)
        if (errors.isNotEmpty()) return@route fieldErrors(errors)
        val p = passportFrom(c.json, state.nextId())
        client.passports += p
        ok(j("success" to true, "passport" to listOf(c.passportJson(p))))
    }
    route("PUT", "$C/cabinet/passports/update/(\\d+)") { c ->
        val client = c.requireClient()
        val id = c.groups[0].toInt()
        val index = client.passports.indexOfFirst { it.id == id }
        if (index < 0) return@route error(404, "Passport not found")
        val errors = passportErrors(c.json)
        if (errors.isNotEmpty()) return@route fieldErrors(errors)
        val p = passportFrom(c.json, id)
        client.passports[index] = p
        ok(j("success" to true, "passport" to listOf(c.passportJson(p))))
    }
    route("POST", "$C/cabinet/passports/recognize") { c ->
        c.requireClient()
        val scan = multipart(c).entries.firstOrNull { it.key == "passport" } ?: return@route invalid("passport" to "Upload a passport scan.")
        // a stand-in cannot read a scan: it derives a plausible passport from the file's bytes
        val h = Math.floorMod(scan.value.hashCode(), 1000)
        val names = listOf("IVANOV" to "IVAN", "AKHMETOVA" to "AIGERIM", "SMIRNOVA" to "OLGA", "NURLANOV" to "MARAT")
        val (second, first) = names[h % names.size]
        ok(j("success" to true, "passport" to j(
            "number" to "N" + (10000000 + h * 7919), "secondName" to second, "firstName" to first,
            "birthday" to "19${80 + h % 20}-0${1 + h % 9}-1${h % 10}", "iin" to null, "series" to null,
            "expirationDate" to state.today().plusYears(5).toString(), "issuedDate" to state.today().minusYears(5).toString(),
            "issued" to "MIA", "sex" to if (first in listOf("IVAN", "MARAT")) 1 else 2, "isVisible" to true, "nationalityId" to 1
        )))
    }

    // ---- booking

    route("POST", "$C/online-booking/get-configuration") { c ->
        val t = c.tourParam(c.json.str("tourId"))
        ok(j("isAllowSkipFillPassports" to (t.city == null)))
    }
    route("POST", "$C/online-booking/validate-payer") { c ->
        val errors = payerErrors(c.json)
        if (errors.isNotEmpty()) return@route json(422, j("fields" to errors.map { j("field" to it.first, "errors" to listOf(it.second)) }))
        ok(j("isCorrect" to true, "fields" to emptyList<Any>()))
    }
    val reserve = { c: StubServer.Call ->
        val client = c.requireClient()
        val b = if (c.header("Content-Type").orEmpty().startsWith("multipart")) multipartJson(c) else c.json
        val t = c.tourParam(b.str("tourId"))
        val payer = b.obj("payer") ?: JsonObject()
        val passports = b.arr("passports")?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }.orEmpty()
        val scans = b.arr("passportScans")?.size() ?: 0
        val people = t.tourists.adults + t.tourists.children
        val problem = when {
            !tours.isActual(t) -> "This tour is no longer available."
            payerErrors(payer).isNotEmpty() -> payerErrors(payer).first().second
            passports.size > people -> "There are more passports than tourists."
            t.city != null && passports.size + scans < people -> "Add a passport for every tourist."
            passports.any { passportErrors(it).isNotEmpty() } -> passports.flatMap { passportErrors(it) }.first().second
            else -> null
        }
        if (problem != null) ok(j("paymentFormUrl" to null, "hasError" to true, "errorMessage" to problem, "tourPackageId" to null, "redirectUrl" to null))
        else {
            // the app's reservation names no flights: the tour is priced as this device last recounted it
            val recount = c.device?.recounts?.get(t.id)
            val serviceIds = b.strings("serviceIds").ifEmpty { recount?.second.orEmpty() }
            val flightIds = (b.strings("flightIds") + b.strings("flightId")).ifEmpty { recount?.first.orEmpty() }
            val total = tours.price(t) + servicesPrice(t, serviceIds) + flightMarkup(flightIds)
            val pkg = TourPackage(
                state.nextId(), t.id, state.now(), StubServer.gson.fromJson(payer, Map::class.java) as Map<String, Any?>,
                passports.mapIndexed { i, p -> passportFrom(p, p.int("id") ?: (state.nextId() + i)) },
                serviceIds, flightIds, b.str("payerComment"), total, c.currency
            )
            client.packages += pkg
            // the client's own payer data are kept as the profile's when it has none yet
            client.profile.apply {
                if (firstName.isNullOrBlank()) firstName = payer.str("firstName")
                if (secondName.isNullOrBlank()) secondName = payer.str("secondName")
                if (email.isNullOrBlank()) email = payer.str("email")
            }
            val withoutPayment = b.bool("isWithoutPayment") == true || b.str("isWithoutPayment") == "1"
            val full = b.bool("isPaymentFull") == true || b.str("isPaymentFull") == "1"
            ok(j(
                "paymentFormUrl" to if (withoutPayment) null else "${c.base}payment/${pkg.id}?part=${if (full) "full" else "prepayment"}",
                "hasError" to false, "errorMessage" to null, "tourPackageId" to pkg.id,
                "redirectUrl" to if (withoutPayment) null else "${c.base}payment/${pkg.id}/result?success=true"
            ))
        }
    }
    route("POST", "$C/online-booking/reserve-tour") { c -> reserve(c) }
    route("POST", "$C/online-booking/check-tour") { c ->
        val t = c.tourParam(c.json.str("tourId"))
        ok(j("tour" to c.tourDetailsV1(t), "isActual" to tours.isActual(t)))
    }

    // ---- tour packages and reviews

    route("GET", "$C/cabinet/tour-packages/application-index") { c ->
        ok(c.requireClient().packages.sortedByDescending { it.createdAt }.map { c.tourPackageJson(it) })
    }
    route("POST", "$C/excursions") { c ->
        val client = c.requireClient()
        val pkgId = c.json.int("tourPackageId")
        val pkg = client.packages.firstOrNull { it.id == pkgId } ?: return@route error(404, "Tour package not found")
        val t = Tour.fromId(pkg.tourId)!!
        ok(j(
            "experiences" to StubData.excursions.mapIndexed { i, (title, rating, discount) ->
                j("discountPercent" to discount, "id" to "ex${t.region.id}$i", "rating" to rating, "reviewCount" to 40 + i * 13,
                    "summary" to "$title in ${t.region.name}.", "thumbnail" to c.imageUrl("excursions/${t.region.id}_$i.jpg"),
                    "title" to "$title, ${t.region.name}", "url" to "${c.base}info/excursions/${t.region.id}/$i", "childFriendly" to (i != 2))
            },
            "experiencesUrl" to "${c.base}info/excursions/${t.region.id}"
        ))
    }
    route("GET", "$C/cabinet/tours/get-grades-review-form/(\\d+)") { c ->
        c.requireClient()
        ok(j("grades" to listOf("Hotel", "Food", "Service", "Beach", "Our managers")))
    }
    route("POST", "$C/cabinet/tours/create-review/(\\d+)") { c ->
        val client = c.requireClient()
        val id = c.groups[0].toInt()
        val pkg = client.packages.firstOrNull { it.id == id || it.id * 10 + 1 == id } ?: return@route error(404, "Tour not found")
        if (pkg.reviewed) return@route ok(j("success" to false, "error" to "A review has already been left for this tour."))
        val body = StubServer.gson.fromJson(c.json, Map::class.java) as Map<String, Any?>
        client.reviews[pkg.id] = body
        pkg.reviewed = true
        val t = Tour.fromId(pkg.tourId)!!
        val ratings = body.values.flatMap { v -> if (v is Map<*, *>) v.values.toList() else listOf(v) }.mapNotNull { (it as? Number)?.toDouble() }
            .filter { it in 1.0..10.0 }
        val rating = ratings.takeIf { it.isNotEmpty() }?.average()?.let { if (it <= 5) it * 2 else it } ?: 8.0
        state.hotelReviews.getOrPut(t.hotel.id) { java.util.concurrent.CopyOnWriteArrayList() } += Review(
            client.profile.firstName ?: "Guest", Math.round(rating * 10) / 10.0,
            (body["like"] ?: body["likeComment"] ?: body["liked"] ?: "").toString(),
            (body["dislike"] ?: body["notLikeComment"] ?: body["disliked"] ?: "").toString(),
            state.today().toString(), t.date.toString(), t.returnDate.toString(), true
        )
        ok(j("success" to true, "error" to ""))
    }

    // ---- tour hunter and personal offer

    route("POST", "$C/cabinet/tour-hunter/add-tracking") { c ->
        val client = c.requireClient()
        val t = c.tourParam(c.json.str("tourId"))
        client.hunters.firstOrNull { it.tourId == t.id }?.let {
            return@route ok(j("id" to it.trackingId, "tourHash" to t.hash, "success" to false, "error" to "The tour is already tracked."))
        }
        val entry = HunterEntry(state.nextId(), t.id, state.now(), tours.price(t))
        client.hunters += entry
        ok(j("id" to entry.trackingId, "tourHash" to t.hash, "success" to true, "error" to ""))
    }
    route("POST", "$C/cabinet/tour-hunter/remove-tracking") { c ->
        val client = c.requireClient()
        val id = c.json.str("trackingId")?.removeSuffix(".0")?.toIntOrNull()
        val removed = client.hunters.removeIf { it.trackingId == id }
        ok(j("success" to removed, "error" to if (removed) "" else "The tour is not tracked."))
    }
    route("GET", "$C/cabinet/tour-hunter/tours") { c ->
        ok(c.requireClient().hunters.mapNotNull { e ->
            val t = Tour.fromId(e.tourId) ?: return@mapNotNull null
            val now = tours.price(t)
            j(
                "trackingId" to e.trackingId, "tourHash" to t.hash, "tour" to c.tourDetailsV1(t), "isActual" to tours.isActual(t),
                "prices" to listOfNotNull(
                    j("date" to e.addedAt, "currency" to c.currency, "price" to j("forTour" to c.money(e.priceAtAdd).toString())),
                    if (now != e.priceAtAdd) j("date" to state.now(), "currency" to c.currency, "price" to j("forTour" to c.money(now).toString())) else null
                )
            )
        })
    }
    route("GET", "$C/cabinet/tours/personal-offer") { c ->
        val client = c.requireClient()
        // an offer for the client's next trip: the best-rated hotel not yet booked, two weeks ahead
        val booked = client.packages.mapNotNull { Tour.fromId(it.tourId)?.hotel?.id }.toSet()
        val hotel = StubData.hotels.filter { it.id !in booked && StubData.flight(1, StubData.countryOf(it).id) != null }.maxByOrNull { it.rating }
        val offer = hotel?.let { h ->
            val d = tours.find(TourQuery(1, StubData.countryOf(h).id, state.today().plusDays(14), state.today().plusDays(20), 7, 7,
                Tourists(2, emptyList()), hotels = listOf(h.id))).minByOrNull { tours.price(it) }
            d?.let { c.tourDetailsV1(it) }
        }
        ok(j("offer" to offer))
    }

    // ---- bonuses

    route("GET", "$C/cabinet/bonuses/operations") { c ->
        val client = c.requireClient()
        ok(client.bonuses.reversed().map {
            j("type" to it.type, "isActive" to it.isActive, "amount" to c.money(it.amount), "currency" to c.currency,
                "createdAt" to it.createdAt, "activateAt" to it.activateAt, "expiredAt" to it.expiredAt, "category" to j("name" to it.category))
        })
    }

    // ---- notifications

    route("GET", "$C/notifications/list") { c -> ok(c.notifications()) }
    route("GET", "$C/notifications/get-unread-count") { c -> ok(j("count" to c.notifications().count { it["isViewed"] == false })) }
    route("GET", "$C/notifications/mark-all-as-read") { c ->
        c.notifications().forEach { state.readNotifications += c.readerKey() + "/" + it["pushUuid"] }
        ok(j("success" to true))
    }
    route("GET", "$C/notifications/mark-as-read") { c ->
        val uuid = c.query("pushUuid") ?: return@route invalid("pushUuid" to "Push id cannot be blank.")
        state.readNotifications += c.readerKey() + "/" + uuid
        ok(j("success" to true))
    }

    // ---- help

    route("GET", "$C/contact") { _ ->
        ok(StubData.helpCities.map { city ->
            j(
                "city" to j("id" to city.id, "name" to city.name, "nameFrom" to city.nameFrom, "nameTo" to city.nameTo,
                    "nameIn" to city.nameIn, "isCallbackAvailable" to true),
                "offices" to city.offices.map { j("address" to it.address, "isOpen" to it.isOpen, "coordinates" to j("lat" to it.lat, "long" to it.long)) },
                "phones" to j("phone" to city.phone, "mobile" to city.mobiles, "quality_control" to "77273000098",
                    "whatsApp" to city.mobiles.first(), "skype" to null, "mail" to "help@stand-in.example",
                    "telegram" to "standin_help", "viber" to null, "online_department" to "77013000097"),
                "holidays_schedule" to listOf(j(
                    "dateFrom" to "${state.today().year}-03-21", "dateTo" to "${state.today().year}-03-23", "working" to true,
                    "workTimeFrom" to "10:00", "workTimeTo" to "16:00", "workTimeCustom" to "10:00–16:00",
                    "holidayDateFrom" to "${state.today().year}-03-21", "holidayDateTo" to "${state.today().year}-03-23"
                )),
                "work_schedule" to j("weekdays" to "09:00–20:00", "saturday" to "10:00–18:00", "sunday" to "Closed")
            )
        })
    }
}

fun hotCountryJson(co: Country) = j(
    "id" to co.id, "code" to co.code, "name" to co.name, "nameAccusative" to co.nameAccusative,
    "nameGenitive" to co.nameGenitive, "nameDative" to co.nameDative, "aliasName" to co.alias,
    "photo" to "img/country/${co.code.lowercase()}.jpg", "visaType" to co.visaType
)

/** A tour inside a hot offer's view, in the untyped shape the hot-tour list reads. */
fun StubServer.Call.hotTourJson(t: Tour): J {
    val h = t.hotel
    return j(
        "id" to t.id, "hash" to t.hash, "currency" to currency,
        "price" to j("forTour" to money(tours.price(t)).toDouble(), "withoutDiscountForTour" to money(tours.fullPrice(t)).toDouble()),
        "operator" to j("id" to StubData.OPERATOR_ID, "name" to StubData.OPERATOR_NAME),
        "meal" to mealJson(t.meal), "room" to j("id" to t.room.id, "name" to t.room.name),
        "nights" to t.nights, "nightsOnWay" to 0, "combinedName" to null,
        "tourist" to j("adults" to t.tourists.adults, "child" to t.tourists.children),
        "hotel" to j(
            "id" to h.id, "class" to h.stars.toString(), "category" to h.stars, "name" to h.name, "photo" to h.photos.first(),
            "photosCount" to h.photos.size, "videoCount" to h.videoCount, "rating" to h.rating, "weightedRating" to h.rating,
            "reviewsCount" to h.reviews.size, "isRecommended" to h.isRecommended, "bookingReviewsCount" to h.bookingReviewsCount,
            "salesCount" to h.salesCount, "beachType" to h.beachType, "seaLine" to h.seaLine, "services" to h.services,
            "coordinates" to j("lat" to h.lat, "long" to h.long),
            "region" to j("id" to h.regionId, "name" to StubData.region(h.regionId)!!.name)
        ),
        "region" to j("id" to h.regionId, "name" to StubData.region(h.regionId)!!.name),
        "departDate" to t.date.toString(), "returnDate" to t.returnDate.toString(), "discountPercent" to t.discount,
        "isCombined" to false, "airlines" to listOfNotNull(t.flight?.airline?.let { airlineJson(it) })
    )
}

fun StubServer.Call.storyJson(s: Story, viewed: Set<Int>): J = j(
    "id" to s.id, "name" to s.name, "previewUrl" to imageUrl("stories/${s.id}.jpg"),
    "clips" to s.clips.mapIndexed { i, clip ->
        val h = StubData.hotel(clip.hotelId)!!
        val city = s.departCityId?.let { StubData.city(it) } ?: StubData.departCities.first()
        val country = StubData.countryOf(h)
        val t = if (StubData.flight(city.id, country.id) != null) tours.find(TourQuery(city.id, country.id, tours.firstDay(),
            tours.firstDay().plusDays(10), 7, 7, Tourists(2, emptyList()), hotels = listOf(h.id))).minByOrNull { tours.price(it) } else null
        val offer = StubData.hotOffers.firstOrNull { h.id in it.hotelIds && it.departCityId == city.id }
        val link = when {
            i == 0 && offer != null -> "https://deeplink.example?link=" + URLEncoder.encode("https://deeplink.example/hot?slug=${offer.slug}", "UTF-8")
            t != null -> "https://deeplink.example?tour=${t.id}"
            else -> null
        }
        j(
            "id" to clip.id, "size" to 15, "url" to "${base}media/story_${clip.id}.mp4", "m3u8" to null, "link" to link,
            "preview" to imageUrl("stories/clip_${clip.id}.jpg"), "description" to clip.description,
            "video" to "${base}media/story_${clip.id}.mp4", "name" to clip.name, "isViewed" to (clip.id in viewed),
            "overlay" to j("template" to "hotel", "data" to j(
                "title" to clip.name, "description" to clip.description, "id" to h.id, "name" to h.name, "stars" to h.stars,
                "bookingRating" to h.rating.toString(), "bookingReviewsCount" to h.bookingReviewsCount,
                "region" to StubData.region(h.regionId)!!.name, "country" to country.name,
                "departDate" to t?.date?.toString(), "returnDate" to t?.returnDate?.toString(), "nights" to t?.nights,
                "meal" to t?.meal?.name, "airlines" to listOfNotNull(t?.flight?.airline?.let { airlineJson(it) }),
                "discountPercent" to t?.discount, "price" to t?.let { money(tours.price(it)).toString() },
                "oldPrice" to t?.let { money(tours.fullPrice(it)).toString() }, "adults" to 2,
                "animation" to j("id" to 1 + clip.id % 3, "state" to if (i % 2 == 0) "folded" else "unfolded", "text" to clip.description),
                "countryCode" to country.code
            ))
        )
    }
)

/** Who reads the notifications: the signed-in client, else the device. */
fun StubServer.Call.readerKey() = client?.phone ?: device?.key ?: "guest"

/** The notifications of the reader: the general ones, plus the client's own about its packages and tracked tours. */
fun StubServer.Call.notifications(): List<J> {
    val today = state.today()
    val list = ArrayList<J>()
    fun add(uuid: String, type: Int, title: String, text: String, additional: String?, daysAgo: Long) {
        list += j(
            "pushUuid" to uuid, "additional" to additional, "text" to text, "title" to title, "type" to type,
            "isViewed" to ((readerKey() + "/" + uuid) in state.readNotifications),
            "createdAt" to "${today.minusDays(daysAgo)} 10:00:00", "imageUrl" to null
        )
    }
    add("n-offer-1", 1, "Hot offer", "Last-minute Turkey at up to 20% off.", "1", 1)
    add("n-stories-1", 2, "New stories", "See the new Red Sea stories.", "2", 12)
    add("n-info-1", 5, "Welcome", "Thank you for installing the app.", null, 40)
    client?.let { c ->
        c.packages.forEach { pkg -> add("n-pkg-${pkg.id}", 3, "Tour package ${pkg.id}", "Your reservation is confirmed.", pkg.id.toString(), 0) }
        c.hunters.filter { e -> Tour.fromId(e.tourId)?.let { tours.price(it) != e.priceAtAdd } == true }.forEach { e ->
            add("n-hunter-${e.trackingId}", 0, "Price changed", "The price of a tracked tour has changed.", e.tourId, 0)
        }
        c.packages.filter { p -> Tour.fromId(p.tourId)?.returnDate?.isBefore(today) == true && !p.reviewed }.forEach { pkg ->
            add("n-review-${pkg.id}", 7, "How was your trip?", "Leave a review of your tour.", pkg.id.toString(), 0)
        }
    }
    return list.sortedByDescending { it["createdAt"] as String }
}

/** A new client: a welcome bonus and one past trip, so history, archive and reviews have something to show. */
fun StubServer.newClient(phone: String): Client {
    val c = Client(phone)
    c.profile.crmCardId = "CRM" + phone.takeLast(6)
    val now = state.now()
    c.bonuses += BonusOperation("receipt", 5000, "Welcome bonus", now, now, state.today().plusYears(1).toString())
    val h = StubData.hotel(2)!!
    val past = Tour(h, StubData.city(1), state.today().minusDays(60), 7, StubData.meal(4)!!, h.rooms.first(), Tourists(2, emptyList()))
    val pkg = TourPackage(
        state.nextId(), past.id, "${state.today().minusDays(90)} 12:00:00",
        mapOf("firstName" to "GUEST", "secondName" to "TRAVELLER", "phone" to phone, "sex" to 1),
        emptyList(), emptyList(), emptyList(), null, tours.price(past), "kzt"
    )
    pkg.paid = pkg.totalCost
    c.packages += pkg
    return c
}

private val LATIN = Regex("^[A-Za-z][A-Za-z '-]*$")

/** The checks of a passport: Latin names, a number, dates in order, a sex and a nationality (an IIN for Kazakhstan). */
fun StubServer.passportErrors(p: JsonObject): List<Pair<String, String>> {
    val errors = ArrayList<Pair<String, String>>()
    val today = state.today()
    if (!LATIN.matches(p.str("secondName").orEmpty())) errors += "secondName" to "Last name must be in Latin letters."
    if (!LATIN.matches(p.str("firstName").orEmpty())) errors += "firstName" to "First name must be in Latin letters."
    if (!Regex("^[A-Za-z0-9]{6,12}$").matches(p.str("number").orEmpty())) errors += "number" to "Passport number is invalid."
    val birthday = parseDay(p.str("birthday"))
    if (birthday == null || !birthday.isBefore(today)) errors += "birthday" to "Birth date is invalid."
    val expires = parseDay(p.str("expirationDate"))
    if (expires == null || !expires.isAfter(today)) errors += "expirationDate" to "The passport has expired."
    if (p.int("sex") !in listOf(1, 2)) errors += "sex" to "Choose the sex."
    val nationality = p.int("nationalityId") ?: p.obj("nationality")?.int("id")
    if (nationality == null) errors += "nationalityId" to "Choose the nationality."
    if (nationality == 1 && !Regex("^\\d{12}$").matches(p.str("iin").orEmpty())) errors += "iin" to "IIN must have 12 digits."
    return errors
}

fun passportFrom(p: JsonObject, id: Int) = Passport(
    id, p.int("sex"), p.str("secondName"), p.str("firstName"), p.str("birthday"), p.str("address"), p.str("iin"),
    p.str("series"), p.str("number").orEmpty(), p.str("expirationDate"), p.str("issuedDate"), p.str("issued"),
    p.int("nationalityId") ?: p.obj("nationality")?.int("id")
)

/** The checks of a payer: Latin names, an e-mail (when given), a phone, and an IIN or passport number. */
fun payerErrors(p: JsonObject): List<Pair<String, String>> {
    val errors = ArrayList<Pair<String, String>>()
    if (!LATIN.matches(p.str("secondName").orEmpty())) errors += "secondName" to "Last name must be in Latin letters."
    if (!LATIN.matches(p.str("firstName").orEmpty())) errors += "firstName" to "First name must be in Latin letters."
    if (!p.str("email").isNullOrEmpty() && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(p.str("email")!!)) errors += "email" to "Email is not a valid email address."
    if (p.str("phone") != null && StubServer.digits(p.str("phone")).length < 10) errors += "phone" to "Phone number is invalid."
    val nationality = p.int("nationalityId")
    if (nationality == 1 && !Regex("^\\d{12}$").matches(p.str("iin").orEmpty())) errors += "iin" to "IIN must have 12 digits."
    if (nationality != 1 && p.str("number").isNullOrBlank() && p.str("iin").isNullOrBlank()) errors += "number" to "Passport number cannot be blank."
    return errors
}

/** The parts of a multipart/form-data body: name to text (file parts give their bytes as text). */
fun multipart(c: StubServer.Call): Map<String, String> {
    val boundary = c.header("Content-Type")?.substringAfter("boundary=", "")?.substringBefore(';')?.trim()?.trim('"') ?: return emptyMap()
    if (boundary.isEmpty()) return emptyMap()
    val text = c.request.body.clone().readString(Charsets.ISO_8859_1)
    val parts = LinkedHashMap<String, String>()
    text.split("--$boundary").forEach { part ->
        val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@forEach
        val headers = part.substring(0, headerEnd)
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
        parts[name] = String(part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
    }
    return parts
}

/** A multipart booking rebuilt as the JSON booking: payer[x] into payer, passports[i][x] into passports. */
fun multipartJson(c: StubServer.Call): JsonObject {
    val out = JsonObject()
    val payer = JsonObject()
    val passports = sortedMapOf<Int, JsonObject>()
    val scans = JsonArray()
    multipart(c).forEach { (name, value) ->
        val payerKey = Regex("^payer\\[(\\w+)]$").find(name)?.groupValues?.get(1)
        val passportKey = Regex("^passports\\[(\\d+)]\\[(\\w+)]$").find(name)?.groupValues
        when {
            payerKey != null -> payer.add(payerKey, JsonPrimitive(value))
            passportKey != null -> passports.getOrPut(passportKey[1].toInt()) { JsonObject() }.add(passportKey[2], JsonPrimitive(value))
            name.startsWith("passportScans") -> scans.add(name)
            name == "flightId" -> out.add("flightIds", JsonArray().apply { value.trim('[', ']').split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { add(it) } })
            else -> out.add(name, JsonPrimitive(value))
        }
    }
    out.add("payer", payer)
    out.add("passports", JsonArray().apply { passports.values.forEach { add(it) } })
    out.add("passportScans", scans)
    return out
}
