// Stand-in server routes of the search engine (the app's WsApi, paths /v1/search/... and /v2/search/...):
// start a search, page through its hotels or one hotel's tours, filters, smart-filter tags and price
// groups, map points and price calendars. A search is worked out once at its start (StubTours.find) and
// kept in StubState.searches; every later call narrows, sorts and pages that result.
package kz.dalbera.stubserver

import com.google.gson.JsonObject
import kotlin.math.roundToInt

/** The query of a search request body ({params: {...}}, or the params alone). */
fun StubServer.Call.searchQuery(body: JsonObject, hotelOnly: Boolean, hotelId: Int? = null): TourQuery {
    val p = body.obj("params") ?: body
    val from = parseDay(p.str("dateFrom")) ?: throw StubServer.HttpError(server.invalid("dateFrom" to "Date from is invalid."))
    val to = parseDay(p.str("dateTo")) ?: from
    val nightsFrom = p.int("nightsFrom") ?: 7
    val adults = p.int("adults") ?: p.int("adultsAmount") ?: 2
    val ages = (p.ints("childAges").ifEmpty { p.ints("childrenAges") })
    return TourQuery(
        departCityId = if (hotelOnly) null else (p.int("departCityId") ?: p.int("departCity"))?.takeIf { it > 0 },
        countryId = p.int("countryId") ?: p.int("country"),
        dateFrom = from, dateTo = if (to.isBefore(from)) from else to,
        nightsFrom = nightsFrom, nightsTo = maxOf(nightsFrom, p.int("nightsTo") ?: nightsFrom),
        tourists = Tourists(adults, ages),
        hotels = hotelId?.let { listOf(it) } ?: p.ints("hotels").ifEmpty { p.ints("hotelsId") },
        regions = p.ints("regions"), meals = p.ints("meals"), stars = p.ints("stars").ifEmpty { p.ints("starsList") },
        airlines = p.strings("airLines").ifEmpty { p.strings("airlines") }
    )
}

fun StubServer.startSearch(q: TourQuery, hotelId: Int? = null): Search {
    val s = Search("s" + state.nextId(), q, tours.find(q), System.currentTimeMillis(), hotelId)
    state.searches[s.id] = s
    return s
}

fun StubServer.Call.searchParam(id: String): Search =
    state.searches[id] ?: throw StubServer.HttpError(server.error(404, "Search $id not found or expired"))

/** Whether a search has finished; until then only the first half of its hotels is known. */
fun StubServer.searchDone(s: Search) = System.currentTimeMillis() - s.startedAt >= state.searchDurationMs

fun StubServer.knownTours(s: Search): List<Tour> {
    if (searchDone(s)) return s.tours
    val hotels = s.tours.map { it.hotel.id }.distinct()
    val half = hotels.take((hotels.size + 1) / 2).toSet()
    return s.tours.filter { it.hotel.id in half }
}

/** The filter map of a body: {"filters": {key: [values]}} with values as text. */
fun filtersOf(body: JsonObject): Map<String, List<String>> {
    val f = body.obj("filters") ?: (if (body.has("smartfilters") || body.has("priceMin") || body.has("priceMax")) null else body) ?: return emptyMap()
    return f.entrySet().associate { (k, v) ->
        k to if (v.isJsonArray) v.asJsonArray.mapNotNull { e -> if (e.isJsonNull) null else if (e.isJsonPrimitive) e.asString else e.toString() } else listOf(v.toString())
    }
}

/** Narrows a search's tours by a page body: filters, smart filters and the price range (in the answer's currency). */
fun StubServer.Call.narrow(s: Search, body: JsonObject): List<Tour> {
    var list = tours.applyFilters(server.knownTours(s), filtersOf(body))
    val smart = body.obj("smartfilters")
    if (smart != null) list = tours.applySmartFilters(list, smart.ints("tagsIds"), smart.int("selectMode") ?: 0, smart.bool("bestHotelOnly") == true)
    val min = body.int("priceMin")
    val max = body.int("priceMax")
    if (min != null || max != null) {
        val cheapest = list.groupBy { it.hotel.id }.mapValues { (_, l) -> l.minOf { money(tours.price(it)) } }
        list = list.filter { t -> cheapest[t.hotel.id]!!.let { (min == null || it >= min) && (max == null || it <= max) } }
    }
    return list
}

