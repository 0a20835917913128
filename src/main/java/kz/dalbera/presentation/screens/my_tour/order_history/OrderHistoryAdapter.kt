/*
 * Lists past package tours in a RecyclerView, one row per PackageTourModel, with the hotel photo,
 * class, destination, dates and a leave-review block. The items list is shared with BaseAdapter.
 * setSuccessReview marks a tour's review as existing in that list and redraws, and the next bind
 * then hides that tour's review block. The review button passes the row's model to
 * onLeaveReplyButtonClick.
 */
package kz.dalbera.presentation.screens.my_tour.order_history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemOrderHistoryBinding
import kz.dalbera.presentation.model.tour_package.PackageTourModel
import kz.dalbera.view.listeners.onSingleClick

class OrderHistoryAdapter(
    private val items: MutableList<PackageTourModel>,
    private val dateTool: DateTool,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val onLeaveReplyButtonClick: (PackageTourModel) -> Unit
) : BaseAdapter(items) {

    /**
     * Only the first item with a matching tourId is marked. An unknown id changes nothing, but the
     * whole list is still redrawn.
     */
    fun setSuccessReview(id: Int) {

        items.find {
            it.tourId == id
        }?.isReviewExist = true
        notifyDataSetChanged()
    }

    /**
     * View holder for a single order history entry
     */
    inner class OrderHistoryViewHolder(val binding: ItemOrderHistoryBinding) :
        BaseViewHolder<PackageTourModel, ItemOrderHistoryBinding>(binding) {

        override fun bind(data: PackageTourModel, position: Int) {
            with(binding) {

                with(data.hotel) {
                    // Loads the small hotel photo cropped to a circle, with the hotel placeholder
                    // shown until it loads.
                    Glide.with(itemView)
                        .load(
                            imageUrlProviderTool.getHotelPhotoSmall(photo)
                        )
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.place_holder_hotel)

                        .into(binding.partHotelTitle.ivHotelPreview)

                    // A non-numeric hotel class is shown as text instead of stars
                    val rating = try {
                        hotelClass.toFloat()
                    } catch (ignored: Exception) {
                        // The catch block yields Unit, not a Float, so the later as? cast skips
                        // the star branch. For example, a class of "3" shows 3.0 stars, while
                        // non-numeric text is shown as it is.
                        partHotelTitle.rbHotelRating.gone()
                        partHotelTitle.tvRatingText.visible()
                        partHotelTitle.tvRatingText.text = hotelClass
                    }

                    (rating as? Float)?.let {
                        // Both branches set the visibility of both views, so a recycled row never
                        // keeps the previous hotel's rating layout.
                        partHotelTitle.rbHotelRating.visible()
                        partHotelTitle.tvRatingText.gone()
                        partHotelTitle.rbHotelRating.rating = it
                    }


                    partHotelTitle.tvHotelTitle.text = name
                }

                with(data) {

                    // Both dates are parsed once here. Check-in is then shown in the short
                    // day-month form, and check-out with the DD_MMM_DOT_YYYY pattern.
                    val checkIn =
                        dateTool.parseStringDate(data.checkInDate)
                    val checkOut =
                        dateTool.parseStringDate(data.checkOutDate)

                    // Visibility is set on every bind, so the block follows isReviewExist,
                    // including after setSuccessReview.
                    if (!data.isReviewExist) {
                        binding.llLeaveReviewContent.visible()
                    } else {
                        binding.llLeaveReviewContent.gone()
                    }

                    // The first line shows country and region, and the second fills the nights
                    // text, check-in and check-out into tour_package_dates_nights_string.
                    partHotelTitle.tvDestination.text = String.format(
                        "%s, %s\n%s",
                        country.name,
                        region.name,

                        String.format(
                            root.context.getString(R.string.tour_package_dates_nights_string),
                            getNightText(partHotelTitle.tvDestination.context),
                            dateTool.dayShortMonthFormatDate(checkIn),
                            dateTool.getSimpleDateByPattern(DateTool.DatePattern.DD_MMM_DOT_YYYY)
                                .format(checkOut)
                        )
                    )


                    // A null or blank region name falls back to the generic feedback message
                    // instead of the city-specific question.
                    tvHowWasYourTripInCity.text = if (!data.region.name.isNullOrBlank()) {
                        String.format(
                            itemView.context.getString(R.string.how_was_your_trip_in),
                            data.region.name ?: ""
                        )
                    } else {
                        itemView.context.getString(R.string.leave_feedback_message)
                    }

                    // The listener is replaced on each bind, so a click always reports the model
                    // currently bound to this row.
                    btnLeaveReplyOrderHistory.onSingleClick {
                        onLeaveReplyButtonClick(data)
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemOrderHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderHistoryViewHolder = onGetHolder<OrderHistoryViewHolder>(holder)
        // items is the same list setSuccessReview edits, so a marked review shows as soon as the
        // row is rebound.
        orderHistoryViewHolder.bind(items[position], position)
    }

}
