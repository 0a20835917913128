// Stand-in server JSON shapes: how the stand-in server (StubServer) writes the data set's countries,
// hotels, tours, flights, passports, profiles and tour packages, field for field as the app's response
// models read them (their @SerializedName names). Shared by the route files.
package kz.dalbera.stubserver

import java.time.LocalDate

typealias J = Map<String, Any?>

fun j(vararg pairs: Pair<String, Any?>): J = linkedMapOf(*pairs)

val SERVICE_NAMES = mapOf(
    "aquapark" to "Aqua park", "heated_pool" to "Heated pool", "outdoor_pool" to "Outdoor pool",
    "indoor_pool" to "Indoor pool", "a_la_carte" to "À la carte restaurant", "invalids" to "Accessible rooms",
    "laundry" to "Laundry", "pets" to "Pets allowed", "wifi" to "Wi-Fi", "childmenu" to "Kids menu",
    "childpool" to "Kids pool", "crib" to "Baby cot", "nurse" to "Babysitter"
)
val CHILD_SERVICES = listOf("childmenu", "childpool", "crib", "nurse")

fun StubServer.Call.imageUrl(path: String) = "${base}img/$path"

fun countryJson(c: Country) = j(
    "id" to c.id, "toPretext" to c.toPretext, "nameAccusative" to c.nameAccusative, "name" to c.name,
    "alias" to c.alias, "position" to c.position, "visaType" to c.visaType, "code" to c.code,
    "isNeedVaccine" to c.isNeedVaccine, "entryRulesViewUrl" to null
)

/** CountryRemoteModel (tour and hotel answers). */
fun StubServer.Call.countryRemote(c: Country) = j(
    "id" to c.id, "toPretext" to c.toPretext, "nameAccusative" to c.nameAccusative, "name" to c.name,
    "alias" to c.alias, "position" to c.position, "countryCode" to c.code,
    "visaType" to j("id" to c.visaType, "name" to StubData.visaTypes.first { it.first == c.visaType }.second),
    "isNeedVaccine" to c.isNeedVaccine, "entryRulesViewUrl" to "${base}info/entry-rules/${c.alias}"
)

fun regionJson(r: Region) = j(
    "id" to r.id, "name" to r.name, "alias" to r.alias, "countryId" to r.countryId, "countyID" to r.countryId,
    "isNeedVaccine" to false, "showContactsWhenNotFound" to false
)

fun departJson(c: DepartCity) = j(
    "id" to c.id, "nameGenitive" to c.nameGenitive, "name" to c.name, "alias" to c.alias,
    "countryId" to c.countryId, "alternativeId" to c.alternativeId, "countryCode" to "KZ", "nameFrom" to c.nameFrom
)

fun mealJson(m: Meal) = j("id" to m.id, "name" to m.name, "nameShort" to m.short, "shortName" to m.short)

fun tagJson(t: Tag, useCount: Int, usePercent: Double? = null) =
    j("id" to t.id, "name" to t.name, "useCount" to useCount, "forms" to t.forms, "usePercent" to usePercent)

fun Hotel.tags() = tagIds.mapNotNull { id -> StubData.tags.firstOrNull { it.id == id } }

fun StubServer.Call.reviewsOf(h: Hotel): List<Review> = h.reviews + state.hotelReviews[h.id].orEmpty()

fun reviewJson(r: Review) = j(
    "isOur" to r.isOur, "author" to r.author, "createdAt" to r.createdAt, "rating" to r.rating,
    "likeComment" to r.like, "notLikeComment" to r.notLike, "stayDate" to j("dateFrom" to r.stayFrom, "dateTo" to r.stayTo)
)

fun photoJson(path: String, i: Int) = j("url" to path, "width" to 1024, "height" to if (i % 2 == 0) 768 else 683)

fun recommendationsJson(h: Hotel) = if (h.isRecommended) listOf(
    j("autoType" to "rating", "id" to h.id * 10 + 1, "isAuto" to true, "text" to "Rated ${h.rating} by guests"),
    j("autoType" to "sales", "id" to h.id * 10 + 2, "isAuto" to true, "text" to "Booked ${h.salesCount} times")
) else emptyList()

