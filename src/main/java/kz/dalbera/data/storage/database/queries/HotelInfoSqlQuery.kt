/*
 * Builds Room SimpleSQLiteQuery objects over the tour, hotel and meal tables by joining a fixed
 * SELECT prefix, a WHERE clause made from optional filters, an optional GROUP BY and an ORDER BY
 * suffix picked from SortType. Each public method makes its own local StringBuilder, so the class
 * keeps no state between calls and the methods can be called in any order. A single hotel id goes
 * in as a bind argument for the "?" placeholder. Id lists and filter set values are written
 * straight into the SQL text, with string values wrapped in single quotes and any inner quotes
 * doubled.
 */
package kz.dalbera.data.storage.database.queries

import androidx.sqlite.db.SimpleSQLiteQuery
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel

class HotelInfoSqlQuery {

    companion object {
        /**
         * Selects only the airlines column and is used by airlinesFilterQuery, so its rows carry
         * no other tour fields.
         */
        private const val MAIN_QUERY_AIRLINES = "SELECT airlines FROM TourDataEntity"
        private const val MAIN_QUERY_TOUR = "SELECT * FROM TourDataEntity"
        /**
         * Joins each tour to its hotel and selects MIN(priceValue) next to every column. With the
         * GROUP BY that the hotel methods append, SQLite returns one row per hotel and isCombined
         * pair, and takes the bare columns from the row holding that minimum price.
         */
        private const val MAIN_QUERY_HOTEL =
            "SELECT DISTINCT *, MIN(priceValue) FROM TourDataEntity INNER JOIN HotelDataEntity ON TourDataEntity.hotelId = HotelDataEntity.hotelId"
    }

    /**
     * Maps a SortType to an ORDER BY suffix for the joined hotel query, and null gives an empty
     * suffix. The trailing name or review keys break ties so that rows with equal primary values
     * keep a fixed order, and RATING_REVIEW and PRICE_QUALITY share one ordering.
     */
    private fun sortHotelData(sortType: SortType?): String {
        var str = ""
        if (sortType != null) {
            str = when (sortType) {
                SortType.CHIP -> " ORDER BY priceValue ASC, name ASC"
                SortType.RATING_REVIEW, SortType.PRICE_QUALITY-> " ORDER BY weightedRating DESC"
                SortType.RATING -> " ORDER BY rating DESC, reviewsCount DESC, name ASC"
                SortType.POPULARITY -> " ORDER BY salesCount DESC, name ASC"
            }
        }
        return str
    }

    /**
     * For tour lists only CHIP produces an ordering, cheapest first. Every other sort type, and
     * null, leaves the suffix empty, so the rows come back in whatever order SQLite returns them.
     */
    private fun sortTourData(sortType: SortType?): String {
        var str = ""
        if (sortType != null) {
            str = when (sortType) {
                SortType.CHIP -> " ORDER BY priceValue ASC"
                else -> ""
            }
        }
        return str
    }

