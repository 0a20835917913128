// Stand-in server state: what the stand-in server (StubServer) keeps in memory for one run — devices,
// one-time codes, sessions, profiles, passports, reviews, reservations (tour packages), tracked tours,
// bonuses, searches — so a later read returns what an earlier call changed. Tests read and set it
// through StubServer.state.
package kz.dalbera.stubserver

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class Device(val key: String, val deviceId: String) {
    @Volatile var fcmKey: String = ""
    @Volatile var language: String = "ru"
    val viewedStories: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    /** The last recount of each tour on this device: tour id to its flight ids and service ids. */
    val recounts: MutableMap<String, Pair<List<String>, List<String>>> = ConcurrentHashMap()
}

class Profile(var phone: String) {
    var email: String? = null
    var firstName: String? = null
    var secondName: String? = null
    var iin: String? = null
    var number: String? = null
    var birthday: String? = null
    var address: String? = null
    var sex: String? = null
    var series: String? = null
    var expirationDate: String? = null
    var issuedDate: String? = null
    var issued: String? = null
    var nationalityId: Int? = null
    var crmCardId: String = ""
    var isEmployee = false
    var deletedReason: String? = null
}

class Passport(
    val id: Int, var sex: Int?, var secondName: String?, var firstName: String?, var birthday: String?,
    var address: String?, var iin: String?, var series: String?, var number: String, var expirationDate: String?,
    var issuedDate: String?, var issued: String?, var nationalityId: Int?
)

class BonusOperation(
    val type: String, val amount: Int, val category: String, val createdAt: String, val activateAt: String,
    val expiredAt: String, val isActive: Boolean = true
)

/** A reservation: the tour, who travels and pays, and what has been paid so far. */
class TourPackage(
    val id: Int, val tourId: String, val createdAt: String, val payer: Map<String, Any?>,
    val passports: List<Passport>, val serviceIds: List<String>, val flightIds: List<String>,
    val comment: String?, val totalCost: Int, val currency: String
) {
    @Volatile var paid: Int = 0
    @Volatile var reviewed = false
}

class HunterEntry(val trackingId: Int, val tourId: String, val addedAt: String, val priceAtAdd: Int)

/** Everything one signed-in client owns. */
class Client(val phone: String) {
    val profile = Profile(phone)
    val passports: MutableList<Passport> = CopyOnWriteArrayList()
    val packages: MutableList<TourPackage> = CopyOnWriteArrayList()
    val hunters: MutableList<HunterEntry> = CopyOnWriteArrayList()
    val bonuses: MutableList<BonusOperation> = CopyOnWriteArrayList()
    val appliedPromoCodes: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val reviews: MutableMap<Int, Map<String, Any?>> = ConcurrentHashMap()
    val referralCode get() = "FRIEND" + phone.takeLast(4)
}

/** A search started over HTTP or the socket; its tours are worked out once, at the start. */
class Search(val id: String, val query: TourQuery, val tours: List<Tour>, val startedAt: Long, val hotelId: Int? = null)

class StubState {

    /** The day the data set counts from; null means the real date. */
    @Volatile var todayOverride: LocalDate? = null
    fun today(): LocalDate = todayOverride ?: LocalDate.now()
    fun now(): String = LocalDateTime.now().format(DATE_TIME)

    /** How long a search stays "in progress" (searchIsDone false, socket progress under 100). */
    @Volatile var searchDurationMs: Long = 0
    /** Lifetime of the hot-offer results, seconds. */
    @Volatile var hotOffersTtlSeconds: Int = 900
    /** Lifetime of a search, seconds. */
    @Volatile var searchTtlSeconds: Long = 1800

    private val counter = AtomicInteger(1000)
    fun nextId(): Int = counter.incrementAndGet()

    val devices: MutableMap<String, Device> = ConcurrentHashMap()

    /** One-time codes by phone digits; a code is removed once it logs in. */
    val sentCodes: MutableMap<String, String> = ConcurrentHashMap()
    @Volatile var lastSentPhone: String? = null
    @Volatile var lastSentCode: String? = null

    /** Tokens given at login, with the phone they belong to. */
    val sessions: MutableMap<String, String> = ConcurrentHashMap()
    val clients: MutableMap<String, Client> = ConcurrentHashMap()

    val searches: MutableMap<String, Search> = ConcurrentHashMap()
    val calendarSearches: MutableMap<String, Map<String, Any?>> = ConcurrentHashMap()

    /** Changes made to a tour's price after it was found (tour id to KZT), e.g. by a test. */
    val priceChanges: MutableMap<String, Int> = ConcurrentHashMap()

    val feedback: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()
    val callbackRequests: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()
    val notFoundSearches: MutableList<String> = CopyOnWriteArrayList()
    /** Notifications read, as "reader/pushUuid" (reader: the client's phone or the device key). */
    val readNotifications: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Personal promo codes (a client's referral code, a package's code) and who used them: code to (name, when). */
    val personalCodeUses: MutableMap<String, Pair<String, String>> = ConcurrentHashMap()
    val hotelReviews: MutableMap<Int, MutableList<Review>> = ConcurrentHashMap()

    fun client(token: String?): Client? = token?.let { sessions[it] }?.let { clients[it] }

    companion object {
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