fun StubServer.Call.hotelCard(t: Tour): J {
    val h = t.hotel
    return j(
        "hotelId" to h.id, "hotelName" to h.name, "stars" to h.stars, "rating" to h.rating, "photo" to h.photos.first(),
        "photosCount" to h.photos.size, "country" to t.country.name, "region" to t.region.name,
        "price" to priceJson(tours.price(t)), "adults" to t.tourists.adults, "childAges" to t.tourists.childAges,
        "bookingReviewsCount" to h.bookingReviewsCount, "reviewsCount" to reviewsOf(h).size, "seaLine" to h.seaLine,
        "beachType" to h.beachType, "discount" to t.discount, "videoCount" to h.videoCount, "isRecommended" to h.isRecommended,
        "hotelServices" to h.services.associateWith { SERVICE_NAMES[it] ?: it }, "salesCount" to h.salesCount,
        "tags" to h.tags().map { j("id" to it.id, "name" to it.name, "useCount" to h.bookingReviewsCount / (it.id + 1), "usePercent" to 60.0 + it.id * 3) }
    )
}

fun StubServer.Call.tourCard(t: Tour, cheapest: Int): J {
    val price = tours.price(t)
    return j(
        "id" to t.id, "hotelId" to t.hotel.id, "room" to t.room.name, "rooms" to listOf(tourRoom(t)),
        "dateFrom" to t.date.toString(), "dateTo" to t.returnDate.toString(), "nights" to t.nights,
        "price" to priceJson(price), "priceWithoutDiscountForTour" to priceJson(tours.fullPrice(t) + (state.priceChanges[t.id] ?: 0)),
        "meal" to t.meal.name, "airlines" to listOfNotNull(t.flight?.airline?.let { airlineJson(it) }),
        "adults" to t.tourists.adults, "departCityFrom" to t.city?.nameFrom, "discount" to t.discount,
        "monthlyPayment" to money((price * 0.0917).roundToInt()), "isBestPrice" to (price == cheapest),
        "flightSeats" to if (t.city == null) "" else if (t.hotel.discount >= 10) "few" else "many", "instantConfirm" to true,
        "hash" to t.hash, "hasSurcharges" to false, "operator" to j("id" to StubData.OPERATOR_ID, "logo" to StubData.OPERATOR_LOGO),
        "nightsOnWay" to 0, "loan" to j("amount" to j("value" to money((price * 0.0917).roundToInt()), "currency" to currency), "period" to 12)
    )
}

