/*
 * Shows a horizontal row of hotel cards built by HotelSmallCardHolder from a list of nullable
 * TourModel entries. The same list is passed to BaseAdapter and changed in place. changeItem swaps
 * in a refreshed tour for the same hotel and redraws its card, and getPositionByItemId finds a
 * card's index by hotel id.
 */
package kz.dalbera.presentation.adapters.hotels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.databinding.ItemHotelListMapBinding
import kz.dalbera.presentation.adapters.hotels.holders.HotelSmallCardHolder
import kz.dalbera.presentation.model.tour.TourModel

class HotelsHorizontalAdapter(
    private val hotels: MutableList<TourModel?>,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private val onOpenHotel: (hotel: TourModel) -> Unit = {},
    private val onOpenTourList: (hotel: TourModel) -> Unit = {},
    private val isOrderHotelFlow: Boolean,
    private val currencyTool: CurrencyTool
) : BaseAdapter(hotels) {

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // Since no two positions share a type, RecyclerView reuses a holder only at the same
        // position, so a new holder is created the first time each position is shown.
        return position.hashCode()
    }

    fun changeItem(model: TourModel?, action: (model: TourModel?) -> Unit) {
        // The match is by hotelId, so only the first card of that hotel is replaced.
        val position = hotels.indexOfFirst { model?.hotelId == it?.hotelId }
        if (position >= 0) {
            val oldHotelModel = hotels[position]
            // apply mutates the incoming model, so its country, hotel and meal models end up as
            // the old entry's, whatever the new model held.
            hotels[position] = model?.apply {
                countryModel = oldHotelModel?.countryModel
                hotelModel = oldHotelModel?.hotelModel
                mealModel = oldHotelModel?.mealModel
            }
            notifyItemChanged(position)
            // action runs after the notify, and only when a match was found; otherwise nothing
            // happens.
            action.invoke(model)
        }
    }

    fun getPositionByItemId(hotelId: Int): Int? {
        // hotelId is held as text, so the number is compared in its string form: 42 matches "42"
        // but not "042". The first match wins, and null means no match.
        hotels.forEachIndexed { index, data ->
            if (data?.hotelId == hotelId.toString()) return index
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, ItemHotelListMapBinding> {
        val view = ItemHotelListMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotelSmallCardHolder(view, imageUrlProviderTool, dateTool, onOpenTourList, onOpenHotel, isOrderHotelFlow, currencyTool)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries may be null; the nullable value is passed to the holder unchanged.
        onGetHolder<HotelSmallCardHolder>(holder).bind(hotels[position], position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val bind = ItemHotelListMapBinding.bind(holder.itemView)
        // Cancels the card photo's Glide request, so it cannot land in a reused card.
        Glide.with(holder.itemView)
            .clear(bind.ivPhotoTourMap)
    }
}
