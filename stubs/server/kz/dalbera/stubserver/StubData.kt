// Stand-in server data set: the small, fixed catalogue the stand-in server (StubServer) answers from.
// Cities, countries, regions, meals, hotels (photos, rooms, reviews, tags), flights, hot offers, stories,
// banners, help contacts, nationalities and the other reference lists. Tour dates are not stored: they are
// computed from the run day (see StubTours), so the catalogue never goes stale.
package kz.dalbera.stubserver

data class DepartCity(
    val id: Int, val name: String, val nameGenitive: String, val nameFrom: String, val nameTo: String,
    val nameIn: String, val alias: String, val countryId: Int, val alternativeId: Int?,
    // departures to the holiday countries: every day, or only on these days of the week (1 = Monday)
    val weekDays: List<Int>?
)

data class Country(
    val id: Int, val name: String, val nameAccusative: String, val nameGenitive: String, val nameDative: String,
    val toPretext: String, val alias: String, val code: String, val visaType: Int, val position: Int,
    val isNeedVaccine: Boolean = false
)

data class Region(val id: Int, val countryId: Int, val name: String, val alias: String)

data class Meal(val id: Int, val name: String, val short: String, val factor: Double)

data class Room(
    val id: Int, val name: String, val factor: Double, val maxAdults: Int, val maxChildren: Int,
    val area: String, val view: String, val beds: List<String>
)

data class Review(
    val author: String, val rating: Double, val like: String, val notLike: String, val createdAt: String,
    val stayFrom: String, val stayTo: String, val isOur: Boolean
)

data class Tag(val id: Int, val name: String, val forms: List<String>)

data class Hotel(
    val id: Int, val name: String, val alias: String, val regionId: Int, val stars: Int, val rating: Double,
    val lat: Double, val long: Double, val address: String, val description: String,
    // price of one adult night in the standard room with the cheapest meal, KZT
    val basePrice: Int, val discount: Int, val meals: List<Int>, val rooms: List<Room>,
    val photos: List<String>, val reviews: List<Review>, val tagIds: List<Int>, val services: List<String>,
    val beachType: String?, val seaLine: Int?, val salesCount: Int, val bookingReviewsCount: Int,
    val isRecommended: Boolean, val videoCount: Int
)

data class Direction(val id: Int, val departCityId: Int, val countryId: Int, val nights: List<Int>)

data class Airline(val code: String, val name: String)

// a route's flight: per-person fare (KZT), airline and times (local)
data class Flight(
    val departCityId: Int, val countryId: Int, val fare: Int, val airline: Airline, val number: String,
    val airportFrom: String, val airportTo: String, val cityTo: String, val outTime: String, val outArrival: String,
    val backTime: String, val backArrival: String, val hours: Int, val minutes: Int,
    val via: Pair<String, String>? = null // a change on the way: airport code and city
)

// a hot offer: the tours of these hotels from one city to one country, at the offer's discount
data class HotOffer(
    val id: Int, val name: String, val slug: String, val description: String, val departCityId: Int,
    val countryId: Int, val hotelIds: List<Int>, val discount: Int, val daysLeft: Int
)

data class StoryClip(val id: Int, val name: String, val description: String, val hotelId: Int)

data class Story(val id: Int, val type: String, val departCityId: Int?, val name: String, val clips: List<StoryClip>)

data class Banner(val name: String, val category: String, val positions: List<String>, val link: String?)

data class HelpOffice(val address: String, val lat: Double, val long: Double, val isOpen: Boolean)

data class HelpCity(
    val id: Int, val name: String, val nameFrom: String, val nameTo: String, val nameIn: String,
    val phone: String, val mobiles: List<String>, val offices: List<HelpOffice>
)

data class Nationality(val id: Int, val name: String)

data class Promo(val code: String, val amount: Int, val description: String)

object StubData {

    const val OPERATOR_ID = 12
    const val OPERATOR_NAME = "Stand-in Tours"
    const val OPERATOR_LOGO = "stand-in-tours"
    // KZT for one US dollar, for answers in "usd"
    const val USD_RATE = 500

    val departCities = listOf(
        DepartCity(1, "Almaty", "Almaty", "Almaty", "Almaty", "Almaty", "almaty", 7, null, null),
        DepartCity(2, "Astana", "Astana", "Astana", "Astana", "Astana", "astana", 7, null, listOf(1, 3, 5, 7)),
        DepartCity(3, "Shymkent", "Shymkent", "Shymkent", "Shymkent", "Shymkent", "shymkent", 7, 1, listOf(2, 6))
    )

