/*
 * Splits tours into price bands for a smart filter and picks which tours to show for the band the
 * user chose. generatePriceCategories builds bands that grow by a fixed ratio from the minimum
 * price, rounds them, drops bands with no tagged hotel and appends two marker ranges.
 * filterHotelsBySmartFilter pairs tours with tagged hotels and then selects by the chosen range's
 * upper bound, which is either a marker, the open-ended cap 100000000 or an ordinary band.
 * resolveCategoryName turns the same ranges into labels, so ranges must be passed back unchanged
 * for the upper-bound checks to match.
 */
package kz.dalbera.utils.tools

import android.content.Context
import android.util.Range
import kz.dalbera.R
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.roundDown
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.filter.HotelsByTagsResponse
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter
import kz.dalbera.presentation.model.tour.TourModel

object SmartFilterTool {

    /**
     * Result cap applied by filterHotelsBySmartFilter in every mode except one tour per category.
     */
    private const val countOfHotels = 5
    private const val countOfPricesRange = 5
    /**
     * Each band's upper bound is its lower bound raised by this fraction, so bands widen as prices
     * grow.
     */
    const val coefficientOfPricesRange = 0.3

    private const val coefficientOfBestPrice = 0.3

    // Marker range for the item with hotels from all categories
    const val RANGE_TYPE_FIVE_BEST_FROM_ALL_CATEGORY = -2

    // Marker range for the item with one tour (and hotel) from each category
    const val RANGE_TYPE_ONE_TOUR_FROM_CATEGORY = -1

    /**
     * Appends both marker ranges after the given ones; each marker has lower equal to upper, and
     * every consumer here tells them apart by upper alone.
     */
    fun generatePriceCategories(
        availablePrices: List<Range<Int>>
    ): List<Range<Int>> {
        val priceList = availablePrices.toArrayList()
        priceList.add(Range(RANGE_TYPE_ONE_TOUR_FROM_CATEGORY, RANGE_TYPE_ONE_TOUR_FROM_CATEGORY))
        priceList.add(
            Range(
                RANGE_TYPE_FIVE_BEST_FROM_ALL_CATEGORY,
                RANGE_TYPE_FIVE_BEST_FROM_ALL_CATEGORY
            )
        )
        return priceList
    }

    fun generatePriceCategories(
        minTourPrice: Int,
        maxTourPrice: Int,
        countOfRanges: Int = countOfPricesRange,
        hotelsByTags: List<HotelsByTagsResponse>
    ): List<Range<Int>> {
        val priceList = mutableListOf<Range<Int>>()

        var previousPriceValue = 0
        // Runs at most countOfRanges + 1 times. Example with min 100000 and max 200000:
        // 100000-130000, then 130000-169000; the next upper, 219700, exceeds the max, so an open
        // band 169000-100000000 is added and the loop stops.
        for (counter in 0..countOfRanges) {
            // A previous value of 0 marks the first pass, which starts at the minimum tour price;
            // later bands start at the prior band's upper bound.
            val from = if (previousPriceValue == 0) minTourPrice else previousPriceValue
            val to =
                (from + from * coefficientOfPricesRange).toInt()

            if (counter != countOfRanges && to <= maxTourPrice) {
                priceList.add(Range(from, to))
            } else {
                // Last range is open-ended
                priceList.add(Range(from, 100000000))
                break
            }
            previousPriceValue = to
        }

        // The rounding step passed to roundDown depends on the width of the first band. In the
        // example above the width is 30000, so the step is 10000.
        val round = if ((priceList.firstOrNull()?.upper ?: 0) - (priceList.firstOrNull()?.lower ?: 0) > 100_000) {
            100_000
        } else {
            10_000
        }
        return priceList
            .map {
                Range(
                    it.lower.roundDown(round),
                    it.upper.roundDown(round)
                )
            }.filter {
                // A band survives only if some tagged hotel's minTourPrice lies inside it, bounds
                // included; hotels without a price match nothing. The markers are added after this
                // filter, so they are always present.
                hotelsByTags.any { hotel ->
                    val price = hotel.hotelTagResponse?.minTourPrice?.toInt()
                    price != null && price in it.lower..it.upper
                }
            }.toArrayList()
            .also {
                it.add(Range(RANGE_TYPE_ONE_TOUR_FROM_CATEGORY, RANGE_TYPE_ONE_TOUR_FROM_CATEGORY))
                it.add(
                    Range(
                        RANGE_TYPE_FIVE_BEST_FROM_ALL_CATEGORY,
                        RANGE_TYPE_FIVE_BEST_FROM_ALL_CATEGORY
                    )
                )
            }
    }

