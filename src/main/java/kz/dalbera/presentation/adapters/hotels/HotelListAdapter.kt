/*
 * Feeds a RecyclerView listing with four kinds of rows: tours, promo banners, a bonus row and a
 * credit banner, with the view type picked from each item's class. Each tour row has a
 * horizontally snapping photo gallery. The adapter keeps one gallery cache keyed by tour id and
 * hands that same map to every tour holder. A holder asks for a full gallery through
 * requestGallery once the user snaps past the first photo, and the caller passes the result to
 * onGalleryLoaded, which caches it and redraws that row. Recommended hotels get a blurred overlay
 * over the gallery, opened and closed by taps and by snapping. Snap positions are kept in a
 * companion map shared by all holders, so a rebound row returns to its last photo.
 */
package kz.dalbera.presentation.adapters.hotels

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

import java.util.Locale

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.ui.blur.RenderScriptBlur2
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.isNotZero
import kz.dalbera.core.extention.setVisibleOrGone
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.bonus_model.BonusModel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemBannerCreditBinding
import kz.dalbera.databinding.ItemBannerHotelListingBinding
import kz.dalbera.databinding.ItemBonusBinding
import kz.dalbera.databinding.ItemHotelListBinding
import kz.dalbera.databinding.ItemRecommendationBlurViewBinding
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.presentation.model.hotel.RecommendHotelUiModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.binders.TourAdditionalParamsBinder
import kz.dalbera.view.listeners.ScrollLinerLayoutManager
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.listeners.scrollToViewPosition

import unnamed.RoundedBackgroundSpan

/**
 * Every element of items must be a TourModel, BannerModel, BonusModel or CreditBanner, or
 * getItemViewType throws. The four flags are not read at bind time; they are passed into each
 * HotelsViewHolder when it is created.
 */