    val countries = listOf(
        Country(1, "Turkey", "Turkey", "Turkey", "Turkey", "to", "turkey", "TR", 1, 1),
        Country(2, "Egypt", "Egypt", "Egypt", "Egypt", "to", "egypt", "EG", 2, 2),
        Country(3, "UAE", "the UAE", "the UAE", "the UAE", "to", "uae", "AE", 1, 3, isNeedVaccine = false),
        Country(7, "Kazakhstan", "Kazakhstan", "Kazakhstan", "Kazakhstan", "to", "kazakhstan", "KZ", 1, 4)
    )

    val visaTypes = listOf(1 to "No visa needed", 2 to "Visa on arrival")

    val regions = listOf(
        Region(101, 1, "Antalya", "antalya"),
        Region(102, 1, "Alanya", "alanya"),
        Region(103, 1, "Kemer", "kemer"),
        Region(201, 2, "Hurghada", "hurghada"),
        Region(202, 2, "Sharm El Sheikh", "sharm"),
        Region(301, 3, "Dubai", "dubai"),
        Region(302, 3, "Sharjah", "sharjah"),
        Region(701, 7, "Burabay", "burabay")
    )

    val meals = listOf(
        Meal(1, "Room only", "RO", 1.0),
        Meal(2, "Breakfast", "BB", 1.12),
        Meal(3, "Half board", "HB", 1.25),
        Meal(4, "All inclusive", "AI", 1.45),
        Meal(5, "Ultra all inclusive", "UAI", 1.6)
    )

    private fun standard(id: Int) = Room(id, "Standard room", 1.0, 3, 1, "24 m²", "Garden view", listOf("Double bed"))
    private fun family(id: Int) = Room(id, "Family room", 1.3, 4, 2, "38 m²", "Pool view", listOf("Double bed", "Two single beds"))
    private fun suite(id: Int) = Room(id, "Suite", 1.8, 2, 1, "55 m²", "Sea view", listOf("King bed", "Sofa bed"))

    private val firstNames = listOf("Aigerim", "Daniyar", "Olga", "Marat", "Saule", "Ivan", "Aruzhan", "Timur")

    private fun reviews(hotelId: Int, base: Double) = (0 until 3).map { i ->
        Review(
            author = firstNames[(hotelId + i) % firstNames.size],
            rating = minOf(10.0, Math.round((base + listOf(0.6, -0.8, 0.2)[i]) * 10) / 10.0),
            like = listOf("Clean rooms and friendly staff.", "Great food and a lovely beach.", "Quiet place, good for rest.")[i],
            notLike = listOf("Wi-Fi was slow.", "Too many people at the pool.", "Nothing to dislike.")[i],
            createdAt = "2025-0${i + 6}-1${hotelId % 9}",
            stayFrom = "2025-0${i + 5}-0${(hotelId % 8) + 1}",
            stayTo = "2025-0${i + 5}-1${(hotelId % 8) + 1}",
            isOur = i != 1
        )
    }

    private fun photos(hotelId: Int, count: Int) = (1..count).map { "h${hotelId}_$it.jpg" }