/** HotelDetailsInfoResponse. */
fun StubServer.Call.hotelDetails(h: Hotel): J {
    val region = StubData.region(h.regionId)!!
    val reviews = reviewsOf(h)
    return j(
        "id" to h.id, "class" to h.stars.toString(), "name" to h.name, "description" to h.description,
        "address" to h.address, "region" to regionJson(region), "country" to countryRemote(StubData.countryOf(h)),
        "photo" to h.photos.first(), "rating" to h.rating, "coordinates" to j("lat" to h.lat, "long" to h.long),
        "category" to h.stars, "isRecommended" to h.isRecommended, "popularity" to h.salesCount / 100.0,
        "alias" to h.alias, "salesCount" to h.salesCount, "reviewsCount" to reviews.size,
        "weightedRating" to h.rating, "bookingReviewsCount" to h.bookingReviewsCount,
        "photos" to h.photos.mapIndexed { i, p -> photoJson(p, i) }, "photosCount" to h.photos.size,
        "videoCount" to h.videoCount, "reviews" to reviews.map { reviewJson(it) },
        "recommendations" to recommendationsJson(h),
        "params" to listOfNotNull(
            j("code" to "stars", "name" to "Category", "value" to "${h.stars}*"),
            h.beachType?.let { j("code" to "beach", "name" to "Beach", "value" to it) },
            h.seaLine?.let { j("code" to "seaLine", "name" to "Line from the sea", "value" to it.toString()) },
            j("code" to "rooms", "name" to "Room types", "value" to h.rooms.size.toString())
        ),
        "beachType" to h.beachType, "seaLine" to h.seaLine, "services" to h.services
    )
}

/** RoomDetailsResponseModel (also the single-room answer of the tour details API). */
fun roomDetails(h: Hotel, r: Room) = j(
    "accommodation" to j("adults" to r.maxAdults, "child" to r.maxChildren, "guests" to r.maxAdults + r.maxChildren),
    "additionalServices" to listOf("Daily cleaning", "Safe"), "area" to r.area,
    "bathAmenities" to listOf("Shower", "Hair dryer"), "beds" to r.beds, "changeOfLinen" to "Every 3 days",
    "cleanupRoom" to "Daily", "description" to "${r.name} of ${h.name}, ${r.area}, ${r.view.lowercase()}.",
    "extraBeds" to if (r.maxChildren > 0) listOf("Extra bed for a child") else emptyList<String>(),
    "floorCover" to listOf("Tiles"), "insideRooms" to listOf("Air conditioning", "TV", "Minibar"),
    "jacuzziLocation" to null, "kitchenEquipment" to null, "location" to "Main building",
    "minibarDescription" to "Water refilled daily", "name" to r.name,
    "photos" to listOf("r${r.id}_1.jpg", "r${r.id}_2.jpg"), "privatePool" to null, "roomService" to "24 hours",
    "services" to listOf(j("id" to "ac", "name" to "Air conditioning", "value" to "yes"), j("id" to "wifi", "name" to "Wi-Fi", "value" to "free")),
    "totalCount" to 20, "view" to r.view
)

fun StubServer.Call.roomLinks(r: Room) = listOf(imageUrl("h/big/r${r.id}_1.jpg"), imageUrl("h/big/r${r.id}_2.jpg"))

/** HttpRoomsResponse: the room of a tour with who it holds. */
fun StubServer.Call.tourRoom(t: Tour) = j(
    "id" to t.room.id, "name" to t.room.name, "photoCount" to 2, "photoLinks" to roomLinks(t.room),
    "accommodation" to j(
        "name" to "${t.tourists.adults} adults" + if (t.tourists.children > 0) " + ${t.tourists.children} children" else "",
        "adults" to t.tourists.adults, "child" to t.tourists.children, "childAges" to t.tourists.childAges,
        "sharing" to false, "withExb" to (t.tourists.children > 0)
    )
)

