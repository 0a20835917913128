/*
 * Defines the RecyclerView view holders for the hot-offers hotel list, one subclass per item kind.
 * The sealed base only hands the binding's root to RecyclerView.ViewHolder, so an adapter can
 * match on the subclass. Each clickable holder registers its click listener once, in init, and the
 * listener reads a lateinit item that bind replaces each time the holder is reused.
 * HotelViewHolder is the only holder that fills views from data: it writes name, location, photo
 * count, stars, a set of feature labels and a booking rating. Each of these sets visibility in
 * both its shown and hidden cases, so recycled views never keep the previous row's state.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_holder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.HotelStarsResolver
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.features.HotOffersHotelFeaturesResponseModel
import kz.dalbera.databinding.ItemEmptyBinding
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems.HotelItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems.InfoTouristsItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems.LoadingItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems.NoResultItem
import kz.dalbera.hot_tours_listing_v2.databinding.ElementHotToursListingV2HotelBookingRatingBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ElementHotToursListingV2HotelFeaturesBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2HotelBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2InfoTouristsBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2LoadingBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2NoToursBinding

sealed class HotToursV2HotelsViewHolders(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class HotelViewHolder(
        val binding: ItemHotToursListingV2HotelBinding,
        private val hotelStarsResolver: HotelStarsResolver,
        private val onClick: (HotelItem) -> Unit
    ) : HotToursV2HotelsViewHolders(binding) {

        /**
         * Set only by bind; a click that reaches the listener before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var item: HotelItem

        init {
            // The listener is created once per holder, not once per bind, so it must read the
            // current item field rather than capture a bind argument.
            binding.mainContainer
                .setDebounceClickListener {
                    onClick(item)
                }
        }

        fun bind(item: HotelItem) {
            this.item = item
            binding.tvHotelName.text = item.data.hotelName
            binding.tvHotelCountryRegion.setHotelCountryAndRegion(item.data.hotelCountryName, item.data.hotelRegionName)
            // The count shows only when it is non-null and above zero; null or 0 hides both the
            // icon and the label.
            item.data.hotelMediaData.photosCount
                ?.takeIf { it > 0 }
                ?.let { photoCount ->
                    binding.ivFeaturePhotosCount.visible()
                    binding.tvFeaturePhotosCount.visible()
                    binding.tvFeaturePhotosCount.text = photoCount.toString()
                }
                ?: run {
                    binding.ivFeaturePhotosCount.gone()
                    binding.tvFeaturePhotosCount.gone()
                }
            // Stars are passed as text, so a null value becomes the string "null" before the
            // resolver sees it.
            hotelStarsResolver.getHotelStars(
                binding.ivHotelStars,
                binding.tvHotelStarsSpecial,
                item.data.stars.toString()
            )
            binding.run {
                elementHotelFeatures.setupHotelFeatures(item.data.hotelFeatures)
                elementHotelBookingRating.setupRating(
                    hotelRating = item.data.hotelRatingData.bookingRating,
                    hotelReviewsCount = item.data.hotelRatingData.bookingReviewsCount
                )
            }
        }

        /**
         * Visibility depends only on the region: a blank or null region hides the whole line even
         * when a country name is present.
         */
        private fun TextView.setHotelCountryAndRegion(hotelCountryName: String?, hotelRegionName: String?) {
            when {
                !hotelRegionName.isNullOrBlank() -> {
                    visible()
                    text = "$hotelCountryName, $hotelRegionName"
                }

                else -> {
                    gone()
                    // Cleared so a recycled view does not keep the previous hotel's location.
                    text = ""
                }
            }
        }

        private fun ElementHotToursListingV2HotelFeaturesBinding.setupHotelFeatures(
            hotelData: HotOffersHotelFeaturesResponseModel
        ) {
            // An empty string here makes setupFeatureTextView hide the view. For example, a sea
            // line of 2 with a line string of "Line" gives the text "2 line".
            val hotelSeaLine = when {
                !hotelData.seaLine.isNotNullOrZero() -> ""
                else -> {
                    val hotelSeaLine = hotelData.seaLine
                    val line = itemView.context.getString(R.string.line).lowercase()
                    "$hotelSeaLine $line"
                }
            }
            setupFeatureTextView(tvFeatureSeaLine, hotelSeaLine, R.drawable.ic_hotel_param_sealine)

            val hotelBeachType = hotelData.beachType
            setupFeatureTextView(tvFeatureBeachType, hotelBeachType, R.drawable.ic_sand_beach)

            // With no aquapark the value is null, which hides the label.
            val hotelAdditional = when {
                hotelData.isAquaPark -> itemView.context.getString(R.string.aquapark_string)
                else -> null
            }
            setupFeatureTextView(tvFeatureAdditional, hotelAdditional, R.drawable.ic_hotel_param_aquapark)
        }

        /**
         * A null or blank text hides the view and leaves its old text and drawable untouched.
         * Otherwise the view gets a transparent background, zero start and end padding with the
         * vertical padding kept, and drawableStart as its leading icon.
         */
        private fun setupFeatureTextView(textView: TextView, text: String?, drawableStart: Int) {
            val isHide = text.isNullOrBlank()
            textView.visibility = when {
                isHide -> View.GONE
                else -> View.VISIBLE
            }

            if (!isHide) {
                textView.setBackgroundColor(Color.TRANSPARENT)
                textView.setPadding(0, textView.paddingTop, 0, textView.paddingBottom)
                textView.text = text
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(textView.context, drawableStart),
                    null,
                    null,
                    null
                )
            }
        }

        private fun ElementHotToursListingV2HotelBookingRatingBinding.setupRating(
            hotelRating: Float?,
            hotelReviewsCount: Int?
        ) {
            when {
                // A null or zero rating hides the whole block with invisible rather than gone, so
                // it still takes up layout space. For example, a rating of 8.7 with 0 reviews
                // shows "8.7" and hides the review label.
                hotelRating != null && hotelRating != 0f -> {
                    root.visible()
                    tvBookingRating.text = hotelRating.toString()
                    tvBookingReviews.apply {
                        hotelReviewsCount
                            ?.takeIf { it > 0 }
                            ?.let { showReviewCount ->
                                visible()
                                // Number and word of the review count go on separate lines
                                text = root.context.resources.getQuantityString(
                                    R.plurals.review_count_without_newline_string,
                                    showReviewCount,
                                    showReviewCount
                                ).replace(" ", "\n")
                            }
                            ?: run {
                                // Invisible rather than gone, so the rating keeps its place
                                // whether or not reviews are shown.
                                invisible()
                                text = ""
                            }
                    }
                }

                else -> {
                    root.invisible()
                }
            }
        }
    }

    /**
     * Holds no data of its own. bind only stores the item, so the click callback can pass it back.
     */
    class LoadingViewHolder(
        private val binding: ItemHotToursListingV2LoadingBinding,
        private val onClick: (LoadingItem) -> Unit
    ) : HotToursV2HotelsViewHolders(binding) {

        private lateinit var item: LoadingItem

        init {
            binding.root
                .setDebounceClickListener {
                    onClick(item)
                }
        }

        fun bind(item: LoadingItem) {
            this.item = item
        }
    }

    /**
     * Same pattern as LoadingViewHolder: bind stores the item for the root click callback, and no
     * views are filled.
     */
    class NoResultViewHolder(
        private val binding: ItemHotToursListingV2NoToursBinding,
        private val onClick: (NoResultItem) -> Unit
    ) : HotToursV2HotelsViewHolders(binding) {

        private lateinit var item: NoResultItem

        init {
            binding.root
                .setDebounceClickListener {
                    onClick(item)
                }
        }

        fun bind(item: NoResultItem) {
            this.item = item
        }
    }

    /**
     * Same store-and-click pattern, here passing back an InfoTouristsItem.
     */
    class InfoTouristsViewHolder(
        private val binding: ItemHotToursListingV2InfoTouristsBinding,
        private val onClick: (InfoTouristsItem) -> Unit
    ) : HotToursV2HotelsViewHolders(binding) {

        private lateinit var item: InfoTouristsItem

        init {
            binding.root
                .setDebounceClickListener {
                    onClick(item)
                }
        }

        fun bind(item: InfoTouristsItem) {
            this.item = item
        }
    }

    /**
     * The only holder with no click handling. bind takes no item and only makes the root
     * transparent.
     */
    class EmptyViewHolder(
        private val binding: ItemEmptyBinding
    ) : HotToursV2HotelsViewHolders(binding) {

        fun bind() {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
