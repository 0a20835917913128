// Stand-in for the backend's WAMP search socket (/ws-mobile/, realm "app"): one WebSocket session
// speaking WAMP v2 with the JSON serializer (subprotocol wamp.2.json), written from the WAMP basic
// profile: HELLO/WELCOME, GOODBYE, SUBSCRIBE/SUBSCRIBED, UNSUBSCRIBE/UNSUBSCRIBED, CALL/RESULT or ERROR,
// and EVENT. Procedures: login, searchTours, filterSearchTours, reSearchTour; searches publish their
// progress and results on the topic search.results.
package kz.dalbera.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Serves one mock WebSocket connection as a WAMP session: upgrade returns the 101 response that
 * installs this listener, and onMessage parses each text frame as a JSON array and dispatches on
 * its first element, closing with 1003 when the frame is not a non-empty JSON array. A login call
 * whose key is among the stub server's devices stores it in deviceKey, and until then the search
 * and re-search calls answer not_authorized. A search first sends its RESULT with the search id,
 * then, on the shared single daemon timer thread, sends EVENT frames to the subscription ids
 * registered for the results topic at that moment. Those frames carry all tours at progress 100,
 * or, when a search duration is set and more than one hotel is found, the tours of the first half
 * (rounded up) of the distinct hotels at 50 and the rest at 100 after that delay. Frames go to the
 * socket last seen in onOpen or onMessage, and subscriptions are cleared when it closes or fails.
 */
class WampSocket(private val server: StubServer) : WebSocketListener() {

    private companion object {
        const val HELLO = 1
        const val WELCOME = 2
        const val ABORT = 3
        const val GOODBYE = 6
        const val ERROR = 8
        const val SUBSCRIBE = 32
        const val SUBSCRIBED = 33
        const val UNSUBSCRIBE = 34
        const val UNSUBSCRIBED = 35
        const val EVENT = 36
        const val CALL = 48
        const val RESULT = 50

        const val REALM = "app"
        const val RESULTS_TOPIC = "search.results"

        val random = SecureRandom()
        val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stub-wamp").apply { isDaemon = true } }

        // WAMP ids are integers in [1, 2^53]
        fun newId() = 1 + (random.nextLong() and 0x1FFFFFFFFFFFFFL) % 9_007_199_254_740_991L
    }

    private var socket: WebSocket? = null
    private var sessionId = 0L
    private var deviceKey: String? = null
    private val subscriptions = ConcurrentHashMap<Long, String>()