fun airlineJson(a: Airline) = j("code" to a.code, "name" to a.name, "hasIcon" to true)

fun StubServer.Call.priceJson(kzt: Int) = j("value" to money(kzt).toDouble(), "currency" to currency)

/** The bonuses a signed-in client may spend on a tour: up to a tenth of its price. */
fun StubServer.Call.spendableBonuses(t: Tour): Int {
    val c = client ?: return 0
    return minOf(server.bonusBalance(c), tours.price(t) / 10)
}

fun StubServer.bonusBalance(c: Client): Int =
    c.bonuses.filter { it.isActive }.sumOf { if (it.type == "expense") -it.amount else it.amount }

/** OfferPriceItem / OfferPriceModel. */
fun StubServer.Call.offerPrice(t: Tour): J {
    val price = tours.price(t)
    val full = tours.fullPrice(t) + (state.priceChanges[t.id] ?: 0)
    val people = t.tourists.adults + t.tourists.children
    val spend = spendableBonuses(t)
    return j(
        "forOne" to money(price / people), "forTour" to money(price),
        "withoutDiscountForOne" to money(full / people), "withoutDiscountForTour" to money(full),
        "bonusesForPayment" to money(spend), "forTourWithBonuses" to money(price - spend),
        "forOneWithBonuses" to money((price - spend) / people), "bonuses" to money(tours.bonuses(t))
    )
}

fun includesOf(t: Tour): List<Pair<String, String>> = listOfNotNull(
    "accommodation" to "Accommodation",
    "meal" to t.meal.name,
    if (t.city != null) "flight" to "Return flight" else null,
    if (t.city != null) "transfer" to "Group transfer" else null,
    "insurance" to "Medical insurance"
)

/** TourDetailsResponse: a tour in the older full shape (tour hunter, personal offer). */
fun StubServer.Call.tourDetailsV1(t: Tour): J {
    val country = t.country
    return j(
        "id" to t.id, "offerId" to t.id, "hash" to t.hash, "type" to if (t.city == null) "hotel" else "tour",
        "country" to countryRemote(country), "region" to regionJson(t.region),
        "nights" to t.nights, "totalNights" to t.nights, "nightsOnWay" to 0, "days" to t.nights + 1,
        "totalDays" to t.nights + 1, "checkInDate" to t.date.toString(), "checkOutDate" to t.returnDate.toString(),
        "departDate" to t.date.toString(), "returnDate" to t.returnDate.toString(),
        "departCity" to (t.city?.let { departJson(it) } ?: j("id" to -1, "name" to "")),
        "operator" to j("id" to StubData.OPERATOR_ID.toString(), "name" to StubData.OPERATOR_NAME),
        "isBestPrice" to t.hotel.isRecommended, "isCombined" to false, "surcharges" to emptyList<Any>(),
        "tourist" to j("adults" to t.tourists.adults, "child" to t.tourists.children, "childAges" to t.tourists.childAges),
        "meal" to mealJson(t.meal),
        "room" to j("id" to t.room.id, "name" to t.room.name, "accommodation" to "${t.tourists.adults} adults"),
        "combinedName" to null, "hotel" to j(
            "class" to t.hotel.stars.toString(), "id" to t.hotel.id, "alias" to t.hotel.alias, "name" to t.hotel.name,
            "photo" to t.hotel.photos.first(), "recommendations" to recommendationsJson(t.hotel),
            "isGoodChoice" to t.hotel.isRecommended, "salesCount" to t.hotel.salesCount, "rating" to t.hotel.rating,
            "bookingReviewsCount" to t.hotel.bookingReviewsCount
        ),
        "price" to offerPrice(t), "discountPercent" to t.discount,
        "airlines" to listOfNotNull(t.flight?.airline?.let { airlineJson(it) }),
        "includes" to includesOf(t).map { j("code" to it.first, "name" to it.second) },
        "bookingDocuments" to j("forAdults" to "Passport valid for 6 months", "forChild" to "Birth certificate"),
        "isActual" to tours.isActual(t), "actualInformation" to actualInformation(t),
        "isArriveToAnotherCity" to false, "isAllowBookingByOperator" to true, "isFewPlacesLeft" to (t.hotel.discount >= 10),
        "rooms" to listOf(tourRoom(t)), "priceIncreaseReason" to priceIncreaseReason(t)
    )
}

