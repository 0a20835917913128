/*
 * Binds each kind of row in the hotels listing RecyclerView: banners, a bonus row, a tutorial row,
 * a hotel card, a recommended-hotels block and a shorts video block. Every holder takes its typed
 * binding, the helpers it needs and click lambdas through the constructor, and gets its data
 * through a bind method. HotelsViewHolder also exposes settable callbacks and reads a gallery
 * cache map that is passed in, so it can ask for a hotel's gallery on demand and restore the last
 * gallery page for that hotel. RecommendedHotelsViewHolder renders from a shared StateFlow that it
 * collects while its view is attached. ShortsViewHolder fills a video playlist keyed by the item
 * id and clears that playlist before it rebinds.
 */
package kz.dalbera.feature.hotels_listing.presentation.list.view_holder

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.ui.blur.RenderScriptBlur2
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.HotelStarsResolver
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.isNotZero
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.setVisibleOrGone
import kz.dalbera.core.logUnlimited
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel.RecommendedHotelsHotelResponseModel
import kz.dalbera.databinding.ElementHotelsListingBookingRatingBinding
import kz.dalbera.databinding.ElementHotelsListingRecommendedHotelsFeaturesBinding
import kz.dalbera.databinding.ElementHotelsListingRecommendedHotelsHotelBinding
import kz.dalbera.databinding.ItemBannerCreditBinding
import kz.dalbera.databinding.ItemBannerHotelListingBinding
import kz.dalbera.databinding.ItemBonusBinding
import kz.dalbera.databinding.ItemHotelListBinding
import kz.dalbera.databinding.ItemHotelsListingRecommendedHotelsBinding
import kz.dalbera.databinding.ItemHowToBuyTourBinding
import kz.dalbera.databinding.ItemRecommendationBlurViewBinding
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.hotels_listing.databinding.ItemHotelsListingShortsBinding
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsUiRandomizer
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsVideoPlayerTool
import kz.dalbera.presentation.adapters.hotels.HotelImageGalleryAdapter
import kz.dalbera.presentation.adapters.hotels.HotelsSmartFilterTagsAdapter
import kz.dalbera.presentation.model.enums.Rating
import kz.dalbera.presentation.model.hotel.RecommendHotelUiModel
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.binders.TourAdditionalParamsBinder
import kz.dalbera.view.listeners.ScrollLinerLayoutManager
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.listeners.scrollToViewPosition
import unnamed.RoundedBackgroundSpan

/**
 * Sealed base that only passes binding.root to RecyclerView.ViewHolder, so each subclass keeps its
 * own typed binding and defines its own bind signature.
 */
