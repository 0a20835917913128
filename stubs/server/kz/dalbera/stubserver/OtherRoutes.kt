// Stand-in server routes of the smaller APIs: loyalty promo codes (/loyalty/v1/), the CRM callback
// (/crm/v1/), the newer common and mobile APIs (shorts, a single room, recommended hotels, hot offers v2,
// hotel photo links), and the files the app's answers link to: pictures, videos, tour documents,
// the payment page (which records the payment) and information pages.
package kz.dalbera.stubserver

import java.time.LocalDateTime
import java.time.LocalTime

private fun StubServer.codeUses() = state.personalCodeUses

fun tourPackageCode(pkg: TourPackage) = "TOUR${pkg.id}"

internal fun StubServer.otherRoutes() {

    // ---- loyalty

    route("POST", "/loyalty/v1/client-promo-codes/apply") { c ->
        val client = c.requireClient()
        val code = c.json.str("code").orEmpty().trim().uppercase()
        val catalogue = StubData.promoCodes.firstOrNull { it.code == code }
        val owner = state.clients.values.firstOrNull { o -> o.referralCode == code || o.packages.any { tourPackageCode(it) == code } }
        val refuse = { msg: String -> fieldErrors(listOf("code" to msg)) }
        when {
            code.isEmpty() -> refuse("Enter a promo code.")
            catalogue != null && code in client.appliedPromoCodes -> refuse("This promo code has already been used.")
            catalogue != null -> {
                client.appliedPromoCodes += code
                val now = state.now()
                client.bonuses += BonusOperation("receipt", catalogue.amount, catalogue.description, now, now, state.today().plusYears(1).toString())
                ok(j("amount" to c.money(catalogue.amount), "currency" to c.currency))
            }
            owner == null -> refuse("Promo code not found.")
            owner === client -> refuse("You cannot apply your own promo code.")
            code in codeUses() -> refuse("This promo code has already been used.")
            else -> {
                val amount = if (code == owner.referralCode) 5000 else 3000
                val now = state.now()
                codeUses()[code] = (client.profile.firstName ?: "A friend") to now
                client.appliedPromoCodes += code
                client.bonuses += BonusOperation("receipt", amount, "Promo code from a friend", now, now, state.today().plusYears(1).toString())
                owner.bonuses += BonusOperation("receipt", amount, "A friend used your promo code", now, now, state.today().plusYears(1).toString())
                ok(j("amount" to c.money(amount), "currency" to c.currency))
            }
        }
    }
    fun promoJson(c: StubServer.Call, code: String, description: String, amount: Int): J {
        val use = codeUses()[code]
        return j("code" to code, "description" to description, "amount" to c.money(amount), "isUsed" to (use != null),
            "usedClient" to use?.let { j("name" to it.first, "usedAt" to it.second) })
    }
    route("GET", "/loyalty/v1/client-promo-codes/list-for-application-registration") { c ->
        val client = c.requireClient()
        ok(listOf(promoJson(c, client.referralCode, "Share with a friend: 5 000 bonuses to each of you", 5000)))
    }
    route("GET", "/loyalty/v1/client-promo-codes/list-for-tour-packages") { c ->
        ok(c.requireClient().packages.map { promoJson(c, tourPackageCode(it), "A gift for the friends of tour ${it.id}", 3000) })
    }
    route("GET", "/loyalty/v1/client-promo-codes/list-for-tour-package") { c ->
        val id = c.query("id")?.toIntOrNull()
        ok(c.requireClient().packages.filter { it.id == id }.map { promoJson(c, tourPackageCode(it), "A gift for the friends of tour ${it.id}", 3000) })
    }

    // ---- CRM

    route("POST", "/crm/v1/callback/create-assignment") { c ->
        val phone = StubServer.digits(c.json.str("phone"))
        val cityId = c.json.int("cityId")
        if (phone.length < 10) return@route invalid("phone" to "Phone number is invalid.")
        if (cityId !in StubData.managerCallbackCities) return@route invalid("cityId" to "Choose a city.")
        val now = LocalDateTime.now()
        val delayed = now.toLocalTime().let { it.isBefore(LocalTime.of(9, 0)) || it.isAfter(LocalTime.of(20, 0)) }
        val at = if (delayed) now.toLocalDate().plusDays(if (now.hour >= 20) 1 else 0).atTime(9, 15) else now.plusMinutes(15)
        state.callbackRequests += j("phone" to phone, "cityId" to cityId, "place" to c.json.str("place"), "at" to at.format(StubState.DATE_TIME))
        ok(j(
            "contactDate" to at.format(StubState.DATE_TIME), "isDelayed" to delayed,
            "resultDescription" to if (delayed) "A manager will call you in the morning." else "A manager will call you within 15 minutes.",
            "resultMessage" to "Request received", "success" to true
        ))
    }

    // ---- newer common API

    route("GET", "/common/v1/shorts") { c ->
        val cityId = c.query("departureCityId")?.toIntOrNull() ?: 1
        val countryId = c.query("country")?.toIntOrNull()
        val hotels = StubData.hotels.filter { h -> (countryId == null || StubData.countryOf(h).id == countryId) && h.videoCount > 0 }
        val viewed = c.device?.viewedStories.orEmpty()
        val results = hotels.mapNotNull { h ->
            val country = StubData.countryOf(h)
            val t = if (StubData.flight(cityId, country.id) == null) null else tours.find(TourQuery(cityId, country.id, tours.firstDay(),
                tours.firstDay().plusDays(10), 7, 7, Tourists(2, emptyList()), hotels = listOf(h.id))).minByOrNull { tours.price(it) }
            t ?: return@mapNotNull null
            val id = 5000 + h.id
            j(
                "id" to id, "preview" to c.imageUrl("shorts/$id.jpg"), "video" to "${c.base}media/short_$id.mp4",
                "overlay" to j("template" to "hotel", "data" to j(
                    "id" to h.id, "name" to h.name, "stars" to h.stars, "bookingRating" to h.rating, "bookingReviewsCount" to h.bookingReviewsCount,
                    "regionName" to StubData.region(h.regionId)!!.name, "countryCode" to country.code, "countryName" to country.name,
                    "departDate" to t.date.toString(), "returnDate" to t.returnDate.toString(), "nights" to t.nights, "meal" to t.meal.name,
                    "airlines" to listOfNotNull(t.flight?.airline?.let { j("name" to it.name, "code" to it.code) }),
                    "discountPercent" to t.discount, "price" to c.money(tours.price(t)), "oldPrice" to c.money(tours.fullPrice(t)),
                    "adults" to 2, "title" to h.name, "animation" to j("id" to 1 + h.id % 3, "state" to "folded")
                )),
                "isViewed" to (id in viewed), "viewCount" to h.salesCount * 3
            )
        }
        ok(j("total" to results.size, "results" to results))
    }
    route("GET", "/common/v1/hotels/room/(\\d+)") { c ->
        val id = c.groups[0].toInt()
        val hotel = StubData.hotels.firstOrNull { h -> h.rooms.any { it.id == id } } ?: return@route error(404, "Room not found")
        ok(roomDetails(hotel, hotel.rooms.first { it.id == id }))
    }

    // ---- mobile API

    route("POST", "/common/mobile/hotel/recommended") { c ->
        val b = c.json
        val searched = b.str("searchId")?.let { state.searches[it] }
        val list = searched?.tours ?: run {
            val from = parseDay(b.str("dateFrom")) ?: return@route invalid("dateFrom" to "Date from is invalid.")
            tours.find(TourQuery(
                b.int("departCityId"), b.int("countryId"), from, parseDay(b.str("dateTo")) ?: from, b.int("nightsFrom") ?: 7,
                maxOf(b.int("nightsFrom") ?: 7, b.int("nightsTo") ?: 7), Tourists(b.int("adults") ?: 2, b.ints("childAges")),
                regions = b.ints("resorts"), stars = b.ints("stars")
            ))
        }
        val best = tours.cheapestPerHotel(list.filter { it.hotel.isRecommended }, "wrating")
        ok(j("total" to best.size, "hotels" to best.map { t ->
            val h = t.hotel
            j(
                "id" to h.id, "name" to h.name, "photo" to h.photos.first(), "photosCount" to h.photos.size, "stars" to h.stars,
                "rating" to h.rating, "region" to t.region.name, "country" to t.country.name, "salesCount" to h.salesCount,
                "bookingReviewsCount" to h.bookingReviewsCount, "reviewsCount" to c.reviewsOf(h).size,
                "services" to h.services.associateWith { SERVICE_NAMES[it] ?: it }, "seaLine" to h.seaLine, "beachType" to h.beachType,
                "discount" to t.discount, "price" to c.money(tours.price(t)).toDouble(), "adults" to t.tourists.adults,
                "childAges" to t.tourists.childAges
            )
        }))
    }
    route("POST", "/common/mobile/hot-offers") { c ->
        val cityId = c.json.int("departureCityId")
        val countries = c.json.ints("destinationCountriesIds")
        val offers = StubData.hotOffers.filter { (cityId == null || it.departCityId == cityId) && (countries.isEmpty() || it.countryId in countries) }
        val byHotel = offers.flatMap { tours.offerTours(it) }.groupBy { it.hotel.id }
        ok(j(
            "results" to byHotel.values.map { list ->
                val h = list.first().hotel
                j(
                    "id" to h.id, "name" to h.name, "photo" to h.photos.first(), "photosCount" to h.photos.size, "videoCount" to h.videoCount,
                    "stars" to h.stars, "bookingRating" to h.rating, "bookingReviewsCount" to h.bookingReviewsCount,
                    "region" to StubData.region(h.regionId)!!.name, "country" to StubData.countryOf(h).name, "seaLine" to h.seaLine,
                    "beachType" to h.beachType, "aquaPark" to ("aquapark" in h.services),
                    "tours" to list.sortedBy { tours.price(it) }.map { t ->
                        j("departDate" to t.date.toString(), "returnDate" to t.returnDate.toString(), "nights" to t.nights, "meal" to t.meal.name,
                            "airlines" to listOfNotNull(t.flight?.airline?.let { j("name" to it.name, "code" to it.code) }),
                            "discountPercent" to t.discount, "price" to c.money(tours.price(t)), "oldPrice" to c.money(tours.fullPrice(t)),
                            "adults" to t.tourists.adults)
                    }
                )
            },
            "total" to byHotel.size, "ttl" to state.hotOffersTtlSeconds.toString()
        ))
    }
    route("GET", "/common/mobile/hot-offers/filters") { c ->
        val min = { offers: List<HotOffer> -> offers.flatMap { tours.offerTours(it) }.minOfOrNull { tours.price(it) }?.let { c.money(it) } }
        ok(j(
            "departureCities" to StubData.departCities.filter { city -> StubData.hotOffers.any { it.departCityId == city.id } }.map {
                j("id" to it.id, "name" to it.name, "nameFrom" to it.nameFrom, "countryCode" to "KZ", "countryName" to "Kazakhstan")
            },
            "destinationCountries" to StubData.hotOffers.map { it.countryId }.distinct().map { id ->
                val co = StubData.country(id)!!
                val offers = StubData.hotOffers.filter { it.countryId == id }
                j("id" to co.id, "name" to co.name, "code" to co.code, "toursCount" to offers.sumOf { tours.offerTours(it).size }, "tourMinPrice" to min(offers))
            },
            "directions" to StubData.hotOffers.groupBy { it.departCityId to it.countryId }.map { (k, offers) ->
                j("departureCityId" to k.first, "destinationCountryId" to k.second, "toursCount" to offers.sumOf { tours.offerTours(it).size }, "tourMinPrice" to min(offers))
            }
        ))
    }
    route("GET", "/common/mobile/hotel/photos/(\\d+)") { c ->
        val h = c.hotelParam(c.groups[0].toInt())
        val offset = c.query("offset")?.toIntOrNull() ?: 0
        val limit = c.query("limit")?.toIntOrNull() ?: h.photos.size
        ok(j("photos" to h.photos.drop(offset).take(limit).map { c.imageUrl("h/big/$it") }))
    }

    // ---- files the answers link to

    route("GET", "/(img|fls)/(.+)") { c -> raw("image/png", png(c.groups[1])) }
    // Every video path gets the same 64 zero bytes labelled video/mp4, which is not a playable MP4
    // file, so the app receives no real footage from this stub.
    route("GET", "/media/(.+)") { _ -> raw("video/mp4", ByteArray(64)) }
    route("GET", "/docs/(\\d+)/(.+)") { c ->
        val name = c.groups[1].substringBefore('.')
        val text = "Tour package ${c.groups[0]}: $name"
        // Every document under /docs is this one hand-built, single-page PDF. Its only text is the
        // package number and the file name without its extension, so /docs/12/voucher.pdf shows
        // "Tour package 12: voucher". The stream Length adds 31 to the text length: 30 characters
        // of drawing operators around the text plus the newline before endstream.
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n" +
            "4 0 obj<</Length ${text.length + 31}>>stream\nBT /F1 12 Tf 10 50 Td ($text) Tj ET\nendstream endobj\n" +
            "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
        raw("application/pdf", pdf.toByteArray())
    }
    fun packageById(id: Int) = state.clients.values.flatMap { cl -> cl.packages.map { cl to it } }.firstOrNull { it.second.id == id }
    route("GET", "/payment/(\\d+)") { c ->
        val (_, pkg) = packageById(c.groups[0].toInt()) ?: return@route error(404, "Tour package not found")
        val part = c.query("part") ?: "full"
        val bonuses = c.query("bonuses") ?: "0"
        raw("text/html; charset=utf-8", ("<html><body><h1>Payment for tour package ${pkg.id}</h1>" +
            "<p>Total ${pkg.totalCost} KZT, paid ${pkg.paid} KZT.</p>" +
            "<a id=\"pay\" href=\"/payment/${pkg.id}/pay?part=$part&bonuses=$bonuses\">Pay</a> " +
            "<a id=\"cancel\" href=\"/payment/${pkg.id}/result?success=false&message=Payment+cancelled\">Cancel</a></body></html>").toByteArray())
    }
    // The Pay link changes the stored package at once, and no card or payment service is involved.
    // Bonuses are capped by the client's balance and by the amount still owed. Part "prepayment"
    // raises paid to at least 30 percent of the total, so a 300000 total gives 90000; any other
    // part pays the full total. The route then redirects to the success result page.
    route("GET", "/payment/(\\d+)/pay") { c ->
        val (client, pkg) = packageById(c.groups[0].toInt()) ?: return@route error(404, "Tour package not found")
        val bonuses = minOf(c.query("bonuses")?.toIntOrNull() ?: 0, bonusBalance(client), pkg.totalCost - pkg.paid)
        val target = if (c.query("part") == "prepayment") maxOf(pkg.paid, pkg.totalCost * 3 / 10) else pkg.totalCost
        if (bonuses > 0) {
            val now = state.now()
            client.bonuses += BonusOperation("expense", bonuses, "Paid for tour package ${pkg.id}", now, now, "")
        }
        pkg.paid = maxOf(pkg.paid, target)
        okhttp3.mockwebserver.MockResponse().setResponseCode(302).setHeader("Location", "/payment/${pkg.id}/result?success=true")
    }
    route("GET", "/payment/(\\d+)/result") { c ->
        val success = c.query("success") == "true"
        raw("text/html; charset=utf-8", "<html><body><h1>${if (success) "Payment done" else "Payment failed"}</h1></body></html>".toByteArray())
    }
    route("GET", "/info/(.+)") { c ->
        raw("text/html; charset=utf-8", "<html><body><h1>${c.groups[0].replace('/', ' ')}</h1><p>Information page of the stand-in server.</p></body></html>".toByteArray())
    }
}