fun StubServer.Call.actualInformation(t: Tour) =
    if (tours.isActual(t)) "The tour is available" else "The tour is no longer available"

fun StubServer.Call.priceIncreaseReason(t: Tour) =
    state.priceChanges[t.id]?.takeIf { it > 0 }?.let { "The operator raised the price" }

/** TourDetailsResponseV2: a tour as the tour page reads it. */
fun StubServer.Call.tourDetailsV2(t: Tour): J {
    val price = tours.price(t)
    val full = tours.fullPrice(t) + (state.priceChanges[t.id] ?: 0)
    val spend = spendableBonuses(t)
    return j(
        "tourId" to t.id, "hash" to t.hash, "checkOutDate" to t.returnDate.toString(),
        "departDate" to t.date.toString(), "returnDate" to t.returnDate.toString(),
        "nights" to t.nights, "totalNights" to t.nights, "nightsOnWay" to 0,
        "departCity" to t.city?.let { j("name" to it.name, "nameFrom" to it.nameFrom) },
        "isCombined" to false,
        "hotel" to j(
            "id" to t.hotel.id, "name" to t.hotel.name, "category" to t.hotel.stars.toString(),
            "regionName" to t.region.name, "countryName" to t.country.name,
            "photoLink" to imageUrl("h/big/${t.hotel.photos.first()}"), "isGoodChoice" to t.hotel.isRecommended
        ),
        "meal" to j("name" to t.meal.name),
        "tourists" to j("adults" to t.tourists.adults, "child" to t.tourists.children, "childAges" to t.tourists.childAges),
        "room" to j("id" to t.room.id, "name" to t.room.name, "photoCount" to 2, "photoLinks" to roomLinks(t.room)),
        "rooms" to listOf(tourRoom(t)), "isFewPlacesLeft" to (t.hotel.discount >= 10),
        "bonuses" to j("value" to money(tours.bonuses(t)), "currency" to currency),
        "price" to j(
            "forTour" to money(price), "forTourWithBonuses" to money(price - spend), "clientBonuses" to money(spend),
            "currency" to currency, "withoutDiscountForTour" to money(full)
        ),
        "discountPercent" to t.discount,
        "paymentMethods" to listOf(
            j("code" to "card", "name" to "Bank card", "iconLink" to imageUrl("pay/card.png")),
            j("code" to "instalments", "name" to "Instalments", "iconLink" to imageUrl("pay/instalments.png"))
        ),
        "include" to includesOf(t).associate { it.first to j("code" to it.first, "name" to it.second, "description" to it.second) },
        "entryRulesViewUrl" to "${base}info/entry-rules/${t.country.alias}",
        "isActual" to tours.isActual(t), "actualInformation" to actualInformation(t),
        "isAllowBookingByOperator" to true,
        "actionsButton" to j("needWaitFlightsRequest" to (t.city != null), "needWaitServicesRequest" to true),
        "monthlyPaymentRate" to 0.0917, "priceIncreaseReason" to priceIncreaseReason(t),
        "airlines" to listOfNotNull(t.flight?.airline?.let { airlineJson(it) })
    )
}

/** The flight alternatives of a tour: its own flight, then a later one for a markup (KZT). */
val FLIGHT_MARKUPS = listOf(0, 12000)

