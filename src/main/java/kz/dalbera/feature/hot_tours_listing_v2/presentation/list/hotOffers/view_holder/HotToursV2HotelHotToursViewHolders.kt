/*
 * Provides the RecyclerView rows for a hotel's hot tour list: a transparent empty row and a tour
 * row. The tour holder gets its hotel and click callback at construction and a tour on each bind.
 * The click listener set up once in init reads the item field that bind assigns, so a click
 * reports the hotel together with the tour bound most recently to that recycled holder. bind fills
 * price, struck-through old price, discount, a date range with nights and adults, meal and up to
 * two airlines, setting visibility in both branches so a reused row shows nothing left over from
 * its previous tour.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_holder

import android.graphics.Color
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kz.dalbera.R
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.secondOrNull
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.PricePrettier
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.databinding.ItemEmptyBinding
import kz.dalbera.feature.hot_tours_listing_v2.presentation.extension.setupAirlineUiForView
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelHotToursItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2HotelTourBinding

sealed class HotToursV2HotelHotToursViewHolders(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class EmptyViewHolder(private val binding: ItemEmptyBinding) : HotToursV2HotelHotToursViewHolders(binding) {

        fun bind() {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

    }

    class HotTourViewHolder(
        private val binding: ItemHotToursListingV2HotelTourBinding,
        private val hotelItem: HotToursV2HotelsItems.HotelItem,
        private val dispatchers: IDispatchersProvider,
        private val imageUrlGetterTool: ImageUrlProviderTool,
        private val pricePrettier: PricePrettier,
        private val dateTool: DateTool,
        private val onClick: (HotToursV2HotelsItems.HotelItem, HotToursV2HotelHotToursItems) -> Unit,
        private val currencyTool: CurrencyTool
    ) : HotToursV2HotelHotToursViewHolders(binding) {

        /**
         * Assigned on every bind and read only when a click fires, so the callback always sees the
         * current tour rather than the one present when the listener was created.
         */
        private lateinit var item: HotToursV2HotelHotToursItems.HotTourItem

        init {
            // Registered once per holder instead of in bind, so rebinding never stacks listeners;
            // the lambda looks up item at click time.
            binding.root.setDebounceClickListener(1000L) {
                onClick.invoke(hotelItem, item)
            }
        }

        fun bind(item: HotToursV2HotelHotToursItems.HotTourItem) {
            this.item = item
            binding.tvPrice.text = itemView.context.getString(
                R.string.currency_price_placeholder,
                pricePrettier.getPrettyPriceText(item.tourData.priceData.price),
                currencyTool.getCurrencyString()
            )
            // The strikethrough resource holds markup, so it is parsed into styled text here
            // instead of being assigned as a plain string.
            binding.tvDiscountedPrice.text = Html.fromHtml(
                itemView.context.getString(
                    R.string.currency_price_placeholder_strikethrough,
                    pricePrettier.getPrettyPriceText(item.tourData.priceData.oldPrice),
                    currencyTool.getCurrencyString()
                ),
                Html.FROM_HTML_MODE_COMPACT
            )
            // For example, a discountPercent of 25 shows as "-25%".
            binding.tvDiscountPercent.text = "-${item.tourData.priceData.discountPercent}%"
            // Stays null when parsing fails; getEndDate then returns null as well, so both ends of
            // the range are formatted from null.
            var departDate: Date? = null
            try {
                departDate = dateTool.parseStringDate(item.tourData.dateData.departDate)
            } catch (e: Exception) {
                // An unparsable date leaves the dates empty
            }
            // The nights count feeds both the end date and the plural form. For example, 7 nights
            // after a departure on 28 December gives an end date of 4 January. The adults text is
            // appended after the formatted range.
            binding.tvSelectedParams.text = String.format(
                "%s - %s, %s",
                dateTool.dayShortMonthFormatDate(departDate),
                dateTool.dayShortMonthFormatDate(getEndDate(departDate, item.tourData.dateData.nights)),
                itemView.resources.getQuantityString(
                    R.plurals.night_count_string,
                    item.tourData.dateData.nights,
                    item.tourData.dateData.nights
                )
            ) + itemView.context.getString(R.string.hot_tours_listing_v2_tourists_adults_pattern, item.tourData.otherData.adults)
            // A null meal hides both the icon and the label, and a present meal shows both.
            item.tourData.otherData.meal?.let { meal ->
                binding.tvMeal.visible()
                binding.ivMeal.visible()
                binding.tvMeal.text = meal
            } ?: run {
                binding.tvMeal.invisible()
                binding.ivMeal.invisible()
            }
            // The airline code is passed as the logo argument. The second airline is checked only
            // when a first one exists. Airlines after the second are not shown, and an empty list
            // shows only the no-data label.
            item.tourData.airlines.firstOrNull()?.let {
                binding.tvAirlineNoData.invisible()
                binding.containerFirstAirline.visible()
                setupAirlineUiForView(
                    title = it.name,
                    logoUrl = it.code,
                    titleTextView = binding.tvAirlineFirst,
                    logoImageView = binding.ivAirlineFirst,
                    imageUrlGetterTool = imageUrlGetterTool
                )
                item.tourData.airlines.secondOrNull()?.let {
                    binding.containerSecondAirline.visible()
                    setupAirlineUiForView(
                        title = it.name,
                        logoUrl = it.code,
                        titleTextView = binding.tvAirlineSecond,
                        logoImageView = binding.ivAirlineSecond,
                        imageUrlGetterTool = imageUrlGetterTool
                    )
                } ?: run {
                    binding.containerSecondAirline.invisible()
                }
            } ?: run {
                binding.containerFirstAirline.invisible()
                binding.containerSecondAirline.invisible()
                binding.tvAirlineNoData.visible()
            }
        }

        private fun getEndDate(
            dateFrom: Date?,
            countNights: Int
        ): Date? {
            // Adds whole days with Calendar.DATE, which rolls over month and year boundaries; a
            // negative nights count would move the date backwards.
            return if (dateFrom == null) {
                null
            } else {
                val calendar: Calendar = Calendar.getInstance(Locale("ru", "RU"))
                calendar.time = dateFrom
                calendar.add(Calendar.DATE, countNights)
                calendar.time
            }
        }
    }
}