    val hotels = listOf(
        Hotel(1, "Sunrise Resort & Spa", "sunrise-resort", 101, 5, 9.1, 36.8541, 30.8571, "Lara Beach, Antalya",
            "A large beach resort with an aqua park, five pools and a spa.",
            22000, 10, listOf(4, 5), listOf(standard(11), family(12), suite(13)), photos(1, 5), reviews(1, 9.0),
            listOf(1, 2, 3, 6, 8), listOf("aquapark", "outdoor_pool", "heated_pool", "wifi", "childmenu", "crib", "childpool"),
            "sand", 1, 1840, 2310, true, 2),
        Hotel(2, "Alanya Beach Hotel", "alanya-beach", 102, 4, 8.3, 36.5438, 31.9998, "Cleopatra Beach, Alanya",
            "A family hotel on the first line with a pool and a kids club.",
            14000, 0, listOf(3, 4), listOf(standard(21), family(22)), photos(2, 4), reviews(2, 8.2),
            listOf(1, 3, 4), listOf("outdoor_pool", "wifi", "childpool", "crib"), "sand", 1, 920, 1204, false, 1),
        Hotel(3, "Kemer Pines Hotel", "kemer-pines", 103, 3, 7.4, 36.6020, 30.5600, "Kemer centre",
            "A small hotel among pine trees, a short walk from the beach.",
            9000, 5, listOf(2, 3), listOf(standard(31), family(32)), photos(3, 3), reviews(3, 7.3),
            listOf(4), listOf("outdoor_pool", "wifi"), "pebble", 2, 310, 402, false, 0),
        Hotel(4, "Coral Bay Resort", "coral-bay", 201, 5, 8.8, 27.2579, 33.8116, "Sahl Hasheesh, Hurghada",
            "A reef resort with its own coral beach, an aqua park and a kids club.",
            16000, 15, listOf(4), listOf(standard(41), family(42), suite(43)), photos(4, 5), reviews(4, 8.7),
            listOf(1, 2, 6), listOf("aquapark", "heated_pool", "wifi", "childmenu", "nurse", "a_la_carte"), "sand", 1, 1320, 1876, true, 1),
        Hotel(5, "Red Sea Garden", "red-sea-garden", 202, 4, 8.0, 27.9158, 34.3299, "Naama Bay, Sharm El Sheikh",
            "A garden hotel near Naama Bay with two pools.",
            11000, 0, listOf(3, 4), listOf(standard(51), family(52)), photos(5, 3), reviews(5, 7.9),
            listOf(3, 5), listOf("outdoor_pool", "a_la_carte", "wifi"), "sand", 2, 640, 833, false, 0),
        Hotel(6, "Marina Tower Hotel", "marina-tower", 301, 5, 9.4, 25.0805, 55.1403, "Dubai Marina",
            "A city-beach tower hotel with an indoor pool and a roof terrace.",
            35000, 0, listOf(2, 3), listOf(standard(61), suite(62)), photos(6, 4), reviews(6, 9.3),
            listOf(7, 8), listOf("indoor_pool", "wifi", "laundry"), "sand", 3, 1510, 3120, true, 1),
        Hotel(7, "Desert Pearl", "desert-pearl", 302, 4, 7.9, 25.3463, 55.4209, "Al Khan, Sharjah",
            "A quiet family hotel on the Al Khan lagoon.",
            15000, 5, listOf(1, 2), listOf(standard(71), family(72)), photos(7, 3), reviews(7, 7.8),
            listOf(1, 4), listOf("outdoor_pool", "wifi", "crib"), "sand", 2, 420, 611, false, 0),
        Hotel(8, "Dubai Budget Inn", "dubai-budget-inn", 301, 3, 6.8, 25.2697, 55.3094, "Deira, Dubai",
            "A simple hotel close to the metro and the old souks.",
            8000, 0, listOf(1, 2), listOf(standard(81)), photos(8, 2), reviews(8, 6.8),
            listOf(7), listOf("wifi"), null, 4, 205, 388, false, 0),
        Hotel(9, "Burabay Lake Lodge", "burabay-lodge", 701, 4, 8.6, 53.0823, 70.3005, "Burabay lakeside",
            "A lodge by the lake among the pines of Burabay.",
            18000, 0, listOf(2, 3), listOf(standard(91), family(92)), photos(9, 3), reviews(9, 8.5),
            listOf(4, 8), listOf("indoor_pool", "wifi", "childmenu"), null, null, 150, 240, false, 0)
    )

    val tags = listOf(
        Tag(1, "Good for families", listOf("family", "families", "families")),
        Tag(2, "Sandy beach", listOf("sandy beach", "sandy beaches", "sandy beaches")),
        Tag(3, "Tasty food", listOf("tasty food", "tasty food", "tasty food")),
        Tag(4, "Quiet place", listOf("quiet place", "quiet places", "quiet places")),
        Tag(5, "Nightlife", listOf("nightlife", "nightlife", "nightlife")),
        Tag(6, "Aqua park", listOf("aqua park", "aqua parks", "aqua parks")),
        Tag(7, "City break", listOf("city break", "city breaks", "city breaks")),
        Tag(8, "Spa", listOf("spa", "spas", "spas"))
    )

    val directions = listOf(
        Direction(1, 1, 1, (5..14).toList()),
        Direction(2, 1, 2, (5..14).toList()),
        Direction(3, 1, 3, (4..10).toList()),
        Direction(4, 2, 1, (6..12).toList()),
        Direction(5, 2, 3, (4..10).toList()),
        Direction(6, 3, 1, listOf(7, 10, 14))
    )

    val airlines = listOf(Airline("KC", "Air Astana"), Airline("DV", "SCAT Airlines"), Airline("FZ", "flydubai"))

    val flights = listOf(
        Flight(1, 1, 120000, airlines[0], "KC 913", "ALA", "AYT", "Antalya", "07:40", "11:55", "13:10", "21:05", 6, 15),
        Flight(1, 2, 140000, airlines[1], "DV 5471", "ALA", "HRG", "Hurghada", "05:30", "09:50", "11:00", "20:40", 7, 20),
        Flight(1, 3, 110000, airlines[2], "FZ 1722", "ALA", "DXB", "Dubai", "10:15", "13:20", "14:45", "21:10", 4, 5),
        Flight(2, 1, 130000, airlines[0], "KC 987", "NQZ", "AYT", "Antalya", "08:20", "12:10", "13:40", "22:30", 6, 50),
        Flight(2, 3, 120000, airlines[2], "FZ 1698", "NQZ", "DXB", "Dubai", "09:00", "12:05", "13:30", "21:20", 4, 5),
        Flight(3, 1, 135000, airlines[1], "DV 5627", "CIT", "AYT", "Antalya", "06:50", "10:40", "12:00", "20:30", 5, 50, "ALA" to "Almaty")
    )