fun StubServer.Call.flightsOf(t: Tour): List<J> {
    val f = t.flight ?: return emptyList()
    val city = t.city!!
    return FLIGHT_MARKUPS.mapIndexed { alt, markup ->
        fun leg(dir: String, date: LocalDate, from: String, to: String, fromCity: String, toCity: String, dep: String, arr: String): J {
            val depTime = if (alt == 0) dep else shift(dep)
            val arrTime = if (alt == 0) arr else shift(arr)
            val seg = j(
                "aircraft" to "Airbus A321", "airline" to f.airline.name, "airlineCode" to f.airline.code,
                "arrival" to "$date $arrTime", "arrivalAirport" to to, "arrivalCity" to toCity,
                "baggage" to j("value" to "20", "measure" to "kg"), "handLuggage" to j("value" to "8", "measure" to "kg"),
                "luggage" to j("value" to "20", "measure" to "kg"), "baggageNote" to "One bag of 20 kg",
                "departure" to "$date $depTime", "departureAirport" to from, "departureCity" to fromCity,
                "hasAirlineLogo" to true, "id" to "fl$alt-$dir-${t.id}", "number" to if (alt == 0) f.number else f.number.dropLast(1) + (f.number.last().digitToInt() + alt) % 10,
                "ticketClass" to "Economy", "travelTime" to j("hour" to f.hours, "minute" to f.minutes), "type" to dir,
                "transfersNumber" to 0
            )
            // With a change, the leg is two flights through the change city, two hours apart.
            val segs = f.via?.let { (code, viaCity) ->
                listOf(
                    seg + j("arrival" to "$date ${shift(depTime, 2)}", "arrivalAirport" to code, "arrivalCity" to viaCity),
                    seg + j("id" to "fl$alt-$dir-2-${t.id}", "departure" to "$date ${shift(depTime, 4)}", "departureAirport" to code, "departureCity" to viaCity)
                )
            } ?: listOf(seg)
            return j(
                "name" to "${f.airline.name} $fromCity — $toCity", "transfersNumber" to segs.size - 1,
                "transfers" to listOfNotNull(f.via?.let { j("city" to it.second, "durationTime" to j("hour" to 2, "minute" to 0)) }),
                "segments" to segs, "travelTime" to j("hour" to f.hours, "minute" to f.minutes)
            )
        }
        j(
            "forward" to leg("forward", t.date, f.airportFrom, f.airportTo, city.name, f.cityTo, f.outTime, f.outArrival),
            "backward" to leg("backward", t.returnDate, f.airportTo, f.airportFrom, f.cityTo, city.name, f.backTime, f.backArrival),
            "markup" to money(markup), "currency" to currency
        )
    }
}

private fun shift(time: String, hours: Int = 4): String {
    val (h, m) = time.split(":").map { it.toInt() }
    return "%02d:%02d".format((h + hours) % 24, m)
}

fun flightMarkup(flightIds: List<String>): Int =
    flightIds.mapNotNull { Regex("^fl(\\d+)-").find(it)?.groupValues?.get(1)?.toIntOrNull() }
        .maxOfOrNull { FLIGHT_MARKUPS.getOrElse(it) { 0 } } ?: 0

/** The extra services of a tour: insurances, a private transfer and a personal manager, priced per tourist. */
fun tourServices(t: Tour): List<Triple<String, String, Int>> {
    val people = t.tourists.adults + t.tourists.children
    return listOfNotNull(
        Triple("1", "insurance:Medical insurance plus", 3000 * people),
        Triple("2", "insurance:Trip cancellation insurance", 6000 * people),
        if (t.city != null) Triple("pt1", "privateTransfer:Private transfer", 25000) else null,
        Triple("3", "managerSupport:Personal manager", 10000)
    )
}

fun servicesPrice(t: Tour, ids: List<String>) = tourServices(t).filter { it.first in ids }.sumOf { it.third }

fun StubServer.Call.passportJson(p: Passport) = j(
    "id" to p.id, "sex" to p.sex, "secondName" to p.secondName, "firstName" to p.firstName, "birthday" to p.birthday,
    "address" to p.address, "iin" to p.iin, "series" to p.series, "number" to p.number,
    "expirationDate" to p.expirationDate, "issuedDate" to p.issuedDate, "issued" to p.issued,
    "nationality" to p.nationalityId?.let { id -> StubData.nationalities.firstOrNull { it.id == id } }?.let { j("id" to it.id, "name" to it.name) }
)