/** Filter blocks of a list of tours, with how many hotels each value keeps and their lowest price. */
fun StubServer.Call.filterBlocks(list: List<Tour>, keys: List<String>): List<J> {
    fun block(name: String, key: String, valueOf: (Tour) -> List<Any?>, view: (Any) -> String): J? {
        val byValue = LinkedHashMap<Any, MutableList<Tour>>()
        list.forEach { t -> valueOf(t).filterNotNull().forEach { byValue.getOrPut(it) { ArrayList() } += t } }
        if (byValue.isEmpty()) return null
        return j("name" to name, "filterKey" to key, "values" to byValue.entries.sortedBy { it.key.toString() }.map { (v, ts) ->
            j("filterValue" to v, "viewValue" to view(v), "count" to ts.map { it.hotel.id }.distinct().size, "minPrice" to money(ts.minOf { tours.price(it) }))
        })
    }
    return keys.mapNotNull { key ->
        when (key) {
            "mealIds" -> block("Meals", key, { listOf(it.meal.id) }) { v -> StubData.meal(v as Int)!!.name }
            "ratings" -> block("Guest rating", key, { t -> listOf(6, 7, 8, 9).filter { t.hotel.rating >= it } }) { "$it+" }
            "seaLines" -> block("Line from the sea", key, { listOf(it.hotel.seaLine) }) { "Line $it" }
            "beachTypes" -> block("Beach", key, { listOf(it.hotel.beachType) }) { (it as String).replaceFirstChar { c -> c.uppercase() } }
            "airlines" -> block("Airlines", key, { listOf(it.flight?.airline?.code) }) { v -> StubData.airlines.first { it.code == v }.name }
            "stars" -> block("Stars", key, { listOf(it.hotel.stars) }) { "$it*" }
            "childServices" -> block("For children", key, { t -> t.hotel.services.filter { it in CHILD_SERVICES } }) { SERVICE_NAMES[it] ?: it.toString() }
            "hotelServices" -> block("Hotel services", key, { t -> t.hotel.services.filter { it !in CHILD_SERVICES } }) { SERVICE_NAMES[it] ?: it.toString() }
            "nightsList" -> block("Nights", key, { listOf(it.nights) }) { "$it nights" }
            "regionsIds" -> block("Resorts", key, { listOf(it.hotel.regionId) }) { v -> StubData.region(v as Int)!!.name }
            "rooms" -> block("Rooms", key, { listOf(it.room.id) }) { v -> list.first { it.room.id == v }.room.name }
            else -> null
        }
    }
}

fun StubServer.Call.filtersJson(s: Search, keys: List<String>): J {
    val list = server.knownTours(s)
    val hotelPrices = list.groupBy { it.hotel.id }.values.map { l -> money(l.minOf { tours.price(it) }) }
    return j(
        "total" to list.map { it.hotel.id }.distinct().size,
        "filters" to filterBlocks(list, keys),
        "prices" to if (hotelPrices.isEmpty()) null else j(
            "min" to j("currency" to currency, "value" to hotelPrices.min()), "max" to j("currency" to currency, "value" to hotelPrices.max())
        ),
        "smartTags" to j("tags" to smartTags(list, false))
    )
}

fun smartTags(list: List<Tour>, bestOnly: Boolean): List<J> {
    val hotels = list.map { it.hotel }.distinct().filter { !bestOnly || it.isRecommended }
    return StubData.tags.map { t -> t to hotels.count { t.id in it.tagIds } }.filter { it.second > 0 }.sortedByDescending { it.second }
        .map { (t, n) -> tagJson(t, n, 100.0 * n / hotels.size) }
}

val HOTEL_FILTER_KEYS = listOf("mealIds", "ratings", "seaLines", "beachTypes", "airlines", "stars", "childServices", "hotelServices", "nightsList", "regionsIds")
val VARIANT_FILTER_KEYS = listOf("mealIds", "nightsList", "airlines", "rooms")

/** The price table of one hotel around the asked dates and nights: nights to day to the cheapest tour. */
fun StubServer.Call.priceTable(q: TourQuery, hotelId: Int, entity: (Tour, Boolean) -> J): Map<Int, Map<String, J>> {
    val wide = q.copy(
        dateFrom = q.dateFrom.minusDays(3), dateTo = q.dateTo.plusDays(10),
        nightsFrom = maxOf(1, q.nightsFrom - 1), nightsTo = q.nightsTo + 1, hotels = listOf(hotelId)
    )
    val found = tours.find(wide)
    val best = found.groupBy { it.nights to it.date }.mapValues { (_, l) -> l.minByOrNull { tours.price(it) }!! }
    val bestPrice = best.values.minOfOrNull { tours.price(it) }
    return best.entries.groupBy { it.key.first }.toSortedMap().mapValues { (_, e) ->
        e.sortedBy { it.key.second }.associate { (k, t) -> k.second.toString() to entity(t, tours.price(t) == bestPrice) }
    }
}