    val hotOffers = listOf(
        HotOffer(1, "Last-minute Turkey", "last-minute-turkey", "All-inclusive Turkey at a discount", 1, 1, listOf(1, 2, 3), 20, 5),
        HotOffer(2, "Red Sea week", "red-sea-week", "A week on the Red Sea", 1, 2, listOf(4, 5), 15, 3),
        HotOffer(3, "Dubai weekend", "dubai-weekend", "A short city break in Dubai", 2, 3, listOf(6, 8), 10, 7),
        HotOffer(4, "Antalya from Astana", "antalya-from-astana", "Antalya beaches from Astana", 2, 1, listOf(1, 2), 12, 4)
    )

    val stories = listOf(
        Story(1, "hotOffer", 1, "Turkey deals", listOf(StoryClip(11, "Sunrise Resort", "Aqua park and spa", 1), StoryClip(12, "Alanya Beach", "First line", 2))),
        Story(2, "hotOffer", 1, "Red Sea", listOf(StoryClip(21, "Coral Bay", "A reef at the door", 4))),
        Story(3, "hotOffer", 2, "From Astana", listOf(StoryClip(31, "Marina Tower", "Dubai Marina views", 6))),
        Story(4, "hotOffer", null, "Burabay", listOf(StoryClip(41, "Lake Lodge", "Pines and a lake", 9)))
    )

    val banners = listOf(
        Banner("Tour insurance included", "info", listOf("MA1", "MA2", "MH1", "MH2"), null),
        Banner("Safe booking guarantee", "info", listOf("MA1", "MH1"), null),
        Banner("Pay in instalments", "credit", listOf("MA1", "MA2", "MH1", "MH2"), null)
    )

    val helpCities = listOf(
        HelpCity(1, "Almaty", "Almaty", "Almaty", "Almaty", "7 727 300 00 01",
            listOf("7 701 300 00 01", "7 777 300 00 01"),
            listOf(HelpOffice("Abay Ave 10, Almaty", 43.2389, 76.9456, true), HelpOffice("Dostyk Ave 85, Almaty", 43.2330, 76.9560, false))),
        HelpCity(2, "Astana", "Astana", "Astana", "Astana", "7 717 200 00 02",
            listOf("7 701 200 00 02"), listOf(HelpOffice("Kabanbay Batyr Ave 15, Astana", 51.1282, 71.4304, true))),
        HelpCity(3, "Shymkent", "Shymkent", "Shymkent", "Shymkent", "7 725 200 00 03",
            listOf("7 701 100 00 03"), listOf(HelpOffice("Tauke Khan Ave 20, Shymkent", 42.3417, 69.5901, true)))
    )

    val nationalities = listOf(
        Nationality(1, "Kazakhstan"), Nationality(2, "Russia"), Nationality(3, "Kyrgyzstan"),
        Nationality(4, "Uzbekistan"), Nationality(5, "Germany"), Nationality(6, "Turkey")
    )

    val phoneCodes = listOf(7 to 11, 996 to 12, 998 to 12)

    // codes any logged-in client may apply once; a code that is not here is refused
    val promoCodes = listOf(
        Promo("WELCOME10", 10000, "Welcome bonus"),
        Promo("SUMMER5", 5000, "Summer bonus"),
        Promo("FRIEND3", 3000, "From a friend")
    )

    val managerCallbackCities = helpCities.map { it.id }

    val excursions = listOf(
        Triple("Old town walking tour", 4.7, 15),
        Triple("Boat trip along the coast", 4.5, 10),
        Triple("Jeep safari", 4.3, 0)
    )

    fun hotel(id: Int) = hotels.firstOrNull { it.id == id }
    fun region(id: Int) = regions.firstOrNull { it.id == id }
    fun country(id: Int) = countries.firstOrNull { it.id == id }
    fun city(id: Int) = departCities.firstOrNull { it.id == id }
    fun meal(id: Int) = meals.firstOrNull { it.id == id }
    fun countryOf(hotel: Hotel) = country(region(hotel.regionId)!!.countryId)!!
    fun flight(cityId: Int, countryId: Int) = flights.firstOrNull { it.departCityId == cityId && it.countryId == countryId }
    fun direction(cityId: Int, countryId: Int) = directions.firstOrNull { it.departCityId == cityId && it.countryId == countryId }
}