    /** The 101 answer that hands this connection to the session, naming wamp.2.json when asked for. */
    fun upgrade(request: RecordedRequest): MockResponse {
        val response = MockResponse().withWebSocketUpgrade(this)
        val asked = request.getHeader("Sec-WebSocket-Protocol").orEmpty().split(",").map { it.trim() }
        if ("wamp.2.json" in asked) response.setHeader("Sec-WebSocket-Protocol", "wamp.2.json")
        return response
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        socket = webSocket
        val msg = runCatching { JsonParser.parseString(text).asJsonArray }.getOrNull()
        if (msg == null || msg.size() == 0) {
            webSocket.close(1003, "protocol violation")
            return
        }
        when (msg[0].asInt) {
            HELLO -> hello(msg)
            GOODBYE -> {
                send(GOODBYE, JsonObject(), "wamp.close.goodbye_and_out")
                webSocket.close(1000, "goodbye")
            }
            SUBSCRIBE -> {
                val request = msg[1].asLong
                val subscription = newId()
                subscriptions[subscription] = msg[3].asString
                send(SUBSCRIBED, request, subscription)
            }
            UNSUBSCRIBE -> {
                val request = msg[1].asLong
                if (subscriptions.remove(msg[2].asLong) != null) send(UNSUBSCRIBED, request)
                else send(ERROR, UNSUBSCRIBE, request, JsonObject(), "wamp.error.no_such_subscription")
            }
            CALL -> call(msg)
            else -> Unit
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        subscriptions.clear()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        subscriptions.clear()
    }

    private fun hello(msg: JsonArray) {
        if (msg.size() < 2 || msg[1].asString != REALM) {
            send(ABORT, JsonObject(), "wamp.error.no_such_realm")
            socket?.close(1000, "no such realm")
            return
        }
        sessionId = newId()
        send(WELCOME, sessionId, mapOf("authid" to "anonymous", "authrole" to "anonymous", "roles" to mapOf("broker" to emptyMap<String, Any>(), "dealer" to emptyMap<String, Any>())))
    }

    private fun call(msg: JsonArray) {
        val request = msg[1].asLong
        val procedure = msg[3].asString
        val args = msg.getOrNull(4)?.takeIf { it.isJsonArray }?.asJsonArray
        // keyword arguments, or a dictionary passed as the first positional argument
        val kwargs = msg.getOrNull(5)?.takeIf { it.isJsonObject }?.asJsonObject
            ?: args?.firstOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        when (procedure) {
            "login" -> {
                val key = kwargs.str("key")
                val known = key != null && server.state.devices.containsKey(key)
                if (known) deviceKey = key
                result(request, mapOf("success" to known))
            }
            "searchTours", "filterSearchTours" -> {
                if (deviceKey == null) return error(request, "wamp.error.not_authorized", "Log in first")
                search(request, kwargs)
            }
            "reSearchTour" -> {
                if (deviceKey == null) return error(request, "wamp.error.not_authorized", "Log in first")
                val tour = kwargs.str("id")?.let { Tour.fromId(it) } ?: return error(request, "wamp.error.invalid_argument", "Tour not found")
                val actual = server.tours.isActual(tour)
                val changed = server.state.priceChanges[tour.id]?.let { it != 0 } == true
                result(request, mapOf(
                    "tourId" to if (actual) tour.id else "",
                    "isSame" to (actual && !changed),
                    "changedAttributes" to listOfNotNull(if (changed) "price" else null, if (!actual) "availability" else null)
                ))
            }
            else -> error(request, "wamp.error.no_such_procedure", "No such procedure: $procedure")
        }
    }

    /** Starts a search, answers its id, then publishes its progress and results to this session's subscribers. */
    private fun search(request: Long, kwargs: JsonObject) {
        val p = kwargs.obj("params") ?: JsonObject()
        val from = parseDay(p.str("dateFrom")) ?: return error(request, "wamp.error.invalid_argument", "Date from is invalid")
        val to = parseDay(p.str("dateTo")) ?: from
        val nightsFrom = p.int("nightsFrom") ?: 7
        val filters = kwargs.obj("filters")
        val query = TourQuery(
            departCityId = if (p.bool("onlyHotel") == true) null else p.int("departCity")?.takeIf { it > 0 },
            countryId = p.int("country"), dateFrom = from, dateTo = if (to.isBefore(from)) from else to,
            nightsFrom = nightsFrom, nightsTo = maxOf(nightsFrom, p.int("nightsTo") ?: nightsFrom),
            tourists = Tourists(p.int("adults") ?: 2, p.ints("childrenAges")),
            hotels = p.ints("hotels"), regions = p.ints("regions").ifEmpty { filters?.ints("regions").orEmpty() },
            meals = p.ints("meals"), stars = p.ints("starsList").ifEmpty { filters?.ints("stars").orEmpty() },
            airlines = p.strings("airlines")
        )
        val found = server.startSearch(query)
        val tours = found.tours.let { list -> filters?.ints("nights")?.takeIf { it.isNotEmpty() }?.let { n -> list.filter { it.nights in n } } ?: list }
        val currency = p.str("currency") ?: "kzt"
        result(request, mapOf("id" to found.id))
        val topic = subscriptions.filterValues { it == RESULTS_TOPIC }.keys
        if (topic.isEmpty()) return
        val hotels = tours.map { it.hotel.id }.distinct()
        val delay = server.state.searchDurationMs
        if (delay > 0 && hotels.size > 1) {
            val half = hotels.take((hotels.size + 1) / 2).toSet()
            timer.execute { publish(topic, found.id, 50, tours.filter { it.hotel.id in half }, currency) }
            timer.schedule({ publish(topic, found.id, 100, tours.filter { it.hotel.id !in half }, currency) }, delay, TimeUnit.MILLISECONDS)
        } else {
            timer.execute { publish(topic, found.id, 100, tours, currency) }
        }
    }

    private fun publish(subscriptionIds: Set<Long>, searchId: String, progress: Int, tours: List<Tour>, currency: String) {
        val t = server.tours
        val money = { kzt: Int -> t.inCurrency(kzt, currency).toDouble() }
        val data = mapOf(
            "dictionaries" to mapOf(
                "hotels" to tours.map { it.hotel }.distinct().associate { h ->
                    h.id.toString() to mapOf(
                        "latitude" to h.lat, "longintude" to h.long, "category" to h.stars, "name" to h.name,
                        "weightedRating" to h.rating, "photo" to h.photos.first(), "photosCount" to h.photos.size,
                        "videoCount" to h.videoCount, "isRecommended" to h.isRecommended, "rating" to h.rating,
                        "reviewsCount" to h.reviews.size, "salesCount" to h.salesCount, "bookingReviewsCount" to h.bookingReviewsCount,
                        "beachType" to h.beachType, "seaLine" to h.seaLine, "stars" to h.stars, "regionId" to h.regionId.toString(),
                        "services" to h.services
                    )
                },
                "regions" to tours.map { it.region }.distinct().associate { it.id.toString() to mapOf("name" to it.name) },
                "meals" to tours.map { it.meal }.distinct().associate { it.id.toString() to mapOf("name" to it.name, "short" to it.short) },
                "airlines" to tours.mapNotNull { it.flight?.airline }.distinct().associate { it.code to mapOf("code" to it.code, "name" to it.name, "hasIcon" to true) }
            ),
            "tours" to tours.map { tour ->
                mapOf(
                    "id" to tour.id, "hotelId" to tour.hotel.id.toString(), "hash" to tour.hash, "dateFrom" to tour.date.toString(),
                    "discount" to tour.discount, "hasSurcharges" to false, "isCombined" to false, "instantConfirm" to true,
                    "freights" to mapOf("econom" to mapOf("forward" to "many", "backward" to "many")), "combinedName" to "",
                    "mealId" to tour.meal.id.toString(), "nights" to tour.nights, "nightsOnWay" to 0,
                    "price" to mapOf("currency" to currency, "value" to money(t.price(tour))),
                    "airlines" to listOfNotNull(tour.flight?.airline?.code), "returnToAnotherCity" to false, "room" to tour.room.name
                )
            },
            "operator" to StubData.OPERATOR_ID
        )
        val kwargs = mapOf("id" to searchId, "progress" to mapOf("current" to progress, "total" to 100), "data" to data)
        subscriptionIds.filter { subscriptions.containsKey(it) }.forEach { send(EVENT, it, newId(), JsonObject(), emptyList<Any>(), kwargs) }
    }

    private fun result(request: Long, kwargs: Map<String, Any?>) = send(RESULT, request, JsonObject(), emptyList<Any>(), kwargs)

    private fun error(request: Long, uri: String, message: String) =
        send(ERROR, CALL, request, JsonObject(), uri, listOf(message), emptyMap<String, Any>())

    private fun send(vararg parts: Any?) {
        socket?.send(StubServer.gson.toJson(parts.toList()))
    }

    private fun JsonArray.getOrNull(i: Int): JsonElement? = if (i < size()) get(i) else null
}
