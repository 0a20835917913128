/*
 * Adapts a mixed list of tours and banners into a RecyclerView whose rows are tour cards, a
 * price-calendar or price-graph banner, image banners and credit banners. setItems and addBanner
 * fill items, bannersMap remembers requested banner positions so every later setItems re-inserts
 * them, and getItemViewType picks a holder by each item's getType. Tour cards report clicks,
 * credit and hunter (favourite) actions through the public callback properties. updateHunterState
 * and updateCreditInfo change one HttpTour in place and rebind only its row.
 */
package kz.dalbera.presentation.adapters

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
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.data.network.model.httpSearch.HttpAirlineResponse
import kz.dalbera.databinding.ItemBannerCreditBinding
import kz.dalbera.databinding.ItemBannerTourListingBinding
import kz.dalbera.databinding.ItemOldTourListingBinding
import kz.dalbera.databinding.ItemTourBannerPriceOldBinding
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter.BannerFilterItem
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter.BannerItem
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter.HttpTour
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter.TourListItem
import kz.dalbera.view.listeners.onSingleClick
import timber.log.Timber

class OldTourListAdapter(
    val items: ArrayList<TourListItem>,
    private val dateTool: DateTool,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val isUserEmployee: Boolean,
    private val isOrderHotelFlow: Boolean = false
) : BaseAdapter(items) {

    /**
     * Banners keyed by the position they were requested at (not where they ended up), so setItems
     * can place them again after the list is replaced; a second banner for the same position
     * replaces the first.
     */
    private val bannersMap: HashMap<Int, BannerModel> = hashMapOf()

    /**
     * Read at bind time by BannerPriceViewHolder to choose the calendar or graph label, so
     * changing it shows only after that row is rebound.
     */
    var isBannerTypeCalendar = true
    var isFilterClickable: Boolean = false

    var onTourClickOld1: ((HttpTour, String) -> Unit)? = null
    var onTourClickOld2: ((HttpTour, String, String) -> Unit)? = null
    var onBannerClick: ((String) -> Unit)? = null
    var onAddToHunter: ((HttpTour, () -> Unit) -> Boolean)? = null
    var onRemoveFromHunter: ((HttpTour, Int) -> Boolean)? = null
    /**
     * Defaults to a no-op, unlike the nullable callbacks, so the credit click invokes it without a
     * null check.
     */
    var onCreditClick: ((HttpTour, CreditBank) -> Unit) = { _, _ -> }


    /**
     * Sets the hunter track id on the first HttpTour whose id matches and rebinds just that row;
     * that rebind also hides the loader shown by the favourite click. With no match nothing is
     * notified. A null or -1 track id reads as not tracked in bind.
     */
    fun updateHunterState(trackId: Int?, tourId: String) {
        var index: Int? = null
        for (i in items.indices) {
            val httpTour = items[i]
            if (httpTour is HttpTour && httpTour.tour.id == tourId) {
                httpTour.tour.hunterTrackId = trackId
                index = i
                break
            }
        }
        index?.also {
            notifyItemChanged(it)
        }
    }

    /**
     * Counts the base class's list, returning 0 when it is null, while binding and view types
     * index items directly, so both must hold the same rows.
     */
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

    companion object {
        const val TOUR_ITEM = 0
        const val BANNER_FILTER_ITEM = 1
        const val BANNER_INFO_ITEM = 2
        const val BANNER_CREDIT_ITEM = 3

        const val BANNER_FILTER = "filter"
        const val BANNER_INFO = "info"
    }

    /**
     * Replaces all rows and redraws everything. E.g. 10 tours with a banner remembered at 3: it
     * goes to index 3, then the filter banner is put at 0 and pushes it to 4. With only 2 tours it
     * is appended instead. HashMap order is unspecified, so with several banners each insert can
     * shift the ones placed before it.
     */
    fun setItems(newItems: List<TourListItem>) {
        items.clear()
        val list = newItems.toArrayList()
        // Banners are re-inserted at their remembered positions, or appended when the list is shorter
        for (banner in bannersMap) {
            if (list.size > banner.key) {
                list.add(banner.key, banner.value)
            } else {
                list.add(banner.value)
            }
        }
        // The price filter banner is always first, except in the hotel-order flow where it is left
        // out.
        if (!isOrderHotelFlow) {
            list.add(0, BannerFilterItem(BANNER_FILTER))
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes every credit banner and returns whether any was removed; there is no notify call
     * here, and bannersMap still holds the banner for the next setItems.
     */
    fun removeCreditBanner(): Boolean {
        return items.removeIf {
            (it as? BannerModel)?.isCreditBanner == true
        }
    }

    /**
     * Inserts at bannerPosition only when the list is longer than it (size 10, position 3 gives
     * index 3; size 3 appends at the end); on an empty list nothing is inserted, but the banner is
     * still remembered so setItems places it later. No notify call is made.
     */
    fun addBanner(banner: BannerModel, bannerPosition: Int = 3) {
        if (items.size > bannerPosition) {
            items.add(bannerPosition, banner)
        } else if (items.isNotEmpty()) {
            items.add(banner)
        }
        bannersMap[bannerPosition] = banner
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall through to a tour card, so TOUR_ITEM needs no branch of its own.
        return when (viewType) {
            BANNER_FILTER_ITEM -> BannerPriceViewHolder(
                ItemTourBannerPriceOldBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BANNER_INFO_ITEM -> BannerInfoViewHolder(
                ItemBannerTourListingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BANNER_CREDIT_ITEM -> BannerCreditViewHolder(
                ItemBannerCreditBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> TourViewHolder(
                ItemOldTourListingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * Each cast relies on getType matching the item's class; a mismatch throws ClassCastException
     * while binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            BANNER_FILTER_ITEM -> onGetHolder<BannerPriceViewHolder>(holder).bind(item as BannerItem, position)
            BANNER_INFO_ITEM-> onGetHolder<BannerInfoViewHolder>(holder).bind(item as BannerModel, position)
            BANNER_CREDIT_ITEM -> onGetHolder<BannerCreditViewHolder>(holder).bind(item as BannerModel, position)
            else -> onGetHolder<TourViewHolder>(holder).bind(item as HttpTour, position)
        }
    }

    /**
     * Scans the whole list, so the last HttpTour with the same id is updated. With no match, index
     * stays 0 and row 0 is refreshed anyway.
     */
    fun updateCreditInfo(creditInfo: CreditBank, tour: HttpTour) {
        var index = 0
        var matchedItem: TourListItem? = null
        items.forEachIndexed { i, httpTour ->
            if (httpTour is HttpTour && tour.tour.id == httpTour.tour.id) {
                index = i
                matchedItem = httpTour
            }
        }
        val matchedTour = matchedItem as HttpTour?
        matchedTour?.apply {
            selectedCredit = creditInfo
        }
        notifyItemChanged(index)
    }

    inner class TourViewHolder(private val binding: ItemOldTourListingBinding) :
        BaseViewHolder<HttpTour, ItemOldTourListingBinding>(binding) {
        /**
         * Id of the tour last given badges in this holder, letting setupAdditions keep its random
         * choice when the same tour is rebound.
         */
        private var boundTourId: String? = null

        @SuppressLint("SetTextI18n")
        override fun bind(data: HttpTour, position: Int) {
            with(binding) {
                // Employees see the operator logo but no credit or few-seats rows; other users get
                // the credit row only when a credit is selected.
                if (isUserEmployee) {
                    partCredit.flCredit.gone()
                    tvFewSeatsLeft.gone()
                    val tourOperator = data.tour.operator
                    tourOperator?.let {
                        Timber.tag("OPERATOR_URL").v("Url: ${imageUrlProviderTool.getOperatorLogoSmall(it.logo)}")
                        ivTourOperatorLogo.visible()
                        Glide.with(itemView).load(imageUrlProviderTool.getOperatorLogoSmall(it.logo)).into(binding.ivTourOperatorLogo)
                    }
                } else {
                    ivTourOperatorLogo.gone()
                    partCredit.flCredit.isVisible = data.selectedCredit != null
                    tvFewSeatsLeft.isVisible = false
                }

                if (isOrderHotelFlow) {
                    ivTax.visible()
                    tvTax.visible()
                } else {
                    ivTax.gone()
                    tvTax.gone()
                }
                tvTourRoomClass.text = itemView.context.getString(R.string.room_mask, data.tour.room)
                tvTourMealType.text = data.tour.meal
                val isVisible = data.tour.meal != null
                if (isVisible) {
                    tvTourMealType.visible()
                    ivTourMealType.visible()
                } else {
                    tvTourMealType.gone()
                    ivTourMealType.gone()
                }

                bindAirlines(data.tour.airlines)

                // The plural quantity and its argument are both nights minus one, e.g. 7 nights
                // gives 6.
                val nights = data.tour.nights
                val nightCount =
                    itemView.resources.getQuantityString(R.plurals.night_count_plus_one_string, nights - 1, nights - 1)

                var tourDate: Date? = null

                // A date that fails to parse is ignored and tourDate stays null; getEndDate then
                // also returns null.
                try {
                    tourDate = dateTool.parseStringDate(data.tour.dateFrom)
                } catch (e: Exception) {

                }

                // The end date is the start plus nights days, e.g. a start on the 10th with 7
                // nights gives the 17th.
                tvTourDateAndNight.text = String.format(
                    "%s - %s, %s",
                    dateTool.dayShortMonthFormatDate(tourDate),
                    dateTool.dayShortMonthFormatDate(getEndDate(tourDate, data.tour.nights)),
                    nightCount
                )
                // Long-form date range handed to onTourClickOld2 together with nightCount when the
                // card is tapped.
                val tourDateInfoNoDepart = itemView.context.getString(R.string.tour_order_short_info_no_depart)
                val fullInfo = String.format(
                    tourDateInfoNoDepart,
                    dateTool.dayFullMonthAndWeekDayFormatDate(tourDate),
                    dateTool.dayFullMonthAndWeekDayFormatDate(getEndDate(tourDate, data.tour.nights))
                )

                // A missing currency code falls back to "kzt".
                val currency = NumericTool.CurrencyTool.getCurrencyString(itemView.context, data.tour.price.currency ?: "kzt")
                binding.tvTourPrice.text = String.format(
                    "%s %s",
                    NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(data.tour.price.value),
                    currency
                )
                // The pre-discount price is shown struck through only when it is above zero;
                // otherwise the view is hidden.
                val discountPrice = data.tour.priceWithoutDiscountForTour
                if (discountPrice != null && discountPrice.value > 0) {
                    binding.tvTourDiscountPrice.apply {
                        visible()
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        text = String.format(
                            "%s %s",
                            NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(discountPrice.value),
                            currency
                        )
                    }
                } else {
                    binding.tvTourDiscountPrice.gone()
                }
                binding.tvTourSurcharges.visibility = if (data.tour.hasSurcharges == true) View.VISIBLE else View.GONE
                // Monthly credit price is price times the selected credit's coefficient, or 0 with
                // no credit; e.g. 500000 × 0.05 = 25000. toInt later drops any fraction.
                val creditPrice = ((data.tour.price.value * (data.selectedCredit?.coefficient ?: 0f)))
                partCredit.tvCredit.text = SpannableStringBuilder()
                    .append(itemView.context.getString(R.string.credit_from))
                    .append(" ")
                    .bold { append(creditPrice.toInt().makePrice(itemView.context, currency)) }
                    .append(" ")
                    .append(itemView.context.getString(R.string.per_moth))

                // Clicks do nothing when no credit is selected, which is also when the row is
                // hidden for non-employees.
                partCredit.flCredit.setOnClickListener{
                    data.selectedCredit?.let{ onCreditClick.invoke(data, it) }
                }

                tvTourIsCombine.visibility = View.GONE
                setupAdditions(data)
                root.onSingleClick {
                    onTourClickOld2?.invoke(data, fullInfo, nightCount)
                }
                // Reset first because holders are recycled; only a track id of 0 or more checks
                // the box.
                cbFavoriteGood.isChecked = false
                if (data.tour.hunterTrackId != null) {
                    if (data.tour.hunterTrackId!! >= 0)
                        cbFavoriteGood.isChecked = true
                }
                // Hidden on every bind, so a rebind after updateHunterState ends any loading
                // state.
                hunterLoaderTourList.gone()
                cbFavoriteGood.isVisible = !isOrderHotelFlow
                cbFavoriteGood.onSingleClick {
                    // Null or -1 means not tracked, so the tap adds; the passed lambda lets the
                    // add handler show the loader itself. Removing shows the loader before the
                    // callback runs. Both Boolean results are ignored.
                    if (data.tour.hunterTrackId == null || data.tour.hunterTrackId == -1) {
                        onAddToHunter?.invoke(data) {
                            hunterLoaderTourList.visible()
                            cbFavoriteGood.gone()
                        }
                    } else {
                        hunterLoaderTourList.visible()
                        cbFavoriteGood.gone()
                        onRemoveFromHunter?.invoke(data, data.tour.hunterTrackId!!)
                    }
                }
            }
        }

        // Shows one randomly chosen badge, unless a badge is already visible for the same tour
        private fun setupAdditions(data: HttpTour) {
            with(binding) {
                // All badges are hidden first, then only candidates are shown or hidden below.
                if (boundTourId == data.tour.id && (tvTourDiscount.visibility == View.VISIBLE ||
                    tvBestPrice.visibility == View.VISIBLE ||
                    tvInstantConfirm.visibility == View.VISIBLE)
                ) {
                    return
                }
                // Badges are reset only when the tour differs or none is visible, so a rebind of
                // the same tour keeps its badge.
                boundTourId = data.tour.id
                tvTourDiscount.gone()
                tvBestPrice.gone()
                tvInstantConfirm.gone()
                val visibleItems = mutableListOf<View>()
                val discountPercentage = data.tour.discount
                if (discountPercentage.isNotNullOrZero()) {
                    tvTourDiscount.text = String.format(
                        itemView.context.getString(R.string.discount_mask_string),
                        discountPercentage
                    )
                    visibleItems.add(tvTourDiscount)
                }
                if (data.tour.isBestPrice) {
                    visibleItems.add(tvBestPrice)
                }
                if (data.tour.instantConfirm) {
                    visibleItems.add(tvInstantConfirm)
                }

                // Picks one candidate at random, e.g. a tour with both a discount and instant
                // confirmation shows one of the two; with no candidates all stay hidden.
                val visibleItem = visibleItems.randomOrNull()
                visibleItems.forEach { view ->
                    view.visibility = if (view == visibleItem) View.VISIBLE else View.GONE
                }
                visibleItems.clear()
            }
        }

        /**
         * Only toggles visibility of the airline list and icon; it puts no airlines into the list.
         */
        private fun bindAirlines(airlines: List<HttpAirlineResponse>?) {
            with(binding) {
                if (!airlines.isNullOrEmpty()) {
                    rvAirlinesTourListing.visible()
                    ivTourAirlineType.visible()
                } else {
                    ivTourAirlineType.gone()
                    rvAirlinesTourListing.gone()
                }
            }
        }

        /**
         * Returns null for a null start; otherwise adds countNights calendar days on a Calendar
         * created with the ru-RU locale.
         */
        private fun getEndDate(dateFrom: Date?, countNights: Int): Date? {
            var endDate: Date? = null

            if (dateFrom != null) {
                val calendar = Calendar.getInstance(Locale("ru", "RU"))
                calendar.time = dateFrom
                calendar.add(Calendar.DATE, countNights)
                endDate = calendar.time
            }

            return endDate
        }

    }

    inner class BannerPriceViewHolder(private val binding: ItemTourBannerPriceOldBinding) :
        BaseViewHolder<BannerItem, ItemTourBannerPriceOldBinding>(binding) {
        /**
         * The click forwards bannerType() so the listener can tell this banner apart from others.
         */
        override fun bind(data: BannerItem, position: Int) {
            binding.tvTourSpam.text =
                if (isBannerTypeCalendar) itemView.context.getString(R.string.price_calendar)
                else
                    itemView.context.getString(R.string.price_graph)

            itemView.onSingleClick {
                onBannerClick?.invoke(data.bannerType())
            }
        }
    }

    inner class BannerInfoViewHolder(private val binding: ItemBannerTourListingBinding) :
        BaseViewHolder<BannerModel, ItemBannerTourListingBinding>(binding) {

        override fun bind(data: BannerModel, position: Int) {
            with(binding) {
                // RGB_565 decoding uses two bytes per pixel instead of four and drops
                // transparency, reducing memory for banner images.
                Glide.with(itemView).load(imageUrlProviderTool.getHotTourPreview(data.url))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(binding.ivBanner)

                binding.ivBanner.setOnClickListener {
                    // Banners without a link ignore taps; others open the link through an
                    // ACTION_VIEW intent.
                    if (data.link == null) return@setOnClickListener
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.link))
                    itemView.context.startActivity(intent)
                }
            }
        }
    }

    inner class BannerCreditViewHolder(binding: ItemBannerCreditBinding) :
        BaseViewHolder<BannerModel, ItemBannerCreditBinding>(binding) {
        /**
         * Binds no data; the row shows the inflated layout unchanged.
         */
        override fun bind(data: BannerModel, position: Int) {
        }
    }
}