fun managerJson(base: String) = j(
    "id" to 7, "firstName" to "Dana", "secondName" to "Sadykova", "whatsAppPhone" to "+77013000007",
    "phone" to "+77013000007", "telegram" to "dana_manager", "photoLink" to "${base}fls/avatar/dana.png",
    "welcomeMessage" to "Hello! I am your personal manager."
)

fun StubServer.Call.profileJson(c: Client): J {
    val p = c.profile
    val nat = p.nationalityId?.let { id -> StubData.nationalities.firstOrNull { it.id == id } }
    return j(
        "phone" to p.phone, "email" to p.email, "firstName" to p.firstName, "secondName" to p.secondName,
        "iin" to p.iin, "number" to p.number, "birthday" to p.birthday, "address" to p.address, "sex" to p.sex,
        "series" to p.series, "expirationDate" to p.expirationDate, "issuedDate" to p.issuedDate, "issued" to p.issued,
        "nationality" to nat?.let { j("id" to it.id, "name" to it.name) },
        "payerModel" to if (p.firstName.isNullOrBlank() || p.secondName.isNullOrBlank()) null else j(
            "sex" to if (p.sex == "man") 1 else 2, "secondName" to p.secondName, "firstName" to p.firstName,
            "email" to p.email.orEmpty(), "phone" to p.phone, "iin" to p.iin.orEmpty(), "number" to p.number.orEmpty(),
            "nationalityId" to p.nationalityId, "nationality" to nat?.let { j("id" to it.id, "name" to it.name) }
        ),
        "bonuses" to j("available" to money(server.bonusBalance(c)), "currency" to currency),
        "personalManager" to if (c.packages.isNotEmpty()) managerJson(base) else null,
        "crmCardId" to p.crmCardId
    )
}

