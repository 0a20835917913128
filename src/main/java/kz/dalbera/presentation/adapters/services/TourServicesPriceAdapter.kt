/*
 * Shows a list of tour services as name-and-price rows in a RecyclerView, one row per service. The
 * row holder writes the service name and a price string formatted for that service's currency.
 */
package kz.dalbera.presentation.adapters.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.databinding.ItemPriceLineBinding

class TourServicesPriceAdapter(
    private val services: List<TourServicesModel>
) : BaseAdapter(services.toMutableList()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ServicePriceViewHolder(
            ItemPriceLineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Reads the item from the constructor's services list by position, not from the mutable copy
     * handed to BaseAdapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onGetHolder<ServicePriceViewHolder>(holder).bind(services[position], position)

    /**
     * Inner, so the holder can reach adapter members; all binding happens in bind.
     */
    private inner class ServicePriceViewHolder(private val binding: ItemPriceLineBinding) :
        BaseViewHolder<TourServicesModel, ItemPriceLineBinding>(binding) {
        override fun bind(data: TourServicesModel, position: Int) {
            with(binding) {
                tvLabelPriceLine.text = data.name
                // The formatter is built per row from the service's currency, so rows with
                // different currencies format differently; a null result of format becomes empty
                // text.
                tvPriceLine.text = NumericTool.getPriceFormat(
                    itemView.context,
                    data.currency
                ).format(data.price).orEmpty()
            }
        }
    }
}
