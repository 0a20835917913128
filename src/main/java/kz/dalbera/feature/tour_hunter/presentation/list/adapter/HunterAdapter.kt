/*
 * Binds tracked tours to RecyclerView cards from a mutable list that the adapter changes in place.
 * The host calls setItems when it has a new list and setIsTourExist as availability checks come
 * back; each bind reads those results from tourExistence and falls back to the model's isActual.
 * Price movement is worked out from the last two tracked prices and passed, along with the tour,
 * to whichever callback a tap triggers. Removal takes two steps: the remove tap hands
 * removeByTrackId to onRemoveTour, and the card goes away only when that callback invokes it.
 */
package kz.dalbera.feature.tour_hunter.presentation.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kz.dalbera.R
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.extention.makePrice
import kz.dalbera.databinding.ItemTourHunterBinding
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.hunter.TrackingTourModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.view.listeners.onSingleClick
import kotlin.math.abs

/**
 * Tracked tours of the tour hunter. Each card shows the tour, its latest tracked price and how
 * that price moved since the tracking before it.
 *
 * The price status handed to the callbacks is ("up" | "down" | "equal", difference); a move of
 * priceChangeThreshold or less counts as "equal".
 */
class HunterAdapter(
    private val items: MutableList<TrackingTourModel>,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private val priceChangeThreshold: Int,
    private val onItemClick: (
        tour: TourDetailsModel,
        hotel: HotelShortModel,
        dateAndNights: String,
        trackId: Int,
        trackingTour: TrackingTourModel,
        priceStatus: Pair<String, Int>?
    ) -> Unit,
    private val onShowOtherTours: (
        tour: TourDetailsModel,
        hotel: HotelShortModel,
        trackingTour: TrackingTourModel,
        priceStatus: Pair<String, Int>?
    ) -> Unit,
    private val showEmptyState: () -> Unit,
    private val onRemoveTour: (
        trackId: Int,
        trackingTour: TrackingTourModel,
        priceStatus: Pair<String, Int>?,
        removeAction: (Int) -> Unit
    ) -> Unit,
) : RecyclerView.Adapter<HunterAdapter.HunterViewHolder>() {

    // Existence reported for a tour id after its check; missing ids follow isActual
    private val tourExistence = mutableMapOf<String, Boolean>()

    /**
     * Replaces the contents of the list passed to the constructor and redraws every card.
     * tourExistence is kept, so earlier availability results still apply to any new item with the
     * same tour id.
     */
    fun setItems(newItems: ArrayList<TrackingTourModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Only the first card with this tour id is redrawn now; any other card that shares the id
     * picks up the value on its next bind.
     */
    fun setIsTourExist(tourId: String, isExist: Boolean) {
        tourExistence[tourId] = isExist
        val position = items.indexOfFirst { it.tour.tourId == tourId }
        if (position >= 0) notifyItemChanged(position)
    }

    /**
     * A tour matches by its current or its first tracked hash; -1 when none does.
     */
    fun findTourPosByHash(hash: String?): Int =
        if (hash == null) -1 else items.indexOfFirst { it.tourHash == hash || it.oldTourHash == hash }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HunterViewHolder =
        HunterViewHolder(ItemTourHunterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HunterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Compares the last tracked price with the one before it; null with fewer than two prices.
     */
    private fun getPriceStatus(trackingTour: TrackingTourModel): Pair<String, Int>? {
        val prices = trackingTour.tourHunterTrackingPriceModel
        if (prices.size < 2) return null
        // Only the last two prices count. With prices 100000 then 103000 and a threshold of 500,
        // the difference is 3000, giving "up" to 3000. With a threshold of 5000 it gives "equal"
        // to 3000, so "equal" can carry a nonzero difference.
        val difference = prices.last().tourHunterPrice - prices[prices.lastIndex - 1].tourHunterPrice
        return when {
            abs(difference) <= priceChangeThreshold -> "equal" to difference
            difference > 0 -> "up" to difference
            else -> "down" to difference
        }
    }

    // Removes the card of the tracking the server has just deleted
    private fun removeByTrackId(trackId: Int) {
        // Finds the card by track id at call time rather than by the position it was bound at, so
        // it still works after other removals. A missing id does nothing, and emptying the list
        // calls showEmptyState.
        val position = items.indexOfFirst { it.trackingId == trackId }
        if (position < 0) return
        items.removeAt(position)
        notifyItemRemoved(position)
        if (items.isEmpty()) showEmptyState()
    }

    inner class HunterViewHolder(private val binding: ItemTourHunterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(trackingTour: TrackingTourModel) = with(binding) {
            val context = root.context
            val tour = trackingTour.tour
            val hotel = tour.hotel
            // The currency of the latest tracked price, or the kzt_currency string when nothing
            // has been tracked yet.
            val currency = trackingTour.tourHunterTrackingPriceModel.lastOrNull()?.currency
                ?: context.getString(R.string.kzt_currency)
            val priceStatus = getPriceStatus(trackingTour)
            // Reformats the date from the YYYY_MM_DD_DASH pattern to D_MONTH_FULL; if the
            // conversion returns null, the raw string is shown instead.
            val departDate = tour.departDate.convertToAnotherFormat(
                dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH, DateTool.DatePattern.D_MONTH_FULL
            ) ?: tour.departDate
            // getQuantityString picks the plural form for tour.nights, so 1 and 7 nights can use
            // different words.
            val dateAndNights = departDate + ", " +
                    context.resources.getQuantityString(R.plurals.night_count_string, tour.nights, tour.nights)

            partHotelTitle.tvHotelTitle.text = hotel.name
            partHotelTitle.tvDestination.text = listOfNotNull(tour.country.name, tour.region.name).joinToString(", ")
            // A non-numeric hotel class leaves the rating bar as a recycled view last set it.
            hotel.hotelClass.toFloatOrNull()?.let { partHotelTitle.rbHotelRating.rating = it }
            Glide.with(partHotelTitle.ivHotelPreview)
                .load(imageUrlProviderTool.getHotelPhotoSmall(hotel.photo))
                .into(partHotelTitle.ivHotelPreview)
            partHotelTitle.ivRemoveButton.isVisible = true

            tvHunterDateNight.text = dateAndNights
            tvHunterMeal.text = tour.meal.name
            tvHunterRoom.text = tour.room.name
            // Falls back to the tour's offer price when no tracked price exists yet.
            val lastPrice = trackingTour.tourHunterTrackingPriceModel.lastOrNull()?.tourHunterPrice
                ?: tour.offerPriceItem.forTour
            tvHunterTotalPrice.text = lastPrice.makePrice(context, currency)
            tvLastDateTracking.text = trackingTour.tourHunterTrackingPriceModel.lastOrNull()?.date.orEmpty()
            tvHunterPriceStatus.isVisible = priceStatus != null && priceStatus.first != "equal"
            // The sign is added by hand because makePrice is given the absolute value: a
            // difference of -3000 shows as "-" followed by 3000 formatted. The text is set for
            // "equal" too, but that view stays hidden.
            priceStatus?.let {
                tvHunterPriceStatus.text =
                    (if (it.second > 0) "+" else "-") + abs(it.second).makePrice(context, currency)
            }

            // A tour that is no longer sold keeps its card but hides the price block
            val isActual = tourExistence[tour.tourId] ?: trackingTour.isActual
            // When isActual is false, the price block is swapped for the not-found block and its
            // title.
            llPriceContainer.isVisible = isActual
            llTourNotFoundContainer.isVisible = !isActual
            titleToutIsNotActive.isVisible = !isActual

            // Taps on a card whose tour is no longer actual are ignored. isActual is captured at
            // bind time, so a later setIsTourExist takes effect only after the redraw it triggers.
            root.onSingleClick {
                if (isActual) {
                    onItemClick(tour, hotel, dateAndNights, trackingTour.trackingId, trackingTour, priceStatus)
                }
            }
            btnAnotherToursInHotel.onSingleClick {
                onShowOtherTours(tour, hotel, trackingTour, priceStatus)
            }
            // The adapter does not remove the card itself; it passes removeByTrackId so the caller
            // can invoke it.
            partHotelTitle.ivRemoveButton.onSingleClick {
                onRemoveTour(trackingTour.trackingId, trackingTour, priceStatus, ::removeByTrackId)
            }
        }
    }
}
