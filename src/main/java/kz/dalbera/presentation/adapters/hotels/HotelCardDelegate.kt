/*
 * Shows TourModel items as small hotel cards through HotelSmallCardHolder. The image, date and
 * currency tools, the order-flow flag and both click callbacks are fixed in the constructor. They
 * are handed to every holder the delegate creates, and each bind passes the model and its list
 * position.
 */
package kz.dalbera.presentation.adapters.hotels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.databinding.ItemHotelListMapBinding
import kz.dalbera.presentation.adapters.hotels.holders.HotelSmallCardHolder
import kz.dalbera.presentation.model.tour.TourModel

class HotelCardDelegate(
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private val isOrderHotelFlow: Boolean,
    private val onOpenTourList: (TourModel) -> Unit,
    private val onOpenHotel: (TourModel) -> Unit,
    private val currencyTool: CurrencyTool
) : BaseAdapterDelegate() {

    override fun isForViewType(items: List<*>, position: Int): Boolean =
        items[position] is TourModel

    /**
     * The holder's model type is nullable, which allows binding with a null model.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<TourModel?, ItemHotelListMapBinding> =
        HotelSmallCardHolder(
            ItemHotelListMapBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            imageUrlProviderTool,
            dateTool,
            onOpenTourList,
            onOpenHotel,
            isOrderHotelFlow,
            currencyTool
        )

    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This is null when the item is not a TourModel, and the holder is still bound with that
        // null.
        val model = allItems[position] as? TourModel
        (viewHolder as? HotelSmallCardHolder)?.bind(
            model,
            position
        )
    }
}
