/*
 * Feeds a RecyclerView with one hotel's tour variants, mixed with a header filter banner and info
 * or credit banners. The rows live in the mutable items list, which is also handed to BaseAdapter.
 * setItems rebuilds that list from new tours, the banners remembered in bannersMap and the header.
 * addBanner, updateHunterState and updateCreditInfo change it in place and refresh only the
 * affected rows. Each item's getType picks one of four view holders. The holders read the
 * adapter's public flags and header texts, and report taps through the callback properties, so
 * those should be set before rows are bound.
 */
package kz.dalbera.feature.tours_listing.presentation.list.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.setTextSizeWithTextDependent
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.databinding.ItemBannerCreditBinding
import kz.dalbera.databinding.ItemBannerTourListingBinding
import kz.dalbera.databinding.ItemTourBannerPriceBinding
import kz.dalbera.databinding.ItemTourListingBinding
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.tour.HttpTourModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.view.listeners.onSingleClick

/**
 * Tour variants of one hotel: a header banner with dates and tourists at index 0, the tours, and
 * info or credit banners between them.
 */
class TourListAdapter(
    val items: ArrayList<TourListItem>,
    private val dateTool: DateTool,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val isEmployee: Boolean,
    private val isHotelFlow: Boolean = false
) : BaseAdapter(items) {

    /**
     * Keyed by the position asked of addBanner; a second banner with the same position replaces
     * the first here, so setItems re-inserts only the latest one.
     */
    private val bannersMap: HashMap<Int, BannerModel> = hashMapOf()

    /**
     * Together with isHotelFlow, decides whether the header shows its calendar icon.
     */
    var bannerTypeCalendar = true
    // Header clicks are taken only once loading has finished.
    var isFilterClickable: Boolean = false
    /**
     * When true, tour rows list every room name and the header's date button is disabled.
     */
    var isSplitRoomEnabled: Boolean = false
    /**
     * Header texts, read at each bind of the header, so a change needs that row refreshed.
     */
    var dayAndNight: String = ""
    var userCount: String = ""

    /**
     * Receives the tour, the full date text, the night text and the room count, which is null when
     * the tour has no rooms list.
     */
    var onTourClick: ((HttpTour, String, String, Int?) -> Unit)? = null
    /**
     * Receives "DAY_AND_NIGHT" or "TOURIST_COUNT".
     */
    var onBannerClick: ((String) -> Unit)? = null
    /**
     * The lambda passed in swaps the checkbox for the loader; its Boolean result is not read here.
     */
    var onAddToHunter: ((HttpTour, () -> Unit) -> Boolean)? = null
    /**
     * Receives the tour and its current track id, which is never null or -1 here.
     */
    var onRemoveFromHunter: ((HttpTour, Int) -> Boolean)? = null
    /**
     * Defaults to a no-op, so it can be invoked without a null check.
     */
    var onCreditClick: ((HttpTour, CreditBank) -> Unit) = { _, _ -> }

    /** One row of the list; getType gives its view type. */
    abstract class TourListItem {
        abstract fun getType(): Int
    }

    abstract class BannerItem : TourListItem() {
        abstract fun bannerType(): String
    }

    /**
     * The type string is kept but not read by the header's view holder.
     */
    class BannerFilterItem(private val type: String) : BannerItem() {
        override fun bannerType() = type
        override fun getType() = BANNER_FILTER_ITEM
    }

    class HttpTour(val tour: HttpTourModel) : TourListItem() {
        /**
         * Set by updateCreditInfo; it shows the credit row and drives the monthly price in the
         * row.
         */
        var selectedCredit: CreditBank? = null
        override fun getType() = TOUR_ITEM
    }

    /** The cheapest tour of a room category, with its price per night. */
    class TourWithMeal(val tour: TourModel, val mealModel: MealModel?) {
        var bestPriceIndicator: Double = 0.0
    }

    /**
     * View type codes. Any code not listed here is built and bound as a tour row.
     */
    companion object {
        const val TOUR_ITEM = 0
        const val BANNER_FILTER_ITEM = 1
        const val BANNER_INFO_ITEM = 2
        const val BANNER_CREDIT_ITEM = 3
    }

    /**
     * Only the first tour with this id is updated and refreshed. A null trackId clears the
     * tracking state.
     */
    fun updateHunterState(trackId: Int?, tourId: String) {
        // Only HttpTour rows can match; banners and the header are skipped.
        val index = items.indexOfFirst { it is HttpTour && it.tour.id == tourId }
        if (index >= 0) {
            (items[index] as HttpTour).tour.hunterTrackId = trackId
            // Rebinding hides the loader and sets the checkbox from the new track id, which ends
            // the loading state started by a tap.
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * BannerModel rows report their own code, which decides between the info and the credit
     * holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].getType()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<TourListItem>) {
        // Cleared and refilled in place, because items is a val shared with the base adapter.
        items.clear()
        // Example: 5 tours and a banner remembered at 3 give t0 t1 t2 B t3 t4. The header then
        // goes in at 0, so the banner ends at index 4.
        val list = newItems.toArrayList()
        // Banners are re-inserted at their remembered positions, or appended when the list is shorter
        for (banner in bannersMap) {
            // Each insert shifts later rows, so a key counts rows of the list as built so far.
            // Example: with 2 tours and key 3 the banner is appended as t0 t1 B.
            if (list.size > banner.key) {
                list.add(banner.key, banner.value)
            } else {
                list.add(banner.value)
            }
        }
        if (!isHotelFlow) {
            // Added after the banners so it always stays at index 0.
            list.add(0, BannerFilterItem("header item"))
        }
        items.addAll(list)
        // Every row may have changed, so no finer notify call applies.
        notifyDataSetChanged()
    }

    /**
     * Inserts straight into the live list. With an empty list the banner is only remembered, and
     * setItems shows it later.
     */
    fun addBanner(banner: BannerModel, bannerPosition: Int = 3) {
        // The live list already holds the header, so position 3 here means H t0 t1 B. Example:
        // with 3 rows the banner is appended at index 3.
        if (items.size > bannerPosition) {
            items.add(bannerPosition, banner)
            notifyItemInserted(bannerPosition)
        } else if (items.isNotEmpty()) {
            items.add(banner)
            notifyItemInserted(items.lastIndex)
        }
        // Remembered even when it was inserted, so the next setItems puts it back.
        bannersMap[bannerPosition] = banner
    }

    /** The last tour with the same id gets the credit and is refreshed. */
    fun updateCreditInfo(creditInfo: CreditBank, tour: HttpTour) {
        // Unlike updateHunterState, this searches from the end.
        val index = items.indexOfLast { it is HttpTour && it.tour.id == tour.tour.id }
        if (index >= 0) {
            (items[index] as HttpTour).selectedCredit = creditInfo
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BANNER_FILTER_ITEM -> BannerPriceViewHolder(ItemTourBannerPriceBinding.inflate(inflater, parent, false))
            BANNER_INFO_ITEM -> BannerInfoViewHolder(ItemBannerTourListingBinding.inflate(inflater, parent, false))
            BANNER_CREDIT_ITEM -> BannerCreditViewHolder(ItemBannerCreditBinding.inflate(inflater, parent, false))
            else -> TourViewHolder(ItemTourListingBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (getItemViewType(position)) {
            // The casts rely on each item's getType matching its class; a mismatch throws
            // ClassCastException.
            BANNER_FILTER_ITEM -> onGetHolder<BannerPriceViewHolder>(holder).bind(item as BannerItem, position)
            BANNER_INFO_ITEM -> onGetHolder<BannerInfoViewHolder>(holder).bind(item as BannerModel, position)
            BANNER_CREDIT_ITEM -> onGetHolder<BannerCreditViewHolder>(holder).bind(item as BannerModel, position)
            else -> onGetHolder<TourViewHolder>(holder).bind(item as HttpTour, position)
        }
    }

    inner class TourViewHolder(private val binding: ItemTourListingBinding) :
        BaseViewHolder<HttpTour, ItemTourListingBinding>(binding) {
        @SuppressLint("SetTextI18n")
        override fun bind(data: HttpTour, position: Int) {
            with(binding) {
                val context = itemView.context
                // Employees see the operator logo and never the credit row.
                if (isEmployee) {
                    partCredit.flCredit.gone()
                    // With no operator, the logo view's visibility is left as it was.
                    data.tour.operator?.let {
                        ivTourOperatorLogo.visible()
                        Glide.with(itemView).load(imageUrlProviderTool.getOperatorLogoSmall(it.logo)).into(ivTourOperatorLogo)
                    }
                } else {
                    ivTourOperatorLogo.gone()
                    partCredit.flCredit.isVisible = data.selectedCredit != null
                }
                // This label and tvTourIsCombine further down are always hidden in this adapter.
                tvFewSeatsLeft.gone()
                // Tax views appear only in the hotel flow.
                ivTax.isVisible = isHotelFlow
                tvTax.isVisible = isHotelFlow

                // With split rooms every room of the variant is listed.
                val rooms = data.tour.rooms
                // With split rooms but a null or empty rooms list, the single room text is used.
                // Rooms whose name is null are skipped.
                tvTourRoomClass.text = if (isSplitRoomEnabled && !rooms.isNullOrEmpty()) {
                    rooms.mapNotNull { it.name }.joinToString("\n")
                } else {
                    context.getString(R.string.room_mask, data.tour.room)
                }
                tvTourMealType.text = data.tour.meal

                val airlines = data.tour.airlines
                // A fresh layout manager and AirlineAdapter are made on every bind of the row.
                if (!airlines.isNullOrEmpty()) {
                    rvAirlinesTourListing.visible()
                    tvAirlineNoData.gone()
                    rvAirlinesTourListing.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    rvAirlinesTourListing.adapter = AirlineAdapter(context, airlines, imageUrlProviderTool)
                } else {
                    rvAirlinesTourListing.gone()
                    tvAirlineNoData.visible()
                }

                // An unparsable start date becomes null, and getEndDate then returns null too.
                val tourDate: Date? = try {
                    dateTool.parseStringDate(data.tour.dateFrom)
                } catch (e: Exception) {
                    null
                }
                // Example: a start of 28 February with 3 nights ends on 3 March in a non-leap
                // year, because Calendar rolls the month.
                val endDate = getEndDate(tourDate, data.tour.nights)
                val nightCount = data.tour.getNightText(context)
                tvTourDateAndNight.text = String.format(
                    "%s - %s, %s",
                    dateTool.dayShortMonthFormatDate(tourDate),
                    dateTool.dayShortMonthFormatDate(endDate),
                    nightCount
                )
                // Not shown in the row; it is only handed to onTourClick.
                val fullInfo = String.format(
                    context.getString(R.string.tour_order_short_info_no_depart),
                    dateTool.dayFullMonthAndWeekDayFormatDate(tourDate),
                    dateTool.dayFullMonthAndWeekDayFormatDate(endDate)
                )

                // A missing currency falls back to "kzt".
                val currency = NumericTool.CurrencyTool.getCurrencyString(context, data.tour.price.currency ?: "kzt")
                tvTourPrice.text = String.format(
                    "%s %s",
                    NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(data.tour.price.value),
                    currency
                )
                val discountPrice = data.tour.priceWithoutDiscountForTour
                // The old price shows only when it is positive. The OR keeps the view's other
                // paint flags.
                if (discountPrice != null && discountPrice.value > 0) {
                    tvTourDiscountPrice.visible()
                    tvTourDiscountPrice.paintFlags = tvTourDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvTourDiscountPrice.text = String.format(
                        "%s %s",
                        NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(discountPrice.value),
                        currency
                    )
                } else {
                    tvTourDiscountPrice.gone()
                }
                // A null hasSurcharges counts as false.
                tvTourSurcharges.isVisible = data.tour.hasSurcharges == true

                // Monthly credit is price times coefficient, 0 with no selected credit.
                val creditPrice = data.tour.price.value * (data.selectedCredit?.coefficient ?: 0f)
                partCredit.tvCredit.text = SpannableStringBuilder()
                    .append(context.getString(R.string.credit_from))
                    .append(" ")
                    .bold { append(creditPrice.toInt().makePrice(context, currency)) }
                    .append(" ")
                    .append(context.getString(R.string.per_moth))
                // Set even while the row is hidden or has no credit; a tap with no credit does
                // nothing.
                partCredit.flCredit.setOnClickListener {
                    data.selectedCredit?.let { onCreditClick.invoke(data, it) }
                }

                tvTourIsCombine.gone()
                setupAdditions(data)
                root.onSingleClick {
                    onTourClick?.invoke(data, fullInfo, nightCount, rooms?.size)
                }

                // A track id of 0 or more counts as tracked. Null or -1 means not tracked.
                cbFavoriteGood.isChecked = (data.tour.hunterTrackId ?: -1) >= 0
                hunterLoaderTourList.gone()
                cbFavoriteGood.isVisible = !isHotelFlow
                // After a tap the loader stays visible until updateHunterState rebinds the row.
                cbFavoriteGood.onSingleClick {
                    val trackId = data.tour.hunterTrackId
                    // Null and -1 both mean not tracked, matching the checkbox rule above.
                    if (trackId == null || trackId == -1) {
                        // The caller runs the lambda once the add request goes out.
                        onAddToHunter?.invoke(data) {
                            hunterLoaderTourList.visible()
                            cbFavoriteGood.gone()
                        }
                    } else {
                        hunterLoaderTourList.visible()
                        cbFavoriteGood.gone()
                        onRemoveFromHunter?.invoke(data, trackId)
                    }
                }
            }
        }

        // Shows one randomly chosen badge among discount, best price and instant confirmation
        private fun setupAdditions(data: HttpTour) {
            // The badge is picked again on every bind, so a rebound row may show a different one.
            // With no candidates, all three badges are hidden.
            with(binding) {
                val candidates = mutableListOf<View>()
                if (data.tour.discount.isNotNullOrZero()) {
                    tvTourDiscount.text = String.format(
                        itemView.context.getString(R.string.discount_mask_string),
                        data.tour.discount
                    )
                    candidates.add(tvTourDiscount)
                }
                if (data.tour.isBestPrice) candidates.add(tvBestPrice)
                if (data.tour.instantConfirm) candidates.add(tvInstantConfirm)
                val shown = candidates.randomOrNull()
                listOf(tvTourDiscount, tvBestPrice, tvInstantConfirm).forEach { view ->
                    view.visibility = if (view == shown) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Null start in, null end out. Otherwise the date moves forward by countNights calendar
         * days.
         */
        private fun getEndDate(dateFrom: Date?, countNights: Int): Date? {
            dateFrom ?: return null
            val calendar = Calendar.getInstance(Locale("ru", "RU"))
            calendar.time = dateFrom
            calendar.add(Calendar.DATE, countNights)
            return calendar.time
        }
    }

    inner class BannerPriceViewHolder(private val binding: ItemTourBannerPriceBinding) :
        BaseViewHolder<BannerItem, ItemTourBannerPriceBinding>(binding) {
        override fun bind(data: BannerItem, position: Int) {
            with(binding) {
                tvDateAndNight.setTextSizeWithTextDependent(dayAndNight)
                tvTouristCount.setTextSizeWithTextDependent(userCount)
                // With split rooms the dates cannot change; the calendar icon shows only where the
                // dates open a calendar.
                btnDateAndNight.isEnabled = !isSplitRoomEnabled
                tvDateAndNight.isEnabled = !isSplitRoomEnabled
                // A hotel flow always shows the icon, whatever bannerTypeCalendar holds.
                ivCalendar.isVisible = bannerTypeCalendar || isHotelFlow
                btnDateAndNight.onSingleClick {
                    // Taps are dropped until isFilterClickable is set. With split rooms the dates
                    // cannot be opened, even if the listener fires.
                    if (isFilterClickable && !isSplitRoomEnabled) onBannerClick?.invoke("DAY_AND_NIGHT")
                }
                btnTouristsCount.onSingleClick {
                    // The tourist count stays clickable with split rooms.
                    if (isFilterClickable) onBannerClick?.invoke("TOURIST_COUNT")
                }
            }
        }
    }

    inner class BannerInfoViewHolder(private val binding: ItemBannerTourListingBinding) :
        BaseViewHolder<BannerModel, ItemBannerTourListingBinding>(binding) {
        override fun bind(data: BannerModel, position: Int) {
            // RGB_565 decoding has no alpha channel and uses half the memory per pixel of
            // ARGB_8888.
            Glide.with(itemView).load(imageUrlProviderTool.getHotTourPreview(data.url))
                .format(DecodeFormat.PREFER_RGB_565)
                .into(binding.ivBanner)
            binding.ivBanner.setOnClickListener {
                // A banner without a link ignores taps.
                val link = data.link ?: return@setOnClickListener
                // Opens the link in whatever app handles it. If no app can handle it,
                // startActivity throws ActivityNotFoundException.
                itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

    inner class BannerCreditViewHolder(private val binding: ItemBannerCreditBinding) :
        BaseViewHolder<BannerModel, ItemBannerCreditBinding>(binding) {
        override fun bind(data: BannerModel, position: Int) {
            // The credit banner only shows its image and sets no click listener.
            Glide.with(itemView).load(imageUrlProviderTool.getHotTourPreview(data.url))
                .format(DecodeFormat.PREFER_RGB_565)
                .into(binding.ivBanner)
        }
    }
}
