/*
 * Shows a fixed number of placeholder rows in a RecyclerView, each inflated from the binding that
 * a SkeletonType pairs with a layout resource id. That id doubles as the view type, so
 * getItemViewType and onCreateViewHolder agree on which binding to inflate. For the tour skeleton
 * with the banner flag on, position 0 becomes a header row instead. The header reads the adapter's
 * mutable fields only when its holder is created, so those fields must be set before the list is
 * laid out. An optional fade mode dims each row by its position.
 */
package kz.dalbera.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import kz.dalbera.R
import kz.dalbera.core.extention.setTextSizeWithTextDependent
import kz.dalbera.databinding.ItemCountrySkeletonBinding
import kz.dalbera.databinding.ItemHotCountrySkeletonBinding
import kz.dalbera.databinding.ItemHotelImageBinding
import kz.dalbera.databinding.ItemHotelListMapSkeletonBinding
import kz.dalbera.databinding.ItemHotelListSkeletonBinding
import kz.dalbera.databinding.ItemHotelParamsSkeletonBinding
import kz.dalbera.databinding.ItemFilterSkeletonBinding
import kz.dalbera.databinding.ItemMyTourSkeletonBinding
import kz.dalbera.databinding.ItemNotificationSkeletonBinding
import kz.dalbera.databinding.ItemOfficeMapSkeletonBinding
import kz.dalbera.databinding.ItemOldTourSkeletonBinding
import kz.dalbera.databinding.ItemPassportSkeletonBinding
import kz.dalbera.databinding.ItemPaxAndDateTourListingHeaderBinding
import kz.dalbera.databinding.ItemReviewSkeletonBinding
import kz.dalbera.databinding.ItemTourHisotrySkeletonBinding
import kz.dalbera.databinding.ItemTourHunterSkeletonBinding
import kz.dalbera.databinding.ItemTourSkeletonBinding

/**
 * Every row uses skeletonType except the optional header, and count is the total number of rows.
 */
