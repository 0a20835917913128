// Stand-in for the app's backend servers (the common API, the search engine, loyalty, CRM, the mobile
// API and the WAMP search socket), which can't be reached from here. A small program on 127.0.0.1 built
// on OkHttp's MockWebServer: a Dispatcher answers each REST call from the data set (StubData) and the
// run's state (StubState), and /ws-mobile/ upgrades to a WebSocket that speaks WAMP (WampSocket).
// The app reaches it through the setting kz.dalbera.server (see kz.dalbera.network.serverUrl), which
// keeps each URL's path, so one server tells the APIs apart by their path prefixes.
// Start: StubServer().start() in a test, or `main` with a port for a manual run.
package kz.dalbera.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StubServer {

    val state = StubState()
    val tours = StubTours(state)
    val data = StubData

    private var server: MockWebServer? = null
    private val routes = ArrayList<Route>()

    /** The paths asked for so far, in order (files among them, which no state records). */
    val requested: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Base URL, e.g. http://127.0.0.1:34567 (no trailing slash), once started. */
    var url: String = ""
        private set

    /** The one-time code last sent, and the code sent to a phone (any format; digits are compared). */
    val lastSentCode: String? get() = state.lastSentCode
    fun sentCode(phone: String): String? = state.sentCodes[digits(phone)]

    /** Makes a tour cost this much more (or less, if negative) from now on, as a changed price would. */
    fun changePrice(tourId: String, deltaKzt: Int) {
        state.priceChanges[tourId] = deltaKzt
    }

    init {
        commonRoutes()
        searchRoutes()
        otherRoutes()
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL for kz.dalbera.server. */
    fun start(port: Int = 0): String {
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        s.start(InetAddress.getByName("127.0.0.1"), port)
        server = s
        url = "http://127.0.0.1:${s.port}"
        return url
    }

    fun stop() {
        server?.shutdown()
        server = null
    }

    // ---- routing

    class Route(val method: String, val pattern: Regex, val handler: (Call) -> MockResponse)

    fun route(method: String, path: String, handler: (Call) -> MockResponse) {
        routes += Route(method, Regex(path), handler)
    }

    class HttpError(val response: MockResponse) : RuntimeException()

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: request.path.orEmpty().substringBefore('?')
        if (path.trimEnd('/').endsWith("/ws-mobile")) return WampSocket(this).upgrade(request)
        val method = request.method.orEmpty()
        val decoded = URLDecoder.decode(path, "UTF-8")
        requested += decoded
        for (r in routes) {
            if (r.method != method) continue
            val m = r.pattern.matchEntire(decoded) ?: continue
            return try {
                r.handler(Call(this, request, m.groupValues.drop(1)))
            } catch (e: HttpError) {
                e.response
            } catch (e: Exception) {
                error(500, "Stand-in server error: ${e.javaClass.simpleName}: ${e.message}")
            }
        }
        return error(404, "Page not found: $method $path")
    }

    /** One request as the handlers see it. */
    inner class Call(val server: StubServer, val request: RecordedRequest, val groups: List<String>) {
        val state: StubState get() = server.state
        val tours: StubTours get() = server.tours
        val body: String by lazy { request.body.clone().readUtf8() }
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(body) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        }
        val jsonElement: JsonElement by lazy { runCatching { JsonParser.parseString(body) }.getOrNull() ?: JsonNull.INSTANCE }

        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        fun queryAll(name: String): List<String> = request.requestUrl?.queryParameterValues(name)?.filterNotNull().orEmpty()
        fun header(name: String): String? = request.getHeader(name)

        val token: String? get() = header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
        val client: Client? get() = state.client(token)
        val device: Device? get() = header("X-DEVICE-KEY")?.let { state.devices[it] }

        /** The signed-in client, or a 401 answer. */
        fun requireClient(): Client = client ?: throw HttpError(error(401, "Your request was made with invalid credentials."))

        /** Currency of the answer: the query's (added to every call), else the body's, else KZT. */
        val currency: String
            get() = (queryAll("currency").firstOrNull() ?: json.str("currency") ?: "kzt").lowercase()

        /** This server as the app reaches it, with a trailing slash. */
        val base: String get() = "http://" + (header("Host") ?: url.removePrefix("http://")) + "/"

        fun money(kzt: Int) = tours.inCurrency(kzt, currency)
    }

    // ---- answers

    fun ok(body: Any?): MockResponse = json(200, body)

    fun json(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(body))

    fun error(code: Int, message: String): MockResponse = json(
        code, mapOf("name" to reason(code), "message" to message, "code" to 0, "status" to code)
    )

    /** A 422 answer in the form the app reads for field checks: [{field, message}]. */
    fun invalid(vararg fields: Pair<String, String>): MockResponse =
        json(422, fields.map { mapOf("field" to it.first, "message" to it.second) })

    fun raw(contentType: String, bytes: ByteArray, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", contentType).setBody(Buffer().write(bytes))

    private fun reason(code: Int) = when (code) {
        400 -> "Bad Request"; 401 -> "Unauthorized"; 404 -> "Not Found"; 422 -> "Data Validation Failed"
        else -> "Error"
    }

    /** A small solid PNG whose colour follows the path, so different pictures tell apart. */
    fun png(path: String): ByteArray {
        val c = path.hashCode()
        val rgb = byteArrayOf((64 + (c and 0x7f)).toByte(), (64 + (c shr 8 and 0x7f)).toByte(), (64 + (c shr 16 and 0x7f)).toByte())
        val w = 16
        val h = 12
        val raw = Buffer()
        repeat(h) { raw.writeByte(0); repeat(w) { raw.write(rgb) } }
        val deflater = Deflater().apply { setInput(raw.readByteArray()); finish() }
        val out = ByteArray(1024)
        val idat = out.copyOf(deflater.deflate(out))
        val png = Buffer().write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, d: ByteArray) {
            png.writeInt(d.size)
            val td = type.toByteArray() + d
            png.write(td)
            png.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        chunk("IHDR", Buffer().writeInt(w).writeInt(h).writeByte(8).writeByte(2).writeByte(0).writeByte(0).writeByte(0).readByteArray())
        chunk("IDAT", idat)
        chunk("IEND", ByteArray(0))
        return png.readByteArray()
    }

    companion object {
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

        fun digits(s: String?) = s.orEmpty().filter { it.isDigit() }

        /** Starts the server on the given port (default 8089) and prints its URL, for a manual run. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = StubServer()
            val url = s.start(args.firstOrNull()?.toIntOrNull() ?: 8089)
            println("Stand-in server at $url (pass -Dkz.dalbera.server=$url to the app's run)")
            Runtime.getRuntime().addShutdownHook(Thread { s.stop() })
            Thread.currentThread().join()
        }
    }
}

// ---- small JSON readers for request bodies

fun JsonObject.el(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }
fun JsonObject.str(name: String): String? = el(name)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject.int(name: String): Int? = el(name)?.let { runCatching { it.asDouble.toInt() }.getOrNull() }
fun JsonObject.bool(name: String): Boolean? = el(name)?.let { runCatching { it.asBoolean }.getOrNull() }
fun JsonObject.obj(name: String): JsonObject? = el(name)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.arr(name: String): JsonArray? = el(name)?.takeIf { it.isJsonArray }?.asJsonArray
fun JsonObject.ints(name: String): List<Int> = arr(name)?.mapNotNull { runCatching { it.asDouble.toInt() }.getOrNull() }.orEmpty()
fun JsonObject.strings(name: String): List<String> =
    arr(name)?.mapNotNull { if (it.isJsonNull) null else if (it.isJsonPrimitive) it.asString else it.toString() }.orEmpty()