    fun filterHotelsBySmartFilter(
        tourList: List<TourModel>,
        hotelsByTags: List<HotelsByTagsResponse>,
        appliedSmartFilterPrice: Range<Int>,
        minTourPrice: Int,
        maxTourPrice: Int
    ): List<TourModel> {
        var list = arrayListOf<TourModel>()
        // Bands are rebuilt from the same inputs so that one-per-category grouping uses the bands
        // the user was shown.
        val priceCategories = generatePriceCategories(
            minTourPrice,
            maxTourPrice,
            hotelsByTags = hotelsByTags
        )

        val currentPricesRange = ArrayList<TourModel>()
        // Goes in hotelsByTags order and takes the first tour whose hotelId parses to the hotel's
        // id, writing the hotel's tags onto that tour. Hotels with no such tour are skipped. A
        // null hotel id matches a tour whose hotelId does not parse as an Int.
        hotelsByTags.forEach { hotel ->
            val id = hotel.hotelTagResponse?.id
            tourList.firstOrNull { id == it.hotelId.toIntOrNull() }
                .also { tour ->
                    tour?.smartFilterTags = hotel.tags
                }?.let {
                   currentPricesRange.add(it)
                }
        }

        when (appliedSmartFilterPrice.upper) {
            // Keeps, for each band keyed by its lower bound, the first tour in that order whose
            // price falls inside it. A missing price counts as 0, and marker ranges contain no
            // price of 0 or more.
            RANGE_TYPE_ONE_TOUR_FROM_CATEGORY -> {
                list.addAll(
                    currentPricesRange
                        .fold(HashMap<Int, TourModel>()) { acc, tour ->
                            priceCategories.forEach { range ->
                                if (range.contains(tour.price?.amount?.toInt() ?: 0)) {
                                    if (!acc.containsKey(range.lower)) {
                                        acc[range.lower] = tour
                                    }
                                }
                            }
                            acc
                        }.values
                )
            }
            RANGE_TYPE_FIVE_BEST_FROM_ALL_CATEGORY -> {
                list = currentPricesRange.toArrayList()
            }
            // The open-ended band checks only the lower bound; a missing price becomes -1 and is
            // dropped.
            100_000_000 -> {
                list = currentPricesRange
                    .filter { tour ->
                        (tour.price?.amount?.toInt() ?: -1) >= appliedSmartFilterPrice.lower
                    }.toArrayList()
            }
            else -> {
                // An ordinary band keeps tours whose price lies in it, bounds included.
                list = currentPricesRange
                    .filter { tour ->
                        appliedSmartFilterPrice.contains(tour.price?.amount?.toInt() ?: -1)
                    }.toArrayList()
            }
        }

        // Trims to the first countOfHotels tours, keeping the order set above.
        if (appliedSmartFilterPrice.upper != RANGE_TYPE_ONE_TOUR_FROM_CATEGORY) {
            if (list.size >= countOfHotels) {
                list = list.subList(
                    0, countOfHotels
                ).toArrayList()
            }
        }

        // One-per-category results come out of a HashMap in no set order, so they are sorted by
        // ascending price, with a missing price counted as 0.0.
        if (appliedSmartFilterPrice.upper == RANGE_TYPE_ONE_TOUR_FROM_CATEGORY) {
            if (list.size > 1) {
                list.sortBy { it.price?.amount ?: 0.0 }
            }
        }
        return list.toList()
    }

    /**
     * Builds a label from the upper bound in the same way the filter chooses its mode: markers get
     * fixed strings, the open band gets a "more than" text and other bands get "lower - upper".
     */
    fun resolveCategoryName(range: Range<Int>, context: Context, isOrderHotelFlow: Boolean): String {

        return when (range.upper) {
            RANGE_TYPE_ONE_TOUR_FROM_CATEGORY -> if (isOrderHotelFlow) {
                context.getString(R.string.one_hotel_from_each_category)
            } else {
                context.getString(
                    R.string.one_tour_from_category)
            }

            RANGE_TYPE_FIVE_BEST_FROM_ALL_CATEGORY -> context.getString(
                R.string.three_best_from_category)

            100_000_000 -> {
                context.getString(
                    R.string.more_than_placeholder, range.lower.makePrice(context, "")
                )
            }

            else -> {
                (range.lower.makePrice(context, "")) + " - " + (range.upper.makePrice(context, ""))
            }
        }
    }

    /**
     * Keeps, for each non-null room key, the tour with the lowest price per night, and an earlier
     * tour wins a tie. Example: 300000 for 6 nights gives 50000. A missing night count divides by
     * -1, so the indicator turns negative and beats any positive one.
     */
    fun resolveProfitablePriceMap(
        list: List<TourModel>
    ): Map<String, TourListAdapter.TourWithMeal> {
        val indexToSmallestPriceTour = HashMap<String, TourListAdapter.TourWithMeal>()
        list.forEach { tour ->
            tour.room?.let { roomKey ->
                val bestTourInRoomCategory = indexToSmallestPriceTour[roomKey]
                if (bestTourInRoomCategory == null) {
                    indexToSmallestPriceTour[roomKey] = TourListAdapter.TourWithMeal(
                        tour = tour,
                        mealModel = tour.mealModel
                    ).apply {
                        bestPriceIndicator =
                            ((tour.price?.amount ?: 0.0) / (tour.nights ?: -1))
                    }
                } else {
                    val currentBestPriceInRoomCategory =
                        (tour.price?.amount ?: 0.0) / (tour.nights ?: -1)
                    if (bestTourInRoomCategory.bestPriceIndicator > currentBestPriceInRoomCategory) {
                        indexToSmallestPriceTour[roomKey] =
                            TourListAdapter.TourWithMeal(
                                tour = tour,
                                mealModel = tour.mealModel
                            ).apply {
                                bestPriceIndicator = currentBestPriceInRoomCategory
                            }
                    }
                }
            }
        }
        val roomsCount = indexToSmallestPriceTour.size

        // Sorts rooms by total price rather than per-night price. The sublist spans every entry,
        // and toMap keeps this order.
        return indexToSmallestPriceTour
            .toList()
            .sortedBy {  (_, tour) ->
                tour.tour.price?.amount ?: 0.0
            }.subList(0, roomsCount).toMap()
    }

}