    /**
     * Lists all tours of one hotel, and the ORDER BY is appended last so it follows every WHERE
     * condition. For example, hotelId "h1", isCombined 1 and CHIP give SELECT * FROM
     * TourDataEntity WHERE hotelId = ? AND isCombined is "1" ORDER BY priceValue ASC, with bind
     * args ["h1"].
     */
    fun tourQuery(
        hotelId: String,
        sortType: SortType = SortType.CHIP,
        isCombined: Int?
    ): SimpleSQLiteQuery {

        val request = StringBuilder()
        request.append(MAIN_QUERY_TOUR)
        val sort = sortTourData(sortType)
        request.append(" WHERE ")
        // the hotel id is passed as a bind argument
        request.append("hotelId = ?")
        if (isCombined != null) {
            request.append(" AND ")
            request.append("""isCombined is "$isCombined"""")
        }
        request.append(sort)

        val query = SimpleSQLiteQuery(request.toString(), arrayOf<Any>(hotelId))
        // The builder is local, so clearing it only drops text that toString has already copied
        // into the query.
        request.clear()

        return query
    }

    /**
     * Writes the hotel ids into an IN list as quoted literals and passes no bind args. For
     * example, ids ["a", "o'b"] become hotelId IN ('a', 'o''b').
     */
    fun tourMultipleHotelQuery(
        hotelsId: List<String>,
        sortType: SortType = SortType.CHIP,
        isCombined: Int?
    ): SimpleSQLiteQuery {

        val request = StringBuilder()
        request.append(MAIN_QUERY_TOUR)
        val sort = sortTourData(sortType)
        request.append(" WHERE ")
        request.append("""hotelId IN (${hotelsId.joinToString { "'${it.replace("'", "''")}'" }})""")
        if (isCombined != null) {
            request.append(" AND ")
            request.append("""isCombined is "$isCombined"""")
        }
        request.append(sort)

        val query = SimpleSQLiteQuery(request.toString())
        request.clear()

        return query
    }

    /**
     * Adds the nights and meal filters only when their sets are non-empty, joining every condition
     * with AND. Both strings are built up front but only used inside those checks. nightsSet {7,
     * 10} gives nights IN (7, 10), and mealsIdSet {" BB", "AI"} is trimmed and quoted to mealId IN
     * ('BB', 'AI').
     */
    fun tourFilterMultipleHotelQuery(
        hotelsId: List<String>,
        filterResultModel: FilterResultModel,
        sortType: SortType = SortType.CHIP,
        isCombined: Int? = null
    ): SimpleSQLiteQuery {
        val request = StringBuilder()
        request.append(MAIN_QUERY_TOUR)
        val sort = sortTourData(sortType)

        val nights = "nights IN (${filterResultModel.nightsSet.joinToString()})"
        val meals =
            "mealId IN (${
                filterResultModel.mealsIdSet.joinToString(prefix = "'", postfix = "'", separator = "', '" ){
                    it.trim().replace("'", "''")
                }
            })"

        request.append(" WHERE ")
        request.append("""hotelId IN (${hotelsId.joinToString { "'${it.replace("'", "''")}'" }})""")

        if(isCombined != null) {
            request.append(" AND ")
            request.append("""isCombined is "$isCombined"""")
        }

        if (filterResultModel.nightsSet.isNotEmpty()) {
            request.append(" AND ")
            request.append(nights)
        }

        if(filterResultModel.mealsIdSet.isNotEmpty()){
            request.append(" AND ")
            request.append(meals)
        }

        if(isCombined != null) {
            request.append(" AND ")
            request.append("""isCombined is ${isCombined}""")
        }

        request.append(sort)

        val query = SimpleSQLiteQuery(request.toString())
        request.clear()
        return query
    }

    /**
     * Works like tourFilterMultipleHotelQuery but for one hotel, whose id is bound to the single
     * "?" instead of being written into the text.
     */
    fun tourFilterQuery(
        hotelId: String,
        filterResultModel: FilterResultModel,
        sortType: SortType = SortType.CHIP,
        isCombined: Int? = null
    ): SimpleSQLiteQuery {
        val request = StringBuilder()
        request.append(MAIN_QUERY_TOUR)
        val sort = sortTourData(sortType)

        val nights = "nights IN (${filterResultModel.nightsSet.joinToString()})"
        val meals =
            "mealId IN (${
                filterResultModel.mealsIdSet.joinToString(prefix = "'", postfix = "'", separator = "', '" ){
                    it.trim().replace("'", "''")
                }
            })"

        request.append(" WHERE ")
        request.append("hotelId = ?")

        if(isCombined != null) {
            request.append(" AND ")
            request.append("""isCombined is "$isCombined"""")
        }

        if (filterResultModel.nightsSet.isNotEmpty()) {
            request.append(" AND ")
            request.append(nights)
        }

        if(filterResultModel.mealsIdSet.isNotEmpty()){
            request.append(" AND ")
            request.append(meals)
        }

        if(isCombined != null) {
            request.append(" AND ")
            request.append("""isCombined is ${isCombined}""")
        }

        request.append(sort)

        val query = SimpleSQLiteQuery(request.toString(), arrayOf<Any>(hotelId))
        request.clear()
        return query
    }