class SkeletonAdapter(
    private val skeletonType: SkeletonType,
    private val count: Int
) : RecyclerView.Adapter<SkeletonAdapter.SkeletonViewHolder>() {

    /**
     * When true, row alpha is 1/(position+1): row 0 is 1.0, row 1 is 0.5 and row 3 is 0.25.
     */
    var isDownAlphaMode = false

    /**
     * The header holder reads these fields once, in bind; changing them afterwards does not touch
     * a header that already exists.
     */
    var touristCount: String = ""
    var dateAndNight: String = ""
    var isNeedShowBanner = false
    var isSplitRoom = false
    var onBannerClick: ((String) -> Unit)? = null

    /**
     * Each entry pairs a layout id, which serves as the RecyclerView view type, with the generated
     * binding's inflate(inflater, parent, attachToParent).
     */
    enum class SkeletonType(
        val id: Int,
        val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    ) {
        COUNTRY_ITEM(
            id = R.layout.item_country_skeleton,
            bindingInflater = ItemCountrySkeletonBinding::inflate
        ),

        NOTIFICATION_ITEM(
            id = R.layout.item_notification_skeleton,
            bindingInflater = ItemNotificationSkeletonBinding::inflate
        ),

        HOTEL_ITEM(
            id = R.layout.item_hotel_list_skeleton,
            bindingInflater = ItemHotelListSkeletonBinding::inflate
        ),
        HOTEL_MAP_ITEM(
            id = R.layout.item_hotel_list_map_skeleton,
            bindingInflater = ItemHotelListMapSkeletonBinding::inflate
        ),

        OFFICE_MAP_ITEM(
            id = R.layout.item_office_map_skeleton,
            bindingInflater = ItemOfficeMapSkeletonBinding::inflate
        ),
        HOT_COUNTRY_ITEM(
            id = R.layout.item_hot_country_skeleton,
            bindingInflater = ItemHotCountrySkeletonBinding::inflate
        ),
        TOUR_ITEM(
            id = R.layout.item_tour_skeleton,
            bindingInflater = ItemTourSkeletonBinding::inflate
        ),

        TOUR_ITEM_OLD(
            id = R.layout.item_old_tour_skeleton,
            bindingInflater = ItemOldTourSkeletonBinding::inflate
        ),

        HOTEL_PARAMS_ITEM(
            id = R.layout.item_hotel_params_skeleton,
            bindingInflater = ItemHotelParamsSkeletonBinding::inflate
        ),

        TOUR_TOUR_HUNTER_ITEM(
            id = R.layout.item_tour_hunter_skeleton,
            bindingInflater = ItemTourHunterSkeletonBinding::inflate
        ),

        HOTEL_HISTORY_ITEM(
            id = R.layout.item_tour_hisotry_skeleton,
            bindingInflater = ItemTourHisotrySkeletonBinding::inflate
        ),

        HOTEL_IMAGE(
            id = R.layout.item_hotel_image,
            bindingInflater = ItemHotelImageBinding::inflate
        ),

        HOTEL_REVIEW_ITEM(
            id = R.layout.item_review_skeleton,
            bindingInflater = ItemReviewSkeletonBinding::inflate
        ),

        FILTER_ITEM(
            id = R.layout.item_filter_skeleton,
            bindingInflater = ItemFilterSkeletonBinding::inflate
        ),

        MY_TOUR_ITEM(
            id = R.layout.item_my_tour_skeleton,
            bindingInflater = ItemMyTourSkeletonBinding::inflate
        ),

        PASSPORT_ITEM(
            id = R.layout.item_passport_skeleton,
            bindingInflater = ItemPassportSkeletonBinding::inflate
        ),

        /**
         * Here the id only keys the view type, because the inflated layout comes from the binding
         * class.
         */
        HEADERS_ITEM(
            id = R.layout.item_tour_banner_price,
            bindingInflater = ItemPaxAndDateTourListingHeaderBinding::inflate
        ),

    }

    /**
     * With the banner on, the header takes one of the count slots, so count 5 gives one header and
     * four tour placeholders, and count 0 shows nothing.
     */
    override fun getItemCount(): Int = count

    /**
     * Example: TOUR_ITEM with isNeedShowBanner gives the header id at position 0 and the tour id
     * at positions 1 and up; any other type ignores the flag.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            skeletonType.id == SkeletonType.TOUR_ITEM.id &&
                isNeedShowBanner &&
                position == 0 -> SkeletonType.HEADERS_ITEM.id
            else -> skeletonType.id
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SkeletonViewHolder {
        // The cast holds because HEADERS_ITEM's inflater returns exactly this binding type.
        return if (viewType == SkeletonType.HEADERS_ITEM.id) {
            val binding = SkeletonType.HEADERS_ITEM.bindingInflater(
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as ItemPaxAndDateTourListingHeaderBinding
            // bind runs here rather than in onBindViewHolder, so the header shows the field values
            // as they were when it was created.
            BannerPriceViewHolder(binding).also { it.bind() }
        } else {
            val binding = skeletonType.bindingInflater(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SkeletonViewHolder(binding)
        }
    }

    /**
     * Placeholders carry no data, so binding only adjusts alpha.
     */
    override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {
        if (isDownAlphaMode) {
            // Each following placeholder fades out a little more
            holder.itemView.alpha = 1f / (position + 1)
        }
    }

    /**
     * This class is open so the header holder can subclass it and fit the adapter's single holder
     * type.
     */
    open inner class SkeletonViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * It is declared inner so bind can read the adapter's isSplitRoom, touristCount and
     * dateAndNight.
     */
    inner class BannerPriceViewHolder(
        private val binding: ItemPaxAndDateTourListingHeaderBinding
    ) : SkeletonViewHolder(binding) {
        fun bind() {
            with(binding) {
                // In split-room mode the date button, the edit button and the date text are
                // disabled.
                btnDateAndNight.isEnabled = !isSplitRoom
                editButton.isEnabled = !isSplitRoom
                tvDateAndNight.isEnabled = !isSplitRoom
                tvTouristCount.setTextSizeWithTextDependent(touristCount)
                tvDateAndNight.setTextSizeWithTextDependent(dateAndNight)
            }
        }

    }
}