class HotelListAdapter(
    private val context: Context,
    var items: MutableList<Any>,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private var isHot: Boolean = false,
    private val isHotelOrderFlow: Boolean = false,
    private var isExpertsRecommend: Boolean = false,
    private var isStoriesShowing: Boolean = false,
) : BaseAdapter(items) {

    /**
     * Called with a copy of the tour when a tour row or one of its gallery images is tapped. Its
     * value is copied into a holder when that holder is created, so assigning it later does not
     * reach holders that already exist.
     */
    var onOpenTour: ((TourModel) -> Unit)? = null
    var onBonusClick: (() -> Unit)? = null
    /**
     * Receives the tapped tag, the full tag list of that tour and the tour itself. Like
     * onOpenTour, it is copied into holders when they are created.
     */
    var onSmartHotelTagClick: (tag: HotelTag, tags: List<HotelTag>, data: TourModel) -> Unit =
        { _, _, _ -> }
    /**
     * Keyed by GalleryResponse.idTour, which is compared against TourModel.id. This one map
     * instance is shared with every HotelsViewHolder, so an entry added here is seen by any holder
     * on its next bind.
     */
    private val loadedGallery: HashMap<String, GalleryResponse> = hashMapOf()

    /**
     * A holder calls this with the tour's id and its hotelId converted to Int. It is copied into
     * holders when they are created.
     */
    var requestGallery: (hotelCode: String, hotelId: Int) -> Unit = { _, _ -> }
    /**
     * Read at click time by CreditBannerHolder, so reassigning it affects rows that are already
     * bound.
     */
    var onCreditCalculatorBannerClick: () -> Unit = { }

    /**
     * viewType comes from getItemViewType, so only the four constants below can arrive here; any
     * other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return when (viewType) {
            HOTEL_TYPE -> createHotelHolder(parent)
            BONUS_TYPE -> createBonusHolder(parent)
            BANNER_TYPE -> createBannerHolder(parent)
            CREDIT_BANNER_TYPE -> createCreditBannerHolder(parent)
            else -> throw Exception("Illegal element type for this adapter")
        }
    }

    private fun createCreditBannerHolder(parent: ViewGroup): CreditBannerHolder {
        return CreditBannerHolder(
            ItemBannerCreditBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Inflates the tour row and passes in the shared gallery cache and the adapter's flags. It
     * copies the current callbacks into the holder and attaches a PagerSnapHelper whose snap
     * changes are reported to the holder.
     */
    private fun createHotelHolder(rootView: ViewGroup): HotelsViewHolder {
        val binding = ItemHotelListBinding.inflate(
            LayoutInflater.from(rootView.context),
            rootView,
            false
        )
        val holder = HotelsViewHolder(
            binding,
            imageUrlProviderTool, dateTool, loadedGallery, isHot,
            isExpertsRecommend = isExpertsRecommend,
            isHotelOrderFlow = isHotelOrderFlow,
            isStoriesShowing = isStoriesShowing
        )
        // The callbacks are copied as they are at this moment; a later assignment on the adapter
        // does not reach this holder.
        holder.onOpenTourCallback = onOpenTour
        holder.onSmartHotelTagClickCallback = onSmartHotelTagClick
        holder.requestGalleryCallback = requestGallery
        // Snap events reach onSnapPositionChange. That method records the position in snapMap,
        // triggers the gallery request and drives the recommendation overlay.
        binding.imagesRV.attachSnapHelperWithListener(
            snapHelper = PagerSnapHelper(),
            onSnapPositionChangeListener = holder
        )
        return holder
    }

    private fun createBonusHolder(viewGroup: ViewGroup): BonusViewHolder {
        return BonusViewHolder(
            ItemBonusBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    private fun createBannerHolder(viewGroup: ViewGroup): BannerViewHolder {
        return BannerViewHolder(
            ItemBannerHotelListingBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * Dispatches on the item's class. Each branch casts the holder to the type that
     * onCreateViewHolder built for that class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position]) {
            is TourModel -> {
                onGetHolder<HotelsViewHolder>(holder).bind(items[position] as TourModel, position)
            }
            is BannerModel -> {
                onGetHolder<BannerViewHolder>(holder).bind(items[position] as BannerModel, position)
            }
            is BonusModel -> {
                onGetHolder<BonusViewHolder>(holder).bind(items[position] as BonusModel, position)
            }
            is CreditBanner -> {
                onGetHolder<CreditBannerHolder>(holder).bind(items[position] as CreditBanner, position)
            }
        }
    }

    /**
     * Maps each item class to its view type constant. An item of any other class throws here,
     * before any holder is created for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is CreditBanner -> CREDIT_BANNER_TYPE
            is TourModel -> HOTEL_TYPE
            is BannerModel -> BANNER_TYPE
            is BonusModel -> BONUS_TYPE
            else -> throw Exception("Illegal element type for this adapter")
        }
    }

    /**
     * Caches the gallery first and then refreshes only the first row whose tour id matches. For
     * example, idTour "A" at index 3 triggers notifyItemChanged(3), and setupPhoto then finds "A"
     * in the cache. If no row matches, the gallery stays cached for a later bind.
     */
    fun onGalleryLoaded(gallery: GalleryResponse) {
        loadedGallery[gallery.idTour] = gallery
        for (i in items.indices) {
            if (items[i] is TourModel && (items[i] as TourModel).id == gallery.idTour) {
                notifyItemChanged(i)
                return
            }
        }
    }

    /**
     * The id is the position, so an item's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Holder for one tour row. It owns a gallery adapter and a layout manager that are reused
     * across binds, and it listens for gallery snap changes.
     */
    class HotelsViewHolder(
        internal val binding: ItemHotelListBinding,
        imageUrlProviderTool: ImageUrlProviderTool,
        private val dateTool: DateTool,
        private val loadedGallery: HashMap<String, GalleryResponse>,
        private val isHot: Boolean,
        private val isExpertsRecommend: Boolean = false,
        private val isHotelOrderFlow: Boolean = false,
        private val isStoriesShowing: Boolean = false
    ) : BaseViewHolder<TourModel, ItemHotelListBinding>(binding), SnapOnScrollListener.OnSnapPositionChangeListener {
        var onOpenTourCallback: ((TourModel) -> Unit)? = null
        // Starts empty; setupPhoto fills it on every bind.
        private val adapter = HotelImageGalleryAdapter(imageUrlProviderTool, arrayListOf())
        // isScrollEnable is set back to true for tours that are not recommended.
        private val scrollableLayoutManager =
            ScrollLinerLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Copied once at creation, before setupRecommendHotel strips the alignment rules. It is
        // used to restore the indicator's position for tours that are not recommended.
        private val pageIndicatorLayoutParams =
            RelativeLayout.LayoutParams(binding.flPageIndicator.layoutParams as RelativeLayout.LayoutParams)
        var onSmartHotelTagClickCallback: ((tag: HotelTag, tags: List<HotelTag>, data: TourModel) -> Unit) =
            { _, _, _ -> }
        var requestGalleryCallback: (hotelCode: String, hotelId: Int) -> Unit = { _, _ -> }

        // A zero rating hides the view. Otherwise the view shows the rating, and its background is
        // tinted with the color TourAdditionalParamsBinder assigns to that rating, but only when
        // isBooking is false.
        private fun setupRating(textView: TextView, isBooking: Boolean, rating: Double) {
            if (rating.isNotZero()) {
                textView.visible()
                textView.text = rating.toString()

                if (!isBooking) {
                    DrawableCompat.setTint(
                        textView.background, ContextCompat.getColor(
                            itemView.context, TourAdditionalParamsBinder.getRating(
                                rating.toDouble()
                            ).colorId
                        )
                    )
                }
            } else {
                textView.gone()
            }
        }

        // A count of zero hides the view. Otherwise the view shows the plural review text, for
        // example count 5 passed as both the quantity and the format argument.
        private fun setupComment(textView: TextView, count: Int) {
            if (count.isNotZero()) {
                textView.visible()
                textView.text = itemView.context.resources.getQuantityString(
                    R.plurals.review_count_plurals, count, count
                )
            } else {
                textView.gone()
            }
        }

        // Read later by gallery clicks, snap events and the overlay's hide path, so it must hold
        // the tour of the latest bind.
        private var boundTo: TourModel? = null
        // Re-inflated on every bind, so views hidden by the previous bind start again from the
        // layout's defaults.
        private var blurViewBinding: ItemRecommendationBlurViewBinding? = null
        private var recommendHotel: RecommendHotelUiModel? = null
        // Snapping to the second photo (index 1) is what first marks the recommendation as viewed.
        private val recommendViewPosition = 1

        // Fills the row in this order: it resets the overlay, sets the click handlers, binds the
        // hotel fields and gallery, decides the overlay, then binds the tourists text,
        // destination, price, feature line, discount and combined-tour label.
        override fun bind(data: TourModel, position: Int) {
            this.boundTo = data
            // Detaches the overlay left by a previous bind so a recycled row does not stack
            // overlays. The new overlay is added to the container only when the hotel is
            // recommended.
            blurViewBinding?.let { binding.flImagesContainer.removeView(it.root) }
            blurViewBinding = ItemRecommendationBlurViewBinding.inflate(LayoutInflater.from(itemView.context), binding.flImagesContainer, false)
            binding.apply {
                // Both the row and its images open a copy of the tour. The image handler may be
                // replaced later by the overlay's show and hide methods.
                root.onSingleClick {
                    onOpenTourCallback?.invoke(data.copy())
                }
                adapter.onItemClick = {
                    onOpenTourCallback?.invoke(data.copy())
                }
                tvFlightIncludeHotelList.text = if(isHotelOrderFlow) {
                    itemView.context.getString(R.string.flight_not_included_small)
                } else
                    itemView.context.getString(R.string.flight_include_string)

                // Everything in this block runs only when hotelModel is non-null. When it is null,
                // these views are not touched.
                data.hotelModel?.let { hotel ->
                    val rating = hotel.rating ?: 0.0
                    val commentCount = hotel.sumReviewCount ?: 0
                    val isBooking = hotel.bookingReviewsCount.isNotNullOrZero()

                    // The rating and its icon appear only for booking reviews. The review count
                    // goes to the same text view in both branches.
                    if (isBooking) {
                        setupRating(tvCommentsRatingBookingTour, isBooking, rating)
                        ivCommentsRatingBooking.setVisibleOrGone(rating.isNotZero())
                        setupComment(tvCommentsCountBookingTour, commentCount)
                    } else {
                        tvCommentsRatingBookingTour.gone()
                        ivCommentsRatingBooking.gone()
                        setupComment(tvCommentsCountBookingTour, commentCount)
                    }
                    // A null star count makes the bar invisible, which keeps its space, rather
                    // than gone.
                    hotel.starsNumber?.toFloat()?.let {
                        rtbTour.visible()
                        rtbTour.rating = it
                    } ?: rtbTour.invisible()

                    // A positive count, for example 12, shows the plural "sold" text. Zero or null
                    // hides it.
                    if ((hotel.salesCount ?: 0) > 0) {
                        tvStatisticTour.visible()
                        tvStatisticTour.text = itemView.context.resources.getQuantityString(
                            R.plurals.salece_times_count_string, hotel.salesCount ?: 0, hotel.salesCount
                        )
                    } else tvStatisticTour.gone()

                    // combinedName takes priority; the hotel name is used only when combinedName
                    // is null.
                    tvNameTour.text = data.combinedName
                        ?:
                        hotel.name

                    if ((hotel.photosCount ?: 0) > 0) {
                        tvCountPhotoTour.visible()
                        tvCountPhotoTour.text = hotel.photosCount.toString()
                    } else tvCountPhotoTour.gone()

                    // The video count appears only when the adapter was built with
                    // isStoriesShowing.
                    if (hotel.videoCount.isNotNullOrZero() && isStoriesShowing) {
                        tvVideoCount.text = hotel.videoCount.toString()
                        tvVideoCount.visible()
                    } else tvVideoCount.gone()

                    // A null photo URL becomes an empty string, so setupPhoto still gets a first
                    // entry.
                    setupPhoto(hotel.photosCount ?: 0, hotel.photo ?: "")

                    val smartFilterTags = data.smartFilterTags
                    // The tag list gets a fresh adapter on every bind; empty or null tags hide the
                    // whole block.
                    if (!smartFilterTags.isNullOrEmpty()) {
                        setupSmartFilterTags(smartFilterTags, data)
                        llSmartFilterTags.visibility = View.VISIBLE
                    } else {
                        llSmartFilterTags.visibility = View.GONE
                    }

                    // blurViewBinding was inflated at the top of bind, so this block always runs.
                    // It attaches the overlay for recommended hotels; otherwise it undoes what
                    // setupRecommendHotel changed on the row.
                    blurViewBinding?.let {
                        if (data.hotelModel?.isRecommended == true) {
                            binding.flImagesContainer.addView(it.root)
                            // The open state is seeded from the tour's showRecommend, as in the
                            // hotels listing.
                            recommendHotel = RecommendHotelUiModel(
                                recommendations = hotel.recommendations,
                                sumReviews = hotel.sumReviewCount,
                                salesCount = hotel.salesCount ?: 0,
                                rating = hotel.rating
                            ).apply { stateIsClicked = data.showRecommend }
                            recommendHotel?.let {
                                setupRecommendHotel(it)
                            }
                        } else {
                            // The overlay is detached only if it is attached to this container.
                            if (binding.flImagesContainer.indexOfChild(it.root) != -1) {
                                binding.flImagesContainer.removeView(it.root)
                            }
                            binding.cardHtkzRecommend.gone()
                            // Assigns a new copy so the saved params are never the object that
                            // setupRecommendHotel mutates.
                            binding.flPageIndicator.layoutParams = RelativeLayout.LayoutParams(pageIndicatorLayoutParams)
                            scrollableLayoutManager.isScrollEnable = true
                        }
                    }
                }

                // Builds the pair (adults text, children text) from a one-element array. For
                // example, 2 adults and 1 child gives both plural strings. A null or zero child
                // count uses the for_kz string instead.
                arrayOf((data.touristAdult ?: 0) to data.touristChild).map {
                    itemView.resources.getQuantityString(
                        R.plurals.adults_count_string, it.first, it.first
                    ) to (if (it.second != null && it.second ?: 0 > 0) itemView.resources.getQuantityString(
                        R.plurals.child_count_ushin, it.second ?: 0, it.second
                    ) else itemView.context.getString(R.string.for_kz))
                }.first().let {
                    // The price label goes on the first line; the adults and children texts share
                    // the second line, separated by a space.
                    tvTouristsTour.text = String.format(
                        "%s\n%s %s",
                        itemView.context.getString(R.string.price_for_string),
                        it.first,
                        it.second
                    )
                }


                // Shows the country name followed by the name of its first region.
                data.countryModel?.let {
                    tvDestinationTour.text = String.format(
                        "%s, %s", it.name, it.regionList?.firstOrNull()?.name
                    )
                }

                // The old price appears only when amountWithoutDiscount is positive and above
                // amount. For example, 500000 against 450000 shows 500000 struck through.
                data.price?.let { price ->
                    if ((price.amountWithoutDiscount ?: 0.0) > 0 && (price.amountWithoutDiscount
                            ?: 0.0) > price.amount
                    ) {
                        tvOldPriceTour.visible()
                        tvOldPriceTour.paintFlags = tvOldPriceTour.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvOldPriceTour.text = NumericTool.getPriceFormat(
                            itemView.context, price.currency
                        ).format(price.amountWithoutDiscount)
                    } else tvOldPriceTour.gone()

                    tvMainPriceTour.text = NumericTool.getPriceFormat(
                        itemView.context, price.currency
                    ).format(price.amount) ?: ""
                }

                // Hot listings show dates on the left and nights on the right; other listings show
                // sea line, aquapark and beach type.
                if (isHot) {
                    tvLeftHotelFeature.visibility = View.VISIBLE
                    bindHotHotelFeatures(data)
                } else {
                    bindNormalHotelFeatures(data)
                }

                // A positive discount fills the mask and shows the label; zero or null hides it.
                this.tvDiscountTour.visibility = if ((data.discount ?: 0) > 0) {
                    this.tvDiscountTour.text = itemView.context.getString(
                        R.string.discount_mask_string, data.discount
                    )
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Only tourType 1 shows the combined-tour label.
                tvIsCombineTour.visibility = when (data.tourType) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }

        // Builds a new layout manager and adapter on each call. The click handler captures this
        // tour and its whole tag list.
        private fun setupSmartFilterTags(
            list: List<HotelTag>,
            data: TourModel
        ) {
            with(binding.rvSmartFilterTags) {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                val smartFilterTagsAdapter = HotelsSmartFilterTagsAdapter(itemView.context).apply {
                    onTagClick = {
                        onSmartHotelTagClickCallback.invoke(it, list, data)
                    }
                    setItems(list)
                }
                adapter = smartFilterTagsAdapter
            }
        }

        // Dates are parsed with the YYYY_MM_DD_DASH pattern. A range whose ends differ is shown as
        // two short dates through date_range_mask. Equal ends show one date with the full month.
        // If there is no dateRange, dateFromString is shown with the full month.
        private fun bindHotHotelFeatures(data: TourModel) {
            with(binding) {
                tvLeftHotelFeature.text = data.hotelModel?.dateRange?.let {
                    if (it.first != it.second) {
                        itemView.resources.getString(
                            R.string.date_range_mask,
                            it.first.convertToAnotherFormat(
                                dateTool,
                                DateTool.DatePattern.YYYY_MM_DD_DASH,
                                DateTool.DatePattern.DD_MONTH_NOT_FULL,
                            ) ?: "",
                            it.second.convertToAnotherFormat(
                                dateTool,
                                DateTool.DatePattern.YYYY_MM_DD_DASH,
                                DateTool.DatePattern.DD_MONTH_NOT_FULL,
                            ) ?: ""
                        )
                    } else {
                        it.first.convertToAnotherFormat(
                            dateTool,
                            DateTool.DatePattern.YYYY_MM_DD_DASH,
                            DateTool.DatePattern.DD_MONTH_FULL,
                        )
                    }
                } ?: data.dateFromString?.let {
                    it.convertToAnotherFormat(
                        dateTool,
                        DateTool.DatePattern.YYYY_MM_DD_DASH,
                        DateTool.DatePattern.DD_MONTH_FULL,
                    )
                }


                // Differing bounds, for example 7 and 10, use the range plural with quantity 10
                // and arguments 7 and 10. Equal bounds use the single-night plural. No daysRange
                // falls back to data.nights, or 0 when that is null.
                data.hotelModel?.daysRange.let {
                    if (it != null) {
                        tvRightHotelFeature.text =
                            if (it.first != it.second) {
                                itemView.resources.getQuantityString(
                                    R.plurals.night_count_range_string, it.second, it.first, it.second
                                )
                            } else {
                                itemView.resources.getQuantityString(
                                    R.plurals.night_count_string, it.first, it.first
                                )
                            }
                    } else {
                        tvRightHotelFeature.text = itemView.resources.getQuantityString(
                            R.plurals.night_count_string,
                            data.nights ?: 0,
                            data.nights ?: 0
                        )
                    }
                }
            }
        }

        // Each of the three features is hidden when its value is missing. Nothing is shown when
        // hotelModel is null.
        private fun bindNormalHotelFeatures(data: TourModel) {
            with(binding) {
                data.hotelModel?.let {
                    val seaLine = it.seaLine?.takeIf { line ->
                        line != 0
                    }?.let { line ->
                        line.toString() + " " + itemView.context.getString(R.string.line)
                            .lowercase(Locale.getDefault())
                    }
                    setupFeatureTextView(tvLeftHotelFeature, seaLine, R.drawable.ic_hotel_param_sealine)

                    // Matches only the exact service string "aquapark".
                    val aquaPark = if (it.services.contains("aquapark")) {
                        itemView.context.getString(R.string.aquapark_string)
                    } else null
                    setupFeatureTextView(tvCenterHotelFeature, aquaPark, R.drawable.ic_hotel_param_aquapark)

                    // Only "sandy" and "pebble" are shown; any other value hides the view. Both
                    // use the same sand icon.
                    val beachType = when (it.beachType) {
                        "sandy" -> itemView.context.getString(R.string.sandy_string)
                        "pebble" -> itemView.context.getString(R.string.pebble_string)
                        else -> null
                    }
                    setupFeatureTextView(tvRightHotelFeature, beachType, R.drawable.ic_sand_beach)
                }
            }
        }

        // Null or blank text hides the view. For visible text, it clears the background and
        // horizontal padding and sets the drawable at the start.
        private fun setupFeatureTextView(textView: TextView, text: String?, drawableRes: Int) {
            val safeText = text.orEmpty()
            val isVisible = safeText.isNotBlank()

            textView.visibility = if (isVisible) View.VISIBLE else View.GONE

            if (isVisible) {
                textView.apply {
                    setBackgroundColor(0)
                    setPadding(0, paddingTop, 0, paddingBottom)
                    this.text = safeText
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(itemView.context, drawableRes),
                        null, null, null
                    )
                }
            }
        }

        // Picks the image list for the gallery. A photoCount of 0 gives one empty entry. A cached
        // gallery gives its list, or an empty list if that gallery is null. Otherwise it gives
        // photoCount entries with only the first URL, for example 4 photos gives [url, "", "",
        // ""].
        private fun setupPhoto(photoCount: Int, initialPhotoUrl: String): Unit = with(binding) {
            imagesRV.layoutManager = scrollableLayoutManager
            imagesRV.adapter = adapter


            // boundTo is set at the start of bind, so this block runs whenever setupPhoto is
            // called from bind.
            boundTo?.let {
                // Until the gallery is loaded only the first photo is known, the rest are empty placeholders
                val images: List<String> = when {
                    photoCount == 0 -> listOf("")
                    loadedGallery.containsKey(it.id) -> loadedGallery[it.id]?.gallery ?: listOf()
                    else -> (0 until photoCount).map { index -> if (index == 0) initialPhotoUrl else "" }
                }
                adapter.onImagesLoaded(images)

                // Restores the saved snap position. A saved index of 2, for example, scrolls to
                // photo 2 and calls swipeNext twice on the indicator.
                if (images.size > 1) {
                    pageIndicator.attachTo(imagesRV)
                    val index = snapMap[it.id] ?: 0
                    imagesRV.scrollToViewPosition(index)
                    for (i in 0 until index) pageIndicator.swipeNext()
                }
                // The indicator is hidden for zero or one image.
                pageIndicator.visibility = if (images.size <= 1) View.GONE else View.VISIBLE
            }
        }

        // Fills the overlay's texts, hides the sales line, shows the recommend card and frees the
        // page indicator from start and end alignment. It then sets up blurring of the image
        // container and opens or closes the overlay from stateIsClicked. Finally it makes the card
        // a toggle.
        private fun setupRecommendHotel(recommendHotel: RecommendHotelUiModel) = with(binding) {
            blurViewBinding?.let { blurBinding ->
                blurBinding.tvRecommendSoldText?.text = if (isHotelOrderFlow) {
                    itemView.context.getString(R.string.times_ordered)
                } else
                    itemView.context.getString(R.string.sold_tours_string)
            }

            tvCardRecommendTitle.text = itemView.context.getString(R.string.htkz_recommend)
            tvStatisticTour.gone()
            cardHtkzRecommend.visible()
            val reviewCount = recommendHotel.sumReviews ?: 0
            blurViewBinding?.tvRecommendReviewCount?.text = reviewCount.toString()
            blurViewBinding?.tvRecommendReviewText?.text =
                itemView.resources.getQuantityString(R.plurals.review_plurals_cap, reviewCount, reviewCount)
            blurViewBinding?.tvRecommendRatingCount?.text = (recommendHotel.rating ?: 0.0).toString()

            // Mutates the live params; bind restores them from the saved copy for tours that are
            // not recommended.
            flPageIndicator.layoutParams = (flPageIndicator.layoutParams as RelativeLayout.LayoutParams).apply {
                removeRule(RelativeLayout.ALIGN_PARENT_START)
                removeRule(RelativeLayout.ALIGN_PARENT_END)
            }

            val viewsCount = recommendHotel.salesCount
            blurViewBinding?.apply {
                tvRecommendSoldCount.text = viewsCount.toString()

                // Fewer than 10 sales, for example 7, hides the sold block and its divider and
                // centers the rating block.
                if (viewsCount < 10) {
                    llSoldTours.gone()
                    divider2.gone()
                    llRatingBlock.gravity = Gravity.CENTER
                }
            }

            val description = itemView.context.getString(R.string.recomnend_description)
            val spannableString = SpannableString(description)
            val spanText = itemView.context.getString(R.string.guaratees_quality)
            val backgroundSpan = RoundedBackgroundSpan(itemView.context)
            // The highlight runs from where the guarantee text starts inside the description to
            // the end of the string.
            spannableString.setSpan(
                backgroundSpan,
                description.indexOf(spanText),
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            blurViewBinding?.tvRecommendDescription?.text = spannableString

            // The overlay root blurs flImagesContainer through RenderScriptBlur2 at radius 10,
            // with automatic updates.
            blurViewBinding?.root?.apply {
                setupWith2(binding.flImagesContainer)?.setBlurAlgorithm2(
                    RenderScriptBlur2(itemView.context)
                )?.setBlurRadius2(10f)
                    ?.setBlurAutoUpdate2(true)
                    ?.setHasFixedTransformationMatrix2(false)
            }

            // When the tour was not seeded open, the overlay's current visibility decides whether
            // it is shown or hidden; a missing overlay means hide. A seeded-open state always
            // shows it.
            if (!recommendHotel.stateIsClicked) {
                blurViewBinding?.root?.let {
                    if (it.visibility != View.VISIBLE) {
                        hideBlurredRecommendation()
                    } else {
                        showBlurredRecommendation(recommendHotel)
                    }
                } ?: hideBlurredRecommendation()
            } else {
                showBlurredRecommendation(recommendHotel)
            }

            // Each tap marks the tour as viewed and flips the open state.
            cardHtkzRecommend.setOnClickListener {
                boundTo?.isRecommendationViewed = true

                if (!recommendHotel.stateIsClicked) {
                    recommendHotel.stateIsClicked = true
                    showBlurredRecommendation(recommendHotel)
                } else {
                    recommendHotel.stateIsClicked = false
                    hideBlurredRecommendation()
                }
            }

            binding
        }

        // Hides the indicator, card, labels and photo count behind the overlay. While the overlay
        // is open, tapping a gallery image closes it instead of opening the tour.
        private fun showBlurredRecommendation(
            recommendHotel: RecommendHotelUiModel
        ) = with(binding) {
            blurViewBinding?.root?.visible()
            pageIndicator.gone()
            cardHtkzRecommend.gone()
            rlTourLabels.gone()
            tvCountPhotoTour.gone()

            adapter.onItemClick = {
                recommendHotel.stateIsClicked = false
                hideBlurredRecommendation()
            }

            binding
        }

        // Undoes showBlurredRecommendation. The indicator returns only when there is more than one
        // image, and the photo count only when it is positive. Gallery taps open a copy of the
        // tour again.
        private fun hideBlurredRecommendation() = with(binding) {
            blurViewBinding?.root?.gone()
            cardHtkzRecommend.visible()
            pageIndicator.setVisibleOrGone(adapter.itemCount > 1)
            rlTourLabels.visible()
            tvCountPhotoTour.setVisibleOrGone((boundTo?.hotelModel?.photosCount ?: 0) > 0)

            adapter.onItemClick = {
                boundTo?.let { data ->
                    onOpenTourCallback?.invoke(data.copy())
                }
            }

            binding
        }

        // For recommended hotels, the first snap to index 1 only sets showRecommend and
        // isRecommendationViewed on the tour; bind seeds stateIsClicked from showRecommend. Any
        // other snap hides the overlay, flips stateIsClicked when both flags are set, and clears
        // showRecommend. Every snap is recorded, and any position past 0 requests the gallery
        // until it is cached.
        override fun onSnapPositionChange(position: Int) {
            boundTo?.let { data ->
                if (data.hotelModel?.isRecommended == true) {
                    if (position == recommendViewPosition && !data.isRecommendationViewed) {
                        data.showRecommend = true
                        data.isRecommendationViewed = true
                    } else {
                        hideBlurredRecommendation()

                        if (data.showRecommend && data.isRecommendationViewed) {
                            recommendHotel?.let {
                                it.stateIsClicked = !it.stateIsClicked
                            }
                        }
                        data.showRecommend = false
                    }
                }

                // Keyed by tour id, so the position follows the tour rather than the row.
                snapMap[data.id] = position
                // The full gallery is requested only once the user scrolls past the first photo
                if (position > 0 && !loadedGallery.containsKey(data.id)) {
                    requestGalleryCallback(data.id, data.hotelId.toInt())
                }
            }
        }

        // A single map shared by every holder of every adapter instance, and kept for as long as
        // the class is loaded.
        companion object {
            var snapMap: MutableMap<String, Int> = hashMapOf()
        }
    }


    /**
     * Formats the bonus price in "kzt". onBonusClick is read when the gift is tapped, so a later
     * assignment still takes effect.
     */
    inner class BonusViewHolder(private val binding: ItemBonusBinding) :
        BaseViewHolder<BonusModel, ItemBonusBinding>(binding) {
        override fun bind(data: BonusModel, position: Int) {
            binding.tvDescription.text =
                NumericTool.getPriceFormat(itemView.context, "kzt").format(data.price)

            binding.ivGift.onSingleClick {
                onBonusClick?.invoke()
            }
        }
    }

    /**
     * Loads the banner preview as RGB_565. A tap opens the banner link with ACTION_VIEW from the
     * adapter's context; a null link makes the tap do nothing.
     */
    inner class BannerViewHolder(private val binding: ItemBannerHotelListingBinding) :
        BaseViewHolder<BannerModel, ItemBannerHotelListingBinding>(binding) {
        override fun bind(data: BannerModel, position: Int) {
            Glide.with(itemView)
                .load(imageUrlProviderTool.getHotTourPreview(data.url))
                .format(DecodeFormat.PREFER_RGB_565)
                .into(binding.ivBanner)

            binding.ivBanner.setOnClickListener {
                val link = data.link ?: return@setOnClickListener
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                this@HotelListAdapter.context.startActivity(intent)
            }
        }
    }

    /**
     * A wrapper that gives a credit banner its own view type, separate from a plain BannerModel.
     */
    class CreditBanner(val banner: BannerModel)

    /**
     * Loads the preview the same way BannerViewHolder does, but a tap anywhere on the row calls
     * onCreditCalculatorBannerClick instead of opening a link.
     */
    inner class CreditBannerHolder(
        private val binding: ItemBannerCreditBinding
    ) : BaseViewHolder<CreditBanner, ItemBannerCreditBinding>(binding) {
        override fun bind(data: CreditBanner, position: Int) {
            Glide.with(itemView)
                .load(imageUrlProviderTool.getHotTourPreview(data.banner.url))
                .format(DecodeFormat.PREFER_RGB_565)
                .into(binding.ivBanner)
            binding.root.onSingleClick { onCreditCalculatorBannerClick() }
        }
    }

    /**
     * View types shared by getItemViewType and onCreateViewHolder; both must keep the same
     * class-to-constant mapping.
     */
    companion object {
        const val HOTEL_TYPE = 0
        const val BANNER_TYPE = 1
        const val BONUS_TYPE = 2
        const val CREDIT_BANNER_TYPE = 3
    }
}