    /**
     * Returns only airline values for one hotel. When filterResultModel is null, hotelId = ? is
     * the only condition. The nights and meals strings use safe calls so they can be built before
     * that null check, but they are appended only inside the non-null branch.
     */
    fun airlinesFilterQuery(
        hotelId: String,
        filterResultModel: FilterResultModel?,
        isCombined: Int? = null
    ): SimpleSQLiteQuery {
        val request = StringBuilder()
        request.append(MAIN_QUERY_AIRLINES)

        val nights = "nights IN (${filterResultModel?.nightsSet?.joinToString()})"
        val meals =
            "mealId IN (${
                filterResultModel?.mealsIdSet?.joinToString(prefix = "'", postfix = "'", separator = "', '" ){
                    it.trim().replace("'", "''")
                }
            })"

        request.append(" WHERE ")
        request.append("hotelId = ?")

        if (filterResultModel != null) {
            // Here the quoted isCombined condition is added only for a non-null, non-zero value.
            if(isCombined != null && isCombined != 0) {
                request.append(" AND ")
                request.append("""isCombined is "$isCombined"""")
            }

            if (filterResultModel.nightsSet.isNotEmpty()) {
                request.append(" AND ")
                request.append(nights)
            }

            if(filterResultModel.mealsIdSet.isNotEmpty()){
                request.append(" AND ")
                request.append(meals)
            }

            if(isCombined != null) {
                request.append(" AND ")
                request.append("""isCombined is ${isCombined}""")
            }
        }

        val query = SimpleSQLiteQuery(request.toString(), arrayOf<Any>(hotelId))
        request.clear()
        return query
    }

    /**
     * With a null hotelId there is no WHERE clause and no bind args, so every hotel is returned.
     * Grouping by hotel and isCombined means one hotel can appear twice, once for each isCombined
     * value, and the sort suffix goes after GROUP BY as SQL requires.
     */
    fun hotelQuery(
        sortType: SortType? = null,
        hotelId: String? = null
    ): SimpleSQLiteQuery {

        val request = StringBuilder()
        val sort = sortHotelData(sortType)

        request.append(MAIN_QUERY_HOTEL)

        if (hotelId != null) {
            request.append(" WHERE TourDataEntity.hotelId = ?")
        }

        request.append(" GROUP BY TourDataEntity.hotelId, TourDataEntity.isCombined")

        request.append(sort)
        // The let call yields a null args array when no hotel id was given, matching the missing
        // placeholder.
        val query = SimpleSQLiteQuery(request.toString(), hotelId?.let { arrayOf<Any>(it) })
        request.clear()
        return query
    }

    /**
     * Builds the WHERE clause step by step. Before each condition, a check for " WHERE " in the
     * text so far decides between opening the clause and adding AND. A category of -1 means no
     * category filter.
     */
    fun hotelFilterQuery(
        filterResultModel: FilterResultModel,
        sortType: SortType? = null
    ): SimpleSQLiteQuery {
        val str = StringBuilder()
        val sort = sortHotelData(sortType)

        val category = "category IN (${filterResultModel.category}) "
        val stars = "starsNumber IN (${filterResultModel.starsSet.joinToString()})"
        val hotelClass =
            "hotelClass IN (${
                filterResultModel.hotelClassSet.joinToString(
                    separator = "', '",
                    prefix = "'",
                    postfix = "'"
                )
            })"
        val nights = "nights IN (${filterResultModel.nightsSet.joinToString()})"
        val meals =
            "mealId IN (${
                filterResultModel.mealsIdSet.joinToString(prefix = "'", postfix = "'", separator = "', '" ){
                    it.trim().replace("'", "''")
                }
            })"
        val country = "regionId IN (${filterResultModel.regionsIdSet.joinToString()})"
        val city = "tempRegionId IN (${filterResultModel.tempRegionIdSet.joinToString()})"
        val beachType =
            "beachType IN (${
                filterResultModel.beachTypeSet.joinToString(prefix = "'", postfix = "'", separator = "', '") {
                    it.trim().replace("'", "''")
                }
            })"
        val seaLineType = "seaLine IN (${filterResultModel.seaLineSet.joinToString()})"
        // lowest selected rating is the threshold
        val rating =
            "rating >= ${filterResultModel.ratingSet.minByOrNull { it.toInt() }}"

        // Both price bounds are inclusive.
        val price = "priceValue >= ${filterResultModel.minPrice} AND priceValue <= ${filterResultModel.maxPrice}"

        str.append(MAIN_QUERY_HOTEL)
        if (filterResultModel.category != -1) {
            str.append(" WHERE ")
            str.append(category)
        }

        // stars and hotel class are combined with OR inside parentheses when both are set
        if (filterResultModel.starsSet.isNotEmpty()) {
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else {
                str.append(" AND ")
            }

            // The opening parenthesis is written only when a hotel-class condition will follow, so
            // that the OR below stays inside the group.
            if (filterResultModel.hotelClassSet.isNotEmpty()) {
                str.append("(")
            }

            str.append(stars)
        }

        if (filterResultModel.hotelClassSet.isNotEmpty()) {
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else {
                // The stars text is present only when the stars block ran, and then OR is used.
                // starsSet {4, 5} with hotelClassSet {"A"} gives (starsNumber IN (4, 5) OR
                // hotelClass IN ('A')).
                if(str.contains(stars)){
                    str.append(" OR ")
                } else {
                    str.append(" AND ")
                }
            }

            str.append(hotelClass)

            if (filterResultModel.starsSet.isNotEmpty()) {
                str.append(")")
            }
        }

        // The price condition is always appended, so from here on the WHERE clause exists and each
        // later condition is joined with AND.
        if (!str.contains(" WHERE ")) {
            str.append(" WHERE ")
        } else {
            str.append(" AND ")
        }

        str.append(price)

        if(filterResultModel.beachTypeSet.isNotEmpty()){
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else {
                str.append(" AND ")
            }
            str.append(beachType)
        }

        if(filterResultModel.seaLineSet.isNotEmpty()){
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else {
                str.append(" AND ")
            }
            str.append(seaLineType)
        }

        if (filterResultModel.ratingSet.isNotEmpty()) {
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else {
                str.append(" AND ")
            }

            str.append(rating)
        }

        if (filterResultModel.nightsSet.isNotEmpty()) {
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else {
                str.append(" AND ")
            }
            str.append(nights)
        }

        if (filterResultModel.mealsIdSet.isNotEmpty()) {
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else {
                str.append(" AND ")
            }
            str.append(meals)
        }
        if (filterResultModel.regionsIdSet.isNotEmpty()) {
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else {
                str.append(" AND ")
            }
            // Regions and temp regions are grouped the same way as stars and class. regionsIdSet
            // {1} with tempRegionIdSet {5} gives (regionId IN (1) OR tempRegionId IN (5)).
            if (filterResultModel.tempRegionIdSet.isNotEmpty()) {
                str.append("(")
            }
            str.append(country)
        }
        if (filterResultModel.tempRegionIdSet.isNotEmpty()) {
            if (!str.contains(" WHERE ")) {
                str.append(" WHERE ")
            } else if (filterResultModel.regionsIdSet.isNotEmpty()) {
                str.append(" OR ")
            } else {
                str.append(" AND ")
            }
            str.append(city)
            if (filterResultModel.regionsIdSet.isNotEmpty()) {
                str.append(")")
            }
        }

        // GROUP BY comes after every WHERE condition, and the sort suffix follows it, matching SQL
        // clause order.
        str.append(" GROUP BY TourDataEntity.hotelId, TourDataEntity.isCombined")

        str.append(sort)
        val query = SimpleSQLiteQuery(str.toString())
        str.clear()
        return query
    }

    /**
     * Trims each meal id, doubles inner quotes and orders the rows by id. ["BB", "HB"] gives
     * SELECT * FROM MealEntity WHERE id IN ('BB', 'HB') ORDER BY id.
     */
    fun mealsRequest(mealsIds: List<String>): SimpleSQLiteQuery{
        val mealsString = "(" + mealsIds.joinToString (prefix = "'", postfix = "'", separator = "', '" ){
            it.trim().replace("'", "''")
        } + ")"
        val query = "SELECT * FROM MealEntity WHERE id IN $mealsString ORDER BY id"

        return SimpleSQLiteQuery(query)
    }
}
