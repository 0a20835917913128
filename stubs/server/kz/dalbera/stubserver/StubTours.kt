// Stand-in server tour engine: builds the tours of the data set (StubData) for a request's departure,
// destination, dates, nights and tourists, prices them, and narrows, groups, sorts and pages them the way
// the search answers of StubServer need. Prices are worked out in KZT; "usd" answers divide by USD_RATE.
package kz.dalbera.stubserver

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

data class Tourists(val adults: Int, val childAges: List<Int>) {
    val children get() = childAges.size
}

/**
 * One tour: a hotel, a room and a meal for some nights from one day, for some tourists, with the flight
 * of its departure city (none for a hotel-only stay). offerId marks a tour sold through a hot offer.
 */
data class Tour(
    val hotel: Hotel, val city: DepartCity?, val date: LocalDate, val nights: Int, val meal: Meal, val room: Room,
    val tourists: Tourists, val offerId: Int? = null
) {
    val country get() = StubData.countryOf(hotel)
    val region get() = StubData.region(hotel.regionId)!!
    val flight get() = city?.let { StubData.flight(it.id, country.id) }
    val returnDate: LocalDate get() = date.plusDays(nights.toLong())

    // the id carries everything the tour is made of, so any later call can rebuild it
    val id: String
        get() = listOf(
            if (city == null) "h" else "f", hotel.id, city?.id ?: 0, date.format(ID_DATE), nights, meal.id, room.id,
            tourists.adults, tourists.childAges.joinToString("-").ifEmpty { "n" }
        ).joinToString("_") + (offerId?.let { "_o$it" } ?: "")

    val hash get() = "th" + Integer.toHexString(id.hashCode())

    val discount: Int
        get() = maxOf(hotel.discount, offerId?.let { o -> StubData.hotOffers.firstOrNull { it.id == o }?.discount } ?: 0)

    companion object {
        val ID_DATE: DateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE

        /** Rebuilds a tour from its id, or null when the id names nothing in the data set. */
        fun fromId(id: String): Tour? = runCatching {
            val p = id.trim().split("_")
            val hotel = StubData.hotel(p[1].toInt())!!
            val city = if (p[0] == "h") null else StubData.city(p[2].toInt())!!
            val date = LocalDate.parse(p[3], ID_DATE)
            val meal = StubData.meal(p[5].toInt())!!
            val room = hotel.rooms.first { it.id == p[6].toInt() }
            val ages = if (p[8] == "n") emptyList() else p[8].split("-").map { it.toInt() }
            val offer = p.getOrNull(9)?.removePrefix("o")?.toIntOrNull()
            Tour(hotel, city, date, p[4].toInt(), meal, room, Tourists(p[7].toInt(), ages), offer)
        }.getOrNull()
    }
}

/** What a search asks for; empty lists mean "any". */
data class TourQuery(
    val departCityId: Int?, val countryId: Int?, val dateFrom: LocalDate, val dateTo: LocalDate,
    val nightsFrom: Int, val nightsTo: Int, val tourists: Tourists,
    val hotels: List<Int> = emptyList(), val regions: List<Int> = emptyList(),
    val meals: List<Int> = emptyList(), val stars: List<Int> = emptyList(), val airlines: List<String> = emptyList()
) {
    val onlyHotel get() = departCityId == null || departCityId <= 0
}

class StubTours(private val state: StubState) {

    val today: LocalDate get() = state.today()

    /** The first and last day tours are sold for, counted from the run day. */
    fun firstDay(): LocalDate = today.plusDays(2)
    fun lastDay(): LocalDate = today.plusDays(180)

    fun flies(city: DepartCity, date: LocalDate): Boolean =
        city.weekDays == null || date.dayOfWeek.value in city.weekDays

    /** Every tour that matches the query, cheapest room first within a hotel. */
    fun find(q: TourQuery): List<Tour> {
        val city = if (q.onlyHotel) null else StubData.city(q.departCityId!!) ?: return emptyList()
        val from = maxOf(q.dateFrom, firstDay())
        val to = minOf(q.dateTo, lastDay())
        if (from.isAfter(to) || q.tourists.adults < 1) return emptyList()
        val hotels = StubData.hotels.filter { h ->
            val country = StubData.countryOf(h)
            (q.countryId == null || q.countryId <= 0 || country.id == q.countryId) &&
                (q.hotels.isEmpty() || h.id in q.hotels) &&
                (q.regions.isEmpty() || h.regionId in q.regions) &&
                (q.stars.isEmpty() || h.stars in q.stars) &&
                // a package tour needs a flight from the city; a hotel stay is sold everywhere
                (city == null || StubData.flight(city.id, country.id) != null) &&
                (q.airlines.isEmpty() || city == null || StubData.flight(city.id, country.id)!!.airline.code in q.airlines)
        }
        val direction = { h: Hotel -> city?.let { StubData.direction(it.id, StubData.countryOf(h).id) } }
        val result = ArrayList<Tour>()
        var day = from
        while (!day.isAfter(to)) {
            if (city == null || flies(city, day)) {
                for (h in hotels) {
                    val nightsAllowed = direction(h)?.nights
                    for (n in q.nightsFrom..q.nightsTo) {
                        if (nightsAllowed != null && n !in nightsAllowed) continue
                        if (city == null && (n < 1 || n > 21)) continue
                        for (m in h.meals) {
                            if (q.meals.isNotEmpty() && m !in q.meals) continue
                            for (r in h.rooms) {
                                if (q.tourists.adults > r.maxAdults || q.tourists.children > r.maxChildren) continue
                                result += Tour(h, city, day, n, StubData.meal(m)!!, r, q.tourists)
                            }
                        }
                    }
                }
            }
            day = day.plusDays(1)
        }
        return result
    }