/** TourPackageResponse: a reservation with its tour, payments and documents. */
fun StubServer.Call.tourPackageJson(pkg: TourPackage): J {
    val t = Tour.fromId(pkg.tourId)!!
    val total = pkg.totalCost
    val toPay = maxOf(0, total - pkg.paid)
    val prepay = maxOf(0, total * 3 / 10 - pkg.paid)
    val past = t.returnDate.isBefore(state.today())
    val paidInFull = toPay == 0
    val status = when {
        past -> "completed"
        paidInFull -> "document-ready"
        prepay > 0 -> "need-prepayment"
        else -> "need-payment"
    }
    val c = requireClient()
    val bonusesForPayment = minOf(server.bonusBalance(c), toPay / 10)
    val payLink = { part: String -> "${base}payment/${pkg.id}?part=$part" }
    val files = if (paidInFull || past) listOf(
        j("name" to "Voucher", "link" to "${base}docs/${pkg.id}/voucher.pdf", "ext" to "pdf", "type" to j("id" to 1, "name" to "voucher")),
        j("name" to "Air tickets", "link" to "${base}docs/${pkg.id}/tickets.pdf", "ext" to "pdf", "type" to j("id" to 2, "name" to "ticket")),
        j("name" to "Insurance policy", "link" to "${base}docs/${pkg.id}/insurance.pdf", "ext" to "pdf", "type" to j("id" to 3, "name" to "insurance"))
    ) else listOf(
        j("name" to "Contract", "link" to "${base}docs/${pkg.id}/contract.pdf", "ext" to "pdf", "type" to j("id" to 4, "name" to "contract"))
    )
    val hotel = hotelDetails(t.hotel)
    return j(
        "id" to pkg.id, "totalCost" to money(total), "toPay" to money(toPay), "amountForPayment" to money(prepay),
        "amountForFullPayment" to money(toPay), "paid" to money(pkg.paid), "status" to status,
        "isTourConfirmed" to (pkg.paid > 0), "isTotalCostFinal" to true,
        "isReviewAvailable" to (past && !pkg.reviewed), "isShowPriceDetail" to true,
        "fullPaymentLink" to if (toPay > 0) payLink("full") else null,
        "paymentLink" to if (prepay > 0) payLink("prepayment") else null,
        "currentPaymentLink" to if (toPay > 0) payLink(if (prepay > 0) "prepayment" else "full") else null,
        "text" to j(
            "title" to if (paidInFull) "The tour is paid" else "Payment",
            "description" to if (paidInFull) "Your documents are ready." else "Pay the rest before ${t.date.minusDays(3)}.",
            "fullPaymentButton" to "Pay in full", "fullPaymentHint" to "The whole remaining sum",
            "paymentButton" to "Pay the prepayment", "paymentHint" to "30% of the tour price",
            "fullPaymentButtonWithBonuses" to "Pay in full with bonuses", "paymentButtonWithBonuses" to "Pay with bonuses",
            "notAvailableApplyBonusesReason" to if (bonusesForPayment == 0) "No bonuses to apply" else null
        ),
        "tours" to listOf(j(
            "id" to pkg.id * 10 + 1, "isReviewExist" to pkg.reviewed, "checkInDate" to t.date.toString(),
            "checkOutDate" to t.returnDate.toString(), "nights" to t.nights, "days" to t.nights + 1,
            "country" to countryRemote(t.country), "region" to regionJson(t.region),
            "meal" to j("id" to t.meal.id, "name" to t.meal.name, "shortName" to t.meal.short),
            "room" to j("id" to t.room.id, "name" to t.room.name), "hotel" to hotel,
            "includes" to includesOf(t).map { j("code" to it.first, "name" to it.second) }, "nightsOnWay" to 0
        )),
        "flights" to null, "flights2" to flightsOf(t).getOrNull(if (flightMarkup(pkg.flightIds) > 0) 1 else 0),
        "passports" to pkg.passports.map { passportJson(it) },
        "payer" to j(
            "id" to 1, "sex" to ((pkg.payer["sex"] as? Number)?.toInt() ?: 1), "secondName" to pkg.payer["secondName"],
            "firstName" to pkg.payer["firstName"], "middleName" to null, "email" to pkg.payer["email"],
            "phone" to pkg.payer["phone"], "mobilePhone" to (pkg.payer["phone"] ?: c.phone), "iin" to pkg.payer["iin"],
            "passportNumber" to pkg.payer["number"],
            "nationality" to ((pkg.payer["nationalityId"] as? Number)?.toInt()?.let { id -> StubData.nationalities.firstOrNull { it.id == id } }
                ?.let { j("id" to it.id, "name" to it.name) })
        ),
        "files" to files,
        "waitingFiles" to if (paidInFull || past) emptyList() else listOf(j("name" to "Voucher"), j("name" to "Air tickets")),
        "invoices" to if (pkg.paid > 0) listOf(j("id" to pkg.id * 10 + 2, "state" to "paid", "amount" to money(pkg.paid))) else emptyList(),
        "amountForPaymentWithBonuses" to money(maxOf(0, prepay - bonusesForPayment)),
        "amountForFullPaymentWithBonuses" to money(maxOf(0, toPay - bonusesForPayment)),
        "isApplyBonusesAvailable" to (bonusesForPayment > 0 && toPay > 0),
        "availableBonusesForPayment" to j("amount" to money(bonusesForPayment), "currency" to currency),
        "fullPaymentLinkWithBonuses" to if (toPay > 0) payLink("full") + "&bonuses=$bonusesForPayment" else null,
        "paymentLinkWithBonuses" to if (prepay > 0) payLink("prepayment") + "&bonuses=$bonusesForPayment" else null,
        "welcomeMessage" to "Thank you for booking with us!", "manager" to managerJson(base),
        "services" to tourServices(t).filter { it.first in pkg.serviceIds }.map {
            j("name" to it.second.substringAfter(':'), "price" to money(it.third).toDouble(), "currency" to currency)
        },
        "emergencyNumber" to "+77273000099", "emergencyNumberInfo" to "Around the clock during the trip",
        "cashback" to money(tours.bonuses(t)), "isAllowDiscount" to false, "createdAt" to pkg.createdAt,
        "amountForDiscount" to 0, "type" to if (t.city == null) "hotel" else "tour",
        "isAllowExcursions" to !past, "currency" to currency
    )
}