sealed class HotelsListingViewHolders(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows one credit banner image; a tap anywhere on the row calls the calculator callback.
     */
    class CreditBannerHolder(
        private val binding: ItemBannerCreditBinding,
        private val imageUrlProviderTool: ImageUrlProviderTool,
        private val onCreditCalculatorBannerClick: () -> Unit
    ) :
        HotelsListingViewHolders(binding) {
        fun bind(data: HotelsListingAdapterItems.HotelCreditModel) {
            binding.run {
                // The URL goes through the hot-tour preview helper before loading. PREFER_RGB_565
                // decodes without alpha at half the memory of ARGB_8888, and DiskCacheStrategy.ALL
                // keeps both the source and the transformed image on disk.
                Glide
                    .with(itemView)
                    .load(imageUrlProviderTool.getHotTourPreview(data.banner.url))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivBanner)
            }

            // The listener is set again on every bind, which replaces the one from the previous
            // bind on the same recycled view.
            binding.root.setDebounceClickListener {
                onCreditCalculatorBannerClick.invoke()
            }
        }
    }

    /**
     * Shows a banner image that opens the banner link in an external app when tapped.
     */
    class BannerViewHolder(
        private val binding: ItemBannerHotelListingBinding,
        private val imageUrlProviderTool: ImageUrlProviderTool
    ) :
        HotelsListingViewHolders(binding) {
        fun bind(data: HotelsListingAdapterItems.HotelBannerModel) {
            binding.run {
                Glide
                    .with(itemView)
                    .load(
                        imageUrlProviderTool.getHotTourPreview(
                            data.banner.url
                        )
                    )
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivBanner)
                // The link is read when the tap happens, from the data captured by this bind; a
                // null link makes the tap do nothing.
                binding.ivBanner.setDebounceClickListener {
                    val url = data.banner.link
                    url?.let {
                        // ACTION_VIEW with a parsed Uri lets the system pick a handler, usually a
                        // browser, for the link.
                        val browserIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        itemView.context.startActivity(browserIntent)
                    }
                }
            }
        }
    }

    /**
     * Shows the bonus amount as a formatted price in the current currency; the gift icon forwards
     * taps to an optional callback.
     */
    class BonusViewHolder(
        private val binding: ItemBonusBinding,
        private val currencyTool: CurrencyTool,
        private val onBonusClick: (() -> Unit)?
    ) :
        HotelsListingViewHolders(binding) {
        fun bind(data: HotelsListingAdapterItems.HotelBonusModel) {
            binding.run {
                // makePrice combines the numeric bonus with the currency string returned by
                // CurrencyTool at bind time, so a currency change appears only after the next
                // bind.
                tvDescription.text =
                    data.price.makePrice(
                        itemView.context,
                        currencyTool.getCurrencyString()
                    )
                // When onBonusClick is null the safe call makes the tap a no-op, but the debounce
                // listener is still attached.
                ivGift.setDebounceClickListener {
                    onBonusClick?.invoke()
                }
            }
        }
    }

    /**
     * Static tutorial row: its content comes from the layout, and only the root click is wired, to
     * onTutorialClick.
     */
    class TutorialHowToBuyTourViewHolder(
        private val binding: ItemHowToBuyTourBinding,
        private val onTutorialClick: () -> Unit
    ) :
        HotelsListingViewHolders(binding) {
        fun bind(data: HotelsListingAdapterItems.HotelTutorialModel) {
            binding.root.setDebounceClickListener {
                onTutorialClick()
            }
        }
    }

    /**
     * Hotel card with a horizontal photo gallery, rating, tags, tourists and price text, and an
     * optional blurred recommendation overlay. loadedGallery maps a hotel id string to its fetched
     * gallery and is read here, never written. isHot skips the sea-line/beach/aquapark feature
     * row, isHotelOrderFlow switches the flight and sold-count texts, and isStoriesShowing gates
     * the video counter.
     */
    class HotelsViewHolder(
        private val binding: ItemHotelListBinding,
        private val imageUrlProviderTool: ImageUrlProviderTool,
        private val dateTool: DateTool,
        private val loadedGallery: HashMap<String, GalleryResponse>,
        private val isHot: Boolean,
        private val isExpertsRecommend: Boolean = false,
        private val isHotelOrderFlow: Boolean = false,
        private val isStoriesShowing: Boolean = false
    ) :
        HotelsListingViewHolders(binding), SnapOnScrollListener.OnSnapPositionChangeListener {

        /**
         * One gallery adapter per holder, reused across binds; setupPhoto replaces its images, and
         * its onItemClick is swapped between opening the tour and closing the overlay.
         */
        private val adapter = HotelImageGalleryAdapter(imageUrlProviderTool, arrayListOf())

        /**
         * Overlay binding that bind inflates anew each time; it is added to flImagesContainer only
         * when the hotel is recommended.
         */
        private var blurViewBinding: ItemRecommendationBlurViewBinding? = null

        /**
         * Copy of the page indicator's layout params, taken at construction before
         * setupRecommendHotel removes its alignment rules in place. Non-recommended binds restore
         * the indicator from this copy.
         */
        private val pageIndicatorLayoutParams =
            RelativeLayout.LayoutParams(binding.flPageIndicator.layoutParams as RelativeLayout.LayoutParams)

        /**
         * Set by setupPhoto so that hideBlurredRecommendation can bring the page indicator back
         * only when the gallery has more than one page.
         */
        private var hasSeveralImages = false

        /**
         * Horizontal, non-reversed manager for the gallery; a non-recommended bind sets its
         * isScrollEnable flag back to true.
         */
        private val scrollableLayoutManager = ScrollLinerLayoutManager(
            itemView.context,
            HORIZONTAL,
            false
        )

        /**
         * Hotel of the current bind. The snap listener and the gallery click lambdas read this
         * field instead of capturing data, so after recycling they act on the hotel shown now.
         */
        private var boundTo: HttpHotelModel? = null

        /**
         * Last snapped gallery page per hotel id string. The map belongs to this holder, so a page
         * is restored only when this same holder binds that hotel again.
         */
        private val snapMap = hashMapOf<String, Int>()

        /**
         * UI model of the recommended hotel from the latest recommended bind; onSnapPositionChange
         * flips its stateIsClicked flag.
         */
        private var recommendHotel: RecommendHotelUiModel? = null

        private val reviewRange = listOf(
            Rating.BEST,
            Rating.GOOD,
            Rating.NORMAL,
            Rating.BAD,
            Rating.HORRIBLY
        )

        /**
         * Gallery page index at which onSnapPositionChange handles the recommendation reveal.
         */
        private val recommendViewPosition = 1

        /**
         * Assigned by the owner after construction. Every caller passes a copy of the model, so
         * the receiver cannot change the instance this holder keeps in boundTo.
         */
        var onOpenTourCallback: ((HttpHotelModel) -> Unit)? = null
        /**
         * Gets the tapped tag, the hotel's full tag list and the hotel that was bound when the tag
         * adapter was created; the default does nothing.
         */
        var onSmartHotelTagClickCallback: (HotelTag, List<HotelTag>, HttpHotelModel) -> Unit =
            { selectedTag: HotelTag, tags: List<HotelTag>, hotel: HttpHotelModel ->
            }
        /**
         * Gets a hotel id whose gallery is not in loadedGallery yet; setupPhoto and
         * onSnapPositionChange call it.
         */
        var requestGalleryCallback: (Int) -> Unit = { _ -> }
        /**
         * Gets hotel id, hotel name and the new gallery page after each snap.
         */
        var swipePhotoCallback: (Int, String, Int) -> Unit = { _, _, _ -> }

        /**
         * A zero rating hides the badge. Otherwise it shows the number and tints the badge
         * background: fixed blue when the hotel has booking reviews, or the colour from
         * TourAdditionalParamsBinder.getRating for other hotels. For example, 8.7 without booking
         * reviews takes the colour that getRating returns for 8.7.
         */
        private fun setupRating(tvRating: TextView, isBooking: Boolean, rating: Double) {
            if (rating.isNotZero()) {
                tvRating.visible()
                tvRating.text = rating.toString()
                if (!isBooking) DrawableCompat.setTint(
                    tvRating.background,
                    ContextCompat.getColor(
                        itemView.context,
                        TourAdditionalParamsBinder.getRating(rating).colorId
                    )
                )
                else DrawableCompat.setTint(
                    tvRating.background,
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.blue_0537_color
                    )
                )
            } else {
                tvRating.gone()
            }
        }

        /**
         * A zero count hides the label. Otherwise the count is both the plural selector and the
         * format argument, so 5 picks the plural form for 5 and puts 5 into it.
         */
        private fun setupComment(tvComment: TextView, reviewCount: Int) {
            if (reviewCount.isNotZero()) {
                tvComment.visible()
                tvComment.text = itemView.context.resources.getQuantityString(
                    R.plurals.review_count_plurals,
                    reviewCount,
                    reviewCount
                )
            } else {
                tvComment.gone()
            }
        }

        /**
         * Rewrites only the main price text, for example when a new price arrives without a full
         * rebind. It formats with the currency of the model's own price, and a null format result
         * gives empty text.
         */
        fun bindNewPrice(item: HotelsListingAdapterItems.HotelModel, price: Double) {
            binding.tvMainPriceTour.text =
                NumericTool.getPriceFormat(
                    itemView.context,
                    item.model.price.currency
                ).format(price) ?: ""
        }

        /**
         * Order matters: boundTo is set first because setupPhoto and the overlay code read it
         * during this same bind.
         */
        fun bind(data: HotelsListingAdapterItems.HotelModel) {
            boundTo = data.model
            // The previous overlay is removed from the container before a new one is inflated, so
            // a recycled card never keeps the last hotel's overlay. The new binding is inflated
            // without attaching, and only a recommended hotel adds it.
            blurViewBinding?.let { binding.flImagesContainer.removeView(it.root) }
            blurViewBinding = ItemRecommendationBlurViewBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.flImagesContainer,
                false
            )
            binding.run {

                // The whole card opens the tour, and the gallery adapter taps do the same until
                // the overlay logic replaces that handler.
                mainContainer.onSingleClick {
                    onOpenTourCallback?.invoke(data.model.copy())
                }

                adapter.onItemClick = { onOpenTourCallback?.invoke(data.model.copy()) }

                // The order flow shows the 'flight not included' text; every other flow says the
                // flight is included.
                tvFlightIncludeHotelList.text = if (isHotelOrderFlow) {
                    itemView.context.getString(R.string.flight_not_included_small)
                } else {
                    itemView.context.getString(R.string.flight_include_string)
                }

                // A missing rating becomes 0.0, which makes setupRating hide the badge.
                val rating = data.model.rating ?: 0.0
                val reviewCount = data.model.reviewsCount
                // A hotel with a non-null, non-zero bookingReviewsCount is a booking hotel: it
                // gets the blue badge and the rating icon, and its count label shows
                // bookingReviewsCount instead of reviewsCount.
                val isBooking = data.model.bookingReviewsCount.isNotNullOrZero()

                setupRating(binding.tvCommentsRatingBookingTour, isBooking, rating)

                if (isBooking) {
                    // The booking icon follows the rating, so a booking hotel with rating 0.0
                    // shows neither icon nor badge.
                    ivCommentsRatingBooking.setVisibleOrGone(rating.isNotZero())
                    setupComment(tvCommentsCountBookingTour, data.model.bookingReviewsCount)
                } else {
                    ivCommentsRatingBooking.gone()
                    setupComment(tvCommentsCountBookingTour, reviewCount)
                }


                rtbTour.visible()
                // Star count goes into the rating bar as a float, for example 4 becomes 4.0f.
                rtbTour.rating = data.model.stars.toFloat()

                // A positive discount value is used twice: here as the quantity in the sales
                // plural, and below in the discount badge mask. Zero or less hides the statistic
                // line.
                if (data.model.discount > 0) {
                    tvStatisticTour.visible()
                    tvStatisticTour.text =
                        itemView.context.resources.getQuantityString(
                            R.plurals.salece_times_count_string,
                            data.model.discount,
                            data.model.discount
                        )
                } else
                    tvStatisticTour.gone()

                tvNameTour.text = data.model.hotelName

                // The photo counter appears only for a positive photosCount; the same count also
                // decides the number of gallery pages in setupPhoto.
                if (data.model.photosCount > 0) {
                    tvCountPhotoTour.visible()
                    tvCountPhotoTour.text = data.model.photosCount.toString()
                } else tvCountPhotoTour.gone()

                // The video counter needs a non-zero count and the stories flag. requestLayout
                // remeasures the label after the text change.
                if (data.model.videoCount.isNotNullOrZero() && isStoriesShowing) {
                    tvVideoCount.text = data.model.videoCount.toString()
                    tvVideoCount.visible()
                    tvVideoCount.requestLayout()
                } else
                    tvVideoCount.gone()

                // A null photo becomes an empty string, which is then the first gallery URL while
                // the full gallery is still being requested.
                setupPhoto(
                    data.model.photosCount,
                    data.model.photo.orEmpty()
                )

                // The tag row is hidden first, then shown only when the hotel has tags; each bind
                // builds a new tag adapter for those tags.
                llSmartFilterTags.gone()
                llSmartFilterTags.isVisible =
                    if (!data.model.tags.isNullOrEmpty()) {
                        data.model.tags?.let {
                            setupSmartFilterTags(it, data.model, itemView)
                        }
                        true
                    } else {
                        false
                    }


                // Recommended hotels get the overlay added and a fresh RecommendHotelUiModel whose
                // stateIsClicked starts from model.showRecommend. Any other hotel removes the
                // overlay if it is a child, hides the recommend card, gets back the saved
                // indicator params and turns gallery scrolling back on.
                blurViewBinding?.run {
                    if (data.model.isRecommended == true) {
                        binding.flImagesContainer.addView(root)
                        RecommendHotelUiModel.fromModel(data.model).also {
                            it.stateIsClicked = data.model.showRecommend
                            recommendHotel = it
                            setupRecommendHotel(it)
                        }
                    } else {
                        // indexOfChild returns -1 for a view that is not a child, so removeView
                        // runs only when the overlay is actually in the container.
                        if (binding.flImagesContainer.indexOfChild(root) != -1) {
                            binding.flImagesContainer.removeView(root)
                        }
                        binding.cardHtkzRecommend.gone()
                        // A new LayoutParams is built from the saved copy instead of assigning the
                        // copy itself, because setupRecommendHotel changes the indicator's params
                        // in place and would otherwise strip rules from the saved copy too.
                        binding.flPageIndicator.layoutParams = RelativeLayout.LayoutParams(pageIndicatorLayoutParams)
                        scrollableLayoutManager.isScrollEnable = true
                    }
                }

                data.model.apply {
                    // Pairs the adult count with the number of child ages. For 2 adults and
                    // childAges of size 1, the text is the price-for line, a newline, then the
                    // adult plural for 2 and the child plural for 1. With no children, the second
                    // word is the for_kz string.
                    val (adult, child) = adults to childAges.size
                    val adultTourist = itemView.resources.getQuantityString(
                        R.plurals.adults_count_string,
                        adult,
                        adult
                    )
                    val ushinTourist =
                        if (child > 0) itemView.resources.getQuantityString(
                            R.plurals.child_count_ushin,
                            child,
                            child
                        ) else itemView.context.getString(R.string.for_kz)

                    tvTouristsTour.text = String.format(
                        "%s\n%s %s",
                        itemView.context.getString(R.string.price_for_string),
                        adultTourist,
                        ushinTourist
                    )

                    // Destination reads as 'country, region'.
                    tvDestinationTour.text = String.format("%s, %s", country, region)

                    // A null price leaves tvMainPriceTour as it was; otherwise the value is
                    // formatted for the price's own currency, and a null format result gives empty
                    // text.
                    price?.let { price ->
                        tvMainPriceTour.text = NumericTool.getPriceFormat(
                            itemView.context,
                            currency = price.currency
                        ).format(price.value) ?: ""
                    }

                    // Hot listings skip the feature row, so tvLeft/Center/RightHotelFeature are
                    // not touched for them here.
                    if (!isHot) {
                        bindNormalHotelFeatures(data.model)
                    }

                    // Shows the discount badge with the discount filled into the mask for positive
                    // values; zero or less hides it.
                    tvDiscountTour.isVisible = if (discount > 0) {
                        tvDiscountTour.text =
                            itemView.context.getString(R.string.discount_mask_string, discount)
                        true
                    } else {
                        false
                    }
                }

                // The combined-tour label is hidden on every bind.
                tvIsCombineTour.visibility = View.GONE
            }
        }

        /**
         * Builds a new horizontal layout manager and tag adapter on each call. The click lambda
         * captures the tag list and hotel of this bind and forwards them, with the tapped tag, to
         * onSmartHotelTagClickCallback.
         */
        private fun setupSmartFilterTags(
            tags: List<HotelTag>,
            hotel: HttpHotelModel,
            view: View
        ) {
            binding.run {
                rvSmartFilterTags.layoutManager =
                    LinearLayoutManager(view.context, HORIZONTAL, false)

                rvSmartFilterTags.adapter = HotelsSmartFilterTagsAdapter(view.context).apply {
                    this.onTagClick = {
                        onSmartHotelTagClickCallback(it, tags, hotel)
                    }
                    this.setItems(tags)
                }
            }
        }

        private fun bindHotHotelFeatures(data: TourModel) {
            binding.run {
                tvLeftHotelFeature.text = data.hotelModel?.dateRange?.let { dateRange ->
                    if (dateRange.first != dateRange.second) {
                        itemView.resources?.getString(
                            R.string.date_range_mask,
                            dateRange.first.convertToAnotherFormat(
                                dateTool,
                                DateTool.DatePattern.YYYY_MM_DD_DASH,
                                DateTool.DatePattern.DD_MONTH_NOT_FULL
                            ).orEmpty(),
                            dateRange.second.convertToAnotherFormat(
                                dateTool,
                                DateTool.DatePattern.YYYY_MM_DD_DASH,
                                DateTool.DatePattern.DD_MONTH_NOT_FULL
                            ).orEmpty()
                        )
                    } else {
                        dateRange.first.convertToAnotherFormat(
                            dateTool,
                            DateTool.DatePattern.YYYY_MM_DD_DASH,
                            DateTool.DatePattern.DD_MONTH_FULL
                        )
                    }
                } ?: run {
                    data.dateFromString?.let { date ->
                        date.convertToAnotherFormat(
                            dateTool,
                            DateTool.DatePattern.YYYY_MM_DD_DASH,
                            DateTool.DatePattern.DD_MONTH_FULL
                        )
                    }
                }

                tvRightHotelFeature.text = data
                    .hotelModel
                    ?.daysRange
                    ?.let { range ->
                        if (range.first != range.second) {
                            itemView
                                .context
                                .resources
                                .getQuantityString(
                                    R.plurals.night_count_range_string,
                                    range.second,
                                    range.first,
                                    range.second
                                )
                        } else {
                            itemView
                                .context
                                .resources
                                .getQuantityString(
                                    R.plurals.night_count_string,
                                    range.first,
                                    range.first
                                )
                        }
                    } ?: itemView
                    .context
                    .resources
                    .getQuantityString(R.plurals.night_count_string, data.nights ?: 0, data.nights ?: 0)
            }
        }

        /**
         * Fills three feature labels, and each one hides when its text is null or blank. A sea
         * line of 2 becomes '2 ' followed by the line string in lowercase. Beach type is shown as
         * given. The aquapark label appears only when hotelServices has the key 'aquapark'.
         */
        private fun bindNormalHotelFeatures(data: HttpHotelModel) {
            binding.run {
                setupFeatureTextView(
                    textView = tvLeftHotelFeature,
                    text = data.seaLine.isNotNullOrZero().takeIf { it }?.let {
                        "${data.seaLine} ${itemView.context.getString(R.string.line).lowercase(Locale.getDefault())}"
                    },
                    drawableStart = R.drawable.ic_hotel_param_sealine
                )

                setupFeatureTextView(
                    textView = tvCenterHotelFeature,
                    text = data.beachType,
                    drawableStart = R.drawable.ic_sand_beach
                )

                setupFeatureTextView(
                    textView = tvRightHotelFeature,
                    text = data.hotelServices?.keys?.let {
                        if (it.contains("aquapark"))
                            itemView.context.getString(R.string.aquapark_string)
                        else null
                    },
                    drawableStart = R.drawable.ic_hotel_param_aquapark
                )
            }

        }

        /**
         * Null or blank text hides the label and returns early. Otherwise it clears the background
         * and horizontal padding, sets the text and puts the icon at the start edge; the relative
         * variant places it on the right in RTL layouts.
         */
        private fun setupFeatureTextView(textView: TextView, text: String?, @DrawableRes drawableStart: Int) {
            val bool = text.isNullOrBlank()
            textView.isVisible = !bool
            if (bool) return
            with(textView) {
                this.setBackgroundColor(Color.TRANSPARENT)
                this.updatePadding(right = 0, left = 0)
                this.text = text
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.context, drawableStart),
                    null,
                    null,
                    null
                )
            }
        }

        /**
         * Chooses the gallery pages. With no photos it uses one empty URL. A hotel already in
         * loadedGallery gets its gallery, or an empty list when that entry's gallery is null. Any
         * other hotel has its gallery requested and gets placeholder pages in the meantime, so the
         * pager already has the final page count.
         */
        private fun setupPhoto(photoCount: Int, initialPhotoUrl: String) {
            binding.run {
                imagesRV.layoutManager = scrollableLayoutManager
                imagesRV.adapter = adapter

                boundTo?.let {

                    val idString = it.hotelId.toString()

                    // Example: photoCount 3 with no cached gallery gives [initialPhotoUrl, "", ""]
                    // and calls requestGalleryCallback once.
                    val imagesList: List<String> = if (photoCount == 0) {
                        listOf("")
                    } else if (loadedGallery.containsKey(idString)) {
                        loadedGallery[idString]?.gallery ?: listOf()
                    } else {
                        requestGalleryCallback(it.hotelId)
                        // Заглушка из photoCount ссылок: первая — исходное фото, остальные пустые
                        List(photoCount) { i -> if (i == 0) initialPhotoUrl else "" }
                    }

                    // With more than one page, the indicator is attached and the saved page is
                    // restored. For a saved page 2, the gallery scrolls to page 2 and swipeNext
                    // runs twice, so the indicator matches. A hotel with no saved page starts at
                    // 0.
                    adapter.onImagesLoaded(imagesList)
                    if (imagesList.size > 1) {
                        pageIndicator.attachTo(imagesRV)
                        val indicatorPosition = snapMap[idString] ?: 0
                        imagesRV.scrollToViewPosition(indicatorPosition)
                        (0 until indicatorPosition).forEach { i -> pageIndicator.swipeNext() }
                    }
                    // Kept so hideBlurredRecommendation can restore the indicator later; a single
                    // page hides it now.
                    hasSeveralImages = imagesList.size > 1
                    pageIndicator.isVisible = imagesList.size > 1
                }
            }
        }

        /**
         * Fills the recommendation overlay and card, sets up the blur over the image container,
         * chooses whether the overlay starts open, and wires the card tap that toggles it. It
         * returns the binding only because it is written as binding.apply.
         */
        private fun setupRecommendHotel(data: RecommendHotelUiModel): ItemHotelListBinding = binding.apply {
            blurViewBinding?.run {
                // The sold label reads 'times ordered' in the order flow and 'sold tours'
                // otherwise.
                tvRecommendSoldText?.text = if (isHotelOrderFlow)
                    itemView.context.getString(R.string.times_ordered)
                else
                    itemView.context.getString(R.string.sold_tours_string)
            }
            tvCardRecommendTitle.text = itemView.context.getString(R.string.htkz_recommend)

            // The sales statistic line is hidden because the overlay shows the sold count itself.
            tvStatisticTour.gone()

            // Missing review sum and rating default to 0 and 0.0, and those zeros are shown as
            // text, not hidden.
            val reviews = data.sumReviews ?: 0

            blurViewBinding?.tvRecommendReviewCount?.text = reviews.toString()
            blurViewBinding?.tvRecommendReviewText?.text =
                itemView.resources.getQuantityString(R.plurals.review_plurals_cap, reviews, reviews)

            val rating = data.rating ?: 0.0

            blurViewBinding?.tvRecommendRatingCount?.text = rating.toString()

            // Removes the start and end alignment rules in place; a later non-recommended bind
            // restores them from pageIndicatorLayoutParams.
            flPageIndicator.layoutParams =
                (flPageIndicator.layoutParams as RelativeLayout.LayoutParams).apply {
                    removeRule(RelativeLayout.ALIGN_PARENT_START)
                    removeRule(RelativeLayout.ALIGN_PARENT_END)
                }

            val sales = data.salesCount

            blurViewBinding?.tvRecommendSoldCount?.text = sales.toString()

            // Fewer than 10 sales hides the sold block and its divider and centres the rating
            // block; for example 7 shows only the rating, while 10 shows both.
            if (sales < 10) {
                blurViewBinding?.llSoldTours?.gone()
                blurViewBinding?.divider2?.gone()
                blurViewBinding?.llRatingBlock?.gravity = Gravity.CENTER
            }

            // Highlights the description from the first occurrence of the guarantees text to its
            // end. That text must occur in the description, because indexOf gives -1 otherwise and
            // setSpan does not accept a negative start.
            val desc =
                SpannableString(itemView.resources.getString(R.string.recomnend_description))
            val start = itemView.resources.getString(R.string.guaratees_quality)
            val span = RoundedBackgroundSpan(itemView.context)
            desc.setSpan(span, desc.indexOf(start), desc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            blurViewBinding?.tvRecommendDescription?.text = desc

            // The blur view uses flImagesContainer as its root, with radius 10, automatic updates
            // on and a non-fixed transformation matrix; each call goes through ?. so a missing
            // view skips the whole chain.
            blurViewBinding?.blurViewRecommendBlock?.setupWith2(binding.flImagesContainer)
                ?.setBlurAlgorithm2(RenderScriptBlur2(itemView.context))
                ?.setBlurRadius2(10f)
                ?.setBlurAutoUpdate2(true)
                ?.setHasFixedTransformationMatrix2(false)

            // When the hotel is not marked as open, the overlay's current visibility decides: a
            // missing root or one that is not VISIBLE is hidden fully, including restored counters
            // and labels, and a visible root is shown.
            if (!data.stateIsClicked) {
                if (blurViewBinding?.root == null || blurViewBinding?.root?.visibility != View.VISIBLE)
                    hideBlurredRecommendation()
                else
                    showBlurredRecommendation(data)
            } else {
                showBlurredRecommendation(data)
            }

            // Each tap toggles the overlay and marks the hotel as viewed, so onSnapPositionChange
            // stops treating page 1 as a first arrival. Opening also makes the photo and video
            // counters invisible without removing their space.
            cardHtkzRecommend.setOnClickListener {
                boundTo?.let { it.isRecommendationViewed = true }
                if (!data.stateIsClicked) {
                    tvCountPhotoTour.invisible()
                    tvVideoCount.invisible()
                    data.stateIsClicked = true
                    showBlurredRecommendation(data)
                } else {
                    data.stateIsClicked = false
                    hideBlurredRecommendation()
                }
            }
        }

        /**
         * While the overlay is open the indicator, card, labels and photo count are hidden, and a
         * tap on a gallery image closes the overlay instead of opening the tour.
         */
        private fun showBlurredRecommendation(data: RecommendHotelUiModel): ItemHotelListBinding = binding.apply {
            blurViewBinding?.root?.visible()
            pageIndicator.gone()
            cardHtkzRecommend.gone()
            rlTourLabels.gone()
            tvCountPhotoTour.gone()
            adapter.onItemClick = {
                data.stateIsClicked = false
                hideBlurredRecommendation()
            }
        }

        /**
         * Restores the card, labels and counters from boundTo and the gallery flag, and a tap on a
         * gallery image opens the tour again with a copy of the current hotel.
         */
        private fun hideBlurredRecommendation(): ItemHotelListBinding = binding.apply {
            blurViewBinding?.root?.gone()
            cardHtkzRecommend.visible()
            pageIndicator.isVisible = hasSeveralImages
            tvVideoCount.isVisible = boundTo?.videoCount.isNotNullOrZero() && isStoriesShowing
            tvCountPhotoTour.isVisible = (boundTo?.photosCount ?: 0) > 0
            rlTourLabels.visible()
            tvCountPhotoTour.isVisible = (boundTo?.photosCount ?: 0) > 0
            adapter.onItemClick = {
                boundTo?.let {
                    onOpenTourCallback?.invoke(it.copy())
                }
            }
        }

        /**
         * Snap callback from the gallery. Landing on page 1 while it is within the visible range
         * checks first arrival: the first time it sets showRecommend and isRecommendationViewed
         * and clears stateIsClicked, and later arrivals flip stateIsClicked. Landing on page 1
         * when it is not visible hides the overlay. These branches only change flags that the next
         * bind or card tap reads. Any snap also reports the page, saves it in snapMap and requests
         * a missing gallery for pages after the first.
         */
        override fun onSnapPositionChange(position: Int) {
            boundTo?.let {
                // The visible range comes from the gallery's layout manager at the moment of the
                // snap, so page 1 counts only if it lies between the first and last visible
                // positions.
                val isVisible = if (position == recommendViewPosition) {
                    val visibleRange = (binding.imagesRV.layoutManager as LinearLayoutManager).run {
                        findFirstVisibleItemPosition()..findLastVisibleItemPosition()
                    }
                    position in visibleRange
                } else false

                if (position == recommendViewPosition) {
                    if (isVisible) {
                        // Эффект появления картинки в первый раз
                        if (!it.isRecommendationViewed) {
                            it.showRecommend = true
                            it.isRecommendationViewed = true
                            recommendHotel?.stateIsClicked = false
                        } else
                            recommendHotel?.stateIsClicked = !(recommendHotel?.stateIsClicked ?: true)
                    } else {
                        hideBlurredRecommendation()
                    }
                } else {
                    // Leaving page 1 clears stateIsClicked only after the reveal has happened, and
                    // always resets showRecommend so the next bind starts with the overlay closed.
                    if (it.showRecommend && it.isRecommendationViewed) {
                        recommendHotel?.stateIsClicked = false
                    }
                    it.showRecommend = false
                }

                swipePhotoCallback(
                    it.hotelId,
                    it.hotelName, position
                )

                // Example: snapping to page 2 for hotel 42 with nothing cached stores
                // snapMap['42'] = 2 and calls requestGalleryCallback(42).
                snapMap[it.hotelId.toString()] = position

                if (position > 0 && !loadedGallery.containsKey(it.hotelId.toString()))
                    requestGalleryCallback(it.hotelId)
            }
        }

    }

    /**
     * Holder of the recommended hotels block in the hotels listing
     */
    class RecommendedHotelsViewHolder(
        private val binding: ItemHotelsListingRecommendedHotelsBinding,
        private val dispatchers: IDispatchersProvider,
        private val imageUrlProviderTool: ImageUrlProviderTool,
        private val hotelStarsResolver: HotelStarsResolver,
        private val currencyTool: CurrencyTool,
        onClickExpander: () -> Unit,
        private val onClickSelect: (hotel: RecommendedHotelsHotelResponseModel) -> Unit,
        private val getPriceText: (Double) -> String,
        private val recommendedHotelsItemState: StateFlow<HotelsListingAdapterItems.RecommendedHotelsItem>,
    ) : HotelsListingViewHolders(binding) {

        /**
         * Last item given to bind; rendering reads the StateFlow values instead of this field.
         */
        private var item: HotelsListingAdapterItems.RecommendedHotelsItem? = null

        /**
         * At most one collection runs per holder: each attach cancels the previous job before it
         * launches a new one.
         */
        private var stateObserverJob: Job? = null

        /**
         * Runs once per holder: enables the appearing animation on the hotels container and sends
         * expand taps to onClickExpander, which does not depend on bound data.
         */
        init {
            logUnlimited("---RecommendedHotelsViewHolder->INIT")

            binding.containerRecommendedHotels.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)

            binding.btnExpand.setOnClickListener {
                logUnlimited("---RecommendedHotelsViewHolder->onClickExpander")
                onClickExpander()
            }
        }

        /**
         * Items of any other type are ignored. The item is stored, but the UI is drawn from
         * recommendedHotelsItemState, which the constructor supplies.
         */
        fun bind(data: HotelsListingAdapterItems) {
            if (data !is HotelsListingAdapterItems.RecommendedHotelsItem) {
                return
            }

            this.item = data

            // doOnAttach runs now if the view is already attached and otherwise once on the next
            // attach, so collection starts only when the view has a view-tree lifecycle owner.
            binding.root.doOnAttach { view ->
                stateObserverJob?.cancel()
                // The collection runs on the default dispatcher in the owner's lifecycleScope and
                // stops with that scope. If no owner is found, the ?. chain launches nothing and
                // the block keeps its layout state.
                stateObserverJob =
                    view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(dispatchers.default) {
                        recommendedHotelsItemState.collect { stateItem ->
                            // The item's flags give its state: error, loading, or data (hidden when
                            // there are no hotels).
                            when {
                                stateItem.isError -> this@RecommendedHotelsViewHolder.handleErrorState()
                                stateItem.isLoading -> this@RecommendedHotelsViewHolder.handleLoadingState(stateItem)
                                else -> this@RecommendedHotelsViewHolder.handleDataState(stateItem)
                            }
                            // Expand handling runs after every state, so it has the last word on
                            // mainContainer. For example, loading makes mainContainer visible, and
                            // then a collapsed item hides it again. After an error, root stays
                            // gone even if expand shows mainContainer.
                            this@RecommendedHotelsViewHolder.handleExpandState(stateItem)
                        }
                    }
            }
        }

        private suspend fun handleUiState(item: HotelsListingAdapterItems.RecommendedHotelsItem) {
            withContext(dispatchers.default) {
                binding.run {
                    // Заполняем заголовок
                    setRecommendedTitle(tvTitle, item.isChildrenTouristsAdded)
                }
            }
        }

        /**
         * Switches to the main dispatcher, shows the block, sets the title for the children flag
         * and shows the skeleton only in the first hotel slot.
         */
        private suspend fun handleLoadingState(item: HotelsListingAdapterItems.RecommendedHotelsItem) {
            withContext(dispatchers.main) {
                binding.apply {
                    root.visible()
                    mainContainer.visible()

                    // Заполняем заголовок
                    setRecommendedTitle(tvTitle, item.isChildrenTouristsAdded)

                    elementRecommendedHotelFirst.elementSkeleton.root.visible()
                }
            }
        }

        /**
         * Hides both the hotels container and the whole block on the main dispatcher.
         */
        private suspend fun handleErrorState() {
            withContext(dispatchers.main) {
                binding.apply {
                    mainContainer.gone()
                    root.gone()
                }
            }
        }

        /**
         * Fills up to three hotel slots in list order, and a fourth or later hotel maps to null
         * and is skipped. Each filled slot hides its skeleton and sets its click, photo, place,
         * name, price, tourists, stars, features and rating. A null or empty hotel list hides the
         * whole block.
         */
        private suspend fun handleDataState(item: HotelsListingAdapterItems.RecommendedHotelsItem) {
            withContext(dispatchers.main) {
                binding.apply {
                    item.hotels?.takeIf { it.isNotEmpty() }?.let { hotels ->
                        // A state with no hotels may have hidden the block, and the loading state
                        // that shows it again may be skipped.
                        root.visible()
                        // Заполняем отели
                        hotels.forEachIndexed { index, hotel ->
                            val currentHotelBinding: ElementHotelsListingRecommendedHotelsHotelBinding? =
                                when(index) {
                                    0 -> binding.elementRecommendedHotelFirst
                                    1 -> binding.elementRecommendedHotelSecond
                                    2 -> binding.elementRecommendedHotelThird
                                    else -> null
                                }
                            currentHotelBinding?.run {
                                elementSkeleton.root.gone()

                                root.setOnClickListener {
                                    logUnlimited("---RecommendedHotelsViewHolder->OnClick->$hotel")
                                    onClickSelect(hotel)
                                }

                                setHotelPhoto(ivHotelPhoto, hotel.photo)
                                setHotelCountryAndRegion(
                                    tvHotelCountryAndRegion,
                                    hotelCountryName = hotel.countryName,
                                    hotelRegionName = hotel.regionName,
                                )
                                setHotelName(tvHotelName, hotel.name)
                                setHotelPrice(tvPrice, hotel.price)
                                setTouristsText(
                                    tvTouristsCount,
                                    adults = hotel.adults,
                                    children = hotel.childAge?.size
                                )

                                // Stars are passed to hotelStarsResolver as a string built from
                                // the star value.
                                with(elementHotelStars) {
                                    root.visible()
                                    hotelStarsResolver.getHotelStars(ivHotelStars, tvHotelStarsSpecial, "${hotel.stars}")
                                }

                                setupHotelFeatures(elementHotelFeatures, hotel)

                                setupRating(
                                    this.elementHotelBookingRating,
                                    hotel.rating,
                                    hotel.bookingReviewsCount
                                )
                            }
                        }
                    } ?: run {
                        mainContainer.gone()
                        root.gone()
                    }
                }
            }
        }

        /**
         * Shows the hotels container only when expanded, and switches the arrow icon and the
         * collapse/expand text to match.
         */
        private suspend fun handleExpandState(item: HotelsListingAdapterItems.RecommendedHotelsItem) {
            withContext(dispatchers.main) {
                binding.run {
                    val isExpand = item.isExpanded

                    mainContainer.isVisible = isExpand

                    val icon = if (isExpand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down

                    btnExpand.setIconResource(icon)
                    btnExpand.text = if (isExpand) {
                        btnExpand.context.getString(R.string.collapse_by_listing)
                    } else {
                        btnExpand.context.getString(R.string.expand_by_listing)
                    }
                }
            }
        }

        /**
         * A null or blank URL loads the placeholder drawable. Otherwise it loads the big-photo URL
         * with RGB_565 decoding, full disk caching, memory caching on and the same placeholder
         * while loading.
         */
        private fun setHotelPhoto(imageView: ImageView, hotelPhotoUrl: String?) {
            if (hotelPhotoUrl.isNullOrBlank()) {
                Glide
                    .with(imageView)
                    .load(R.drawable.place_holder_hotel)
                    .into(imageView)
            } else {
                val hotelPhotoUrlNormalized = imageUrlProviderTool.getHotelPhotoBig(hotelPhotoUrl)

                Glide
                    .with(imageView)
                    .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(hotelPhotoUrlNormalized)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.place_holder_hotel)
                    .into(imageView)
            }
        }

        /**
         * Only positive prices are shown. For example, 1500.0 fills the currency placeholder with
         * getPriceText(1500.0) and the current currency string, while null or 0.0 hides the label
         * and clears its text.
         */
        private fun setHotelPrice(textView: TextView, hotelPrice: Double?) {
            val price = hotelPrice.takeIf { it != null && it > 0 }
            if (price != null) {
                textView.visible()
                textView.text = textView.context.getString(
                    R.string.currency_price_placeholder,
                    getPriceText(price),
                    currencyTool.getCurrencyString()
                )
            } else {
                textView.gone()
                textView.text = ""
            }
        }

        /**
         * A null or blank name hides and clears the label; any other name is shown unchanged.
         */
        private fun setHotelName(textView: TextView, hotelName: String?) {
            val name = hotelName.takeIf { !it.isNullOrBlank() }
            if (name != null) {
                textView.visible()
                textView.text = name
            } else {
                textView.gone()
                textView.text = ""
            }
        }

        /**
         * Visibility depends only on the region name: a non-blank region shows 'country, region',
         * and a blank one hides and clears the label.
         */
        private fun setHotelCountryAndRegion(
            textView: TextView,
            hotelCountryName: String?,
            hotelRegionName: String?,
        ) {
            val regionName = hotelRegionName.takeIf { !it.isNullOrBlank() }
            if (regionName != null) {
                textView.visible()
                textView.text = "$hotelCountryName, $regionName"
            } else {
                textView.gone()
                textView.text = ""
            }
        }

        /**
         * A null children flag counts as false and picks the title without children.
         */
        private fun setRecommendedTitle(textView: TextView, isChildrenTouristsAdded: Boolean?) {
            textView.text = textView.resources.getString(
                if (isChildrenTouristsAdded == true)
                    R.string.hotels_listing_recommended_hotels_title_with_children
                else
                    R.string.hotels_listing_recommended_hotels_title_without_children
            )
        }

        /**
         * Fills the three feature labels of a recommended hotel. A non-zero sea line of 3 becomes
         * '3 ' followed by the line string in lowercase, and null or zero gives an empty string
         * that hides the label. The additional label shows the string form of the services value
         * under 'aquapark' when that key exists, and is hidden otherwise.
         */
        private fun setupHotelFeatures(
            elementHotelFeatures: ElementHotelsListingRecommendedHotelsFeaturesBinding,
            hotelData: RecommendedHotelsHotelResponseModel
        ) {
            val seaLine = if (hotelData.seaLine.isNotNullOrZero()) {
                "${hotelData.seaLine} ${itemView.context.getString(R.string.line).lowercase()}"
            } else {
                ""
            }

            setupFeatureTextView(
                textView = elementHotelFeatures.tvFeatureSeaLine,
                text = seaLine,
                drawableStart = R.drawable.ic_hotel_param_sealine
            )

            setupFeatureTextView(
                textView = elementHotelFeatures.tvFeatureBeachType,
                text = hotelData.beachType,
                drawableStart = R.drawable.ic_sand_beach
            )

            val additionalFeature =
                if (hotelData.services?.containsKey("aquapark") == true) {
                    hotelData.services?.get("aquapark").toString()
                } else {
                    null
                }

            setupFeatureTextView(
                textView = elementHotelFeatures.tvFeatureAdditional,
                text = additionalFeature,
                drawableStart = R.drawable.ic_hotel_param_aquapark
            )
        }

        /**
         * Same rules as HotelsViewHolder's version: blank hides and returns early, otherwise it
         * clears background and horizontal padding and sets a start icon. The drawable is resolved
         * with the label's own context.
         */
        private fun setupFeatureTextView(
            textView: TextView,
            text: String?,
            @DrawableRes drawableStart: Int
        ) {
            val bool = text.isNullOrBlank()
            textView.isVisible = !bool
            if (bool) return
            with(textView) {
                this.setBackgroundColor(Color.TRANSPARENT)
                this.updatePadding(right = 0, left = 0)
                this.text = text
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        drawableStart
                    ),
                    null,
                    null,
                    null
                )
            }
        }

        private fun mapToLocalizedBeachType(beachType: String, context: Context): String {
            val localizedBeachTypeRes = when (beachType.lowercase()) {
                "песок" -> R.string.sandy_string
                "песок/галька" -> R.string.sand_and_pebble_string
                "галька" -> R.string.pebble_string
                else -> R.string.empty_string
            }
            return context.getString(localizedBeachTypeRes)
        }

        /**
         * Null or zero adults hides the label. Otherwise the adults pattern is filled with the
         * count, and when children are present the children pattern with the child plural is added
         * after a comma. For example, 2 adults and 1 child gives the adult text, then ', ', then
         * the child text for 1.
         */
        private fun setTouristsText(textView: TextView, adults: Int?, children: Int?) {
            if (adults == null || adults == 0) {
                textView.gone()
            } else {
                val adultsText = textView.context.getString(
                    R.string.hotels_listing_recommended_hotels_tourists_adults_pattern,
                    adults
                )
                textView.text = if (children == null || children == 0) {
                    adultsText
                } else {
                    val childrenText = textView.context.getString(
                        R.string.hotels_listing_recommended_hotels_tourists_children_pattern,
                        textView.resources.getQuantityString(
                            R.plurals.child_short_count_string,
                            children,
                            children
                        )
                    )

                    "$adultsText, $childrenText"
                }
            }
        }

        /**
         * A null or zero rating makes the whole rating element invisible, keeping its space.
         * Otherwise it shows the rating and a review-count plural only for a positive count; a
         * missing or zero count makes the review label invisible and empty.
         */
        private fun setupRating(
            elementHotelBookingRating: ElementHotelsListingBookingRatingBinding,
            hotelRating: Float?,
            hotelReviewsCount: Int?
        ) {
            if (hotelRating == null || hotelRating == 0F) {
                elementHotelBookingRating.root.invisible()
            } else {
                elementHotelBookingRating.run {
                    root.visible()
                    tvBookingRating.text = "$hotelRating"
                    tvBookingReviews.text = hotelReviewsCount.takeIf { it != null && it > 0 }?.let { bookingReviewesCount ->
                        tvBookingReviews.visible()
                        root.context.resources.getQuantityString(
                            R.plurals.review_count_without_newline_string,
                            bookingReviewesCount,
                            bookingReviewesCount
                        )
                    } ?: run {
                        tvBookingReviews.invisible()
                        ""
                    }
                }
            }
        }

    }

    /**
     * Block of shorts video previews. It fills two or four slots with preview images, adds their
     * videos to a playlist kept by ShortsItemsVideoPlayerTool under the item id, and reports
     * 1-based slot taps together with the block number and UI setup data.
     */
    class ShortsViewHolder(
        private val binding: ItemHotelsListingShortsBinding,
        private val imageUrlProviderTool: ImageUrlProviderTool,
        private val shortsItemsVideoPlayerTool: ShortsItemsVideoPlayerTool,
        private val shortsItemsUiRandomizer: ShortsItemsUiRandomizer,
        private val onClickSelect: (
            shortPosition: Int,
            blockNumber: Int,
            shortItem: ShortDataResponseModel,
            uiSetupData: ShortsItemsUiRandomizer.ShortElementUiSetupData,
        ) -> Unit,
        private val onShortsBlockAppeared: (blockNumber: Int) -> Unit,
    ) : HotelsListingViewHolders(binding) {

        /**
         * lateinit, so stopPlayer and bindRefreshOverlay need at least one earlier bind; reading
         * item before then throws UninitializedPropertyAccessException.
         */
        private lateinit var item: HotelsListingAdapterItems.ShortVideoItem

        /**
         * Ignores other item types. Before item is replaced, the previous item's playlist is
         * stopped, because stopPlayer reads the id from item. The appearance callback fires on
         * every bind, including binds that hide the block.
         */
        fun bind(data: HotelsListingAdapterItems) {
            if (data !is HotelsListingAdapterItems.ShortVideoItem) {
                return
            }

            if (this::item.isInitialized) stopPlayer()
            item = data

            // Вызываем обработчик при появлении блока
            onShortsBlockAppeared(item.blockNumber)

            binding.run {

                // Fewer than 2 shorts hides the block. Exactly 2 or 3 shows only the first two
                // slots, and more than 3 makes every child of the root visible and uses four
                // slots. For example, 3 shorts fill two slots, and 5 shorts fill four.
                if (data.data.size < 2) {
                    root.gone()
                    return
                } else {
                    root.visible()

                    val sliceVisibleCount: Int
                    if (data.data.size > 3) {
                        sliceVisibleCount = 4
                        root.children.forEach { element ->
                            element.visible()
                        }
                    } else {
                        sliceVisibleCount = 2

                        elementShortOne.root.visible()
                        elementShortTwo.root.visible()
                        elementShortThree.root.gone()
                        elementShortFour.root.gone()
                    }

                    // Clears this item's playlist before refilling it, so rebinding the same id
                    // does not add the same videos twice.
                    stopPlayer()

                    // Each slot gets its preview image, puts its video into the playlist and gets
                    // UI setup data for its 1-based position. Its click lambda captures that
                    // position, the block number, the short and the setup data. Because take caps
                    // the list at the slot count, the else branch that returns is not reached.
                    data.data.take(sliceVisibleCount).apply {
                        forEachIndexed { index, shortItem ->
                            val actualIndex = index + 1
                            when (index) {
                                0 -> elementShortOne
                                1 -> elementShortTwo
                                2 -> elementShortThree
                                3 -> elementShortFour
                                else -> return
                            }.run {
                                Glide
                                    .with(ivShort)
                                    .load(shortItem.preview)
                                    .placeholder(R.color.colorShortPlaceHolder)
                                    .placeholder(R.color.colorShortPlaceHolder)
                                    .into(ivShort)

                                shortsItemsVideoPlayerTool.addItemToPlaylist(
                                    playerView = pvShortVideo,
                                    videoUrl = shortItem.video
                                )

                                val uiSetupData = shortsItemsUiRandomizer.setupUi(
                                    blockNumber = item.blockNumber,
                                    posInsideBlock = actualIndex,
                                    data = shortItem,
                                    isOnlyRefresh = false
                                )

                                clickAreaShort.setDebounceClickListener {
                                    onClickSelect.invoke(
                                        actualIndex,
                                        data.blockNumber,
                                        shortItem,
                                        uiSetupData
                                    )
                                }
                            }
                        }
                        // Playback starts only after every visible slot's video is in the playlist
                        // for this id.
                        shortsItemsVideoPlayerTool.startPlayingVideosFromPlaylist(item.id)
                    }
                }
            }
        }

        /**
         * Needs an earlier bind, because it compares sizes against item. A different size does a
         * full bind. An equal size only stores the new item, recomputes popup setup data with
         * isOnlyRefresh and resets the click handlers, so images and the playlist stay as they
         * are.
         */
        fun bindRefreshOverlay(data: HotelsListingAdapterItems.ShortVideoItem) {
            // Если количество элементов изменилось, выполняем полную привязку
            if (data.data.size != item.data.size) {
                bind(data)
                return
            } else {
                logUnlimited("---ShortsViewHolder->bindRefreshOverlay->")

                item = data

                binding.run {
                    // Unlike bind, this loop runs over every short without the slot cap, so with 3
                    // shorts the hidden third slot is refreshed as well, and a fifth short reaches
                    // the else branch and returns.
                    data.data.forEachIndexed { index, shortItem ->
                        val actualIndex = index + 1
                        when (index) {
                            0 -> elementShortOne
                            1 -> elementShortTwo
                            2 -> elementShortThree
                            3 -> elementShortFour
                            else -> return
                        }.run {
                            // Переопределяем данные для всплывашек повторно
                            val shortElementUiSetupData =
                                shortsItemsUiRandomizer.setupUi(
                                    blockNumber = data.blockNumber,
                                    posInsideBlock = actualIndex,
                                    data = shortItem,
                                    isOnlyRefresh = true
                                )
                            clickAreaShort.setDebounceClickListener {
                                onClickSelect.invoke(
                                    actualIndex,
                                    data.blockNumber,
                                    shortItem,
                                    shortElementUiSetupData
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Clears the playlist and stops playback for the current item's id; it throws when no bind
         * has happened yet.
         */
        fun stopPlayer() {
            shortsItemsVideoPlayerTool.clearPlaylistAndStopPlayer(item.id)
        }

    }

}
