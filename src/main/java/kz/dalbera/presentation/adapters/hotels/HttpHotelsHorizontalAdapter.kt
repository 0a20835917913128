/*
 * Shows hotel map models as small horizontal cards, creating one HttpHotelSmallCardHolder per view
 * and giving it the image, date and currency tools plus the hotel and tour-list callbacks. The
 * caller's list is held directly, so position lookups and binding read whatever it currently
 * contains. Glide requests are cleared when a card is recycled.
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
import kz.dalbera.data.network.model.httpSearch.HttpMapModel
import kz.dalbera.databinding.ItemHotelListMapBinding
import kz.dalbera.presentation.adapters.hotels.holders.HttpHotelSmallCardHolder

class HttpHotelsHorizontalAdapter(
    private val hotels: MutableList<HttpMapModel>,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private val onOpenHotel: (HttpMapModel) -> Unit = {},
    private val onOpenTourList: (HttpMapModel) -> Unit = {},
    private val isOrderHotelFlow: Boolean,
    private val currencyTool: CurrencyTool,
) : BaseAdapter(hotels) {

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int = position.hashCode()

    // Returns the first index whose hotelId matches, or null; for ids [5, 7, 7] and hotelId 7 the
    // mapped list is [null, 1, 2], so 1 is returned.
    fun getPositionByItemId(hotelId: Int): Int? =
        hotels.mapIndexed { index, httpMapModel -> if (httpMapModel.hotelId == hotelId) index else null }
            .find { it != null }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HttpMapModel, ItemHotelListMapBinding> {
        val binding = ItemHotelListMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HttpHotelSmallCardHolder(
            binding,
            imageUrlProviderTool,
            dateTool,
            onOpenTourList,
            onOpenHotel,
            isOrderHotelFlow,
            currencyTool,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder.
        val httpHotelSmallCardHolder = onGetHolder(holder) as HttpHotelSmallCardHolder
        httpHotelSmallCardHolder.bind(hotels[position], position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Cancels any pending image load so that a reused card does not show the previous hotel's
        // photo.
        val photoTourMap = ItemHotelListMapBinding.bind(holder.itemView).ivPhotoTourMap
        Glide.with(holder.itemView).clear(photoTourMap)
    }
}