    /** Whether the tour can still be sold: its day is in the selling window and its room fits. */
    fun isActual(t: Tour): Boolean =
        !t.date.isBefore(firstDay()) && !t.date.isAfter(lastDay()) &&
            (t.city == null || (flies(t.city, t.date) && t.flight != null)) && t.meal.id in t.hotel.meals

    /** Price before the discount, KZT. */
    fun fullPrice(t: Tour): Int {
        val night = t.hotel.basePrice * t.room.factor * t.meal.factor
        val kids = t.tourists.childAges.count { it >= 2 }
        val infants = t.tourists.children - kids
        val stay = t.nights * (t.tourists.adults * night + kids * night * 0.5)
        val fare = t.flight?.let { it.fare * (t.tourists.adults + kids * 0.75 + infants * 0.1) } ?: 0.0
        val weekend = if (t.date.dayOfWeek == DayOfWeek.FRIDAY || t.date.dayOfWeek == DayOfWeek.SATURDAY) 1.08 else 1.0
        return round100((stay + fare) * weekend)
    }

    /** Price to pay, KZT: the discounted price plus any change the tests made to this tour. */
    fun price(t: Tour): Int = round100(fullPrice(t) * (100 - t.discount) / 100.0) + (state.priceChanges[t.id] ?: 0)

    fun pricePerPerson(t: Tour): Int = round100(price(t).toDouble() / (t.tourists.adults + t.tourists.children))

    /** Bonuses earned for buying the tour: one percent of its price. */
    fun bonuses(t: Tour): Int = price(t) / 100

    fun inCurrency(kzt: Int, currency: String): Int =
        if (currency.equals("usd", true)) (kzt.toDouble() / StubData.USD_RATE).roundToInt() else kzt

    private fun round100(v: Double) = ((v / 100.0).roundToInt() * 100)

    // ---- narrowing by the app's filter keys

    /**
     * The filters of a result list, keyed as the app sends them back: values of one key are alternatives,
     * different keys must all hold. Services must all be present.
     */
    fun applyFilters(tours: List<Tour>, filters: Map<String, List<String>>): List<Tour> = tours.filter { t ->
        filters.all { (key, raw) ->
            val values = raw.map { it.removeSuffix(".0") }
            if (values.isEmpty()) return@all true
            when (key) {
                "mealIds" -> t.meal.id.toString() in values
                "stars" -> t.hotel.stars.toString() in values
                "ratings" -> values.mapNotNull { it.toIntOrNull() }.any { t.hotel.rating >= it }
                "regionsIds" -> t.hotel.regionId.toString() in values
                "hotelServices", "childServices" -> values.all { it in t.hotel.services }
                "beachTypes" -> t.hotel.beachType in values
                "seaLines" -> t.hotel.seaLine?.toString() in values
                "airlines" -> t.flight?.airline?.code in values
                "nightsList" -> t.nights.toString() in values
                "rooms", "roomIds" -> t.room.id.toString() in values
                "dates" -> t.date.toString() in values
                else -> true
            }
        }
    }

    /** Hotels must carry the tags (all of them, or any with selectMode 1); bestHotelOnly keeps recommended ones. */
    fun applySmartFilters(tours: List<Tour>, tagIds: List<Int>, selectMode: Int, bestOnly: Boolean): List<Tour> =
        tours.filter { t ->
            (!bestOnly || t.hotel.isRecommended) &&
                (tagIds.isEmpty() || if (selectMode == 1) tagIds.any { it in t.hotel.tagIds } else tagIds.all { it in t.hotel.tagIds })
        }

    /** The cheapest tour of each hotel, in the order asked for. */
    fun cheapestPerHotel(tours: List<Tour>, sort: String): List<Tour> {
        val best = tours.groupBy { it.hotel.id }.values.map { list -> list.minByOrNull { price(it) }!! }
        return when (sort.trim()) {
            "price" -> best.sortedBy { price(it) }
            "-price" -> best.sortedByDescending { price(it) }
            "rating", "-rating" -> best.sortedByDescending { it.hotel.rating }
            "sales", "-sales" -> best.sortedByDescending { it.hotel.salesCount }
            "price_quality" -> best.sortedByDescending { it.hotel.rating * 100000 / price(it) }
            // "wrating" and anything else: weighted rating, best first
            else -> best.sortedByDescending { it.hotel.rating * 1000 + it.hotel.bookingReviewsCount / 100.0 }
        }
    }

    /** Pages count from 1; page 0 is read as page 1. */
    fun <T> page(list: List<T>, page: Int, size: Int): List<T> {
        val s = if (size <= 0) 25 else size
        val p = maxOf(page, 1)
        return list.drop((p - 1) * s).take(s)
    }

    fun pages(total: Int, size: Int): Int = if (total == 0) 0 else (total + maxOf(size, 1) - 1) / maxOf(size, 1)

    /** The hot-offer tours of an offer: a week from the next flight day, each hotel's cheapest room and meal. */
    fun offerTours(offer: HotOffer, tourists: Tourists = Tourists(2, emptyList())): List<Tour> {
        val city = StubData.city(offer.departCityId)!!
        var day = firstDay()
        while (!flies(city, day)) day = day.plusDays(1)
        return offer.hotelIds.mapNotNull { StubData.hotel(it) }.flatMap { h ->
            listOf(day, day.plusDays(7).let { d -> var x = d; while (!flies(city, x)) x = x.plusDays(1); x }).map { d ->
                val nights = StubData.direction(city.id, offer.countryId)?.nights?.let { if (7 in it) 7 else it.first() } ?: 7
                Tour(h, city, d, nights, StubData.meal(h.meals.last())!!, h.rooms.first(), tourists, offer.id)
            }
        }
    }
}
