/*
 * Decides once for each short element which overlay labels the card shows (hot badge, discount,
 * views, stars, hotel name, price, country, filters), saves that choice by block and position, and
 * writes it to the card's view binding. setupUi is the entry point: it reuses a saved
 * ShortElementUiSetupData when one exists for the block and position, optionally refreshing its
 * data-driven fields, and otherwise calls initialSetup to roll a new random layout. Two maps hold
 * the per-block state: the saved layouts, and a shuffled boolean template that picks which
 * positions use the API hotel name. Entries already saved for a block limit the rolls, so the hot
 * badge and the stars label each appear on at most one element per block.
 */
package kz.dalbera.hotels_listing.presentation.tool

import android.view.View
import kotlin.random.Random
import kz.dalbera.common.util.HotelStarsResolver
import kz.dalbera.common.util.PricePrettier
import kz.dalbera.common.util.TextToEmojiConverter
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel
import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.ShortOverlayDataModel
import kz.dalbera.hotels_listing.R
import kz.dalbera.hotels_listing.databinding.ElementHotelsListingShortsImageHolderBinding

class ShortsItemsUiRandomizer(
    private val textToEmojiConverter: TextToEmojiConverter,
    private val hotelStarsResolver: HotelStarsResolver,
    private val currencyTool: CurrencyTool,
    private val pricePrettier: PricePrettier
) {

    /**
     * Each Pair holds a visibility flag and the text to show. hotelNameData adds a middle flag
     * that is true when the text is the API hotel name rather than the title. On the first roll
     * the text is "" whenever the flag is false.
     */
    data class ShortElementUiSetupData(
        val blockNumber: Int,
        val posInsideBlock: Int,
        val isHotIndicatorVisible: Boolean,
        val discountData: Pair<Boolean, String>,
        val numOfViewsData: Pair<Boolean, String>,
        val hotelStarsData: Pair<Boolean, String>,
        val hotelNameData: Triple<Boolean, Boolean, String>,
        val priceData: Pair<Boolean, String>,
        val countryData: Pair<Boolean, String>,
        val filtersData: Pair<Boolean, String>,
    )

    private companion object {

        /**
         * The template has two true and two false entries, so after shuffling exactly two of
         * positions 1 to 4 in a block get the API hotel name. Positions outside that range get
         * null from getOrNull and count as false.
         */
        val randomizerTemplate = listOf(
            true, false, true, false
        )
    }

    /**
     * Saved layouts keyed by block number; a block's list holds one entry for each position set up
     * so far.
     */
    private val shortsUiSetupData = mutableMapOf<Int, List<ShortElementUiSetupData>>()
    /**
     * A shuffled copy of randomizerTemplate for each block number. It is created by the block's
     * first initialSetup and read again by later positions and by refreshChangedFields.
     */
    private val shortsUiSetupDataShuffleArray = mutableMapOf<Int, List<Boolean>>()


    /**
     * Builds or restores the UI state for a short element at a given position.
     *
     * - Includes the logic for showing or hiding the "hot" indicator:
     *   it must not appear on both elements (or more) within a block.
     *
     * - The composition and data display structure must also remain stable:
     *   initially random, but subsequently identical.
     *
     * - Any change in displayed data will automatically update the UI.
     *   For example, if new information arrives from the API (the hotel name appears or disappears),
     *   the UI will update accordingly.
     *   However, the data display logic stays the same.
     */
    context(ElementHotelsListingShortsImageHolderBinding)
    fun setupUi(
        blockNumber: Int,
        posInsideBlock: Int,
        data: ShortDataResponseModel,
        isOnlyRefresh: Boolean
    ): ShortElementUiSetupData {
        val binding = this@ElementHotelsListingShortsImageHolderBinding
        val result = shortsUiSetupData[blockNumber]?.let { savedData ->
            savedData.firstOrNull { it.posInsideBlock == posInsideBlock }?.let {
                // With isOnlyRefresh the earlier random choices stay, but fields driven by the new
                // data are recomputed. The saved list entry is then swapped by identity, so the
                // next call sees the refreshed values.
                if (isOnlyRefresh) {
                    refreshChangedFields(binding, it, data).also { refreshed ->
                        shortsUiSetupData[blockNumber] = savedData.map { saved ->
                            if (saved === it) refreshed else saved
                        }
                    }
                } else it
            }?.also {
                // The layout is written to the binding on every call, whether it was reused as is
                // or refreshed.
                setupWithSavedUiData(binding, it)
            }
        }

        // A null result means this block has no entry for this position, so a new random layout is
        // rolled, saved and applied.
        return result ?: initialSetup(binding, blockNumber, posInsideBlock, data)
    }

    private fun initialSetup(
        binding: ElementHotelsListingShortsImageHolderBinding,
        blockNumber: Int,
        posInsideBlock: Int,
        data: ShortDataResponseModel
    ): ShortElementUiSetupData {
        val dataOverlay = data.overlay.data

        // The template is shuffled only for the block's first element; later positions read the
        // same array, so the two API-name slots are shared across the block.
        val randomizerArray = shortsUiSetupDataShuffleArray[blockNumber] ?: randomizerTemplate.shuffled().also {
            shortsUiSetupDataShuffleArray[blockNumber] = it
        }

        val uiData = (shortsUiSetupData[blockNumber]?.toMutableSet() ?: mutableSetOf())

        // The hot badge may be rolled only when no saved sibling in the block shows it, and even
        // then it depends on a coin flip.
        val hotIndicatorRule = !uiData.any { it.isHotIndicatorVisible }

        val isHotIndicatorVisible = if (hotIndicatorRule) {
            Random.nextBoolean()
        } else false

        // The discount depends on the badge: on a first roll, getDiscountData never shows a
        // discount when the badge is visible.
        val discountData = getDiscountData(isHotIndicatorVisible, dataOverlay)

        val viewsNumberData = getNumberOfViewsData(data)

        // Stars show only when the value is non-null, no sibling shows stars, and a coin flip
        // succeeds.
        val hotelStarsData = dataOverlay.hotelStars?.let { hotelStarsNumber ->
            if(!uiData.any { it.hotelStarsData.first } && Random.nextBoolean()) Pair(true, hotelStarsNumber.toString())
            else Pair(false, "")
        } ?: Pair (false, "")

        // posInsideBlock is read as 1-based, so position 1 reads index 0. For example, a shuffled
        // [false, true, true, false] gives API names at positions 2 and 3.
        val isShowHotelTitleFromApi = randomizerArray.getOrNull(posInsideBlock - 1) == true
        val hotelNameData = getHotelNameData(dataOverlay, isShowHotelTitleFromApi)

        val priceData = getPriceData(binding, dataOverlay)

        // The country label is always shown when a country name is present, using the text from
        // the emoji converter.
        val countryData = dataOverlay.countryName?.let {
            Pair(true, textToEmojiConverter.getCountryNameWithEmojiFlagText(it, dataOverlay.countryCode, true))
        } ?: Pair(false, "")

        val filtersData = getFiltersData(binding, dataOverlay)

        val result = ShortElementUiSetupData(
            blockNumber = blockNumber,
            posInsideBlock = posInsideBlock,
            isHotIndicatorVisible = isHotIndicatorVisible,
            discountData = discountData,
            numOfViewsData = viewsNumberData,
            hotelStarsData = hotelStarsData,
            hotelNameData = hotelNameData,
            priceData = priceData,
            countryData = countryData,
            filtersData = filtersData
        )

        // The new entry is added to a set copy of the block's entries, and that copy is written
        // back as the block's saved list.
        uiData.add(result)
        shortsUiSetupData[blockNumber] = uiData.toList()

        setupWithSavedUiData(binding, result)
        return result
    }

    /**
     * Every view's visibility is set, but its text is set only when it is visible, so a hidden
     * view keeps whatever text it had before.
     */
    private fun setupWithSavedUiData(
        binding: ElementHotelsListingShortsImageHolderBinding,
        savedSetupData: ShortElementUiSetupData
    ) {
        binding.tvShortIsHotIndicator.visibility = if (savedSetupData.isHotIndicatorVisible) {
            View.VISIBLE
        } else View.GONE

        savedSetupData.discountData.let {
            binding.tvShortDiscountPercent.visibility = if (it.first) {
                View.VISIBLE
            } else View.GONE

            if (it.first) binding.tvShortDiscountPercent.text = it.second
        }

        savedSetupData.numOfViewsData.let {
            binding.tvShortViewsNumber.visibility = if (it.first) {
                View.VISIBLE
            } else View.GONE

            if (it.first) binding.tvShortViewsNumber.text = it.second
        }

        savedSetupData.hotelStarsData.let {
            binding.containerShortHotelStars.visibility = if (it.first){
                View.VISIBLE
            } else View.GONE

            // Star drawing is handed to the resolver with the saved count string, for example "4".
            if (it.first) hotelStarsResolver.getHotelStars(binding.ivHotelStars, null, it.second)
        }

        savedSetupData.hotelNameData.let {
            binding.tvShortHotelName.visibility = if (it.first) {
                View.VISIBLE
            } else View.GONE

            if (it.first) binding.tvShortHotelName.text = it.third
        }

        savedSetupData.priceData.let {
            binding.tvShortPrice.visibility = if (it.first) {
                View.VISIBLE
            } else View.GONE

            if (it.first) binding.tvShortPrice.text = it.second
        }

        savedSetupData.countryData.let {
            binding.tvShortCountry.visibility = if (it.first) {
                View.VISIBLE
            } else View.GONE

            if (it.first) binding.tvShortCountry.text = it.second
        }

        savedSetupData.filtersData.let {
            binding.tvShortFilters.visibility = if (it.first) {
                View.VISIBLE
            } else View.GONE

            if (it.first) binding.tvShortFilters.text = it.second
        }
    }

    /**
     * Keeps the saved hot badge, stars and country, and recomputes only discount, views, hotel
     * name, price and filters from the new data. All of these except the hotel name receive the
     * old pair, so their earlier visibility choices carry over; the hotel name is rebuilt from the
     * block's template and can appear or disappear with the data.
     */
    private fun refreshChangedFields(
        binding: ElementHotelsListingShortsImageHolderBinding,
        oldSetupData: ShortElementUiSetupData,
        newShortData: ShortDataResponseModel
    ): ShortElementUiSetupData {
        val data = newShortData.overlay.data
        // The API-name choice comes from the block's saved shuffled template, so it holds even
        // when the API name was missing before.
        val isShowHotelTitleFromApi = shortsUiSetupDataShuffleArray[oldSetupData.blockNumber]
            ?.getOrNull(oldSetupData.posInsideBlock - 1) == true
        val hotelNameData = getHotelNameData(data, isShowHotelTitleFromApi)
        return oldSetupData.copy(
            discountData = getDiscountData(
                oldSetupData.isHotIndicatorVisible,
                data,
                oldSetupData.discountData
            ),
            numOfViewsData = getNumberOfViewsData(newShortData, oldSetupData.numOfViewsData),
            hotelNameData = hotelNameData,
            priceData = getPriceData(binding, data, oldSetupData.priceData),
            filtersData = getFiltersData(binding, data, oldSetupData.filtersData)
        )
    }

    /**
     * Determines the display data for the hotel name on the video overlay.
     * The title is shown by default; depending on the block's shuffled template
     * it is replaced with the hotel name from the API.
     */
    private fun getHotelNameData(
        hotelInfo: ShortOverlayDataModel,
        isShowHotelTitleFromApi: Boolean
    ) = hotelInfo.title?.let {
        // When the API name is chosen but hotelName is null, the inner let yields null and the
        // Elvis below returns a hidden entry, so the title is not used in its place. A null title
        // hides the label in either case.
        if (isShowHotelTitleFromApi) {
            hotelInfo.hotelName?.let { hotelName ->
                Triple(true, true, hotelName)
            }
        } else {
            Triple(true, false, it)
        }
    } ?: Triple(false, false, "")

    /**
     * On refresh, when oldSetupData is given, the visibility flag is kept and only the text
     * changes: a discountPercent of 15 gives "-15%", and a null percent keeps the old text. On the
     * first roll, a discount shows only when a percent exists, the hot badge is hidden and a coin
     * flip succeeds.
     */
    private fun getDiscountData(
        isShowHotIndicator: Boolean,
        hotelInfo: ShortOverlayDataModel,
        oldSetupData : Pair<Boolean, String>? = null
    ): Pair<Boolean, String> {

        oldSetupData?.let {
            // the saved text is already formatted
            val discountText = hotelInfo.discountPercent?.let { discount -> "-${discount}%" } ?: oldSetupData.second
            return Pair(it.first, discountText)
        }

        if (hotelInfo.discountPercent != null) {
            return if (!isShowHotIndicator && Random.nextBoolean()) {
                val discount = "-${hotelInfo.discountPercent}%"
                Pair(true, discount)

            } else Pair(false, "")
        } else return Pair(false, "")
    }

    private fun getNumberOfViewsData(
        data: ShortDataResponseModel,
        oldSetupData: Pair<Boolean, String>? = null
    ): Pair<Boolean, String> {
        // A non-null view count always replaces the old value. With a null count the old pair is
        // kept, or the label is hidden when there is no old pair.
        return data.viewCount?.let {
            Pair(true, it.toString())
        } ?: oldSetupData ?: Pair(false, "")
    }

    private fun getPriceData(
        binding: ElementHotelsListingShortsImageHolderBinding,
        hotelInfo: ShortOverlayDataModel,
        oldSetupData: Pair<Boolean, String>? = null
    ): Pair<Boolean, String> {

        // Each call picks one of two string templates by coin flip, then formats the prettified
        // price and the currency string into it.
        fun getData(price: Int): Pair<Boolean, String> {
            val priceTextRes = if (Random.nextBoolean()) {
                R.string.currency_price_placeholder
            } else R.string.hotels_listing_short_price_emotional
            val emotionalOutput = binding.root.context.getString(
                priceTextRes,
                pricePrettier.getPrettyPriceText(price),
                currencyTool.getCurrencyString()
            )
            return Pair(true, emotionalOutput)
        }

        // When a price exists, a refresh keeps a hidden price hidden and re-formats a visible one,
        // which may switch to the other template. A first roll shows the price on a coin flip.
        hotelInfo.price?.let {
            if (oldSetupData != null) {
                return if (oldSetupData.first) getData(it)
                else oldSetupData
            }
            return if (Random.nextBoolean()) {
                getData(it)
            } else Pair(false, "")
        }
        // With no price, the old pair's values are returned, or a hidden pair on the first roll.
        return Pair(oldSetupData?.first ?: false, oldSetupData?.second ?: "")
    }

    private fun getFiltersData(
        binding: ElementHotelsListingShortsImageHolderBinding,
        hotelInfo: ShortOverlayDataModel,
        oldSetupData: Pair<Boolean, String>? = null
    ): Pair<Boolean, String> {

        val adults = hotelInfo.adults
        val nights = hotelInfo.nights
        val meal = hotelInfo.meal

        // The text needs adults, nights and a non-blank meal. For example, adults 2, nights 7 and
        // meal "BB" give the two plural strings joined by ", ", then a newline and "BB". Any
        // missing field hides the label.
        fun getData(): Pair<Boolean, String> {
            if (adults != null && nights != null && !meal.isNullOrBlank()) {
                val guestsText = binding.root.resources.getQuantityString(
                    R.plurals.adults_count_string,
                    adults,
                    adults
                )
                val nightsText = binding.root.resources.getQuantityString(
                    R.plurals.for_night_count_string,
                    nights,
                    nights
                )
                val filtersText = "$guestsText, $nightsText\n$meal"
                return Pair(true, filtersText)
            } else return Pair(false, "")
        }

        // On the first roll the filters show on a coin flip. On refresh they are recomputed only
        // if they were shown before, and they can become hidden when the new data lacks a field; a
        // hidden entry stays hidden.
        if (oldSetupData?.first == true || (Random.nextBoolean() && oldSetupData == null)) {
            return getData()
        } else return Pair(false, "")
    }

}