internal fun StubServer.searchRoutes() {

    route("POST", "/v1/search/app/tours/?") { c ->
        val s = startSearch(c.searchQuery(c.json, hotelOnly = false))
        ok(j("id" to s.id, "timeout" to 30, "ttl" to state.searchTtlSeconds))
    }
    route("POST", "/v1/search/app/hotels/?") { c ->
        val s = startSearch(c.searchQuery(c.json, hotelOnly = true))
        ok(j("id" to s.id, "timeout" to 30, "ttl" to state.searchTtlSeconds))
    }
    route("POST", "/v1/search/app/(tours|hotels)/hotel/(\\d+)") { c ->
        val hotel = c.hotelParam(c.groups[1].toInt())
        val s = startSearch(c.searchQuery(c.json, hotelOnly = c.groups[0] == "hotels", hotelId = hotel.id), hotel.id)
        ok(j("id" to s.id, "timeout" to 30, "ttl" to state.searchTtlSeconds))
    }

    // a page of hotels, each with its cheapest tour
    route("POST", "/v2/search/app/(tours|hotels)/([^/]+)") { c ->
        val s = c.searchParam(c.groups[1])
        val size = c.query("size")?.toIntOrNull() ?: 25
        val hotels = tours.cheapestPerHotel(c.narrow(s, c.json), c.query("sort") ?: "wrating")
        ok(j(
            "searchIsDone" to searchDone(s), "total" to hotels.size, "pages" to tours.pages(hotels.size, size),
            "tours" to tours.page(hotels, c.query("page")?.toIntOrNull() ?: 0, size).map { c.hotelCard(it) }
        ))
    }

    // the tours of one hotel
    route("POST", "/v[12]/search/app/(tours|hotels)/([^/]+)/hotel/variants") { c ->
        val s = c.searchParam(c.groups[1])
        val list = c.narrow(s, c.json).sortedWith(compareBy<Tour> { it.date }.thenBy { it.nights }.thenBy { tours.price(it) })
        val cheapest = list.minOfOrNull { tours.price(it) } ?: 0
        ok(j("searchIsDone" to searchDone(s), "total" to list.size, "pages" to if (list.isEmpty()) 0 else 1, "tours" to list.map { c.tourCard(it, cheapest) }))
    }

    route("POST", "/v2/search/app/(tours|hotels)/([^/]+)/filters") { c -> ok(c.filtersJson(c.searchParam(c.groups[1]), HOTEL_FILTER_KEYS)) }
    route("POST", "/v[12]/search/app/(tours|hotels)/([^/]+)/hotel/filters") { c -> ok(c.filtersJson(c.searchParam(c.groups[1]), VARIANT_FILTER_KEYS)) }

    route("POST", "/v2/search/app/(tours|hotels)/([^/]+)/map") { c ->
        val s = c.searchParam(c.groups[1])
        ok(j("tours" to tours.cheapestPerHotel(c.narrow(s, c.json), "price").map { t ->
            j(
                "id" to t.id, "hotelId" to t.hotel.id, "date" to t.date.toString(), "nights" to t.nights,
                "adults" to t.tourists.adults, "children" to t.tourists.children, "hotel" to t.hotel.name,
                "region" to t.region.name, "lat" to t.hotel.lat, "long" to t.hotel.long, "photo" to t.hotel.photos.first(),
                "stars" to t.hotel.stars, "rating" to t.hotel.rating, "price" to c.priceJson(tours.price(t))
            )
        }))
    }

    route("POST", "/v1/search/([^/]+)/smartfilters/tags") { c ->
        val s = c.searchParam(c.groups[0])
        ok(j("tags" to smartTags(knownTours(s), c.json.bool("bestHotelOnly") == true)))
    }
    route("POST", "/v1/search/([^/]+)/smartfilters/price-groups") { c ->
        val s = c.searchParam(c.groups[0])
        val list = tours.applySmartFilters(knownTours(s), c.json.ints("tagsIds"), 0, c.json.bool("bestHotelOnly") == true)
        val prices = tours.cheapestPerHotel(list, "price").map { c.money(tours.price(it)) }
        val groups = if (prices.isEmpty()) emptyList() else prices.chunked(maxOf(1, (prices.size + 2) / 3)).map { g ->
            j("minViewPrice" to g.first(), "maxViewPrice" to g.last(),
                "minFilterPrice" to j("value" to g.first(), "currency" to c.currency), "maxFilterPrice" to j("value" to g.last(), "currency" to c.currency))
        }
        ok(j("pricesGroups" to groups))
    }

    // price calendars of one hotel (one entry: the cheapest tour of a day and nights)
    val httpEntity = { c: StubServer.Call -> { t: Tour, best: Boolean ->
        j("tourId" to t.id, "currency" to c.currency, "date" to t.date.toString(), "isBest" to best, "nights" to t.nights,
            "operatorId" to StubData.OPERATOR_ID, "price" to c.money(tours.price(t)))
    } }
    route("POST", "/v1/search/app/tours/hotel/(\\d+)/calendar") { c ->
        val h = c.hotelParam(c.groups[0].toInt())
        ok(j("calendar" to c.priceTable(c.searchQuery(c.json, false), h.id, httpEntity(c)), "isCompleted" to true))
    }
    route("POST", "/v2/search/app/tours/hotel/(\\d+)/calendar/start") { c ->
        val h = c.hotelParam(c.groups[0].toInt())
        val id = "pc" + state.nextId()
        state.calendarSearches[id] = j("hotelId" to h.id, "calendar" to c.priceTable(c.searchQuery(c.json, false), h.id, httpEntity(c)))
        ok(j("requestId" to id))
    }
    route("GET", "/v1/search/app/tours/hotel/(\\d+)/calendar/([^/]+)") { c ->
        val saved = state.calendarSearches[c.groups[1]] ?: return@route error(404, "Calendar ${c.groups[1]} not found")
        ok(j("calendar" to saved["calendar"], "isCompleted" to true))
    }

    // price-table caching of the hotel page
    fun cachingQuery(c: StubServer.Call): Pair<TourQuery, Int> {
        val b = c.json
        val from = parseDay(b.str("dateFrom")) ?: throw StubServer.HttpError(invalid("dateFrom" to "Date from is invalid."))
        val nightsFrom = b.int("nightsFrom") ?: 7
        return TourQuery(
            b.int("departCityID")?.takeIf { it > 0 }, b.int("countryID"), from, parseDay(b.str("dateTo")) ?: from,
            nightsFrom, maxOf(nightsFrom, b.int("nightsTo") ?: nightsFrom),
            Tourists(b.int("adults") ?: 2, b.ints("childAges")), meals = b.ints("mealsIDs")
        ) to (b.int("hotelID") ?: throw StubServer.HttpError(invalid("hotelID" to "Hotel cannot be blank.")))
    }
    fun cachingAnswer(c: StubServer.Call, id: String): J {
        val started = System.nanoTime()
        val (q, hotelId) = cachingQuery(c)
        val table = c.priceTable(q, hotelId, httpEntity(c))
        return j("calendar" to table, "isCompleted" to true, "requestId" to id, "tours" to emptyList<Any>(),
            "requestFullInMs" to (System.nanoTime() - started) / 1_000_000)
    }
    route("POST", "/v1/search/app/price-calendar/start/?") { c ->
        val id = "pcc" + state.nextId()
        state.calendarSearches[id] = cachingAnswer(c, id)
        ok(j("requestId" to id))
    }
    route("POST", "/v1/search/app/price-calendar/?") { c -> ok(cachingAnswer(c, "pcc" + state.nextId())) }
    route("GET", "/v1/search/app/price-calendar/([^/]+)/?") { c ->
        ok(state.calendarSearches[c.groups[0]] ?: return@route error(404, "Calendar ${c.groups[0]} not found"))
    }
}
